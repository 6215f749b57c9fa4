/* Stand-in for the NCalendar calendar view, which no registry serves. */
package com.necer.enumeration;

/** What changed the checked day: the first show, a tap, a page turn, or a call. */
public enum DateChangeBehavior {
    INITIALIZE, CLICK, PAGE, API
}
