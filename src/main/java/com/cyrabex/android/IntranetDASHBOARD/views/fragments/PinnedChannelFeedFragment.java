/*
 * Shows one user's pinned-channel activity feed as a paged, pull-to-refresh list whose posts are
 * stored in Realm and read back from it. onStart either asks for the first page or, on return from
 * a detail or user-list screen, hands the list it already has back to the adapter. Each request
 * goes through ActivityFeedWrapper with the current offset. onCallSuccess saves the reply's posts
 * and profiles, rebuilds the shown list from Realm limited to the reply's ids, adds like, comment
 * and author details to each post, then advances the offset. Scrolling to the bottom asks for the
 * next page while the last reply reported more and none is pending, so m_currentFeedPage,
 * m_isPageAvailable and m_isPageLoading are the paging state shared by the scroll listener, the
 * callbacks and refreshFeeds. The Realm instance lives from onActivityCreated to onDestroyView.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;
import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.adapters.ActivityFeedAdapter;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.File;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.FileDownloaderService;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.ActivityFeedWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.FeedActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.FeedDetailsActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.PinnedChannelFeedActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.UserProfileActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.UserProfileListActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AccessDeniedDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppTextView;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.CustomVerticalScrollListener;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

import okhttp3.ResponseBody;

import org.parceler.Parcels;

/**
 * Serves as the network listener handed to ActivityFeedWrapper, the pull-to-refresh listener and
 * the adapter's callback, so replies, refreshes and item taps all work on the same list and paging
 * fields.
 */
public class PinnedChannelFeedFragment extends Fragment implements IHttpEventTracker<ContentResponse>,
        SwipeRefreshLayout.OnRefreshListener, ActivityFeedAdapter.IActivityFeedCallback {
    @BindView(R.id.tv_error)
    AppCompatTextView tvError;
    @BindView(R.id.refresh_feed)
    SwipeRefreshLayout refreshFeeds;
    @BindView(R.id.progressbar_feed)
    ProgressBar progressbarFeed;
    @BindView(R.id.rv_feed)
    RecyclerView rvPinnedchannelFeed;
    FloatingActionButton channelHomeFab;
    /**
     * Unmanaged list holding the posts the adapter shows; created in onActivityCreated, rebuilt
     * from Realm after each reply and edited in place by onActivityResult.
     */
    RealmList<ActivityFeed> feedRealmList;
    @BindView(R.id.root_no_internet)
    RelativeLayout rootNoInternet;
    @BindView(R.id.rl_feed)
    RelativeLayout rlFeed;
    @BindView(R.id.tv_retry)
    AppCompatTextView tvRetry;
    @BindView(R.id.ll_back_to_top)
    LinearLayout backToTop;
    @BindString(R.string.inactive_user)
    String inactiveUser;
    private RecyclerViewScrollListener m_scrollListener;
    /**
     * Set by onActivityResult when the result carries newFeedt as false; the next onStart then
     * neither reloads nor reuses the list, and clears the flag.
     */
    private boolean m_isNoFeeDAdded = false;
    private Context m_context;
    private ActivityFeedWrapper m_activityFeedAPIWrapper;
    private ActivityFeedAdapter m_adapter;
    private Realm m_realm;
    private ArrayList<ActivityFeed> m_commentFeedList;
    private ArrayList<ActivityFeed> m_likeFeedList;
    private LinkedHashMap<String, UserProfile> m_userProfilesInfo;
    /**
     * An item offset, not a page number: it starts at the value_0 resource, grows by
     * Constant.ACTIVITY_FEED_PAGE_SIZE after each reply that is shown, and goes back to the start
     * on a refresh and in onDestroyView. If the page size were 20, the third request would use the
     * starting offset plus 40.
     */
    private int m_currentFeedPage = 0;
    /**
     * Taken from each reply's total; while false, a bottom scroll requests nothing and the adapter
     * footer loader stays hidden.
     */
    private boolean m_isPageAvailable = true;
    /**
     * True while a next page is on its way, so scrolling on at the bottom asks for it only once.
     */
    private boolean m_isPageLoading;
    /**
     * Set once a PermissionDenied answer has been asked again, so a second one ends as an error.
     */
    private boolean m_isPermissionRetried;
    private String m_loggedInUserId = null;
    /**
     * Static, so shared by every instance of this fragment: m_userId is rewritten from the
     * arguments on each onStart, and m_activityFeedActorID from each reply that has feed items,
     * then passed on to the details screen.
     */
    public static String m_activityFeedActorID, m_userId;
    /**
     * Static flag set just before a details or user-list screen starts; the next onStart reuses
     * the list once and clears it, and while it is true onCallSuccess neither touches the views
     * nor advances the offset.
     */
    public static boolean isBackFromDetail;
    /**
     * Ids listed by the latest reply, in the reply's order; m_getActivityFeedItemList drops every
     * stored post whose id is not in here.
     */
    RealmList<String> activityFeedItemsList;
    private String m_userName;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        m_context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_activity_feed, container,
                false);
        // Binding has to come before m_initView, which reads refreshFeeds and rvPinnedchannelFeed.
        ButterKnife.bind(this, rootView);
        m_initView();
        return rootView;
    }


    private void m_initView() {
        m_adapter = new ActivityFeedAdapter((AppCompatActivity) getActivity(), this);
        refreshFeeds.setOnRefreshListener(this);
        WrapContentLinearLayoutManager layoutManager = new
                WrapContentLinearLayoutManager(getActivity());
        rvPinnedchannelFeed.setLayoutManager(layoutManager);
        m_scrollListener = new RecyclerViewScrollListener(layoutManager);

        m_adapter = new ActivityFeedAdapter((AppCompatActivity) getActivity(), this);
        refreshFeeds.setOnRefreshListener(this);
        refreshFeeds.setColorSchemeColors(getResources().getIntArray(R.array.swipe_refresh_colors));
        // The fragment must be created with an arguments bundle: username is read here and user_id
        // in onStart, and a missing bundle throws.
        m_userName = getArguments().getString("username");
        m_commentFeedList = new ArrayList<>();
        m_likeFeedList = new ArrayList<>();
        m_userProfilesInfo = new LinkedHashMap<>();
        // The flag is static, so it is reset here to keep a value left by another instance from
        // making the first onStart skip its load.
        isBackFromDetail = false;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // One Realm instance per view lifetime; onDestroyView closes it, and a recreated view
        // opens a new one here.
        m_realm = Realm.getDefaultInstance();
        m_activityFeedAPIWrapper = new ActivityFeedWrapper(this, getActivity());
        // Looked up in the host activity rather than in this layout, so the host must contain
        // home_fab; it is shown and hidden below with no null check.
        channelHomeFab= getActivity().findViewById(R.id.home_fab);
        feedRealmList = new RealmList<>();
        activityFeedItemsList = new RealmList<>();

        // Hides itself and smooth-scrolls to the position given by the value_0 resource.
        backToTop.setOnClickListener(v -> {
            backToTop.setVisibility(View.GONE);
            rvPinnedchannelFeed.smoothScrollToPosition(getActivity().getResources().getInteger(R.integer.value_0));
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Taken off first, so each start leaves one listener on the list.
        rvPinnedchannelFeed.removeOnScrollListener(m_scrollListener);
        rvPinnedchannelFeed.addOnScrollListener(m_scrollListener);
        // An empty string when nothing is stored; the id marks the user's own likes, names the
        // user's own comments as "you", keeps the user's own email and opens the user's own
        // profile without a sheet.
        m_loggedInUserId = PreferencesUtil.getLoginPreferences(getActivity()).
                getString("key_frontend_id", "");
        m_userId = getArguments().getString("user_id");
        ActionBar actionBar = ((PinnedChannelFeedActivity) getActivity()).getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle(m_userName);
        }
        // Three outcomes: skip all work after onActivityResult set m_isNoFeeDAdded, reuse the list
        // after a details or user-list screen, or show the spinner and fetch the first page.
        if (!m_isNoFeeDAdded) {
            if (isBackFromDetail) {
                isBackFromDetail = false;
                // The footer follows the last known paging state, and resetRealmItems hands over
                // the list as onActivityResult left it, so a deleted or edited post shows at once.
                m_adapter.setFooterProgressBarVisibility(m_isPageAvailable);
                m_adapter.resetRealmItems(feedRealmList);
                if (feedRealmList.isEmpty()) {
                    tvError.setText(Util.getFormattedText(getActivity().getString(R.string.channels_feed_empty, m_userName)));
                    m_showRecyclerView(false);
                    channelHomeFab.setVisibility(View.VISIBLE);
                }
            } else {
                // Only the spinner stays visible until the reply arrives; with no network the
                // no-internet view is shown instead and nothing is sent.
                backToTop.setVisibility(View.GONE);
                rvPinnedchannelFeed.setVisibility(View.GONE);
                tvError.setVisibility(View.GONE);
                progressbarFeed.setVisibility(View.VISIBLE);
                if (NetworkUtil.isNetworkAvailable()) {
                    refreshFeeds(true);
                } else {
                    m_makeVisibilityGone();
                }
            }
        }
        m_isNoFeeDAdded = false;
    }

    /**
     * With isRefresh true the request restarts at the first-page offset; with false it keeps the
     * current offset, which is the next page. Offline it shows the no-internet view and sends
     * nothing.
     */
    public void refreshFeeds(boolean isRefresh) {
        if (NetworkUtil.isNetworkAvailable()) {
            m_currentFeedPage = isRefresh ? m_context.getResources().getInteger(R.integer.value_0) : m_currentFeedPage;
            // Emptying the list and passing it to the adapter removes stale rows before the reply,
            // and re-arms paging that an earlier last page had switched off.
            if (isRefresh && !feedRealmList.isEmpty()) {
                feedRealmList.clear();
                m_isPageAvailable = true;
                if (null != m_adapter) {
                    m_adapter.setRealmItems(feedRealmList);
                }
            }
            // Runs before each request made at the first-page offset, which includes a non-refresh
            // call made before any page was shown.
            if (m_currentFeedPage == m_context.getResources().getInteger(R.integer.value_0)) {
                IdApp.m_clearFeedDB();
            }
            // The reply comes back through onCallSuccess or onCallFail on this fragment.
            m_activityFeedAPIWrapper.getUserPinnedChannelsActivityFeed(m_userId, m_currentFeedPage);
        } else {
            m_makeVisibilityGone();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (m_activityFeedAPIWrapper != null) {
            m_activityFeedAPIWrapper.cancelTransaction();
        }
        // A cancelled page never answers, so the next scroll may ask for it again.
        m_isPageLoading = false;
    }


    @Override
    public void onCallSuccess(@NonNull ContentResponse contentResponse) {
        // Cleared first, so every outcome below, including the early exits, lets the next bottom
        // scroll ask again.
        m_isPageLoading = false;
        try {
                // A non-null feed map is the success path; a null one goes to the status checks of
                // the user's channel entry.
                LinkedHashMap<String, ActivityFeed> activityFeedItems = contentResponse.getActivityFeedItems();
                if (activityFeedItems != null) {
                    m_activityFeedActorID = contentResponse.getChannelItemList().get(m_userId).getActivityFeedActorID();
                    // Saved before reading because the shown list is rebuilt from Realm, not from
                    // the reply.
                    m_saveFeedToDB(contentResponse);
                    // The ids come from the date-descending order list and replace the previous
                    // reply's ids, so only this reply's posts pass the filter in
                    // m_getActivityFeedItemList.
                    RealmList<OrderItem> dateAscList = contentResponse.getChannelItemList().get(m_userId)
                            .getActivityFeed().get("").getOrder().getDateDscList();
                    activityFeedItemsList.clear();
                    for (OrderItem orderItem : dateAscList) {
                        activityFeedItemsList.add(orderItem.getId());
                    }
                    // A total of -1 is read as more pages to come; any other total ends paging and
                    // hides the footer.
                    m_isPageAvailable = contentResponse.getChannelItemList().get(m_userId)
                            .getActivityFeed().get("").getTotal() == -1;
                    m_getActivityFeedItemList();
                    // The empty message needs both an empty list and no further pages, so an empty
                    // page with more to come still shows the list.
                    if (feedRealmList.isEmpty()&&!m_isPageAvailable)  {
                        // Inside FeedActivity the text names the user in the possessive, for
                        // example "Sam's"; elsewhere the generic no-feed text is used.
                        tvError.setText((m_context instanceof FeedActivity)? getActivity().getString(R.string.others_feed_empty,m_userName+"'s") :
                                getActivity().getString(R.string.no_feed));
                        m_showRecyclerView(false);
                    } else {
                        if (!isBackFromDetail) {
                            m_showRecyclerView(true);
                            // At the first-page offset the adapter is attached and the list
                            // scrolls to the top; later pages are appended by addNewItems, posted
                            // so it runs on a later pass of the main thread rather than inside
                            // this callback.
                            if (m_currentFeedPage == m_context.getResources().getInteger(R.integer.value_0)) {
                                rvPinnedchannelFeed.setAdapter(m_adapter);
                                rvPinnedchannelFeed.smoothScrollToPosition(m_context.getResources().getInteger(R.integer.value_0));
                            } else {
                                rvPinnedchannelFeed.post(() -> m_adapter.addNewItems());
                            }
                            // Advanced only after a shown reply, so a reply received while
                            // isBackFromDetail is set leaves the offset where it was.
                            m_currentFeedPage = m_currentFeedPage + Constant.ACTIVITY_FEED_PAGE_SIZE;
                            m_adapter.setFooterProgressBarVisibility(m_isPageAvailable);
                        }
                    }
                    if (refreshFeeds.isRefreshing()) {
                        refreshFeeds.setRefreshing(false);
                    }
                } else {
                    // On PermissionDenied the same request is sent again once, as a refresh only
                    // when still at the first-page offset; a second one is shown as an error.
                    if ((contentResponse.getChannelItemList().get(m_userId)).get_status().equalsIgnoreCase("PermissionDenied")) {
                        if (m_isPermissionRetried) {
                            onCallFail(getString(R.string.permission_denied), new Throwable(getString(R.string.permission_denied)), null);
                        } else {
                            m_isPermissionRetried = true;
                            refreshFeeds(m_currentFeedPage == m_context.getResources()
                                    .getInteger(R.integer.value_0));
                        }}
                    else if((contentResponse.getChannelItemList().get(m_userId)).get_status().equalsIgnoreCase("DoesNotExist")){
                        // The channel does not exist: its text replaces the list and the pull
                        // loader stops.
                        tvError.setText(Util.getFormattedText(getString(R.string.channel_does_not_exist, m_userName)));
                        m_showRecyclerView(false);
                        m_showSwipeRefreshLoader(false);
                    } else  {
                        // Any other status shows the empty-channel text, stops the loaders and
                        // keeps the home button visible.
                        if(contentResponse.getActivityFeedItems() == null){
                            tvError.setText(Util.getFormattedText(getActivity().getString(R.string.channels_feed_empty, m_userName)));
                            tvError.setVisibility(View.VISIBLE);
                            progressbarFeed.setVisibility(View.GONE);
                            rvPinnedchannelFeed.setVisibility(View.GONE);
                            m_showSwipeRefreshLoader(false);
                            channelHomeFab.setVisibility(View.VISIBLE);
                        }
                    }
                }
        }  catch (IllegalStateException e) {
            e.getMessage();
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }


    /**
     * Writes the reply's posts and profiles into Realm in one transaction, first adjusting each
     * profile and each post's comment and like order lists.
     */
    private void m_saveFeedToDB(ContentResponse contentResponse) {
        try {
            LinkedHashMap<String, ActivityFeed> activityFeedItems = contentResponse.getActivityFeedItems();
            LinkedHashMap<String, UserProfile> linkedHashMap = contentResponse.getProfiles();
            RealmList<ActivityFeed> activityFeeds = new RealmList<>();
            RealmList<UserProfile> userProfiles = new RealmList<>();
            for (String key : linkedHashMap.keySet()) {
                UserProfile userProfile = linkedHashMap.get(key);
                // A profile the server no longer has is stored under its map key with the
                // inactive-user name, so posts by that user still find a profile.
                if (userProfile.get_status().equals("DoesNotExist")) {
                    userProfile.setFullName(getString(R.string.inactive_user));
                    userProfile.setId(key);
                }
                // Only the logged-in user's own profile keeps an email, taken from the logged-in
                // profile; every other profile is stored with an empty one.
                userProfile.setEmail(key.equalsIgnoreCase(m_loggedInUserId)?
                        NetworkUtil.getLoggedInUserProfile().getEmail():"");
                userProfiles.add(userProfile);
            }
            for (ActivityFeed item : activityFeedItems.values()) {
                // Only the first value of each comments or likes map becomes the post's order
                // list.
                if (item.getCommentsMap() != null && !item.getCommentsMap().isEmpty())
                    item.setCommentOrderList(new ArrayList<>(item.getCommentsMap().values()).get(m_context.getResources()
                            .getInteger(R.integer.value_0)));
                if (item.getLikesMap() != null && !item.getLikesMap().isEmpty())
                    item.setLikeOrderList(new ArrayList<>(item.getLikesMap().values()).get(m_context.getResources()
                            .getInteger(R.integer.value_0)));
                activityFeeds.add(item);
            }

            // An open transaction is reused; copyToRealmOrUpdate inserts new rows and overwrites
            // rows with the same primary key, so a reloaded page replaces what was stored.
            if (!m_realm.isInTransaction())
                m_realm.beginTransaction();
            m_realm.copyToRealmOrUpdate(activityFeeds);
            m_realm.copyToRealmOrUpdate(userProfiles);
            m_realm.commitTransaction();
        } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
            e.getMessage();
        }
    }

    /**
     * Rebuilds feedRealmList from Realm: queries stored posts of the six listed types, keeps those
     * listed in the latest reply, sets each post's liked state, latest-comment summary and author
     * details, then hands the list to the adapter.
     */
    private void m_getActivityFeedItemList() {
        feedRealmList.clear();
        String[] valuesOrder = {"TextPost", "Image", "File", "Profile", "Video", "Share"};
        try {
            // The transaction is opened before the loop because the setters below write to objects
            // that come from a Realm query.
            if (!m_realm.isInTransaction())
                m_realm.beginTransaction();
            // Like and comment rows sit in the same ActivityFeed table, since they are looked up
            // by id below; the type filter keeps only the six post types as list rows.
            RealmQuery<ActivityFeed> query = m_realm.where(ActivityFeed.class).findAll().where();
            for (String nameValue : valuesOrder) {
                query = query.or().equalTo("type", nameValue);

            }
            RealmResults<ActivityFeed> activityFeeds = query.findAll();
            // An empty result while offline shows the no-internet view and returns before the list
            // is touched.
            if (activityFeeds.size() == getActivity().getResources().getInteger(R.integer.value_0) && !NetworkUtil.isNetworkAvailable()) {
                m_makeVisibilityGone();
                return;
            }
            feedRealmList.addAll(activityFeeds);
            // keep only the feeds listed in the current response
            for (int i = 0; i < feedRealmList.size(); i++) {
                if (!activityFeedItemsList.contains(feedRealmList.get(i).getId())) {
                    feedRealmList.remove(i);
                    // Stepping back keeps the index on the entry that moved into the removed slot:
                    // with A, B, C stored and only C listed, A is removed at 0, B moves to 0 and
                    // is checked next.
                    i--;
                }
            }

            for (ActivityFeed item : feedRealmList) {
                if (item.getLikeOrderList() != null && item.getLikeOrderList().getOrder() != null
                        && item.getLikeOrderList().getOrder().getDateAscList() != null) {
                    // A post counts as liked when any of its likes was posted by the logged-in
                    // user.
                    for (OrderItem likeItem : item.getLikeOrderList().getOrder().getDateAscList()) {
                        ActivityFeed like = m_realm.copyFromRealm(m_realm.where(ActivityFeed.class)
                                .equalTo("id", likeItem.getId()).findFirst());
                        if (like.getPostedByProfileId().equalsIgnoreCase(m_loggedInUserId)) {
                            item.setLiked(true);
                        }
                    }
                }
                if (item.getCommentOrderList() != null && item.getCommentOrderList().getOrder() != null
                        && item.getCommentOrderList().getOrder().getDateAscList() != null) {
                    RealmList<OrderItem> commentList = item.getCommentOrderList().getOrder().getDateAscList();
                    ArrayList<String> commenterIDs = new ArrayList<>();
                    for (OrderItem comment : commentList) {
                        ActivityFeed comments = m_realm.copyFromRealm(m_realm.where(ActivityFeed.class)
                                .equalTo("id", comment.getId()).findFirst());
                        commenterIDs.add(comments.getPostedByProfileId());

                        // the last comment in the list is the most recent one
                        if (commentList.size() == commenterIDs.size()) {
                            UserProfile userProfile = m_realm.copyFromRealm(m_realm.where(UserProfile.class)
                                    .equalTo("id", comments.getPostedByProfileId()).findFirst());
                            item.setRecentCommentUserName(userProfile.getFullName() + " ");
                            item.setRecentCommentText(comments.getData().getText());
                            item.setRecentActivityProfileId(comments.getPostedByProfileId());
                            try {
                                item.setCommentIndices(comments.getData().getIndices());
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            item.setRecentCommentImageUrl(userProfile.getProfileImageUrl());
                            // Repeat commenters count once. With commenters A, B, A, C in date
                            // order, C is the latest and three distinct users give "C and 2 others
                            // commented"; with A, B it is "B and 1 other", and with A alone just
                            // "A commented".
                            Set<String> strings = new HashSet<>(commenterIDs);
                            int userCount = strings.size();
                            // The latest commenter is named "you" when it is the logged-in user.
                            String recentCommentUserName = comments.getPostedByProfileId().equalsIgnoreCase(m_loggedInUserId) ?
                                    getActivity().getString(R.string.you) :
                                    userProfile.getFullName();
                            String commentDetail;
                            if (userCount == 1) {
                                commentDetail = Util.getBoldRedHtml(recentCommentUserName) + " " + getActivity().getString(R.string.commented_on_post);
                            } else {
                                userCount = userCount - 1;
                                String otherUser = getString(R.string.other) + " ";
                                if (userCount != 1) {
                                    otherUser = getString(R.string.others) + " ";
                                }
                                String count = Integer.toString(userCount);
                                commentDetail = Util.getBoldRedHtml(recentCommentUserName) + " " +
                                        getActivity().getString(R.string.and) + " "
                                        + count + " " + otherUser +
                                        getActivity().getString(R.string.commented_on_post);
                            }
                            item.setRecentActivityText(commentDetail);
                            item.setCommentedUserList(new ArrayList<>(strings));
                        }
                    }
                }
                // The author's name and image come from the stored profile; with no stored profile
                // a toast is shown and the post keeps whatever name it had.
                UserProfile storedProfile = m_realm.where(UserProfile.class)
                        .equalTo("id", item.getPostedByProfileId()).findFirst();
                UserProfile userProfile = storedProfile == null ? null : m_realm.copyFromRealm(storedProfile);
                if (userProfile != null) {
                        item.setProfileName(userProfile.getFullName());
                        item.setProfileImageUrl(userProfile.getProfileImageUrl());

                } else{
                    Toast.makeText(getActivity(), "error", Toast.LENGTH_LONG).show();
                }
            }


            m_realm.commitTransaction();
            // The list goes to the adapter only after the commit.
            m_adapter.setRealmItems(feedRealmList);
        } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
            // A list that could not be built is taken back rather than left open.
            if (m_realm.isInTransaction())
                m_realm.cancelTransaction();
        }
    }

    @Override
    public void getCallProgress(int progress) {
    }

    /**
     * Calls setRefreshing only when the state would change, and stops the loader whenever it is
     * called with false.
     */
    private void m_showSwipeRefreshLoader(boolean isVisible) {
        if (isVisible && !refreshFeeds.isRefreshing()) {
            refreshFeeds.setRefreshing(isVisible);
        } else if (refreshFeeds.isRefreshing()) {
            refreshFeeds.setRefreshing(isVisible);
        }
    }

    /**
     * Adds Comment entries to m_commentFeedList and UpVote entries to m_likeFeedList and returns
     * both member lists; nothing clears them here, so each call appends to what earlier calls
     * left.
     */
    @NonNull
    private Pair<ArrayList<ActivityFeed>, ArrayList<ActivityFeed>> m_getComments(@NonNull final LinkedHashMap<String, ActivityFeed> activityFeedItems) {
        for (ActivityFeed activityFeed : activityFeedItems.values()) {
            if (activityFeed.getType().equalsIgnoreCase("Comment")) {
                m_commentFeedList.add(activityFeed);
            } else if (activityFeed.getType().equalsIgnoreCase("UpVote")) {
                m_likeFeedList.add(activityFeed);
            }
        }
        return new Pair<>(m_commentFeedList, m_likeFeedList);
    }

    @Override
    public void onCallFail(@NonNull String message, @NonNull final Throwable t, @Nullable ResponseBody errorBody) {
        // Cleared so a failed next-page request can be asked for again by the next bottom scroll.
        m_isPageLoading = false;
        backToTop.setVisibility(View.GONE);
        if (refreshFeeds.isRefreshing())
            refreshFeeds.setRefreshing(false);
        // Access denied and Bad Request share the dialog, shown only while the host activity is
        // alive.
        switch (message){
            case "Access denied":
            case "Bad Request":
                if(null != getActivity() && !getActivity().isDestroyed()){
                    AccessDeniedDialog accessDeniedDialog = new AccessDeniedDialog((AppCompatActivity) getActivity());
                    accessDeniedDialog.show();
                }
        }

        // The message replaces the list only when nothing has been loaded; otherwise the footer
        // loader is hidden and the loaded posts stay.
        if (feedRealmList.isEmpty()) {
            rvPinnedchannelFeed.setVisibility(View.GONE);
            progressbarFeed.setVisibility(View.GONE);
            tvError.setVisibility(View.VISIBLE);
            tvError.setText(message);
        } else {
            m_adapter.setFooterProgressBarVisibility(false);
        }
    }


    @Override
    public void onRefresh() {
        backToTop.setVisibility(View.GONE);
        refreshFeeds.setRefreshing(true);
        refreshFeeds(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The offset and list are reset so a recreated view starts from the first page, and the
        // listener is removed because m_initView builds a new one for the new layout manager.
        m_currentFeedPage = m_context.getResources().getInteger(R.integer.value_0);
        if(!feedRealmList.isEmpty())
        feedRealmList.clear();
        if (m_realm != null)
            m_realm.close();
        rvPinnedchannelFeed.removeOnScrollListener(m_scrollListener);
    }

    @Override
    public void createBottomSheetDialog(@NonNull String userId, @NonNull String userName, @NonNull String imageUrl) {
        // The logged-in user's own id opens that user's profile directly; any other user gets a
        // bottom sheet with a profile row and an activity-feed row.
        if (userId.equalsIgnoreCase(m_loggedInUserId)) {
            Intent userProfileIntent = new Intent(getActivity(), UserProfileActivity.class);
            userProfileIntent.putExtra("user_id", userId);
            userProfileIntent.putExtra("isLoggedInUser", true);
            getActivity().startActivity(userProfileIntent);
        } else {
            View parentView = getActivity().getLayoutInflater().inflate(R.layout.layout_profile_bottomsheet, null);
            RelativeLayout profileDetailsLayout = parentView.findViewById(R.id.layout_profile);
            RelativeLayout activityFeedLayout = parentView.findViewById(R.id.layout_activity_feed);
            AppTextView nameTV = parentView.findViewById(R.id.tv_username);
            nameTV.setText(Util.getFormattedText(userName));

            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
            bottomSheetDialog.setContentView(parentView);
            bottomSheetDialog.show();

            profileDetailsLayout.setOnClickListener(v -> {
                Intent userProfileIntent = new Intent(getActivity(), UserProfileActivity.class);
                userProfileIntent.putExtra("user_id", userId);
                userProfileIntent.putExtra("isLoggedInUser", false);
                userProfileIntent.putExtra("username", userName);
                getActivity().startActivity(userProfileIntent);
                bottomSheetDialog.dismiss();
            });

            activityFeedLayout.setOnClickListener(v -> {
                // Only the first word of the name is passed on as username.
                String[] names = userName.split(" ");
                // Inside FeedActivity a new instance of this fragment is added over feed_frame on
                // the back stack, tagged with first name, "#" and user id; elsewhere FeedActivity
                // is started for that user.
                if (getActivity() instanceof FeedActivity) {
                    Fragment fragment = new PinnedChannelFeedFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", userId);
                    bundle.putString("username", names[m_context.getResources().getInteger(R.integer.value_0)]);
                    fragment.setArguments(bundle);
                    FragmentTransaction fragmentTransaction = getFragmentManager()
                            .beginTransaction();
                    fragmentTransaction.add(R.id.feed_frame, fragment,
                            names[m_context.getResources().getInteger(R.integer.value_0)] + "#" + userId).addToBackStack(null);
                    fragmentTransaction.commit();
                } else {
                    Intent activityFeedIntent = new Intent(getActivity(), FeedActivity.class);
                    activityFeedIntent.putExtra("otherUserId", userId);
                    activityFeedIntent.putExtra("username", names[m_context.getResources().getInteger(R.integer.value_0)]);
                    activityFeedIntent.putExtra("fullName", userName);
                    activityFeedIntent.putExtra("profileImageUrl", imageUrl);
                    getActivity().startActivity(activityFeedIntent);
                }
                bottomSheetDialog.dismiss();
            });

        }
    }

    @Override
    public void getActivityFeedDeatil(@NonNull ActivityFeed activityFeed, @NonNull String postedByProfileId) {
        // Set before the details screen starts, so onStart on return reuses the list instead of
        // reloading; the result comes back through onActivityResult.
        isBackFromDetail = true;
        Intent activityFeedDetailsIntent = new Intent(getActivity(), FeedDetailsActivity.class);
        activityFeedDetailsIntent.putExtra("status", postedByProfileId);
        activityFeedDetailsIntent.putExtra("sourceType", m_context.getResources().getInteger(R.integer.value_1));
        activityFeedDetailsIntent.putExtra("activityFeedProfileID", m_activityFeedActorID);
        activityFeedDetailsIntent.putExtra("activityFeed", Parcels.wrap(activityFeed));
        startActivityForResult(activityFeedDetailsIntent, 102);
    }

    @Override
    public void downloadFile(@NonNull File file) {
        // The file is wrapped as a parcel and handed to FileDownloaderService as a started
        // service.
        Intent fileDownloadIntent = new Intent(getActivity(), FileDownloaderService.class);
        fileDownloadIntent.putExtra("file", Parcels.wrap(file));
        getActivity().startService(fileDownloadIntent);
    }

    @Override
    public void getUserList(@NonNull ActivityFeed activityFeed) {
        // Same return behaviour as the details screen: onStart reuses the list and
        // onActivityResult applies any change.
        isBackFromDetail = true;
        Intent userListIntent = new Intent(getActivity(), UserProfileListActivity.class);
        userListIntent.putExtra("activityFeed", Parcels.wrap(activityFeed));
        startActivityForResult(userListIntent, 102);
    }


    /**
     * Used as the list's layout manager and also handed to RecyclerViewScrollListener.
     */
    private static class WrapContentLinearLayoutManager extends LinearLayoutManager {

        WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        // ignores inconsistencies between adapter data and layout
        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
            }
        }
    }


    /**
     * Drives paging and the back-to-top button from scroll positions; all thresholds are read from
     * integer resources.
     */
    private class RecyclerViewScrollListener extends CustomVerticalScrollListener {

        RecyclerViewScrollListener(WrapContentLinearLayoutManager lm) {
            super(lm);
        }

        @Override
        public void onScrolledToTop() {
            if (backToTop.getVisibility() == View.VISIBLE)
                backToTop.setVisibility(View.GONE);
        }

        @Override
        public void onScrolledUp(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Going up, the button is hidden once the first visible position plus the visible
            // count falls below the value_5 resource; going down, it appears once that sum reaches
            // the value_10 resource.
            if ((firstVisibleItem + visibleItemCount) < m_context.getResources().getInteger(R.integer.value_5) &&
                    backToTop.getVisibility() == View.VISIBLE) {
                backToTop.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrolledDown(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (firstVisibleItem + visibleItemCount >= m_context.getResources().getInteger(R.integer.value_10)) {
                backToTop.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onScrolledToBottom(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The next page is requested only when the last item is visible, the last response
            // reported more pages and none is on its way. The footer loader is shown first.
            if ((firstVisibleItem + visibleItemCount == totalItemCount)
                    && m_isPageAvailable && !m_isPageLoading) {
                // Set before the request so further scroll events during the same load do not send
                // it again.
                m_isPageLoading = true;
                if (null != m_adapter) {
                    m_adapter.setFooterProgressBarVisibility(true);
                }
                refreshFeeds(false);
            }
        }
    }

    /**
     * Both states hide the spinner and the no-internet view and show the feed container; false
     * shows tvError in place of the list and hides the home button.
     */
    private void m_showRecyclerView(boolean isVisible) {
        rlFeed.setVisibility(View.VISIBLE);
        rootNoInternet.setVisibility(View.GONE);
        progressbarFeed.setVisibility(View.GONE);
        rvPinnedchannelFeed.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        tvError.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        channelHomeFab.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned post travels under the activityFeed key, the same key used when starting
        // the screens.
        ActivityFeed activityFeed = Parcels.unwrap(data.getParcelableExtra("activityFeed"));
        try {
            if (feedRealmList.size() > getActivity().getResources().getInteger(R.integer.value_0)) {
                // newFeedt defaults to true when absent; false sets m_isNoFeeDAdded so the next
                // onStart leaves the list alone.
                if (data.getBooleanExtra("newFeedt", true)) {
                    if (!m_realm.isInTransaction())
                        m_realm.beginTransaction();
                    for (int i = 0; i < feedRealmList.size(); i++) {
                        // Only the first post with the same id is changed: a deleted post is
                        // removed, otherwise the returned copy takes its place at the same
                        // position, so the order stays.
                        if (feedRealmList.get(i).getId().equals(activityFeed.getId())) {
                            if (data.getBooleanExtra("isPostDeleted", false)) {
                                feedRealmList.remove(i);
                            } else {
                                feedRealmList.set(i, activityFeed);
                            }
                            break;
                        }
                    }
                    m_realm.commitTransaction();
                }else{
                    m_isNoFeeDAdded = true;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Switches to the no-internet state: hides the feed container, home button and back-to-top
     * button, and stops the pull loader.
     */
    private void m_makeVisibilityGone() {
        rootNoInternet.setVisibility(View.VISIBLE);
        rlFeed.setVisibility(View.GONE);
        channelHomeFab.setVisibility(View.GONE);
        backToTop.setVisibility(View.GONE);
        m_showSwipeRefreshLoader(false);

    }


    @OnClick(R.id.tv_retry)
    public void onViewClicked() {
        // Retry shows the spinner and restarts from the first page; offline, refreshFeeds shows
        // the no-internet view again.
        progressbarFeed.setVisibility(View.VISIBLE);
        refreshFeeds(true);
    }
}
