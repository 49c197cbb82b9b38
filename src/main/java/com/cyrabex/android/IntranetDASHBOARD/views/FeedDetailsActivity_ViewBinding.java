/*
 * Wires a FeedDetailsActivity to its layout. The constructor looks up each required view by
 * resource id, stores it in the matching activity field, and attaches click listeners that forward
 * taps to the activity's handler methods. Views that carry a listener are also kept in this
 * object's own fields, because unbind needs them later to detach those listeners. Binding runs on
 * the UI thread after the activity's layout is in place. Unbind reverses it once: it nulls every
 * activity field, clears the listeners and drops its own references, so a second call fails.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.ResizableImageView;

public class FeedDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in and whose handlers receive clicks. Unbind sets it to
   * null, and that null is how a repeated unbind is detected.
   */
  private FeedDetailsActivity target;

  /**
   * Each of these View fields holds a view that got a click listener. It is kept only so unbind
   * can remove that listener, and it is never read anywhere else.
   */
  private View contentDetailsUserprofileView;

  private View contentDetailsUsernameView;

  private View ivImagePostView;

  private View ivFileView;

  private View tvContentFileView;

  private View contentDetailsLikeCountView;

  private View contentDetailsLikeView;

  private View feedDetailsAddCommentETView;

  private View addCommentFabView;

  private View sharePostUserprofileView;

  private View sharePostUsernameView;

  private View contentShareImagePostIVView;

  private View contentShareFilePostIVView;

  private View contentShareFileNameTVView;

  private View tvRetryView;

  /**
   * The comment button is bound for its click only. The activity has no field for it, so this
   * reference is the only handle unbind has on it.
   */
  private View contentDetailsCommentView;

  /**
   * Binds against the activity's whole window by using its decor view as the search root. The
   * content layout must already be set, or the first required lookup throws.
   */
  @UiThread
  public FeedDetailsActivity_ViewBinding(FeedDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds using an explicit root view, so the lookups can run against any hierarchy that contains
   * all the ids below. Each lookup is required: in ButterKnife's Utils a missing id or a view of
   * the wrong class throws at once, and the quoted text names the field or method in that error.
   * Lookups run top to bottom with no rollback, so if one throws, the fields assigned before it
   * stay set on the activity.
   */
  @UiThread
  public FeedDetailsActivity_ViewBinding(final FeedDetailsActivity target, View source) {
    this.target = target;

    // A scratch variable reused for every view that needs both a field and a listener. It is
    // reassigned before each use.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.feed_details_toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.feed_details_swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.commentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.feed_details_comment_RV, "field 'commentsRecyclerView'", RecyclerView.class);
    // For clickable views the raw view is found first and then cast into the typed activity field.
    // The same object then serves as the field value, the listener host and the reference kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.content_details_userprofile, "field 'contentDetailsUserprofile' and method 'onViewClicked'");
    target.contentDetailsUserprofile = Utils.castView(view, R.id.content_details_userprofile, "field 'contentDetailsUserprofile'", AppCompatImageView.class);
    contentDetailsUserprofileView = view;
    // The listener is an anonymous class that captures target, so it keeps the activity reachable
    // for as long as the view holds it, which is why unbind removes it. DebouncingOnClickListener
    // ignores a repeat click that arrives before it has re-enabled itself, so a fast double tap
    // reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The username and the profile picture both call onViewClicked with the tapped view. The
    // handler can only tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.content_details_username, "field 'contentDetailsUsername' and method 'onViewClicked'");
    target.contentDetailsUsername = Utils.castView(view, R.id.content_details_username, "field 'contentDetailsUsername'", AppCompatTextView.class);
    contentDetailsUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only display content are found and typed in one step with findRequiredViewAsType.
    // They get no listener and no entry among this class's own fields.
    target.contentDetailsPostDatetime = Utils.findRequiredViewAsType(source, R.id.content_details_post_datetime, "field 'contentDetailsPostDatetime'", AppCompatTextView.class);
    target.tvContentTextPost = Utils.findRequiredViewAsType(source, R.id.tv_content_text_post, "field 'tvContentTextPost'", AppCompatTextView.class);
    target.tvImageCaption = Utils.findRequiredViewAsType(source, R.id.tv_image_caption, "field 'tvImageCaption'", AppCompatTextView.class);
    // The cast requires a ResizableImageView, so a plain image view with this id in the layout
    // would fail the cast when binding.
    view = Utils.findRequiredView(source, R.id.iv_image_post, "field 'ivImagePost' and method 'onViewClicked'");
    target.ivImagePost = Utils.castView(view, R.id.iv_image_post, "field 'ivImagePost'", ResizableImageView.class);
    ivImagePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutImagePost = Utils.findRequiredViewAsType(source, R.id.layout_image_post, "field 'layoutImagePost'", LinearLayout.class);
    target.tvFileCaption = Utils.findRequiredViewAsType(source, R.id.tv_file_caption, "field 'tvFileCaption'", AppCompatTextView.class);
    // The file icon and the file name text both call onFileIconClick with the tapped view, so
    // tapping either one reaches the same handler.
    view = Utils.findRequiredView(source, R.id.iv_file, "field 'ivFile' and method 'onFileIconClick'");
    target.ivFile = Utils.castView(view, R.id.iv_file, "field 'ivFile'", AppCompatImageView.class);
    ivFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFileIconClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_file, "field 'tvContentFile' and method 'onFileIconClick'");
    target.tvContentFile = Utils.castView(view, R.id.tv_content_file, "field 'tvContentFile'", AppCompatTextView.class);
    tvContentFileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFileIconClick(v);
      }
    });
    target.layoutFilePost = Utils.findRequiredViewAsType(source, R.id.layout_file_post, "field 'layoutFilePost'", LinearLayout.class);
    target.tvVideoCaption = Utils.findRequiredViewAsType(source, R.id.tv_video_caption, "field 'tvVideoCaption'", AppCompatTextView.class);
    // The video WebView is bound as a plain field with no click listener, like its caption and
    // container around it.
    target.webviewVideo = Utils.findRequiredViewAsType(source, R.id.webview_video, "field 'webviewVideo'", WebView.class);
    target.layoutVideoPost = Utils.findRequiredViewAsType(source, R.id.layout_video_post, "field 'layoutVideoPost'", LinearLayout.class);
    // Tapping the like count calls onLikeClick, which takes no view argument.
    view = Utils.findRequiredView(source, R.id.content_details_like_count, "field 'contentDetailsLikeCount' and method 'onLikeClick'");
    target.contentDetailsLikeCount = Utils.castView(view, R.id.content_details_like_count, "field 'contentDetailsLikeCount'", AppCompatTextView.class);
    contentDetailsLikeCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLikeClick();
      }
    });
    target.contentDetailsCommentCount = Utils.findRequiredViewAsType(source, R.id.content_details_comment_count, "field 'contentDetailsCommentCount'", AppCompatTextView.class);
    // Unlike the other onViewClicked bindings, this one calls the overload with no arguments, so
    // the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.content_details_like, "field 'contentDetailsLike' and method 'onViewClicked'");
    target.contentDetailsLike = Utils.castView(view, R.id.content_details_like, "field 'contentDetailsLike'", AppCompatTextView.class);
    contentDetailsLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.feedDetailsProgress = Utils.findRequiredViewAsType(source, R.id.feed_details_progress, "field 'feedDetailsProgress'", ProgressBar.class);
    target.feedDetailsErrorTV = Utils.findRequiredViewAsType(source, R.id.feed_details_error_TV, "field 'feedDetailsErrorTV'", AppCompatTextView.class);
    target.feedDetailsContentLL = Utils.findRequiredViewAsType(source, R.id.feed_details_content_LL, "field 'feedDetailsContentLL'", LinearLayoutCompat.class);
    // The comment input gets a click listener as well as a field. Its handler receives the view,
    // like the other callers of onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.feed_details_add_comment_ET, "field 'feedDetailsAddCommentET' and method 'onViewClicked'");
    target.feedDetailsAddCommentET = Utils.castView(view, R.id.feed_details_add_comment_ET, "field 'feedDetailsAddCommentET'", AppCompatEditText.class);
    feedDetailsAddCommentETView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.feedDetailsAddCommentLL = Utils.findRequiredViewAsType(source, R.id.feed_details_add_comment_LL, "field 'feedDetailsAddCommentLL'", LinearLayoutCompat.class);
    // The floating button calls onFabClick without passing the view, so that handler cannot tell
    // which view fired it.
    view = Utils.findRequiredView(source, R.id.feed_details_add_comment_FAB, "field 'addCommentFab' and method 'onFabClick'");
    target.addCommentFab = Utils.castView(view, R.id.feed_details_add_comment_FAB, "field 'addCommentFab'", FloatingActionButton.class);
    addCommentFabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFabClick();
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.feed_details_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    target.layoutSharePost = Utils.findRequiredViewAsType(source, R.id.layout_share_post, "field 'layoutSharePost'", LinearLayoutCompat.class);
    // The share_post and content_share views repeat the main post's pattern. The author picture,
    // the name and the image go to onViewClicked with the view, and the file icon and file name go
    // to onFileIconClick.
    view = Utils.findRequiredView(source, R.id.share_post_userprofile, "field 'share_post_userprofile' and method 'onViewClicked'");
    target.share_post_userprofile = Utils.castView(view, R.id.share_post_userprofile, "field 'share_post_userprofile'", AppCompatImageView.class);
    sharePostUserprofileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_post_username, "field 'share_post_username' and method 'onViewClicked'");
    target.share_post_username = Utils.castView(view, R.id.share_post_username, "field 'share_post_username'", AppCompatTextView.class);
    sharePostUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.share_post_datetime = Utils.findRequiredViewAsType(source, R.id.share_post_datetime, "field 'share_post_datetime'", AppCompatTextView.class);
    target.content_share_text_post_TV = Utils.findRequiredViewAsType(source, R.id.content_share_text_post_TV, "field 'content_share_text_post_TV'", AppCompatTextView.class);
    target.content_share_layout_image_post = Utils.findRequiredViewAsType(source, R.id.content_share_layout_image_post, "field 'content_share_layout_image_post'", LinearLayout.class);
    target.content_share_image_caption_TV = Utils.findRequiredViewAsType(source, R.id.content_share_image_caption_TV, "field 'content_share_image_caption_TV'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.content_share_image_post_IV, "field 'content_share_image_post_IV' and method 'onViewClicked'");
    target.content_share_image_post_IV = Utils.castView(view, R.id.content_share_image_post_IV, "field 'content_share_image_post_IV'", ResizableImageView.class);
    contentShareImagePostIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.content_share_layout_file_post = Utils.findRequiredViewAsType(source, R.id.content_share_layout_file_post, "field 'content_share_layout_file_post'", LinearLayout.class);
    target.content_share_file_caption_TV = Utils.findRequiredViewAsType(source, R.id.content_share_file_caption_TV, "field 'content_share_file_caption_TV'", AppCompatTextView.class);
    // The resource id and the field name both use a double underscore. The layout id must match it
    // exactly, or the lookup fails.
    view = Utils.findRequiredView(source, R.id.content_share_file__post_IV, "field 'content_share_file__post_IV' and method 'onFileIconClick'");
    target.content_share_file__post_IV = Utils.castView(view, R.id.content_share_file__post_IV, "field 'content_share_file__post_IV'", AppCompatImageView.class);
    contentShareFilePostIVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFileIconClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_share_file_name_TV, "field 'content_share_file_name_TV' and method 'onFileIconClick'");
    target.content_share_file_name_TV = Utils.castView(view, R.id.content_share_file_name_TV, "field 'content_share_file_name_TV'", AppCompatTextView.class);
    contentShareFileNameTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFileIconClick(v);
      }
    });
    target.content_share_layout_video_post = Utils.findRequiredViewAsType(source, R.id.content_share_layout_video_post, "field 'content_share_layout_video_post'", LinearLayout.class);
    target.content_share_video_caption_TV = Utils.findRequiredViewAsType(source, R.id.content_share_video_caption_TV, "field 'content_share_video_caption_TV'", AppCompatTextView.class);
    target.content_share_video_post_webView = Utils.findRequiredViewAsType(source, R.id.content_share_video_post_webView, "field 'content_share_video_post_webView'", WebView.class);
    target.layoutProfilePost = Utils.findRequiredViewAsType(source, R.id.layout_profile_post, "field 'layoutProfilePost'", LinearLayout.class);
    target.tvContentProfile = Utils.findRequiredViewAsType(source, R.id.tv_content_profile, "field 'tvContentProfile'", AppCompatTextView.class);
    target.ivLoggedInUserProfile = Utils.findRequiredViewAsType(source, R.id.iv_logged_in_user_profile, "field 'ivLoggedInUserProfile'", AppCompatImageView.class);
    target.likeCommentLabel = Utils.findRequiredViewAsType(source, R.id.like_comment_label, "field 'likeCommentLabel'", LinearLayoutCompat.class);
    // dividerView is looked up without a type, so any View with this id satisfies it and no cast
    // is made.
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    target.backToTop = Utils.findRequiredViewAsType(source, R.id.back_to_top_details, "field 'backToTop'", LinearLayout.class);
    target.rootNoInternet = Utils.findRequiredViewAsType(source, R.id.root_no_internet, "field 'rootNoInternet'", RelativeLayout.class);
    // The retry text shares onViewClicked(View) with the profile, name, image and comment-field
    // taps, so that handler receives this view among theirs.
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'tvRetry' and method 'onViewClicked'");
    target.tvRetry = Utils.castView(view, R.id.tv_retry, "field 'tvRetry'", AppCompatTextView.class);
    tvRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound only for its click, so its description names just the method. It is never
    // cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.content_details_comment, "method 'onCommentBtnClick'");
    contentDetailsCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCommentBtnClick();
      }
    });
  }

  /**
   * Releases the binding. It reads and clears target first, so a second call hits the check and
   * throws instead of clearing twice. Subclasses that override it must call this version, as the
   * annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the activity available for the field clearing below after this.target
    // has been nulled.
    FeedDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is nulled here, including the non-clickable
    // ones, so the activity no longer refers to any bound view after unbind.
    target.toolbar = null;
    target.swipeRefreshLayout = null;
    target.commentsRecyclerView = null;
    target.contentDetailsUserprofile = null;
    target.contentDetailsUsername = null;
    target.contentDetailsPostDatetime = null;
    target.tvContentTextPost = null;
    target.tvImageCaption = null;
    target.ivImagePost = null;
    target.layoutImagePost = null;
    target.tvFileCaption = null;
    target.ivFile = null;
    target.tvContentFile = null;
    target.layoutFilePost = null;
    target.tvVideoCaption = null;
    target.webviewVideo = null;
    target.layoutVideoPost = null;
    target.contentDetailsLikeCount = null;
    target.contentDetailsCommentCount = null;
    target.contentDetailsLike = null;
    target.feedDetailsProgress = null;
    target.feedDetailsErrorTV = null;
    target.feedDetailsContentLL = null;
    target.feedDetailsAddCommentET = null;
    target.feedDetailsAddCommentLL = null;
    target.addCommentFab = null;
    target.nestedScrollView = null;
    target.layoutSharePost = null;
    target.share_post_userprofile = null;
    target.share_post_username = null;
    target.share_post_datetime = null;
    target.content_share_text_post_TV = null;
    target.content_share_layout_image_post = null;
    target.content_share_image_caption_TV = null;
    target.content_share_image_post_IV = null;
    target.content_share_layout_file_post = null;
    target.content_share_file_caption_TV = null;
    target.content_share_file__post_IV = null;
    target.content_share_file_name_TV = null;
    target.content_share_layout_video_post = null;
    target.content_share_video_caption_TV = null;
    target.content_share_video_post_webView = null;
    target.layoutProfilePost = null;
    target.tvContentProfile = null;
    target.ivLoggedInUserProfile = null;
    target.likeCommentLabel = null;
    target.dividerView = null;
    target.backToTop = null;
    target.rootNoInternet = null;
    target.tvRetry = null;

    // Removing each listener breaks the view-to-activity link held by its anonymous listener, and
    // then the stored reference is dropped. These fields are set only in the constructor, so they
    // are non-null on the first unbind.
    contentDetailsUserprofileView.setOnClickListener(null);
    contentDetailsUserprofileView = null;
    contentDetailsUsernameView.setOnClickListener(null);
    contentDetailsUsernameView = null;
    ivImagePostView.setOnClickListener(null);
    ivImagePostView = null;
    ivFileView.setOnClickListener(null);
    ivFileView = null;
    tvContentFileView.setOnClickListener(null);
    tvContentFileView = null;
    contentDetailsLikeCountView.setOnClickListener(null);
    contentDetailsLikeCountView = null;
    contentDetailsLikeView.setOnClickListener(null);
    contentDetailsLikeView = null;
    feedDetailsAddCommentETView.setOnClickListener(null);
    feedDetailsAddCommentETView = null;
    addCommentFabView.setOnClickListener(null);
    addCommentFabView = null;
    sharePostUserprofileView.setOnClickListener(null);
    sharePostUserprofileView = null;
    sharePostUsernameView.setOnClickListener(null);
    sharePostUsernameView = null;
    contentShareImagePostIVView.setOnClickListener(null);
    contentShareImagePostIVView = null;
    contentShareFilePostIVView.setOnClickListener(null);
    contentShareFilePostIVView = null;
    contentShareFileNameTVView.setOnClickListener(null);
    contentShareFileNameTVView = null;
    tvRetryView.setOnClickListener(null);
    tvRetryView = null;
    // The comment button has no activity field, so detaching its listener here is the only cleanup
    // it gets.
    contentDetailsCommentView.setOnClickListener(null);
    contentDetailsCommentView = null;
  }
}
