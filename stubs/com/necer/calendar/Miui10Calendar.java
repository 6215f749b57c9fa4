/* Stand-in for the NCalendar calendar view, which no registry serves. */
package com.necer.calendar;

import android.content.Context;
import android.util.AttributeSet;

/** The month calendar that layouts name. */
public class Miui10Calendar extends BaseCalendar {
    /**
     * Here just a BaseCalendar; NCalendar's is a folding layout of month and week calendars.
     */
    public Miui10Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
