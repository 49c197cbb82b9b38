/*
 * Wires the views of one user list row to its holder. The constructor finds the name text, the
 * profile image and the profile layout inside the row view, stores them on the holder, and
 * attaches a debounced click listener to the layout that forwards each click to the holder's
 * onViewClicked. unbind undoes all of this once by clearing the holder's fields and detaching the
 * listener, and a second call throws.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class UserListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private UserListAdapter.ViewHolder target;

  /**
   * Kept here so that unbind can still detach the click listener after the holder's own field has
   * been cleared.
   */
  private View userProfileLLView;

  @UiThread
  public UserListAdapter$ViewHolder_ViewBinding(final UserListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.username = Utils.findRequiredViewAsType(source, R.id.tv_userlist_name, "field 'username'", AppCompatTextView.class);
    target.userProfileImage = Utils.findRequiredViewAsType(source, R.id.iv_userlist_profileimage, "field 'userProfileImage'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.user_profile_LL, "field 'userProfileLL' and method 'onViewClicked'");
    target.userProfileLL = Utils.castView(view, R.id.user_profile_LL, "field 'userProfileLL'", LinearLayout.class);
    userProfileLLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later call to unbind fails the null check above instead of
    // repeating the teardown.
    this.target = null;

    target.username = null;
    target.userProfileImage = null;
    target.userProfileLL = null;

    userProfileLLView.setOnClickListener(null);
    userProfileLLView = null;
  }
}
