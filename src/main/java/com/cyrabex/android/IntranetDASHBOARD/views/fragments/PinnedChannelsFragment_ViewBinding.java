/*
 * Connects PinnedChannelsFragment's annotated fields to views in an inflated layout, and clears
 * them again later. The constructor finds each view by id in source, casts it to the field's type
 * and assigns it; a missing view makes ButterKnife throw, naming the field. The retry view also
 * gets a click listener that calls onViewClicked. unbind nulls every field, removes that listener
 * and throws if it is called a second time.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class PinnedChannelsFragment_ViewBinding implements Unbinder {
  private PinnedChannelsFragment target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View view2131362240;

  @UiThread
  public PinnedChannelsFragment_ViewBinding(final PinnedChannelsFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup runs against the view that was just inflated, so the fragment must bind before
    // it touches these fields.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_pinned_channel_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.footerView = Utils.findRequiredViewAsType(source, R.id.footer_view, "field 'footerView'", RelativeLayout.class);
    target.footerProgressBar = Utils.findRequiredViewAsType(source, R.id.footerProgressBar, "field 'footerProgressBar'", ProgressBar.class);
    target.footerEndText = Utils.findRequiredViewAsType(source, R.id.footerEndText, "field 'footerEndText'", TextView.class);
    target.fragmentPinnedChannelsRV = Utils.findRequiredViewAsType(source, R.id.fragment_pinned_channels_RV, "field 'fragmentPinnedChannelsRV'", RecyclerView.class);
    target.fragmentPinnedChannelsProgress = Utils.findRequiredViewAsType(source, R.id.fragment_pinned_channels_progress, "field 'fragmentPinnedChannelsProgress'", ProgressBar.class);
    target.fragmentPinnedChannelsErrorTV = Utils.findRequiredViewAsType(source, R.id.fragment_pinned_channels_error_TV, "field 'fragmentPinnedChannelsErrorTV'", AppCompatTextView.class);
    target.rootNoInternet = Utils.findRequiredViewAsType(source, R.id.root_no_internet, "field 'rootNoInternet'", RelativeLayout.class);
    // tv_retry is fetched first as a plain View because it serves both the tvRetry field and the
    // click binding.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", AppCompatTextView.class);
    view2131362240 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too closely, so rapid taps
    // cause only one retry.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rlPinnedChannels = Utils.findRequiredViewAsType(source, R.id.rl_pinned_channels, "field 'rlPinnedChannels'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinnedChannelsFragment target = this.target;
    // target is nulled straight after this check, so a second call throws here instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views of its destroyed layout.
    target.swipeRefreshLayout = null;
    target.footerView = null;
    target.footerProgressBar = null;
    target.footerEndText = null;
    target.fragmentPinnedChannelsRV = null;
    target.fragmentPinnedChannelsProgress = null;
    target.fragmentPinnedChannelsErrorTV = null;
    target.rootNoInternet = null;
    target.tvRetry = null;
    target.rlPinnedChannels = null;

    // Removing the listener drops its hold on the fragment.
    view2131362240.setOnClickListener(null);
    view2131362240 = null;
  }
}
