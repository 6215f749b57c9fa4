/*
 * Holds one category tile: an image resource, a type label, a count that starts at zero and an
 * optional list of LitePal records of type T. getCategoryList builds the default tiles, each with
 * only its image set.
 */
package tai.mengzhu.circle.entity;

import com.daopaiban.rl.cn.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class Tab4CategoryData<T extends LitePalSupport> implements Serializable {
    private int res;
    private String type;
    private int count=0;
    private List<T> dataList;

    /**
     * Returns a new raw-typed list on each call, holding four tiles in fixed order: self, all,
     * other, finished; type and dataList stay null and count stays 0 until set.
     */
    public static List<Tab4CategoryData> getCategoryList(){
        List<Tab4CategoryData> list =new ArrayList<>();
        list.add(new Tab4CategoryData(R.mipmap.self));
        list.add(new Tab4CategoryData(R.mipmap.all));
        list.add(new Tab4CategoryData(R.mipmap.other));
        list.add(new Tab4CategoryData(R.mipmap.finished));
        return list;
    }

    public Tab4CategoryData(int res){
        this.res=res;
    }

    public int getCount() {
        return count;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public int getRes() {
        return res;
    }

    public String getType() {
        return type;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDataList(List<T> dataList) {
        this.dataList = dataList;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public void setType(String type) {
        this.type = type;
    }
}
