/*
 * Stores the pinned channel feed fragment's list, refresh layout, progress bar, error text,
 * back-to-top bar, offline panel, retry text and container into PinnedChannelFeedFragment's
 * fields, finding each under the given root view. A debouncing listener on the retry text forwards
 * taps to onViewClicked. That view is kept here so that unbind can detach the listener after it
 * has nulled the fragment's fields. Every lookup is required and throws if an id is absent or its
 * type differs. unbind is allowed once, and the next call throws.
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

public class PinnedChannelFeedFragment_ViewBinding implements Unbinder {
  private PinnedChannelFeedFragment target;

  /**
   * unbind reaches the retry view through this field, because the fragment's own reference is
   * already null by then.
   */
  private View tvRetryView;

  @UiThread
  public PinnedChannelFeedFragment_ViewBinding(final PinnedChannelFeedFragment target,
      View source) {
    this.target = target;

    target.rvPinnedchannelFeed = Utils.findRequiredViewAsType(source, R.id.rv_feed, "field 'rvPinnedchannelFeed'", RecyclerView.class);
    target.refreshFeeds = Utils.findRequiredViewAsType(source, R.id.refresh_feed, "field 'refreshFeeds'", SwipeRefreshLayout.class);
    target.progressbarFeed = Utils.findRequiredViewAsType(source, R.id.progressbar_feed, "field 'progressbarFeed'", ProgressBar.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
    target.backToTop = Utils.findRequiredViewAsType(source, R.id.ll_back_to_top, "field 'backToTop'", LinearLayout.class);
    target.rootNoInternet = Utils.findRequiredViewAsType(source, R.id.root_no_internet, "field 'rootNoInternet'", RelativeLayout.class);
    View view;
    // A single lookup is used for both the field and the click handler. The description string
    // names both so the failure message is clear.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", AppCompatTextView.class);
    tvRetryView = view;
    // The debouncing listener swallows extra taps until it re-enables itself on the main thread,
    // so one burst of taps causes one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlFeed = Utils.findRequiredViewAsType(source, R.id.rl_feed, "field 'rlFeed'", RelativeLayout.class);
    Context context = source.getContext();
    // A plain String copied from resources; it survives unbind.
    target.inactiveUser = context.getResources().getString(R.string.inactive_user);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinnedChannelFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPinnedchannelFeed = null;
    target.refreshFeeds = null;
    target.progressbarFeed = null;
    target.tvError = null;
    target.backToTop = null;
    target.rootNoInternet = null;
    target.tvRetry = null;
    target.rlFeed = null;

    // Without this, the view's listener would keep a reference to the fragment after unbinding.
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
