/*
 * Shows one activity-feed post in full: its author, content, likes and comments, plus controls to
 * comment, like, edit, delete or follow links and mentions. The post arrives as a parcel in the
 * launching intent, and every refresh fetches it again through ActivityFeedWrapper. onCallSuccess
 * then passes the response to m_saveFeedToDB, which writes the profiles and feed items to Realm,
 * reads the post back and hands it to m_loadFeedDetailsFromDB to fill the views and the comment
 * list. Comment, like and delete actions each run their own API wrapper and then refetch or patch
 * the local state. On back, the updated post object and a deleted flag go back to the caller as
 * the activity result.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;
import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.adapters.FeedCommentAdapter;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.File;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Index;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.FileDownloaderService;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.ActivityFeedWrapper;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.AddPostApiWrapper;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.CommentApiWrapper;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.UnlikePostApiWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AccessDeniedDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppTextView;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.CircleTransform;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.CustomNestedScrollListener;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.CustomWebViewClient;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.DividerItemDecoration;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.GlideImageModule;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.ImageFullPopupWindow;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.ResizableImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.JsonSyntaxException;

import io.realm.Realm;
import io.realm.RealmList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

import org.parceler.Parcels;

/**
 * Acts as the listener for the post-details request, for pull-to-refresh and for the comment
 * adapter's delete and profile callbacks, so several flows end in this one class.
 */
public class FeedDetailsActivity extends AppCompatActivity implements IHttpEventTracker<ContentResponse>, SwipeRefreshLayout.OnRefreshListener, FeedCommentAdapter.ICommentCallback {


    /**
     * =================================
     * FIELDS
     * =================================
     */

    public static final String STATUS_ADD_COMMENT = "AddComment";
    /**
     * These STATUS_ values are read from the intent's "status" extra and choose what happens once
     * the comment list is loaded: focus the comment box, scroll to the newest comment or bring the
     * comment list into view.
     */
    public static final String STATUS_RECENT_COMMENT = "RecentComment";
    public static final String STATUS_FEED_DETAILS = "FeedDetail";
    public static final String STATUS_COMMENT_COUNT = "CommentCount";
    /**
     * Static, so every instance of this screen shares it. onCreate replaces it with an empty list,
     * and comment-summary code adds poster ids to it so that distinct commenters can be counted
     * through a HashSet.
     */
    private static ArrayList<String> m_userList;
    @BindView(R.id.iv_image_post)
    ResizableImageView ivImagePost;
    @BindView(R.id.iv_file)
    AppCompatImageView ivFile;
    @BindView(R.id.webview_video)
    WebView webviewVideo;
    @BindView(R.id.feed_details_comment_RV)
    RecyclerView commentsRecyclerView;
    @BindView(R.id.content_details_post_datetime)
    AppCompatTextView contentDetailsPostDatetime;
    @BindView(R.id.content_share_layout_image_post)
    LinearLayout content_share_layout_image_post;
    @BindView(R.id.content_share_image_post_IV)
    ResizableImageView content_share_image_post_IV;
    @BindView(R.id.content_share_image_caption_TV)
    AppCompatTextView content_share_image_caption_TV;
    @BindView(R.id.content_share_layout_video_post)
    LinearLayout content_share_layout_video_post;
    @BindView(R.id.content_share_video_post_webView)
    WebView content_share_video_post_webView;
    @BindView(R.id.content_share_video_caption_TV)
    AppCompatTextView content_share_video_caption_TV;
    @BindView(R.id.content_share_layout_file_post)
    LinearLayout content_share_layout_file_post;
    @BindView(R.id.content_share_file_name_TV)
    AppCompatTextView content_share_file_name_TV;
    @BindView(R.id.content_share_file__post_IV)
    AppCompatImageView content_share_file__post_IV;
    @BindView(R.id.content_share_file_caption_TV)
    AppCompatTextView content_share_file_caption_TV;
    @BindView(R.id.content_share_text_post_TV)
    AppCompatTextView content_share_text_post_TV;
    @BindView(R.id.layout_file_post)
    LinearLayout layoutFilePost;
    @BindView(R.id.tv_file_caption)
    AppCompatTextView tvFileCaption;
    @BindView(R.id.tv_content_file)
    AppCompatTextView tvContentFile;
    @BindView(R.id.layout_video_post)
    LinearLayout layoutVideoPost;
    @BindView(R.id.tv_video_caption)
    AppCompatTextView tvVideoCaption;
    @BindView(R.id.feed_details_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.feed_details_add_comment_FAB)
    FloatingActionButton addCommentFab;
    @BindView(R.id.content_details_like)
    AppCompatTextView contentDetailsLike;
    @BindView(R.id.content_details_like_count)
    AppCompatTextView contentDetailsLikeCount;
    @BindView(R.id.content_details_comment_count)
    AppCompatTextView contentDetailsCommentCount;
    @BindView(R.id.content_details_username)
    AppCompatTextView contentDetailsUsername;
    @BindView(R.id.feed_details_toolbar)
    Toolbar toolbar;
    @BindView(R.id.feed_details_progress)
    ProgressBar feedDetailsProgress;
    @BindView(R.id.feed_details_error_TV)
    AppCompatTextView feedDetailsErrorTV;
    @BindView(R.id.root_no_internet)
    RelativeLayout rootNoInternet;
    @BindView(R.id.feed_details_add_comment_ET)
    AppCompatEditText feedDetailsAddCommentET;
    @BindView(R.id.content_details_userprofile)
    AppCompatImageView contentDetailsUserprofile;
    @BindView(R.id.feed_details_content_LL)
    LinearLayoutCompat feedDetailsContentLL;
    @BindView(R.id.feed_details_add_comment_LL)
    LinearLayoutCompat feedDetailsAddCommentLL;
    @BindView(R.id.iv_logged_in_user_profile)
    AppCompatImageView ivLoggedInUserProfile;
    @BindView(R.id.layout_image_post)
    LinearLayout layoutImagePost;
    @BindView(R.id.tv_retry)
    AppCompatTextView tvRetry;
    @BindView(R.id.layout_profile_post)
    LinearLayout layoutProfilePost;
    @BindView(R.id.tv_content_profile)
    AppCompatTextView tvContentProfile;
    @BindView(R.id.tv_content_text_post)
    AppCompatTextView tvContentTextPost;
    @BindView(R.id.tv_image_caption)
    AppCompatTextView tvImageCaption;
    @BindView(R.id.layout_share_post)
    LinearLayoutCompat layoutSharePost;
    @BindView(R.id.share_post_userprofile)
    AppCompatImageView share_post_userprofile;
    @BindView(R.id.share_post_username)
    AppCompatTextView share_post_username;
    @BindView(R.id.share_post_datetime)
    AppCompatTextView share_post_datetime;
    @BindView(R.id.like_comment_label)
    LinearLayoutCompat likeCommentLabel;
    @BindView(R.id.divider_view)
    View dividerView;
    @BindView(R.id.back_to_top_details)
    LinearLayout backToTop;
    @BindView(R.id.feed_details_scroll_view)
    NestedScrollView nestedScrollView;
    /**
     * Opened in initView and closed in onDestroy; each database step below opens its own
     * transaction when none is already open.
     */
    private Realm m_realm;
    /**
     * Author id of the post from the intent; onPrepareOptionsMenu leaves the edit and delete items
     * alone while this is null.
     */
    private String m_postedByProfileId = null;
    private UserProfile m_userProfile;
    private ActivityFeedWrapper m_activityFeedApiWrapper;
    private ProgressDialog m_progressDialog;
    private WeakReference<Context> m_weakContext;
    private String m_username = "";
    /**
     * Copy of the post currently shown. It starts as the intent's parcel and is replaced by the
     * server's item on every successful fetch in m_saveFeedToDB.
     */
    private ActivityFeed m_activityFeed;
    private String m_activityFeedId;
    /**
     * Profile id from the "activityFeedProfileID" extra; it is sent with each new comment and
     * passed on to the edit screen.
     */
    private String m_activityFeedProfileId = "";
    private FeedCommentAdapter m_adapter;
    /**
     * Taken from the "sourceType" extra, 0 when absent, and sent unchanged with each new comment.
     */
    private int m_sourceType;
    private String m_status;
    /**
     * True while a like or unlike request is in flight, so further taps on the like button are
     * ignored until that request answers.
     */
    private boolean isLike;
    /**
     * Whether the logged-in user likes the post; it decides whether a tap sends an unlike or a
     * like request.
     */
    private boolean m_isLiked;
    /**
     * Set once a PermissionDenied answer has been asked again, so a second one ends as an error.
     */
    private boolean m_isPermissionRetried;
    /**
     * New like total worked out after a like or unlike succeeds, e.g. 4 likes and an unlike gives
     * 3.
     */
    private int m_likeCount;
    private CommentApiWrapper m_commentApiWrapper;
    /**
     * HTML text of the comment being sent, kept so the add-comment success handler can store it as
     * the most recent comment.
     */
    private String m_message;
    /**
     * Feed items and profiles from the last successful response, keyed by id; shared-file
     * downloads look up the original post here.
     */
    private LinkedHashMap<String, ActivityFeed> m_feedItemMap;
    private LinkedHashMap<String, UserProfile> m_profileMap;
    private NestedViewScrollListener m_scrollListener;
    private ArrayList<ActivityFeed> m_comments;
    /**
     * Profile of the author of a shared post's original. It is set in m_setSharePostDetails and
     * used when that author's name or picture is tapped.
     */
    private UserProfile m_shareprofile;
    /**
     * The object unwrapped from the intent, kept apart from m_activityFeed. Its recent-comment,
     * like and data fields are updated here and it is returned to the caller in m_navigateToBack.
     */
    private ActivityFeed m_actityFeedObject;
    /**
     * Set when a comment delete succeeds, so the next load rebuilds or empties the comment list
     * even when the comment total has dropped to zero.
     */
    private Boolean m_isCommentDeleted = false;
    private String m_loggedInUserId = null;
    /**
     * Caption or text as HTML, handed to AddPostActivity when the user edits the post.
     */
    private String m_postCaptionText = "";
    /**
     * Set when the server reports the post missing or a delete succeeds; it hides the edit and
     * delete menu items and is sent back with the result.
     */
    private Boolean isPostDeleted = false;

    /**
     * =================================
     * INITIALIZATION
     * =================================
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding has to follow setContentView, because ButterKnife looks up the annotated views
        // in the layout that is now set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The toolbar shows no title, and its navigation icon goes through onBackPressed, so the
        // result intent is filled the same way as for the back key.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // A weak reference to this activity is what dialogs, the keyboard helper and Custom Tabs
        // are given as their context.
        m_weakContext = new WeakReference<>(this);

        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        m_progressDialog = new ProgressDialog(m_weakContext.get());
        // Each new screen starts with an empty commenter list, dropping ids gathered by earlier
        // instances.
        m_userList = new ArrayList<>();

        if (getIntent() == null) {
            finish();
        }

        Parcelable parcelable;
        // The post arrives as a Parceler parcel under "activityFeed"; from it come the id used for
        // every request, the like state, the author id and the author's display name.
        if ((parcelable = getIntent().getParcelableExtra("activityFeed")) != null) {

            m_activityFeed = Parcels.unwrap(parcelable);
            m_actityFeedObject = m_activityFeed;
            m_activityFeedId = m_activityFeed.getId();
            m_status = getIntent().getStringExtra("status");
            m_isLiked = m_activityFeed.isLiked();
            m_activityFeedProfileId = getIntent().getStringExtra("activityFeedProfileID");
            m_postedByProfileId = m_activityFeed.getPostedByProfileId();
            m_sourceType = getIntent().getIntExtra("sourceType", 0);
            m_username = m_activityFeed.getProfileName();
        }

        initView();
    }

    /**
     * Sets up the view state and starts the first fetch; it depends on the intent fields that
     * onCreate has already read.
     */
    private void initView() {

        m_realm = Realm.getDefaultInstance();
        m_userProfile = NetworkUtil.getLoggedInUserProfile();
        // The logged-in user's id from login preferences, "" when missing. It is compared with
        // author ids to decide ownership and own-profile links.
        m_loggedInUserId = PreferencesUtil.getLoginPreferences(this).getString("key_frontend_id", "");

        m_downloadProfileImageUrl(NetworkUtil.getDomainUrl() + m_userProfile.getProfileImageUrl(), ivLoggedInUserProfile);

        // Text selection in the comment box shows the bold, italic and underline menu from
        // StyleCallback.
        feedDetailsAddCommentET.setCustomSelectionActionModeCallback(new StyleCallback());

        WrapContentLinearLayoutManager llm = new WrapContentLinearLayoutManager(this);
        commentsRecyclerView.setLayoutManager(llm);
        // The scroll listener shares the comment list's layout manager; it is attached to the
        // NestedScrollView further down, which is what actually scrolls.
        m_scrollListener = new NestedViewScrollListener(llm);
        commentsRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));

        m_adapter = new FeedCommentAdapter(this, this);
        commentsRecyclerView.setAdapter(m_adapter);

        // Call Api for Activity Feed
        m_activityFeedApiWrapper = new ActivityFeedWrapper(this, this);

        // The spinner stays visible until onCallSuccess or onCallFail hides it.
        feedDetailsProgress.setVisibility(View.VISIBLE);
        swipeRefreshLayout.setVisibility(View.VISIBLE);

        // The first request starts before the refresh listener is attached, so only later pulls
        // come through onRefresh.
        m_getFeedDetails(m_activityFeedId);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipe_refresh_colors));

        nestedScrollView.setOnScrollChangeListener(m_scrollListener);
        // The back-to-top button hides itself and jumps the scroll view to the very top.
        backToTop.setOnClickListener(v -> {

            backToTop.setVisibility(View.GONE);
            nestedScrollView.scrollTo(0, 0);
        });
    }

    /**
     * Error-only layout: content, spinner, comment bar, offline panel and back-to-top are hidden,
     * and the error text is shown; callers set the text themselves.
     */
    private void m_viewVisibilityAPIFail() {

        feedDetailsContentLL.setVisibility(View.GONE);
        feedDetailsProgress.setVisibility(View.GONE);
        feedDetailsAddCommentLL.setVisibility(View.GONE);
        rootNoInternet.setVisibility(View.GONE);
        feedDetailsErrorTV.setVisibility(View.VISIBLE);
        backToTop.setVisibility(View.GONE);

    }

    /**
     * Wraps the current selection of the comment box in the given style span. A collapsed
     * selection gives a zero-width span. The text is set again and the cursor moved to the end, so
     * the selection itself is lost.
     */
    private void m_setFontStyle(CharacterStyle characterStyle) {

        int start = feedDetailsAddCommentET.getSelectionStart();
        int end = feedDetailsAddCommentET.getSelectionEnd();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(feedDetailsAddCommentET.getText());
        spannableStringBuilder.setSpan(characterStyle, start, end, 1);

        feedDetailsAddCommentET.setText(spannableStringBuilder);
        feedDetailsAddCommentET.setSelection(feedDetailsAddCommentET.getText().length());

    }

    /**
     * =================================
     * API METHODS
     * =================================
     */

    private void m_getFeedDetails(@NonNull String feedId) {

        // With no network nothing is sent: the offline panel replaces the swipe layout, and
        // tv_retry sends the request again later.
        if (NetworkUtil.isNetworkAvailable()) {

            // Clearing the box and the keyboard before each fetch means a refresh after a comment
            // was sent leaves an empty, unfocused field.
            feedDetailsAddCommentET.setText("");
            Util.hideKeyboard(feedDetailsAddCommentET, m_weakContext.get());
            feedDetailsAddCommentET.clearFocus();

            m_activityFeedApiWrapper.getFeedDetails(feedId);

        } else {

            feedDetailsErrorTV.setVisibility(View.GONE);
            rootNoInternet.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);


        }


    }

    /**
     * Fills the header, like and comment counts, date and post body from a stored post. It runs
     * after m_saveFeedToDB has committed, so the author profile and comment rows it reads are the
     * ones just saved.
     */
    private void m_loadFeedDetailsFromDB(ActivityFeed activityFeed) {


        m_setViewVisibility(activityFeed);

        // Starts loading the picture from the post's own image URL. The author-profile lookup
        // below can replace it with the stored profile's picture.
        m_downloadProfileImageUrl(NetworkUtil.getDomainUrl() + activityFeed.getProfileImageUrl(), contentDetailsUserprofile);

        if (!m_realm.isInTransaction()) {

            m_realm.beginTransaction();
        }

        // A stored author profile with status "Success" supplies the name and picture; anything
        // else falls back to the intent's profile name and image. For a "Share" post the name is
        // put into the shared_this_post template.
        UserProfile userProfile = m_realm.where(UserProfile.class).equalTo("id", activityFeed.getPostedByProfileId()).findFirst();
        String username;
        if (userProfile != null && userProfile.get_status().equalsIgnoreCase("Success")) {

            m_downloadProfileImageUrl(NetworkUtil.getDomainUrl() + userProfile.getProfileImageUrl(), contentDetailsUserprofile);
            username = activityFeed.getType().equalsIgnoreCase("Share") ? String.format(getResources().getString(R.string.shared_this_post), Util.getBoldRedHtml(userProfile.getFullName())) : Util.getBoldRedHtml(userProfile.getFullName());
        } else {

            m_downloadProfileImageUrl(NetworkUtil.getDomainUrl() + m_activityFeed.getProfileImageUrl(), contentDetailsUserprofile);
            username = activityFeed.getType().equalsIgnoreCase("Share") ? String.format(getResources().getString(R.string.shared_this_post), Util.getBoldRedHtml(m_username)) : Util.getBoldRedHtml(m_username);
        }
        // The transaction is committed before the comment list is built, and
        // m_setCommentListFromDB opens a new one of its own.
        m_realm.commitTransaction();

        contentDetailsUsername.setText(Util.getFormattedText(username));
        // The like label and icon follow m_isLiked, which comes from the intent and is changed
        // only by like and unlike successes, not from the fetched item.
        if (activityFeed.getLikeOrderList() != null) {

            contentDetailsLikeCount.setText(Util.getLikeCount(m_activityFeed.getLikeOrderList().getTotal()));
            if (m_isLiked) {

                contentDetailsLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_liked), null, null, null);
                contentDetailsLike.setText(Util.LIKED);
            } else {

                contentDetailsLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_like), null, null, null);
                contentDetailsLike.setText(Util.LIKE);
            }
        }

        // With an ordered comment list, the count is shown and the list is rebuilt when there are
        // comments or a delete has just succeeded, so removing one of several comments redraws the
        // smaller list.
        if (activityFeed.getCommentOrderList() != null && activityFeed.getCommentOrderList().getOrder() != null) {

            int mode_type = activityFeed.getCommentOrderList().getTotal();
            contentDetailsCommentCount.setText(Util.getCommentCount(mode_type));
            if (m_isCommentDeleted || mode_type > 0) {
                m_setCommentListFromDB(activityFeed);
            }

        } else if (m_isCommentDeleted && (activityFeed.getCommentOrderList() == null || activityFeed.getCommentOrderList().getTotal() == getResources().getInteger(R.integer.value_0))) {

            m_isCommentDeleted = false;
            updateFeedCommentInfo(new ArrayList<>());
            m_adapter.setItems(new ArrayList<>());
            m_adapter.notifyDataSetChanged();
            contentDetailsCommentCount.setText(Util.getCommentCount(getResources().getInteger(R.integer.value_0)));
        } else if (m_status != null && m_status.equalsIgnoreCase(STATUS_ADD_COMMENT)) {

            onCommentBtnClick();
            m_status = null;
        }

        contentDetailsPostDatetime.setText(Util.calculateFriendlyDate(activityFeed.getDate()));
        // The body is drawn last, after the header and comment list.
        m_setContents(activityFeed);
    }

    /**
     * Writes the comment summary onto m_actityFeedObject, the object returned to the caller. The
     * list is in date-ascending order, so its last item is the most recent comment. An empty list
     * clears every summary field and sets the total to 0.
     */
    public void updateFeedCommentInfo(ArrayList<ActivityFeed> modelActivityFeed) {

        if (modelActivityFeed.size() > getResources().getInteger(R.integer.value_0)) {
            String activityText = null;
            // Index of the newest comment: size minus the value_1 resource.
            int indexValue = modelActivityFeed.size() - getResources().getInteger(R.integer.value_1);
            int modelActivityFeedSize = modelActivityFeed.size();

            m_actityFeedObject.setRecentCommentText(modelActivityFeed.get(indexValue).getData().getText());
            m_actityFeedObject.setRecentCommentUserName(Util.getBoldRedHtml(modelActivityFeed.get(indexValue).getProfileName() + " "));
            m_actityFeedObject.setRecentCommentImageUrl(modelActivityFeed.get(indexValue).getProfileImageUrl());

            // The list's size becomes the comment total kept on the returned object.
            m_actityFeedObject.getCommentOrderList().setTotal(modelActivityFeedSize);

            // A single comment reads "you commented on post" when the logged-in user posted it,
            // and otherwise "<name> commented on post".
            if (modelActivityFeedSize == getResources().getInteger(R.integer.value_1)) {

                activityText = modelActivityFeed.get(indexValue).getPostedByProfileId().equalsIgnoreCase(m_userProfile.getId()) ? Util.getBoldRedHtml(getString(R.string.you) + " ") + getString(R.string.commented_on_post) : Util.getBoldRedHtml(modelActivityFeed.get(indexValue).getProfileName() + " ") + getString(R.string.commented_on_post);
            } else if (modelActivityFeedSize > getResources().getInteger(R.integer.value_1)) {

                // Each comment's poster id is added to the shared m_userList, and the distinct ids
                // there, counted through a HashSet, give the number of commenters.
                for (ActivityFeed _activityFeed : modelActivityFeed) {

                    m_userList.add(_activityFeed.getPostedByProfileId());

                }
                int modeUserCommented = new HashSet<String>(m_userList).size();

                // If every collected id is the same, the text takes the single-commenter form and
                // names only the newest commenter.
                if (modeUserCommented == getResources().getInteger(R.integer.value_1)) {

                    activityText = modelActivityFeed.get(indexValue).getPostedByProfileId().equalsIgnoreCase(m_userProfile.getId()) ? Util.getBoldRedHtml(getString(R.string.you) + " ") + getString(R.string.commented_on_post) : Util.getBoldRedHtml(modelActivityFeed.get(indexValue).getProfileName() + " ") + getString(R.string.commented_on_post);

                } else {

                    // Otherwise the newest commenter is named and the rest counted. E.g. a first
                    // call on comments by A, B, A, with A newest and not the user, gives 2
                    // distinct, 1 left over, so "A and 1 other commented on post". With 2 or more
                    // left over, the plural "others" string is used.
                    String username = modelActivityFeed.get(indexValue).getPostedByProfileId().equalsIgnoreCase(m_userProfile.getId()) ? getString(R.string.you) : modelActivityFeed.get(indexValue).getProfileName();
                    String others = (modeUserCommented - 1) == 1 ? getString(R.string.other) + " " : getString(R.string.others) + " ";
                    activityText = Util.getBoldRedHtml(username + " ")
                            + getString(R.string.and) + " "
                            + Integer.toString(modeUserCommented - getResources().getInteger(R.integer.value_1)) + " "
                            + others + getString(R.string.commented_on_post);


                }
            }
            m_actityFeedObject.setRecentActivityText(activityText);

        } else {

            m_actityFeedObject.setRecentCommentText(null);
            m_actityFeedObject.setRecentCommentUserName(null);
            m_actityFeedObject.setRecentCommentImageUrl(null);
            m_actityFeedObject.getCommentOrderList().setTotal(0);
            m_actityFeedObject.setRecentActivityText(null);

        }
    }

    /**
     * Shows the body section that matches the post type. The switch reads m_activityFeed rather
     * than the argument; after a fetch both come from the same stored post. Types outside the
     * listed cases show no body section.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void m_setContents(ActivityFeed activityFeed) {

        String imageUrl;
        switch (m_activityFeed.getType()) {

            case "TextPost":

                // Text posts are turned into a Spannable so links and mentions can become
                // clickable. The HTML form of that text becomes the caption offered for editing.
                Spannable spannable = (Spannable) Util.getFormattedText(m_activityFeed.getData().getText());
                m_setTextViewHTML(tvContentTextPost, spannable, m_activityFeed.getData());
                m_postCaptionText = Util.toHtml(spannable);
                tvContentTextPost.setVisibility(View.VISIBLE);
                // Rebuilds the options menu now that the type is known, because
                // onPrepareOptionsMenu shows the edit item only for TextPost and Image.
                invalidateOptionsMenu();
                break;

            case "Image":

                // An empty caption hides the caption view; otherwise it is rendered with clickable
                // links and mentions.
                m_postCaptionText = m_activityFeed.getData().getText();

                if (!m_postCaptionText.isEmpty()) {

                    spannable = (Spannable) Util.getFormattedText(m_postCaptionText);
                    m_setTextViewHTML(tvImageCaption, spannable, m_activityFeed.getData());
                    tvImageCaption.setVisibility(View.VISIBLE);


                } else {

                    tvImageCaption.setVisibility(View.GONE);
                }

                // The thumbnail URL is drawn here and also opened full size when the image is
                // tapped; the original URL is used only when editing.
                imageUrl = m_activityFeed.getData().getThumbnailImageUrl();
                GlideImageModule.loadImage(this, ivImagePost, imageUrl, null, false);
                layoutImagePost.setVisibility(View.VISIBLE);

                break;
            case "File":
                layoutFilePost.setVisibility(View.VISIBLE);
                String name = m_activityFeed.getData().getFileName();
                String caption = m_activityFeed.getData().getText();

                if (!caption.isEmpty()) {

                    spannable = (Spannable) Util.getFormattedText(caption);
                    m_setTextViewHTML(tvFileCaption, spannable, m_activityFeed.getData());
                    tvFileCaption.setVisibility(View.VISIBLE);

                } else {
                    tvFileCaption.setVisibility(View.GONE);
                }
                tvContentFile.setText(name);
                // The icon comes from the file type through Util.getFileIcon; tapping the icon or
                // the name starts a download.
                ivFile.setImageResource(Util.getFileIcon(m_activityFeed.getData().getFileType()));
                break;
            case "Video":
                try {

                    layoutVideoPost.setVisibility(View.VISIBLE);
                    String video_url = m_activityFeed.getData().getVideoUrl();
                    // The video URL loads in a WebView with JavaScript on. Any exception from this
                    // setup is caught, and the rest of the video section is then skipped.
                    webviewVideo.getSettings().setJavaScriptEnabled(true);
                    webviewVideo.setWebViewClient(new CustomWebViewClient());
                    webviewVideo.loadUrl(video_url);

                    caption = m_activityFeed.getData().getText();
                    if (!caption.isEmpty()) {

                        spannable = (Spannable) Util.getFormattedText(caption);
                        m_setTextViewHTML(tvVideoCaption, spannable, m_activityFeed.getData());
                        tvVideoCaption.setVisibility(View.VISIBLE);

                    } else {

                        tvVideoCaption.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.getLocalizedMessage();
                }

                break;
            case "Share":

                layoutSharePost.setVisibility(View.VISIBLE);
                // A share shows the original post inside its own frame; the original is read from
                // Realm, where m_saveFeedToDB stored it.
                m_setSharePostDetails(m_activityFeed);
                break;

            case "Profile":

                layoutProfilePost.setVisibility(View.VISIBLE);
                // The text depends on whether the author is the logged-in user.
                if (m_activityFeed.getPostedByProfileId().equalsIgnoreCase(m_loggedInUserId)) {

                    tvContentProfile.setText(getResources().getString(R.string.logged_user_updated_pofile));

                } else {

                    tvContentProfile.setText(getResources().getString(R.string.other_user_updated_pofile));
                }
                break;

        }
    }

    /**
     * Fills the frame of a shared post: the original's author, date and content. The original is
     * looked up by the id in the share's data, and its author by that post's poster id, both in
     * Realm.
     */
    private void m_setSharePostDetails(@NonNull ActivityFeed activityFeed) {

        if (!m_realm.isInTransaction()) {
            m_realm.beginTransaction();
        }
        ActivityFeed originalPost = m_realm.where(ActivityFeed.class).equalTo("id", activityFeed.getData().getId()).findFirst();
        UserProfile userProfile = m_realm.where(UserProfile.class).equalTo("id", originalPost.getPostedByProfileId()).findFirst();
        m_shareprofile = userProfile;
        // An author whose status isn't "Success" is shown as the inactive_user string with no
        // profile image. Tapping the name checks that same string before opening a profile.
        String username = userProfile.get_status().equalsIgnoreCase("Success") ? userProfile.getFullName() : getResources().getString(R.string.inactive_user);
        String imageUrl = userProfile.get_status().equalsIgnoreCase("Success") ? userProfile.getProfileImageUrl() : null;

        share_post_username.setText(username);

        // The options crop to a circle, cache on disk, and show the user placeholder while loading
        // and on error.
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(R.drawable.ic_user_placeholder);
        options.transform(new CircleTransform(m_weakContext.get()));
        options.error(R.drawable.ic_user_placeholder);

        Glide.with(IdApp.getCurrentContext())
                .load(NetworkUtil.getDomainUrl() + imageUrl)
                .apply(options)
                .thumbnail(0.5f)
                .into(share_post_userprofile);

        share_post_datetime.setText(Util.calculateFriendlyDate(originalPost.getDate()));

        /** Set share post contents here...**/

        m_setSharePostContents(originalPost);
        // The commit waits until the content has been filled, so the Realm objects read above are
        // used while the transaction is still open.
        m_realm.commitTransaction();

    }

    /**
     * Like m_setContents, but for the original post inside a share, using the content_share_
     * views. Captions have no line limit, so the full text shows.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void m_setSharePostContents(@NonNull ActivityFeed activityFeed) {

        String activityFeedType = activityFeed.getType();

        switch (activityFeedType) {

            case "TextPost":

                String text = activityFeed.getData().getText();

                Spanned markedText;
                // If parsing the text throws JsonSyntaxException, the text after "text=" is used
                // without its last character. E.g. "Data{text=hi}" splits into "Data{" and "hi}",
                // and "hi" is shown.
                try {
                    markedText = Util.getFormattedText(text);
                } catch (JsonSyntaxException e) {
                    String[] parts = text.trim().split("text=");
                    markedText = Util.getFormattedText(parts[1].substring(0, parts[1].length() - 1));
                }
                content_share_text_post_TV.setVisibility(View.VISIBLE);
                content_share_text_post_TV.setMaxLines(Integer.MAX_VALUE);
                m_setTextViewHTML(content_share_text_post_TV, (Spannable) markedText, activityFeed.getData());
                break;

            case "Image":

                String imageUrl = NetworkUtil.getDomainUrl() + activityFeed.getData().getThumbnailImageUrl();
                // set image caption
                text = activityFeed.getData().getText();

                // The shared image's thumbnail path is stored on m_activityFeed, because the
                // full-image popup for the shared image reads it from there.
                m_activityFeed.setSharedImageUrl(activityFeed.getData().getThumbnailImageUrl());


                if (!text.isEmpty()) {

                    m_setTextViewHTML(content_share_image_caption_TV, (Spannable) Util.getFormattedText(text), activityFeed.getData());
                    content_share_image_caption_TV.setVisibility(View.VISIBLE);
                    content_share_image_caption_TV.setMaxLines(Integer.MAX_VALUE);

                } else {

                    content_share_image_caption_TV.setVisibility(View.GONE);
                }

                RequestOptions options = new RequestOptions();
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                options.placeholder(R.drawable.no_image);
                options.error(R.drawable.no_image);

                Log.e("FEED URL = ", imageUrl);

                // The image loads with Glide using a no_image placeholder and error image.
                // thumbnail(0.5f) first shows a copy at half size.
                Glide.with(this)
                        .load(imageUrl)
                        .apply(options)
                        .thumbnail(0.5f)
                        .into(content_share_image_post_IV);
                content_share_layout_image_post.setVisibility(View.VISIBLE);
                break;

            case "File":

                content_share_layout_file_post.setVisibility(View.VISIBLE);
                String name = activityFeed.getData().getFileName();
                text = activityFeed.getData().getText();

                if (!text.isEmpty()) {

                    m_setTextViewHTML(content_share_file_caption_TV, (Spannable) Util.getFormattedText(text), activityFeed.getData());
                    content_share_file_caption_TV.setVisibility(View.VISIBLE);
                    content_share_file_caption_TV.setMaxLines(Integer.MAX_VALUE);
                } else {
                    content_share_file_caption_TV.setVisibility(View.GONE);
                }
                content_share_file_name_TV.setText(name);
                content_share_file__post_IV.setImageResource(Util.getFileIcon(activityFeed.getData().getFileType()));
                break;

            case "Video":
                try {
                    // The setup matches the main video section, with the same catch that skips the
                    // rest on any exception.
                    content_share_layout_video_post.setVisibility(View.VISIBLE);
                    content_share_video_post_webView.getSettings().setJavaScriptEnabled(true);
                    content_share_video_post_webView.setWebViewClient(new CustomWebViewClient());
                    content_share_video_post_webView.loadUrl(activityFeed.getData().getVideoUrl());

                    text = activityFeed.getData().getText();
                    if (!text.isEmpty()) {

                        m_setTextViewHTML(content_share_video_caption_TV, (Spannable) Util.getFormattedText(text), activityFeed.getData());
                        content_share_video_caption_TV.setVisibility(View.VISIBLE);
                        content_share_video_caption_TV.setMaxLines(Integer.MAX_VALUE);

                    } else {
                        content_share_video_caption_TV.setVisibility(View.GONE);
                    }
                } catch (Exception e) {

                    e.getLocalizedMessage();
                }
                break;

        }

    }

    /**
     * Rebuilds the comment adapter from the post's date-ascending comment ids, fills in each
     * commenter's name and picture from stored profiles, then runs the one-shot status action.
     */
    private void m_setCommentListFromDB(ActivityFeed model_activityFeed) {


        if (!m_realm.isInTransaction()) {
            m_realm.beginTransaction();
        }
        if (model_activityFeed.getCommentOrderList() != null && model_activityFeed.getCommentOrderList().getOrder() != null && model_activityFeed.getCommentOrderList().getOrder().getDateAscList() != null) {

            ArrayList<ActivityFeed> _arrayListModelFeedComments = new ArrayList<>();
            RealmList<OrderItem> _realmListComments = model_activityFeed.getCommentOrderList().getOrder().getDateAscList();
            ArrayList<String> profileIds = new ArrayList<>();
            // Comment ids with no stored row are skipped. An exception for a single comment, such
            // as a missing profile, is printed and that comment is left out, while the rest still
            // load.
            for (OrderItem item : _realmListComments) {
                try {

                    ActivityFeed _modelFeedComments = m_realm.where(ActivityFeed.class).equalTo("id", item.getId()).findFirst();
                    if (_modelFeedComments != null) {

                        profileIds.add(_modelFeedComments.getPostedByProfileId());
                        UserProfile _userProfile = m_realm.where(UserProfile.class).equalTo("id", _modelFeedComments.getPostedByProfileId()).findFirst();
                        // Inactive commenters get no picture and are named with the inactive_user
                        // string.
                        _modelFeedComments.setProfileImageUrl(_userProfile.get_status().equalsIgnoreCase("Success") ? _userProfile.getProfileImageUrl() : null);
                        _modelFeedComments.setProfileName(_userProfile.get_status().equalsIgnoreCase("Success") ? _userProfile.getFullName() : getResources().getString(R.string.inactive_user));
                        // Each comment is given the post author's id as its post owner id.
                        _modelFeedComments.setPostOwnerId(m_activityFeed.getPostedByProfileId());
                        _arrayListModelFeedComments.add(_modelFeedComments);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The summary is updated before the adapter gets the same list, so what is shown and
            // what is returned agree.
            updateFeedCommentInfo(_arrayListModelFeedComments);
            m_adapter.setItems(_arrayListModelFeedComments);
            m_adapter.notifyDataSetChanged();
            m_realm.commitTransaction();
        }

        // The status from the intent, or one set after a comment was sent, runs once and is then
        // cleared, so later refreshes don't repeat it.
        if (this.m_status != null) {

            switch (m_status) {

                case STATUS_FEED_DETAILS:

                    break;
                case STATUS_ADD_COMMENT:

                    onCommentBtnClick();
                    break;

                case STATUS_RECENT_COMMENT:

                    // After a new comment the scroll to the bottom is posted 500 ms later, so it
                    // runs after this load has returned and the refreshed list has had time to lay
                    // out.
                    nestedScrollView.postDelayed(() -> {

                        nestedScrollView.fullScroll(View.FOCUS_DOWN);

                    }, 500);
                    break;
                case STATUS_COMMENT_COUNT:

                    // A tap on the comment count brings the comment list into view by asking its
                    // parent to focus it, 200 ms later.
                    nestedScrollView.postDelayed(() -> commentsRecyclerView.getParent().
                            requestChildFocus(commentsRecyclerView, commentsRecyclerView), 200);
                    break;
            }
            m_status = null;

        }
    }

    /**
     * =================================
     * SUPER CLASS METHODS
     * =================================
     */

    @Override
    protected void onStop() {
        // Cancels whichever request wrappers exist when the screen stops; onRestart fetches the
        // post again when it comes back.
        super.onStop();

        if (m_activityFeedApiWrapper != null) {
            m_activityFeedApiWrapper.cancelTransaction();
        }
        if (m_commentApiWrapper != null) {
            m_commentApiWrapper.cancelTransaction();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Gives back the Realm instance taken in initView.
        if (m_realm != null) {
            m_realm.close();
        }
    }

    /**
     * =================================
     * CALLBACKS
     * =================================
     */

    @Override
    public void onCallSuccess(@NonNull ContentResponse response) {

        // Every answer to the details request arrives here, including refetches after adding or
        // deleting a comment. That is why it re-enables the FAB and closes the progress dialog
        // those actions opened.
        addCommentFab.setEnabled(true);
        if (m_progressDialog.isShowing()) {
            m_progressDialog.dismiss();
        }
        swipeRefreshLayout.setRefreshing(false);

        // The response map is indexed by this screen's post id, so the id must be in the response.
        // A PermissionDenied status starts the same request again once; a second one is shown as
        // an error.
        if (response.getActivityFeedItems().get(m_activityFeedId).get_status().equalsIgnoreCase("PermissionDenied")) {

            if (m_isPermissionRetried) {
                onCallFail(getString(R.string.permission_denied), new Throwable(getString(R.string.permission_denied)), null);
            } else {
                // The retry goes through m_getFeedDetails, so without a network it shows the
                // offline panel instead.
                m_isPermissionRetried = true;
                m_getFeedDetails(m_activityFeedId);
            }

        } else if (response.getActivityFeedItems().get(m_activityFeedId).get_status().equalsIgnoreCase("DoesNotExist")) {

            // A missing post switches to the error view, marks the post deleted and refreshes the
            // menu, which then hides edit and delete.
            isPostDeleted = true;
            m_viewVisibilityAPIFail();
            feedDetailsErrorTV.setText(getString(R.string.post_does_not_exist));
            m_showSwipeRefreshLoader(false);
            supportInvalidateOptionsMenu();

        } else if (response.getActivityFeedItems() != null && response.getProfiles() != null) {

            // Saving to Realm also redraws the whole screen, because m_saveFeedToDB ends by
            // calling m_loadFeedDetailsFromDB.
            m_saveFeedToDB(response);

            // The fresh data goes onto the returned object, so the caller sees edits made since
            // the list was loaded.
            m_actityFeedObject.setData(m_activityFeed.getData());

            // The like order list handed back to the caller is the first value of this post's
            // likes map in the response, as m_saveFeedToDB set it; none when the map is empty.
            m_actityFeedObject.setLikeOrderList(m_activityFeed.getLikeOrderList());

            // The content is shown only after it has been filled by the save-and-load step above.
            feedDetailsContentLL.setVisibility(View.VISIBLE);
            feedDetailsAddCommentLL.setVisibility(View.VISIBLE);
            feedDetailsProgress.setVisibility(View.GONE);
            feedDetailsErrorTV.setVisibility(View.GONE);
            rootNoInternet.setVisibility(View.GONE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
        } else {

            feedDetailsContentLL.setVisibility(View.GONE);
            feedDetailsProgress.setVisibility(View.GONE);
            feedDetailsAddCommentLL.setVisibility(View.GONE);
            feedDetailsErrorTV.setText(getResources().getString(R.string.no_data_found));
            feedDetailsErrorTV.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stores one response and redraws from it. Profiles and feed items are written inside a single
     * transaction, the post is read back and rendered, and on failure the transaction is cancelled
     * and the message shown as a toast.
     */
    private void m_saveFeedToDB(ContentResponse response) {

        m_feedItemMap = response.getActivityFeedItems();
        m_profileMap = response.getProfiles();

        try {

            // The post shown from here on is the response's item for this screen's id.
            m_activityFeed = m_feedItemMap.get(m_activityFeedId);
            RealmList<UserProfile> userProfileList = new RealmList<>();


            for (String key : m_profileMap.keySet()) {

                UserProfile profile = m_profileMap.get(key);

                // A profile marked "DoesNotExist" keeps its map key as its id and is named with
                // inactive_user, which later lookups read as an inactive author.
                if (profile.get_status().equals("DoesNotExist")) {

                    profile.setFullName(getString(R.string.inactive_user));
                    profile.setId(key);
                } else {

                    if (profile.getActivityFeedMap() != null && profile.getActivityFeedMap().values() != null) {

                        // The first value of the profile's activity feed map becomes its activity
                        // feed list.
                        profile.setActivityFeedList(new ArrayList<OrderList>(profile.getActivityFeedMap().values()).get(0));
                    }
                }
                userProfileList.add(profile);
            }

            if (!m_realm.isInTransaction()) {
                m_realm.beginTransaction();
            }

            // Profiles are written before the feed items, so later profile lookups for authors and
            // commenters find them.
            m_realm.copyToRealmOrUpdate(userProfileList);
            // Save activity feed items to a realm
            for (ActivityFeed activityFeed : m_feedItemMap.values()) {

                // For a share, the original post found in the response gets its author's name and
                // picture from the response's profiles, so the stored copy carries them.
                if (m_activityFeed.getType().equalsIgnoreCase("Share") &&
                        activityFeed.getId().equalsIgnoreCase(m_activityFeed.getData().getId())) {

                    UserProfile _userProfile = response.getProfiles().get(activityFeed.getPostedByProfileId());
                    activityFeed.setProfileName(_userProfile.getFullName());
                    activityFeed.setProfileImageUrl(_userProfile.getProfileImageUrl());
                }

                m_realm.copyToRealmOrUpdate(activityFeed);
            }

            ActivityFeed savedActivityFeed = m_realm.where(ActivityFeed.class).equalTo("id", m_activityFeedId).findFirst();
            ActivityFeed newActivityFeed = m_activityFeed;
            // The post is written a second time with its first comment order list and first like
            // order list attached, replacing the copy written in the loop above. Empty or missing
            // maps leave those lists as they came.
            if (m_activityFeed.getCommentsMap() != null && !m_activityFeed.getCommentsMap().isEmpty()) {

                newActivityFeed.setCommentOrderList(new ArrayList<OrderList>(newActivityFeed.getCommentsMap().values()).get(0));
            }
            if (newActivityFeed.getLikesMap() != null && !newActivityFeed.getLikesMap().isEmpty()) {

                newActivityFeed.setLikeOrderList(new ArrayList<OrderList>(newActivityFeed.getLikesMap().values()).get(0));
            }
            m_realm.copyToRealmOrUpdate(newActivityFeed);
            m_realm.commitTransaction();
            // Reading the row back gives the managed copy with its attached lists, and that copy
            // is what gets drawn.
            ActivityFeed activityFeed = m_realm.where(ActivityFeed.class).equalTo("id", m_activityFeedId).findFirst();
            m_loadFeedDetailsFromDB(activityFeed);

        } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {

            // A save that failed part way is taken back rather than left open.
            if (m_realm.isInTransaction()) {
                m_realm.cancelTransaction();
            }
            Toast.makeText(IdApp.getCurrentContext(), e.getMessage(), Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public void onCallFail(@NonNull String errorMessage, @NonNull Throwable t, @Nullable ResponseBody responseBody) {

        // Any failed details request leaves only the error text, showing the wrapper's message,
        // and stops the refresh spinner and the progress dialog.
        backToTop.setVisibility(View.GONE);
        feedDetailsContentLL.setVisibility(View.GONE);
        feedDetailsProgress.setVisibility(View.GONE);
        feedDetailsAddCommentLL.setVisibility(View.GONE);
        feedDetailsErrorTV.setText(errorMessage);
        feedDetailsErrorTV.setVisibility(View.VISIBLE);
        addCommentFab.setEnabled(true);
        if (swipeRefreshLayout.isRefreshing()) {

            swipeRefreshLayout.setRefreshing(false);
        }
        if (m_progressDialog.isShowing()) {

            m_progressDialog.dismiss();
        }
        // The "Access denied" and "Bad Request" messages also open the access-denied dialog, but
        // only while the activity isn't destroyed, because a dialog can't be attached to a window
        // that is gone.
        switch (errorMessage) {
            case "Access denied":
            case "Bad Request":
                if (!isDestroyed())
                    new AccessDeniedDialog(this).show();
                break;

        }
    }

    /**
     * Starts the refresh spinner when asked to show it and it isn't already running, stops it when
     * asked to hide it and it is running, and always closes the progress dialog.
     */
    private void m_showSwipeRefreshLoader(boolean isDisplay) {


        if (isDisplay && !swipeRefreshLayout.isRefreshing()) {

            swipeRefreshLayout.setRefreshing(isDisplay);
        } else if (swipeRefreshLayout.isRefreshing()) {

            swipeRefreshLayout.setRefreshing(isDisplay);
        }
        if (m_progressDialog.isShowing()) {
            m_progressDialog.dismiss();
        }

    }

    @Override
    public void getCallProgress(int percentage) {
        // no-op
    }


    /**
     * =================================
     * ON CLICK
     * =================================
     */

    @OnClick(R.id.feed_details_add_comment_FAB)
    public void onFabClick() {
        // Composing text from the keyboard is cleared before the text is turned into HTML.
        feedDetailsAddCommentET.clearComposingText();
        m_message = Util.toHtml(feedDetailsAddCommentET.getText());

        // An empty HTML result sends nothing and shows the empty_html toast instead.
        if (!m_message.isEmpty()) {

            // The FAB stays disabled until the add-comment call answers, so one tap sends one
            // comment. The progress dialog is closed later by the details refetch.
            addCommentFab.setEnabled(false);
            Util.hideKeyboard(feedDetailsAddCommentET, m_weakContext.get());
            Util.showProgressBar(m_progressDialog, getString(R.string.adding_comment));
            // The box is cleared as soon as the message is captured in m_message, before the
            // request is sent.
            feedDetailsAddCommentET.setText("");
            m_addCommentAPICall();
        } else {

            addCommentFab.setEnabled(true);
            Toast.makeText(this, getResources().getString(R.string.empty_html), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * =================================
     * ADD COMMENT METHODS
     * =================================
     */
    private void m_addCommentAPICall() {

        // Sends m_message as a comment on this post. On success it refetches the post so the list
        // shows the new comment, and it updates the returned object's summary without waiting for
        // that refetch.
        m_commentApiWrapper = new CommentApiWrapper(new IHttpEventTracker<ContentResponse>() {
            @Override
            public void onCallSuccess(@NonNull ContentResponse data) {
                String activityText = null;
                addCommentFab.setEnabled(true);
                m_getFeedDetails(m_activityFeedId);
                // The status is set right after the refetch starts. m_setCommentListFromDB reads
                // it when the refreshed list loads, and then scrolls to the new comment.
                m_status = STATUS_RECENT_COMMENT;

                m_actityFeedObject.setRecentCommentText(m_message);
                m_actityFeedObject.setRecentCommentUserName(Util.getBoldRedHtml(m_userProfile.getFullName() + " "));
                m_actityFeedObject.setRecentCommentImageUrl(m_userProfile.getProfileImageUrl());

                // The total is read before this comment is counted: 0 becomes "You commented on
                // post", and the user's id goes into m_userList.
                int modelActivityFeedSize = m_activityFeed.getCommentOrderList().getTotal();
                m_actityFeedObject.getCommentOrderList().setTotal(modelActivityFeedSize + 1);


                if (modelActivityFeedSize == 0) {

                    activityText = Util.getBoldRedHtml(getString(R.string.you) + " ") + getString(R.string.commented_on_post);

                    m_userList.add(m_userProfile.getId());

                } else {

                    // An empty commenter list is filled from the returned object's list of
                    // commenters before counting.
                    if (m_userList == null || m_userList.isEmpty()
                            && m_actityFeedObject.getCommentOrderList() != null) {

                        m_userList = m_actityFeedObject.getCommentedUserList();
                    }

                    int modeUserCommented = 0;
                    if (m_userList != null) {

                        // Distinct commenters are counted before the user's own id is added. E.g.
                        // ids A, B, A give 2, so the text is "You and 1 other commented on post".
                        // With 1 the text names only the user.
                        modeUserCommented = new HashSet<String>(m_userList).size();
                        m_userList.add(m_userProfile.getId());
                    }

                    if (modeUserCommented == 1) {

                        activityText = Util.getBoldRedHtml(getString(R.string.you) + " ") + getString(R.string.commented_on_post);
                    } else {

                        String username = getString(R.string.you);
                        String others = (modeUserCommented - 1) == 1 ? getString(R.string.other) + " " : getString(R.string.others) + " ";


                        activityText = Util.getBoldRedHtml(username + " ")
                                + getString(R.string.and) + " "
                                + Integer.toString(modeUserCommented - 1) + " "
                                + others + getString(R.string.commented_on_post);

                    }

                }

                m_actityFeedObject.setRecentActivityName(m_userProfile.getFullName());
                m_actityFeedObject.setRecentActivityText(activityText);
            }

            @Override
            public void onCallFail(@NonNull String errorMessage, @NonNull Throwable t, @Nullable ResponseBody responseBody) {

                // A failed comment re-enables the FAB and closes the dialog. The text already
                // cleared from the box is not put back.
                addCommentFab.setEnabled(true);
                if (swipeRefreshLayout.isRefreshing()) {

                    swipeRefreshLayout.setRefreshing(false);
                }
                if (m_progressDialog.isShowing()) {

                    m_progressDialog.dismiss();
                }
                switch (errorMessage) {

                    case "Access denied":
                    case "Bad Request":
                        if (!isDestroyed())
                            new AccessDeniedDialog(FeedDetailsActivity.this).show();
                        break;
                    // This exact server-error message shows the went_wrong toast; other messages
                    // show nothing more.
                    case "Server Error,\nPlease try again later.":
                        Toast.makeText(FeedDetailsActivity.this, FeedDetailsActivity.this.getText(R.string.went_wrong), Toast.LENGTH_LONG).show();
                        break;

                }
            }

            @Override
            public void getCallProgress(int percentage) {
                // no-op
            }
        }, this);
        // The post id, the profile id from the intent, the HTML message and the source type are
        // sent together.
        m_commentApiWrapper.addComment(m_activityFeedId, m_activityFeedProfileId, m_message, m_sourceType);
    }

    @OnClick(R.id.content_details_like_count)
    public void onLikeClick() {
        // The list of likers opens only when the like total is above zero, and receives the post
        // as a parcel.
        if (m_activityFeed.getLikeOrderList().getTotal() > 0) {
            Intent intent = new Intent(this, UserProfileListActivity.class);
            intent.putExtra("activityFeed", Parcels.wrap(m_activityFeed));
            startActivity(intent);
        }
    }

    @OnClick(R.id.content_details_comment_count)
    public void onCommentBtnClick() {

        // Focusing the box and showing the keyboard starts a comment; it is also called when the
        // intent asked to add a comment.
        feedDetailsAddCommentET.requestFocus();
        Util.showKeyboard(feedDetailsAddCommentET, this);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_feed_details, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {


        // The author id comes from the intent in onCreate, so the menu can be prepared before the
        // fetch returns.
        if (m_postedByProfileId != null) {


            // Only the post's author gets the delete item, and the edit item too when the post is
            // a TextPost or an Image.
            boolean isDeleteMenuVisible = m_postedByProfileId.equalsIgnoreCase(m_loggedInUserId);

            if (m_activityFeed.getType().equals("TextPost") || m_activityFeed.getType().equals("Image")) {

                menu.findItem(R.id.action_edit_post).setVisible(isDeleteMenuVisible);
            } else {

                menu.findItem(R.id.action_edit_post).setVisible(false);
            }

            // A post known to be deleted shows neither item, whoever wrote it.
            if (isPostDeleted) {

                menu.findItem(R.id.action_edit_post).setVisible(false);
                isDeleteMenuVisible = false;
            }
            menu.findItem(R.id.action_delete_post).setVisible(isDeleteMenuVisible);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection

        int id = item.getItemId();

        switch (id) {
            // Deleting the post asks for confirmation first. On yes, a CommentApiWrapper's
            // deleteComment is called with the post's own id, and the spinner shows until it
            // answers.
            case R.id.action_delete_post:

                Util.showKeyboard(feedDetailsAddCommentET, this);
                new AlertDialog.Builder(m_weakContext.get())
                        .setTitle(getResources().getString(R.string.delete_post))
                        .setMessage(getResources().getString(R.string.delete_post_confirmation))
                        .setCancelable(true)
                        .setPositiveButton(getResources().getString(R.string.yes), (dialogInterface, i) -> {

                            m_commentApiWrapper = new CommentApiWrapper(new IHttpEventTracker<ContentResponse>() {
                                @Override
                                public void onCallSuccess(@NonNull ContentResponse data) {

                                    feedDetailsProgress.setVisibility(View.GONE);
                                    addCommentFab.setEnabled(true);
                                    // A successful delete marks the post deleted and leaves the
                                    // screen at once, so the caller gets isPostDeleted true.
                                    isPostDeleted = true;
                                    Toast.makeText(m_weakContext.get(), getString(R.string.post_deleted_successfully), Toast.LENGTH_SHORT).show();
                                    m_navigateToBack();
                                }

                                @Override
                                public void onCallFail(@NonNull String errorMessage, @NonNull Throwable t, @Nullable ResponseBody responseBody) {

                                    feedDetailsProgress.setVisibility(View.GONE);
                                    addCommentFab.setEnabled(true);
                                    // Any failure shows a generic toast first; the known messages
                                    // below then add a dialog or a second toast.
                                    Toast.makeText(m_weakContext.get(), "Something went wrong, Please Try again!", Toast.LENGTH_SHORT).show();

                                    switch (errorMessage) {

                                        case "Access denied":
                                        case "Bad Request":
                                            if (!isDestroyed())
                                                new AccessDeniedDialog(FeedDetailsActivity.this).show();
                                            break;
                                        case "Server Error,\nPlease try again later.":
                                            Toast.makeText(FeedDetailsActivity.this, FeedDetailsActivity.this.getText(R.string.went_wrong), Toast.LENGTH_LONG).show();
                                            break;

                                    }
                                }

                                @Override
                                public void getCallProgress(int percentage) {
                                    // no-op
                                }
                            }, FeedDetailsActivity.this);
                            m_commentApiWrapper.deleteComment(m_activityFeedId);
                            feedDetailsProgress.setVisibility(View.VISIBLE);

                        })
                        .setNegativeButton(getResources().getString(R.string.no), (dialogInterface, i) -> dialogInterface.cancel()).show();
                break;
            case R.id.action_edit_post:


                Intent intent = new Intent(this, AddPostActivity.class);

                // The image URL goes to the editor only when the main image view holds a drawable,
                // that is, once an image has been loaded into it.
                if (ivImagePost.getDrawable() != null) {

                    intent.putExtra("edit_img_post_url", m_activityFeed.getData().getOriginalImageUrl());
                    intent.putExtra("N", true);
                }

                // The editor gets the HTML caption worked out in m_setContents, the ids and the
                // whole post.
                intent.putExtra("edit_post_caption", m_postCaptionText);
                intent.putExtra("parentActivityId", m_activityFeedId);
                intent.putExtra("user_id", m_loggedInUserId);
                intent.putExtra("activityFeed", Parcels.wrap(m_activityFeed));
                intent.putExtra("ActivityFeedProfileID", m_activityFeedProfileId);
                startActivity(intent);
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // Coming back to the screen, for example after editing, fetches the post again.
        m_getFeedDetails(m_activityFeedId);
    }

    @Override
    public void onRefresh() {
        backToTop.setVisibility(View.GONE);
        // The spinner is turned on here as well, because this method also runs when a refresh is
        // not started by a pull.
        swipeRefreshLayout.setRefreshing(true);
        m_getFeedDetails(m_activityFeedId);
    }

    /**
     * Asks to confirm, then deletes one comment by id. On success it removes that comment's rows
     * from Realm and refetches the post, whose answer also closes the progress dialog.
     */
    @Override
    public void onDeleteClick(@NonNull String id) {


        new AlertDialog.Builder(m_weakContext.get())
                .setTitle(getResources().getString(R.string.delete_comment))
                .setMessage(getResources().getString(R.string.delete_comment_confirmation))
                .setCancelable(true)
                .setPositiveButton(getResources().getString(R.string.yes), (dialogInterface, i) -> {

                    m_commentApiWrapper = new CommentApiWrapper(new IHttpEventTracker<ContentResponse>() {
                        @Override
                        public void onCallSuccess(@NonNull ContentResponse data) {

                            // The flag makes the next load rebuild or clear the comment list even
                            // if no comments are left.
                            m_isCommentDeleted = true;
                            if (!m_realm.isInTransaction())
                                m_realm.beginTransaction();
                            m_realm.where(ActivityFeed.class).equalTo("id", id).findAll().deleteAllFromRealm();
                            m_realm.commitTransaction();
                            m_getFeedDetails(m_activityFeedId);
                        }

                        @Override
                        public void onCallFail(@NonNull String errorMessage, @NonNull Throwable t, @Nullable ResponseBody responseBody) {

                            addCommentFab.setEnabled(true);
                            if (m_progressDialog.isShowing()) {

                                m_progressDialog.dismiss();
                            }
                            switch (errorMessage) {

                                case "Access denied":
                                case "Bad Request":
                                    if (!isDestroyed())
                                        new AccessDeniedDialog(FeedDetailsActivity.this).show();
                                    break;

                            }
                        }

                        @Override
                        public void getCallProgress(int percentage) {
                            // no-op
                        }
                    }, this);

                    m_commentApiWrapper.deleteComment(id);
                    // The dialog opens after the request is sent and is closed by onCallSuccess or
                    // by the failure handler.
                    Util.showProgressBar(m_progressDialog, getString(R.string.deleting_comment));


                })
                .setNegativeButton(getResources().getString(R.string.no), (dialogInterface, i) -> dialogInterface.cancel()).show();
    }

    @OnClick({R.id.tv_retry, R.id.content_details_username, R.id.content_details_userprofile, R.id.share_post_userprofile, R.id.share_post_username, R.id.content_share_image_post_IV, R.id.iv_image_post, R.id.feed_details_add_comment_ET})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.feed_details_add_comment_ET:

                feedDetailsAddCommentET.requestFocus();
                break;

            case R.id.iv_image_post:

                Util.hideKeyboard(feedDetailsAddCommentET, this);
                // The full-size popup shows the thumbnail URL with the domain prefix.
                new ImageFullPopupWindow(this, R.layout.popup_images_full, view, NetworkUtil.getDomainUrl() + m_activityFeed.getData().getThumbnailImageUrl(), null);

                break;
            case R.id.content_share_image_post_IV:

                Util.hideKeyboard(feedDetailsAddCommentET, this);
                // For a share, the popup uses the image path that m_setSharePostContents stored on
                // m_activityFeed.
                new ImageFullPopupWindow(this, R.layout.popup_images_full, view, NetworkUtil.getDomainUrl() + m_activityFeed.getSharedImageUrl(), null);
                break;
            case R.id.share_post_username:
            case R.id.share_post_userprofile:

                // An author shown under the inactive_user name gets an alert instead of the
                // profile sheet.
                if (m_shareprofile.getFullName().equalsIgnoreCase(getResources().getString(R.string.inactive_user))) {

                    new AppDialog(m_weakContext.get()).createAlertDialog(getResources().getString(R.string.inactive_user), "This user no longer exist!");

                } else {
                    createBottmSheetDialog(m_shareprofile.getId(), m_shareprofile.getFullName());
                }
                break;
            case R.id.content_details_username:
            case R.id.content_details_userprofile:
                // The check uses the name from the intent's post, not the name shown after
                // loading.
                if (m_username.equalsIgnoreCase(getResources().getString(R.string.inactive_user))) {

                    new AppDialog(m_weakContext.get()).createAlertDialog(getResources().getString(R.string.inactive_user), "This user no longer exist!");

                } else {
                    createBottmSheetDialog(m_postedByProfileId, m_username);
                }
                break;
            case R.id.tv_retry:

                // Retry puts back the spinner and swipe layout and hides the offline panel before
                // fetching again.
                feedDetailsProgress.setVisibility(View.VISIBLE);
                swipeRefreshLayout.setVisibility(View.VISIBLE);
                rootNoInternet.setVisibility(View.GONE);
                m_getFeedDetails(m_activityFeedId);
                break;
        }
    }

    /**
     * For the logged-in user's own id this opens their profile directly. For anyone else it shows
     * a bottom sheet that leads either to that user's profile or to their activity feed.
     */
    @Override
    public void createBottmSheetDialog(@NonNull String userId, @NonNull String userName) {

        if (userId.equalsIgnoreCase(m_loggedInUserId)) {

            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("isLoggedInUser", true);
            startActivity(intent);

        } else {

            View dialogView = getLayoutInflater().inflate(R.layout.layout_profile_bottomsheet, null);
            RelativeLayout profile = dialogView.findViewById(R.id.layout_profile);
            RelativeLayout activityFeed = dialogView.findViewById(R.id.layout_activity_feed);
            AppTextView usernametv = dialogView.findViewById(R.id.tv_username);

            usernametv.setText(Util.getFormattedText(userName));
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(m_weakContext.get());

            bottomSheetDialog.setContentView(dialogView);
            bottomSheetDialog.show();


            profile.setOnClickListener(view -> {

                Intent intent = new Intent(this, UserProfileActivity.class);
                intent.putExtra("user_id", userId);
                intent.putExtra("isLoggedInUser", false);
                intent.putExtra("username", userName);
                startActivity(intent);
                bottomSheetDialog.dismiss();
            });

            activityFeed.setOnClickListener(view -> {

                // The feed screen gets only the first word of the name, e.g. "First Last" gives
                // "First".
                String username = userName.split(" ")[0];

                Intent intent = new Intent(this, FeedActivity.class);
                intent.putExtra("otherUserId", userId);
                intent.putExtra("username", username);
                startActivity(intent);
                bottomSheetDialog.dismiss();
            });
        }
    }

    /**
     * Toggles the like. m_isLiked picks unlike or like, and isLike blocks a second request while
     * one is in flight. Only a success changes the label, the count and the stored state.
     */
    @OnClick(R.id.content_details_like)
    public void onViewClicked() {

        if (m_isLiked) {


            if (!isLike) {
                isLike = true;
                new UnlikePostApiWrapper(new IHttpEventTracker<Integer>() {
                    @Override
                    public void onCallSuccess(@NonNull Integer data) {

                        // The new total is the current total minus 1, e.g. 4 becomes 3.
                        // m_setFeedLiked then writes it back, so the next toggle starts from it.
                        m_likeCount = m_activityFeed.getLikeOrderList().getTotal() - 1;

                        contentDetailsLike.setSelected(false);
                        contentDetailsLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_like), null, null, null);
                        contentDetailsLike.setText(Util.LIKE);
                        contentDetailsLikeCount.setText(Util.getLikeCount(m_likeCount));
                        m_isLiked = false;
                        isLike = false;
                        m_setFeedLiked(m_isLiked, m_likeCount);
                        m_setViewVisibility(m_activityFeed);

                    }

                    @Override
                    public void onCallFail(@NonNull String errorMessage, @NonNull Throwable t, @Nullable ResponseBody responseBody) {

                        // Any failure clears the in-flight guard, so the user can tap again; the
                        // like label is left as it was.
                        isLike = false;
                        switch (errorMessage) {

                            case "No network available, Please try again later!":

                                Toast.makeText(FeedDetailsActivity.this, "No network available, Please try again later!", Toast.LENGTH_LONG).show();
                                break;
                            case "Server Error,\nPlease try again later.":
                                Toast.makeText(FeedDetailsActivity.this, FeedDetailsActivity.this.getText(R.string.went_wrong), Toast.LENGTH_LONG).show();
                                break;

                            case "Access denied":
                            case "Bad Request":
                                if (!isDestroyed())
                                    new AccessDeniedDialog(FeedDetailsActivity.this).show();
                                break;
                        }
                    }

                    @Override
                    public void getCallProgress(int percentage) {
                        // no-op

                    }
                }, this).unLikePost(m_activityFeedId);
            }
        } else {
            if (!isLike) {
                isLike = true;
                new AddPostApiWrapper(new IHttpEventTracker<Integer>() {
                    @Override
                    public void onCallSuccess(@NonNull Integer data) {

                        // Liking adds 1 to the current total, e.g. 3 becomes 4. The like goes
                        // through AddPostApiWrapper.addPost with the logged-in profile id parsed
                        // as an int and this post's id.
                        m_likeCount = m_activityFeed.getLikeOrderList().getTotal() + 1;

                        contentDetailsLike.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_liked), null, null, null);
                        contentDetailsLike.setText(Util.LIKED);
                        contentDetailsLikeCount.setText(Util.getLikeCount(m_likeCount));
                        m_isLiked = true;
                        isLike = false;
                        m_setFeedLiked(m_isLiked, m_likeCount);
                        m_setViewVisibility(m_activityFeed);

                    }

                    @Override
                    public void onCallFail(@NonNull String errorMessage, @NonNull Throwable t, @Nullable ResponseBody responseBody) {

                        isLike = false;
                        switch (errorMessage) {

                            case "No network available, Please try again later!":

                                Toast.makeText(FeedDetailsActivity.this, "No network available, Please try again later!", Toast.LENGTH_LONG).show();
                                break;
                            case "Server Error,\nPlease try again later.":
                                Toast.makeText(FeedDetailsActivity.this, FeedDetailsActivity.this.getText(R.string.went_wrong), Toast.LENGTH_LONG).show();
                                break;

                            case "Access denied":
                            case "Bad Request":
                                if (!isDestroyed())
                                    new AccessDeniedDialog(FeedDetailsActivity.this).show();
                                break;
                        }
                    }

                    @Override
                    public void getCallProgress(int percentage) {
                        // no-op

                    }
                }, this).addPost(Integer.parseInt(NetworkUtil.getLoggedInProfileId()), "", 5, m_activityFeedId,
                        0);
            }
        }
    }

    /**
     * Writes the like state and total to three places: the returned object, the stored Realm row
     * and m_activityFeed. The parameters shadow the fields of the same names. A failure in the
     * database step is printed and not rethrown.
     */
    private void m_setFeedLiked(boolean m_isLiked, int m_likeCount) {

        m_actityFeedObject.setLiked(m_isLiked);
        m_actityFeedObject.getLikeOrderList().setTotal(m_likeCount);
        try {

            if (!m_realm.isInTransaction()) {
                m_realm.beginTransaction();
            }
            ActivityFeed _activityFeed = m_realm.where(ActivityFeed.class).equalTo("id", m_activityFeedId).findFirst();
            _activityFeed.setLiked(m_isLiked);
            _activityFeed.getLikeOrderList().setTotal(m_likeCount);
            // m_activityFeed's total is updated too, because both the like and unlike handlers
            // compute their new totals from it.
            m_activityFeed.getLikeOrderList().setTotal(m_likeCount);
            m_realm.commitTransaction();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * =================================
     * HELPER METHODS
     * =================================
     */

    private void m_makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan urlSpan) {

        // The URL span is replaced by a ClickableSpan with the same start, end and flags, so the
        // link covers the same text and opens in a Custom Tab.
        int start = strBuilder.getSpanStart(urlSpan);
        int end = strBuilder.getSpanEnd(urlSpan);
        int flags = strBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {

                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();

                builder.setToolbarColor(ResourcesCompat.getColor(FeedDetailsActivity.this.getResources(), R.color.colorPrimary, null));
                CustomTabsIntent customTabsIntent = builder.build();
                // The app is sent as the referrer only on API 22 and above, where
                // Intent.EXTRA_REFERRER exists.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://" + m_weakContext.get().getPackageName()));
                }

                // A URL that URLUtil doesn't accept as valid is treated as relative and prefixed
                // with the domain URL.
                customTabsIntent.launchUrl(m_weakContext.get(), Uri.parse(URLUtil.isValidUrl(urlSpan.getURL()) ? urlSpan.getURL() : NetworkUtil.getDomainUrl() + urlSpan.getURL()));

            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(urlSpan);
    }


    /**
     * Loads a round profile picture, using the user placeholder while loading and on error, with a
     * half-size preview first.
     */
    private void m_downloadProfileImageUrl(String imageUrl, AppCompatImageView imageView) {


        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.placeholder(R.drawable.ic_user_placeholder);
        options.transform(new CircleTransform(this));
        options.error(R.drawable.ic_user_placeholder);

        if (this != null) {
            Glide.with(this).load((imageUrl))
                    .apply(options)
                    .thumbnail(0.5f)
                    .into(imageView);
        }

    }

    /**
     * Makes the text clickable in two passes: the URL spans become Custom Tab links, and then each
     * mention index in the data becomes a span that opens a profile or a channel feed.
     */
    private void m_setTextViewHTML(@NonNull AppCompatTextView textView, @NonNull Spannable markedText, @NonNull Data data) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(markedText);
        URLSpan[] urls = strBuilder.getSpans(0, markedText.length(), URLSpan.class);
        for (URLSpan span : urls) {
            m_makeLinkClickable(strBuilder, span);
        }

        // Mention Start
        if (data.getIndices() != null) {
            for (Index index : data.getIndices()) {
                Class activity;
                String username;
                // For a "profile" mention the name is the text after "@", e.g. "@name" gives
                // "name"; for any other type the whole text is passed.
                if (index.getType().equals("profile")) {
                    activity = UserProfileActivity.class;
                    username = index.getText().split("@")[1];
                } else {
                    activity = PinnedChannelFeedActivity.class;
                    username = index.getText();

                }

                try {
                    strBuilder.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(FeedDetailsActivity.this, activity);
                            // A mention of the logged-in user opens their profile in its own-user
                            // form.
                            if (index.getType().equals("profile") && m_loggedInUserId.equalsIgnoreCase(index.getId())) {
                                intent.putExtra("isLoggedInUser", true);
                            }
                            intent.putExtra("user_id", index.getId());
                            intent.putExtra("username", username);
                            startActivity(intent);
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            // Mention text is drawn in a fixed colour instead of the default link
                            // colour.
                            ds.setColor(0xffff0000);
                        }
                    }, index.getStart(), index.getEnd() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (IndexOutOfBoundsException e) {
                }
            }
        }
        // Mention End
        textView.setText(Util.removeExtraLine(strBuilder));
        // LinkMovementMethod is what passes taps on to the ClickableSpans; without it the links
        // don't respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Builds a File model from the post's name, type, date and URL, and hands it as a parcel to
     * FileDownloaderService.
     */
    private void m_downloadFile(ActivityFeed activityFeed) {

        File file = new File();
        file.setFileName(activityFeed.getData().getFileName());
        file.setFileType(activityFeed.getData().getFileType());
        file.setCreatedAt(activityFeed.getDate());
        file.setFileUrl(activityFeed.getData().getFileUrl());

        Intent intent = new Intent(FeedDetailsActivity.this, FileDownloaderService.class);
        intent.putExtra("file", Parcels.wrap(file));
        startService(intent);

    }

    @OnClick({R.id.iv_file, R.id.tv_content_file, R.id.content_share_file__post_IV, R.id.content_share_file_name_TV})
    public void onFileIconClick(View v) {

        ActivityFeed activityFeed;
        switch (v.getId()) {
            case R.id.iv_file:
            case R.id.tv_content_file:

                m_downloadFile(m_activityFeed);
                break;
            case R.id.content_share_file__post_IV:
            case R.id.content_share_file_name_TV:
                // A shared file is downloaded from the original post, looked up by the share's
                // data id in the last response's map.
                activityFeed = m_feedItemMap.get(m_activityFeed.getData().getId());
                m_downloadFile(activityFeed);
                break;

        }


    }

    @Override
    public void onBackPressed() {

        m_navigateToBack();
    }

    private void m_navigateToBack() {

        // The launching intent is reused as the result, carrying the updated post and the deleted
        // flag back with RESULT_OK.
        Intent intent = getIntent();
        intent.putExtra("activityFeed", Parcels.wrap(m_actityFeedObject));
        intent.putExtra("isPostDeleted", isPostDeleted);
        setResult(RESULT_OK, intent);
        Util.showKeyboard(feedDetailsAddCommentET, this);
        finish();
    }

    /**
     * Shows or hides the like count, the comment count, the divider and the whole row from the two
     * totals.
     */
    private void m_setViewVisibility(ActivityFeed activityFeed) {

        // Both lists present with nonzero totals: the row, both counts and the divider all show.
        if (activityFeed.getLikeOrderList() != null && activityFeed.getLikeOrderList().getTotal() != 0 && activityFeed.getCommentOrderList() != null && activityFeed.getCommentOrderList().getTotal() != 0) {
            likeCommentLabel.setVisibility(View.VISIBLE);
            contentDetailsLikeCount.setVisibility(View.VISIBLE);
            dividerView.setVisibility(View.VISIBLE);
            contentDetailsCommentCount.setVisibility(View.VISIBLE);

        } else if (activityFeed.getLikeOrderList() == null || activityFeed.getLikeOrderList().getTotal() == 0 && activityFeed.getCommentOrderList() != null && activityFeed.getCommentOrderList().getTotal() != 0) {
            contentDetailsLikeCount.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            contentDetailsCommentCount.setVisibility(View.VISIBLE);
            likeCommentLabel.setVisibility(View.VISIBLE);

        } else if (activityFeed.getCommentOrderList() == null || activityFeed.getCommentOrderList().getTotal() == 0 && activityFeed.getLikeOrderList() != null && activityFeed.getLikeOrderList().getTotal() != 0) {
            contentDetailsCommentCount.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
            contentDetailsLikeCount.setVisibility(View.VISIBLE);
            likeCommentLabel.setVisibility(View.VISIBLE);

        } else if (activityFeed.getCommentOrderList() == null || activityFeed.getCommentOrderList().getTotal() == 0 && activityFeed.getLikeOrderList() == null || activityFeed.getLikeOrderList().getTotal() == 0) {

            likeCommentLabel.setVisibility(View.GONE);
        }
    }

    /**
     * =================================
     * INNER CLASSES
     * =================================
     */

    class StyleCallback implements ActionMode.Callback {

        /**
         * Inflates the font_style menu over the selection and removes Select All.
         */
        @Override
        public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {

            actionMode.getMenuInflater().inflate(R.menu.font_style, menu);
            menu.removeItem(android.R.id.selectAll);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            // Returning false tells the framework the menu needs no update.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {

            // Bold, italic and underline each wrap the selection in a new span through
            // m_setFontStyle; other items are left to the framework.
            switch (menuItem.getItemId()) {

                case R.id.bold:
                    StyleSpan styleSpanBold = new StyleSpan(Typeface.BOLD);
                    m_setFontStyle(styleSpanBold);
                    break;
                case R.id.italic:
                    StyleSpan styleSpanItalic = new StyleSpan(Typeface.ITALIC);
                    m_setFontStyle(styleSpanItalic);
                    break;
                case R.id.underline:
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    m_setFontStyle(underlineSpan);
                    break;
                default:
                    return false;
            }
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode actionMode) {

        }
    }

    private static class WrapContentLinearLayoutManager
            extends LinearLayoutManager {

        WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        /**
         * An IndexOutOfBoundsException thrown during layout is caught here, so it ends that layout
         * pass instead of reaching the caller.
         */
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {

            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.getCause();
            }
        }
    }

    private class NestedViewScrollListener extends CustomNestedScrollListener {

        /**
         * Scroll values at or above 15 on tablets or 10 on phones show the back-to-top button.
         */
        final int TABLET_THRESHOLD = 15, PHONE_THRESHOLD = 10;

        NestedViewScrollListener(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void onScrolledDown(int y) {

            // The threshold depends on Util.isTablet, and the button is only ever shown here;
            // scrolling up or tapping it hides it.
            if (Util.isTablet(m_weakContext.get())) {

                if (y >= TABLET_THRESHOLD) {

                    backToTop.setVisibility(View.VISIBLE);
                }
            } else {
                if (y >= PHONE_THRESHOLD) {

                    backToTop.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onScrolledUp() {


            // Scrolling up hides the button whenever it is visible.
            if (backToTop.getVisibility() == View.VISIBLE) {

                backToTop.setVisibility(View.GONE);
            }
        }


    }
}
