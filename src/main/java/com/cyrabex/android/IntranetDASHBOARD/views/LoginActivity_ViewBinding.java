/*
 * Connects LoginActivity to its views: the constructor looks up the four text views by ID and
 * stores them in the activity's fields, then sends clicks on the login button and contact link to
 * onViewClicked. It keeps the target and both clickable views so unbind can clear the fields and
 * detach the listeners; a second unbind throws.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View loginAuthenticateBtnView;

  private View tvContactUsView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root in which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is absent or the view is not the given type; the text names the field in
    // that error.
    target.edtUrl = Utils.findRequiredViewAsType(source, R.id.edt_url, "field 'edtUrl'", TextInputEditText.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", AppCompatTextView.class);
    target.edtUserName = Utils.findRequiredViewAsType(source, R.id.edt_userName, "field 'edtUserName'", TextInputEditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.login_authenticate_btn, "method 'onViewClicked'");
    loginAuthenticateBtnView = view;
    // Debouncing drops rapid repeat clicks, so a double tap does not start two logins.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact_us, "method 'onViewClicked'");
    tvContactUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtUrl = null;
    target.tvVersion = null;
    target.edtUserName = null;
    target.edtPassword = null;

    // Detaching listeners stops the views holding a reference back to the activity.
    loginAuthenticateBtnView.setOnClickListener(null);
    loginAuthenticateBtnView = null;
    tvContactUsView.setOnClickListener(null);
    tvContactUsView = null;
  }
}
