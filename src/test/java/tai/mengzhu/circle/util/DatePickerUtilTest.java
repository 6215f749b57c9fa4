/*
 * Drives a real DatePickerDialog and TimeData.get24Hours. A chosen date must reach the listener as
 * zero-padded yyyy-MM-dd text, and the hourly list must run from 00:00 to 24:00.
 */
package tai.mengzhu.circle.util;

import static org.junit.Assert.assertEquals;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.TimeData;

/** The public helpers: the plain date picker, extractMonth and the hourly slots. */
@RunWith(RobolectricTestRunner.class)
public class DatePickerUtilTest {
    @Test
    public void plainPickerGivesAPaddedDateAndItsMonth() {
        List<String> picked = new ArrayList<>();
        DatePickerUtil.setListener(picked::add);
        DatePickerUtil.showDatePickerDialog(Robolectric.buildActivity(MainActivity.class).setup().get());
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months here start at 0, so 2 is March and the listener gets 2025-03-08, with month and
        // day padded to two digits.
        dialog.updateDate(2025, 2, 8);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2025-03-08", picked.get(0));
        // extractMonth keeps the padding: 03, not 3.
        assertEquals("03", DatePickerUtil.extractMonth(picked.get(0)));
    }

    @Test
    public void get24HoursGivesHourlySlotsFromMidnightToMidnight() {
        List<TimeData> hours = TimeData.get24Hours();
        // 25 entries because both ends are included: index i holds hour i, so 9 gives 09:00 and 24
        // gives 24:00.
        assertEquals(25, hours.size());
        assertEquals("09:00", hours.get(9).getTime());
        assertEquals("24:00", hours.get(24).getTime());
    }
}
