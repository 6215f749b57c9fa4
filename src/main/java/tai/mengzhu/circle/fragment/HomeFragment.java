package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daopaiban.rl.cn.R;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.Miui10Calendar;
import com.necer.enumeration.CheckModel;
import com.necer.enumeration.DateChangeBehavior;
import com.necer.painter.InnerPainter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import org.joda.time.LocalDate;

import java.util.Arrays;
import java.util.List;

import org.litepal.LitePal;

import tai.mengzhu.circle.util.DatePickerUtil;
import tai.mengzhu.circle.util.DateUtil;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.adapter.HomeDaiBanAdapter;
import tai.mengzhu.circle.adapter.HomeMainAdapter;
import tai.mengzhu.circle.entity.JiHuaModel2;
import tai.mengzhu.circle.entity.RecordModel;
import tai.mengzhu.circle.view.AddThingsDialog;

public class HomeFragment extends AdFragment{
    @BindView(R.id.addThings)
    ImageView addThings;
    @BindView(R.id.fl_feed)
    FrameLayout fl_feed;
    @BindView(R.id.mainThingsItem)
    RecyclerView mainThingsItem;
    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.miui10Calendar)
    Miui10Calendar miui10Calendar;
    @BindView(R.id.addDaiban)
    QMUIAlphaImageButton addDaiban;

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.daibanItem)
    RecyclerView daibanItem;
    /**
     * Static, so every instance shares the selected day and it outlives a single fragment. It is
     * set once from DateUtil when the class loads.
     */
    private static String currentDate = DateUtil.getCurrentDate();
    private AddThingsDialog helper=new AddThingsDialog();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    // pending action: 1 = add a to-do, 2 = add a main thing, -1 = none
    private int flag=-1;


    @Override
    protected void initView() {

        topBar.setTitle("首页");
        loadFeed(fl_feed);
        daibanItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mainThingsItem.setLayoutManager(new LinearLayoutManager(getContext()));
        daibanAdapter = new HomeDaiBanAdapter(R.layout.item_daiban);
        mainThingsAdapter = new HomeMainAdapter(R.layout.item_mainthings);
        daibanAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            RecordModel item = daibanAdapter.getItem(position);
            showRecordActions(item);
            return true;
        });
        mainThingsAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            JiHuaModel2 item = mainThingsAdapter.getItem(position);
            showDeleteConfirm(item);
            return true;
        });
        daibanItem.setAdapter(daibanAdapter);
        mainThingsItem.setAdapter(mainThingsAdapter);
        // Reloads both lists for currentDate whenever the add-things dialog reports a data change.
        helper.setOnDataChangedListener(() -> refreshData());
        final List<String> list = Arrays.asList("2018-10-01", "2018-11-19", "2018-11-20", "2018-05-23", "2019-01-01", "2018-12-23");
        miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        ((InnerPainter) miui10Calendar.getCalendarPainter()).setPointList(list);
        miui10Calendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate, dateChangeBehavior) -> onCalendarChanged(baseCalendar, year, month, localDate, dateChangeBehavior));
        setDate(currentDate);
        addDaiban.setOnClickListener(v -> onAddDaibanClick(v));
        addThings.setOnClickListener(v -> onAddThingClick(v));
    }

    private void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
        // localDate is null when no day is checked. The header is then cleared and currentDate
        // keeps its previous value.
        if (localDate != null) {
            tv_data.setText(year + "年" + month + "月");
            // Uses the same yyyy-MM-dd text that saveRecord stores, so the date=? queries in
            // refreshData can match it.
            String sdate = localDate.toString("yyyy-MM-dd");
            setDate(currentDate = sdate);
        } else {
            tv_data.setText("");
        }
    }

    private void onAddDaibanClick(View v) {
        // handlePendingAction reads flag, so it must be set before the trigger call.
        this.flag=1;
        triggerPendingAction();
    }

    private void onAddThingClick(View v) {
        this.flag=2;
        triggerPendingAction();
    }

    @Override
    protected void handlePendingAction() {
        // Posted so the dialog opens from the view's message queue. flag is reset inside the
        // runnable, so a later call without a new click does nothing.
        fl_feed.post(new Runnable() {
            @Override
            public void run() {
                if (flag != -1) {
                    if (flag == 1) {
                        showInputDialog();
                    }else {
                        // Any value other than -1 and 1 opens the add-things dialog for
                        // currentDate.
                        showDayDetail();
                    }
                    flag = -1;
                }
            }
        });
    }

    private void showDayDetail() {
        helper.show(getContext(),currentDate);
    }
    private HomeDaiBanAdapter daibanAdapter;
    private HomeMainAdapter mainThingsAdapter;
    private String inputText;
    private RecordModel selectedRecord;

    private void showRecordActions(final RecordModel selectedRecord) {
        final String[] items = new String[]{"删除", "已完成"};
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getContext());
        QMUIDialog.CheckableDialogBuilder singleChoiceDialog = builder.setTitle("请选择");
        singleChoiceDialog.setCheckedIndex(1);
        singleChoiceDialog.addItems(items, (dialog, which) -> builder.setCheckedIndex(which));
        singleChoiceDialog.addAction("确定", (dialog, which) -> {
            onRecordActionConfirmed(selectedRecord, dialog, builder.getCheckedIndex());
        }).show();
    }

    private void onRecordActionConfirmed(RecordModel selectedRecord, QMUIDialog dialog, int which) {
        // which is the checked index in the items array: 0 = delete, 1 = finished.
        if (which == 1) {
            selectedRecord.setFinish(true);
            selectedRecord.save();
        } else {
            LitePal.delete(RecordModel.class, selectedRecord.getId());
        }
        refreshData();
        dialog.dismiss();
    }

    private void showInputDialog() {
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle("输入代办事件");
        QMUIDialog.EditTextDialogBuilder confirmDialog = ((QMUIDialog.EditTextDialogBuilder) ((QMUIDialog.EditTextDialogBuilder) builder)
                .setPlaceholder("请输入内容"))
                .setInputType(1)
                .addAction("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).addAction("确定", (dialog, which) -> {
                    onInputConfirmed(builder, dialog, which);
                });
        confirmDialog.show();
    }

    private void onInputConfirmed(QMUIDialog.EditTextDialogBuilder builder, QMUIDialog dialog, int which) {
        // If there is no input field, nothing is saved, but the dialog still closes.
        EditText editText = builder.getEditText();
        if (editText != null) {
            inputText = editText.getText().toString();
            saveRecord();
            setDate(currentDate);
        }
        dialog.dismiss();
    }


    private void showDeleteConfirm(final JiHuaModel2 mh) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
        builder.setMessage("确定删除吗？");
        QMUIDialog.MessageDialogBuilder confirmDialog = builder.addAction("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        confirmDialog.addAction("确定", (dialog, which) -> {
            deleteMainThing(mh, dialog, which);
        });
        confirmDialog.show();
    }

    private void deleteMainThing(JiHuaModel2 mh, QMUIDialog dialog, int which) {
        LitePal.delete(JiHuaModel2.class, mh.getId());
        refreshData();
        dialog.dismiss();
    }


    private void saveRecord() {
        // The same content on the same date is never saved twice. Blank or whitespace-only input
        // is skipped, but non-blank text is stored untrimmed.
        RecordModel exists = LitePal.where("content=? and date=?", inputText, currentDate).findFirst(RecordModel.class);
        this.selectedRecord=exists;
        if (exists != null) {
            return;
        }
        if (!inputText.trim().isEmpty()) {
        RecordModel record = new RecordModel();
        record.setDate(currentDate);
        record.setContent(inputText);
        record.save();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }

    @OnClick
    public void toSpecificDate(View v) {
        DatePickerUtil.setListener(date1 -> setDate(date1));
        DatePickerUtil.showDatePickerDialogWithCalendar(getContext(),
                miui10Calendar);
    }

    /**
     * Every date change goes through here so the lists always match currentDate.
     */
    private void setDate(String date) {
        currentDate = date;
        refreshData();
    }

    private void refreshData() {
        // To-dos match the exact day and must be unfinished. Main things match only the month of
        // currentDate, so they cover the whole month.
        List<RecordModel> list1 = LitePal.where("date=? and isFinish=0", currentDate).find(RecordModel.class);
        List<JiHuaModel2> list2 = LitePal.where("month=?", DatePickerUtil.extractMonth(currentDate)).find(JiHuaModel2.class);
        daibanAdapter.setList(list1);
        mainThingsAdapter.setList(list2);
    }

    @OnClick
    public void toggle(View v) {
        // Only lastMonth and nextMonth are bound to this method. Any other id pages forward.
        if (v.getId() == R.id.lastMonth) {
            miui10Calendar.toLastPager();
        } else {
            miui10Calendar.toNextPager();
        }
    }
}
