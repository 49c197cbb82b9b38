/*
 * Connects a comment row's views to the fields of FeedCommentAdapter.ViewHolder. Each required
 * view is looked up by id and cast to its field's type. The username text, the profile image and
 * the delete icon get debounced click listeners that call back into the holder. These three views
 * are kept in fields so that unbind can detach their listeners; unbind also nulls the holder's
 * fields and may be called only once.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;

public class FeedCommentAdapter$ViewHolder_ViewBinding implements Unbinder{
  private FeedCommentAdapter.ViewHolder target;

  private View view2131361936;

  private View view2131361883;

  private View view2131361937;

  @UiThread
  public FeedCommentAdapter$ViewHolder_ViewBinding(final FeedCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error thrown when this id is missing from the layout,
    // so it should name the field and method it serves.
    view = Utils.findRequiredView(source, R.id.feed_comment_username_tv, "field 'feedCommentUsernameTv' and method 'onViewClicked'");
    target.feedCommentUsernameTv = Utils.castView(view, R.id.feed_comment_username_tv, "field 'feedCommentUsernameTv'", AppCompatTextView.class);
    view2131361936 = view;
    // The debounced listener ignores a click that arrives before the previous one has been
    // handled, which guards all three views against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.feedCommentPostDatetimeTv = Utils.findRequiredViewAsType(source, R.id.feed_comment_post_datetime_tv, "field 'feedCommentPostDatetimeTv'", AppCompatTextView.class);
    target.feedCommentTv = Utils.findRequiredViewAsType(source, R.id.feed_comment_tv, "field 'feedCommentTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.content_details_delete_IV, "field 'deleteIcon' and method 'onDeleteClick'");
    target.deleteIcon = Utils.castView(view, R.id.content_details_delete_IV, "field 'deleteIcon'", AppCompatImageView.class);
    view2131361883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    // Username and profile image share onViewClicked, which tells the two apart by the view passed
    // in.
    view = Utils.findRequiredView(source, R.id.feed_comment_userprofile, "field 'feedCommentUserprofile' and method 'onViewClicked'");
    target.feedCommentUserprofile = Utils.castView(view, R.id.feed_comment_userprofile, "field 'feedCommentUserprofile'", AppCompatImageView.class);
    view2131361937 = view;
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
    FeedCommentAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call clears the target reference.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.feedCommentUsernameTv = null;
    target.feedCommentPostDatetimeTv = null;
    target.feedCommentTv = null;
    target.deleteIcon = null;
    target.feedCommentUserprofile = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the anonymous listeners that reference the holder.
    view2131361936.setOnClickListener(null);
    view2131361936 = null;
    view2131361883.setOnClickListener(null);
    view2131361883 = null;
    view2131361937.setOnClickListener(null);
    view2131361937 = null;
  }
}
