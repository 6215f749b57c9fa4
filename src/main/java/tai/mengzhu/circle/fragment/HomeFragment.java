/*
 * Home screen that shows, for the selected day, the unfinished to-do records and the main things
 * of that day's month, both read from LitePal. The calendar, the date picker and initView all
 * route through setDate, which stores the day in the static currentDate and calls refreshData to
 * reload both adapters. The add buttons set pendingAction and call the inherited
 * triggerPendingAction; handlePendingAction, overridden here, then opens the dialog that value
 * selects. Saves, deletes, onResume and the AddThingsDialog callback each end in refreshData, and
 * long presses on rows open the finish-or-delete or delete dialogs.
 */
package tai.mengzhu.circle.fragment;

import android.text.InputType;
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
     * Static, so the chosen day is shared by every HomeFragment and outlives a single instance; it
     * starts at DateUtil.getCurrentDate() when the class loads, and the queries compare it to
     * stored date columns as text.
     */
    private static String currentDate = DateUtil.getCurrentDate();
    /**
     * One dialog instance is reused for every show; its change listener is attached once in
     * initView.
     */
    private AddThingsDialog addThingsDialog=new AddThingsDialog();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    // pending action: 1 = add a to-do, 2 = add a main thing, -1 = none
    private int pendingAction=-1;


    @Override
    protected void initView() {

        topBar.setTitle("首页");
        loadFeed(fl_feed);
        daibanItem.setLayoutManager(new LinearLayoutManager(getContext()));
        mainThingsItem.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapters are created here, before setDate below, because refreshData calls setList
        // on both and would hit null fields otherwise.
        daibanAdapter = new HomeDaiBanAdapter(R.layout.item_daiban);
        mainThingsAdapter = new HomeMainAdapter(R.layout.item_mainthings);
        // Returning true consumes the long press so it is not handled as another gesture as well.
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
        // Whenever the add-things dialog reports a change, both lists are reloaded for
        // currentDate.
        addThingsDialog.setOnDataChangedListener(() -> refreshData());
        // A fixed list of date strings is given to the calendar painter as marked points; it is
        // not read from the database.
        final List<String> list = Arrays.asList("2018-10-01", "2018-11-19", "2018-11-20", "2018-05-23", "2019-01-01", "2018-12-23");
        miui10Calendar.setCheckMode(CheckModel.SINGLE_DEFAULT_CHECKED);
        ((InnerPainter) miui10Calendar.getCalendarPainter()).setPointList(list);
        miui10Calendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate, dateChangeBehavior) -> onCalendarChanged(baseCalendar, year, month, localDate, dateChangeBehavior));
        // Loads the lists for the static currentDate, so a recreated fragment opens on the last
        // chosen day.
        setDate(currentDate);
        addDaiban.setOnClickListener(v -> onAddDaibanClick(v));
        addThings.setOnClickListener(v -> onAddThingClick(v));
    }

    private void onCalendarChanged(BaseCalendar baseCalendar, int year, int month, LocalDate localDate, DateChangeBehavior dateChangeBehavior) {
        // When localDate is null the header is cleared, and currentDate and both lists keep their
        // previous values.
        if (localDate != null) {
            tv_data.setText(year + "年" + month + "月");
            // yyyy-MM-dd is the text form the date=? queries compare against, so records saved for
            // a day match again when that day is picked.
            String sdate = localDate.toString("yyyy-MM-dd");
            setDate(sdate);
        } else {
            tv_data.setText("");
        }
    }

    private void onAddDaibanClick(View v) {
        // handlePendingAction reads pendingAction, so it must be set before the trigger call.
        this.pendingAction=1;
        triggerPendingAction();
    }

    private void onAddThingClick(View v) {
        this.pendingAction=2;
        triggerPendingAction();
    }

    @Override
    protected void handlePendingAction() {
        // Posted so the dialog opens from the view's message queue. pendingAction is reset inside
        // the runnable, so a later call without a new click does nothing.
        fl_feed.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction != -1) {
                    // 1 opens the to-do input dialog; any other value except -1 opens the
                    // add-things dialog.
                    if (pendingAction == 1) {
                        showInputDialog();
                    }else {
                        showAddThingsDialog();
                    }
                    pendingAction = -1;
                }
            }
        });
    }

    private void showAddThingsDialog() {
        // Passes currentDate so a new main thing is tied to the day now shown.
        addThingsDialog.show(getContext(),currentDate);
    }
    private HomeDaiBanAdapter daibanAdapter;
    private HomeMainAdapter mainThingsAdapter;
    /**
     * Holds the last confirmed input text; saveRecord reads it instead of taking a parameter.
     */
    private String inputText;
    /**
     * Set by saveRecord to the duplicate it finds, or null; the showRecordActions parameter of the
     * same name shadows it.
     */
    private RecordModel selectedRecord;

    private void showRecordActions(final RecordModel selectedRecord) {
        final String[] items = new String[]{"删除", "已完成"};
        QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(getContext());
        builder.setTitle("请选择");
        // Index 1 is checked when the dialog opens, so confirming without picking an item marks
        // the record finished rather than deleting it.
        builder.setCheckedIndex(1);
        // Tapping an item only moves the check; nothing is stored until the confirm action runs.
        builder.addItems(items, (dialog, which) -> builder.setCheckedIndex(which));
        builder.addAction("确定", (dialog, which) -> {
            onRecordActionConfirmed(selectedRecord, dialog, builder.getCheckedIndex());
        }).show();
    }

    private void onRecordActionConfirmed(RecordModel selectedRecord, QMUIDialog dialog, int which) {
        // which is the checked index in the items array: 0 = delete, 1 = finished.
        if (which == 1) {
            // The record disappears from the list afterwards because refreshData only selects rows
            // with isFinish=0.
            selectedRecord.setFinish(true);
            selectedRecord.save();
        } else {
            // Deletes by the record's id; the row goes away only because refreshData re-queries
            // just after.
            LitePal.delete(RecordModel.class, selectedRecord.getId());
        }
        refreshData();
        dialog.dismiss();
    }

    private void showInputDialog() {
        // Uses the inherited activity as context rather than getContext.
        final QMUIDialog.EditTextDialogBuilder builder = new QMUIDialog.EditTextDialogBuilder(activity);
        builder.setTitle("输入代办事件");
        builder.setPlaceholder("请输入内容")
                .setInputType(InputType.TYPE_CLASS_TEXT)
                .addAction("取消", (dialog, which) -> {
                    dialog.dismiss();
                }).addAction("确定", (dialog, which) -> {
                    onInputConfirmed(builder, dialog, which);
                });
        builder.show();
    }

    private void onInputConfirmed(QMUIDialog.EditTextDialogBuilder builder, QMUIDialog dialog, int which) {
        EditText editText = builder.getEditText();
        // If the edit text is missing nothing is saved, but the dialog still closes below.
        if (editText != null) {
            inputText = editText.getText().toString();
            saveRecord();
            // currentDate is unchanged, so this call only reloads both lists to show the new
            // record.
            setDate(currentDate);
        }
        dialog.dismiss();
    }


    private void showDeleteConfirm(final JiHuaModel2 mainThing) {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(getContext());
        builder.setMessage("确定删除吗？");
        builder.addAction("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.addAction("确定", (dialog, which) -> {
            deleteMainThing(mainThing, dialog, which);
        });
        builder.show();
    }

    private void deleteMainThing(JiHuaModel2 mainThing, QMUIDialog dialog, int which) {
        LitePal.delete(JiHuaModel2.class, mainThing.getId());
        refreshData();
        dialog.dismiss();
    }


    private void saveRecord() {
        // No new record is made when one with exactly the same content already exists on
        // currentDate; the match is on raw text, so "a" and "a " count as different.
        RecordModel exists = LitePal.where("content=? and date=?", inputText, currentDate).findFirst(RecordModel.class);
        this.selectedRecord=exists;
        if (exists != null) {
            return;
        }
        // Blank or whitespace-only input is not saved; non-blank text is stored as typed,
        // untrimmed.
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
        // Reloading on every resume picks up changes stored while the fragment was not in front.
        refreshData();
    }

    @OnClick(R.id.tv_data)
    public void toSpecificDate(View v) {
        // The listener is set before the picker shows so a chosen date goes through setDate and
        // reloads the lists.
        DatePickerUtil.setListener(date1 -> setDate(date1));
        DatePickerUtil.showDatePickerDialogWithCalendar(getContext(),
                miui10Calendar);
    }

    private void setDate(String date) {
        currentDate = date;
        refreshData();
    }

    private void refreshData() {
        // Keeps only unfinished records whose date text equals currentDate exactly.
        List<RecordModel> records = LitePal.where("date=? and isFinish=0", currentDate).find(RecordModel.class);
        // Main things are matched on month alone, so the same main things show for every day of
        // that month; the month text comes from DatePickerUtil.extractMonth.
        List<JiHuaModel2> mainThings = LitePal.where("month=?", DatePickerUtil.extractMonth(currentDate)).find(JiHuaModel2.class);
        daibanAdapter.setList(records);
        mainThingsAdapter.setList(mainThings);
    }

    @OnClick({R.id.lastMonth, R.id.nextMonth})
    public void toggle(View v) {
        // lastMonth pages back; the other view bound to this handler, nextMonth, pages forward.
        if (v.getId() == R.id.lastMonth) {
            miui10Calendar.toLastPager();
        } else {
            miui10Calendar.toNextPager();
        }
    }
}
