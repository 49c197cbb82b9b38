/*
 * Lists the users who liked one feed item, which arrives as a Parcels-wrapped extra. Its id is
 * sent through ActivityFeedWrapper on create and on each swipe, and replies come back to
 * onCallSuccess or onCallFail. A good reply first writes its profiles and the feed into Realm.
 * Then each liker is looked up there in like order and the list goes to UserListAdapter. Row taps
 * return through createBottomSheetDialog. The toolbar back icon hands the feed back as the result.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.adapters.UserListAdapter;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.ActivityFeedWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppTextView;

import io.realm.Realm;
import io.realm.RealmList;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.parceler.Parcels;

/**
 * This class is used to load list of the user profile
 * who liked the particular feed.
 *
 */
public class UserProfileListActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener,
        IHttpEventTracker<ContentResponse>, UserListAdapter.IUserProfileCallback {

    @BindView(R.id.like_post_toolbar)
    Toolbar likeProfileToolbar;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.progressbar_userlist)
    ProgressBar progressBarUserList;
    @BindView(R.id.recycler_userlist)
    RecyclerView userListRecyclerView;
    /**
     * Replacement name stored for profiles whose status is DoesNotExist.
     */
    @BindString(R.string.inactive_user)
    String inactiveUser;

    /**
     * Used only as the context for the bottom sheet dialog.
     */
    private WeakReference<Context> m_weakContext;
    private ArrayList<ActivityFeed> m_likeFeedList;

    /**
     * Front-end id of the logged-in user from login preferences, empty when absent; a tapped id
     * equal to it, ignoring case, opens the user's own profile.
     */
    private String m_loggedInUserId = "";
    /**
     * Default Realm opened in m_initialize and shared by the save and lookup steps, each of which
     * runs inside a transaction on it.
     */
    private Realm m_realm;
    /**
     * Set once a PermissionDenied answer has been asked again, so a second one ends as an error.
     */
    private boolean m_isPermissionRetried;
    /**
     * Feed item from the intent; its id keys each request and the reply lookup, and it is written
     * into the result intent on toolbar back.
     */
    private ActivityFeed m_activityFeed;
    private ActivityFeedWrapper m_activityFeedApiWrapper;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_profile_list);
        ButterKnife.bind(this);
        m_initialize();
    }

    /**
     * used to initialize the view element and also call the  get particular
     * feed id called from the feed Screen
     *
     *
     */
    private void m_initialize() {
        m_realm = Realm.getDefaultInstance();
        m_likeFeedList = new ArrayList<>();
        m_weakContext = new WeakReference<>(this);
        setSupportActionBar(likeProfileToolbar);
        m_navigationIconClick();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipe_refresh_colors));
        m_activityFeedApiWrapper = new ActivityFeedWrapper(this, this);
        WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
        userListRecyclerView.setLayoutManager(mLayoutManager);
        m_loggedInUserId = PreferencesUtil.getLoginPreferences(this).getString("key_frontend_id", "");
        if(getIntent()!=null) {
            progressBarUserList.setVisibility(View.VISIBLE);
            // Without an activityFeed extra no request is sent and m_activityFeed stays null.
            Parcelable activityParcelFeed = getIntent().getParcelableExtra("activityFeed");
            if(activityParcelFeed!=null) {
                m_activityFeed = Parcels.unwrap(activityParcelFeed);
                m_getFeedDetails(m_activityFeed.getId());
            }
         }
    }

    /**
     * Displays the users who liked the feed on the list adapter.
     * @param activityFeed feed object
     */
    private void m_getUserList(ActivityFeed activityFeed, @NonNull ContentResponse result) {
        RealmList<OrderItem>  dateOrderList;
        ArrayList<UserProfile> profileList = new ArrayList<>();
        // Any link in this chain may be null; then no Realm lookup happens and the list starts
        // empty.
        if (activityFeed.getLikeOrderList() != null &&
                activityFeed.getLikeOrderList().getOrder() != null &&
                activityFeed.getLikeOrderList().getOrder().getDateAscList() != null) {
            dateOrderList = activityFeed.getLikeOrderList().getOrder().getDateAscList();
            if (!m_realm.isInTransaction()) {
                m_realm.beginTransaction();
            }
            for (OrderItem orderItem : dateOrderList) {
                // Each order item id keys a like entry in the reply's items; the liker is that
                // entry's posted-by profile, read from the profiles just saved to Realm and copied
                // out as a detached object.
                ActivityFeed feed = result.getActivityFeedItems().get(orderItem.getId());
                UserProfile profile = m_realm.copyFromRealm(m_realm.where(UserProfile.class).
                        equalTo("id", feed.getPostedByProfileId()).findFirst());
                profileList.add(profile);
            }
            m_realm.commitTransaction();
        }
        // Compares the server total with the listed likes. For example, a total of 3 with 2 listed
        // means the logged-in user's like is not in the list yet, so a profile built from the
        // logged-in user is added at the end. A missing like order also lands here.
        if (activityFeed.getLikeOrderList() == null || activityFeed.getLikeOrderList().getOrder() == null || activityFeed.getLikeOrderList().getTotal() >
                activityFeed.getLikeOrderList().getOrder().getDateAscList().size()) {
            /* the logged-in user is added to the list */
            UserProfile profile = new UserProfile();
            profile.setFullName(NetworkUtil.getLoggedInUserProfile().getFullName());
            profile.setProfileImageUrl(NetworkUtil.getLoggedInUserProfile().getProfileImageUrl());
            profile.setId(NetworkUtil.getLoggedInUserProfile().getId());
            profileList.add(profile);
        } else if (activityFeed.getLikeOrderList().getTotal() < activityFeed.getLikeOrderList().getOrder().getDateAscList().size()) {
            /* the logged-in user is removed from the list */
            for (UserProfile userProfile : profileList) {
                // A total of 1 with 2 listed means the user's like was withdrawn. The first
                // profile whose full name equals the logged-in user's, ignoring case, is removed,
                // and the break ends the loop before the iterator sees the changed list.
                if (userProfile.getFullName().equalsIgnoreCase(NetworkUtil.getLoggedInUserProfile().getFullName())) {
                    profileList.remove(userProfile);
                    break;
                }
            }
        }
        // A new adapter is set on each reply, so a refresh replaces the whole list.
        UserListAdapter userListAdapter = new UserListAdapter(this, profileList, this);
        userListRecyclerView.setAdapter(userListAdapter);

    }

    /**
     * Overrides onLayoutChildren and catches the index out of bound exception.
     */
    private static class WrapContentLinearLayoutManager extends LinearLayoutManager {
        WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                // An IndexOutOfBoundsException thrown during layout is caught, so that layout pass
                // is skipped instead of ending the app.
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
                e.getCause();
            }
        }
    }

    /**
     * Used to handle navigation icon click of action bar
     */
    private void m_navigationIconClick() {
        likeProfileToolbar.setNavigationOnClickListener(v ->  {
            // The launching intent is reused as the result and carries the feed as it stands after
            // the latest reply, so the caller gets RESULT_OK with the refreshed like order.
            final Intent _data = getIntent();
            _data.putExtra("activityFeed", Parcels.wrap(m_activityFeed));
            setResult(Activity.RESULT_OK, _data);
            finish();
        });
    }

    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        // A pull-to-refresh requests the same feed id again.
        m_getFeedDetails(m_activityFeed.getId());
     }
    /**
     * call the get particular feed detail using activity feed wrapper
     */
    private void m_getFeedDetails(@NonNull  String postId ) {
        // Offline, the request is skipped, a toast is shown and both spinners stop.
        if (NetworkUtil.isNetworkAvailable()) {
           m_activityFeedApiWrapper.getFeedDetails(postId);
        } else {
            Toast.makeText(getApplicationContext(), "No network available, Please try again later!", Toast.LENGTH_LONG).show();
            if (swipeRefreshLayout.isRefreshing()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            progressBarUserList.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCallSuccess(@NonNull ContentResponse result) {
        // PermissionDenied repeats the request once; a second one is reported as a failure.
        ActivityFeed feedItem = result.getActivityFeedItems() == null ? null : result.getActivityFeedItems().get(m_activityFeed.getId());
        if (feedItem != null && feedItem.get_status().equalsIgnoreCase("PermissionDenied")) {
            if (m_isPermissionRetried) {
                onCallFail(getString(R.string.permission_denied), new Throwable(getString(R.string.permission_denied)), null);
            } else {
                m_isPermissionRetried = true;
                m_getFeedDetails(m_activityFeed.getId());
            }
        } else {
            // A reply without either map, or without this feed, is reported as a failure.
            if (feedItem != null && result.getProfiles() != null) {
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                progressBarUserList.setVisibility(View.GONE);
                // Profiles must be in Realm before m_getUserList runs, since it finds each liker
                // there by id.
                m_saveProfileInfoToDB(result);
                 // The first value of the feed's likes map, in the map's iteration order, becomes
                 // its like order list.
                 m_activityFeed.setLikeOrderList(new ArrayList<>(result.getActivityFeedItems().get(m_activityFeed.getId()).
                         getLikesMap().values()).get(0));
                m_getUserList(m_activityFeed,result);
            } else {
                onCallFail(getString(R.string.no_data_found), new Throwable(getString(R.string.no_data_found)), null);
            }
        }
    }

    @Override
    public void onCallFail(@NonNull String t, @NonNull Throwable errorCode, @Nullable ResponseBody errorBody) {
        // As offline: the message is toasted and both spinners stop.
        Toast.makeText(getApplicationContext(), t, Toast.LENGTH_LONG).show();
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        progressBarUserList.setVisibility(View.GONE);
    }


    @Override
    public void getCallProgress(int progress) {
    }

    @Override
    public void onBackPressed() {
        // Finishes without setting a result, unlike the toolbar icon, so the caller gets
        // RESULT_CANCELED and no updated feed.
        finish();
     }

    @Override
    public void createBottomSheetDialog(@NonNull String otherUserId, @NonNull String username) {
        // Taps are ignored unless a feed arrived from the intent.
        if (m_activityFeed !=null) {
            // The user's own id opens the profile directly with the logged-in flag, skipping the
            // sheet.
            if (otherUserId.equalsIgnoreCase(m_loggedInUserId)) {
                Intent i = new Intent(this, UserProfileActivity.class);
                i.putExtra("user_id", otherUserId);
                i.putExtra("isLoggedInUser", true);
                startActivity(i);
            } else {
                // View inflate and Layout_BottomSheet initialize
                View bottomSheetDialogExternalLinks = getLayoutInflater().inflate(R.layout.layout_profile_bottomsheet, null);
                RelativeLayout layoutProfileClick = bottomSheetDialogExternalLinks.findViewById(R.id.layout_profile);
                RelativeLayout layoutActivityFeedClick = bottomSheetDialogExternalLinks.findViewById(R.id.layout_activity_feed);
                AppTextView tv_username = bottomSheetDialogExternalLinks.findViewById(R.id.tv_username);
                tv_username.setText(username);
                // The sheet offers this user's profile and feed, and is closed after either
                // choice.
                final BottomSheetDialog dialog = new BottomSheetDialog(m_weakContext.get());
                dialog.setContentView(bottomSheetDialogExternalLinks);
                dialog.show();
                layoutProfileClick.setOnClickListener(v -> {
                    Intent profileActivity = new Intent(UserProfileListActivity.this, UserProfileActivity.class);
                     // The full username is passed; UserProfileActivity keeps only its first word.
                     profileActivity.putExtra("user_id", otherUserId);
                    profileActivity.putExtra("isLoggedInUser", false);
                    profileActivity.putExtra("username", username);
                    startActivity(profileActivity);
                    dialog.dismiss();
                });
                layoutActivityFeedClick.setOnClickListener(v -> {
                    // Sends the word at the index held by the value_0 resource, not the full name.
                    String[] strAry = username.split(" ");
                    Intent feedActivity = new Intent(this, FeedActivity.class);
                    feedActivity.putExtra("otherUserId", otherUserId);
                    feedActivity.putExtra("username", strAry[getResources().getInteger(R.integer.value_0)]);
                    startActivity(feedActivity);
                    dialog.dismiss();
                });
            }
        }
    }

    /**
     * Used to store entire profile info into Realm database before storing it will check
     * if already database object is in there then it will update it automatically.
     *
     * @param result Entire response of the Server
     */
    private void m_saveProfileInfoToDB(ContentResponse result) {
        RealmList<UserProfile> profiles;
        UserProfile profile;
            // One transaction covers all profiles and the feed; a transaction already open on this
            // Realm is reused.
            if (!m_realm.isInTransaction()) {
                m_realm.beginTransaction();
            }
            profiles = new RealmList<>();
        for (String key : result.getProfiles().keySet()) {
            profile = result.getProfiles().get(key);
             // Deleted users keep their map key as id and get the inactive_user name with an empty
             // profile URL.
             if (profile.get_status().equals("DoesNotExist")) {
                profile.setFullName(inactiveUser);
                profile.setProfileUrl("");
                profile.setId(key);
              }
            profiles.add(profile);
        }
        // Inserts new objects or overwrites existing ones with the same key, so repeated refreshes
        // do not duplicate profiles.
        m_realm.copyToRealmOrUpdate(profiles);
        // The feed is stored in the same transaction as the profiles.
        m_realm.copyToRealmOrUpdate(m_activityFeed);
        m_realm.commitTransaction();
    }


}
