/*
 * Stores a main thing as a LitePal row. save(), inherited from LitePalSupport, writes it, and
 * queries match its columns by field name.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A main thing of a day (yyyy-MM-dd), listed for its whole month (MM). type: 1 birthday,
 * 2 personal, 0 other.
 */
public class JiHuaModel2 extends LitePalSupport {
    private long id;
    private String date;
    /**
     * Kept beside date so that a whole month can be found by equality on one column, as
     * Tab4Fragment does.
     */
    private String month;
    /**
     * Tab4Fragment counts type 2 as personal and every other value as other.
     */
    private int type;
    private String content;

    public long getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getMonth() {
        return month;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
