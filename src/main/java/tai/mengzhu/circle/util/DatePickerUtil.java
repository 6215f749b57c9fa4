/*
 * Opens the platform date picker at the day captured when the class loaded, and passes the chosen
 * day as a zero-padded year-month-day string to one shared static listener. The callbacks call
 * listener with no null check, so setListener must run before a day is picked.
 */
package tai.mengzhu.circle.util;

import android.app.DatePickerDialog;
import android.content.Context;

import com.necer.calendar.Miui10Calendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerUtil {

    /**
     * Read only for the picker's starting date, so each dialog opens at the class-load day.
     */
    private static Calendar calendar = Calendar.getInstance();
    private static DatePickerUtil.OnDateSelectedListener listener;

    /**
     * Returns the second dash-separated field, for example the MM part of a yyyy-MM-dd string with
     * its zero kept; input with no dash throws ArrayIndexOutOfBoundsException.
     */
    public static String extractMonth(String str) {
        String[] arr = str.split("-");
        return arr[1];
    }

    /**
     * The calendar parameter shadows the static field, which is why the starting date reads
     * DatePickerUtil.calendar explicitly.
     */
    public static void showDatePickerDialogWithCalendar(final Context context, Miui10Calendar calendar) {
        DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            // The picker month is 0-based, so 0 becomes 1 before it is passed to calendar.jumpDate.
            int month = monthOfYear + 1;
            calendar.jumpDate(year, month, dayOfMonth);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            // Date 的年份从 1900 起算
            String date = sdf.format(new Date(year - 1900, monthOfYear, dayOfMonth));
            listener.onDateSelected(date);
        };
        DatePickerDialog dialog = new DatePickerDialog(context, onDateSetListener,
                DatePickerUtil.calendar.get(Calendar.YEAR),
                DatePickerUtil.calendar.get(Calendar.MONTH),
                DatePickerUtil.calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }


    /**
     * Pads by hand: monthOfYear 2 and day 5 become "03" and "05", giving year-03-05.
     */
    public static void showDatePickerDialog(final Context context) {
        DatePickerDialog.OnDateSetListener onDateSetListener = (view, year, monthOfYear, dayOfMonth) -> {
            int month = monthOfYear + 1;
            String monStr = String.valueOf(month);
            String dayStr = String.valueOf(dayOfMonth);
            monStr = month < 10 ? "0" + monStr : monStr;
            dayStr = dayOfMonth < 10 ? "0" + dayStr : dayStr;
            String date = year + "-" + monStr + "-" + dayStr;
            listener.onDateSelected(date);
        };
        DatePickerDialog dialog = new DatePickerDialog(context, onDateSetListener,
                DatePickerUtil.calendar.get(Calendar.YEAR),
                DatePickerUtil.calendar.get(Calendar.MONTH),
                DatePickerUtil.calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    public static void setListener(OnDateSelectedListener listener) {
        DatePickerUtil.listener = listener;
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String date);
    }
}
