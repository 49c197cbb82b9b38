/*
 * Binds the category screen's toolbar, pager, tabs, spinner, containers, retry text and error text
 * to fields of a NewsCategoryActivity, and sends retry clicks to its onViewClicked. The retry view
 * is also kept in a field of its own, so unbind can detach its listener after clearing the
 * activity's fields; unbind may run only once.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class NewsCategoryActivity_ViewBinding implements Unbinder {
  private NewsCategoryActivity target;

  /**
   * Kept apart from the activity's tvRetry so the listener can still be removed once that field is
   * null.
   */
  private View retryView;

  @UiThread
  public NewsCategoryActivity_ViewBinding(NewsCategoryActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsCategoryActivity_ViewBinding(final NewsCategoryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_news_category, "field 'toolbar'", Toolbar.class);
    target.viewpagerSubsiteCategory = Utils.findRequiredViewAsType(source, R.id.viewpager_subsite_category, "field 'viewpagerSubsiteCategory'", ViewPager.class);
    target.tabSubsiteCategory = Utils.findRequiredViewAsType(source, R.id.tab_subsite_category, "field 'tabSubsiteCategory'", TabLayout.class);
    target.progressbarCategory = Utils.findRequiredViewAsType(source, R.id.progressbar_category, "field 'progressbarCategory'", ProgressBar.class);
    target.rlCategory = Utils.findRequiredViewAsType(source, R.id.rl_category, "field 'rlCategory'", RelativeLayout.class);
    target.rootNoInternet = Utils.findRequiredViewAsType(source, R.id.root_no_internet, "field 'rootNoInternet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", AppCompatTextView.class);
    retryView = view;
    // Clicks reach onViewClicked, which runs the category request again for the retry id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCategoryActivity target = this.target;
    // A second unbind throws instead of clearing an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewpagerSubsiteCategory = null;
    target.tabSubsiteCategory = null;
    target.progressbarCategory = null;
    target.rlCategory = null;
    target.rootNoInternet = null;
    target.tvRetry = null;
    target.tvError = null;

    // Clearing the listener drops the anonymous listener that holds the activity.
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
