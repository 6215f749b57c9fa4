/*
 * Fixes the creation sequence of every screen, so subclasses only name a layout and fill in their
 * setup.
 */
package tai.mengzhu.circle.ad;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of the app's activities: sets getLayoutId(), binds the views with ButterKnife, then calls
 * init(). The ad service is a plain stand-in here, so no ad shows.
 */
public abstract class AdActivity extends AppCompatActivity {

    protected abstract int getLayoutId();

    protected abstract void init();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content must be set before binding, because ButterKnife looks the views up in it.
        // init runs last, so the bound fields are ready there.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }
}
