/*
 * Shows a paged activity feed: the signed-in user's own feed, or, inside FeedActivity, the feed of
 * the user named in the fragment arguments. refreshFeeds asks ActivityFeedWrapper for a page.
 * onCallSuccess writes the returned feeds and profiles to Realm through m_saveFeedToDB.
 * m_getActivityFeedItemList then reads them back, keeps only ids in the user's ordering list,
 * fills in names and like and comment summaries, and hands the list to ActivityFeedAdapter. The
 * scroll listener drives paging through the m_currentFeedPage offset. The static isBackFromDetail
 * flag lets onStart keep the loaded list when a detail or user-list screen returns, instead of
 * reloading.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.File;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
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
import java.util.Set;

import okhttp3.ResponseBody;

import org.parceler.Parcels;

/**
 * Acts as the HTTP callback for ActivityFeedWrapper, as the swipe-refresh listener and as the
 * adapter's callback for taps on names, posts, files and like lists, so each user action and
 * server answer comes back through methods of this class.
 */
public class ActivityFeedFragment extends Fragment implements IHttpEventTracker<ContentResponse>, SwipeRefreshLayout.OnRefreshListener, ActivityFeedAdapter.IActivityFeedCallback {

    /**
     * Static, so it is shared by every instance. It is set before opening a detail or user-list
     * screen and read by onStart to keep the loaded list instead of reloading; onStart,
     * refreshFeeds and m_initialize reset it to false.
     */
    public static boolean isBackFromDetail;
    private Context m_context;
    private ActivityFeedWrapper m_activityFeedAPIWrapper;
    /**
     * Id whose feed is fetched: the user_id argument inside FeedActivity, otherwise the same
     * String object as m_loggedInUserId.
     */
    private String m_userId;
    private String m_userName;
    private Realm m_realm;

    @BindView(R.id.progressbar_feed)
    ProgressBar progressbarActivityFeed;
    @BindView(R.id.rv_feed)
    RecyclerView rvActivityFeed;
    @BindView(R.id.rl_feed)
    RelativeLayout rlFeed;
    @BindView(R.id.root_no_internet)
    RelativeLayout rootNoInternet;
    @BindView(R.id.refresh_feed)
    SwipeRefreshLayout refreshFeeds;
    @BindView(R.id.tv_error)
    AppCompatTextView tvError;
    @BindView(R.id.tv_retry)
    AppCompatTextView tvRetry;
    @BindView(R.id.ll_back_to_top)
    LinearLayout backToTop;
    @BindString(R.string.inactive_user)
    String inactiveUser;

    /**
     * Looked up in the host activity's layout in onActivityCreated, so it stays null until then;
     * onStart and the view helpers rely on that order.
     */
    FloatingActionButton m_homeFab;

    /**
     * Read from the login preferences under key_frontend_id in m_initialize, with an empty string
     * when the key is absent.
     */
    private String m_loggedInUserId = null;

    private ArrayList<ActivityFeed> m_orderedActivityFeeds;
    private ActivityFeedAdapter m_adapter;
    /**
     * Item offset of the next page to request, not a page index. It starts at value_0, grows by
     * Constant.ACTIVITY_FEED_PAGE_SIZE after each page shown, and goes back to value_0 on a
     * refresh or in onDestroyView.
     */
    private int m_currentFeedPage = 0;
    /**
     * Whether the server has more pages; it is recomputed on each successful answer and checked by
     * the scroll listener before asking for the next page.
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
     * Set by onActivityResult when the returning screen reports newFeedt as false, so the next
     * onStart neither reloads nor resets the adapter; onStart clears it again.
     */
    private boolean m_isNoFeedAdded = false;
    private ArrayList<ActivityFeed> m_likeFeedList;
    private LinkedHashMap<String, UserProfile> m_userProfilesInfo;
    private ArrayList<ActivityFeed> m_commentFeedList;
    private ArrayList<ActivityFeed> m_likeFeeds;
    private LinkedHashMap<String, UserProfile> m_userProfiles;
    private RecyclerViewScrollListener m_scrollListener;
    /**
     * Feeds currently handed to the adapter, rebuilt from Realm in m_getActivityFeedItemList after
     * each answer.
     */
    RealmList<ActivityFeed> feedRealmList;
    /**
     * Share-type rows read from Realm; only a refresh that finds feedRealmList non-empty clears
     * it.
     */
    RealmList<ActivityFeed> sharePostRealmList;
    /**
     * Ids from the user's relevant-date descending order list in the latest answer;
     * m_getActivityFeedItemList drops any stored feed whose id is not in it.
     */
    RealmList<String> activityFeedItemsList;
    AppCompatTextView tvName, tvEmail;
    AppCompatImageView ivProfile;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the instanceof checks that tell a FeedActivity host from a HomeActivity host
        // throughout the class.
        m_context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_activity_feed, container, false);
        // Views must be bound before m_initialize, which wires listeners onto backToTop,
        // rvActivityFeed and refreshFeeds.
        ButterKnife.bind(this, view);
        m_initialize();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // These views live in the host activity's layout rather than this fragment's, so they can
        // only be looked up once the activity's view exists.
        tvEmail = getActivity().findViewById(R.id.tv_email);
        tvName = getActivity().findViewById(R.id.tv_name);
        ivProfile = getActivity().findViewById(R.id.iv_profile);
        m_homeFab = getActivity().findViewById(R.id.home_fab);
    }

    @Override
    public void onStart() {
        super.onStart();
        // When m_isNoFeedAdded is set both branches are skipped, leaving the list exactly as
        // onActivityResult left it.
        if (!m_isNoFeedAdded) {
            // On return from a detail or user-list screen, the list already held is shown again,
            // with the footer spinner matching whether more pages exist; the empty message appears
            // if nothing is held.
            if (isBackFromDetail) {
                m_adapter.setFooterProgressBarVisibility(m_isPageAvailable);
                m_adapter.resetRealmItems(feedRealmList);
                if (feedRealmList.isEmpty()) {
                    tvError.setText(m_context instanceof FeedActivity ? getActivity().getString(R.string.others_feed_empty, m_userName + "'s") : getActivity().getString(R.string.no_feed));
                    m_showRecyclerView(false);
                    m_homeFab.setVisibility(View.VISIBLE);
                }
            } else {
                // Any other start, including the first, does a full reload from the value_0 offset
                // with the centre spinner shown.
                progressbarActivityFeed.setVisibility(View.VISIBLE);
                backToTop.setVisibility(View.GONE);
                refreshFeeds(true);
            }
        }
        // Both flags are cleared after use, so a later start with no returning screen reloads.
        m_isNoFeedAdded = false;
        isBackFromDetail = false;
        // Any host that is not FeedActivity is cast to HomeActivity, so the fragment works only
        // inside these two activities.
        if (m_context instanceof FeedActivity) {
            ActionBar m_actionBar = ((FeedActivity) getActivity()).getSupportActionBar();
            m_homeFab.setVisibility(View.GONE);
            if (m_actionBar != null) {
                m_actionBar.setTitle(getActivity().getResources().getString(R.string.activity_feed));
            }

        } else {
            ActionBar m_actionBar = ((HomeActivity) getActivity()).getSupportActionBar();
            if (m_actionBar != null) {
                m_actionBar.setTitle(getActivity().getResources().getString(R.string.my_activity_feed));
            }
        }
    }

    /***
     * Method to initialize view and other related global variables
     */
    private void m_initialize() {
        // Opens one Realm per created view; onDestroyView closes it, so each view creation pairs
        // with one close.
        m_realm = Realm.getDefaultInstance();
        // The wrapper gets this fragment as its listener, so its answers arrive in onCallSuccess
        // or onCallFail.
        m_activityFeedAPIWrapper = new ActivityFeedWrapper(this, getActivity());
        m_orderedActivityFeeds = new ArrayList<ActivityFeed>();
        m_likeFeeds = new ArrayList<ActivityFeed>();
        feedRealmList = new RealmList<>();
        activityFeedItemsList = new RealmList<>();
        sharePostRealmList = new RealmList<>();
        // Tapping back-to-top hides the button and scrolls to the position given by the value_0
        // resource.
        backToTop.setOnClickListener(v -> {
            backToTop.setVisibility(View.GONE);
            rvActivityFeed.smoothScrollToPosition(getActivity().getResources().getInteger(R.integer.value_0));
        });
        // Uses the layout manager defined at the bottom of this class, which ends a layout pass
        // quietly on IndexOutOfBoundsException.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        rvActivityFeed.setLayoutManager(linearLayoutManager);
        m_scrollListener = new RecyclerViewScrollListener(linearLayoutManager);
        rvActivityFeed.addOnScrollListener(m_scrollListener);
        m_adapter = new ActivityFeedAdapter((AppCompatActivity) getActivity(), this);
        refreshFeeds.setOnRefreshListener(this);
        refreshFeeds.setColorSchemeColors(getResources().getIntArray(R.array.swipe_refresh_colors));
        SharedPreferences m_loginPreference = PreferencesUtil.getLoginPreferences(getActivity());
        m_loggedInUserId = m_loginPreference.getString("key_frontend_id", "");
        // A FeedActivity host must pass arguments holding username and user_id; the host is also
        // asked to load that user's data.
        if (m_context instanceof FeedActivity) {
            Bundle bundle = getArguments();
            m_userName = bundle.getString("username");
            m_userId = bundle.getString("user_id");
            ((FeedActivity) getActivity()).loadUserData(m_userId);
        } else {
            // Assigning the same String reference lets the == checks in m_showRecyclerView and
            // onCallSuccess show the home button only for the own feed.
            m_userId = m_loggedInUserId;
        }
        m_commentFeedList = new ArrayList<ActivityFeed>();
        m_likeFeedList = new ArrayList<ActivityFeed>();
        m_userProfilesInfo = new LinkedHashMap<String, UserProfile>();
        isBackFromDetail = false;
    }

    /***
     * Method to call service to get user activity feeds
     */
    public void refreshFeeds(boolean m_isRefresh) {
        // With no network nothing is requested, and the no-internet layout replaces the list.
        if (NetworkUtil.isNetworkAvailable()) {
            m_showRecyclerView(true);
            isBackFromDetail = false;
            // A refresh restarts at the value_0 offset; a next-page load keeps the offset as
            // advanced by the last success.
            m_currentFeedPage = m_isRefresh ? getActivity().getResources().getInteger(R.integer.value_0) : m_currentFeedPage;
            // The lists are emptied and paging re-enabled only when something is held. The adapter
            // gets the emptied list at once, so old rows disappear before the answer arrives.
            if (m_isRefresh && !feedRealmList.isEmpty()) {
                feedRealmList.clear();
                sharePostRealmList.clear();
                m_isPageAvailable = true;
                if (m_adapter != null) {
                    m_adapter.setRealmItems(feedRealmList);
                }
            }
            // IdApp.m_clearFeedDB is called only while the offset equals value_0, that is for a
            // refresh or the first load, never for later pages.
            if (m_currentFeedPage == getActivity().getResources().getInteger(R.integer.value_0)) {
                IdApp.m_clearFeedDB();
            }
            // The answer comes back asynchronously in onCallSuccess or onCallFail.
            m_activityFeedAPIWrapper.getUserActivityFeed(m_userId, m_currentFeedPage);
        } else {
            m_makeVisibilityGone();
        }
    }

    /**
     * Shows the no-internet layout in place of the feed and stops any swipe-refresh spinner; used
     * when offline, and when Realm holds no matching feed while offline.
     */
    private void m_makeVisibilityGone() {
        rootNoInternet.setVisibility(View.VISIBLE);
        rlFeed.setVisibility(View.GONE);
        m_homeFab.setVisibility(View.GONE);
        backToTop.setVisibility(View.GONE);
        m_showSwipeRefreshLoader(false);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /***
     * Method to get response of get user activity feed call success, and handle response before display. Like, combine current user's activity detail and other user's activity feed & likes together
     *
     * @param m_response http response to be display
     */
    @Override
    public void onCallSuccess(@NonNull ContentResponse m_response) {
        // Cleared first, so the scroll listener can request again whatever branch follows.
        m_isPageLoading = false;
        try {
            LinkedHashMap<String, ActivityFeed> feedItemsMap = m_response.getActivityFeedItems();
            // A null item map means the answer carried no feed items, only profiles.
            if (feedItemsMap == null) {
                // The profiles map must contain m_userId. PermissionDenied asks again once; a
                // second one is shown as an error.
                if (m_response.getProfiles().get(m_userId).get_status().equalsIgnoreCase("PermissionDenied")) {
                    if (m_isPermissionRetried) {
                        onCallFail(getString(R.string.permission_denied), new Throwable(getString(R.string.permission_denied)), null);
                    } else {
                        m_isPermissionRetried = true;
                        // The retry reloads from the start if the offset is still value_0;
                        // otherwise it asks again for the same next page.
                        refreshFeeds(m_currentFeedPage == getActivity().getResources().getInteger(R.integer.value_0));
                    }
                } else {
                    // When items are already shown, an itemless answer changes nothing; only an
                    // empty list gets the empty message.
                    if (feedRealmList.isEmpty()) {
                        m_showRecyclerView(false);
                        m_showSwipeRefreshLoader(false);
                        tvError.setText(m_context instanceof FeedActivity ? getActivity().getString(R.string.others_feed_empty, m_userName + "'s") : getActivity().getString(R.string.no_feed));
                        tvError.setVisibility(View.VISIBLE);
                        progressbarActivityFeed.setVisibility(View.GONE);
                        // The home button shows only when m_userId is the same reference as
                        // m_loggedInUserId, which holds for a HomeActivity host.
                        m_homeFab.setVisibility(m_userId == m_loggedInUserId ? View.VISIBLE : View.GONE);
                        if (m_context instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).m_setCurrentTag("activity_feed");
                        }
                    }
                }
            } else {
                // Realm must be written before the list is rebuilt from it below.
                m_showSwipeRefreshLoader(false);
                progressbarActivityFeed.setVisibility(View.GONE);
                m_saveFeedToDB(m_response);
                // Ordering ids for the requested user. That user's profile must be in the answer;
                // otherwise the NullPointerException is caught at the end, after the save, and
                // nothing further changes.
                RealmList<OrderItem> feeditems = m_response.getProfiles().get(m_userId).getActivityFeedList().getOrder().getRelevantActivityDateDscList();
                activityFeedItemsList.clear();
                for(OrderItem orderItem : feeditems){
                    activityFeedItemsList.add(orderItem.getId());
                }

                // Only the own feed updates the shared logged-in profile and the unread counts.
                if (m_context instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).m_setCurrentTag("activity_feed");
                    UserProfile loggedInUserProfile = m_response.getProfiles().get(m_loggedInUserId);
                    NetworkUtil.setLoggedInUserProfile(loggedInUserProfile);
                    if (loggedInUserProfile.getUnreadNewsArticleCount() != null) {
                        // The news count from the answer is added to the count NetworkUtil already
                        // holds, while the channel count replaces the old one. The badge is the
                        // sum of the unread feed, channel and updated news counts.
                        NetworkUtil.setUnreadPostCount(getActivity().getResources().getInteger(R.integer.value_0), Integer.parseInt(loggedInUserProfile.getUnreadChannelPostCount()), NetworkUtil.getUnreadNewsArticleCount() + Integer.parseInt(loggedInUserProfile.getUnreadNewsArticleCount()));
                        IdApp.setBadgeCount(Integer.parseInt(loggedInUserProfile.getUnreadActivityFeedPostCount()) + Integer.parseInt(loggedInUserProfile.getUnreadChannelPostCount()) + NetworkUtil.getUnreadNewsArticleCount());
                    } else {
                        // Without a news count, news is set to 0 and the badge sums only the feed
                        // and channel counts.
                        int channel = Integer.parseInt(loggedInUserProfile.getUnreadChannelPostCount());
                        NetworkUtil.setUnreadPostCount(getActivity().getResources().getInteger(R.integer.value_0), channel, 0);
                        IdApp.setBadgeCount(Integer.parseInt(loggedInUserProfile.getUnreadActivityFeedPostCount()) + Integer.parseInt(loggedInUserProfile.getUnreadChannelPostCount()) + 0);
                    }
                }
                // More pages are assumed while the reported total equals the value_negative_1
                // resource; any other total ends paging.
                m_isPageAvailable = m_response.getProfiles().get(m_userId).getActivityFeedMap().get("")
                        .getTotal() == getActivity().getResources().getInteger(R.integer.value_negative_1);
                // Rebuilds feedRealmList from Realm and passes it, with the share list, to the
                // adapter.
                m_getActivityFeedItemList();
                // The empty message appears only when nothing was found and no further page can be
                // fetched.
                if (feedRealmList.isEmpty() && !m_isPageAvailable) {
                    tvError.setText(m_context instanceof FeedActivity ? getActivity().getString(R.string.others_feed_empty, m_userName + "'s") : getActivity().getString(R.string.no_feed));
                    m_showRecyclerView(false);
                } else {
                    // While a returned screen is being handled, the list is left as it is and the
                    // offset does not advance.
                    if (!isBackFromDetail) {
                        m_showRecyclerView(true);
                        // The first page attaches the adapter and scrolls to the top. Later pages
                        // post addNewItems to the view's queue, so it runs after the current
                        // layout pass.
                        if (m_currentFeedPage == getActivity().getResources().getInteger(R.integer.value_0)) {
                            rvActivityFeed.setAdapter(m_adapter);
                            rvActivityFeed.smoothScrollToPosition(getActivity().getResources().getInteger(R.integer.value_0));
                        } else {
                            rvActivityFeed.post(() -> m_adapter.addNewItems());
                        }
                        // Example: after the first page the next request starts at value_0 plus
                        // Constant.ACTIVITY_FEED_PAGE_SIZE, and the same step is added after each
                        // later page.
                        m_currentFeedPage += Constant.ACTIVITY_FEED_PAGE_SIZE;
                        m_adapter.setFooterProgressBarVisibility(m_isPageAvailable);
                    }
                }
            }
        } catch (IllegalStateException e) {
            // Either exception ends handling quietly, leaving the views as they stood at that
            // point.
            e.getMessage();
        } catch (NullPointerException e) {
            e.getMessage();
        }
    }

    /***
     * Method to save the feeds and profiles of the response to the Realm database
     *
     * @param m_response http response to be display
     */

    private void m_saveFeedToDB(ContentResponse m_response) {
        try {

            // Joins a transaction already open on this Realm instead of starting a nested one,
            // which Realm rejects.
            if (!m_realm.isInTransaction())
                m_realm.beginTransaction();
            LinkedHashMap<String, ActivityFeed> feedItemsMap = m_response.getActivityFeedItems();
            LinkedHashMap<String, UserProfile> userProfilesMap = m_response.getProfiles();
            RealmList<ActivityFeed> feedItemsList = new RealmList<>();
            RealmList<UserProfile> feedUserList = new RealmList<>();
            // Profiles the server reports as DoesNotExist get the inactive-user name and their map
            // key as id, so they can still be stored and shown.
            for (String m_profileID : userProfilesMap.keySet()) {
                UserProfile feedUser = userProfilesMap.get(m_profileID);
                if (feedUser.get_status().equals("DoesNotExist")) {
                    feedUser.setFullName(getString(R.string.inactive_user));
                    feedUser.setId(m_profileID);
                } else {
                    // For existing profiles, the first entry of the activity feed map becomes the
                    // stored ordering list. The host's email view is also set from each such
                    // profile, so the last one processed is what stays shown.
                    if (feedUser.getActivityFeedMap() != null && feedUser.getActivityFeedMap().values() != null) {
                        if (tvEmail != null)
                            tvEmail.setText(Util.getFormattedText(feedUser.getEmail()));
                        ArrayList<OrderList> activityFeedItems = new ArrayList<>(feedUser.getActivityFeedMap().values());
                        feedUser.setActivityFeedList(activityFeedItems.get(getActivity().getResources().getInteger(R.integer.value_0)));
                    }
                }
                feedUserList.add(feedUser);
            }
            // Each feed keeps the first entry of its comments and likes maps as its ordering
            // lists, which m_getActivityFeedItemList reads to build summaries.
            for (ActivityFeed activityFeed : feedItemsMap.values()) {
                if (activityFeed.getCommentsMap() != null && !activityFeed.getCommentsMap().isEmpty()) {
                    ArrayList<OrderList> commentMap = new ArrayList<>(activityFeed.getCommentsMap().values());
                    activityFeed.setCommentOrderList(commentMap.get(getActivity().getResources().getInteger(R.integer.value_0)));
                }
                if (activityFeed.getLikesMap() != null && !activityFeed.getLikesMap().isEmpty()) {
                    ArrayList<OrderList> likeMap = new ArrayList<OrderList>(activityFeed.getLikesMap().values());
                    activityFeed.setLikeOrderList(likeMap.get(getActivity().getResources().getInteger(R.integer.value_0)));
                }
                feedItemsList.add(activityFeed);
            }
            // copyToRealmOrUpdate replaces rows with the same primary key, so a feed or profile
            // resent by a later page or refresh overwrites the stored one instead of duplicating
            // it.
            m_realm.copyToRealmOrUpdate(feedItemsList);
            m_realm.copyToRealmOrUpdate(feedUserList);
            m_realm.commitTransaction();
        } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
            // Any of these exceptions abandons the save before the commit.
            e.getMessage();
        }
    }

    /***
     * Method to handle Failed service calls
     *
     * @param m_errorMessage string message for info details
     * @param m_throwable    error messages
     * @param m_errorBody    http call fail response raw data
     */
    @Override
    public void onCallFail(@NonNull String m_errorMessage, @NonNull Throwable m_throwable, @Nullable ResponseBody m_errorBody) {
        // Clears the paging lock and stops every spinner before the error is shown.
        m_isPageLoading = false;
        backToTop.setVisibility(View.GONE);
        m_showSwipeRefreshLoader(false);
        progressbarActivityFeed.setVisibility(View.GONE);
        // Bad Request and Access denied open AccessDeniedDialog only while the host activity is
        // alive; timeout shows the timeout text; any other message is shown as given.
        switch (m_errorMessage) {
            case "Bad Request":
            case "Access denied":
                if (getActivity() != null && !getActivity().isDestroyed())
                    new AccessDeniedDialog((AppCompatActivity) getActivity()).show();
                break;
            case "timeout":
                m_showRecyclerView(false);
                tvError.setText(getString(R.string.timeout_exception));
                break;
            default:
                m_showRecyclerView(false);
                tvError.setText(m_errorMessage);
        }
        // With nothing loaded, the raw message replaces whatever text the switch set, so an empty
        // feed after a timeout shows the message itself. With items loaded, only the footer
        // spinner is hidden.
        if (feedRealmList.isEmpty()) {
            m_showRecyclerView(false);
            tvError.setText(m_errorMessage);
        } else {
            m_adapter.setFooterProgressBarVisibility(false);
        }
    }

    @Override
    public void getCallProgress(int progress) {
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from the first page with the swipe spinner on.
        backToTop.setVisibility(View.GONE);
        m_showSwipeRefreshLoader(true);
        refreshFeeds(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resetting the offset and clearing the list here means a recreated view starts paging
        // again from value_0.
        m_currentFeedPage = getActivity().getResources().getInteger(R.integer.value_0);
        rvActivityFeed.removeOnScrollListener(m_scrollListener);
        if (!feedRealmList.isEmpty()) {
            feedRealmList.clear();
        }
        // Closes the Realm opened in m_initialize; the next onCreateView opens a new one.
        if (m_realm != null)
            m_realm.close();
    }

    @Override
    public void createBottomSheetDialog(@NonNull String m_currentUserId, @NonNull String m_currentUserName, @NonNull String m_profileImageURL) {
        // Tapping one's own name opens one's own profile directly, with no sheet.
        if (m_currentUserId.equalsIgnoreCase(m_loggedInUserId)) {
            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
            intent.putExtra("user_id", m_currentUserId);
            intent.putExtra("isLoggedInUser", true);
            getActivity().startActivity(intent);
        } else {
            // For anyone else, a bottom sheet offers that user's profile or activity feed.
            View m_sheetView = LayoutInflater.from(m_context).inflate(R.layout.layout_profile_bottomsheet, null, false);
            AppTextView m_tvUserName = m_sheetView.findViewById(R.id.tv_username);
            CharSequence m_formattedUserName = Util.getFormattedText(m_currentUserName);
            m_tvUserName.setText(m_formattedUserName);
            final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
            bottomSheetDialog.setContentView(m_sheetView);
            bottomSheetDialog.show();
            m_sheetView.findViewById(R.id.layout_profile).setOnClickListener(view -> {
                Intent intent = new Intent(getActivity(), UserProfileActivity.class);
                intent.putExtra("user_id", m_currentUserId);
                intent.putExtra("isLoggedInUser", false);
                intent.putExtra("username", m_currentUserName);
                getActivity().startActivity(intent);
                bottomSheetDialog.dismiss();
            });
            m_sheetView.findViewById(R.id.layout_activity_feed).setOnClickListener(view -> {
                // The name is split on spaces and its first word becomes the username; a two-word
                // name gives just its first word.
                String[] names = m_currentUserName.split(" ");
                // Inside FeedActivity, another feed fragment is added over this one in feed_frame
                // and put on the back stack, so Back returns to this feed. Its tag is the first
                // name, then #, then the user id.
                if (m_context instanceof FeedActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", m_currentUserId);
                    bundle.putString("username", names[0]);
                    ActivityFeedFragment m_feedFragment = new ActivityFeedFragment();
                    m_feedFragment.setArguments(bundle);
                    FragmentTransaction fm = getFragmentManager().beginTransaction();
                    fm.add(R.id.feed_frame, m_feedFragment, names[getActivity().getResources().getInteger(R.integer.value_0)] + "#" + m_currentUserId).addToBackStack(null);
                    fm.commit();
                } else {
                    // From HomeActivity, a FeedActivity is started with the user id, first name,
                    // full name and image URL.
                    Intent intent = new Intent(getActivity(), FeedActivity.class);
                    intent.putExtra("otherUserId", m_currentUserId);
                    intent.putExtra("username", names[getActivity().getResources().getInteger(R.integer.value_0)]);
                    intent.putExtra("fullName", m_currentUserName);
                    intent.putExtra("profileImageUrl", m_profileImageURL);
                    getActivity().startActivity(intent);
                }
                bottomSheetDialog.dismiss();
            });
        }
    }

    @Override
    public void getActivityFeedDeatil(@NonNull ActivityFeed feed, @NonNull String status) {
        // Set before leaving so onStart on return keeps the current list; the result comes back to
        // onActivityResult with request code 102.
        isBackFromDetail = true;
        Intent intent = new Intent(m_context, FeedDetailsActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("sourceType", getActivity().getResources().getInteger(R.integer.value_0));
        // Relies on NetworkUtil holding the logged-in profile, which onCallSuccess sets when this
        // fragment is hosted by HomeActivity.
        intent.putExtra("activityFeedProfileID", NetworkUtil.getLoggedInUserProfile().getActivityFeedProfileID());
        intent.putExtra("activityFeed", Parcels.wrap(feed));
        startActivityForResult(intent, 102);
    }

    @Override
    public void downloadFile(@NonNull File m_file) {
        // Hands the file to FileDownloaderService as a parcel, so the download runs outside this
        // fragment.
        Intent intent = new Intent(getActivity(), FileDownloaderService.class);
        intent.putExtra("file", Parcels.wrap(m_file));
        getActivity().startService(intent);
    }

    @Override
    public void getUserList(@NonNull ActivityFeed feed) {
        // Same return handling as the detail screen: the list is kept and request code 102 is
        // used.
        isBackFromDetail = true;
        Intent intent = new Intent(getActivity(), UserProfileListActivity.class);
        intent.putExtra("activityFeed", Parcels.wrap(feed));
        startActivityForResult(intent, 102);
    }

    /***
     * Method to store activity feed data in list
     */
    private void m_getActivityFeedItemList() {
        // The list is rebuilt from scratch on every call, from what Realm now holds.
        feedRealmList.clear();
        String[] types = {"TextPost", "Image", "File", "Profile", "Video", "Share"};
        try {
            // The setters further down change managed Realm objects from the query, which Realm
            // allows only inside a write transaction.
            if (!m_realm.isInTransaction())
                m_realm.beginTransaction();
            RealmList<ActivityFeed> realmSharePostList = new RealmList<>();
            // Builds one query that matches any of the six listed types, then runs it.
            RealmQuery<ActivityFeed> query = m_realm.where(ActivityFeed.class).findAll().where();
            for (String type : types) {
                query = query.or().equalTo("type", type);
            }
            RealmResults<ActivityFeed> result = query.findAll();
            // An empty result while offline shows the no-internet layout and returns without
            // touching the adapter.
            if (result.size() == getActivity().getResources().getInteger(R.integer.value_0) && !NetworkUtil.isNetworkAvailable()) {
                m_makeVisibilityGone();
                return;
            }
            // Keeps only the stored feeds whose ids appear in the latest ordering list.
            feedRealmList.addAll(result);
            // After a removal the index steps back, so the item that moved into that slot is also
            // checked. With a, b, c and b missing, b is removed at 1, and stepping back lets c,
            // now at index 1, be checked next.
            for(int i=0;i<feedRealmList.size();i++){
                if(!activityFeedItemsList.contains(feedRealmList.get(i).getId())){
                    feedRealmList.remove(i);
                    i--;
                }
            }
            // For each stored Share, the shared post is looked up by its data id and copied out of
            // Realm with its poster's name and image. This gives the list the adapter uses to draw
            // shared content.
            sharePostRealmList.addAll(m_realm.where(ActivityFeed.class).equalTo("type", "Share").findAll());
            if (!sharePostRealmList.isEmpty()) {
                for (ActivityFeed sharefeed : sharePostRealmList) {
                    if (sharefeed.getType().equalsIgnoreCase("Share")) {
                        ActivityFeed shareFeeditem = m_realm.copyFromRealm(m_realm.where(ActivityFeed.class).equalTo("id", sharefeed.getData().getId()).findFirst());
                        UserProfile getprofileItem = m_realm.copyFromRealm(m_realm.where(UserProfile.class).equalTo("id", shareFeeditem.getPostedByProfileId()).findFirst());
                        shareFeeditem.setProfileName(getprofileItem.getFullName());
                        shareFeeditem.setProfileImageUrl(getprofileItem.getProfileImageUrl());
                        realmSharePostList.add(shareFeeditem);
                    }
                }
            }
            // For every kept feed: mark it liked, build its comment summary, and fill in the
            // poster's name and image.
            for (ActivityFeed activityFeed : feedRealmList) {
                // A feed counts as liked if any like item in its order list was posted by the
                // logged-in user.
                if (activityFeed.getLikeOrderList() != null && activityFeed.getLikeOrderList().getOrder() != null && activityFeed.getLikeOrderList().getOrder().getDateAscList() != null) {
                    RealmList<OrderItem> order = activityFeed.getLikeOrderList().getOrder().getDateAscList();
                    for (OrderItem orderItem : order) {
                        ActivityFeed getFeedItem = m_realm.copyFromRealm(m_realm.where(ActivityFeed.class).equalTo("id", orderItem.getId()).findFirst());
                        if (getFeedItem.getPostedByProfileId().equalsIgnoreCase(m_loggedInUserId)) {
                            activityFeed.setLiked(true);
                        }
                    }
                }
                // Comments are walked in ascending date order and their posters collected. When
                // the last one is reached, it supplies the recent comment's name, text, indices,
                // poster id and image.
                if (activityFeed.getCommentOrderList() != null && activityFeed.getCommentOrderList().getOrder() != null && activityFeed.getCommentOrderList().getOrder().getDateAscList() != null) {
                    RealmList<OrderItem> order = activityFeed.getCommentOrderList().getOrder().getDateAscList();
                    ArrayList<String> profileIdList = new ArrayList<>();
                    for (OrderItem orderItem : order) {
                        ActivityFeed getFeedItem = m_realm.copyFromRealm(m_realm.where(ActivityFeed.class).equalTo("id", orderItem.getId()).findFirst());
                        profileIdList.add(getFeedItem.getPostedByProfileId());
                        if (order.size() == profileIdList.size()) {
                            UserProfile profileItem = m_realm.copyFromRealm(m_realm.where(UserProfile.class).equalTo("id", getFeedItem.getPostedByProfileId()).findFirst());
                            activityFeed.setRecentCommentUserName(profileItem.getFullName() + " ");
                            activityFeed.setRecentCommentText(getFeedItem.getData().getText());
                            activityFeed.setRecentActivityProfileId(getFeedItem.getPostedByProfileId());
                            try {
                                activityFeed.setCommentIndices(getFeedItem.getData().getIndices());
                            } catch (Exception e) {
                                e.getMessage();
                            }
                            activityFeed.setRecentCommentImageUrl(profileItem.getProfileImageUrl());
                            // The summary counts distinct commenters. When the count equals
                            // value_1, the text is the bold name (the you string for the logged-in
                            // user) plus commented_on_post. When the count minus value_1 equals
                            // value_1, it adds the and string, that difference and the other
                            // string. Any other count uses the others string.
                            Set<String> uniqueSet = new HashSet<>(profileIdList);
                            int idSize = uniqueSet.size();
                            String comment_text = "", userName = getFeedItem.getPostedByProfileId().equalsIgnoreCase(m_loggedInUserId) ? getActivity().getString(R.string.you) : profileItem.getFullName();
                            if (idSize == getActivity().getResources().getInteger(R.integer.value_1)) {
                                comment_text = Util.getBoldRedHtml(userName) + " " + getActivity().getString(R.string.commented_on_post);
                            } else if (idSize - getActivity().getResources().getInteger(R.integer.value_1) == getActivity().getResources().getInteger(R.integer.value_1)) {
                                String liked_text = getActivity().getString(R.string.other) + " ";
                                comment_text = Util.getBoldRedHtml(userName) + " " + getActivity().getString(R.string.and) + " " +
                                        Integer.toString(idSize - getActivity().getResources().getInteger(R.integer.value_1)) + " " + liked_text + getActivity().getString(R.string.commented_on_post);
                            } else {
                                String liked_text = getActivity().getString(R.string.others) + " ";
                                comment_text = Util.getBoldRedHtml(userName) + " " + getActivity().getString(R.string.and) + " " +
                                        Integer.toString(idSize - getActivity().getResources().getInteger(R.integer.value_1)) + " " + liked_text + getActivity().getString(R.string.commented_on_post);
                            }
                            activityFeed.setRecentActivityText(comment_text);
                            // The distinct commenter ids are stored on the feed for the adapter.
                            activityFeed.setCommentedUserList(new ArrayList<>(uniqueSet));
                        }
                    }
                }
                // A poster with no stored profile leaves the name and image unset instead of
                // failing.
                UserProfile storedProfile = m_realm.where(UserProfile.class).equalTo("id", activityFeed.getPostedByProfileId()).findFirst();
                UserProfile getFeedItem = storedProfile == null ? null : m_realm.copyFromRealm(storedProfile);
                if (getFeedItem != null) {
                    activityFeed.setProfileName(getFeedItem.getFullName());
                    activityFeed.setProfileImageUrl(getFeedItem.getProfileImageUrl());
                }
            }
            // The adapter gets the lists only after the commit succeeds.
            m_realm.commitTransaction();
            m_adapter.setRealmItems(feedRealmList);
            m_adapter.setSharePostsRealmList(realmSharePostList);
        } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
            // A list that could not be built is taken back rather than left open.
            if (m_realm.isInTransaction())
                m_realm.cancelTransaction();
        }
    }

    @OnClick(R.id.tv_retry)
    public void onViewClicked() {
        progressbarActivityFeed.setVisibility(View.VISIBLE);
        refreshFeeds(true);
    }

    /**
     * Switches between the list and the error text; the feed container is always shown and the
     * no-internet layout always hidden. The home button appears only with the list, and only when
     * m_userId is m_loggedInUserId as a reference.
     */
    private void m_showRecyclerView(boolean m_isRecyclerViewVisibe) {
        rlFeed.setVisibility(View.VISIBLE);
        rvActivityFeed.setVisibility(m_isRecyclerViewVisibe ? View.VISIBLE : View.GONE);
        m_homeFab.setVisibility(m_isRecyclerViewVisibe && m_userId == m_loggedInUserId ? View.VISIBLE : View.GONE);
        tvError.setVisibility(m_isRecyclerViewVisibe ? View.GONE : View.VISIBLE);
        rootNoInternet.setVisibility((View.GONE));
    }

    /**
     * Changes the swipe spinner only when that alters it: on when it is idle, off when it is
     * running.
     */
    private void m_showSwipeRefreshLoader(boolean m_isRefreshAvailable) {
        if (m_isRefreshAvailable && !refreshFeeds.isRefreshing()) {
            refreshFeeds.setRefreshing(m_isRefreshAvailable);
        } else if (refreshFeeds.isRefreshing()) {
            refreshFeeds.setRefreshing(m_isRefreshAvailable);
        }
    }

    /**
     * Handles the return from the detail and user-list screens, whose result carries the possibly
     * changed feed under activityFeed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ActivityFeed feed = Parcels.unwrap(data.getParcelableExtra("activityFeed"));
        try {
            // With nothing loaded, the result is ignored.
            if (feedRealmList.size() > getActivity().getResources().getInteger(R.integer.value_0)) {
                // newFeedt defaults to true, so a result without it still updates the list.
                if (data.getBooleanExtra("newFeedt", true)) {
                    if (!m_realm.isInTransaction())
                        m_realm.beginTransaction();
                    // The first feed with the same id is removed when isPostDeleted is set,
                    // otherwise replaced by the returned copy; an id not found leaves the list
                    // unchanged.
                    for (int i = 0; i < feedRealmList.size(); i++) {
                        if (feedRealmList.get(i).getId().equals(feed.getId())) {
                            if (data.getBooleanExtra("isPostDeleted", false))
                                feedRealmList.remove(i);
                            else
                                feedRealmList.set(i, feed);
                            break;
                        }
                    }
                    m_realm.commitTransaction();
                } else {
                    // The flag tells onStart to skip its reload and adapter reset.
                    m_isNoFeedAdded = true;
                }
            }
        } catch (Exception e) {
            // Any failure here leaves the list as it was up to that point.
            e.getMessage();
        }
    }

    /***
     * Scroll listener that toggles the back-to-top button and loads the next page at the bottom
     */
    private class RecyclerViewScrollListener extends CustomVerticalScrollListener {

        RecyclerViewScrollListener(WrapContentLinearLayoutManager linearLayoutManager) {
            super(linearLayoutManager);
        }

        /**
         * Reaching the top hides back-to-top.
         */
        @Override
        public void onScrolledToTop() {
            if (backToTop.getVisibility() == View.VISIBLE)
                backToTop.setVisibility(View.GONE);

        }

        @Override
        public void onScrolledToBottom(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The next page loads only when the last item is visible, more pages remain and none
            // is on its way. The footer spinner is shown before the request.
            if ((firstVisibleItem + visibleItemCount == totalItemCount) && m_isPageAvailable && !m_isPageLoading) {
                // Set before the request, so further bottom events wait until onCallSuccess or
                // onCallFail clears it. Example: with first visible 15, 5 visible and 20 in total,
                // 15 + 5 equals 20, so one request goes out and later bottom events are ignored
                // until the answer arrives.
                m_isPageLoading = true;
                if (m_adapter != null)
                    m_adapter.setFooterProgressBarVisibility(true);
                // Passing false keeps the current offset, so the request asks for the next page.
                refreshFeeds(false);
            }
        }

        @Override
        public void onScrolledUp(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // While scrolling up, back-to-top is hidden when the first visible index plus the
            // visible count equals the value_5 resource.
            if ((firstVisibleItem + visibleItemCount == m_context.getResources().getInteger(R.integer.value_5))) {
                if (backToTop.getVisibility() == View.VISIBLE)
                    backToTop.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrolledDown(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // While scrolling down, back-to-top is shown once that same sum reaches the value_10
            // resource, so short scrolls near the top do not show it.
            if ((firstVisibleItem + visibleItemCount >= m_context.getResources().getInteger(R.integer.value_10))) {
                backToTop.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * LinearLayoutManager that ends a layout pass quietly when it throws
     * IndexOutOfBoundsException, instead of letting the exception leave RecyclerView layout.
     */
    private static class WrapContentLinearLayoutManager extends LinearLayoutManager {
        WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                // Only IndexOutOfBoundsException is caught; other exceptions still propagate.
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.getMessage();
            }
        }
    }
}
