/*
 * Binds a NewsCarouselAdapter.ViewHolder's view fields from an inflated card view and sends clicks
 * on four of those views to the holder's onViewClicked. The constructor finds each view in source
 * by id, casts it to the field's type and stores it on target. The four clickable views are also
 * kept in this object's own fields so that unbind can detach their listeners. unbind clears every
 * binding and may run only once after construction, because a second call throws.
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

public class NewsCarouselAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled in; set to null by unbind, which is how a repeated unbind is detected.
   */
  private NewsCarouselAdapter.ViewHolder target;

  /**
   * The clickable views are held here only so that unbind can remove their click listeners; each
   * is assigned in the constructor.
   */
  private View view2131362021;

  private View view2131362234;

  private View view2131362246;

  private View view2131362015;

  @UiThread
  public NewsCarouselAdapter$ViewHolder_ViewBinding(final NewsCarouselAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id; the description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_news_image, "field 'newsImage' and method 'onViewClicked'");
    target.newsImage = Utils.castView(view, R.id.iv_news_image, "field 'newsImage'", NewsRoundedImageView.class);
    view2131362015 = view;
    // The debouncing listener drops a click that comes right after another one, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_news_title, "field 'newsTitle' and method 'onViewClicked'");
    target.newsTitle = Utils.castView(view, R.id.tv_news_title, "field 'newsTitle'", AppCompatTextView.class);
    view2131362234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_profile, "field 'ivUserProfile' and method 'onViewClicked'");
    target.ivUserProfile = Utils.castView(view, R.id.iv_user_profile, "field 'ivUserProfile'", AppCompatImageView.class);
    view2131362021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUserName' and method 'onViewClicked'");
    target.tvUserName = Utils.castView(view, R.id.tv_username, "field 'tvUserName'", AppCompatTextView.class);
    view2131362246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These three views get no click listener, so unbind only has to null their fields.
    target.tvFriendlyDate = Utils.findRequiredViewAsType(source, R.id.tv_friendly_date, "field 'tvFriendlyDate'", AppCompatTextView.class);
    target.progressbarNewImage = Utils.findRequiredViewAsType(source, R.id.progressbar_news_image, "field 'progressbarNewImage'", ProgressBar.class);
    target.rlImageThumbnail = Utils.findRequiredViewAsType(source, R.id.rl_image_thumbnail, "field 'rlImageThumbnail'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsCarouselAdapter.ViewHolder target = this.target;
    // Reading and clearing this.target first makes a second unbind fail here instead of touching
    // the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newsImage = null;
    target.newsTitle = null;
    target.ivUserProfile = null;
    target.tvUserName = null;
    target.tvFriendlyDate = null;
    target.progressbarNewImage = null;
    target.rlImageThumbnail = null;

    // Listeners are detached as well as nulled, since each anonymous listener captured target and
    // would keep calling into it.
    view2131362015.setOnClickListener(null);
    view2131362015 = null;
    view2131362234.setOnClickListener(null);
    view2131362234 = null;
    view2131362021.setOnClickListener(null);
    view2131362021 = null;
    view2131362246.setOnClickListener(null);
    view2131362246 = null;
  }
}
