/*
 * Looks up the toolbar, feed frame and the profile image, name and email views of the feed screen
 * by id, and stores them in FeedActivity's fields. No click handlers are attached, so unbind only
 * needs to null those five fields. The one-argument constructor searches the window's decor view,
 * so it must run after setContentView, as FeedActivity.onCreate does. A missing id or a view of
 * the wrong class throws during binding, and unbind throws if it is called a second time.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class FeedActivity_ViewBinding implements Unbinder {
  private FeedActivity target;

  @UiThread
  public FeedActivity_ViewBinding(FeedActivity target) {
    // The decor view is the root of the whole window, so views anywhere in the content layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedActivity_ViewBinding(FeedActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.feed_toolbar, "field 'toolbar'", Toolbar.class);
    target.homeFrame = Utils.findRequiredViewAsType(source, R.id.feed_frame, "field 'homeFrame'", FrameLayout.class);
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedActivity target = this.target;
    // A cleared target means unbind already ran, so a repeat call fails instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.homeFrame = null;
    target.ivProfile = null;
    target.tvName = null;
    target.tvEmail = null;
  }
}
