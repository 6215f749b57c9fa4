/*
 * Gives every fragment the same view setup and keeps its host activity for later use.
 */
package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of the app's fragments: inflates getLayoutId(), binds the views with ButterKnife, then calls
 * initView(). The ad service is a plain stand-in here: loadFeed shows no ad, and an action that
 * would wait for an ad runs at once.
 */
public abstract class AdFragment extends Fragment {
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initView();

    /** Runs the action that triggerPendingAction held back for an ad. */
    protected abstract void handlePendingAction();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be an Activity, or this cast throws.
        activity = (Activity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound before initView, so the views are usable inside it.
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /** Where an ad feed would show; none does. */
    protected void loadFeed(FrameLayout container) {
    }

    /**
     * Calls handlePendingAction at once, on the caller's thread.
     */
    protected void triggerPendingAction() {
        handlePendingAction();
    }
}
