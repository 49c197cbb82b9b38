/*
 * Attaches the all-channel feed fragment's list, refresh layout, progress bar, error text,
 * back-to-top bar, offline panel, retry text and container to AllChannelFeedFragment's fields,
 * taking each from the given root view. The retry text is wired to the fragment's onViewClicked
 * through a debouncing listener. The view is held here so that unbind can remove the listener
 * after it has nulled the fragment's fields. Two String fields are filled from resources. All view
 * lookups are required and throw on a missing id or a wrong type. unbind works once and throws if
 * called again.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.fragments;

import android.content.Context;
import android.content.res.Resources;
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

public class AllChannelFeedFragment_ViewBinding implements Unbinder {
  private AllChannelFeedFragment target;

  /**
   * Needed in unbind after target.tvRetry has been set to null, so the listener can still be
   * detached.
   */
  private View tvRetryView;

  @UiThread
  public AllChannelFeedFragment_ViewBinding(final AllChannelFeedFragment target, View source) {
    this.target = target;

    target.rvAllChannelFeeds = Utils.findRequiredViewAsType(source, R.id.rv_allchannel_feeds, "field 'rvAllChannelFeeds'", RecyclerView.class);
    target.refreshAllChannelFeed = Utils.findRequiredViewAsType(source, R.id.refresh_allchannel_feeds, "field 'refreshAllChannelFeed'", SwipeRefreshLayout.class);
    target.progressbarAllChannelFeed = Utils.findRequiredViewAsType(source, R.id.progressbar_allchannel_feed, "field 'progressbarAllChannelFeed'", ProgressBar.class);
    target.tvErrorAllChannels = Utils.findRequiredViewAsType(source, R.id.tv_error_all_channels, "field 'tvErrorAllChannels'", AppCompatTextView.class);
    target.backToTop = Utils.findRequiredViewAsType(source, R.id.ll_back_to_top, "field 'backToTop'", LinearLayout.class);
    target.rootNoInternet = Utils.findRequiredViewAsType(source, R.id.root_no_internet, "field 'rootNoInternet'", RelativeLayout.class);
    View view;
    // One lookup serves two purposes, the field and the click handler, and the message names both.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", AppCompatTextView.class);
    tvRetryView = view;
    // Taps that arrive before the debouncing listener re-enables itself on the main thread are
    // dropped, so a rapid double tap triggers a single retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlAllChannelFeed = Utils.findRequiredViewAsType(source, R.id.rl_all_channel_feed, "field 'rlAllChannelFeed'", RelativeLayout.class);
    Context context = source.getContext();
    // Resources is fetched once and used for both string lookups below.
    Resources res = context.getResources();
    target.inactiveUser = res.getString(R.string.inactive_user);
    // Both fields receive the inactive_user text, and neither field is touched by unbind.
    target.m_activityFeedActorID = res.getString(R.string.inactive_user);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllChannelFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAllChannelFeeds = null;
    target.refreshAllChannelFeed = null;
    target.progressbarAllChannelFeed = null;
    target.tvErrorAllChannels = null;
    target.backToTop = null;
    target.rootNoInternet = null;
    target.tvRetry = null;
    target.rlAllChannelFeed = null;

    // Removes the listener so the retry view no longer holds the fragment through the anonymous
    // class.
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
