/*
 * Wires an ActivityFeedAdapter.ViewHolder to its inflated row. The constructor looks up each view
 * by resource id and casts it into the holder's matching field. For clickable views it also
 * installs a debouncing listener that forwards the click to the holder's onViewClicked or
 * onFileIconClick. Every view that got a listener is kept in this object so unbind can detach it
 * later. unbind runs once: it clears the holder's view fields, then removes and drops each stored
 * listener, and a second call throws.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.ResizableImageView;

public class ActivityFeedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is non-null from construction until unbind, and a null
   * value is how unbind detects that bindings were already cleared.
   */
  private ActivityFeedAdapter.ViewHolder target;

  /**
   * Each ...ClickView field holds a view that received a click listener in the constructor, so
   * unbind can set that view's listener back to null without looking it up again. There is one per
   * clickable id, including tv_comment and include_content_share_post, which have no holder field.
   */
  private View recentActivityTVClickView;

  private View ivUserprofileClickView;

  private View tvUsernameClickView;

  private View ivRecentCommentClickView;

  private View tvLikeCountClickView;

  private View tvCommentCountClickView;

  private View constraintLayoutRecentCommentClickView;

  private View tvLikeClickView;

  private View ivImagePostClickView;

  private View ivFileClickView;

  private View tvContentFileClickView;

  private View layoutFilePostClickView;

  private View layoutVedioPostClickView;

  private View tvContentTextPostClickView;

  private View tvImageCaptionClickView;

  private View tvRecentCommentClickView;

  private View share_post_userprofileClickView;

  private View share_post_usernameClickView;

  private View content_share_text_post_TVClickView;

  private View content_share_image_caption_TVClickView;

  private View content_share_image_post_IVClickView;

  private View content_share_file_caption_TVClickView;

  private View content_share_file__post_IVClickView;

  private View content_share_file_name_TVClickView;

  private View layoutProfilePostClickView;

  private View content_share_video_caption_TVClickView;

  private View tvCommentClickView;

  private View include_content_share_postClickView;

  /**
   * Must run on the UI thread because it calls setOnClickListener on views. source is the row root
   * whose subtree is searched for every id. Each lookup is required, so a layout missing any
   * listed id fails here with an error whose text names the field and method given in the
   * description argument.
   */
  @UiThread
  public ActivityFeedAdapter$ViewHolder_ViewBinding(ActivityFeedAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when tv_recent_activity is absent from source; the description string
    // only feeds that error message.
    view = Utils.findRequiredView(source, R.id.tv_recent_activity, "field 'recentActivityTV' and method 'onViewClicked'");
    // castView checks the found view against AppCompatTextView and fails with the field
    // description if the layout declares another type, so the holder field never holds a wrongly
    // typed reference.
    target.recentActivityTV = Utils.castView(view, R.id.tv_recent_activity, "field 'recentActivityTV'", AppCompatTextView.class);
    // Kept so unbind can detach this listener; the local view variable is reused for the next id.
    recentActivityTVClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on a row control does
    // not run onViewClicked twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged. All these listeners share one method, so
        // onViewClicked tells the source apart by its id.
        target.onViewClicked(p0);
      }
    });
    // The profile picture and the username below both reach the same onViewClicked branch, which
    // opens the poster's profile sheet or the inactive-user dialog.
    view = Utils.findRequiredView(source, R.id.iv_userprofile, "field 'ivUserprofile' and method 'onViewClicked'");
    target.ivUserprofile = Utils.castView(view, R.id.iv_userprofile, "field 'ivUserprofile'", AppCompatImageView.class);
    ivUserprofileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", AppCompatTextView.class);
    tvUsernameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are looked up and cast in one call and get no ...ClickView
    // field, so unbind only nulls them.
    target.tvPostDatetime = Utils.findRequiredViewAsType(source, R.id.tv_spost_datetime, "field 'tvPostDatetime'", AppCompatTextView.class);
    // The recent-comment image, the recent-comment text and their container share one
    // onViewClicked branch, so a tap anywhere in that area leads to the same detail request.
    view = Utils.findRequiredView(source, R.id.iv_recent_comment, "field 'ivRecentComment' and method 'onViewClicked'");
    target.ivRecentComment = Utils.castView(view, R.id.iv_recent_comment, "field 'ivRecentComment'", AppCompatImageView.class);
    ivRecentCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The like count and the comment count are clickable text; onViewClicked opens the liker list
    // or the comment view for them.
    view = Utils.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount' and method 'onViewClicked'");
    target.tvLikeCount = Utils.castView(view, R.id.tv_like_count, "field 'tvLikeCount'", AppCompatTextView.class);
    tvLikeCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_count, "field 'tvCommentCount' and method 'onViewClicked'");
    target.tvCommentCount = Utils.castView(view, R.id.tv_comment_count, "field 'tvCommentCount'", AppCompatTextView.class);
    tvCommentCountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.constraintLayout_recent_comment, "field 'constraintLayoutRecentComment' and method 'onViewClicked'");
    target.constraintLayoutRecentComment = Utils.castView(view, R.id.constraintLayout_recent_comment, "field 'constraintLayoutRecentComment'", LinearLayoutCompat.class);
    constraintLayoutRecentCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // viewRecentActivity and viewRecentComment are kept as plain View, so only their presence is
    // checked, not their type.
    target.viewRecentActivity = Utils.findRequiredView(source, R.id.view_recent_activity, "field 'viewRecentActivity'");
    target.viewRecentComment = Utils.findRequiredView(source, R.id.view_recent_comment, "field 'viewRecentComment'");
    // tvLike is the like toggle. Debouncing here works alongside the holder's own in-flight flag,
    // which blocks a second request while one is pending.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onViewClicked'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", AppCompatTextView.class);
    tvLikeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_image_post, "field 'ivImagePost' and method 'onViewClicked'");
    // The image post must be a ResizableImageView, so a layout that uses a plain image view here
    // fails the cast check.
    target.ivImagePost = Utils.castView(view, R.id.iv_image_post, "field 'ivImagePost'", ResizableImageView.class);
    ivImagePostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutImagePost = Utils.findRequiredViewAsType(source, R.id.layout_image_post, "field 'layoutImagePost'", LinearLayout.class);
    // The file icon and file name route to onFileIconClick rather than onViewClicked, while the
    // surrounding layoutFilePost goes to onViewClicked. Which handler runs depends on which view
    // takes the touch.
    view = Utils.findRequiredView(source, R.id.iv_file, "field 'ivFile' and method 'onFileIconClick'");
    target.ivFile = Utils.castView(view, R.id.iv_file, "field 'ivFile'", AppCompatImageView.class);
    ivFileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileIconClick(p0);
      }
    });
    // Required like ivFile, so a layout without the file name view fails here even for rows that
    // never show a file post.
    view = Utils.findRequiredView(source, R.id.tv_content_file, "field 'tvContentFile' and method 'onFileIconClick'");
    target.tvContentFile = Utils.castView(view, R.id.tv_content_file, "field 'tvContentFile'", AppCompatTextView.class);
    tvContentFileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_file_post, "field 'layoutFilePost' and method 'onViewClicked'");
    target.layoutFilePost = Utils.castView(view, R.id.layout_file_post, "field 'layoutFilePost'", LinearLayout.class);
    layoutFilePostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The video WebView is bound without a listener; taps on the video post are handled through
    // layoutVedioPost below.
    target.webviewVedio = Utils.findRequiredViewAsType(source, R.id.webview_vedio, "field 'webviewVedio'", WebView.class);
    view = Utils.findRequiredView(source, R.id.layout_vedio_post, "field 'layoutVedioPost' and method 'onViewClicked'");
    target.layoutVedioPost = Utils.castView(view, R.id.layout_vedio_post, "field 'layoutVedioPost'", LinearLayout.class);
    layoutVedioPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_text_post, "field 'tvContentTextPost' and method 'onViewClicked'");
    target.tvContentTextPost = Utils.castView(view, R.id.tv_content_text_post, "field 'tvContentTextPost'", AppCompatTextView.class);
    tvContentTextPostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_image_caption, "field 'tvImageCaption' and method 'onViewClicked'");
    target.tvImageCaption = Utils.castView(view, R.id.tv_image_caption, "field 'tvImageCaption'", AppCompatTextView.class);
    tvImageCaptionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The file and video captions are display-only, unlike the image caption just above.
    target.tvFileCaption = Utils.findRequiredViewAsType(source, R.id.tv_file_caption, "field 'tvFileCaption'", AppCompatTextView.class);
    target.tvVedioCaption = Utils.findRequiredViewAsType(source, R.id.tv_vedio_caption, "field 'tvVedioCaption'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_recent_comment, "field 'tvRecentComment' and method 'onViewClicked'");
    target.tvRecentComment = Utils.castView(view, R.id.tv_recent_comment, "field 'tvRecentComment'", AppCompatTextView.class);
    tvRecentCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The share-post container is bound only for visibility changes; its inner controls each get
    // their own listener below.
    target.layoutSharePost = Utils.findRequiredViewAsType(source, R.id.layout_share_post, "field 'layoutSharePost'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.share_post_userprofile, "field 'share_post_userprofile' and method 'onViewClicked'");
    target.share_post_userprofile = Utils.castView(view, R.id.share_post_userprofile, "field 'share_post_userprofile'", AppCompatImageView.class);
    share_post_userprofileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_post_username, "field 'share_post_username' and method 'onViewClicked'");
    target.share_post_username = Utils.castView(view, R.id.share_post_username, "field 'share_post_username'", AppCompatTextView.class);
    share_post_usernameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shared post's date line is display-only; the username and picture above it carry
    // listeners.
    target.share_post_datetime = Utils.findRequiredViewAsType(source, R.id.share_post_datetime, "field 'share_post_datetime'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.content_share_text_post_TV, "field 'content_share_text_post_TV' and method 'onViewClicked'");
    target.content_share_text_post_TV = Utils.castView(view, R.id.content_share_text_post_TV, "field 'content_share_text_post_TV'", AppCompatTextView.class);
    content_share_text_post_TVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The containers for the shared post's image, file and video parts are looked up without
    // listeners, since the adapter only shows or hides them.
    target.content_share_layout_image_post = Utils.findRequiredViewAsType(source, R.id.content_share_layout_image_post, "field 'content_share_layout_image_post'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.content_share_image_caption_TV, "field 'content_share_image_caption_TV' and method 'onViewClicked'");
    target.content_share_image_caption_TV = Utils.castView(view, R.id.content_share_image_caption_TV, "field 'content_share_image_caption_TV'", AppCompatTextView.class);
    content_share_image_caption_TVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_share_image_post_IV, "field 'content_share_image_post_IV' and method 'onViewClicked'");
    // The same ResizableImageView check as the main image, applied to the image inside a shared
    // post.
    target.content_share_image_post_IV = Utils.castView(view, R.id.content_share_image_post_IV, "field 'content_share_image_post_IV'", ResizableImageView.class);
    content_share_image_post_IVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content_share_layout_file_post = Utils.findRequiredViewAsType(source, R.id.content_share_layout_file_post, "field 'content_share_layout_file_post'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.content_share_file_caption_TV, "field 'content_share_file_caption_TV' and method 'onViewClicked'");
    target.content_share_file_caption_TV = Utils.castView(view, R.id.content_share_file_caption_TV, "field 'content_share_file_caption_TV'", AppCompatTextView.class);
    content_share_file_caption_TVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The shared-post file icon and name also go to onFileIconClick, which looks up the original
    // shared post before starting a download.
    view = Utils.findRequiredView(source, R.id.content_share_file__post_IV, "field 'content_share_file__post_IV' and method 'onFileIconClick'");
    target.content_share_file__post_IV = Utils.castView(view, R.id.content_share_file__post_IV, "field 'content_share_file__post_IV'", AppCompatImageView.class);
    content_share_file__post_IVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.content_share_file_name_TV, "field 'content_share_file_name_TV' and method 'onFileIconClick'");
    target.content_share_file_name_TV = Utils.castView(view, R.id.content_share_file_name_TV, "field 'content_share_file_name_TV'", AppCompatTextView.class);
    content_share_file_name_TVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_profile_post, "field 'layoutProfilePost' and method 'onViewClicked'");
    target.layoutProfilePost = Utils.castView(view, R.id.layout_profile_post, "field 'layoutProfilePost'", LinearLayout.class);
    layoutProfilePostClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvContentProfile shows the profile-update message; taps on that block are handled by
    // layoutProfilePost above.
    target.tvContentProfile = Utils.findRequiredViewAsType(source, R.id.tv_content_profile, "field 'tvContentProfile'", AppCompatTextView.class);
    target.content_share_layout_video_post = Utils.findRequiredViewAsType(source, R.id.content_share_layout_video_post, "field 'content_share_layout_video_post'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.content_share_video_caption_TV, "field 'content_share_video_caption_TV' and method 'onViewClicked'");
    target.content_share_video_caption_TV = Utils.castView(view, R.id.content_share_video_caption_TV, "field 'content_share_video_caption_TV'", AppCompatTextView.class);
    content_share_video_caption_TVClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.content_share_video_post_webView = Utils.findRequiredViewAsType(source, R.id.content_share_video_post_webView, "field 'content_share_video_post_webView'", WebView.class);
    // likeCommentLabel and dividerView have no listeners; the holder only toggles their
    // visibility.
    target.likeCommentLabel = Utils.findRequiredViewAsType(source, R.id.like_comment_label, "field 'likeCommentLabel'", LinearLayoutCompat.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider_view, "field 'dividerView'");
    // tv_comment is found only to attach a click listener. The holder has no field for it, so the
    // description names only the method, and unbind touches only the stored click view.
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onViewClicked'");
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The included share-post block is handled like tv_comment: it gets a listener but no holder
    // field.
    view = Utils.findRequiredView(source, R.id.include_content_share_post, "method 'onViewClicked'");
    include_content_share_postClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * CallSuper requires subclasses that override unbind to call this implementation. Calling it
   * twice on the same binding throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any other work. A repeated
    // call then sees null and throws instead of clearing a second time.
    ActivityFeedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each holder field releases the row views; holder code that touches these fields
    // afterwards gets null.
    target.recentActivityTV = null;
    target.ivUserprofile = null;
    target.tvUsername = null;
    target.tvPostDatetime = null;
    target.ivRecentComment = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;
    target.constraintLayoutRecentComment = null;
    target.viewRecentActivity = null;
    target.viewRecentComment = null;
    target.tvLike = null;
    target.ivImagePost = null;
    target.layoutImagePost = null;
    target.ivFile = null;
    target.tvContentFile = null;
    target.layoutFilePost = null;
    target.webviewVedio = null;
    target.layoutVedioPost = null;
    target.tvContentTextPost = null;
    target.tvImageCaption = null;
    target.tvFileCaption = null;
    target.tvVedioCaption = null;
    target.tvRecentComment = null;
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
    target.layoutProfilePost = null;
    target.tvContentProfile = null;
    target.content_share_layout_video_post = null;
    target.content_share_video_caption_TV = null;
    target.content_share_video_post_webView = null;
    target.likeCommentLabel = null;
    target.dividerView = null;

    // Each stored view has its listener removed before its reference is dropped, so the anonymous
    // listeners, which capture the holder, no longer stay attached to the views.
    recentActivityTVClickView.setOnClickListener(null);
    recentActivityTVClickView = null;
    ivUserprofileClickView.setOnClickListener(null);
    ivUserprofileClickView = null;
    tvUsernameClickView.setOnClickListener(null);
    tvUsernameClickView = null;
    ivRecentCommentClickView.setOnClickListener(null);
    ivRecentCommentClickView = null;
    tvLikeCountClickView.setOnClickListener(null);
    tvLikeCountClickView = null;
    tvCommentCountClickView.setOnClickListener(null);
    tvCommentCountClickView = null;
    constraintLayoutRecentCommentClickView.setOnClickListener(null);
    constraintLayoutRecentCommentClickView = null;
    tvLikeClickView.setOnClickListener(null);
    tvLikeClickView = null;
    ivImagePostClickView.setOnClickListener(null);
    ivImagePostClickView = null;
    ivFileClickView.setOnClickListener(null);
    ivFileClickView = null;
    tvContentFileClickView.setOnClickListener(null);
    tvContentFileClickView = null;
    layoutFilePostClickView.setOnClickListener(null);
    layoutFilePostClickView = null;
    layoutVedioPostClickView.setOnClickListener(null);
    layoutVedioPostClickView = null;
    tvContentTextPostClickView.setOnClickListener(null);
    tvContentTextPostClickView = null;
    tvImageCaptionClickView.setOnClickListener(null);
    tvImageCaptionClickView = null;
    tvRecentCommentClickView.setOnClickListener(null);
    tvRecentCommentClickView = null;
    share_post_userprofileClickView.setOnClickListener(null);
    share_post_userprofileClickView = null;
    share_post_usernameClickView.setOnClickListener(null);
    share_post_usernameClickView = null;
    content_share_text_post_TVClickView.setOnClickListener(null);
    content_share_text_post_TVClickView = null;
    content_share_image_caption_TVClickView.setOnClickListener(null);
    content_share_image_caption_TVClickView = null;
    content_share_image_post_IVClickView.setOnClickListener(null);
    content_share_image_post_IVClickView = null;
    content_share_file_caption_TVClickView.setOnClickListener(null);
    content_share_file_caption_TVClickView = null;
    content_share_file__post_IVClickView.setOnClickListener(null);
    content_share_file__post_IVClickView = null;
    content_share_file_name_TVClickView.setOnClickListener(null);
    content_share_file_name_TVClickView = null;
    layoutProfilePostClickView.setOnClickListener(null);
    layoutProfilePostClickView = null;
    content_share_video_caption_TVClickView.setOnClickListener(null);
    content_share_video_caption_TVClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    include_content_share_postClickView.setOnClickListener(null);
    include_content_share_postClickView = null;
  }
}
