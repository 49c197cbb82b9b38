/*
 * Binds the views of the news article screen to fields of a NewsArticleDetailsActivity and sends
 * clicks on the news image, the profile picture, the username and the retry text to its
 * onViewClicked. The constructor looks up each view by id under the given root and sets the
 * activity's fields in turn. It also keeps the four clickable views in its own fields, so that
 * unbind can still remove their listeners after the activity's fields are nulled. unbind may run
 * once per binding: it clears the target first, then every field it set, then the listeners.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.ResizableImageView;

public class NewsArticleDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null here marks the bindings as cleared and makes a second
   * unbind throw.
   */
  private NewsArticleDetailsActivity target;

  /**
   * This and the next three fields hold the same views as the activity's clickable fields, so
   * their listeners can be detached after those fields are set to null.
   */
  private View newsImageView;

  private View userProfileView;

  private View usernameView;

  private View retryView;

  @UiThread
  public NewsArticleDetailsActivity_ViewBinding(NewsArticleDetailsActivity target) {
    // Searches the whole window through its decor view, so setContentView must already have run or
    // the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsArticleDetailsActivity_ViewBinding(final NewsArticleDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.news_article_toolbar, "field 'toolbar'", Toolbar.class);
    target.newsArticleProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_news_article, "field 'newsArticleProgressBar'", ProgressBar.class);
    target.refreshArticles = Utils.findRequiredViewAsType(source, R.id.refresh_articles, "field 'refreshArticles'", SwipeRefreshLayout.class);
    target.viewVertical = Utils.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    target.webviewNewsBody = Utils.findRequiredViewAsType(source, R.id.wv_news_body, "field 'webviewNewsBody'", WebView.class);
    target.tvNewsArticleSummary = Utils.findRequiredViewAsType(source, R.id.tv_news_article_summary, "field 'tvNewsArticleSummary'", AppCompatTextView.class);
    target.tvNewsArticleTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_article_title, "field 'tvNewsArticleTitle'", AppCompatTextView.class);
    target.tvNewsArticleCategory = Utils.findRequiredViewAsType(source, R.id.tv_news_article_category, "field 'tvNewsArticleCategory'", AppCompatTextView.class);
    // The description names both the field and the method, so a missing view reports both uses in
    // its error.
    view = Utils.findRequiredView(source, R.id.iv_news_image, "field 'ivNewsImage' and method 'onViewClicked'");
    target.ivNewsImage = Utils.castView(view, R.id.iv_news_image, "field 'ivNewsImage'", ResizableImageView.class);
    newsImageView = view;
    // All four clickable views share the activity's single onViewClicked, which must tell them
    // apart by the id of the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_profile, "field 'ivUserProfile' and method 'onViewClicked'");
    target.ivUserProfile = Utils.castView(view, R.id.iv_user_profile, "field 'ivUserProfile'", AppCompatImageView.class);
    userProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", AppCompatTextView.class);
    usernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFriendlyDate = Utils.findRequiredViewAsType(source, R.id.tv_friendly_date, "field 'tvFriendlyDate'", AppCompatTextView.class);
    target.rootNewsArticle = Utils.findRequiredViewAsType(source, R.id.root_news_article, "field 'rootNewsArticle'", LinearLayout.class);
    target.rootNoInternet = Utils.findRequiredViewAsType(source, R.id.root_no_internet, "field 'rootNoInternet'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", AppCompatTextView.class);
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNewsArticleError = Utils.findRequiredViewAsType(source, R.id.tv_news_article_error, "field 'tvNewsArticleError'", AppCompatTextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsArticleDetailsActivity target = this.target;
    // A second unbind on the same binding ends here with an exception instead of touching the
    // activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.newsArticleProgressBar = null;
    target.refreshArticles = null;
    target.viewVertical = null;
    target.webviewNewsBody = null;
    target.tvNewsArticleSummary = null;
    target.tvNewsArticleTitle = null;
    target.tvNewsArticleCategory = null;
    target.ivNewsImage = null;
    target.ivUserProfile = null;
    target.tvUsername = null;
    target.tvFriendlyDate = null;
    target.rootNewsArticle = null;
    target.rootNoInternet = null;
    target.tvRetry = null;
    target.tvNewsArticleError = null;
    target.scrollView = null;

    // Removing the listeners drops the anonymous listeners, which capture the activity as final
    // target, so the views no longer reach it.
    newsImageView.setOnClickListener(null);
    newsImageView = null;
    userProfileView.setOnClickListener(null);
    userProfileView = null;
    usernameView.setOnClickListener(null);
    usernameView = null;
    retryView.setOnClickListener(null);
    retryView = null;
  }
}
