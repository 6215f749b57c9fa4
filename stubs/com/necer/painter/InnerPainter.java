/* Stand-in for the NCalendar calendar view, which no registry serves. */
package com.necer.painter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.joda.time.LocalDate;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Draws one day: its number, a filled circle when checked, a dot under it for a point date. */
public class InnerPainter {
    private final Set<LocalDate> points = new HashSet<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Dates as yyyy-MM-dd. */
    public void setPointList(List<String> dates) {
        points.clear();
        for (String date : dates) {
            points.add(LocalDate.parse(date));
        }
    }

    public void draw(Canvas canvas, LocalDate date, float x, float y, float size, boolean checked) {
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(size / 3);
        if (checked) {
            paint.setColor(Color.rgb(230, 80, 60));
            canvas.drawCircle(x, y, size / 3, paint);
        }
        paint.setColor(checked ? Color.WHITE : date.equals(LocalDate.now()) ? Color.rgb(230, 80, 60) : Color.DKGRAY);
        canvas.drawText(String.valueOf(date.getDayOfMonth()), x, y + size / 9, paint);
        if (points.contains(date)) {
            paint.setColor(Color.rgb(60, 130, 230));
            canvas.drawCircle(x, y + size * 0.42f, size / 16, paint);
        }
    }
}
