/*
 * Describes one hourly row of a day view: a time label, optional content text and two colours for
 * the background and the content. get24Hours builds the default rows, each starting with no
 * content and fully transparent colours, and callers fill them through the setters.
 */
package tai.mengzhu.circle.entity;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class TimeData {
    private String content;
    private String time;
    /**
     * Color.argb with alpha 0 yields the int 0, a fully transparent colour, so a row shows no
     * background or content colour until setBgColor or setContentColor is called.
     */
    private int bgColor= Color.argb(0,0,0,0);
    private int contentColor=Color.argb(0,0,0,0);

    /**
     * Builds 25 labels, from "00:00" through "24:00", so the last label closes the day and there
     * are 25 entries for 24 hourly intervals; each call returns a fresh list.
     */
    public static List<TimeData> get24Hours(){
        List<TimeData> timeData=new ArrayList<>();
        timeData.add(new TimeData("00:00"));
        timeData.add(new TimeData("01:00"));
        timeData.add(new TimeData("02:00"));
        timeData.add(new TimeData("03:00"));
        timeData.add(new TimeData("04:00"));
        timeData.add(new TimeData("05:00"));
        timeData.add(new TimeData("06:00"));
        timeData.add(new TimeData("07:00"));
        timeData.add(new TimeData("08:00"));
        timeData.add(new TimeData("09:00"));
        timeData.add(new TimeData("10:00"));
        timeData.add(new TimeData("11:00"));
        timeData.add(new TimeData("12:00"));
        timeData.add(new TimeData("13:00"));
        timeData.add(new TimeData("14:00"));
        timeData.add(new TimeData("15:00"));
        timeData.add(new TimeData("16:00"));
        timeData.add(new TimeData("17:00"));
        timeData.add(new TimeData("18:00"));
        timeData.add(new TimeData("19:00"));
        timeData.add(new TimeData("20:00"));
        timeData.add(new TimeData("21:00"));
        timeData.add(new TimeData("22:00"));
        timeData.add(new TimeData("23:00"));
        timeData.add(new TimeData("24:00"));
        return timeData;
    }
    /**
     * Only time is fixed here and it has no setter; content stays null until setContent is called.
     */
    public TimeData(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getContentColor() {
        return contentColor;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setContentColor(int contentColor) {
        this.contentColor = contentColor;
    }
}
