/*
 * Wires a NewsFilterActivity's view fields to views found by id in a source view. It also attaches
 * a click handler to the retry text that forwards to the activity's onViewClicked, and unbind
 * undoes all of it. The one-argument constructor searches the window's decor view, so it must run
 * after the activity's layout is set. Each binding can be unbound once: unbind clears the stored
 * target first and throws on a second call.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class NewsFilterActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a repeated unbind
     * is detected.
     */
    private NewsFilterActivity target;

    /**
     * Retry view kept so unbind can remove the click listener attached to it.
     */
    private View view2131362240;

    @UiThread
    public NewsFilterActivity_ViewBinding(NewsFilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsFilterActivity_ViewBinding(final NewsFilterActivity target, View source) {
        this.target = target;

        View view;
        target.newsFilterToolbar = Utils.findRequiredViewAsType(source, R.id.news_filter_toolbar, "field 'newsFilterToolbar'", Toolbar.class);
        target.rvNewsFilter = Utils.findRequiredViewAsType(source, R.id.rv_news_filter, "field 'rvNewsFilter'", RecyclerView.class);
        target.refreshNewsFilter = Utils.findRequiredViewAsType(source, R.id.refresh_news_filter, "field 'refreshNewsFilter'", SwipeRefreshLayout.class);
        target.progressbarNewsFilter = Utils.findRequiredViewAsType(source, R.id.progressbar_news_filter, "field 'progressbarNewsFilter'", ProgressBar.class);
        target.rootNoInternet = Utils.findRequiredViewAsType(source, R.id.root_no_internet, "field 'rootNoInternet'", RelativeLayout.class);
        target.rvFilter = Utils.findRequiredViewAsType(source, R.id.rv_filter, "field 'rvFilter'", RelativeLayout.class);
        // Looked up as a plain View first because the same view both fills tvRetry and receives
        // the listener. A layout without tv_retry fails here, and this description appears in the
        // error message.
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
        target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", AppCompatTextView.class);
        view2131362240 = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still being
        // handled, so a quick double tap on retry reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsFilterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so a second unbind hits the check above instead of touching
        // the activity again.
        this.target = null;

        target.newsFilterToolbar = null;
        target.rvNewsFilter = null;
        target.refreshNewsFilter = null;
        target.progressbarNewsFilter = null;
        target.rootNoInternet = null;
        target.rvFilter = null;
        target.tvRetry = null;

        // The anonymous listener captures the activity, so detaching it stops the retry view from
        // keeping the activity reachable.
        view2131362240.setOnClickListener(null);
        view2131362240 = null;
    }
}
