/* Stand-in for the NCalendar calendar view, which no registry serves. */
package com.necer.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.listener.OnCalendarChangedListener;
import com.necer.painter.InnerPainter;

import org.joda.time.LocalDate;

/**
 * A month of days under a row of week days, Sunday first. One day is checked (today at first);
 * a tap checks another, paging moves the checked day a month, and each change goes to the listener.
 */
public class BaseCalendar extends View {
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private final InnerPainter painter = new InnerPainter();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCalendarChangedListener listener;
    private LocalDate checked = LocalDate.now();

    /**
     * A single View drawing one month; in NCalendar, BaseCalendar is a ViewPager of pages.
     */
    public BaseCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in keeps one day checked at all times, the only mode the app uses. */
    public void setCheckMode(CheckModel checkModel) {
    }

    public InnerPainter getCalendarPainter() {
        return painter;
    }

    public void setOnCalendarChangedListener(OnCalendarChangedListener listener) {
        this.listener = listener;
    }

    /** Jumps to a day; month is 1 to 12. */
    public void jumpDate(int year, int month, int day) {
        check(new LocalDate(year, month, day), DateChangeBehavior.API);
    }

    public void toLastPager() {
        check(checked.minusMonths(1), DateChangeBehavior.PAGE);
    }

    public void toNextPager() {
        check(checked.plusMonths(1), DateChangeBehavior.PAGE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        check(checked, DateChangeBehavior.INITIALIZE);
    }

    private void check(LocalDate date, DateChangeBehavior behavior) {
        checked = date;
        invalidate();
        if (listener != null) {
            listener.onCalendarChange(this, date.getYear(), date.getMonthOfYear(), date, behavior);
        }
    }

    /** Cells before the first of the month in its first row. */
    private int offset() {
        return checked.withDayOfMonth(1).getDayOfWeek() % 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() / 7f;
        float height = getHeight() / 7f;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(height / 3);
        paint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], width * i + width / 2, height * 0.6f, paint);
        }
        int offset = offset();
        int days = checked.dayOfMonth().getMaximumValue();
        for (int day = 1; day <= days; day++) {
            int cell = offset + day - 1;
            LocalDate date = checked.withDayOfMonth(day);
            painter.draw(canvas, date, width * (cell % 7) + width / 2, height * (cell / 7 + 1) + height / 2, height, date.equals(checked));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int cell = (int) (event.getX() * 7 / getWidth()) + 7 * ((int) (event.getY() * 7 / getHeight()) - 1);
            int day = cell - offset() + 1;
            if (cell >= 0 && day >= 1 && day <= checked.dayOfMonth().getMaximumValue()) {
                check(checked.withDayOfMonth(day), DateChangeBehavior.CLICK);
            }
        }
        return true;
    }
}
