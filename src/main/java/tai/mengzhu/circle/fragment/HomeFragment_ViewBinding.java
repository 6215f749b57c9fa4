/*
 * Wires HomeFragment's annotated fields and click methods to views found under the given root.
 * Each required view is looked up by id and cast to its field's type, and tv_data, lastMonth and
 * nextMonth get debounced click listeners that call toSpecificDate or toggle. initView reads these
 * fields, so they have to be set first.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daopaiban.rl.cn.R;
import com.necer.calendar.Miui10Calendar;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    // findRequiredViewAsType throws if the id is absent or the view has another type; the
    // description string names the field in that error.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.fl_feed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl_feed'", FrameLayout.class);
    target.miui10Calendar = Utils.findRequiredViewAsType(source, R.id.miui10Calendar, "field 'miui10Calendar'", Miui10Calendar.class);
    View view;
    // tv_data is looked up once and serves both as the field and as the click source, so a tap on
    // the header label opens the date picker.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tv_data' and method 'toSpecificDate'");
    target.tv_data = Utils.castView(view, R.id.tv_data, "field 'tv_data'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toSpecificDate(v);
      }
    });
    target.addDaiban = Utils.findRequiredViewAsType(source, R.id.addDaiban, "field 'addDaiban'", QMUIAlphaImageButton.class);
    target.addThings = Utils.findRequiredViewAsType(source, R.id.addThings, "field 'addThings'", ImageView.class);
    target.daibanItem = Utils.findRequiredViewAsType(source, R.id.daibanItem, "field 'daibanItem'", RecyclerView.class);
    target.mainThingsItem = Utils.findRequiredViewAsType(source, R.id.mainThingsItem, "field 'mainThingsItem'", RecyclerView.class);
    // lastMonth and nextMonth reuse the local view variable and share the toggle handler, which
    // tells them apart by id.
    view = Utils.findRequiredView(source, R.id.lastMonth, "method 'toggle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggle(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextMonth, "method 'toggle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggle(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
