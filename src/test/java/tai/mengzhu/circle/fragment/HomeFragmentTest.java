package tai.mengzhu.circle.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;

import com.daopaiban.rl.cn.R;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.activty.MainActivity;
import tai.mengzhu.circle.entity.JiHuaModel2;
import tai.mengzhu.circle.entity.RecordModel;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Read once per test instance, so every date a test builds and every expected header comes
     * from the same day.
     */
    private final LocalDate today = LocalDate.now();
    private HomeFragment home;

    private void start() {
        MainActivity activity = Ui.start(MainActivity.class, null);
        home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private List<String> todos() {
        return Ui.contents(home.requireActivity(), home.daibanItem);
    }

    private List<String> mainThings() {
        return Ui.contents(home.requireActivity(), home.mainThingsItem);
    }

    /**
     * The looper is idled after the click so anything the click posted to the main thread has run
     * before the dialog is looked up; only then is the text typed and 确定 pressed.
     */
    private void addTodo(String text) {
        home.addDaiban.performClick();
        ShadowLooper.idleMainLooper();
        Ui.find(Ui.dialog(), null, EditText.class).setText(text);
        Ui.click(Ui.dialog(), "确定");
    }

    /**
     * Month without zero padding, matching the header text: 8 March 2025 gives 2025年3月.
     */
    private String header(LocalDate date) {
        return date.getYear() + "年" + date.getMonthOfYear() + "月";
    }

    @Test
    public void startShowsTheHomeScreenForToday() {
        start();
        assertEquals("首页", home.topBar.getTopBar().getTitleView().getText().toString());
        assertEquals(header(today), home.tv_data.getText().toString());
    }

    @Test
    public void listsShowUnfinishedTodosOfTheDayAndMainThingsOfTheMonth() {
        // Of these four, only the unfinished ones dated today are expected, in the order recorded;
        // the finished entry and tomorrow's stay out.
        Ui.record(today, "买菜", false);
        Ui.record(today, "已做完", true);
        Ui.record(today.plusDays(1), "明天的事", false);
        Ui.record(today, "交房租", false);
        // Next month's thing is expected to stay out of this month's list.
        Ui.thing(today.plusMonths(1), "下月的事", 2);
        Ui.thing(today, "妈妈生日", 1);
        // Day 1 of this month, or day 2 when today is the 1st, so the date is always in this month
        // but never today; on the 1st of a month it is the 2nd.
        Ui.thing(today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1), "月初聚会", 2);
        start();
        assertEquals(Arrays.asList("买菜", "交房租"), todos());
        assertEquals(Arrays.asList("妈妈生日", "月初聚会"), mainThings());
    }

    @Test
    public void addTodoSavesNewNonBlankTextOnly() {
        start();
        addTodo("写周报");
        addTodo("交房租");
        // Repeating 写周报 and entering only spaces must add nothing, so two entries remain.
        addTodo("写周报");
        addTodo("   ");
        assertEquals(Arrays.asList("写周报", "交房租"), todos());
    }

    @Test
    public void theTodoChoiceMarksFinishedOrDeletes() {
        Ui.record(today, "买菜", false);
        Ui.record(today, "洗车", false);
        start();
        todos();
        // Position 0 is 买菜, recorded first; 确定 on this dialog marks it finished rather than
        // deleting it, which the isFinish=1 query below confirms.
        Ui.longPress(home.daibanItem, 0);
        Ui.click(Ui.dialog(), "确定");
        assertEquals(Arrays.asList("洗车"), todos());
        assertNotNull(LitePal.where("content=? and isFinish=1", "买菜").findFirst(RecordModel.class));
        // 洗车 is now at position 0; choosing 删除 and then confirming removes its row outright.
        Ui.longPress(home.daibanItem, 0);
        Ui.click(Ui.dialog(), "删除");
        Ui.click(Ui.dialog(), "确定");
        assertEquals(Arrays.asList(), todos());
        assertNull(LitePal.where("content=?", "洗车").findFirst(RecordModel.class));
    }

    @Test
    public void longPressAndConfirmDeletesAMainThing() {
        Ui.thing(today, "妈妈生日", 1);
        Ui.thing(today, "体检", 2);
        start();
        mainThings();
        // Position 0 is 妈妈生日, the first thing recorded.
        Ui.longPress(home.mainThingsItem, 0);
        Ui.click(Ui.dialog(), "确定");
        assertEquals(Arrays.asList("体检"), mainThings());
        assertNull(LitePal.where("content=?", "妈妈生日").findFirst(JiHuaModel2.class));
    }

    @Test
    public void addThingsSavesTheMainThingWithItsType() {
        start();
        home.addThings.performClick();
        ShadowLooper.idleMainLooper();
        Ui.find(Ui.dialog(), null, EditText.class).setText("妈妈生日");
        // Choosing 生日 before confirming sets the stored type, which the check below expects to be
        // 1.
        Ui.click(Ui.dialog(), "生日");
        Ui.click(Ui.dialog(), "确定");
        assertEquals(Arrays.asList("妈妈生日"), mainThings());
        JiHuaModel2 saved = LitePal.where("content=?", "妈妈生日").findFirst(JiHuaModel2.class);
        assertEquals(1, saved.getType());
        // The date is stored as LocalDate's ISO text, such as 2025-03-08.
        assertEquals(today.toString(), saved.getDate());
    }

    @Test
    public void pickingADateMovesTheCalendarAndTheLists() {
        Ui.record(new LocalDate(2025, 3, 8), "植树", false);
        start();
        home.tv_data.performClick();
        ShadowLooper.idleMainLooper();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so this is 8 March 2025, matching the header 2025年3月 and
        // the 植树 record.
        picker.updateDate(2025, 2, 8);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets anything the button posted finish before the header is read.
        ShadowLooper.idleMainLooper();
        assertEquals("2025年3月", home.tv_data.getText().toString());
        assertEquals(Arrays.asList("植树"), todos());
    }

    @Test
    public void tappingADayAndPagingMonthsFollowTheCalendar() {
        // Day 1, or 2 when today is the 1st, so tapping it changes the checked day; since day 1 or
        // 2 exists in every month, paging by minusMonths and plusMonths never clamps it.
        LocalDate day = today.withDayOfMonth(today.getDayOfMonth() == 1 ? 2 : 1);
        Ui.record(day, "月初的事", false);
        Ui.record(day.minusMonths(1), "上月的事", false);
        start();
        // The stand-in calendar is a 7 x 7 grid: week days on top, then the weeks, Sunday first.
        int cell = day.getDayOfWeek() % 7 + 7 * (1 + (day.withDayOfMonth(1).getDayOfWeek() % 7 + day.getDayOfMonth() - 1) / 7);
        // Centre of the cell: column cell % 7 and row cell / 7, each moved half a cell in.
        float x = (cell % 7 + 0.5f) * home.miui10Calendar.getWidth() / 7;
        float y = (cell / 7 + 0.5f) * home.miui10Calendar.getHeight() / 7;
        long now = SystemClock.uptimeMillis();
        // A down then an up at the same point; the calendar checks a day only on the up.
        home.miui10Calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        home.miui10Calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(Arrays.asList("月初的事"), todos());
        Ui.click(home.getView(), "上月");
        assertEquals(header(day.minusMonths(1)), home.tv_data.getText().toString());
        assertEquals(Arrays.asList("上月的事"), todos());
        // Two steps forward from last month end one month after day.
        Ui.click(home.getView(), "下月");
        Ui.click(home.getView(), "下月");
        assertEquals(header(day.plusMonths(1)), home.tv_data.getText().toString());
    }
}
