/*
 * Binds the news row holder's ten view fields to their views in an inflated card, and routes taps
 * on five of them (image, title, summary, profile picture, user name) to the holder's single
 * onViewClicked handler. The constructor looks up each view by id and casts it to the field's
 * type. It also keeps each clickable view in a field of its own, so unbind can later detach that
 * view's listener. unbind may run only once: it clears the holder reference first, so a second
 * call finds it null and throws.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.NewsRoundedImageView;

public class NewsVerticalAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; the constructor sets it and unbind nulls it, and null marks the
   * bindings as already cleared.
   */
  private NewsVerticalAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove this view's click listener; the four similar fields below do
   * the same for the other tappable views.
   */
  private View view2131362246;

  private View view2131362021;

  private View view2131362234;

  private View view2131362233;

  private View view2131362015;

  /**
   * Expects source to be the row view, on the UI thread; a missing id or a view of another type
   * makes the Utils lookup throw with the field named in the message.
   */
  @UiThread
  public NewsVerticalAdapter$ViewHolder_ViewBinding(final NewsVerticalAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // The "new" tag takes no click, so lookup and cast happen in one step with no listener
    // attached.
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_news_image, "field 'newsImage' and method 'onViewClicked'");
    target.newsImage = Utils.castView(view, R.id.iv_news_image, "field 'newsImage'", NewsRoundedImageView.class);
    view2131362015 = view;
    // Each listener ignores further clicks until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on so the holder can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_title, "field 'newsTitle' and method 'onViewClicked'");
    target.newsTitle = Utils.castView(view, R.id.tv_news_title, "field 'newsTitle'", AppCompatTextView.class);
    view2131362234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_summary, "field 'newsSummary' and method 'onViewClicked'");
    target.newsSummary = Utils.castView(view, R.id.tv_news_summary, "field 'newsSummary'", AppCompatTextView.class);
    view2131362233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_profile, "field 'ivUserProfile' and method 'onViewClicked'");
    target.ivUserProfile = Utils.castView(view, R.id.iv_user_profile, "field 'ivUserProfile'", AppCompatImageView.class);
    view2131362021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_username, "field 'tvUserName'", AppCompatTextView.class);
    view2131362246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views only display data and get no listener.
    target.tvNewsDisplayDateTime = Utils.findRequiredViewAsType(source, R.id.tv_friendly_date, "field 'tvNewsDisplayDateTime'", AppCompatTextView.class);
    target.tvSubsite = Utils.findRequiredViewAsType(source, R.id.tv_subsite, "field 'tvSubsite'", AppCompatTextView.class);
    target.progressbarNewsImage = Utils.findRequiredViewAsType(source, R.id.progressbar_news_image, "field 'progressbarNewsImage'", ProgressBar.class);
    target.rlImageThumbnail = Utils.findRequiredViewAsType(source, R.id.rl_image_thumbnail, "field 'rlImageThumbnail'", RelativeLayout.class);
  }

  /**
   * Reverses the constructor: the holder fields are nulled so the holder stops referencing the
   * views, and each stored clickable view drops its listener, which referenced the holder.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsVerticalAdapter.ViewHolder target = this.target;
    // A second unbind ends here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNew = null;
    target.newsImage = null;
    target.newsTitle = null;
    target.newsSummary = null;
    target.ivUserProfile = null;
    target.tvUserName = null;
    target.tvNewsDisplayDateTime = null;
    target.tvSubsite = null;
    target.progressbarNewsImage = null;
    target.rlImageThumbnail = null;

    // Listeners are removed before each reference is dropped, since a nulled field could no longer
    // reach its view to detach it.
    view2131362015.setOnClickListener(null);
    view2131362015 = null;
    view2131362234.setOnClickListener(null);
    view2131362234 = null;
    view2131362233.setOnClickListener(null);
    view2131362233 = null;
    view2131362021.setOnClickListener(null);
    view2131362021 = null;
    view2131362246.setOnClickListener(null);
    view2131362246 = null;
  }
}
