/*
 * Finds the activity feed fragment's list, refresh layout, progress bar, error text, back-to-top
 * bar, offline panel, retry text and container under a given root view and stores them in
 * ActivityFeedFragment's fields. The retry text gets a click listener that calls the fragment's
 * onViewClicked. That view is also kept in this object, because unbind nulls the fragment's fields
 * first and then detaches the listener. Each lookup is required, so a missing id or wrong type
 * throws during construction. unbind may run once, and a second call throws.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.fragments;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class ActivityFeedFragment_ViewBinding implements Unbinder {
  private ActivityFeedFragment target;

  /**
   * Kept here rather than read back from the fragment, because unbind has already nulled
   * target.tvRetry when it removes the listener.
   */
  private View tvRetryView;

  @UiThread
  public ActivityFeedFragment_ViewBinding(final ActivityFeedFragment target, View source) {
    this.target = target;

    target.rvActivityFeed = Utils.findRequiredViewAsType(source, R.id.rv_feed, "field 'rvActivityFeed'", RecyclerView.class);
    target.refreshFeeds = Utils.findRequiredViewAsType(source, R.id.refresh_feed, "field 'refreshFeeds'", SwipeRefreshLayout.class);
    target.progressbarActivityFeed = Utils.findRequiredViewAsType(source, R.id.progressbar_feed, "field 'progressbarActivityFeed'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
    target.backToTop = Utils.findRequiredViewAsType(source, R.id.ll_back_to_top, "field 'backToTop'", LinearLayout.class);
    target.rootNoInternet = Utils.findRequiredViewAsType(source, R.id.root_no_internet, "field 'rootNoInternet'", RelativeLayout.class);
    View view;
    // Found once as a plain View and then cast, so the same object fills the field and receives
    // the listener. The description names both uses so that the error message is clear if the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", AppCompatTextView.class);
    tvRetryView = view;
    // ButterKnife's debouncing listener ignores clicks until it re-enables itself on the main
    // thread, so a quick double tap on retry calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlFeed = Utils.findRequiredViewAsType(source, R.id.rl_feed, "field 'rlFeed'", RelativeLayout.class);
    Context context = source.getContext();
    // A String resource, not a view, so unbind leaves it set.
    target.inactiveUser = context.getResources().getString(R.string.inactive_user);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvActivityFeed = null;
    target.refreshFeeds = null;
    target.progressbarActivityFeed = null;
    target.tvError = null;
    target.backToTop = null;
    target.rootNoInternet = null;
    target.tvRetry = null;
    target.rlFeed = null;

    // Detaching the listener drops the anonymous class's reference to the unbound fragment.
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
