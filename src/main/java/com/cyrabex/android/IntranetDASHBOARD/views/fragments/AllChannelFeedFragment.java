/*
 * Shows a paged activity feed drawn from every channel, with pull-to-refresh and a back-to-top
 * button. ActivityFeedWrapper fetches each page and answers through onCallSuccess or onCallFail. A
 * successful page is written to Realm. The visible list is then rebuilt from Realm, limited to the
 * ids in the response's order list and filled in with like state, a latest-comment summary and
 * author details, before it goes to ActivityFeedAdapter. The scroll listener asks for further
 * pages, using m_currentFeedPage, m_isPageAvailable and m_isPageLoading. The static
 * isBackFromDetail flag lets a return from the detail or user-list screen reuse the cached list,
 * as patched in onActivityResult, instead of fetching it again.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.fragments;

import android.annotation.SuppressLint;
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

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;
import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.adapters.ActivityFeedAdapter;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.Channel.AllChannel;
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
import com.cyrabex.android.IntranetDASHBOARD.views.HomeActivity;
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

import okhttp3.ResponseBody;

import org.parceler.Parcels;

public class AllChannelFeedFragment extends Fragment implements IHttpEventTracker<ContentResponse>,
        SwipeRefreshLayout.OnRefreshListener, ActivityFeedAdapter.IActivityFeedCallback {

    @BindView(R.id.rv_allchannel_feeds)
    RecyclerView rvAllChannelFeeds;
    @BindView(R.id.ll_back_to_top)
    LinearLayout backToTop;
    @BindView(R.id.progressbar_allchannel_feed)
    ProgressBar progressbarAllChannelFeed;
    @BindView(R.id.tv_error_all_channels)
    AppCompatTextView tvErrorAllChannels;
    @BindView(R.id.refresh_allchannel_feeds)
    SwipeRefreshLayout refreshAllChannelFeed;
    @BindString(R.string.inactive_user)
    String inactiveUser;
    @BindView(R.id.root_no_internet)
    RelativeLayout rootNoInternet;
    @BindView(R.id.tv_retry)
    AppCompatTextView tvRetry;
    @BindView(R.id.rl_all_channel_feed)
    RelativeLayout rlAllChannelFeed;
    FloatingActionButton homeFab;
    /**
     * Starts out bound to the inactive_user string and is replaced by the channel's actor id on
     * each successful page. getActivityFeedDeatil passes it on to the detail screen.
     */
    @BindString(R.string.inactive_user)
    String m_activityFeedActorID;
    private ActivityFeedWrapper m_activityFeedAPIWrapper;
    private Context m_context;
    /**
     * Offset sent with each request. refreshFeeds(true) sets it back to the value_0 resource, and
     * it moves ahead by ACTIVITY_FEED_PAGE_SIZE after each page is shown. onDestroyView sets it to
     * 0.
     */
    private int m_currentFeedPage = 0;
    private String m_userName;
    private String m_userId;
    private ArrayList<ActivityFeed> m_likeFeedList;
    private ActivityFeedAdapter m_adapter;
    private RecyclerViewScrollListener m_scrollListener;
    /**
     * Set from each response: true only when the feed's total equals the value_negative_1
     * resource. It gates bottom-of-list loading, the adapter's footer spinner and the empty-feed
     * message.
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
    /**
     * Read from key_frontend_id. It is compared, ignoring case, with the posters of likes and
     * comments and with the user ids the adapter passes to createBottomSheetDialog.
     */
    private String m_loggedInUserId = null;
    /**
     * Default Realm instance opened in m_initialize. Saves, the feed query and the per-item
     * lookups in m_getActivityFeedItemList all use it.
     */
    private Realm m_realm;
    /**
     * Unmanaged list of the posts on screen, handed to the adapter. The list object is kept, so
     * onStart can show it again after a detail screen and onActivityResult can patch it in memory.
     */
    RealmList<ActivityFeed> feedRealmList;
    /**
     * Static, so it is shared by every instance of this fragment. It is set just before a detail
     * or user-list screen opens, which makes the next onStart skip the reload. onCallSuccess also
     * checks it before touching the adapter.
     */
    public static boolean isBackFromDetail;
    /**
     * Ids from the latest response's date-descending order list. It decides which stored posts
     * m_getActivityFeedItemList keeps.
     */
    RealmList<String> activityFeedItemsList;
    private ArrayList<UserProfile> userInfoList;
    private LinkedHashMap<String, UserProfile> m_userProfilesInfo;
    private ArrayList<ActivityFeed> m_commentFeedList;
    private ArrayList<ActivityFeed> likeFeeds;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for reading resources inside network and scroll callbacks.
        m_context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_channel, container, false);
        // Binding has to come before m_initialize, because that method uses the bound views.
        ButterKnife.bind(this, view);
        m_initialize();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The fragment is passed in as the tracker, so every response comes back to onCallSuccess
        // or onCallFail.
        m_activityFeedAPIWrapper = new ActivityFeedWrapper(this, getActivity());
        // The floating button belongs to the host activity's layout, not this fragment's; onStart
        // hides it.
        homeFab = getActivity().findViewById(R.id.home_fab);
        likeFeeds = new ArrayList<>();
        feedRealmList  = new RealmList<>();
        activityFeedItemsList = new RealmList<>();
        isBackFromDetail = false;
        // Hides the button right away and scrolls smoothly to the position held in the value_0
        // resource.
        backToTop.setOnClickListener(view -> {
            backToTop.setVisibility(View.GONE);
            rvAllChannelFeeds.smoothScrollToPosition(m_context.getResources().getInteger(R.integer.value_0));
        });
    }

    private void m_initialize() {
        m_realm = Realm.getDefaultInstance();
        // The same manager instance goes to the list and to the scroll listener, so the listener
        // reads the positions the list actually lays out.
        WrapContentLinearLayoutManager manager = new WrapContentLinearLayoutManager(getActivity());
        rvAllChannelFeeds.setLayoutManager(manager);
        m_scrollListener = new RecyclerViewScrollListener(manager);
        rvAllChannelFeeds.addOnScrollListener(m_scrollListener);
        // Built here but attached to the list only when a first page arrives in onCallSuccess, so
        // an empty or failed load never shows it.
        m_adapter = new ActivityFeedAdapter((AppCompatActivity) getActivity(), this);
        refreshAllChannelFeed.setOnRefreshListener(this);
        refreshAllChannelFeed.setColorSchemeColors(getResources().getIntArray(R.array.swipe_refresh_colors));
        m_loggedInUserId = PreferencesUtil.getLoginPreferences(getActivity()).getString("key_frontend_id", "");
        // Both fields take the stored user name; m_userName fills the empty-feed text shown inside
        // FeedActivity.
        m_userId = m_userName = PreferencesUtil.getLoginPreferences(getActivity()).getString("key_user_name", "");
        m_commentFeedList = new ArrayList<>();
        m_likeFeedList = new ArrayList<>();
        m_userProfilesInfo = new LinkedHashMap<>();
    }

    @Override
    public void onStart() {
        super.onStart();
        ActionBar actionBar;
        HomeActivity activity = ((HomeActivity) getActivity());
        actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getActivity().getResources().getString(R.string.all_channel));
        }
        // Coming back from a detail or user-list screen: the flag is cleared and the cached,
        // possibly patched, list is shown again with the footer matching page availability. No
        // request is made.
        if (isBackFromDetail) {
            isBackFromDetail = false;
            m_adapter.setFooterProgressBarVisibility(m_isPageAvailable);
            m_adapter.resetRealmItems(feedRealmList);
        } else {
            backToTop.setVisibility(View.GONE);
            progressbarAllChannelFeed.setVisibility(View.VISIBLE);
            rvAllChannelFeeds.setVisibility(View.GONE);
            tvErrorAllChannels.setVisibility(View.GONE);
            homeFab.setVisibility(View.GONE);
            // A fresh start with a network shows the loader and fetches the first page from
            // scratch. Without a network, the no-internet view is shown instead.
            if (NetworkUtil.isNetworkAvailable()) {
                refreshFeeds(true);
                // Taken off first, so each start leaves one listener on the list.
                rvAllChannelFeeds.removeOnScrollListener(m_scrollListener);
                rvAllChannelFeeds.addOnScrollListener(m_scrollListener);
            } else {
                m_makeVisibilityGone();
            }
        }
    }

    public void refreshFeeds(boolean clearRecyclerView) {
        if (NetworkUtil.isNetworkAvailable()) {
            // A full refresh restarts at the value_0 offset; paging on keeps the offset
            // onCallSuccess last moved to.
            m_currentFeedPage = (clearRecyclerView) ? m_context.getResources().getInteger(R.integer.value_0) : m_currentFeedPage;
            if (clearRecyclerView) {
                // The cached list is emptied, and more pages are assumed, only when it holds
                // something. A refresh on an already empty list leaves m_isPageAvailable as the
                // last response set it.
                if (!feedRealmList.isEmpty()) {
                    feedRealmList.clear();
                    m_isPageAvailable = true;
                    if (m_adapter != null) {
                        m_adapter.setRealmItems(feedRealmList);
                    }
                }
            }
            // On the first page the stored feed is cleared through IdApp before the request, so
            // the list later rebuilt from Realm holds nothing left over from an earlier load.
            if (m_currentFeedPage == m_context.getResources().getInteger(R.integer.value_0)) {
                IdApp.m_clearFeedDB();
            }
            // The answer arrives later in onCallSuccess or onCallFail; this method returns before
            // that.
            m_activityFeedAPIWrapper.getUserAllChannelsActivityFeed(m_currentFeedPage);
        } else m_makeVisibilityGone();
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
    public void onCallSuccess(@NonNull ContentResponse data) {
        // Cleared before anything else, so an exception swallowed below still lets the next bottom
        // scroll ask again.
        m_isPageLoading = false;
        try {
            LinkedHashMap<String, ActivityFeed> activityFeedItems = data.getActivityFeedItems();
            if (activityFeedItems == null) {
                // With no feed items, a PermissionDenied status triggers one more request, clearing
                // the list only when still on the first page; a second one is shown as an error.
                // An empty channel list shows the empty-feed message instead.
                if (data.getChannelItemList().get("0").get_status().equalsIgnoreCase("PermissionDenied")) {
                    if (m_isPermissionRetried) {
                        onCallFail(getString(R.string.permission_denied), new Throwable(getString(R.string.permission_denied)), null);
                    } else {
                        m_isPermissionRetried = true;
                        refreshFeeds(m_currentFeedPage == m_context.getResources().getInteger(R.integer.value_0));
                    }
                } else {
                    if (data.getChannelItemList().isEmpty()) {
                        tvErrorAllChannels.setText((m_context instanceof FeedActivity) ? getActivity().getString(R.string.others_feed_empty, m_userName + "'s") : getActivity().getString(R.string.no_feed));
                        rvAllChannelFeeds.setVisibility(View.GONE);
                        progressbarAllChannelFeed.setVisibility(View.GONE);
                        tvErrorAllChannels.setVisibility(View.VISIBLE);
                        m_showSwipeRefreshLoader(false);
                    }
                }
            } else {
                // Only the channel entry keyed "0" is read, both for counts and for the feed
                // order.
                AllChannel allChannel = data.getChannelItemList().get("0");
                // The channel's unread post count goes to NetworkUtil between two value_negative_1
                // resource arguments. The app badge becomes the stored post count's first element
                // plus this channel's count plus the unread news article count.
                NetworkUtil.setUnreadPostCount(m_context.getResources().getInteger(R.integer.value_negative_1), allChannel.getUnreadPostCount(), m_context.getResources().getInteger(R.integer.value_negative_1));
                IdApp.setBadgeCount((NetworkUtil.getUnreadPostCount().first + allChannel.getUnreadPostCount()) + NetworkUtil.getUnreadNewsArticleCount());
                m_activityFeedActorID = allChannel.getActivityFeedActorID();
                // Must run before m_getActivityFeedItemList, which reads the posts and profiles
                // back from Realm rather than from this response.
                m_saveFeedToDB(data);
                RealmList<OrderItem> activityFeedOrder = allChannel.getActivityFeed()
                        .get("").getOrder().getRelevantActivityDateDscList();
                // Refilled with this page's ids before the list is rebuilt, since the rebuild
                // keeps only stored posts whose id is in here.
                activityFeedItemsList.clear();
                for(OrderItem item : activityFeedOrder)
                {
                    activityFeedItemsList.add(item.getId());
                }
                // The response's total doubles as a flag here. When it equals the value_negative_1
                // resource, the server has more and bottom scrolling may fetch on; any other total
                // ends paging.
                m_isPageAvailable = allChannel.getActivityFeed().get("").getTotal() == m_context.getResources().getInteger(R.integer.value_negative_1);
                m_getActivityFeedItemList();
                // Nothing kept and nothing more to fetch means the feed is empty. Inside
                // FeedActivity the message names the user, for example with user name Sam it is
                // formatted with "Sam's"; elsewhere the no_feed string is shown.
                if (feedRealmList.isEmpty() && !m_isPageAvailable) {
                    tvErrorAllChannels.setText((m_context instanceof FeedActivity) ? getActivity().getString(R.string.others_feed_empty, m_userName + "'s") : getActivity().getString(R.string.no_feed));
                    m_showRecyclerView(false);
                    rootNoInternet.setVisibility(View.GONE);
                } else if (!isBackFromDetail) {
                    m_showRecyclerView(true);
                    // The first page attaches the adapter and scrolls to the top. Later pages
                    // queue addNewItems with post, so the adapter update runs on a later turn of
                    // the main loop instead of inside this callback.
                    if (m_currentFeedPage == m_context.getResources().getInteger(R.integer.value_0)) {
                        rvAllChannelFeeds.setAdapter(m_adapter); //all time same adapter
                        rvAllChannelFeeds.smoothScrollToPosition(m_context.getResources().getInteger(R.integer.value_0));
                    } else {
                        rvAllChannelFeeds.post(() -> m_adapter.addNewItems());
                    }
                    // For example, a first request at offset P is followed by one at P plus
                    // ACTIVITY_FEED_PAGE_SIZE, then P plus twice that, and so on.
                    m_currentFeedPage = (m_currentFeedPage + Constant.ACTIVITY_FEED_PAGE_SIZE);
                    m_adapter.setFooterProgressBarVisibility(m_isPageAvailable);
                }
                // Stops a pull-to-refresh spinner once a page has been handled.
                if (refreshAllChannelFeed.isRefreshing()) {
                    refreshAllChannelFeed.setRefreshing(false);
                }
            }
        } catch (IllegalStateException | NullPointerException ignored) {
        }
    }

    private void m_saveFeedToDB(ContentResponse response) {
        try {
            // Joins a write transaction already open on this instance instead of starting a second
            // one, which Realm would refuse.
            if (!m_realm.isInTransaction()) {
                m_realm.beginTransaction();
            }
            LinkedHashMap<String, ActivityFeed> activityFeedItems = response.getActivityFeedItems();
            LinkedHashMap<String, UserProfile> userProfiles = response.getProfiles();
            RealmList<ActivityFeed> activityFeedRealmList = new RealmList<>();
            RealmList<UserProfile> userProfileRealmList = new RealmList<>();

            for (String userProfileId : userProfiles.keySet()) {

                UserProfile userProfile = userProfiles.get(userProfileId);
                // A profile with status DoesNotExist is given the inactive_user name and its map
                // key as id, so lookups by poster id still find a name. Other profiles take the
                // first value of their activity-feed map as their feed list.
                if (userProfile.get_status().equals("DoesNotExist")) {
                    userProfile.setFullName(getString(R.string.inactive_user));
                    userProfile.setId(userProfileId);
                } else if (userProfile.getActivityFeedMap() != null && userProfile.getActivityFeedMap().values() != null)
                    userProfile.setActivityFeedList((new ArrayList<>(userProfile.getActivityFeedMap().values())
                            .get(m_context.getResources().getInteger(R.integer.value_0))));
                userProfileRealmList.add(userProfile);

            }
            // Each post keeps only the first entry of its comments map and of its likes map as
            // order lists. m_getActivityFeedItemList walks these later to mark likes and summarise
            // comments.
            for (ActivityFeed feed : activityFeedItems.values()) {
                if (feed.getCommentsMap() != null && !feed.getCommentsMap().isEmpty())
                    feed.setCommentOrderList((new ArrayList<>(feed.getCommentsMap().values())
                            .get(m_context.getResources().getInteger(R.integer.value_0))));
                if (feed.getLikesMap() != null && !feed.getLikesMap().isEmpty())
                    feed.setLikeOrderList((new ArrayList<>(feed.getLikesMap().values())
                            .get(m_context.getResources().getInteger(R.integer.value_0))));
                activityFeedRealmList.add(feed);
            }
            // Insert-or-update by primary key, so a post or profile seen on an earlier page is
            // overwritten rather than duplicated.
            m_realm.copyToRealmOrUpdate(activityFeedRealmList);
            m_realm.copyToRealmOrUpdate(userProfileRealmList);
            m_realm.commitTransaction();
        } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
            e.getMessage();
        }
    }

    private void m_showSwipeRefreshLoader(boolean isShow) {
        // Turns the spinner on only when asked to show it, and off only when it is currently
        // spinning.
        if ((isShow) && !(refreshAllChannelFeed.isRefreshing())) refreshAllChannelFeed.setRefreshing(isShow);
        else if (refreshAllChannelFeed.isRefreshing()) refreshAllChannelFeed.setRefreshing(isShow);
    }

    /**
     * Sorts the given items by type, ignoring case, into the comment and upvote fields. Those
     * lists are never cleared, so repeated calls add to what earlier calls put there.
     */
    private Pair<ArrayList<ActivityFeed>, ArrayList<ActivityFeed>> m_getComments(@NonNull LinkedHashMap<String, ActivityFeed> activityFeedItems) {
        for (ActivityFeed newFeed : activityFeedItems.values()) {
            if (newFeed.getType().equalsIgnoreCase("Comment")) {
                m_commentFeedList.add(newFeed);
            } else if (newFeed.getType().equalsIgnoreCase("UpVote")) {
                m_likeFeedList.add(newFeed);
            }
        }
        return new Pair<>(m_commentFeedList, m_likeFeedList);
    }

    private void m_getActivityFeedItemList() {
        feedRealmList.clear();
        // Only these post types are shown. Comment and UpVote rows are stored too but only read by
        // id below.
        String[] feedTypes = {"TextPost", "Image", "File", "Profile", "Video", "Share"};

        try {
            // The setters called on these managed objects below write to Realm, which is only
            // allowed inside a write transaction, so one is opened unless m_saveFeedToDB left one
            // open.
            if (!m_realm.isInTransaction()) m_realm.beginTransaction();
            RealmResults<ActivityFeed> listAll = m_realm.where(ActivityFeed.class).findAll();
            RealmQuery<ActivityFeed> query = listAll.where();
            for (String type : feedTypes) {
                query = query.or().equalTo("type", type);
            }
            RealmResults<ActivityFeed> realmFeedList = query.findAll();
            // Finding no stored posts while offline shows the no-internet view instead of an empty
            // list.
            if (realmFeedList.size() == getActivity().getResources().getInteger(R.integer.value_0)
                    && !NetworkUtil.isNetworkAvailable()) {
                m_makeVisibilityGone();
                return;
            }
            feedRealmList.addAll(realmFeedList);
            // Stepping back after a removal re-checks the item that slid into this index. Example:
            // with posts a, b, c and only c listed, a is removed at 0, b then moves to 0 and is
            // removed, and c stays. The order is the query's; the id list only decides membership.
            for (int position = 0; position < feedRealmList.size(); position++) {
                if (!activityFeedItemsList.contains(feedRealmList.get(position).getId())) {
                    feedRealmList.remove(position);
                    position--;
                }
            }
            for (ActivityFeed feed : feedRealmList) {

                // Marks a post as liked when any of its likes was posted by the logged-in user.
                // Nothing here sets it back to false.
                if (feed.getLikeOrderList() != null && feed.getLikeOrderList().getOrder() != null
                        && feed.getLikeOrderList().getOrder().getDateAscList() != null)
                    for (OrderItem item : feed.getLikeOrderList().getOrder().getDateAscList()) {
                        ActivityFeed like = m_realm.copyFromRealm(m_realm.where(ActivityFeed.class)
                                .equalTo("id", item.getId()).findFirst());
                        if (like.getPostedByProfileId().equalsIgnoreCase(m_loggedInUserId))
                            feed.setLiked(true);
                    }
                if (feed.getCommentOrderList() != null && feed.getCommentOrderList().getOrder() != null
                        && feed.getCommentOrderList().getOrder().getDateAscList() != null) {
                    ArrayList<String> commentedUserList = new ArrayList<>();
                    RealmList<OrderItem> dateAscList = feed.getCommentOrderList().getOrder().getDateAscList();
                    // Commenter ids build up in date-ascending order. The summary is written only
                    // when the last, newest comment is reached, so it names that commenter and
                    // shows that comment's text.
                    for (OrderItem item : dateAscList) {
                        ActivityFeed comment = m_realm.copyFromRealm(m_realm.where(ActivityFeed.class).equalTo("id", item.getId()).findFirst());
                        commentedUserList.add(comment.getPostedByProfileId());
                        if (dateAscList.size() == commentedUserList.size()) {
                            UserProfile userProfile = m_realm.copyFromRealm(m_realm.where(UserProfile.class).equalTo("id", comment.getPostedByProfileId()).findFirst());
                            feed.setRecentCommentUserName(userProfile.getFullName() + " ");
                            feed.setRecentCommentText(comment.getData().getText());
                            feed.setRecentActivityProfileId(comment.getPostedByProfileId());
                            try {
                                feed.setCommentIndices(comment.getData().getIndices());
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            feed.setRecentCommentImageUrl(userProfile.getProfileImageUrl());
                            HashSet<String> uniqueUsers = new HashSet<>(commentedUserList);
                            String user = comment.getPostedByProfileId().equalsIgnoreCase(m_loggedInUserId) ? getActivity().getString(R.string.you) : userProfile.getFullName();
                            String activityText = "";
                            // Counts distinct commenters, including the newest. Example with
                            // value_1 holding 1: commenters A, B, A, C give three distinct ones,
                            // so the text reads C in bold red, "and 2", the others string, then
                            // commented_on_post. Only two distinct commenters would use the
                            // singular other string.
                            if (uniqueUsers.size() == m_context.getResources().getInteger(R.integer.value_1))
                                activityText = (Util.getBoldRedHtml(user)) + ' ' + getActivity().getString(R.string.commented_on_post);
                            else {
                                int otherUsers = uniqueUsers.size() - m_context.getResources().getInteger(R.integer.value_1);
                                String others = otherUsers == m_context.getResources().getInteger(R.integer.value_1) ?
                                        (getActivity().getString(R.string.other) + ' ') : (getActivity().getString(R.string.others) + ' ');
                                activityText = (Util.getBoldRedHtml(user)) + ' ' + getActivity().getString(R.string.and)
                                        + ' ' + Integer.toString(uniqueUsers.size() - m_context.getResources().getInteger(R.integer.value_1)) + ' '
                                        + others + getActivity().getString(R.string.commented_on_post);
                            }
                            feed.setRecentActivityText(activityText);
                            // Built from a HashSet, so this list carries no comment order.
                            feed.setCommentedUserList(new ArrayList<String>(uniqueUsers));
                        }
                    }
                }

                // Author name and image are copied from the stored profile, and left unset when
                // none is stored.
                UserProfile storedProfile = m_realm.where(UserProfile.class)
                        .equalTo("id", feed.getPostedByProfileId()).findFirst();
                UserProfile userProfile = storedProfile == null ? null : m_realm.copyFromRealm(storedProfile);
                if (userProfile != null) {
                    feed.setProfileName(userProfile.getFullName());
                    feed.setProfileImageUrl(userProfile.getProfileImageUrl());
                }
            }
            m_realm.commitTransaction();
            // The list is handed over only after the commit, so the adapter sees the filled-in
            // fields.
            m_adapter.setRealmItems(feedRealmList);
        } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
            // A list that could not be built is taken back rather than left open.
            if (m_realm.isInTransaction())
                m_realm.cancelTransaction();
        }
    }

    @Override
    public void onCallFail(@NonNull String s, @NonNull Throwable throwable, @Nullable ResponseBody errorBody) {
        // Frees bottom-scroll loading again and takes away both the back-to-top button and any
        // refresh spinner.
        m_isPageLoading = false;
        backToTop.setVisibility(View.GONE);
        m_showSwipeRefreshLoader(false);
        // Only these two failure messages open the access-denied dialog, and only while the host
        // activity is still alive.
        switch (s) {
            case "Bad Request":
            case "Access denied":
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    new AccessDeniedDialog(((AppCompatActivity) getActivity())).show();
                }
                break;
        }
        // With nothing on screen, the failure message itself becomes the error text. Otherwise the
        // loaded posts stay and only the footer spinner goes.
        if (feedRealmList.isEmpty()) {
            rvAllChannelFeeds.setVisibility(View.GONE);
            progressbarAllChannelFeed.setVisibility(View.GONE);
            tvErrorAllChannels.setVisibility(View.VISIBLE);
            tvErrorAllChannels.setText(s);
        } else m_adapter.setFooterProgressBarVisibility(false);
    }

    @Override
    public void getCallProgress(int i) {
    }

    @Override
    public void onRefresh() {
        backToTop.setVisibility(View.GONE);
        // Turns the spinner on before the request; onCallSuccess, onCallFail or
        // m_makeVisibilityGone turn it off.
        refreshAllChannelFeed.setRefreshing(true);
        refreshFeeds(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A rebuilt view starts from the first page with an empty list, and the listener is
        // removed along with the list it watched.
        m_currentFeedPage = 0;
        if (!feedRealmList.isEmpty())
            feedRealmList.clear();
        rvAllChannelFeeds.removeOnScrollListener(m_scrollListener);
    }

    //called from adapter
    @Override
    public void createBottomSheetDialog(@NonNull String userId, @NonNull String username, @NonNull String imageUrl) {
        // The logged-in user's own avatar opens their profile straight away. Anyone else gets a
        // bottom sheet offering their profile or their activity feed.
        if (userId.equalsIgnoreCase(m_loggedInUserId)) {
            Intent loggedInProfileActivity = new Intent(getActivity(), UserProfileActivity.class);
            loggedInProfileActivity.putExtra("user_id", userId);
            loggedInProfileActivity.putExtra("isLoggedInUser", true);
            getActivity().startActivity(loggedInProfileActivity);
        } else {
            @SuppressLint("InflateParams") View view = getActivity().getLayoutInflater()
                    .inflate(R.layout.layout_profile_bottomsheet, null);
            RelativeLayout profileRelativeLayout = view.findViewById(R.id.layout_profile);
            RelativeLayout activityFeedRelativeLayout = view.findViewById(R.id.layout_activity_feed);
            AppTextView userNameTv = view.findViewById(R.id.tv_username);
            userNameTv.setText(Util.getFormattedText(username));
            BottomSheetDialog alertDialog = new BottomSheetDialog(getActivity());
            alertDialog.setContentView(view);
            alertDialog.show();
            profileRelativeLayout.setOnClickListener(v -> {
                Intent profileActivity = new Intent(getActivity(), UserProfileActivity.class);
                profileActivity.putExtra("user_id", userId);
                profileActivity.putExtra("isLoggedInUser", false);
                profileActivity.putExtra("username", username);
                getActivity().startActivity(profileActivity);
                alertDialog.dismiss();
            });
            activityFeedRelativeLayout.setOnClickListener(v -> {
                // Only the first word of the name is passed on, and it is also part of the
                // fragment's back-stack tag.
                String[] splitName = username.split(" ");
                // Inside FeedActivity, another feed fragment is stacked on feed_frame with the
                // back stack, so Back returns here. Elsewhere, FeedActivity is started for that
                // user.
                if (getActivity() instanceof FeedActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", userId);
                    bundle.putString("username", splitName[0]);
                    AllChannelFeedFragment feedFragment = new AllChannelFeedFragment();
                    feedFragment.setArguments(bundle);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.feed_frame, feedFragment, splitName[0] + "#" + userId).addToBackStack(null);
                    transaction.commit();
                } else {
                    Intent activityFeedActivity = new Intent(getActivity(), FeedActivity.class);
                    activityFeedActivity.putExtra("otherUserId", userId);
                    activityFeedActivity.putExtra("username", splitName[0]);
                    activityFeedActivity.putExtra("fullName", username);
                    activityFeedActivity.putExtra("profileImageUrl", imageUrl);
                    getActivity().startActivity(activityFeedActivity);
                }
                alertDialog.dismiss();
            });
        }
    }

    @Override
    public void getActivityFeedDeatil(@NonNull ActivityFeed model, @NonNull String status) {
        // Set before the screen opens, so the next onStart keeps the current list instead of
        // reloading it.
        AllChannelFeedFragment.isBackFromDetail = true;
        Intent detailIntent = new Intent(m_context, FeedDetailsActivity.class);
        detailIntent.putExtra("status", status);
        detailIntent.putExtra("sourceType", 1);
        detailIntent.putExtra("activityFeedProfileID", m_activityFeedActorID);
        detailIntent.putExtra("activityFeed", Parcels.wrap(model));
        // Both screens use request code 102, and onActivityResult does not check the code.
        startActivityForResult(detailIntent, 102);
    }

    @Override
    public void getUserList(@NonNull ActivityFeed activityFeed) {
        AllChannelFeedFragment.isBackFromDetail = true;
        Intent userListIntent = new Intent(getActivity(), UserProfileListActivity.class);
        userListIntent.putExtra("activityFeed", Parcels.wrap(activityFeed));
        startActivityForResult(userListIntent, 102);
    }

    @Override
    public void downloadFile(@NonNull File activityFeedFile) {
        Intent downloadIntent = new Intent(getActivity(), FileDownloaderService.class);
        downloadIntent.putExtra("file", Parcels.wrap(activityFeedFile));
        getActivity().startService(downloadIntent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityFeed feed = Parcels.unwrap(data.getParcelableExtra("activityFeed"));
        try {
            // Works on a separate Realm instance fetched here, inside its own transaction.
            if (feedRealmList.size() > m_context.getResources().getInteger(R.integer.value_0)) {
                m_realm = Realm.getDefaultInstance();
                m_realm.beginTransaction();
                // Changes only the first post with a matching id, in the in-memory list: it is
                // dropped when the detail screen reports isPostDeleted, otherwise it is replaced
                // by the returned copy. onStart then shows the patched list again.
                for (int itemsIndex = 0; itemsIndex < feedRealmList.size(); itemsIndex++) {
                    if (feedRealmList.get(itemsIndex).getId().equals(feed.getId())) {
                        if (data.getBooleanExtra("isPostDeleted", false))
                            feedRealmList.remove(itemsIndex);
                        else feedRealmList.set(itemsIndex, feed);
                        break;
                    }
                }
                m_realm.commitTransaction();
                // Gives back only the instance taken above; the fragment's own stays open.
                m_realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void m_showRecyclerView(boolean isVisible) {
        // Shows the list when isVisible is true and the error text otherwise, always hiding the
        // loader and the no-internet view.
        rlAllChannelFeed.setVisibility(View.VISIBLE);
        progressbarAllChannelFeed.setVisibility(View.GONE);
        rvAllChannelFeeds.setVisibility((isVisible) ? View.VISIBLE : View.GONE);
        tvErrorAllChannels.setVisibility((isVisible) ? View.GONE : View.VISIBLE);
        rootNoInternet.setVisibility(View.GONE);
    }

    private void m_makeVisibilityGone() {
        // Shows only the no-internet view, whose retry text calls onViewClicked.
        rlAllChannelFeed.setVisibility(View.GONE);
        progressbarAllChannelFeed.setVisibility(View.GONE);
        rootNoInternet.setVisibility(View.VISIBLE);
        rvAllChannelFeeds.setVisibility(View.GONE);
        backToTop.setVisibility(View.GONE);
        m_showSwipeRefreshLoader(false);
    }

    @OnClick(R.id.tv_retry)
    public void onViewClicked() {
        // Shows the loader and reloads from the first page. Without a network, refreshFeeds shows
        // the no-internet view again.
        progressbarAllChannelFeed.setVisibility(View.VISIBLE);
        refreshFeeds(true);
    }

    private static class WrapContentLinearLayoutManager extends LinearLayoutManager {

        WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.getCause();
            }
        }
    }

    private class RecyclerViewScrollListener extends CustomVerticalScrollListener {

        RecyclerViewScrollListener(WrapContentLinearLayoutManager manager) {
            super(manager);
        }

        @Override
        public void onScrolledToTop() {

            // Reaching the top always hides the back-to-top button.
            if (AllChannelFeedFragment.this.backToTop.getVisibility() == View.VISIBLE) {
                AllChannelFeedFragment.this.backToTop.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrolledUp(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Hides the button only when the first visible position plus the visible count lands
            // exactly on the value_5 resource.
            if ((firstVisibleItem + visibleItemCount) == AllChannelFeedFragment.this.m_context.getResources().getInteger(R.integer.value_5)
                    && AllChannelFeedFragment.this.backToTop.getVisibility() == View.VISIBLE) {
                AllChannelFeedFragment.this.backToTop.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrolledDown(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Shows the button once the first visible position plus the visible count reaches the
            // value_10 resource.
            if (firstVisibleItem + visibleItemCount >= AllChannelFeedFragment.this.m_context.getResources().getInteger(R.integer.value_10)) {
                AllChannelFeedFragment.this.backToTop.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onScrolledToBottom(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The next page loads only at the very bottom, only while the last response reported
            // more pages and only when none is on its way.
            if ((firstVisibleItem + visibleItemCount) == totalItemCount && AllChannelFeedFragment.this.m_isPageAvailable
                    && !AllChannelFeedFragment.this.m_isPageLoading) {
                // Set before the request and cleared by onCallSuccess, onCallFail or onStop.
                // Example: first visible 15, 5 visible, 20 items in total asks for one page; the
                // next bottom scroll waits until that page answers. Passing false keeps the
                // offset, so the following page is fetched.
                AllChannelFeedFragment.this.m_isPageLoading = true;
                if (AllChannelFeedFragment.this.m_adapter != null) {
                    AllChannelFeedFragment.this.m_adapter.setFooterProgressBarVisibility(true);
                }
                AllChannelFeedFragment.this.refreshFeeds(false);
            }
        }
    }
}
