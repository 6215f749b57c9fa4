/*
 * Stores a to-do as a LitePal row whose field names are its column names.
 */
package tai.mengzhu.circle.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A to-do: its content for one day (yyyy-MM-dd), unfinished until marked.
 */
public class RecordModel extends LitePalSupport {
    private long id;
    /**
     * Compared with DateUtil.getCurrentDate() by plain equality, so it must use the same format.
     */
    private String date;
    private String content;
    /**
     * Has only a setter; Tab4Fragment queries it as isFinish=1.
     */
    private boolean isFinish;

    public long getId() {
        return id;
    }

    public String getDate() {
        return date;
    }

    public String getContent() {
        return content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
