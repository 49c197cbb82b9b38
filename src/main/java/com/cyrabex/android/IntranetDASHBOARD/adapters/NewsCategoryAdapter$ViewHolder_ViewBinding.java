/*
 * Connects a news card row to its ViewHolder. The constructor finds nine views inside the row
 * view, casts each to the type of its field and stores it on the holder. Five of those views (news
 * image, title, summary, username and profile image) also get a click listener that passes the
 * tapped view to the holder's onViewClicked. Those five views are kept here so that unbind can
 * take their listeners off again. unbind must come after the constructor and may run only once; it
 * clears every field the constructor set and detaches the listeners.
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

public class NewsCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private NewsCategoryAdapter.ViewHolder target;

  /**
   * Kept only so that unbind can remove the click listener from this view; the four view fields
   * below serve the same purpose.
   */
  private View view2131362015;

  private View view2131362234;

  private View view2131362233;

  private View view2131362021;

  private View view2131362246;

  @UiThread
  public NewsCategoryAdapter$ViewHolder_ViewBinding(final NewsCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.rlImageThumbnail = Utils.findRequiredViewAsType(source, R.id.rl_image_thumbnail, "field 'rlImageThumbnail'", RelativeLayout.class);
    target.progressBarNewsImage = Utils.findRequiredViewAsType(source, R.id.progressbar_news_image, "field 'progressBarNewsImage'", ProgressBar.class);
    // The lookup and the cast are separate steps here because the same view is needed both for the
    // field and for the listener. A missing view fails with an exception whose message carries the
    // description string.
    view = Utils.findRequiredView(source, R.id.iv_news_image, "field 'newsImage' and method 'onViewClicked'");
    target.newsImage = Utils.castView(view, R.id.iv_news_image, "field 'newsImage'", NewsRoundedImageView.class);
    view2131362015 = view;
    // The debouncing listener collapses rapid repeated taps. Because it passes the clicked view
    // on, onViewClicked can switch on its id, so all five listeners share one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle' and method 'onViewClicked'");
    target.tvNewsTitle = Utils.castView(view, R.id.tv_news_title, "field 'tvNewsTitle'", AppCompatTextView.class);
    view2131362234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_summary, "field 'tvNewsSummary' and method 'onViewClicked'");
    target.tvNewsSummary = Utils.castView(view, R.id.tv_news_summary, "field 'tvNewsSummary'", AppCompatTextView.class);
    view2131362233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The new badge, the date, the thumbnail container and the progress bar take no clicks, so
    // each is found and cast in one step.
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", AppCompatTextView.class);
    view2131362246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvFriendlyDate = Utils.findRequiredViewAsType(source, R.id.tv_friendly_date, "field 'tvFriendlyDate'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user_profile, "field 'ivUserProfile' and method 'onViewClicked'");
    target.ivUserProfile = Utils.castView(view, R.id.iv_user_profile, "field 'ivUserProfile'", AppCompatImageView.class);
    view2131362021 = view;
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
    NewsCategoryAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws, instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlImageThumbnail = null;
    target.progressBarNewsImage = null;
    target.newsImage = null;
    target.tvNewsTitle = null;
    target.tvNewsSummary = null;
    target.tvNew = null;
    target.tvUsername = null;
    target.tvFriendlyDate = null;
    target.ivUserProfile = null;

    // The anonymous listeners hold the holder, so removing them is what stops the row views from
    // keeping it reachable.
    view2131362015.setOnClickListener(null);
    view2131362015 = null;
    view2131362234.setOnClickListener(null);
    view2131362234 = null;
    view2131362233.setOnClickListener(null);
    view2131362233 = null;
    view2131362246.setOnClickListener(null);
    view2131362246 = null;
    view2131362021.setOnClickListener(null);
    view2131362021 = null;
  }
}
