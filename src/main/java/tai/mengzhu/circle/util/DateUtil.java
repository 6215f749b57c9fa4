/*
 * Formats dates the way the app stores them.
 */
package tai.mengzhu.circle.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * Today as yyyy-MM-dd, the form that the records store.
     */
    public static String getCurrentDate() {
        // Locale.US keeps the digits ASCII on any device, and a new formatter for each call avoids
        // sharing one between threads.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
