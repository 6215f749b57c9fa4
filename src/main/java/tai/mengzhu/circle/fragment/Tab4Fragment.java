/*
 * Builds its list in code and refills it from the database on every resume, so the counts follow
 * changes made on other screens. Each resume queries by today's date and month, stores a label, a
 * count and the rows into each of the four category objects, and hands them to the adapter. A tap
 * looks the entry back up by its position.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daopaiban.rl.cn.R;

import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.activty.DetailActivity;
import tai.mengzhu.circle.adapter.Tab4Adapter;
import tai.mengzhu.circle.entity.JiHuaModel2;
import tai.mengzhu.circle.entity.RecordModel;
import tai.mengzhu.circle.entity.Tab4CategoryData;
import tai.mengzhu.circle.util.DatePickerUtil;
import tai.mengzhu.circle.util.DateUtil;

/**
 * The category overview: main things of this month (personal, all, other) and the to-dos finished
 * today, each with its count. A tap on an entry with items opens its list in DetailActivity.
 */
public class Tab4Fragment extends Fragment {
    // The DetailActivity extra of each entry, in the order of Tab4CategoryData.getCategoryList().
    private static final String[] EXTRAS = {"self", "all", "other", "finished"};
    /**
     * Created with the fragment and reused across resumes; setList replaces its items each time.
     */
    private final Tab4Adapter adapter = new Tab4Adapter(R.layout.item_tab4);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        adapter.setOnItemClickListener((quickAdapter, view, position) -> open(position));
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        String date = DateUtil.getCurrentDate();
        String month = DatePickerUtil.extractMonth(date);
        List<Tab4CategoryData> categories = Tab4CategoryData.getCategoryList();
        // Worked example: things of types 2, 1 and 2 this month give personal 2, all 3 and other
        // 1, because other takes every type except 2.
        fill(categories.get(0), "个人日程", LitePal.where("month=? and type=2", month).find(JiHuaModel2.class));
        fill(categories.get(1), "全部日程", LitePal.where("month=?", month).find(JiHuaModel2.class));
        fill(categories.get(2), "其他日程", LitePal.where("month=? and type!=2", month).find(JiHuaModel2.class));
        // Only to-dos dated today and saved with setFinish(true) count here.
        fill(categories.get(3), "已完成清单", LitePal.where("date=? and isFinish=1", date).find(RecordModel.class));
        adapter.setList(categories);
    }

    /**
     * dataList is left raw because it carries either JiHuaModel2 or RecordModel rows.
     */
    private static void fill(Tab4CategoryData category, String type, List dataList) {
        category.setType(type);
        category.setCount(dataList.size());
        category.setDataList(dataList);
    }

    private void open(int position) {
        Tab4CategoryData category = (Tab4CategoryData) adapter.getItem(position);
        if (category.getCount() > 0) {
            // position indexes EXTRAS, so the extra's key tells DetailActivity which list it
            // received, and the category is the extra's value.
            startActivity(new Intent(getContext(), DetailActivity.class).putExtra(EXTRAS[position], category));
        }
    }
}
