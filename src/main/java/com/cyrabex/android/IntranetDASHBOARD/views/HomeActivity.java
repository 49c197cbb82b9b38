/*
 * Hosts the home screen: a toolbar, a navigation drawer with an expandable menu, and a frame whose
 * fragment is swapped as menu entries are picked. Menu taps set m_navItemIndex and m_currentTag,
 * then m_loadFragment posts a replace of the frame with the fragment m_getFragment picks for that
 * index, tagged with m_currentTag. The menu order depends on the stored version string: with
 * "8.2.3" a News group sits at position 2 and every later group shifts down by one, and
 * prepareListData, both click handlers and onDrawerClosed each hard-code both layouts. The drawer
 * header shows the logged-in user, read from Realm whenever the drawer opens or fetched through
 * ProfileAPIWrapper, whose callbacks land here.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;
import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.adapters.NavMenuExpandableAdapter;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.ProfileAPIWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.fragments.ActivityFeedFragment;
import com.cyrabex.android.IntranetDASHBOARD.views.fragments.AllChannelFeedFragment;
import com.cyrabex.android.IntranetDASHBOARD.views.fragments.DownloadsFragment;
import com.cyrabex.android.IntranetDASHBOARD.views.fragments.PinnedChannelsFragment;
import com.cyrabex.android.IntranetDASHBOARD.views.fragments.TermsAndConditionFragment;
import com.cyrabex.android.IntranetDASHBOARD.views.news.NewsLandingFragment;
import com.cyrabex.android.IntranetDASHBOARD.views.news.NotificationsFragment;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AccessDeniedDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.GlideImageModule;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The activity is its own listener in three roles: ProfileAPIWrapper reports to onCallSuccess and
 * onCallFail, header taps reach onClick, and menu group taps reach onGroupClick.
 */
public class HomeActivity extends AppCompatActivity
        implements IHttpEventTracker<UserProfile>,
        View.OnClickListener, ExpandableListView.OnGroupClickListener {
    @BindView(R.id.home_drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.home_nav_view)
    NavigationView navigationView;
    @BindView(R.id.home_toolbar)
    Toolbar toolbar;
    @BindView(R.id.home_frame)
    FrameLayout homeFrame;

    /**
     * One instance of each screen fragment is made in m_setupView and reused, so returning to a
     * screen puts the same fragment object back into the frame.
     */
    private ActivityFeedFragment m_activityFeedFragment;
    private AllChannelFeedFragment m_allChannelFeedFragment;
    private DownloadsFragment m_downloadsFragment;
    private PinnedChannelsFragment m_pinnedChannels;
    private NotificationsFragment m_notificationsFragment;
    private TermsAndConditionFragment m_termsAndConditionsFragment;
    private NewsLandingFragment m_newsLandingFragment;
    private Handler m_handler;
    /**
     * Read by m_getFragment when the posted replace runs; values 1 to 6 pick a screen and anything
     * else falls back to notifications.
     */
    private int m_navItemIndex;
    /**
     * Used as the tag of the fragment put in the frame, to hide the toolbar title on the
     * notifications screen, and by onActivityResult to find the fragment that gets results.
     */
    private String m_currentTag;
    private AlertDialog m_logoutDialog;
    private AppCompatTextView m_navHeaderNameText, m_navHeaderEmailText;
    private AppCompatImageView m_navHeaderImage;
    private LinearLayoutCompat m_profileLayout;
    private ProgressBar m_progressBar;
    private ProfileAPIWrapper m_profileAPIWrapper;
    private String m_loggedInUserId = null;
    /**
     * When it equals "8.2.3", ignoring case in most checks, the drawer uses the layout with a News
     * group; any other value, including empty, uses the layout without it.
     */
    String version="";
    @BindView(R.id.expandable_list)
    ExpandableListView expListView;
    private ActionBarDrawerToggle m_actionBarDrawerToggle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Falls back to an empty string when no id is stored; the Realm lookup, the profile fetch
        // and the profile screen all use it.
        m_loggedInUserId = PreferencesUtil.getLoginPreferences(this)
                .getString("key_frontend_id", "");
        // Runs before the version default below is written, so on a first launch prepareListData
        // reads an empty version and builds the menu without News.
        m_setupView();
        // Passing this as the listener makes profile responses arrive in onCallSuccess or
        // onCallFail.
        m_profileAPIWrapper = new ProfileAPIWrapper(this, this);
        // The start index comes from an integer resource; if it is outside 1 to 6, m_getFragment
        // still returns the notifications fragment.
        m_navItemIndex = getResources().getInteger(R.integer.value_0);
        m_currentTag = "fragment_notifications";
        m_loadFragment();
        version= PreferencesUtil.getLoginPreferences(this).getString("key_version_id", "");
        // Writes back the stored version, or "8.2.1" when Util.isNullOrEmpty reports the trimmed
        // value empty, so an existing "8.2.3" is kept.
        PreferencesUtil.getLoginPreferences(this)
                .edit()
                .putString("key_version_id", Util.isNullOrEmpty(version.trim())?"8.2.1":version)
                .apply();
    }

    /**
     * Only valid after onCreate has created m_profileAPIWrapper; the response comes back through
     * onCallSuccess or onCallFail.
     */
    public void loadUserData() {
        m_profileAPIWrapper.getSingleProfile(m_loggedInUserId);
    }

    private void m_setupView() {
        m_notificationsFragment = new NotificationsFragment();
        m_activityFeedFragment = new ActivityFeedFragment();
        m_downloadsFragment = new DownloadsFragment();
        m_allChannelFeedFragment = new AllChannelFeedFragment();
        m_pinnedChannels = new PinnedChannelsFragment();
        m_termsAndConditionsFragment = new TermsAndConditionFragment();
        m_newsLandingFragment = new NewsLandingFragment();
        // Created on the UI thread, so posted fragment transactions run on the main looper after
        // the current message.
        m_handler = new Handler();
        // Header views are not among the @BindView fields, so they are looked up by id inside
        // header 0 here.
        View view = navigationView.getHeaderView(0);
        m_navHeaderImage = view.findViewById(R.id.home_nav_header_profile_IV);
        m_navHeaderNameText = view.findViewById(R.id.home_nav_header_name_TV);
        m_profileLayout = view.findViewById(R.id.ly_profile);
        m_progressBar = view.findViewById(R.id.progressBar);
        m_navHeaderEmailText = view.findViewById(R.id.home_nav_header_email_TV);

        // Needs expListView, which ButterKnife.bind in onCreate sets before this runs.
        enableExpandableList();
        m_actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Refreshes the header from the locally stored profile each time the drawer opens.
                m_getUserInfo();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // Collapses the two groups that have children, so the drawer reopens with submenus
                // closed; indices follow the same version-dependent layout as prepareListData.
                if(expListView!=null) {
                    if (version.equalsIgnoreCase("8.2.3")) {
                        expListView.collapseGroup(3);
                        expListView.collapseGroup(5);
                    } else {
                        expListView.collapseGroup(2);
                        expListView.collapseGroup(4);
                    }
                }
            }
        };
        // A tap anywhere on the header goes to onClick, which opens the profile screen.
        view.setOnClickListener(this);

        drawerLayout.addDrawerListener(m_actionBarDrawerToggle);
        // Aligns the toolbar's drawer icon with the drawer's current open or closed state.
        m_actionBarDrawerToggle.syncState();
        drawerLayout.closeDrawers();
    }

    private void enableExpandableList() {
        List<String> listDataHeader = new ArrayList<>();
        HashMap<String, List<String>> listDataChild = new HashMap<>();
        prepareListData(listDataHeader, listDataChild);
        NavMenuExpandableAdapter listAdapter = new NavMenuExpandableAdapter(this, listDataHeader, listDataChild);
        expListView.setAdapter(listAdapter);

        // Removes the list's default expand arrow.
        expListView.setGroupIndicator(null);
        // Child taps: the channel group is 3 and the about group 5 under "8.2.3", otherwise 2 and
        // 4. For example, with an empty version, group 2 child 1 sets index 1 and tag all_channel,
        // then loads AllChannelFeedFragment.
        expListView.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
            if(version.equalsIgnoreCase("8.2.3")) {
                if (groupPosition == 3) {
                    switch (childPosition) {
                        case 0:
                            m_navItemIndex = 2;
                            m_currentTag = "pinned_channels";
                            break;
                        case 1:
                            m_navItemIndex = 1;
                            m_currentTag = "all_channel";
                            break;
                        default:
                            break;
                    }
                    m_loadFragment();
                } else if (groupPosition == 5) {
                    switch (childPosition) {
                        case 0:
                            m_currentTag = "fragment_terms_conditions";
                            // Only the tag changes here and no fragment is loaded, so the frame
                            // keeps its screen while onActivityResult will look up this tag.
                            startActivity(new Intent(getApplicationContext(),SettingsActivity.class));
                            break;
                        case 1:
                            m_onContactUsClickHandler();
                            break;
                        // The third about row, the version text, lands here and does nothing.
                        default:
                            break;
                    }
                }
            }
            else{
                if(groupPosition==2){
                    switch (childPosition) {
                        case 0:
                            m_navItemIndex = 2;
                            m_currentTag = "pinned_channels";
                            break;
                        case 1:
                            m_navItemIndex = 1;
                            m_currentTag = "all_channel";
                            break;
                        default:
                            break;
                    }
                    m_loadFragment();
                }else if(groupPosition==4){
                    switch (childPosition) {
                        case 0:
                            m_currentTag = "fragment_terms_conditions";
                            startActivity(new Intent(getApplicationContext(),SettingsActivity.class));
                            break;
                        case 1:
                            m_onContactUsClickHandler();
                            break;
                        default:
                            break;
                    }
                }
            }
            // Returning true marks every child tap as handled.
            return true;
        });
        // Group taps go to onGroupClick, which consumes them and expands or collapses groups
        // itself.
        expListView.setOnGroupClickListener(this);
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a view intent built from the mail prefix and address strings only when some app
     * resolves it, else shows an error dialog; if starting still finds no activity, the exception
     * is swallowed and nothing is shown.
     */
    private void m_onContactUsClickHandler(){
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.mail_to) + getString(R.string.contact_us_mailid)));
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            } else {
                AppDialog appDialog = new AppDialog(HomeActivity.this);
                appDialog.createAlertDialog(getString(R.string.error), getString(R.string.mail_not_configured_message));
            }
        } catch (ActivityNotFoundException e) {
        }
    }

    /**
     * Fills menuItems with group titles in display order and subMenuItems with child lists keyed
     * by title. Without "8.2.3" the groups are notifications, activity feed, channels, downloads,
     * about, logout, so channels sit at 2 and about at 4; with it, News is added at 2 and those
     * move to 3 and 5.
     */
    private void prepareListData(List<String> menuItems, Map<String, List<String>> subMenuItems) {
        // Also refreshes the version field the click handlers compare against, so the menu and
        // handlers agree after each rebuild.
        version= PreferencesUtil.getLoginPreferences(this).getString("key_version_id", "");
        menuItems.add(getResources().getString(R.string.item_notification));
        menuItems.add(getResources().getString(R.string.my_activity_feed));
        if(version.equalsIgnoreCase("8.2.3")) {
            menuItems.add(getResources().getString(R.string.item_news));
        }
        menuItems.add(getResources().getString(R.string.item_hash_channels));
        menuItems.add(getResources().getString(R.string.item_downloaded_files));
        menuItems.add(getResources().getString(R.string.item_about));
        menuItems.add(getResources().getString(R.string.logout));


        List<String> hash_channels = new ArrayList<>();
        hash_channels.add(getResources().getString(R.string.item_my_hash_channels));
        hash_channels.add(getResources().getString(R.string.all_channel));

        List<String> about = new ArrayList<>();
        about.add(getResources().getString(R.string.title_terms_and_conditions));
        about.add(getResources().getString(R.string.contact_us));
        // Shows the version label and versionName; the child click handler ignores this row.
        about.add(getResources().getString(R.string.version) + " " + getResources().getString(R.string.versionName));

        if(version.equalsIgnoreCase("8.2.3")) {
            // Keys are the titles at the positions where the channel and about groups were added
            // above.
            subMenuItems.put(menuItems.get(3), hash_channels);
            subMenuItems.put(menuItems.get(5), about);
        }else{
            subMenuItems.put(menuItems.get(2), hash_channels);
            subMenuItems.put(menuItems.get(4), about);
        }
    }

    /*
    1 - All Channel feed
    2 - Pinned Channel feed
    3 - Downloads
    4 - Activity feed
    5 - Notifications
    6 - News landing
    Default - Notifications Fragment
     */
    private void m_loadFragment() {
        // The drawer starts closing first; the posted replace runs after the current UI message
        // finishes.
        drawerLayout.closeDrawers();
        m_handler.post(() -> {
            // The fragment is chosen when the runnable runs, so it reflects m_navItemIndex at that
            // moment.
            Fragment fragment = m_getFragment();
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.home_frame, fragment, m_currentTag);
            // Allowing state loss keeps the commit from throwing if it runs after the activity's
            // state was saved, though the change may then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        });
        invalidateOptionsMenu();
        // Read at once, not inside the runnable; the title is hidden only when the tag is
        // fragment_notifications.
        getSupportActionBar().setDisplayShowTitleEnabled(!m_currentTag.equals("fragment_notifications"));
    }

    /**
     * Index 5 and every unmatched index both give the notifications fragment.
     */
    private Fragment m_getFragment() {
        switch (m_navItemIndex) {
            case 1:
                return m_allChannelFeedFragment;
            case 2:
                return m_pinnedChannels;
            case 3:
                return m_downloadsFragment;
            case 4:
                return m_activityFeedFragment;
            case 5:
                return m_notificationsFragment;
            case 6:
                return m_newsLandingFragment;
            default:
                return m_notificationsFragment;
        }
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            Fragment m_fragment = getSupportFragmentManager().findFragmentById(R.id.home_frame);
            // Back on the notifications screen leaves, and finishAffinity also finishes the
            // activities below this one in the task; from any other screen Back returns to
            // notifications instead.
            if (m_fragment != null && m_fragment.getTag().equalsIgnoreCase("fragment_notifications")) {
                super.onBackPressed();
                finishAffinity();
            } else {
                m_currentTag = "fragment_notifications";
                m_navItemIndex = 5;
                m_loadFragment();
            }
        }
    }

    /*
    Load Logged in User in Nav Header
     */
    public void m_loadLoggedInUser(@NonNull UserProfile profile) {
        // Swaps the header's loading spinner for the profile block.
        m_progressBar.setVisibility(View.GONE);
        m_profileLayout.setVisibility(View.VISIBLE);
        GlideImageModule.loadImage(this, m_navHeaderImage, profile.getProfileImageUrl(), null, true);
        m_navHeaderNameText.setText(Util.getFormattedText(profile.getFullName()));
        // Falls back to the cached logged-in profile's email when this one has none; the email row
        // stays unchanged if both are empty.
        String email = Util.isNullOrEmpty(profile.getEmail()) ? NetworkUtil.getLoggedInUserProfile().getEmail() : profile.getEmail();
        if (!Util.isNullOrEmpty(email))
            m_navHeaderEmailText.setText(Util.getFormattedText(email));
        // Unread counts go into shared Constant fields and their sum becomes the app badge; for
        // example 3 article, 2 channel and 1 news items give a badge of 6.
        Pair<Integer, Integer> unreadPost = NetworkUtil.getUnreadPostCount();
        Constant.UNREAD_ARTICLEFEED = unreadPost.first;
        Constant.UNREAD_CHANNELFEED = unreadPost.second;
        Constant.UNREAD_NEWSFEED = NetworkUtil.getUnreadNewsArticleCount();
        int count = Constant.UNREAD_ARTICLEFEED + Constant.UNREAD_CHANNELFEED + Constant.UNREAD_NEWSFEED;
        IdApp.setBadgeCount(count);
        // Caches this profile as the logged-in one, which the email fallback and onFabClick later
        // read.
        NetworkUtil.setLoggedInUserProfile(profile);
        // Rebuilds the drawer menu, which also rereads the stored version.
        enableExpandableList();
    }

    /**
     * Changes the tag without loading a fragment; it sets the tag the next m_loadFragment uses and
     * the one onActivityResult looks up.
     */
    public void m_setCurrentTag(String m_currentTag) {
        this.m_currentTag = m_currentTag;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the toggle so the drawer keeps no listener pointing at this destroyed activity.
        drawerLayout.removeDrawerListener(m_actionBarDrawerToggle);
        // Dismisses a logout dialog that is still showing so its window is not leaked past the
        // activity.
        if (m_logoutDialog != null && m_logoutDialog.isShowing()) {
            m_logoutDialog.dismiss();
        }
    }

    /*
    Handle logout click and remove user session
     */
    private void m_logoutClickHandler() {
        drawerLayout.closeDrawers();
        m_logoutDialog = new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.logout))
                .setMessage(getResources().getString(R.string.logout_msg))
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.yes), (dialog, which) -> {
                    NetworkUtil.clearUserSession();
                    Intent intent = new Intent(this, LoginActivity.class);
                    // The session is cleared first; NEW_TASK with CLEAR_TASK removes the task's
                    // existing activities so Back cannot return to the home screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    // Also removes locally stored Realm data before the login screen starts.
                    IdApp.deleteRealmData();
                    startActivity(intent);
                    finish();
                })
                .setNegativeButton(getResources().getString(R.string.no), (dialog, which) -> dialog.cancel())
                .create();
        m_logoutDialog.show();
    }

    @Override
    public void onCallSuccess(@NonNull UserProfile userProfile) {
        m_loadLoggedInUser(userProfile);
        // m_loadLoggedInUser has already stored this profile; this stores the same value again.
        NetworkUtil.setLoggedInUserProfile(userProfile);
    }

    @Override
    public void onCallFail(@NonNull String error, @NonNull Throwable errorThrowable, @Nullable ResponseBody errorBody) {
        // Only these two messages show the access-denied dialog and every other error is ignored;
        // isDestroyed stops a dialog being shown for an activity that has already gone.
        switch (error) {
            case "Access denied":
            case "Bad Request":
                if (!isDestroyed()) {
                    new AccessDeniedDialog(HomeActivity.this).show();
                }
                break;
        }
    }

    @Override
    public void getCallProgress(int progress) {
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Opens Profile activity.
     * @param view : View
     */
    @Override
    public void onClick(View view) {
        // After onCreate this holds the stored id or the empty default, so the check passes even
        // when no id was stored.
        if (m_loggedInUserId != null) {
            Intent intent = new Intent(this, UserProfileActivity.class);
            intent.putExtra("user_id", m_loggedInUserId);
            intent.putExtra("isLoggedInUser", true);
            startActivity(intent);
        }
        // The drawer closes whether or not the profile screen opened.
        drawerLayout.closeDrawer(navigationView);

    }

    @OnClick(R.id.home_fab)
    public void onFabClick() {
        Intent intent = new Intent(this, AddPostActivity.class);
        // Reads the cached logged-in profile; 102 is the request code that returns to
        // onActivityResult.
        intent.putExtra("ActivityFeedProfileID", NetworkUtil.getLoggedInUserProfile().getActivityFeedProfileID());
        intent.putExtra("sourceType", 0);
        startActivityForResult(intent, 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only successful results are passed on, and only to the fragment tagged m_currentTag;
        // with no such fragment the result is dropped.
        if (resultCode == RESULT_OK) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(m_currentTag);
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        if(version.equals("8.2.3")) {
            switch (groupPosition) {
                case 0:
                    m_navItemIndex = 5;
                    m_currentTag = "fragment_notifications";
                    m_loadFragment();
                    break;
                case 1:
                    m_navItemIndex = 4;
                    m_currentTag = "activity_feed";
                    m_loadFragment();
                    break;
                case 2:
                    m_navItemIndex = 6;
                    m_currentTag = "fragment_landing_news";
                    m_loadFragment();
                    break;
                case 3:
                    checkGroupExpanded(parent, groupPosition);
                    break;
                case 4:
                    m_navItemIndex = 3;
                    m_currentTag = "fragment_downloads";
                    m_loadFragment();
                    break;
                case 5:
                    checkGroupExpanded(parent, groupPosition);
                    break;
                case 6:
                    m_logoutClickHandler();
                    break;
                default:
                    break;
            }
        }else{
            switch (groupPosition) {
                case 0:
                    m_navItemIndex = 5;
                    m_currentTag = "fragment_notifications";
                    m_loadFragment();
                    break;
                case 1:
                    m_navItemIndex = 4;
                    m_currentTag = "activity_feed";
                    m_loadFragment();
                    break;
                case 2:
                    checkGroupExpanded(parent, groupPosition);
                    break;
                case 3:
                    m_navItemIndex = 3;
                    m_currentTag = "fragment_downloads";
                    m_loadFragment();
                    break;
                case 4:
                    checkGroupExpanded(parent, groupPosition);
                    break;
                case 5:
                    m_logoutClickHandler();
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /**
     * Toggles a group: expands it when collapsed, collapses it when expanded.
     */
    private void checkGroupExpanded(ExpandableListView expListView, int groupPosition) {
        if (!expListView.isGroupExpanded(groupPosition)) {
            expListView.expandGroup(groupPosition);
        } else {
            expListView.collapseGroup(groupPosition);
        }
    }
    private void m_getUserInfo() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // copyFromRealm returns a detached copy, so the profile stays usable after the realm
            // is closed below.
            UserProfile profile = realm.copyFromRealm(realm.where(UserProfile.class)
                    .equalTo("id", m_loggedInUserId)
                    .findFirst());
            if (profile != null) {
                m_loadLoggedInUser(profile);
            }
        } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {

        } finally {
            // Each getDefaultInstance must be paired with a close; finally runs it on both the
            // success and failure paths.
            if (realm != null) {
                realm.close();
            }
        }
    }
}
