/*
 * Feeds a RecyclerView with activity feed posts held in RealmList objects, plus one trailing
 * footer row that shows either a loading spinner or an end-of-list text. Each item holder renders
 * a post by its type (text, image, file, video, share or profile update), shows like and
 * recent-comment summaries, and turns mention indices and links in text into clickable spans. A
 * Share post is rendered by finding the original post, by id, in a second list supplied through
 * setSharePostsRealmList. Taps become IActivityFeedCallback calls or, for likes, like and unlike
 * requests whose results are written back through a shared default Realm instance.
 */
package com.cyrabex.android.IntranetDASHBOARD.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.File;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.AddPostApiWrapper;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.UnlikePostApiWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.PinnedChannelFeedActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.UserProfileActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AccessDeniedDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.CustomWebViewClient;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.GlideImageModule;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.ImageFullPopupWindow;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.ResizableImageView;

import io.realm.Realm;
import io.realm.RealmList;


import okhttp3.ResponseBody;

public class ActivityFeedAdapter extends RecyclerView.Adapter<ActivityFeedAdapter.ViewHolder>
{
	/**
	 * View types. The footer always occupies the last adapter position and inflates list_footer
	 * instead of item_activity_feed.
	 */
	private final int TYPE_ITEM = 0, TYPE_FOOTER = 1;
	/**
	 * This is always the AppCompatActivity given to the constructor, which the like and unlike
	 * failure handlers rely on when casting it back.
	 */
	private Context m_context;
	/**
	 * Default Realm instance opened in the constructor and shared by every holder for its write
	 * transactions.
	 */
	private Realm m_realm;
	private RealmList<ActivityFeed> m_activityFeeds;
	/**
	 * Lookup source for shared posts: a Share item's data id is matched against the ids here to
	 * find the original post to display or download.
	 */
	private RealmList<ActivityFeed> m_sharedPosts;
	private IActivityFeedCallback m_callback;
	/**
	 * Footer views live on the adapter and are set by whichever footer holder was created most
	 * recently; they stay null until a footer row exists.
	 */
	private ProgressBar m_footerProgressBar;
	private TextView m_footerEndOfListText;

	/**
	 * The callback may be null, in which case the click branches that check it do nothing.
	 */
	public ActivityFeedAdapter(@NonNull AppCompatActivity i_context, @Nullable IActivityFeedCallback i_callback)
	{
		m_callback = i_callback;
		this.m_context = i_context;
		m_sharedPosts = new RealmList<>();
		m_activityFeeds = new RealmList<>();
		m_realm = Realm.getDefaultInstance();
	}

	/**
	 * Empty input clears both lists and redraws, which also removes the footer because the count
	 * drops to 0. Non-empty input only swaps the reference without notifying; addNewItems performs
	 * the redraw.
	 */
	public void setRealmItems(@NonNull RealmList<ActivityFeed> i_items)
	{
		if (i_items.isEmpty())
		{
			m_activityFeeds.clear();
			m_sharedPosts.clear();
			notifyDataSetChanged();
		} else
		{
			m_activityFeeds = i_items;
		}
	}

	/**
	 * Replaces the list and redraws at once, even for an empty list, in which case the count
	 * becomes 0 and the footer disappears.
	 */
	public void resetRealmItems(@NonNull RealmList<ActivityFeed> i_items)
	{
		m_activityFeeds = i_items;
		notifyDataSetChanged();
	}

	/**
	 * An empty list is ignored, so previously supplied shared posts stay available for lookup.
	 */
	public void setSharePostsRealmList(@NonNull RealmList<ActivityFeed> i_items)
	{
		if (!i_items.isEmpty())
		{
			m_sharedPosts = i_items;
		}
	}

	@Override
	public ActivityFeedAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		// Item rows and the footer use different layouts. viewType is passed on so the holder
		// knows whether to bind the post views.
		View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType == TYPE_ITEM ? R.layout.item_activity_feed : R.layout.list_footer, parent, false);
		return new ViewHolder(itemView, viewType);
	}

	@Override
	public void onBindViewHolder(ActivityFeedAdapter.ViewHolder holder, int position)
	{
		// The footer position has no data to bind; its holder keeps the views it found when it was
		// created.
		if (getItemViewType(position) == 0) holder.setItem(m_activityFeeds.get(position));
	}

	@Override
	public int getItemViewType(int position)
	{
		// With 3 posts getItemCount returns 4, so positions 0 to 2 are items and position 3 is the
		// footer.
		return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_ITEM;
	}

	@Override
	public int getItemCount()
	{
		// An empty or null list shows no footer; otherwise one extra slot is added for it.
		return m_activityFeeds == null || m_activityFeeds.isEmpty() ? 0 : (m_activityFeeds.size() + 1);
	}

	@Override
	public long getItemId(int position)
	{
		// Ids are just positions, so they change whenever items shift.
		return position;
	}

	/**
	 * The spinner and the end text are shown one at a time: true shows the spinner and hides the
	 * text, false does the reverse. Before any footer exists the call does nothing.
	 */
	public void setFooterProgressBarVisibility(boolean isLoading)
	{
		if (m_footerProgressBar != null)
		{
			m_footerProgressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
			m_footerEndOfListText.setVisibility(!isLoading ? View.VISIBLE : View.GONE);
		}
	}

	public void addNewItems()
	{
		try
		{
			// The list was rebuilt in place with the new page, so the whole list, footer included,
			// is redrawn rather than one slot.
			if (getItemCount() != 0) notifyDataSetChanged();
		} catch (IndexOutOfBoundsException e)
		{
			e.getCause();
		}
	}
	
	/**
	 * Host side of the adapter. getActivityFeedDeatil receives a tag ("FeedDetail",
	 * "RecentComment", "AddComment" or "CommentCount") telling which control was tapped. The other
	 * methods open the liker list, a profile sheet or a file download.
	 */
	public interface IActivityFeedCallback
	{
		void getActivityFeedDeatil(@NonNull ActivityFeed i_activityFeed, @NonNull String i_tag);
	
		void getUserList(@NonNull ActivityFeed i_activityFeed);
	
		void createBottomSheetDialog(@NonNull String i_createdBy, @NonNull String i_fullName, @NonNull String i_profileImageUrl);
	
		void downloadFile(@NonNull File i_file);
    }
	
	/**
	 * Holds one row's bound views and the ActivityFeed shown in it. ButterKnife.bind fills the
	 * fields for item rows only, so in a footer holder they stay null.
	 */
	@SuppressWarnings("unchecked")
	class ViewHolder extends RecyclerView.ViewHolder
	{
		@BindView(R.id.tv_username)
		AppCompatTextView tvUsername;

		@BindView(R.id.iv_userprofile)
		AppCompatImageView ivUserprofile;

		@BindView(R.id.tv_spost_datetime)
		AppCompatTextView tvPostDatetime;

		@BindView(R.id.tv_content_text_post)
		AppCompatTextView tvContentTextPost;

		@BindView(R.id.iv_image_post)
		ResizableImageView ivImagePost;

		@BindView(R.id.tv_image_caption)
		AppCompatTextView tvImageCaption;

		@BindView(R.id.tv_file_caption)
		AppCompatTextView tvFileCaption;

		@BindView(R.id.tv_vedio_caption)
		AppCompatTextView tvVedioCaption;

		@BindView(R.id.iv_file)
		AppCompatImageView ivFile;

		@BindView(R.id.tv_content_file)
		AppCompatTextView tvContentFile;

		@BindView(R.id.webview_vedio)
		WebView webviewVedio;

		@BindView(R.id.tv_recent_activity)
		AppCompatTextView recentActivityTV;

		@BindView(R.id.tv_recent_comment)
		AppCompatTextView tvRecentComment;

		@BindView(R.id.tv_comment_count)
		AppCompatTextView tvCommentCount;

		@BindView(R.id.tv_like_count)
		AppCompatTextView tvLikeCount;

		@BindView(R.id.iv_recent_comment)
		AppCompatImageView ivRecentComment;

		@BindView(R.id.view_recent_activity)
		View viewRecentActivity;

		@BindView(R.id.view_recent_comment)
		View viewRecentComment;

		@BindView(R.id.constraintLayout_recent_comment)
		LinearLayoutCompat constraintLayoutRecentComment;

		@BindView(R.id.tv_like)
		AppCompatTextView tvLike;

		@BindView(R.id.share_post_userprofile)
		AppCompatImageView share_post_userprofile;

		@BindView(R.id.share_post_username)
		AppCompatTextView share_post_username;

		@BindView(R.id.share_post_datetime)
		AppCompatTextView share_post_datetime;

		@BindView(R.id.content_share_text_post_TV)
		AppCompatTextView content_share_text_post_TV;

		@BindView(R.id.content_share_image_caption_TV)
		AppCompatTextView content_share_image_caption_TV;

		@BindView(R.id.content_share_image_post_IV)
		ResizableImageView content_share_image_post_IV;

		@BindView(R.id.content_share_file_caption_TV)
		AppCompatTextView content_share_file_caption_TV;

		@BindView(R.id.content_share_file__post_IV)
		AppCompatImageView content_share_file__post_IV;

		@BindView(R.id.content_share_file_name_TV)
		AppCompatTextView content_share_file_name_TV;

		@BindView(R.id.layout_file_post)
		LinearLayout layoutFilePost;

		@BindView(R.id.layout_vedio_post)
		LinearLayout layoutVedioPost;

		@BindView(R.id.layout_share_post)
		LinearLayoutCompat layoutSharePost;

		@BindView(R.id.layout_image_post)
		LinearLayout layoutImagePost;

		@BindView(R.id.layout_profile_post)
		LinearLayout layoutProfilePost;

		@BindView(R.id.tv_content_profile)
		AppCompatTextView tvContentProfile;

		@BindView(R.id.content_share_layout_image_post)
		LinearLayout content_share_layout_image_post;

		@BindView(R.id.content_share_layout_video_post)
		LinearLayout content_share_layout_video_post;

		@BindView(R.id.content_share_layout_file_post)
		LinearLayout content_share_layout_file_post;

		@BindView(R.id.content_share_video_caption_TV)
		AppCompatTextView content_share_video_caption_TV;

		@BindView(R.id.content_share_video_post_webView)
		WebView content_share_video_post_webView;

		@BindView(R.id.like_comment_label)
		LinearLayoutCompat likeCommentLabel;

		@BindView(R.id.divider_view)
		View dividerView;

		/**
		 * The post currently bound. setItem replaces it on each rebind, and
		 * m_updateFeedLikeComment replaces it with the freshly queried Realm object.
		 */
		private ActivityFeed m_activityFeed;
	
		/*hold the like status of a post in this view holder to avoid sending 'like request' multiple times.*/
		boolean m_isLike = false;

		/**
		 * For a footer, the holder stores the spinner and end text in the adapter's fields instead
		 * of binding the item views.
		 */
		ViewHolder(View view, int viewType)
		{
			super(view);
			if (viewType == TYPE_ITEM)
			{
				ButterKnife.bind(this, view); // initialized all the views for activity feed
				// Clears the shared-video WebView's cache, including disk files, once for each new
				// item holder.
				content_share_video_post_webView.clearCache(true);
			} else if (viewType == TYPE_FOOTER)
			{
				m_footerProgressBar = view.findViewById(R.id.footerProgressBar);
				m_footerEndOfListText = view.findViewById(R.id.footerEndText);
			}
		}

		/**
		 * Order matters: m_setContentData hides every content block before showing the one for
		 * this type, and m_setViewVisibility runs last, after m_setRecentActivityData has set the
		 * count texts.
		 */
		void setItem(@NonNull ActivityFeed i_activityFeed)
		{
			m_activityFeed = i_activityFeed;
			m_setProfileData();
			m_setRecentActivityData();
			m_setLiked();
			m_setContentData();
			m_setViewVisibility(m_activityFeed);

		}

		/**
		 * Picks one of four layouts by which totals are nonzero. For example, 3 likes and 0
		 * comments shows the label with only the like count, hiding the comment count and divider.
		 * When both totals are zero only the label is hidden, and its children keep their previous
		 * state.
		 */
		private void m_setViewVisibility(ActivityFeed i_activityFeed)
		{
		if (i_activityFeed.getLikeOrderList() != null && i_activityFeed.getLikeOrderList().getTotal() != 0
                && i_activityFeed.getCommentOrderList() != null && i_activityFeed.getCommentOrderList().getTotal() != 0)
                {
		    likeCommentLabel.setVisibility(View.VISIBLE);
		    tvLikeCount.setVisibility(View.VISIBLE);
		    dividerView.setVisibility(View.VISIBLE);
		    tvCommentCount.setVisibility(View.VISIBLE);

                } else if (i_activityFeed.getCommentOrderList() != null && i_activityFeed.getCommentOrderList().getTotal() != 0
                && !(i_activityFeed.getLikeOrderList() != null && i_activityFeed.getLikeOrderList().getTotal() != 0))
                {
		    tvLikeCount.setVisibility(View.GONE);
		    dividerView.setVisibility(View.GONE);
		    tvCommentCount.setVisibility(View.VISIBLE);
		    likeCommentLabel.setVisibility(View.VISIBLE);

                } else if (i_activityFeed.getLikeOrderList() != null && i_activityFeed.getLikeOrderList().getTotal() != 0
                && !(i_activityFeed.getCommentOrderList() != null && i_activityFeed.getCommentOrderList().getTotal() != 0))
                {
		    tvCommentCount.setVisibility(View.GONE);
		    dividerView.setVisibility(View.GONE);
		    tvLikeCount.setVisibility(View.VISIBLE);
		    likeCommentLabel.setVisibility(View.VISIBLE);
                } else
                {
                    likeCommentLabel.setVisibility(View.GONE);
                }
		}

		/**
		 * Opens a write transaction if none is open and commits it once the header is filled. For
		 * a Share item, the poster's name in bold red is inserted into the shared_this_post format
		 * string; other types show the name alone.
		 */
		private void m_setProfileData()
		{
			if (!m_realm.isInTransaction()) m_realm.beginTransaction();
			String userName = m_activityFeed.getType().equalsIgnoreCase("Share") ? String.format(m_context.getResources().getString(R.string.shared_this_post), Util.getBoldRedHtml(m_activityFeed.getProfileName())) : Util.getBoldRedHtml(m_activityFeed.getProfileName());
			tvUsername.setText(Util.getFormattedText(userName));
			GlideImageModule.loadImage(m_context, ivUserprofile, m_activityFeed.getProfileImageUrl(), null, true);
			tvPostDatetime.setText(Util.calculateFriendlyDate(m_activityFeed.getDate()));
			m_realm.commitTransaction();
		}

		@SuppressLint("SetJavaScriptEnabled")
		private void m_setContentData()
		{
			// Holders are recycled, so every content block is hidden first. A type not listed in
			// the switch, or a TextPost with empty text, leaves the content area empty.
			m_setVisibilityToGone();
			String filename;
			switch (m_activityFeed.getType())
			{
				case "TextPost":
					if (!Util.isNullOrEmpty(m_activityFeed.getData().getText()))
					{
						tvContentTextPost.setText(setSpannableText(tvContentTextPost, m_activityFeed.getData(), m_activityFeed.getData().getText(), m_activityFeed.getData().getIndices()));
						tvContentTextPost.setVisibility(View.VISIBLE);
					}
					break;
				case "Image":
					if (!Util.isNullOrEmpty(m_activityFeed.getData().getText()))
					{
						tvImageCaption.setText(setSpannableText(tvImageCaption, m_activityFeed.getData(), m_activityFeed.getData().getText(), m_activityFeed.getData().getIndices()));
						tvImageCaption.setVisibility(View.VISIBLE);
					} else
					{
						tvImageCaption.setVisibility(View.GONE);
					}
					GlideImageModule.loadImage(m_context, ivImagePost, m_activityFeed.getData().getThumbnailImageUrl(), null, false);
					layoutImagePost.setVisibility(View.VISIBLE);
					break;
				// The file block is shown even without a caption; the icon comes from the file
				// type through Util.getFileIcon.
				case "File":
					layoutFilePost.setVisibility(View.VISIBLE);
					filename = m_activityFeed.getData().getFileName();
					if (!Util.isNullOrEmpty(m_activityFeed.getData().getText()))
					{
						tvFileCaption.setText(setSpannableText(tvFileCaption, m_activityFeed.getData(), m_activityFeed.getData().getText(), m_activityFeed.getData().getIndices()));
						tvFileCaption.setVisibility(View.VISIBLE);
					} else tvFileCaption.setVisibility(View.GONE);
					tvContentFile.setText(filename);
					ivFile.setImageResource(Util.getFileIcon(m_activityFeed.getData().getFileType()));
					break;
				// Enables JavaScript on the video WebView and loads the post's video URL. Any
				// exception during this setup is caught and ignored, leaving whatever was already
				// made visible.
				case "Video":
					try
					{
						layoutVedioPost.setVisibility(View.VISIBLE);
						String url = m_activityFeed.getData().getVideoUrl();
						webviewVedio.getSettings().setJavaScriptEnabled(true);
						webviewVedio.setWebViewClient(new CustomWebViewClient());
						webviewVedio.loadUrl(url);
						if (!Util.isNullOrEmpty(m_activityFeed.getData().getText()))
						{
							tvVedioCaption.setText(setSpannableText(tvVedioCaption, m_activityFeed.getData(), m_activityFeed.getData().getText(), m_activityFeed.getData().getIndices()));
							tvVedioCaption.setVisibility(View.VISIBLE);
						} else tvVedioCaption.setVisibility(View.GONE);
					} catch (Exception e)
					{
						e.getLocalizedMessage();
					}
					break;
				// Resets the shared post's inner blocks before looking up the original, so a
				// recycled row does not show the previous shared content.
				case "Share":
					layoutSharePost.setVisibility(View.VISIBLE);
					m_setVisibilityOfSharePostItems();
					m_setSharePostDetails("Share");
					break;
				case "Profile":
					layoutProfilePost.setVisibility(View.VISIBLE);
					// Compares the poster id with the stored login "key_frontend_id", ignoring
					// case, to choose between the self message and the other-user message.
					if (m_activityFeed.getPostedByProfileId().equalsIgnoreCase(PreferencesUtil.getLoginPreferences(m_context).getString("key_frontend_id", "")))
						tvContentProfile.setText(m_context.getResources().getString(R.string.logged_user_updated_pofile));
					else tvContentProfile.setText(m_context.getResources().getString(R.string.other_user_updated_pofile));
					break;
			}
		}

		/**
		 * Finds the first post in m_sharedPosts whose id matches this item's data id, ignoring
		 * case; no match does nothing. With "Share" it fills the shared header and content. With
		 * any other status, as from a tap on the shared poster, it shows the inactive-user dialog
		 * or asks the callback for a profile sheet.
		 */
		private void m_setSharePostDetails(String i_status)
		{
			String id = m_activityFeed.getData().getId();
			for (ActivityFeed activityFeed : m_sharedPosts)
			{
				if (activityFeed.getId().equalsIgnoreCase(id))
				{
					if (i_status.equalsIgnoreCase("Share"))
					{
						// A separate default Realm instance is opened and closed around storing
						// the shared image URL on the bound post. The full-screen popup for
						// content_share_image_post_IV reads that URL later.
						Realm realm = Realm.getDefaultInstance();
						if (!realm.isInTransaction()) realm.beginTransaction();
						m_activityFeed.setSharedImageUrl(activityFeed.getData().getThumbnailImageUrl());
						share_post_username.setText(Util.getFormattedText(activityFeed.getProfileName()));
						GlideImageModule.loadImage(m_context, share_post_userprofile, activityFeed.getProfileImageUrl(), null, true);
						share_post_datetime.setText(Util.calculateFriendlyDate(activityFeed.getDate()));
						realm.commitTransaction();
						realm.close();
						m_setSharePostContents(activityFeed);
					} else
					{
						if (activityFeed.getProfileName().equalsIgnoreCase(m_context.getResources().getString(R.string.inactive_user)))
						{
							new AppDialog(m_context).createAlertDialog(m_context.getResources().getString(R.string.inactive_user), "This user no longer exist!");
						} else
						{
							m_callback.createBottomSheetDialog(activityFeed.getPostedByProfileId(), activityFeed.getProfileName(), activityFeed.getProfileImageUrl());
						}
					}
					break;
				}
			}
		}

		/**
		 * Mirrors the text, image, file and video cases of m_setContentData using the shared-post
		 * views. It relies on m_setVisibilityOfSharePostItems having hidden those blocks first;
		 * any other type shows nothing.
		 */
		@SuppressLint("SetJavaScriptEnabled")
		private void m_setSharePostContents(@NonNull ActivityFeed i_activityFeed)
		{
			String filename;
			switch (i_activityFeed.getType())
			{
				case "TextPost":
					if (!Util.isNullOrEmpty(i_activityFeed.getData().getText()))
					{
						content_share_text_post_TV.setText(setSpannableText(content_share_text_post_TV, i_activityFeed.getData(), i_activityFeed.getData().getText(), i_activityFeed.getData().getIndices()));
						content_share_text_post_TV.setVisibility(View.VISIBLE);
					}
					break;
				case "Image":
					if (!Util.isNullOrEmpty(i_activityFeed.getData().getText()))
					{
						content_share_image_caption_TV.setText(setSpannableText(content_share_image_caption_TV, i_activityFeed.getData(), i_activityFeed.getData().getText(), i_activityFeed.getData().getIndices()));
						content_share_image_caption_TV.setVisibility(View.VISIBLE);
					} else
					{
						content_share_image_caption_TV.setVisibility(View.GONE);
					}
					GlideImageModule.loadImage(m_context, content_share_image_post_IV, i_activityFeed.getData().getThumbnailImageUrl(), null, false);
					content_share_layout_image_post.setVisibility(View.VISIBLE);
					break;
				case "File":
					content_share_layout_file_post.setVisibility(View.VISIBLE);
					filename = i_activityFeed.getData().getFileName();
					if (!Util.isNullOrEmpty(i_activityFeed.getData().getText()))
					{
						content_share_file_caption_TV.setText(setSpannableText(content_share_file_caption_TV, i_activityFeed.getData(), i_activityFeed.getData().getText(), i_activityFeed.getData().getIndices()));
						content_share_file_caption_TV.setVisibility(View.VISIBLE);
					} else content_share_file_caption_TV.setVisibility(View.GONE);
					content_share_file_name_TV.setText(filename);
					content_share_file__post_IV.setImageResource(Util.getFileIcon(i_activityFeed.getData().getFileType()));
					break;
				case "Video":
					try
					{
						content_share_layout_video_post.setVisibility(View.VISIBLE);
						String url = i_activityFeed.getData().getVideoUrl();
						content_share_video_post_webView.getSettings().setJavaScriptEnabled(true);
						content_share_video_post_webView.setWebViewClient(new CustomWebViewClient());
						content_share_video_post_webView.loadUrl(url);
						if (!Util.isNullOrEmpty(i_activityFeed.getData().getText()))
						{
							content_share_video_caption_TV.setText(setSpannableText(content_share_video_caption_TV, i_activityFeed.getData(), i_activityFeed.getData().getText(), i_activityFeed.getData().getIndices()));
							content_share_video_caption_TV.setVisibility(View.VISIBLE);
						} else content_share_video_caption_TV.setVisibility(View.GONE);
					} catch (Exception e)
					{
						e.getLocalizedMessage();
					}
					break;
			}
		}

		/**
		 * The like count text is set only when the total is above zero. Otherwise the view keeps
		 * its earlier text, but m_setViewVisibility hides it.
		 */
		private void m_setRecentActivityData()
		{
			if (m_activityFeed.getLikeOrderList() != null && m_activityFeed.getLikeOrderList().getTotal() > 0)
				tvLikeCount.setText(Util.getLikeCount(m_activityFeed.getLikeOrderList().getTotal()));
			// A non-null recent comment shows the recent-comment block: the commenter's name in
			// bold red followed by the comment with clickable mentions, plus the comment count and
			// the activity line. An exception here is logged and leaves the block's visibility as
			// it was.
			if (m_activityFeed.getRecentCommentText() != null)
                {
                    try
                    {
                        tvRecentComment.setText(TextUtils.concat(Util.getFormattedText(Util.getBoldRedHtml(m_activityFeed.getRecentCommentUserName())), setSpannableText(tvRecentComment, m_activityFeed.getData(), m_activityFeed.getRecentCommentText(), m_activityFeed.getCommentIndices())));
                        tvRecentComment.setLinkTextColor(Color.BLUE);
                        tvCommentCount.setText(Util.getCommentCount(m_activityFeed.getCommentOrderList().getTotal()));
                        recentActivityTV.setText(Util.getFormattedText(m_activityFeed.getRecentActivityText()));
                        m_setRecentViewsVisibility(true);
                    } catch (Exception e)
                    {
                        Log.e("TAG", e.getMessage());
                    }
		} else
                {
                    m_setRecentViewsVisibility(false);
                }
		// The commenter image is loaded even when there is no recent comment; its container is
		// hidden in that case.
		GlideImageModule.loadImage(m_context, ivRecentComment, m_activityFeed.getRecentCommentImageUrl(), null, true);
	}

		/**
		 * These four views always switch together.
		 */
		private void m_setRecentViewsVisibility(boolean i_decision)
		{
			viewRecentComment.setVisibility(i_decision ? View.VISIBLE : View.GONE);
			constraintLayoutRecentComment.setVisibility(i_decision ? View.VISIBLE : View.GONE);
			recentActivityTV.setVisibility(i_decision ? View.VISIBLE : View.GONE);
			viewRecentActivity.setVisibility(i_decision ? View.VISIBLE : View.GONE);
		}

		private void m_setVisibilityToGone()
		{
			tvContentTextPost.setVisibility(View.GONE);
			layoutImagePost.setVisibility(View.GONE);
			tvImageCaption.setVisibility(View.GONE);
			layoutFilePost.setVisibility(View.GONE);
			layoutVedioPost.setVisibility(View.GONE);
			layoutSharePost.setVisibility(View.GONE);
			layoutProfilePost.setVisibility(View.GONE);
		}

		private void m_setVisibilityOfSharePostItems()
		{
			content_share_text_post_TV.setVisibility(View.GONE);
			content_share_layout_image_post.setVisibility(View.GONE);
			content_share_layout_file_post.setVisibility(View.GONE);
			content_share_layout_video_post.setVisibility(View.GONE);
		}

		/**
		 * Sets the icon and text from the stored liked flag; the like and unlike success handlers
		 * update the same two properties directly.
		 */
		private void m_setLiked()
		{
			if (m_activityFeed.isLiked())
			{
				tvLike.setCompoundDrawablesWithIntrinsicBounds(m_context.getResources().getDrawable(R.drawable.ic_liked), null, null, null);
				tvLike.setText(Util.LIKED);
			} else
			{
				tvLike.setCompoundDrawablesWithIntrinsicBounds(m_context.getResources().getDrawable(R.drawable.ic_like), null, null, null);
				tvLike.setText(Util.LIKE);
			}
		}

		/**
		 * Updates both like state and like count in a particular activity feed
		 *
		 * @param i_feedId activity feed item id
		 * @param i_isLike isLiked
		 * @param i_count  like count
		 */
		private void m_updateFeedLikeComment(String i_feedId, boolean i_isLike, int i_count)
		{
			try
			{
				// Rebinds m_activityFeed to the Realm object with this id and fills a missing
				// poster name and image from the stored UserProfile. It then writes the new liked
				// flag and total, commits, and recomputes label visibility. For example, unliking
				// a post with 5 likes arrives here with false and 4.
				if (!m_realm.isInTransaction()) m_realm.beginTransaction();
				m_activityFeed = m_realm.where(ActivityFeed.class).equalTo("id", i_feedId).findFirst();
				if (m_activityFeed.getProfileName() == null)
				{
					UserProfile userProfile = m_realm.where(UserProfile.class).equalTo("id", m_activityFeed.getPostedByProfileId()).findFirst();
					m_activityFeed.setProfileName(userProfile.getFullName());
					m_activityFeed.setProfileImageUrl(userProfile.getProfileImageUrl());
				}
				m_activityFeed.setLiked(i_isLike);
				m_activityFeed.getLikeOrderList().setTotal(i_count);
				m_realm.commitTransaction();
				m_setViewVisibility(m_activityFeed);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		/**
		 * Dispatches a tap by view id; the listed ids must match the ones wired in the binding
		 * class. Detail taps go to the callback with a tag, profile taps open a sheet or the
		 * inactive-user dialog, and tv_like sends a like or unlike request. An exception in any
		 * branch is caught by the outer handler and logged.
		 */
		@OnClick({R.id.tv_recent_activity, R.id.iv_userprofile, R.id.tv_username, R.id.include_content_share_post, R.id.tv_like_count, R.id.iv_recent_comment, R.id.tv_recent_comment, R.id.tv_comment, R.id.tv_like, R.id.tv_comment_count, R.id.constraintLayout_recent_comment, R.id.layout_vedio_post, R.id.share_post_username, R.id.content_share_image_post_IV, R.id.share_post_userprofile, R.id.layout_profile_post, R.id.iv_image_post, R.id.layout_file_post, R.id.tv_image_caption, R.id.content_share_text_post_TV, R.id.content_share_image_caption_TV, R.id.tv_content_text_post, R.id.content_share_video_caption_TV,
				R.id.content_share_file_caption_TV})
		public void onViewClicked(View view)
		{
			try
			{
				switch (view.getId())
				{
					case R.id.tv_content_text_post:
					case R.id.layout_file_post:
					case R.id.tv_image_caption:
					case R.id.layout_profile_post:
					case R.id.layout_vedio_post:
					case R.id.content_share_text_post_TV:
					case R.id.content_share_image_caption_TV:
					case R.id.content_share_video_caption_TV:
					case R.id.content_share_file_caption_TV:
						if (m_callback != null && m_activityFeed != null)
							m_callback.getActivityFeedDeatil(m_activityFeed, "FeedDetail");
						break;

					case R.id.constraintLayout_recent_comment:
					case R.id.iv_recent_comment:
					case R.id.tv_recent_comment:
						if (m_callback != null && m_activityFeed != null) m_callback.getActivityFeedDeatil(m_activityFeed, "RecentComment");
						break;
					case R.id.iv_userprofile:
					case R.id.tv_username:
						if (m_callback != null && m_activityFeed != null)
						{
							if (m_activityFeed.getProfileName().equalsIgnoreCase(m_context.getResources().getString(R.string.inactive_user)))
							{
								new AppDialog(m_context).createAlertDialog(m_context.getResources().getString(R.string.inactive_user), "This user no longer exist!");
							} else
							{
								m_callback.createBottomSheetDialog(m_activityFeed.getPostedByProfileId(), m_activityFeed.getProfileName(), m_activityFeed.getProfileImageUrl());
							}
						}
						break;
					case R.id.tv_comment:
						if (m_callback != null && m_activityFeed != null)
							m_callback.getActivityFeedDeatil(m_activityFeed, "AddComment");
						break;
					case R.id.tv_comment_count:
						if (m_callback != null && m_activityFeed != null)
							m_callback.getActivityFeedDeatil(m_activityFeed, "CommentCount");
						break;
					case R.id.tv_like:
						// m_isLike is an in-flight guard: while a like or unlike request is
						// pending, further taps on tv_like do nothing. A liked post always takes
						// the unlike path and breaks out of the switch, so one tap never sends
						// both requests.
						if (m_activityFeed.isLiked())
						{
							if (!m_isLike)
							{
								m_isLike = true;
								new UnlikePostApiWrapper(new IHttpEventTracker<Integer>()
								{
									@Override
									public void onCallSuccess(@NonNull Integer i_result)
									{
										try
										{
											// Decrements the stored total (for example, 5 becomes
											// 4), updates the button and count text, then writes
											// the new state to Realm through
											// m_updateFeedLikeComment.
											int likeCount = m_activityFeed.getLikeOrderList().getTotal() - 1;
											tvLike.setCompoundDrawablesWithIntrinsicBounds(m_context.getResources().getDrawable(R.drawable.ic_like), null, null, null);
											tvLike.setText(Util.LIKE);
											tvLikeCount.setText(Util.getLikeCount(likeCount));
											m_updateFeedLikeComment(m_activityFeed.getId(), false, likeCount);
											m_isLike = false;
										} catch (Exception e)
										{
											e.getMessage();
											m_isLike = false;
										}
									}

									@Override
									public void onCallFail(@NonNull String i_error, @NonNull Throwable i_throwable, @Nullable ResponseBody i_errorBody)
									{
										// Clears the guard so the user can retry. Only the listed
										// messages produce a toast or dialog; other failures show
										// nothing.
										m_isLike = false;
										switch (i_error)
										{
											case "No network available, Please try again later!":
													Toast.makeText(m_context, i_error, Toast.LENGTH_LONG).show();
													break;
											case "Server Error,\nPlease try again later.":
												Toast.makeText(m_context, m_context.getText(R.string.went_wrong), Toast.LENGTH_LONG).show();
													break;
											case "Access denied":
											case "Bad Request":
												// The access-denied dialog is shown only while the
												// activity is alive; m_context is always the
												// AppCompatActivity passed to the constructor.
												if (!((AppCompatActivity) m_context).isDestroyed())
												{
													new AccessDeniedDialog((AppCompatActivity) m_context).show();
												}
												break;
										}
									}

									@Override
									public void getCallProgress(int progress)
									{
									}
								}, m_context).unLikePost(m_activityFeed.getId());
							}
							break;
						}
						// if not liked previously and not requested for like currently call API to add like
						if (!m_activityFeed.isLiked() && !m_isLike)
						{
							m_isLike = true;
							// Sends the like through addPost with the logged-in profile id parsed
							// as an int and this post's id; the other arguments are fixed.
							new AddPostApiWrapper(new IHttpEventTracker<Integer>()
							{
								@Override
								public void onCallSuccess(@NonNull Integer i_result)
								{ // logic to increment like text by 1
									try
									{
										// With no like list the count starts at 1; otherwise it is
										// the total plus one (for example, 4 becomes 5).
										int likeCount = m_activityFeed.getLikeOrderList() != null ? m_activityFeed.getLikeOrderList().getTotal() + 1 : 1;
										tvLike.setCompoundDrawablesWithIntrinsicBounds(m_context.getResources().getDrawable(R.drawable.ic_liked), null, null, null);
										tvLike.setText(Util.LIKED);
										tvLikeCount.setText(Util.getLikeCount(likeCount));
										m_isLike = false;
										m_updateFeedLikeComment(m_activityFeed.getId(), true, likeCount);
									} catch (Exception e)
									{
										e.printStackTrace();
									}
								}

								@Override
								public void onCallFail(@NonNull String i_error, @NonNull Throwable i_throwable, @Nullable ResponseBody i_errorBody)
								{
									m_isLike = false;
									switch (i_error)
									{
										case "No network available, Please try again later!":
											Toast.makeText(m_context, i_error, Toast.LENGTH_LONG).show();
											break;
										case "Server Error,\nPlease try again later.":
											Toast.makeText(m_context, m_context.getText(R.string.went_wrong), Toast.LENGTH_LONG).show();
											break;
										case "Access denied":
										case "Bad Request":
											if (!((AppCompatActivity) m_context).isDestroyed())
											{
												new AccessDeniedDialog((AppCompatActivity) m_context).show();
											}
											break;
									}
								}

								@Override
								public void getCallProgress(int progress)
								{
								}
							
							}, m_context).addPost(Integer.parseInt(NetworkUtil.getLoggedInProfileId()), "", 5, m_activityFeed.getId(), 0);
						}
						break;
					case R.id.tv_like_count:
						try
						{
							// Opens the liker list only when the total is nonzero; a null like
							// list throws here and is logged by the local catch.
							if (m_callback != null && m_activityFeed != null && m_activityFeed.getLikeOrderList().getTotal() != 0)
								m_callback.getUserList(m_activityFeed);
						} catch (Exception e)
						{
							Log.e("TAG", e.getMessage());
						}
						break;
					case R.id.tv_recent_activity:
						if (m_callback != null && m_activityFeed != null)
						{
							// Opens a sheet for the recent actor's profile id, using the recent
							// commenter's name and image, unless the recorded activity name
							// matches the inactive-user string.
							if (!Util.isNullOrEmpty(m_activityFeed.getRecentActivityName()) && m_activityFeed.getRecentActivityName().equalsIgnoreCase(m_context.getResources().getString(R.string.inactive_user)))
							{
								new AppDialog(m_context).createAlertDialog(m_context.getResources().getString(R.string.inactive_user), "This user no longer exist!");
							} else
							{
								m_callback.createBottomSheetDialog(m_activityFeed.getRecentActivityProfileId(), m_activityFeed.getRecentCommentUserName(), m_activityFeed.getRecentCommentImageUrl());
							}
						}
						break;
					case R.id.iv_image_post:
						// The domain URL is prefixed to the stored thumbnail path before the
						// full-screen popup opens.
						new ImageFullPopupWindow(m_context, R.layout.popup_images_full, view, NetworkUtil.getDomainUrl() + m_activityFeed.getData().getThumbnailImageUrl(), null);
						break;
					case R.id.share_post_userprofile:
					case R.id.share_post_username:
						// An empty status makes m_setSharePostDetails take its profile branch
						// instead of redrawing the shared post.
						m_setSharePostDetails("");
						break;
					case R.id.content_share_image_post_IV:
						// Uses the shared image URL stored on the post while the Share row was
						// being bound.
						new ImageFullPopupWindow(m_context, R.layout.popup_images_full, view, NetworkUtil.getDomainUrl() + m_activityFeed.getSharedImageUrl(), null);
						break;
				}
			} catch (Exception e)
			{
				Log.e("Like crash", e.getMessage() + " " + Integer.parseInt(NetworkUtil.getLoggedInUserProfile().getActivityFeedProfileID()));
			}
		}

		// method to setup clickable span in a string
		private void m_makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
		{
			// The replacement keeps the original span's range and flags. The URLSpan is removed
			// afterwards so only the Custom Tab handler reacts to a tap.
			int start = strBuilder.getSpanStart(span);
			int end = strBuilder.getSpanEnd(span);
			int flags = strBuilder.getSpanFlags(span);
			ClickableSpan clickable = new ClickableSpan()
			{
				public void onClick(View view)
				{
					CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
					builder.setToolbarColor(ResourcesCompat.getColor(m_context.getResources(), R.color.colorPrimary, null));
					CustomTabsIntent customTabsIntent = builder.build();
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1)
					{
						// From API 22 onward the app itself is sent as the referrer.
						customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + m_context.getPackageName()));
					}
					// relative links are resolved against the domain url
					customTabsIntent.launchUrl(m_context, Uri.parse(URLUtil.isValidUrl(span.getURL()) ? span.getURL() : NetworkUtil.getDomainUrl() + span.getURL()));
				}
			};
			strBuilder.setSpan(clickable, start, end, flags);
			strBuilder.removeSpan(span);
		}

		/**
		 * Builds the display text: the HTML is formatted, URL spans become Custom Tab links, and
		 * each mention index gets a red clickable span that opens a profile or channel screen.
		 * Index ends are inclusive, so an index from 4 to 9 covers characters 4 through 9, passing
		 * 10 to setSpan. The text view gets LinkMovementMethod so the spans receive taps.
		 */
		SpannableStringBuilder setSpannableText(AppCompatTextView i_textView, Data i_data, String i_text, RealmList<Index> indices)
		{  // i_text and i_data contains same text what this function does is highlight the profiles references inside the post text and make them clickable.
			Spannable str = (Spannable) Util.getFormattedText(i_text);
			SpannableStringBuilder strBuilder = new SpannableStringBuilder(str);
			int length = str.length();
            for (final URLSpan span : strBuilder.getSpans(0, length, URLSpan.class))
			{
				m_makeLinkClickable(strBuilder, span);
			}
			if (indices != null || i_data.getIndices() != null)
			{
				// Explicitly passed indices win; the data's own indices are used only when none
				// were passed.
				if (indices == null) indices = i_data.getIndices();
				for (int i = 0; i < indices.size(); i++)
				{
					try
					{
						// An index outside the text throws IndexOutOfBoundsException, which is
						// logged, and that index is skipped.
						str.setSpan(new ForegroundColorSpan(Color.RED), indices.get(i).getStart(), indices.get(i).getEnd() + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
					} catch (IndexOutOfBoundsException e)
					{
						Log.e("TAG", e.getMessage());
					}
				}
			}
			if (indices != null)
			for (final Index index : indices)  // for loop starts to add clickable functionality to the references
			{
				final Class targetActivityName;
				String userName;
				// For a profile mention, the name passed on is the text after the first '@' (for
				// example, "@abc" gives "abc"). Any other type opens the pinned channel feed with
				// the whole text.
				if (index.getType().equals("profile"))
				{
					targetActivityName = UserProfileActivity.class;
					userName = index.getText().split("@")[1];
				} else
				{
					targetActivityName = PinnedChannelFeedActivity.class;
					userName = index.getText();
				}
				try
				{
					strBuilder.setSpan(new ClickableSpan()
					{
						public void updateDrawState(TextPaint textPaint)
						{
							super.updateDrawState(textPaint);
							textPaint.setColor(Color.RED);
						}

						@Override
						public void onClick(View widget)
						{
							Intent intent = new Intent(m_context, targetActivityName);
							// The isLoggedInUser extra is added only for a profile mention whose
							// id equals the logged-in user's id, ignoring case.
							if (index.getType().equals("profile") && index.getId().equalsIgnoreCase(NetworkUtil.getLoggedInUserProfile().getId()))
								intent.putExtra("isLoggedInUser", true);
							intent.putExtra("user_id", index.getId());
							intent.putExtra("username", userName);
							m_context.startActivity(intent);
						}
					}, index.getStart(), index.getEnd() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				} catch (IndexOutOfBoundsException e)
				{
					Log.e("TAG", e.getMessage());
				}
			}
			// Util.removeExtraLine runs last, on the finished builder.
			strBuilder = Util.removeExtraLine(strBuilder);
			i_textView.setMovementMethod(LinkMovementMethod.getInstance());
			return strBuilder;
		}

		/**
		 * The file icon and name of the post itself download that post's file. The shared-post
		 * variants first find the original in m_sharedPosts by id and do nothing if it is absent.
		 */
		@OnClick({R.id.iv_file, R.id.tv_content_file, R.id.content_share_file__post_IV, R.id.content_share_file_name_TV})
		public void onFileIconClick(View view)
		{
			switch (view.getId())
			{
				case R.id.iv_file:
				case R.id.tv_content_file:
					m_downloadFile(m_activityFeed);
					break;
				case R.id.content_share_file__post_IV:
				case R.id.content_share_file_name_TV:
					String id = m_activityFeed.getData().getId();
					for (ActivityFeed activityFeed : m_sharedPosts)
					{
						if (id.equalsIgnoreCase(activityFeed.getId()))
						{
							m_downloadFile(activityFeed);
							break;
						}
					}
					break;
			}
		}

		/**
		 * Copies the name, type, date and URL into a new File model and hands it to the callback;
		 * without a callback nothing happens.
		 */
		private void m_downloadFile(ActivityFeed i_feed)
		{
			if (m_callback != null)
			{
				File file = new File();
				file.setFileName(i_feed.getData().getFileName());
				file.setFileType(i_feed.getData().getFileType());
				file.setCreatedAt(i_feed.getDate());
				file.setFileUrl(i_feed.getData().getFileUrl());
				m_callback.downloadFile(file);
			}
		}
	}
}
