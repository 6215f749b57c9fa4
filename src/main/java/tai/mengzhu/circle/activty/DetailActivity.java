/*
 * Shows one list of saved entries, chosen by which of four serializable extras the launching
 * intent carries: the three plan categories load JiHuaModel2 rows for one month into mainAdapter,
 * and the finished case loads completed RecordModel rows for one date into daiBanAdapter. init
 * tests the extras in a fixed order and stores the category, month or date it used, so the delete
 * paths can rerun the same query. A long press opens a confirm dialog. Confirming deletes the row
 * through LitePal by id and replaces the adapter's list with a fresh query instead of removing the
 * item in place.
 */
package tai.mengzhu.circle.activty;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daopaiban.rl.cn.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.HomeDaiBanAdapter;
import tai.mengzhu.circle.adapter.HomeMainAdapter;
import tai.mengzhu.circle.entity.JiHuaModel2;
import tai.mengzhu.circle.entity.RecordModel;
import tai.mengzhu.circle.entity.Tab4CategoryData;

public class DetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.list)
    RecyclerView list;


    /**
     * Holds RecordModel rows; it is attached to the list only in the finished case.
     */
    private HomeDaiBanAdapter daiBanAdapter;

    /**
     * Holds JiHuaModel2 rows for the personal, all and other categories.
     */
    private HomeMainAdapter mainAdapter;
    // -1: 全部日程, 0: 其他日程, 2: 个人日程
    private int category = -1;
    /**
     * Set only in the finished branch; deleteRecordItem uses it again as the query filter.
     */
    private String date;
    /**
     * Set in the three plan branches from the first item's month; deleteMainItem filters by it
     * again.
     */
    private String month;

    /**
     * A long press on an item opens the delete confirmation.
     */
    private boolean onDaiBanItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        RecordModel model = daiBanAdapter.getItem(position);
        showDeleteRecordDialog(model);
        return true;
    }

    /**
     * Passes the current category along so the delete reloads with the same type filter; returning
     * true marks the long press as handled.
     */
    private boolean onMainItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        JiHuaModel2 model = mainAdapter.getItem(position);
        showDeleteMainDialog(model, category);
        return true;
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * A category other than -1, 0 or 2 matches no case, so after the delete the list is replaced
     * with an empty one.
     */
    private void deleteMainItem(JiHuaModel2 model, int category, QMUIDialog dialog, int index) {
        LitePal.delete(JiHuaModel2.class, model.getId());
        List<JiHuaModel2> all = new ArrayList<>();
        switch (category) {
            case 0:
                all = LitePal.where("month=? and type!=2", month).find(JiHuaModel2.class);
                break;
            case 2:
                all = LitePal.where("month=? and type=2", month).find(JiHuaModel2.class);
                break;
            case -1:
                all = LitePal.where("month=?", month).find(JiHuaModel2.class);
                break;
        }
        mainAdapter.setList(all);
        dialog.dismiss();
    }

    /**
     * Reloads only finished records for the saved date, so the list keeps showing the same day.
     */
    private void deleteRecordItem(RecordModel model, QMUIDialog dialog, int index) {
        LitePal.delete(RecordModel.class, model.getId());
        List<RecordModel> models = LitePal.where("date=? and isFinish=1", date).find(RecordModel.class);
        daiBanAdapter.setList(models);
        dialog.dismiss();
    }

    private void showDeleteMainDialog(JiHuaModel2 model, int category) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("确定删除吗？");
        builder.addAction("取消", (dialog, which) -> dialog.dismiss());
        builder.addAction("确定", (dialog, which) -> deleteMainItem(model, category, dialog, which));
        builder.show();
    }

    private void showDeleteRecordDialog(RecordModel model) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(this);
        builder.setMessage("确定删除吗？");
        builder.addAction("取消", (dialog, which) -> dialog.dismiss());
        builder.addAction("确定", (dialog, which) -> deleteRecordItem(model, dialog, which));
        builder.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void init() {
        daiBanAdapter = new HomeDaiBanAdapter(R.layout.item_daiban);
        mainAdapter = new HomeMainAdapter(R.layout.item_mainthings);

        list.setLayoutManager(new LinearLayoutManager(this));

        daiBanAdapter.setOnItemLongClickListener((adapter, view, position) -> onDaiBanItemLongClick(adapter, view, position));
        mainAdapter.setOnItemLongClickListener((adapter, view, position) -> onMainItemLongClick(adapter, view, position));
        topBar.addLeftImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));

        // Extras are tested in the order self, all, other, finished, and the first non-null one
        // wins; if there are none, no adapter is set and the title stays empty.
        Tab4CategoryData self = (Tab4CategoryData) getIntent().getSerializableExtra("self");
        Tab4CategoryData all = (Tab4CategoryData) getIntent().getSerializableExtra("all");
        Tab4CategoryData other = (Tab4CategoryData) getIntent().getSerializableExtra("other");
        Tab4CategoryData finished = (Tab4CategoryData) getIntent().getSerializableExtra("finished");
        String title = "";
        if (self != null) {
            category = 2;
            // Needs a non-empty data list; the first item's month stands for the whole list, and
            // type 2 selects personal entries.
            JiHuaModel2 model2 = (JiHuaModel2) self.getDataList().get(0);
            month = model2.getMonth();
            List<JiHuaModel2> models = LitePal.where("month=? and type=2", model2.getMonth()).find(JiHuaModel2.class);
            mainAdapter.setList(models);
            list.setAdapter(mainAdapter);
            title = "个人日程";
        } else if (all != null) {
            category = -1;
            JiHuaModel2 model2 = (JiHuaModel2) all.getDataList().get(0);
            month = model2.getMonth();
            List<JiHuaModel2> models = LitePal.where("month=?", model2.getMonth()).find(JiHuaModel2.class);
            mainAdapter.setList(models);
            list.setAdapter(mainAdapter);
            title = "全部日程";
        } else if (other != null) {
            category = 0;
            JiHuaModel2 model2 = (JiHuaModel2) other.getDataList().get(0);
            month = model2.getMonth();
            // type!=2 takes every non-personal type, the complement of the self branch.
            List<JiHuaModel2> models = LitePal.where("month=? and type!=2", model2.getMonth()).find(JiHuaModel2.class);
            mainAdapter.setList(models);
            list.setAdapter(mainAdapter);
            title = "其他日程";
        } else if (finished != null) {
            // category is not changed here; only the record adapter and its date filter are used.
            RecordModel record = (RecordModel) finished.getDataList().get(0);
            date = record.getDate();
            List<RecordModel> models = LitePal.where("date=? and isFinish=1", record.getDate()).find(RecordModel.class);
            daiBanAdapter.setList(models);
            list.setAdapter(daiBanAdapter);
            title = "已完成清单";
        }
        topBar.setTitle(title);
    }
}
