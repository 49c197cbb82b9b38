/*
 * Lists news subsites in a RecyclerView as filter choices, and closes through a menu button. The
 * request runs in onStart, so it repeats each time the screen comes back into view;
 * swipe-to-refresh and the retry text run it too. Each run empties m_subSiteList and calls
 * NewsFilterAPIWrapper, which answers through onCallSuccess or onCallFail. Success walks an
 * ordered id list, keeps the subsites that have a latest news article date, and hands the list to
 * a new NewsFilterAdapter. m_setVisibility then switches between the list and the hidden state and
 * stops both spinners.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.adapters.NewsFilterAdapter;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.order.OrderItem;
import com.cyrabex.android.IntranetDASHBOARD.models.news.SubSite;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.NewsFilterAPIWrapper;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AccessDeniedDialog;

import java.util.ArrayList;

import okhttp3.ResponseBody;

/*
 * Class for NewsFilterActivity containing all UI Interaction for the adapter
 *
 * */
public class NewsFilterActivity extends AppCompatActivity implements IHttpEventTracker<ContentResponse>, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.news_filter_toolbar)
    Toolbar newsFilterToolbar;
    @BindView(R.id.rv_news_filter)
    RecyclerView rvNewsFilter;
    @BindView(R.id.refresh_news_filter)
    SwipeRefreshLayout refreshNewsFilter;
    @BindView(R.id.progressbar_news_filter)
    ProgressBar progressbarNewsFilter;
    @BindView(R.id.rv_filter)
    RelativeLayout rvFilter;
    @BindView(R.id.root_no_internet)
    RelativeLayout rootNoInternet;
    @BindView(R.id.tv_retry)
    AppCompatTextView tvRetry;
    /**
     * Created in initView with this activity as context and callback.
     */
    private NewsFilterAPIWrapper m_newsFilterWrapper;
    private LinearLayoutManager m_LayoutManager;
    private NewsFilterAdapter m_adapter;
    /**
     * Given to each new adapter and emptied before each online request, so reloads in onStart or
     * on refresh do not duplicate rows.
     */
    private ArrayList<SubSite> m_subSiteList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_filter);
        ButterKnife.bind(this);
        setSupportActionBar(newsFilterToolbar);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloads on every start, including after returning from another screen, not just on first
        // creation.
        m_callNewsFilterAPI();
    }

    /*
     * Method to initialize view and create news filter service and layout for news filters
     *
     * */
    private void initView() {
        m_subSiteList = new ArrayList<>();
        m_newsFilterWrapper = new NewsFilterAPIWrapper(this, this);
        refreshNewsFilter.setOnRefreshListener(this);
        refreshNewsFilter.setColorSchemeColors(getResources().getIntArray(R.array.swipe_refresh_colors));
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(this);
        rvNewsFilter.setLayoutManager(wrapContentLinearLayoutManager);
        m_LayoutManager = new LinearLayoutManager(this);
        rvNewsFilter.setLayoutManager(m_LayoutManager);
        // The divider takes its direction from the layout manager, which is vertical by default,
        // and uses the divider_horizontal drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, m_LayoutManager.getOrientation());
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.divider_horizontal));
        rvNewsFilter.addItemDecoration(dividerItemDecoration);
    }

    /*
     *
     * Method to call  news-filter context API
     *
     * */
    private void m_callNewsFilterAPI() {
        // Online, the container stays visible with the spinner while the list itself is hidden
        // until the answer arrives.
        if (NetworkUtil.isNetworkAvailable()) {
            progressbarNewsFilter.setVisibility(View.VISIBLE);
            rvFilter.setVisibility(View.VISIBLE);
            rvNewsFilter.setVisibility(View.GONE);
            rootNoInternet.setVisibility(View.GONE);
            m_subSiteList.clear();
            m_newsFilterWrapper.getNewsFilterList();
        } else {
            // Offline, the refresh indicator is stopped here, because no callback will arrive to
            // stop it.
            rootNoInternet.setVisibility(View.VISIBLE);
            progressbarNewsFilter.setVisibility(View.GONE);
            refreshNewsFilter.setRefreshing(false);
            rvFilter.setVisibility(View.GONE);

        }

    }

    /*
     * Method to inflate menu into the News Filter Activity
     *
     * */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The inflated menu holds the close action handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_close_btn, menu);
        return true;
    }

    /*
     * Method to handle item click to the menu item into the News Filter Activity
     *
     * */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_close_button:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /*
     * Callback when success event occurs from API call
     * @onCallSuccess()
     * */
    @Override
    public void onCallSuccess(@NonNull ContentResponse response) {
        try {
            if (response.getSubSites() != null) {
                // Walks the ordered ids from the nested subsite list and adds each subsite with a
                // latest news article date, keeping that order. An id missing from either map
                // throws, which ends in the catch.
                for (OrderItem orderItem : response.getSubsiteList().get("").getSubsites().get("").getOrder().getLatestNewsArticleDate()) {
                    if (response.getSubSites().get(orderItem.getId()).getLatestNewsArticlesDate() != null)
                        m_subSiteList.add(response.getSubSites().get(orderItem.getId()));
                }
                // A new adapter is built on each success rather than the old one being notified.
                m_adapter = new NewsFilterAdapter(this, m_subSiteList);
                rvNewsFilter.setAdapter(m_adapter);
                m_setVisibility(true);
            }
        } catch (Exception e) {
            // A lookup that fails ends the load as a failure does, so the spinners stop.
            m_setVisibility(false);
        }
    }

    /*
     * Callback when fails event occurs or error in case of API call
     * @ onCallFail()
     * */
    @Override
    public void onCallFail(@NonNull String errorCode, @NonNull Throwable error,
                           @Nullable ResponseBody responseBody) {
        // Every failure hides the list and stops both spinners. Only the two access codes then
        // open the AccessDeniedDialog, and only while the activity is not destroyed; other codes
        // show nothing further.
        m_setVisibility(false);

        switch (errorCode) {
            case "Access denied":
            case "Bad Request":
                if (!isDestroyed()) {
                    AccessDeniedDialog dialog = new AccessDeniedDialog(this);
                    dialog.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getCallProgress(int progress) {

    }

    @Override
    public void onRefresh() {
        // The indicator is set on here and turned off again by m_setVisibility, or by the offline
        // path of the request.
        refreshNewsFilter.setRefreshing(true);
        m_callNewsFilterAPI();
    }


    /* Private Method to set visibility values
     *
     * */
    private void m_setVisibility(boolean rv_filter_flag) {
        // true shows the container and the list, and false hides both. Either way the spinner and
        // the refresh indicator stop.
        rvFilter.setVisibility(rv_filter_flag ? View.VISIBLE : View.GONE);
        rvNewsFilter.setVisibility(rv_filter_flag ? View.VISIBLE : View.GONE);
        progressbarNewsFilter.setVisibility(View.GONE);
        refreshNewsFilter.setRefreshing(false);
    }


    @OnClick(R.id.tv_retry)
    public void onViewClicked(View view) {
        // Only the retry text is bound to this method, so other ids fall through without effect.
        switch (view.getId()) {
            case R.id.tv_retry:
                m_callNewsFilterAPI();
                break;
        }
    }

    /*
     * Private Class to handle the IndexOutOfBoundsException raised while laying out the adapter items
     *
     * */
    private static class WrapContentLinearLayoutManager extends LinearLayoutManager {

        WrapContentLinearLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            // When the exception is caught, that layout pass stops where it failed, and the rows
            // show whatever was laid out before it.
            try {
                super.onLayoutChildren(recycler, state);
            } catch (IndexOutOfBoundsException e) {
            }
        }
    }
}
