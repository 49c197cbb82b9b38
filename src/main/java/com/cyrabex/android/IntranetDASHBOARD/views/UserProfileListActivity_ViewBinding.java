/*
 * Looks up the views of UserProfileListActivity's user list screen and stores them in the
 * activity's fields, then clears them again on unbind. The one-argument constructor searches the
 * activity's window decor view, and the two-argument constructor searches any root view given to
 * it. Every lookup is required, so construction throws if an id is missing or its view has a
 * different type. A string resource is also copied in. unbind may run once: it nulls the four view
 * fields and leaves the string in place.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class UserProfileListActivity_ViewBinding implements Unbinder {
  private UserProfileListActivity target;

  @UiThread
  public UserProfileListActivity_ViewBinding(UserProfileListActivity target) {
    // The decor view is the root of the whole window, so the list, refresh layout, progress bar
    // and toolbar can all be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserProfileListActivity_ViewBinding(UserProfileListActivity target, View source) {
    this.target = target;

    target.userListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_userlist, "field 'userListRecyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBarUserList = Utils.findRequiredViewAsType(source, R.id.progressbar_userlist, "field 'progressBarUserList'", ProgressBar.class);
    target.likeProfileToolbar = Utils.findRequiredViewAsType(source, R.id.like_post_toolbar, "field 'likeProfileToolbar'", Toolbar.class);
    Context context = source.getContext();
    // Read through the source view's context; this String is not cleared by unbind.
    target.inactiveUser = context.getResources().getString(R.string.inactive_user);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserProfileListActivity target = this.target;
    // A second unbind throws instead of doing nothing, so double unbinding is reported.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the guard above catches any later call.
    this.target = null;

    target.userListRecyclerView = null;
    target.swipeRefreshLayout = null;
    target.progressBarUserList = null;
    target.likeProfileToolbar = null;
  }
}
