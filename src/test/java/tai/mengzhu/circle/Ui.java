/*
 * Test helpers that seed LitePal rows directly and drive Robolectric activities by their visible
 * text. Every action idles the main looper afterwards, so its effects, such as a shown dialog or a
 * reloaded list, are in place before the next assertion.
 */
package tai.mengzhu.circle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.joda.time.LocalDate;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.JiHuaModel2;
import tai.mengzhu.circle.entity.RecordModel;

/** Drives the app as a user does: saves data, starts a screen, taps texts and rows, reads lists. */
public final class Ui {
    public static void record(LocalDate date, String content, boolean finished) {
        RecordModel record = new RecordModel();
        // LocalDate.toString gives yyyy-MM-dd, the format the app compares dates in.
        record.setDate(date.toString());
        record.setContent(content);
        record.setFinish(finished);
        record.save();
    }

    public static void thing(LocalDate date, String content, int type) {
        JiHuaModel2 thing = new JiHuaModel2();
        thing.setDate(date.toString());
        // Only MM, as the month column holds it, so Tab4Fragment's month query finds the row.
        thing.setMonth(date.toString("MM"));
        thing.setContent(content);
        thing.setType(type);
        thing.save();
    }

    /** The contents that a list of to-dos or main things shows, once laid out. */
    public static List<String> contents(Activity activity, RecyclerView list) {
        layout(activity);
        List<String> contents = new ArrayList<>();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            // Any item that is not a RecordModel is taken to be a JiHuaModel2.
            contents.add(item instanceof RecordModel ? ((RecordModel) item).getContent() : ((JiHuaModel2) item).getContent());
        }
        return contents;
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup drives the activity through create, start and resume; layout then gives the views
        // real sizes.
        T activity = Robolectric.buildActivity(type, intent).setup().visible().get();
        layout(activity);
        return activity;
    }

    /** Runs posted work, then measures and lays out the window at 480 x 800. */
    public static void layout(Activity activity) {
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Exact specs force this size. Without a layout pass, RecyclerView binds no rows and
        // findViewHolderForAdapterPosition returns null.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    public static View dialog() {
        // The most recently shown dialog, whichever screen opened it.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps the view that shows text, or the clickable view that holds it. */
    public static void click(View root, String text) {
        View view = find(root, text, TextView.class);
        // Climbs from the text to its first clickable ancestor, such as a list row. The text must
        // exist under root, or find returns null.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    public static void longPress(RecyclerView list, int position) {
        // The row must already be laid out, which an earlier layout or contents call ensures.
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        ShadowLooper.idleMainLooper();
    }

    /** The first view of the type under root that shows text; any text where text is null. */
    public static <T extends View> T find(View root, String text, Class<T> type) {
        // When text is given, type must be a TextView kind, because root is cast to TextView. The
        // search is depth-first, checking a parent before its children.
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
