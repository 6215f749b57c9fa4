/*
 * Shows one of two fragments in the container, chosen by the bottom tabs.
 */
package tai.mengzhu.circle.activty;

import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.daopaiban.rl.cn.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.fragment.HomeFragment;
import tai.mengzhu.circle.fragment.Tab4Fragment;

/**
 * Hosts the home screen and the category overview, switched by the two tabs at the bottom.
 */
public class MainActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        RadioGroup tabs = findViewById(R.id.tabs);
        // Every check builds a new fragment and replaces the old one, so neither fragment keeps
        // state across switches. Any id other than tab_home shows Tab4Fragment.
        tabs.setOnCheckedChangeListener((group, checkedId) -> show(checkedId == R.id.tab_home ? new HomeFragment() : new Tab4Fragment()));
        // Runs after the listener is set, so the listener fires and the home fragment appears at
        // start.
        tabs.check(R.id.tab_home);
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
