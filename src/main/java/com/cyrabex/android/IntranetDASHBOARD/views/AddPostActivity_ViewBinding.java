/*
 * Looks up each view of the add-post screen by id under a root view, checks its type and stores it
 * in a field of AddPostActivity. The link, clear and image-close buttons also get click listeners
 * that call the activity's handler methods. The binding keeps the activity and those three button
 * views so that unbind can later null every field and detach the listeners. Build it once after
 * the layout is in place, then call unbind exactly once, because a second call throws.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.ResizableImageView;

public class AddPostActivity_ViewBinding implements Unbinder {
  private AddPostActivity target;

  private View linkBtnView;

  private View clearBtnView;

  private View closeButtonView;

  @UiThread
  public AddPostActivity_ViewBinding(AddPostActivity target) {
    // The decor view is used as the search root, so the activity's content view must already be
    // set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPostActivity_ViewBinding(final AddPostActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws, and the quoted field name goes into the
    // error message, so a layout change shows up at bind time rather than as a later null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.add_post_toolbar, "field 'toolbar'", Toolbar.class);
    target.profileImage = Utils.findRequiredViewAsType(source, R.id.add_post_profile_IV, "field 'profileImage'", AppCompatImageView.class);
    target.profileName = Utils.findRequiredViewAsType(source, R.id.add_post_name_TV, "field 'profileName'", AppCompatTextView.class);
    target.addPostEditText = Utils.findRequiredViewAsType(source, R.id.add_post_edit_text, "field 'addPostEditText'", EditText.class);
    target.boldBtn = Utils.findRequiredViewAsType(source, R.id.add_post_bold_btn, "field 'boldBtn'", AppCompatImageButton.class);
    target.italicBtn = Utils.findRequiredViewAsType(source, R.id.add_post_italic_btn, "field 'italicBtn'", AppCompatImageButton.class);
    target.underlineBtn = Utils.findRequiredViewAsType(source, R.id.add_post_underline_btn, "field 'underlineBtn'", AppCompatImageButton.class);
    // Lookup and cast are split for views with handlers so that the untyped View can be kept and
    // its listener removed in unbind.
    view = Utils.findRequiredView(source, R.id.add_post_link_btn, "field 'linkBtn' and method 'onLinkBtnClick'");
    target.linkBtn = Utils.castView(view, R.id.add_post_link_btn, "field 'linkBtn'", AppCompatImageButton.class);
    linkBtnView = view;
    // ButterKnife's debouncing listeners share one enabled flag that is reset on the next
    // main-thread pass, so a second click on any of the three buttons in the same pass is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkBtnClick();
      }
    });
    target.formatBtn = Utils.findRequiredViewAsType(source, R.id.add_post_format_btn, "field 'formatBtn'", AppCompatImageButton.class);
    view = Utils.findRequiredView(source, R.id.add_post_clear_btn, "field 'clearBtn' and method 'onClearAllTextBtnClick'");
    target.clearBtn = Utils.castView(view, R.id.add_post_clear_btn, "field 'clearBtn'", AppCompatImageButton.class);
    clearBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearAllTextBtnClick();
      }
    });
    target.ivImagePost = Utils.findRequiredViewAsType(source, R.id.iv_image_post, "field 'ivImagePost'", ResizableImageView.class);
    target.imageLayout = Utils.findRequiredViewAsType(source, R.id.rl_image, "field 'imageLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'closeButton' and method 'onImageClose'");
    target.closeButton = Utils.castView(view, R.id.ib_close, "field 'closeButton'", AppCompatImageButton.class);
    closeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClose();
      }
    });
    target.txtImg = Utils.findRequiredViewAsType(source, R.id.txt_img, "field 'txtImg'", AppCompatTextView.class);
    target.txtLoading = Utils.findRequiredViewAsType(source, R.id.txt_loading, "field 'txtLoading'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPostActivity target = this.target;
    // A null target means unbind already ran, so calling it again fails fast instead of touching
    // stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the other steps, so even a partly finished unbind counts as
    // done.
    this.target = null;

    target.toolbar = null;
    target.profileImage = null;
    target.profileName = null;
    target.addPostEditText = null;
    target.boldBtn = null;
    target.italicBtn = null;
    target.underlineBtn = null;
    target.linkBtn = null;
    target.formatBtn = null;
    target.clearBtn = null;
    target.ivImagePost = null;
    target.imageLayout = null;
    target.closeButton = null;
    target.txtImg = null;
    target.txtLoading = null;
    target.scrollView = null;

    // The listeners capture the activity, so they are detached to stop the views from holding on
    // to it after unbind.
    linkBtnView.setOnClickListener(null);
    linkBtnView = null;
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
