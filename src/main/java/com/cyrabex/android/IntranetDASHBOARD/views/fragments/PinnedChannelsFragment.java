/*
 * Shows the signed-in user's pinned channels in a grid and loads more of them, page by page, as
 * the list is scrolled. onStart, the swipe-to-refresh gesture and the retry link all call
 * refreshFeeds(true), which resets the page offset and clears the list before asking
 * PinnedChannelsApiWrapper for a page. Scrolling to the bottom calls refreshFeeds(false) to fetch
 * the next offset. Answers come back through onCallSuccess or onCallFail, which keep
 * m_pinnedChannelList, m_currentFeedPage, m_isPageAvailable and m_isPageLoading in step and switch
 * between the list, progress, error and no-internet views. Tapping a channel updates the unread
 * counts and the badge, then opens PinnedChannelFeedActivity.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;
import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.adapters.PinnedChannelAdapter;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.Channel.AllChannel;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.PinnedChannelsApiWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.HomeActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.PinnedChannelFeedActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AccessDeniedDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.CustomVerticalScrollListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import okhttp3.ResponseBody;

/**
 * One object serves as the wrapper's answer callback, the adapter's tap callback and the swipe
 * listener, so all three work on the same fields below.
 */
public class PinnedChannelsFragment extends Fragment implements IHttpEventTracker<ContentResponse>
        , PinnedChannelAdapter.IPinnedChannelFeedCallback
        , SwipeRefreshLayout.OnRefreshListener {


    /**
     * Not bound by ButterKnife: it is looked up in the host activity's layout in
     * onActivityCreated, and it is hidden on every start and whenever the connection is missing.
     */
    FloatingActionButton homeFab;
    @BindView(R.id.footerProgressBar)
    ProgressBar footerProgressBar;
    @BindView(R.id.footer_view)
    RelativeLayout footerView;
    @BindView(R.id.footerEndText)
    TextView footerEndText;
    @BindView(R.id.fragment_pinned_channels_RV)
    RecyclerView fragmentPinnedChannelsRV;
    @BindView(R.id.fragment_pinned_channels_progress)
    ProgressBar fragmentPinnedChannelsProgress;
    @BindView(R.id.fragment_pinned_channels_error_TV)
    AppCompatTextView fragmentPinnedChannelsErrorTV;
    @BindView(R.id.root_no_internet)
    RelativeLayout rootNoInternet;
    @BindView(R.id.tv_retry)
    AppCompatTextView tvRetry;
    @BindView(R.id.rl_pinned_channels)
    RelativeLayout rlPinnedChannels;
    @BindView(R.id.fragment_pinned_channel_swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    private Context m_context;
    /**
     * Channels from the latest answer, keyed by id; they are only read to look up the ids named in
     * the user's order list.
     */
    private LinkedHashMap<String, AllChannel> m_pinnedChannels;
    private RecyclerViewScrollListener m_scrollListener;
    /**
     * The rows handed to the adapter, in the order the profile's list gives; it grows with each
     * page and is emptied only by a refresh that asks for clearing.
     */
    private ArrayList<AllChannel> m_pinnedChannelList;
    /**
     * Read from the login preferences in m_initView and empty when nothing is stored; it is sent
     * with each request and is also the key into the answer's profile map.
     */
    private String m_userId;
    /**
     * Offset of the next page to request: it starts at 0, is set to value_0 by a clearing refresh,
     * and grows by Constant.PINNED_CHANNEL_PAGE_SIZE after every answer that carries a channel
     * list.
     */
    private int m_currentFeedPage = 0;
    /**
     * Created in onActivityCreated, so refreshFeeds can only run after that; onStart is its first
     * caller.
     */
    private PinnedChannelsApiWrapper m_pinnedChannelAPIWrapper;
    /**
     * Recomputed from each answer's order total, and set back to true by a clearing refresh of a
     * non-empty list.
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
     * Built in m_initView but attached to the RecyclerView only when the first answer with
     * channels arrives.
     */
    PinnedChannelAdapter pinnedChannelAdapter;

    public PinnedChannelsFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for resource lookups and for the HomeActivity check in onCallSuccess.
        m_context = context;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pinned_channels, container, false);
        // Binding has to happen before m_initView, because that method configures the bound views.
        ButterKnife.bind(this, view);
        m_initView();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        homeFab = getActivity().findViewById(R.id.home_fab);
        // The wrapper reports its results back to this fragment through the IHttpEventTracker
        // methods.
        m_pinnedChannelAPIWrapper = new PinnedChannelsApiWrapper(this, getActivity());
        // m_scrollListener was created in m_initView during onCreateView, so it exists by this
        // point; onDestroyView removes it again.
        fragmentPinnedChannelsRV.addOnScrollListener(m_scrollListener);
    }

    @Override
    public void onStart() {
        super.onStart();

        // The host is cast to HomeActivity, so this fragment assumes it lives in that activity.
        ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();
        //set title in action bar
        if (actionBar != null) {
            actionBar.setTitle(getActivity().getResources().getString(R.string.pinned_channels));
        }
        // Each start shows only the progress bar until an answer arrives, then reloads from the
        // first page.
        fragmentPinnedChannelsProgress.setVisibility(View.VISIBLE);
        fragmentPinnedChannelsRV.setVisibility(View.GONE);
        fragmentPinnedChannelsErrorTV.setVisibility(View.GONE);
        homeFab.setVisibility(View.GONE);

        refreshFeeds(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // The wrapper only exists after onActivityCreated, which is why it is checked for null
        // here.
        if (m_pinnedChannelAPIWrapper != null)
            m_pinnedChannelAPIWrapper.cancelTransaction();
        // A cancelled page never answers, so the next scroll may ask for it again.
        m_isPageLoading = false;
    }

    /**
     * methode to initialize view
     */
    private void m_initView() {

        // This is a GridLayoutManager despite its name: tablets get value_3 columns, and all other
        // devices get value_2.
        WrapContentLinearLayoutManager linearLayoutManager;
        if (Util.isTablet(m_context))
            linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), m_context.getResources().getInteger(R.integer.value_3));
        else
            linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), m_context.getResources().getInteger(R.integer.value_2));

        m_pinnedChannelList = new ArrayList<>();
        // The same manager is handed to the scroll listener below, which reads the visible
        // positions from it.
        fragmentPinnedChannelsRV.setLayoutManager(linearLayoutManager);

        /**** add recyclerview scroll listener ****/
        m_scrollListener = new RecyclerViewScrollListener(linearLayoutManager);
        swipeRefreshLayout.setOnRefreshListener(this);

        pinnedChannelAdapter = new PinnedChannelAdapter(((AppCompatActivity) getActivity()), this);

        swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipe_refresh_colors));

        SharedPreferences loginPreference = PreferencesUtil.getLoginPreferences(getActivity());
        // When no id is stored the value is an empty string, and that empty id is still used for
        // requests and profile lookups.
        m_userId = loginPreference.getString("key_frontend_id", "");

    }

    /**
     * on call success of api
     *
     * @param contentResponse : content response
     */
    @Override
    public void onCallSuccess(@NonNull ContentResponse contentResponse) {
        // Any answer ends a page load, which lets the scroll listener ask for another page.
        m_isPageLoading = false;
        rootNoInternet.setVisibility(View.GONE);

        // Without a channel list, the profile's status decides whether to retry once or to show a
        // message.
        if (contentResponse.getChannelItemList() == null) {
            String userText = contentResponse.getProfiles().get(m_userId).get_status();
            if (userText.equalsIgnoreCase("PermissionDenied")) {
                if (m_isPermissionRetried) {
                    // A second PermissionDenied is shown as an error rather than asked again.
                    onCallFail(getString(R.string.permission_denied), new Throwable(getString(R.string.permission_denied)), null);
                } else {
                    m_isPermissionRetried = true;
                    fragmentPinnedChannelsProgress.setVisibility(View.VISIBLE);
                    // Sends the same request again: at offset value_0 it clears and reloads;
                    // otherwise it asks for the current offset once more.
                    refreshFeeds(m_currentFeedPage == m_context.getResources().getInteger(R.integer.value_0));
                }
            } else {
                // Any status other than PermissionDenied shows the fixed pinned_channel_message in
                // place of the list.
                fragmentPinnedChannelsErrorTV.setVisibility(View.VISIBLE);
                fragmentPinnedChannelsErrorTV.setText(getActivity().getString(R.string.pinned_channel_message));
                fragmentPinnedChannelsProgress.setVisibility(View.GONE);
                fragmentPinnedChannelsRV.setVisibility(View.GONE);
            }
        } else {
            // Only when hosted by HomeActivity: with no cached profile the activity reloads user
            // data; otherwise it is given the cached profile under the pinned_channels tag.
            if (m_context instanceof HomeActivity) {
                if (NetworkUtil.getLoggedInUserProfile() == null)
                    ((HomeActivity) getActivity()).loadUserData();
                else {
                    ((HomeActivity) getActivity()).m_setCurrentTag("pinned_channels");
                    ((HomeActivity) getActivity()).m_loadLoggedInUser(NetworkUtil.getLoggedInUserProfile());
                }
            }

            // Hides the paging footer that onScrolledToBottom showed.
            footerView.setVisibility(View.GONE);
            footerProgressBar.setVisibility(View.GONE);

            // The request was made for m_userId, the signed-in user, whose profile may not be
            // cached yet.
            UserProfile userProfile = contentResponse.getProfiles().get(m_userId);
            m_pinnedChannels = contentResponse.getChannelItemList();
            // Counts and rows are taken only when the status is Success and the channel map has
            // entries.
            if ((!userProfile.get_status().equalsIgnoreCase("Success") || userProfile.getChannelsMap() == null) || userProfile.getChannelsMap().isEmpty()) {

            } else {

                // The counts arrive as strings and must parse as integers. The badge is the
                // activity-feed unread count plus the channel unread count plus whatever
                // NetworkUtil.getUnreadNewsArticleCount returns after the update; for example,
                // activity 1, channel 4 and a news value of 5 give a badge of 10.
                if (userProfile.getUnreadNewsArticleCount() != null) {
                    NetworkUtil.setUnreadPostCount(getActivity().getResources().getInteger(R.integer.value_0), Integer.parseInt(userProfile.getUnreadChannelPostCount()), NetworkUtil.getUnreadNewsArticleCount() + Integer.parseInt(userProfile.getUnreadNewsArticleCount()));

                    IdApp.setBadgeCount(Integer.parseInt(userProfile.getUnreadActivityFeedPostCount()) + Integer.parseInt(userProfile.getUnreadChannelPostCount()) + NetworkUtil.getUnreadNewsArticleCount());
                } else {
                    // Without a news count, 0 is stored for news and nothing is added to the badge
                    // for it.
                    NetworkUtil.setUnreadPostCount(getActivity().getResources().getInteger(R.integer.value_0), Integer.parseInt(userProfile.getUnreadChannelPostCount()), 0);

                    IdApp.setBadgeCount(Integer.parseInt(userProfile.getUnreadActivityFeedPostCount()) + Integer.parseInt(userProfile.getUnreadChannelPostCount()) + 0);
                }


                OrderList order = userProfile.getChannelsMap().get("");
                if (order.getOrder() != null) {
                    // Walks the order's title-ascending list and keeps only ids found in this
                    // answer's channels, so rows follow that order and unknown ids are skipped;
                    // for example, order [b, a, c] with channels {a, b} appends b, then a.
                    for (OrderItem item : order.getOrder().getTitleAscList()) {
                        if (m_pinnedChannels.containsKey(item.getId())) {
                            m_pinnedChannelList.add(m_pinnedChannels.get(item.getId()));
                        }
                    }
                }

            }

            OrderList order = userProfile.getChannelsMap() == null ? null : userProfile.getChannelsMap().get("");
            // More pages are expected only when total equals value_negative_1; any other total, or
            // no channel list, stops paging.
            m_isPageAvailable = order != null && order.getTotal() == m_context.getResources().getInteger(R.integer.value_negative_1);


            // The adapter always receives the whole list built so far, not just the new page.
            pinnedChannelAdapter.setItems(m_pinnedChannelList);

            // The first page attaches the adapter. Later pages call addNewItems instead, posted so
            // that it runs on a later turn of the UI thread.
            if (fragmentPinnedChannelsRV.getAdapter() == null)
                fragmentPinnedChannelsRV.setAdapter(pinnedChannelAdapter);
            else
                fragmentPinnedChannelsRV.post(() -> pinnedChannelAdapter.addNewItems());
            // The offset advances even when this page added no rows.
            m_currentFeedPage += Constant.PINNED_CHANNEL_PAGE_SIZE;
            fragmentPinnedChannelsErrorTV.setVisibility(View.GONE);
            fragmentPinnedChannelsProgress.setVisibility(View.GONE);
            fragmentPinnedChannelsRV.setVisibility(View.VISIBLE);
        }
        m_showSwipeRefreshLoader(false);


    }


    @Override
    public void onCallFail(@NonNull String errorCode, @NonNull Throwable t, @Nullable ResponseBody errorBodyStream) {
        // Resets the page-loading flag and the refresh spinner first, so a failed page can be
        // requested again.
        m_isPageLoading = false;
        m_showSwipeRefreshLoader(false);
        switch (errorCode) {
            // Both of these codes open an AccessDeniedDialog, but only while the activity is still
            // alive.
            case "Access denied":
            case "Bad Request":
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    AccessDeniedDialog accessDeniedDialog = new AccessDeniedDialog((AppCompatActivity) getActivity());
                    accessDeniedDialog.show();
                }
                break;
            default:
                break;
        }
        // Rows already on screen stay in place; with none, the error code itself becomes the
        // message shown.
        if (m_pinnedChannelList.isEmpty()) {
            m_showErrorText();
            fragmentPinnedChannelsErrorTV.setText(errorCode);
        }
    }


    /**
     * method to show error text
     */
    private void m_showErrorText() {
        fragmentPinnedChannelsProgress.setVisibility(View.GONE);
        fragmentPinnedChannelsRV.setVisibility(View.GONE);
        fragmentPinnedChannelsErrorTV.setVisibility(View.VISIBLE);
    }

    /**
     * method to refresh pinned channel feed fragment
     */
    public void refreshFeeds(boolean isRequiredToClearList) {
        // Without a connection nothing is requested, and the no-internet panel replaces the list.
        if (NetworkUtil.isNetworkAvailable()) {
            m_currentFeedPage = isRequiredToClearList ? m_context.getResources().getInteger(R.integer.value_0) : m_currentFeedPage;
            // Clearing also turns paging back on; when the list is already empty this step is
            // skipped and m_isPageAvailable keeps its value.
            if (isRequiredToClearList && !m_pinnedChannelList.isEmpty()) {
                m_pinnedChannelList.clear();
                m_isPageAvailable = true;
                if (pinnedChannelAdapter != null)
                    pinnedChannelAdapter.setItems(m_pinnedChannelList);

            }

            // The answer arrives later in onCallSuccess or onCallFail.
            m_pinnedChannelAPIWrapper.getUserPinnedChannels(m_userId, m_currentFeedPage);
        } else {
            m_makeVisibilityGone();
        }
    }

    @Override
    public void getCallProgress(int networkCallPercentage) {

    }

    /**
     * @param allChannel clicked channel object
     */
    @Override
    public void getPinnedChannelActivityFeed(@NonNull AllChannel allChannel) {
        // Only channels whose status is Success open; taps on any others do nothing.
        if (allChannel.get_status().equalsIgnoreCase("Success")) {
            try {
                IdApp.deleteRealmData();

                Intent intent = new Intent(getActivity(), PinnedChannelFeedActivity.class);
                // The channel id is sent under the user_id key, and the title is given a leading
                // #.
                intent.putExtra("user_id", allChannel.getChannelId());
                intent.putExtra("activityFeedActorID", allChannel.getActivityFeedActorID());
                intent.putExtra("username", "#" + allChannel.getTitle());

                // The second value of the stored unread pair is the activity count; for example,
                // with second 7 and a channel unread count of 3, it stores 4 with value_negative_1
                // in the other two slots, and the badge becomes first + 4 + news.
                int activityUnreadPost = (int) NetworkUtil.getUnreadPostCount().second;


                NetworkUtil.setUnreadPostCount(m_context.getResources().getInteger(R.integer.value_negative_1), activityUnreadPost - allChannel.getUnreadPostCount(), m_context.getResources().getInteger(R.integer.value_negative_1));

                IdApp.setBadgeCount((NetworkUtil.getUnreadPostCount().first + activityUnreadPost - allChannel.getUnreadPostCount()) + NetworkUtil.getUnreadNewsArticleCount());

                startActivity(intent);


            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onRefresh() {
        // Shows the spinner, then reloads from the first page; onCallSuccess or onCallFail hides
        // it again.
        m_showSwipeRefreshLoader(true);
        refreshFeeds(true);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the addOnScrollListener call made in onActivityCreated.
        fragmentPinnedChannelsRV.removeOnScrollListener(m_scrollListener);
    }

    /**
     * method to show swipe refresh layout
     */

    private void m_showSwipeRefreshLoader(boolean isVisible) {
        // The spinner is changed only when its state differs from the one requested.
        if (isVisible) {
            if (!swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(true);
        } else {
            if (swipeRefreshLayout.isRefreshing())
                swipeRefreshLayout.setRefreshing(false);
        }
    }


    /**
     * Connects paging to the bottom-reached callback of CustomVerticalScrollListener.
     */
    private class RecyclerViewScrollListener extends CustomVerticalScrollListener {

        RecyclerViewScrollListener(GridLayoutManager layoutManager) {
            super(layoutManager);
        }


        @Override
        public void onScrolledToBottom(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fires only when the last item is visible, more pages are expected and none is on its
            // way. The footer shown below is hidden again in onCallSuccess.
            if ((firstVisibleItem + visibleItemCount == totalItemCount) && m_isPageAvailable && !m_isPageLoading) {
                // Set before the request goes out, so further scroll events during the load are
                // ignored.
                m_isPageLoading = true;
                refreshFeeds(false);
                footerView.setVisibility(View.VISIBLE);
                footerProgressBar.setVisibility(View.VISIBLE);
            }


        }

    }

    /*Make the visibility of some views Gone when internet not available*/
    private void m_makeVisibilityGone() {
        // Hides the list container and the FAB and shows the retry panel; onViewClicked reverses
        // this.
        fragmentPinnedChannelsErrorTV.setVisibility(View.GONE);
        rootNoInternet.setVisibility(View.VISIBLE);
        rlPinnedChannels.setVisibility(View.GONE);
        homeFab.setVisibility(View.GONE);
        m_showSwipeRefreshLoader(false);
    }

    @OnClick(R.id.tv_retry)
    public void onViewClicked() {
        // Restores the list container and progress bar that m_makeVisibilityGone hid, then reloads
        // from the first page.
        rootNoInternet.setVisibility(View.GONE);
        rlPinnedChannels.setVisibility(View.VISIBLE);
        fragmentPinnedChannelsProgress.setVisibility(View.VISIBLE);
        refreshFeeds(true);
    }


    /**
     * Grid layout manager that ignores IndexOutOfBoundsException thrown while laying out children.
     */
    private static class WrapContentLinearLayoutManager extends GridLayoutManager {
        public WrapContentLinearLayoutManager(Context context, int span) {
            super(context, span);
        }

        @Override
        public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (final IndexOutOfBoundsException e) {
                e.getCause();
            }
        }
    }

}
