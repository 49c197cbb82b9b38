/*
 * Shows the news landing screen: it asks NewsLandingWrapper for the user's news data, stores the
 * reply in Realm, then reads it back to build the newest-articles rows and a carousel list for a
 * NewsAdapter. onActivityCreated reads the logged-in user id and starts the first request. The
 * wrapper answers through onCallSuccess or onCallFail, and swipe-to-refresh or the retry text
 * repeat the request. On success the stored SubSite rows and in-memory lists are cleared,
 * m_saveUnreadArticlesToDB writes the reply, and m_showNewsLandingData builds the adapter from the
 * database alone. Clicks from the adapter come back through the INewsCallback methods, which open
 * article, category, profile or feed screens.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.news;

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
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;
import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.adapters.NewsAdapter;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.INewsCallback;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderList;
import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity;
import com.cyrabex.android.IntranetDASHBOARD.models.news.LatestUnreadNews;
import com.cyrabex.android.IntranetDASHBOARD.models.news.SubSite;
import com.cyrabex.android.IntranetDASHBOARD.models.news.UnreadNewsArticle;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.NewsLandingWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.FeedActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.HomeActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.NewsArticleDetailsActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.NewsCategoryActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.NewsFilterActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.UserProfileActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.fragments.ActivityFeedFragment;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AccessDeniedDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppTextView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.ArrayList;
import java.util.UUID;

import okhttp3.ResponseBody;

/**
 * Acts as its own network listener, pull-to-refresh listener and adapter callback, so every answer
 * and every click from the list arrives at this fragment.
 */
public class NewsLandingFragment extends Fragment implements IHttpEventTracker<ContentResponse>, SwipeRefreshLayout.OnRefreshListener, INewsCallback {

    @BindView(R.id.rv_news)
    RecyclerView rv_news;
    @BindView(R.id.refresh_news)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.news_progressbar)
    ProgressBar newsProgressBar;
    @BindView(R.id.root_no_internet)
    RelativeLayout rootNoInternet;
    @BindView(R.id.tv_retry)
    AppCompatTextView tvRetry;
    @BindView(R.id.tv_error_news)
    AppCompatTextView tvErrorNews;

    private NewsLandingWrapper m_newsLandingWrapper;
    /**
     * m_position holds the position part of the last vertical article id opened; it stays empty
     * until then, so onStart skips its list reset.
     */
    private String m_loggedInUserId, m_position = "";
    /**
     * Static, so every instance of this fragment shares it; m_initView puts a fresh list in it for
     * each new view, and m_emptyAllList clears it before each reload.
     */
    private static ArrayList<Entity> m_newsCarouselList;
    private NewsAdapter m_newsAdapter;
    /**
     * The list handed to the adapter, built by getNewsObject and cleared together with the
     * carousel list.
     */
    private ArrayList<Entity> m_objects;
    /**
     * Opened in m_initView and closed in onDestroyView; every read and write in this fragment goes
     * through it.
     */
    Realm m_realm;
    /**
     * Set when an article is opened and never cleared here, so from then on every onStart and
     * onResume refreshes the adapter's lists.
     */
    private boolean m_isArticleCalled;
    /**
     * Button owned by the host activity, found in onActivityCreated and hidden each time the
     * fragment starts.
     */
    FloatingActionButton m_homeFab;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_landing, container, false);
        // Binding must come before m_initView, which uses the bound views.
        ButterKnife.bind(this, view);
        // Lets onCreateOptionsMenu add the filter action.
        setHasOptionsMenu(true);
        m_initView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The activity's views can be looked up only once it is created; onStart, which runs
        // later, relies on this field being set.
        m_homeFab = getActivity().findViewById(R.id.home_fab);
        // Replaces the wrapper made in m_initView with one created once the activity exists.
        m_newsLandingWrapper = new NewsLandingWrapper(this, getActivity());
        // An empty string is used when no id is stored; onCallSuccess and m_saveUnreadArticlesToDB
        // look up the reply's per-user entry by this value.
        m_loggedInUserId = PreferencesUtil.getLoginPreferences(getActivity()).getString("key_frontend_id", "");
        callNewsLandingAPI();
    }

    @Override
    public void onStart() {
        super.onStart();
        m_homeFab.setVisibility(View.GONE);

        // The cast requires the host to be a HomeActivity; any other host throws
        // ClassCastException here.
        ActionBar actionBar = ((HomeActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getActivity().getResources().getString(R.string.item_news));
        }

        // After returning from a vertical article, resets that item using the saved position;
        // Integer.parseInt throws if the saved part isn't a number.
        if (m_isArticleCalled && rv_news != null && !Util.isNullOrEmpty(m_position)) {
            m_newsAdapter.resetNewsList(Integer.parseInt(m_position));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume follows onStart on every return, so once an article has been opened the
        // vertical list is reset each time.
        if (m_isArticleCalled && rv_news != null){
            m_newsAdapter.resetVerticalNewsList();
        }
    }

    private void m_initView() {
        // Fresh lists for each new view; because the carousel list is static, this also drops
        // entries left by an earlier instance.
        m_newsCarouselList = new ArrayList<>();
        m_objects = new ArrayList<>();
        m_newsLandingWrapper = new NewsLandingWrapper(this, getActivity());
        m_realm = Realm.getDefaultInstance();
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner cycles through the colors of an integer array resource.
        swipeRefreshLayout.setColorSchemeColors(getResources().getIntArray(R.array.swipe_refresh_colors));

        // Used instead of a plain LinearLayoutManager so an index error during layout doesn't end
        // the app; see the class below.
        WrapContentLinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(getActivity());
        rv_news.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Gives back the Realm instance taken in m_initView.
        m_realm.close();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_news_filter, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the filter action is handled here; every other item goes to the default handling.
        if (item.getItemId() == R.id.filter_news_list) {
            Intent intent = new Intent(getActivity(), NewsFilterActivity.class);
            startActivity(intent);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The reply comes back through onCallSuccess or onCallFail.
     */
    public void callNewsLandingAPI() {
        if (Util.isNetworkAvailable(getActivity())) {
            // While waiting, the list is hidden and the progress bar shown; onCallSuccess or
            // setProgressBarVisibility undoes this.
            newsProgressBar.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            rv_news.setVisibility(View.GONE);
            rootNoInternet.setVisibility(View.GONE);
            m_newsLandingWrapper.getNewsArticles(m_loggedInUserId);
        } else {
            // Offline: stops any refresh spinner and shows the no-internet layout, with its retry
            // text, in place of the refresh container.
            setProgressBarVisibility();
            rootNoInternet.setVisibility(View.VISIBLE);
            swipeRefreshLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Puts one blank Entity first, then the carousel entries; for example a carousel of [A, B]
     * gives [blank, A, B]. It appends to m_objects, so it relies on m_emptyAllList having cleared
     * it, or rows would repeat.
     */
    private ArrayList<Entity> getNewsObject() {
        Entity entity = new Entity();
        m_objects.add(entity);
        for (int index = 0; index < m_newsCarouselList.size(); index++) {
            m_objects.add(m_newsCarouselList.get(index));
        }
        return m_objects;
    }

    @Override
    public void onRefresh() {
        // The spinner stays on until setProgressBarVisibility stops it, and the previous error
        // text is hidden before the new request.
        swipeRefreshLayout.setRefreshing(true);
        tvErrorNews.setVisibility(View.GONE);
        callNewsLandingAPI();
    }

    @Override
    public void onCallSuccess(@NonNull ContentResponse response) {
        // The list is shown and the spinner stopped before the reply is checked.
        m_setViewsVisibility(false);
        // Stored subsites and both lists are cleared for every successful reply, even one that
        // fails the check below.
        m_emptyAllList();
        // The data is used only when both the unread map and the entities are present and this
        // user's entry reports "Success" in any letter case. The save must finish first, because
        // the display step reads only from Realm.
        if (response.getUnreadNewsArticleList() != null && response.getEntity() != null &&
                response.getUnreadNewsArticleList().get(m_loggedInUserId).get_status().equalsIgnoreCase("Success")) {
            m_saveUnreadArticlesToDB(response);
            m_showNewsLandingData();
            if (getActivity() instanceof HomeActivity) {
                HomeActivity homeActivity = (HomeActivity) getActivity();
                // Records this screen's tag on the home activity once the data has been handled.
                homeActivity.m_setCurrentTag("fragment_landing_news");
            }
        }
    }

    @Override
    public void onCallFail(@NonNull String message, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
        // Every failure stops both progress indicators first.
        setProgressBarVisibility();
        switch (message) {
            // Both messages lead to the same dialog, shown only while the activity exists and
            // isn't destroyed.
            case "Access denied":
            case "Bad Request":
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    new AccessDeniedDialog((AppCompatActivity) getActivity()).show();
                }
                break;

            // Exact string match; any other message falls to the default and is shown as is.
            case "timeout":
                tvErrorNews.setVisibility(View.VISIBLE);
                tvErrorNews.setText(getString(R.string.timeout_exception));
                break;

            default:
                tvErrorNews.setText(message);
                tvErrorNews.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Progress updates are not used.
     */
    @Override
    public void getCallProgress(int progress) {

    }

    /**
     * Joins an open transaction rather than starting a nested one, deletes every stored SubSite
     * and commits. Stale subsites would otherwise reach the carousel, since m_showNewsLandingData
     * reads all SubSite rows.
     */
    private void m_emptyAllList() {
        if (!m_realm.isInTransaction()) {
            m_realm.beginTransaction();
        }
        m_realm.where(SubSite.class)
                .findAll()
                .deleteAllFromRealm();
        m_realm.commitTransaction();

        if (getActivity() != null) {
            // reset the unread Count After Call success
            PreferencesUtil.getUnreadPostCountPreferences().edit()
                    .putInt("key_user_newsarticle_post", getActivity().getResources().getInteger(R.integer.value_0)).apply();
            // The app badge is recomputed as the sum of both parts of getUnreadPostCount plus the
            // unread news article count, after the news-article count preference was reset.
            IdApp.setBadgeCount(NetworkUtil.getUnreadPostCount().first +
                    NetworkUtil.getUnreadPostCount().second + NetworkUtil.getUnreadNewsArticleCount());
        }
        // Cleared so getNewsObject and the carousel loop start from empty.
        m_newsCarouselList.clear();
        m_objects.clear();
    }

    /**
     * Stores the response in one transaction. If one of the caught exceptions is thrown, the
     * transaction is cancelled, so nothing of the response is stored.
     */
    private void m_saveUnreadArticlesToDB(ContentResponse response) {
        try {
            if (!m_realm.isInTransaction()) {
                m_realm.beginTransaction();
            }

            RealmList<UserProfile> profileRealmList = new RealmList<>();
            RealmList<Entity> entityRealmList = new RealmList<>();
            RealmList<SubSite> m_subSiteRealmList = new RealmList<>();

            // For unreadNewsArticle
            UnreadNewsArticle unreadNewsArticles = response.getUnreadNewsArticleList().get(m_loggedInUserId);
            // The per-user map's values go into a list, and the one at index R.integer.value_0
            // becomes this user's article list.
            ArrayList<OrderList> newsArticleList = new ArrayList<>(unreadNewsArticles.getUnreadNewsArticles().values());
            unreadNewsArticles.setUnreadNewsArticlesList(newsArticleList.get(getActivity().getResources().getInteger(R.integer.value_0)));

            // For Entity
            for (Entity entity : response.getEntity().values()) {
                //Set entity List
                if (entity.getChildren() != null) {
                    // An entity with children picks one children list the same way; one without
                    // keeps the read flag already stored locally, so a reload doesn't lose it.
                    ArrayList<OrderList> entityLists = new ArrayList<>(entity.getChildren().values());
                    entity.setChildrenList(entityLists.get(getActivity().getResources().getInteger(R.integer.value_0)));
                } else {
                    searchEntityIDInTable(entity);
                }
                entityRealmList.add(entity);
            }

            // For profileList
            for (String profileId : response.getProfiles().keySet()) {
                UserProfile profile = response.getProfiles().get(profileId);
                // Profiles reported as missing get the inactive-user name, an empty profile URL
                // and the map key as id; the others are renamed to the administrator label only
                // when their URL is exactly "/".
                if (profile.get_status().equals("DoesNotExist")) {
                    profile.setFullName(getString(R.string.inactive_user));
                    profile.setProfileUrl("");
                    profile.setId(profileId);
                } else {
                    profile.setFullName(profile.getProfileUrl().equals("/") ? getString(R.string.administrator) : profile.getFullName());
                }
                profileRealmList.add(profile);
            }

            // For subsite
            for(SubSite subSite : response.getSubSites().values()) {
                // For subsiteList
                if (subSite.getLatestNewsArticlesDate() != null &&
                        subSite.getNews().get("NewsGroup_news_1").getTotal() != getActivity().getResources().getInteger(R.integer.value_0)) {
                    // A subsite gets its list only when it has a latest-article date and the total
                    // of its "NewsGroup_news_1" group differs from R.integer.value_0; the others
                    // are stored without one, and the carousel loop skips them.
                    ArrayList<OrderList> subsiteList = new ArrayList<>(subSite.getNews().values());
                    subSite.setSubsiteList(subsiteList.get(getActivity().getResources().getInteger(R.integer.value_0)));
                }
                m_subSiteRealmList.add(subSite);
            }

            // save model object here
            m_realm.copyToRealmOrUpdate(unreadNewsArticles);
            m_realm.copyToRealmOrUpdate(entityRealmList);
            m_realm.copyToRealmOrUpdate(profileRealmList);
            m_realm.copyToRealmOrUpdate(m_subSiteRealmList);
            m_realm.commitTransaction();
        } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
            if (m_realm.isInTransaction()) {
                m_realm.cancelTransaction();
            }
        }
    }

    /**
     * Copies isRead from the stored entity with the same id. When none is stored, the null result
     * throws, the exception is caught, and the entity keeps its own flag.
     */
    private void searchEntityIDInTable(Entity entity) {
        try {
           Entity model = m_realm.where(Entity.class)
                    .equalTo("id", entity.getId())
                    .findFirst();
           entity.setIsRead(model.getIsRead());
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void m_showNewsLandingData() {
        try {
            if (!m_realm.isInTransaction()) {
                m_realm.beginTransaction();
            }

            UnreadNewsArticle newsArticle = m_realm.where(UnreadNewsArticle.class).findFirst();
            Entity entity;

              // Handle recent Six Entity
            if (newsArticle.getUnreadNewsArticlesList().getTotal() >
                    getActivity().getResources().getInteger(R.integer.value_0)) {

                int i = getResources().getInteger(R.integer.value_0);
                // For Latest Six articles
                m_realm.where(LatestUnreadNews.class).findAll().deleteAllFromRealm();
                // Walks article ids, newest display date first, and keeps those that come before i
                // reaches R.integer.value_6. Each makes one LatestUnreadNews keyed by a random
                // UUID and is committed on its own, so the next pass opens a new transaction.
                for (OrderItem item : newsArticle.getUnreadNewsArticlesList().getOrder().getDisplayDateDescList()) {
                    if (i < getResources().getInteger(R.integer.value_6)) {
                        if (!m_realm.isInTransaction()) {
                            m_realm.beginTransaction();
                        }
                        entity = m_realm.where(Entity.class)
                                .equalTo("id", item.getId())
                                .findFirst();

                        LatestUnreadNews latestNews = m_realm.createObject(LatestUnreadNews.class, UUID.randomUUID().toString());
                        latestNews.setEntityId(entity.getId());
                        latestNews.set_status(entity.get_status());
                        latestNews.setCreatedBy(entity.getCreatedBy());
                        latestNews.setDescription(entity.getDescription());
                        latestNews.setDisplayDate(entity.getDisplayDate());
                        latestNews.setTitle(entity.getTitle());
                        latestNews.setSubsiteName(entity.getSubsiteName());
                        latestNews.setParentCategory(entity.getParentCategory());

                        // check for entity image
                        if (entity.getImage() == null) {
                            // An article without an image takes the image of the entity named by
                            // its parent location id.
                            Entity parentEntity = m_realm.where(Entity.class)
                                    .equalTo("id", entity.getParentEntityLocationID()).findFirst();
                            latestNews.setImage(parentEntity.getImage());
                        } else {
                            latestNews.setImage(entity.getImage());
                        }

                        // For profile
                        UserProfile profile = m_realm.where(UserProfile.class)
                                .equalTo("id", entity.getCreatedBy()).findFirst();
                        latestNews.setProfileName(profile.getFullName());
                        latestNews.setProfileImageUrl(profile.getProfileImageUrl());
                        latestNews.setUserId(profile.getId());
                        // A blank or "/" profile URL marks the author as an administrator.
                        latestNews.setIsAdmin(profile.getProfileUrl().trim().isEmpty() ||
                                profile.getProfileUrl().trim().equals("/") ? true : false);
                        latestNews.setEmailId(profile.getEmail());
                        m_realm.commitTransaction();
                        i++;
                    } else {
                        break;
                    }
                }
            }

            // For news carousel
            RealmList<SubSite> subSiteRealmList = new RealmList<>();
            // The query results are copied into a list before the loop, which may open a
            // transaction and write to entities.
            subSiteRealmList.addAll(m_realm.where(SubSite.class).findAll());
            for (SubSite subSite : subSiteRealmList) {
                // j counts the carousel entries of one subsite and restarts at R.integer.value_0
                // for each subsite.
                int j = getActivity().getResources().getInteger(R.integer.value_0);
                if (subSite.getSubsiteList() != null &&
                        subSite.getSubsiteList().getTotal() > getActivity().getResources().getInteger(R.integer.value_0)) {
                    for (OrderItem item : subSite.getSubsiteList().getOrder().getLatestArticleDateDescList()) {
                        entity = m_realm.where(Entity.class).equalTo("id", item.getId()).findFirst();
                        // An entity joins the carousel only if it has a latest-article date and a
                        // children list whose total differs from R.integer.value_0. The first such
                        // entity of each subsite also gets the subsite's title and total written
                        // to it, which the commit below stores.
                        if (entity.getLatestArticleDate() != null && entity.getChildrenList() != null &&
                                entity.getChildrenList().getTotal() != getResources().getInteger(R.integer.value_0)) {
                            if (j == getResources().getInteger(R.integer.value_0)) {
                                if (!m_realm.isInTransaction()) {
                                    m_realm.beginTransaction();
                                }
                                entity.setSubsiteName(subSite.getTitle());
                                entity.setTotal(subSite.getSubsiteList().getTotal());
                            }
                            j = j + 1;
                            m_newsCarouselList.add(entity);
                        }
                    }
                }
            }

            // Saves the carousel's subsite names and totals, and ends a transaction begun for an
            // empty latest list.
            if (m_realm.isInTransaction()) {
                m_realm.commitTransaction();
            }
            // The adapter gets the blank first row followed by the carousel entities.
            m_newsAdapter = new NewsAdapter((AppCompatActivity) getActivity(), getNewsObject(), this);
            NetworkUtil.setUnreadPostCount(getActivity().getResources().getInteger(R.integer.value_negative_1),
                    getActivity().getResources().getInteger(R.integer.value_negative_1), getActivity().getResources().getInteger(R.integer.value_0));
            rv_news.setAdapter(m_newsAdapter);
            rv_news.setVisibility(View.VISIBLE);
        } catch (IllegalStateException | IllegalArgumentException | NullPointerException e) {
            // A stored article or author that is missing leaves nothing to show; the transaction
            // is taken back and the error text says so. The text is read through the view, as the
            // answer may come after the fragment has left its activity.
            if (m_realm.isInTransaction()) {
                m_realm.cancelTransaction();
            }
            tvErrorNews.setText(R.string.no_data_found);
            tvErrorNews.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getNewsDetails(String entityId, boolean isVertical) {
        // Tells onStart and onResume to refresh the adapter when the user comes back.
        m_isArticleCalled = true;
        if (isVertical){
            // Here entityId comes as 'EntityId#position', so split it to get both values
            m_position = entityId.split("#")[getActivity().getResources().getInteger(R.integer.value_1)];
            entityId = entityId.split("#")[getActivity().getResources().getInteger(R.integer.value_0)];
        }
        Intent intent = new Intent(getActivity(), NewsArticleDetailsActivity.class);
        // The details screen gets the id and whether the click came from the vertical list.
        intent.putExtra("isVertical", isVertical);
        intent.putExtra("NewsEntityId", entityId);
        startActivity(intent);
    }

    @Override
    public void createBottomSheetDialog(@NonNull String userId, @NonNull String fullName, @NonNull String profileImageUrl) {
        // We identify UserProfile click by comparing logged in userId with clicked userId
        if (userId.equalsIgnoreCase(m_loggedInUserId)) {
            // The user's own profile opens directly as the logged-in user, with no sheet.
            Intent intent = new Intent(getActivity(), UserProfileActivity.class);
            intent.putExtra("user_id", userId);
            intent.putExtra("isLoggedInUser", true);
            getActivity().startActivity(intent);
        }
        // Else, we will show bottom sheet dialog
        else {
            @SuppressLint("InflateParams")
            View dialog = LayoutInflater.from(getActivity()).inflate(R.layout.layout_profile_bottomsheet, null, false);
            AppTextView tvUsername = dialog.findViewById(R.id.tv_username);
            // The name goes through Util.getFormattedText before it is shown.
            tvUsername.setText(Util.getFormattedText(fullName));

            BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity());
            bottomSheetDialog.setContentView(dialog);
            bottomSheetDialog.show();

            // Sub Components of Bottom Sheet
            View rootProfile = dialog.findViewById(R.id.layout_profile);
            View rootActivityFeed = dialog.findViewById(R.id.layout_activity_feed);

            // View Profile Click
            rootProfile.setOnClickListener(view -> {
                // Opens the other user's profile, passing the full name, then closes the sheet.
                Intent profileIntent = new Intent(getActivity(), UserProfileActivity.class);
                profileIntent.putExtra("user_id", userId);
                profileIntent.putExtra("isLoggedInUser", false);
                profileIntent.putExtra("username", fullName);
                getActivity().startActivity(profileIntent);
                bottomSheetDialog.dismiss();
            });
            // Activity Feed Clicked
            rootActivityFeed.setOnClickListener(view -> {
                // For example "Ann Lee" splits into ["Ann", "Lee"]; the word at index
                // R.integer.value_0 becomes the username and the start of the fragment tag
                // "word#userId".
                String[] nameArray = fullName.split(" ");
                // For 'ActivityFeedFragment'
                if (getActivity() instanceof FeedActivity) {
                    Bundle arg = new Bundle();
                    arg.putString("user_id", userId);
                    arg.putString("username", nameArray[getActivity().getResources().getInteger(R.integer.value_0)]);
                    Fragment fragment = new ActivityFeedFragment();
                    fragment.setArguments(arg);
                    FragmentTransaction transaction = getFragmentManager().beginTransaction();
                    transaction.add(R.id.feed_frame, fragment, nameArray[getActivity().getResources().getInteger(R.integer.value_0)] + "#" + userId)
                            .addToBackStack(null);
                    transaction.commit();
                }
                // For 'FeedActivity'
                else {
                    Intent intent = new Intent(getActivity(), FeedActivity.class);
                    intent.putExtra("otherUserId", userId);
                    intent.putExtra("username", nameArray[getActivity().getResources().getInteger(R.integer.value_0)]);
                    intent.putExtra("fullName", fullName);
                    intent.putExtra("profileImageUrl", profileImageUrl);
                    getActivity().startActivity(intent);
                }
                // The sheet closes after either path.
                bottomSheetDialog.dismiss();
            });
        }
    }

    @Override
    public void getNewsCategory(@NonNull String subsiteId, @NonNull String categoryId) {
        Intent intent = new Intent(getActivity(), NewsCategoryActivity.class);
        intent.putExtra("subsiteId", subsiteId);
        intent.putExtra("categoryId", categoryId);
        getActivity().startActivity(intent);
    }

    /**
     * false shows the list and hides the no-internet layout, true does the reverse; both stop the
     * progress indicators.
     */
    private void m_setViewsVisibility(boolean isNetworkError) {
        setProgressBarVisibility();
        rv_news.setVisibility(isNetworkError ? View.GONE : View.VISIBLE);
        rootNoInternet.setVisibility(isNetworkError ? View.VISIBLE : View.GONE);
    }

    /**
     * Catches IndexOutOfBoundsException from the base layout pass, so that pass is dropped instead
     * of the exception reaching the app.
     */
    private static class WrapContentLinearLayoutManager extends LinearLayoutManager {
        WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
            }
        }
    }

    @OnClick(R.id.tv_retry)
    public void onViewClicked() {
        // Retry from the offline layout keeps the swipe spinner off, since the progress bar shows
        // the request instead.
        swipeRefreshLayout.setRefreshing(false);
        callNewsLandingAPI();
    }

    /**
     * Stops the swipe spinner only if it is running and always hides the progress bar; every
     * finished or skipped request calls this.
     */
    private void setProgressBarVisibility() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        newsProgressBar.setVisibility(View.GONE);
    }
}
