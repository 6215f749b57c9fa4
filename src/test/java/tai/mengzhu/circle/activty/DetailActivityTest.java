/*
 * Seeds rows for today, opens the overview tab, and checks its counts and the detail lists its
 * entries open, including deletion by long press.
 */
package tai.mengzhu.circle.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daopaiban.rl.cn.R;

import org.joda.time.LocalDate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tai.mengzhu.circle.Ui;
import tai.mengzhu.circle.entity.Tab4CategoryData;

/** The category overview tab of the launcher activity, and the lists it opens. */
@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * Joda's today, which matches the app's today as long as the test does not cross midnight.
     */
    private final LocalDate today = LocalDate.now();
    private MainActivity main;

    private void overview() {
        main = Ui.start(MainActivity.class, null);
        // Any tab other than home shows Tab4Fragment.
        Ui.click(main.getWindow().getDecorView(), "分类");
        // Lays out again so the fragment's rows are bound after its onResume.
        Ui.layout(main);
    }

    /** Taps an overview entry and starts the activity that it asked for, or returns null. */
    private DetailActivity open(String type) {
        // Searches only the container, so tab labels cannot match.
        Ui.click(main.findViewById(R.id.container), type);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A zero count starts nothing, so getNextStartedActivity returns null.
        return intent == null ? null : Ui.start(DetailActivity.class, intent);
    }

    @Test
    public void overviewCountsEachCategoryAndOpensItsList() {
        Ui.thing(today, "体检", 2);
        Ui.thing(today, "妈妈生日", 1);
        Ui.thing(today, "健身", 2);
        Ui.record(today, "买菜", true);
        overview();
        List<String> rows = new ArrayList<>();
        for (String type : new String[]{"个人日程", "全部日程", "其他日程", "已完成清单"}) {
            // Each count sits beside its label in the same row.
            TextView count = ((ViewGroup) Ui.find(main.getWindow().getDecorView(), type, TextView.class).getParent()).findViewById(R.id.count);
            rows.add(type + " " + count.getText());
        }
        // Types 2, 1 and 2 give personal 2, all 3, other 1 (the birthday) and finished 1.
        assertEquals(Arrays.asList("个人日程 2", "全部日程 3", "其他日程 1", "已完成清单 1"), rows);
        Ui.click(main.findViewById(R.id.container), "全部日程");
        // Position 1 puts the category under the all extra.
        Tab4CategoryData<?> all = (Tab4CategoryData<?>) shadowOf(main).getNextStartedActivity().getSerializableExtra("all");
        assertEquals(3, all.getDataList().size());
    }

    @Test
    public void anEmptyCategoryOpensNothing() {
        Ui.thing(today, "体检", 2);
        overview();
        assertNull(open("已完成清单"));
    }

    @Test
    public void deletingFromAMainThingListReloadsTheSameSubset() {
        Ui.thing(today, "体检", 2);
        Ui.thing(today, "妈妈生日", 1);
        Ui.thing(today, "健身", 2);
        overview();
        DetailActivity detail = open("个人日程");
        assertEquals("个人日程", detail.topBar.getTopBar().getTitleView().getText().toString());
        assertEquals(Arrays.asList("体检", "健身"), Ui.contents(detail, detail.list));
        // Long-presses 体检 at position 0, then confirms the dialog.
        Ui.longPress(detail.list, 0);
        Ui.click(Ui.dialog(), "确定");
        // The reload keeps only personal things, so 妈妈生日 does not appear.
        assertEquals(Arrays.asList("健身"), Ui.contents(detail, detail.list));
        // The top bar's right button closes the detail screen.
        detail.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void deletingFromTheFinishedListReloadsFinishedTodos() {
        Ui.record(today, "买菜", true);
        Ui.record(today, "洗车", true);
        overview();
        DetailActivity detail = open("已完成清单");
        assertEquals(Arrays.asList("买菜", "洗车"), Ui.contents(detail, detail.list));
        // Position 1 is 洗车.
        Ui.longPress(detail.list, 1);
        Ui.click(Ui.dialog(), "确定");
        assertEquals(Arrays.asList("买菜"), Ui.contents(detail, detail.list));
    }
}
