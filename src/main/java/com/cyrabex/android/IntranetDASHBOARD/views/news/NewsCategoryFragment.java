/*
 * Shows the newest articles of one news category in a list, capped at the R.integer.value_10
 * resource. When the fragment becomes visible, it asks the category wrapper for the category.
 * onCallSuccess stores the returned profiles and article entities in Realm, then
 * m_getCategoryEntities reads them back in display-date order and hands them to a
 * NewsCategoryAdapter. The save step, the read step and the adapter all use the one list
 * m_newsCategoryArticles, so each step clears it and refills it in place. Opening an article sets
 * a flag, and onStart then rebuilds the list from Realm when the user comes back. A deleted or
 * empty category, a failed call or a lost connection replaces the list with a message or a retry
 * view.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.adapters.NewsCategoryAdapter;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.INewsCallback;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;
import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.NewsSubsiteCategoryWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.FeedActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.NewsArticleDetailsActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.UserProfileActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.fragments.ActivityFeedFragment;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AccessDeniedDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppTextView;

import io.realm.Realm;
import io.realm.RealmList;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * The fragment is its own HTTP tracker, adapter callback and refresh listener, so wrapper replies,
 * list taps and swipes all arrive on this one instance.
 */
public class NewsCategoryFragment extends Fragment implements IHttpEventTracker<ContentResponse>, INewsCallback, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_news_category)
    RecyclerView rvNewsCategory;
    @BindView(R.id.progressBar_category_news)
    ProgressBar progressBarCategoryNews;
    @BindView(R.id.refresh_category_news)
    SwipeRefreshLayout refreshCategoryNews;
    @BindView(R.id.root_no_internet)
    RelativeLayout rootNoInternet;
    @BindView(R.id.tv_retry)
    AppCompatTextView tvRetry;

    @BindView(R.id.tv_error)
    AppCompatTextView tvError;

    /**
     * The wrapper is built with this fragment as its tracker, so results come back through
     * onCallSuccess or onCallFail.
     */
    private NewsSubsiteCategoryWrapper m_newsCategoryWrapper;
    /**
     * Holds the entity map from the last successful reply, keyed by id. The category sits under
     * m_categoryId and each article under its own id. onStart reuses it without a new request. It
     * stays null until the first success.
     */
    private HashMap<String, Entity> m_entityHashMap;
    private String m_categoryId;
    /**
     * An unmanaged RealmList used as a plain list. The adapter holds this same instance, so it is
     * cleared and refilled in place rather than replaced.
     */
    private RealmList<Entity> m_newsCategoryArticles;
    private NewsCategoryAdapter m_newsCategory;
    /**
     * Opened in m_initView and closed in onDestroy. Every save and read below runs its
     * transactions on this instance.
     */
    private Realm m_realm;
    /**
     * Set when an article is opened and cleared by onStart, so the rebuild happens once per
     * return.
     */
    private boolean m_isArticleCalled;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View newsCategoryView = inflater.inflate(R.layout.fragment_news_category, container, false);
        ButterKnife.bind(this, newsCategoryView);
        m_initView();
        return newsCategoryView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // By now onCreateView has returned, so getView() is non-null and this hint starts the
        // first load through callNewsArticleDetailsAPI.
        setUserVisibleHint(true);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The rvNewsCategory check skips the rebuild when the view is not bound. The rebuild
        // re-reads the stored entities, so changes written while the article was open show up in
        // the list.
        if (m_isArticleCalled && rvNewsCategory != null) {
            m_isArticleCalled = false;
            m_getCategoryEntities(m_entityHashMap);
            m_newsCategory.resetCategoryNewsList(m_newsCategoryArticles);
            rvNewsCategory.setNestedScrollingEnabled(false);
        }

    }

    /**
     * Method is used for get API data
     */
    public void callNewsArticleDetailsAPI() {
        // Online, it hides the error views, shows the progress bar and requests the category; the
        // reply lands in onCallSuccess or onCallFail, which stop the spinner. Offline, it shows
        // the retry view and stops the refresh spinner at once.
        if (Util.isNetworkAvailable(getActivity())) {
            refreshCategoryNews.setVisibility(View.VISIBLE);
            tvError.setVisibility(View.GONE);
            m_newsCategoryArticles.clear();
            progressBarCategoryNews.setVisibility(View.VISIBLE);
            rvNewsCategory.setVisibility(View.GONE);
            rootNoInternet.setVisibility(View.GONE);
            m_newsCategoryWrapper.getCategoryArticles(m_categoryId);
        } else {
            refreshCategoryNews.setVisibility(View.GONE);
            rootNoInternet.setVisibility(View.VISIBLE);
            progressBarCategoryNews.setVisibility(View.GONE);
            refreshCategoryNews.setRefreshing(false);

        }
    }

    /**
     * Method used for initialize all data of views
     */
    private void m_initView() {
        // The instance must be open before any save or read below, and it is closed in onDestroy.
        m_realm = Realm.getDefaultInstance();

        // Precondition: the fragment must be created with an arguments bundle. If getArguments()
        // is null, this line throws.
        m_categoryId = getArguments().getString("categoryId");
        refreshCategoryNews.setOnRefreshListener(this);
        refreshCategoryNews.setColorSchemeColors(getResources().getIntArray(R.array.swipe_refresh_colors));
        m_newsCategoryWrapper = new NewsSubsiteCategoryWrapper(this, getActivity());
        m_newsCategoryArticles = new RealmList<>();
        // This layout manager swallows IndexOutOfBoundsException during layout, as defined at the
        // end of the class.
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(getActivity());

        rvNewsCategory.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), layoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.divider_horizontal));
        rvNewsCategory.addItemDecoration(dividerItemDecoration);
    }

    @Override
    public void getNewsDetails(String newsEntityId, boolean isVertical) {
        // The flag is set before the activity starts, so the onStart that follows the return
        // rebuilds the list.
        m_isArticleCalled = true;
        Intent intentMainArticle = new Intent(getActivity(), NewsArticleDetailsActivity.class);
        intentMainArticle.putExtra("NewsEntityId", newsEntityId);
        startActivity(intentMainArticle);
    }

    @Override
    public void getNewsCategory(@NonNull String subsiteId, @NonNull String categoryId) {

    }

    @Override
    public void getCallProgress(int progress) {

    }

    @Override
    public void createBottomSheetDialog(@NonNull final String userNewsId, @NonNull final String fullName, @NonNull final String profileImageUrl) {
        // Ids are compared ignoring case. The logged-in user's own profile opens directly; any
        // other user gets a bottom sheet with a profile action and a feed action.
        if (userNewsId.equalsIgnoreCase(NetworkUtil.getLoggedInUserProfile().getId())) {
            Intent profileIntent = new Intent(getActivity(), UserProfileActivity.class);
            profileIntent.putExtra("user_id", userNewsId);
            profileIntent.putExtra("isLoggedInUser", true);
            getActivity().startActivity(profileIntent);
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_profile_bottomsheet, null, false);
            ((AppTextView) view.findViewById(R.id.tv_username)).setText(Util.getFormattedText(fullName));
            final BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
            dialog.setContentView(view);
            dialog.show();

            view.findViewById(R.id.layout_profile).setOnClickListener(v -> {
                Intent profileIntent = new Intent(getActivity(), UserProfileActivity.class);
                profileIntent.putExtra("user_id", userNewsId);
                profileIntent.putExtra("isLoggedInUser", false);
                profileIntent.putExtra("username", fullName);
                getActivity().startActivity(profileIntent);
                dialog.dismiss();
            });
            view.findViewById(R.id.layout_activity_feed).setOnClickListener(v -> {
                // Splits fullName on single spaces and takes the word at the index stored in
                // R.integer.value_0. That word becomes the username for the feed.
                String userName = fullName.split(" ")[getActivity().getResources().getInteger(R.integer.value_0)];

                // Inside FeedActivity, the user's feed is added as a fragment on the back stack,
                // tagged "userName#userId". Elsewhere, a new FeedActivity is started with the same
                // user data.
                if (getActivity() instanceof FeedActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("user_id", userNewsId);
                    bundle.putString("username", userName);
                    Fragment activityFeedNewFragment = new ActivityFeedFragment();
                    activityFeedNewFragment.setArguments(bundle);
                    FragmentManager fragmentManager = getFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.add(R.id.feed_frame, activityFeedNewFragment, userName + "#" + userNewsId).addToBackStack(null);
                    fragmentTransaction.commit();
                } else {
                    Intent feedIntent = new Intent(getActivity(), FeedActivity.class);
                    feedIntent.putExtra("otherUserId", userNewsId);
                    feedIntent.putExtra("username", userName);
                    feedIntent.putExtra("fullName", fullName);
                    feedIntent.putExtra("profileImageUrl", profileImageUrl);
                    getActivity().startActivity(feedIntent);
                }
                dialog.dismiss();
            });
        }
    }

    @Override
    public void onCallSuccess(@NonNull ContentResponse response) {
        // The category's own entry decides the outcome. Status "Deleted" shows the deleted
        // message, and no latest article date shows the empty message. Otherwise profiles are
        // saved before entities, because the entity save looks up each creator's UserProfile in
        // Realm by id.
        try {
            progressBarCategoryNews.setVisibility(View.GONE);
            refreshCategoryNews.setRefreshing(false);
            if (response.getEntity() != null) {
                if (response.getEntity().get(m_categoryId).get_status().equalsIgnoreCase("Deleted")) {
                    m_viewError(getString(R.string.category_deleted));
                } else if (response.getEntity().get(m_categoryId).getLatestArticleDate() == null) {
                    m_viewError(getString(R.string.category_empty));
                } else {
                    rvNewsCategory.setVisibility(View.VISIBLE);
                    // Kept so onStart can rebuild the list later without another request.
                    m_entityHashMap = response.getEntity();
                    m_saveUpdateUserInfoToDB(response.getProfiles());
                    m_saveUpdateCategoryEntitiesToDB(response.getEntity());
                    m_getCategoryEntities(m_entityHashMap);
                    // Each success builds a new adapter over the same shared list.
                    m_newsCategory = new NewsCategoryAdapter((AppCompatActivity) getActivity(), m_newsCategoryArticles, this);
                    rvNewsCategory.setAdapter(m_newsCategory);
                    rvNewsCategory.setVisibility(View.VISIBLE);
                }
            } else {
                m_viewError(getString(R.string.category_empty));
            }
        } catch (Exception e) {
            // A missing profile, entity or field leaves nothing to show, so the error says so
            // instead of a blank list. The text is read through the view, as the answer may come
            // after the fragment has left its activity.
            if (m_realm.isInTransaction()) {
                m_realm.cancelTransaction();
            }
            m_viewError(tvError.getContext().getString(R.string.no_data_found));
        }

    }

    /**
     * A profile whose status is "DoesNotExist" gets the inactive-user name, an empty profile URL
     * and its map key as id. A profile URL of exactly "/" is renamed to the administrator string.
     * If any step throws, the transaction is cancelled and none of this batch is stored.
     */
    private void m_saveUpdateUserInfoToDB(LinkedHashMap<String, UserProfile> profiles) {
        try {
            // Joins a transaction that is already open, because Realm rejects a nested
            // beginTransaction. The commit below closes it either way, or the catch cancels it.
            if (!m_realm.isInTransaction()) {
                m_realm.beginTransaction();
            }
            RealmList<UserProfile> userInfoRealmList = new RealmList<>();
            for (String key : profiles.keySet()) {
                UserProfile userInfo = profiles.get(key);
                if (userInfo.get_status().equals("DoesNotExist")) {
                    userInfo.setFullName(getString(R.string.inactive_user));
                    userInfo.setProfileUrl("");
                    userInfo.setId(key);
                } else {
                    String fullName = userInfo.getProfileUrl().equals("/") ? getString(R.string.administrator) : userInfo.getFullName();
                    userInfo.setFullName(fullName);
                }
                userInfoRealmList.add(userInfo);
            }
            m_realm.copyToRealmOrUpdate(userInfoRealmList);
            m_realm.commitTransaction();
        } catch (Exception ignored) {
            if (m_realm.isInTransaction()) {
                m_realm.cancelTransaction();
            }
        }
    }

    /**
     * Walks the ids in the category's "NewsDocument__1" child order (the display-date-descending
     * list) and takes each article from the same response map. Each article keeps the isRead flag
     * of any stored copy, and new ones start unread. Creator fields come from the profile saved
     * just before. The loop stops at the value_10 cap, then copyToRealmOrUpdate writes the list in
     * one commit.
     */
    private void m_saveUpdateCategoryEntitiesToDB(HashMap<String, Entity> detailsHashMap) {
        try {
            if (!m_realm.isInTransaction()) {
                m_realm.beginTransaction();
            }
            // The list is shared with the adapter and the read step, so it is cleared before
            // refilling.
            m_newsCategoryArticles.clear();
            // With no latest date or no children, the loop is skipped and an empty list is
            // committed.
            if (!Util.isNullOrEmpty(detailsHashMap.get(m_categoryId).getLatestArticleDate()) && detailsHashMap.get(m_categoryId).getChildren() != null) {
                List<OrderItem> entities = detailsHashMap.get(m_categoryId).getChildren().get("NewsDocument__1").getOrder().getDisplayDateDescList();
                for (OrderItem orderItem : entities) {
                    if (m_newsCategoryArticles.size() == getActivity().getResources().getInteger(R.integer.value_10)) {
                        break;
                    }
                    Entity entity = detailsHashMap.get(orderItem.getId());
                    Entity existingEntity = m_realm.where(Entity.class).equalTo("id", entity.getId()).findFirst();
                    // Without this line, the response copy would reset a stored article's read
                    // state when copyToRealmOrUpdate runs.
                    entity.setIsRead(existingEntity == null ? false : existingEntity.getIsRead());
                    UserProfile userProfile = m_realm.where(UserProfile.class).equalTo("id", entity.getCreatedBy()).findFirst();
                    // This relies on m_saveUpdateUserInfoToDB having stored the creator. If no
                    // profile is found, the exception is caught below and the whole batch is
                    // cancelled.
                    if (userProfile.get_status().equals("DoesNotExist")) {
                        entity.setProfileName(getString(R.string.inactive_user));
                        entity.setIsAdmin(true);
                    } else {
                        entity.setProfileName(userProfile.getFullName());
                        entity.setProfileImageUrl(userProfile.getProfileImageUrl());
                        entity.setUserId(userProfile.getId());
                        // An article is flagged admin when its creator is the inactive user or the
                        // administrator, or when the creator's email equals the logged-in user's
                        // email.
                        entity.setIsAdmin(userProfile.getFullName().equals(getString(R.string.inactive_user)) || userProfile.getFullName().equals(getString(R.string.administrator)) || userProfile.getEmail().equals(NetworkUtil.getLoggedInUserProfile().getEmail()));
                    }
                    m_newsCategoryArticles.add(entity);
                }
            }
            m_realm.copyToRealmOrUpdate(m_newsCategoryArticles);
            m_realm.commitTransaction();
        } catch (Exception e) {
            if (m_realm.isInTransaction()) {
                m_realm.cancelTransaction();
            }
        }
    }

    /**
     * Reads the stored, managed entities back in the same order and under the same cap. A write
     * transaction is opened because setImage on a managed Realm object needs one. Nothing here
     * catches exceptions, so callers see any failure.
     */
    private void m_getCategoryEntities(HashMap<String, Entity> detailsHashMap) {
        if (!m_realm.isInTransaction()) {
            m_realm.beginTransaction();
        }
        m_newsCategoryArticles.clear();
        List<OrderItem> entities = detailsHashMap.get(m_categoryId).getChildren().get("NewsDocument__1").getOrder().getDisplayDateDescList();
        for (OrderItem orderItem : entities) {
            if (m_newsCategoryArticles.size() == getActivity().getResources().getInteger(R.integer.value_10)) {
                break;
            }
            Entity entity = (Entity) m_realm.where(Entity.class).equalTo("id", orderItem.getId()).findFirst();
            if (entity.getImage() == null) {
                // Articles without their own image use the category's image
                Entity categoryEntity = m_realm.where(Entity.class).equalTo("id", m_categoryId).findFirst();
                entity.setImage(categoryEntity.getImage());
            }
            m_newsCategoryArticles.add(entity);
        }
        // Commits any category image copied onto articles, so the fallback is stored as well.
        m_realm.commitTransaction();
    }

    @Override
    public void onRefresh() {
        // The spinner is turned on here because this method also runs when no swipe started it.
        tvError.setVisibility(View.GONE);
        refreshCategoryNews.setRefreshing(true);
        callNewsArticleDetailsAPI();
    }

    @OnClick(R.id.tv_retry)
    public void onViewClicked(View view) {
        // tv_retry is the only id bound to this handler, and it simply repeats the request.
        switch (view.getId()) {
            case R.id.tv_retry:
                callNewsArticleDetailsAPI();
                break;
        }
    }

    @Override
    public void onCallFail(@NonNull String errorMessage, @NonNull Throwable throwable, @Nullable ResponseBody error) {
        progressBarCategoryNews.setVisibility(View.GONE);
        refreshCategoryNews.setRefreshing(false);
        // Messages are matched as exact strings. "Access denied" and "Bad Request" open a dialog;
        // every other message, the server error included, is shown in tvError.
        switch (errorMessage) {
            case "Server Error,\nPlease try again later.":
                m_viewError(errorMessage);
                break;
            case "Access denied":
            case "Bad Request":
                // The failure can arrive after the activity is gone, and the dialog needs a live
                // activity.
                if (getActivity() != null && !getActivity().isDestroyed()) {
                    new AccessDeniedDialog((AppCompatActivity) getActivity()).show();
                }
                break;
            default:
                m_viewError(errorMessage);
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // m_realm is null if the view was never created, since m_initView opens it.
        if (m_realm != null) {
            m_realm.close();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before onCreateView, when the bound fields are still null, so
        // loading waits for a view.
        if (getView() != null && isVisibleToUser) {
            callNewsArticleDetailsAPI();
        }
    }

    /**
     * Layout manager that ignores IndexOutOfBoundsException thrown while laying out children
     */
    private static class WrapContentLinearLayoutManager extends LinearLayoutManager {

        WrapContentLinearLayoutManager(final Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(final RecyclerView.Recycler recycler, final RecyclerView.State state) {
            try {
                // A swallowed exception drops only that layout pass; the next pass lays out again
                // from the adapter's current items.
                super.onLayoutChildren(recycler, state);
            } catch (final IndexOutOfBoundsException e) {
            }

        }
    }

    /**
     * Hides only the list. The refresh layout stays visible, so a swipe can retry after an error.
     */
    private void m_viewError(String msg) {
        tvError.setText(msg);
        tvError.setVisibility(View.VISIBLE);
        rvNewsCategory.setVisibility(View.GONE);
    }
}
