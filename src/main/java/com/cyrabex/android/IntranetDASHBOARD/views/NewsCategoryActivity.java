/*
 * Shows the news categories of one subsite as tabs over a ViewPager; the subsite id and the
 * category to preselect come from the "subsiteId" and "categoryId" intent extras. onCreate binds
 * the views and then m_initView builds the wrapper and starts the request.
 * NewsSubsiteCategoryWrapper answers through onCallSuccess or onCallFail. Success filters the
 * subsite's categories into m_categoryList and gives that list to a ViewPagerAdapter. A failure,
 * empty data or missing data all end in m_viewError, which shows a text in place of the tabs. The
 * retry text runs the same request again after a lost connection.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.adapters.ViewPagerAdapter;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;
import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.NewsSubsiteCategoryWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AccessDeniedDialog;

import java.util.ArrayList;

import okhttp3.ResponseBody;

/*
 * Class to handle event of adding the fragments in the viewpager for each category
 *
 * */
public class NewsCategoryActivity extends AppCompatActivity implements IHttpEventTracker<ContentResponse> {

    /**
     * Created in m_initView with this activity as both context and callback, so its answers arrive
     * in onCallSuccess and onCallFail.
     */
    private NewsSubsiteCategoryWrapper m_newsCategoryWrapper;
    /**
     * Replaced in m_initView by the "subsiteId" extra, which is null if the intent lacks it; it is
     * both the request argument and the key used to find the subsite in the answer.
     */
    private String m_subsiteId = "";
    /**
     * Filled only in onCallSuccess and emptied before each online request, so a retry does not add
     * the same categories twice.
     */
    private ArrayList<Entity> m_categoryList;
    @BindView(R.id.toolbar_news_category)
    Toolbar toolbar;
    @BindView(R.id.viewpager_subsite_category)
    ViewPager viewpagerSubsiteCategory;
    @BindView(R.id.tab_subsite_category)
    TabLayout tabSubsiteCategory;
    @BindView(R.id.progressbar_category)
    ProgressBar progressbarCategory;
    @BindView(R.id.rl_category)
    RelativeLayout rlCategory;
    @BindView(R.id.root_no_internet)
    RelativeLayout rootNoInternet;
    @BindView(R.id.tv_retry)
    AppCompatTextView tvRetry;
    @BindView(R.id.tv_error)
    AppCompatTextView tvError;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_category);
        // Must run before setSupportActionBar and m_initView, which use the bound toolbar, pager
        // and tab fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        m_initView();
    }

    /*
     * Method to initialize view and get data from intent and initialize the services
     *
     * */
    private void m_initView() {
        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(view -> finish());
        m_subsiteId = getIntent().getStringExtra("subsiteId");
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        m_categoryList = new ArrayList<>();
        m_newsCategoryWrapper = new NewsSubsiteCategoryWrapper(this, this);
        // Linking the tabs to the pager before any adapter exists lets the tabs be built from the
        // adapter once onCallSuccess sets it.
        tabSubsiteCategory.setupWithViewPager(viewpagerSubsiteCategory);
        m_callNewsSubsiteCategoryAPI();
    }


    /*
     *
     * Method to call  news subsite category API
     *
     * */
    private void m_callNewsSubsiteCategoryAPI() {
        // Online, the spinner shows and the no-internet view hides while waiting. Offline, the
        // category area is hidden and the no-internet view with its retry text is shown instead.
        if (NetworkUtil.isNetworkAvailable()) {
            m_categoryList.clear();
            progressbarCategory.setVisibility(View.VISIBLE);
            rootNoInternet.setVisibility(View.GONE);
            m_newsCategoryWrapper.getSubsiteCategory(m_subsiteId);
        } else {
            rlCategory.setVisibility(View.GONE);
            progressbarCategory.setVisibility(View.GONE);
            rootNoInternet.setVisibility(View.VISIBLE);
        }


    }

    @OnClick(R.id.tv_retry)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_retry:
                m_callNewsSubsiteCategoryAPI();
                break;
            default:
                break;
        }
    }

    /**
     * Progress updates from the wrapper are ignored.
     */
    @Override
    public void getCallProgress(int progress) {

    }
    /* Call back when success event occurs from API call
     *
     * */

    @Override
    public void onCallSuccess(@NonNull ContentResponse response) {
        try {
            progressbarCategory.setVisibility(View.GONE);
            rlCategory.setVisibility(View.VISIBLE);
            // A subsite counts as present only when the answer holds it with a latest news article
            // date. Otherwise the subsite_not_exist message is shown.
            if (response.getSubSites() != null && response.getSubSites().get(m_subsiteId) != null
                    && !Util.isNullOrEmpty(response.getSubSites().get(m_subsiteId).getLatestNewsArticlesDate())) {

                // The toolbar title comes from the subsite entry in the answer.
                toolbar.setTitle(response.getSubSites().get(m_subsiteId).getTitle());

                // Only the "NewsGroup_news_1" group is read. Its total must exceed the value_0
                // integer resource and the entity map must be present; otherwise the subsite_empty
                // text is shown.
                if (response.getSubSites().get(m_subsiteId).getNews().get("NewsGroup_news_1").getTotal() > getResources().getInteger(R.integer.value_0) && response.getEntity() != null) {

                    // Walks the group's ordered list of ids and keeps only entities that have a
                    // latest article date, so the tabs follow that order. An id with no entity
                    // throws here and ends in the catch below.
                    for (OrderItem orderItem : response.getSubSites().get(m_subsiteId).getNews().get("NewsGroup_news_1").getOrder().getLatestArticleDateDescList()) {
                        if (response.getEntity().get(orderItem.getId()).getLatestArticleDate() != null) {
                            m_categoryList.add(response.getEntity().get(orderItem.getId()));
                        }
                    }

                    // Every category being filtered out is reported with category_empty rather
                    // than as an empty pager.
                    if (m_categoryList.isEmpty()) {
                        m_viewError(getResources().getString(R.string.category_empty));
                    } else {
                        tabSubsiteCategory.setVisibility(View.VISIBLE);
                        tvError.setVisibility(View.GONE);
                        // Each success builds a new adapter from the shared list, which replaces
                        // the tabs through the earlier setupWithViewPager link.
                        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), m_categoryList);
                        viewpagerSubsiteCategory.setAdapter(viewPagerAdapter);
                        // Preselects the tab of the category passed as "categoryId". indexOf
                        // compares with the same entity objects taken from response.getEntity(); a
                        // category without a tab leaves the first one selected.
                        TabLayout.Tab categoryTab = tabSubsiteCategory.getTabAt(m_categoryList.indexOf(response.getEntity().get(getIntent().getStringExtra("categoryId"))));
                        if (categoryTab != null)
                            categoryTab.select();
                    }

                } else {
                    m_viewError(getResources().getString(R.string.subsite_empty));
                }
            } else {
                m_viewError(getResources().getString(R.string.subsite_not_exist));
            }

        } catch (Exception e) {
            // A subsite, news group or entity missing from the answer leaves nothing to show.
            m_viewError(getResources().getString(R.string.no_data_found));
        }
    }

    /*
     * Callback when fails event occurs or error in case of API call
     * @ onCallFail()
     * */

    @Override
    public void onCallFail(@NonNull String errorCode, @NonNull Throwable error,
                           @Nullable ResponseBody responseBody) {
        // Like success, a failure first stops the spinner and shows the category area, so the
        // error text has a visible place.
        progressbarCategory.setVisibility(View.GONE);
        rlCategory.setVisibility(View.VISIBLE);
        switch (errorCode) {
            // These two codes open an AccessDeniedDialog instead of showing text. The isDestroyed
            // check keeps a dialog from being shown for a screen that is already gone. Any other
            // code is shown as is through m_viewError.
            case "Access denied":
            case "Bad Request":
                if (!isDestroyed()) {
                    AccessDeniedDialog dialog = new AccessDeniedDialog(this);
                    dialog.show();
                }
                break;
            default:
                m_viewError(errorCode);
                break;

        }


    }

    /*
     * Method to show empty or error message for category
     *
     * */
    private void m_viewError(String error) {
        // Hides only the tab strip; the pager and any adapter set earlier stay as they were.
        tvError.setText(error);
        tvError.setVisibility(View.VISIBLE);
        tabSubsiteCategory.setVisibility(View.GONE);

    }

}
