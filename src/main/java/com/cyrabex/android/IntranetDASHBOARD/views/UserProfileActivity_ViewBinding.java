/*
 * Binds the views of UserProfileActivity. The constructor looks up each required id under source,
 * casts it to the field's type and stores it on the target. It also hooks the two clickable views
 * to the target's onViewClicked through a debouncing listener. unbind reverses this by nulling
 * each field and removing both listeners, and it may run only once. The one-argument form searches
 * the window's decor view, so it must be created after the target's setContentView.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppTextView;

public class UserProfileActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees null and throws.
   */
  private UserProfileActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View tvViewActivityFeedView;

  private View tvRetryView;

  @UiThread
  public UserProfileActivity_ViewBinding(UserProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileActivity_ViewBinding(final UserProfileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view is of another type, so a layout change fails here rather than later.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", AppCompatImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", AppCompatTextView.class);
    target.tvEmailId = Utils.findRequiredViewAsType(source, R.id.tv_emailId, "field 'tvEmailId'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_activityFeed, "field 'tvViewActivityFeed' and method 'onViewClicked'");
    target.tvViewActivityFeed = Utils.castView(view, R.id.tv_view_activityFeed, "field 'tvViewActivityFeed'", AppTextView.class);
    tvViewActivityFeedView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap on
    // retry or the feed link calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.profileToolbar = Utils.findRequiredViewAsType(source, R.id.profile_toolbar, "field 'profileToolbar'", Toolbar.class);
    target.progressbarProfile = Utils.findRequiredViewAsType(source, R.id.progressbar_profile, "field 'progressbarProfile'", ProgressBar.class);
    target.layoutProfile = Utils.findRequiredViewAsType(source, R.id.layout_profile, "field 'layoutProfile'", ConstraintLayout.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.root_no_internet, "field 'layoutNoInternet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", AppCompatTextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshProfile = Utils.findRequiredViewAsType(source, R.id.refresh_profile, "field 'refreshProfile'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProfile = null;
    target.tvUsername = null;
    target.tvEmailId = null;
    target.tvViewActivityFeed = null;
    target.profileToolbar = null;
    target.progressbarProfile = null;
    target.layoutProfile = null;
    target.layoutNoInternet = null;
    target.tvRetry = null;
    target.refreshProfile = null;

    // Clearing the listeners means the views no longer hold a reference to the target.
    tvViewActivityFeedView.setOnClickListener(null);
    tvViewActivityFeedView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
  }
}
