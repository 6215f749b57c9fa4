/* Stand-in for the NCalendar calendar view, which no registry serves. */
package com.necer.enumeration;

/** How days are checked: one day, always one checked. */
public enum CheckModel {
    /**
     * NCalendar also has SINGLE_DEFAULT_UNCHECKED and MULTIPLE.
     */
    SINGLE_DEFAULT_CHECKED
}
