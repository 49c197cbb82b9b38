/*
 * Connects NewsLandingFragment's view fields to the views of its inflated layout by id, and routes
 * clicks on the retry text to onViewClicked. The constructor fills each field and fails when a
 * required view is missing or has another type. unbind nulls the same fields, detaches the click
 * listener and throws if it is called a second time.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class NewsLandingFragment_ViewBinding implements Unbinder {
  private NewsLandingFragment target;

  /**
   * Kept so that unbind can remove the click listener from the retry view.
   */
  private View view2131362240;

  @UiThread
  public NewsLandingFragment_ViewBinding(final NewsLandingFragment target, View source) {
    this.target = target;

    View view;
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_news, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rv_news = Utils.findRequiredViewAsType(source, R.id.rv_news, "field 'rv_news'", RecyclerView.class);
    target.newsProgressBar = Utils.findRequiredViewAsType(source, R.id.news_progressbar, "field 'newsProgressBar'", ProgressBar.class);
    target.rootNoInternet = Utils.findRequiredViewAsType(source, R.id.root_no_internet, "field 'rootNoInternet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", AppCompatTextView.class);
    view2131362240 = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // starts only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvErrorNews = Utils.findRequiredViewAsType(source, R.id.tv_error_news, "field 'tvErrorNews'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsLandingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.swipeRefreshLayout = null;
    target.rv_news = null;
    target.newsProgressBar = null;
    target.rootNoInternet = null;
    target.tvRetry = null;
    target.tvErrorNews = null;

    view2131362240.setOnClickListener(null);
    view2131362240 = null;
  }
}
