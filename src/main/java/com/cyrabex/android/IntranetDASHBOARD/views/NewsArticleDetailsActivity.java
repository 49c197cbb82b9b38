package com.cyrabex.android.IntranetDASHBOARD.views;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.NewsLandingWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AccessDeniedDialog;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.GlideImageModule;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.ImageFullPopupWindow;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.ResizableImageView;

import io.realm.Realm;

import okhttp3.ResponseBody;

/**
 * Shows one news article, given by the "NewsEntityId" extra: its category, title, author, date,
 * image, summary and body. Once loaded, the article is marked read in Realm, so the news lists no
 * longer tag it as new.
 */
public class NewsArticleDetailsActivity extends AppCompatActivity implements IHttpEventTracker<ContentResponse>,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.news_article_toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressbar_news_article)
    ProgressBar newsArticleProgressBar;
    @BindView(R.id.refresh_articles)
    SwipeRefreshLayout refreshArticles;
    @BindView(R.id.view_vertical)
    View viewVertical;
    @BindView(R.id.wv_news_body)
    WebView webviewNewsBody;
    @BindView(R.id.tv_news_article_summary)
    AppCompatTextView tvNewsArticleSummary;
    @BindView(R.id.tv_news_article_title)
    AppCompatTextView tvNewsArticleTitle;
    @BindView(R.id.tv_news_article_category)
    AppCompatTextView tvNewsArticleCategory;
    @BindView(R.id.iv_news_image)
    ResizableImageView ivNewsImage;
    @BindView(R.id.iv_user_profile)
    AppCompatImageView ivUserProfile;
    @BindView(R.id.tv_username)
    AppCompatTextView tvUsername;
    @BindView(R.id.tv_friendly_date)
    AppCompatTextView tvFriendlyDate;
    @BindView(R.id.root_news_article)
    LinearLayout rootNewsArticle;
    @BindView(R.id.root_no_internet)
    RelativeLayout rootNoInternet;
    @BindView(R.id.tv_retry)
    AppCompatTextView tvRetry;
    @BindView(R.id.tv_news_article_error)
    AppCompatTextView tvNewsArticleError;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    private NewsLandingWrapper m_newsLandingWrapper;
    private String m_newsEntityId;
    private Entity m_article;
    private UserProfile m_author;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_article_details);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        refreshArticles.setOnRefreshListener(this);
        refreshArticles.setColorSchemeColors(getResources().getIntArray(R.array.swipe_refresh_colors));
        m_newsEntityId = getIntent().getStringExtra("NewsEntityId");
        m_newsLandingWrapper = new NewsLandingWrapper(this, this);
        m_loadArticle();
    }

    /**
     * onStop cancels a request still in flight, so the article is loaded again on return.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        m_loadArticle();
    }

    @Override
    protected void onStop() {
        super.onStop();
        m_newsLandingWrapper.cancelTransaction();
    }

    @Override
    public void onRefresh() {
        refreshArticles.setRefreshing(true);
        m_loadArticle();
    }

    /**
     * Without a network the retry view replaces the article.
     */
    private void m_loadArticle() {
        boolean isOnline = NetworkUtil.isNetworkAvailable();
        rootNoInternet.setVisibility(isOnline ? View.GONE : View.VISIBLE);
        refreshArticles.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        tvNewsArticleError.setVisibility(View.GONE);
        if (isOnline) {
            newsArticleProgressBar.setVisibility(refreshArticles.isRefreshing() ? View.GONE : View.VISIBLE);
            m_newsLandingWrapper.getNewsArticleDetails(m_newsEntityId);
        } else {
            refreshArticles.setRefreshing(false);
        }
    }

    @Override
    public void onCallSuccess(@NonNull ContentResponse response) {
        m_hideProgress();
        Entity article = response.getEntity() == null ? null : response.getEntity().get(m_newsEntityId);
        if (article == null || !"Success".equalsIgnoreCase(article.get_status())) {
            m_showError(getString(R.string.news_article_does_not_exist));
            return;
        }
        m_article = article;
        m_author = response.getProfiles() == null ? null : response.getProfiles().get(article.getCreatedBy());
        tvNewsArticleCategory.setText(article.getSubsiteName() + "/" + article.getParentCategory());
        tvNewsArticleTitle.setText(article.getTitle());
        tvNewsArticleSummary.setText(article.getDescription());
        tvFriendlyDate.setText(Util.calculateFriendlyDate(article.getDisplayDate()));
        if (article.getImage() == null) {
            ivNewsImage.setVisibility(View.GONE);
        } else {
            ivNewsImage.setVisibility(View.VISIBLE);
            GlideImageModule.loadImage(this, ivNewsImage, article.getImage(), null, false);
        }
        if (m_author != null) {
            tvUsername.setText(Util.getFormattedText(m_isAdministrator() ? getString(R.string.administrator) : m_author.getFullName()));
            GlideImageModule.loadImage(this, ivUserProfile, m_author.getProfileImageUrl() == null ?
                    getString(R.string.default_profile) : m_author.getProfileImageUrl(), null, true);
        }
        String body = article.getNewsBody() == null ? "" : article.getNewsBody().getText();
        webviewNewsBody.loadDataWithBaseURL(NetworkUtil.getDomainUrl(), body, "text/html", "UTF-8", null);
        rootNewsArticle.setVisibility(View.VISIBLE);
        m_markAsRead(article);
    }

    /**
     * The stored article keeps what the news lists set on it; only an article they have not
     * stored is stored from this answer.
     */
    private void m_markAsRead(@NonNull Entity article) {
        Realm realm = Realm.getDefaultInstance();
        try {
            if (!realm.isInTransaction())
                realm.beginTransaction();
            Entity stored = realm.where(Entity.class).equalTo("id", article.getId()).findFirst();
            if (stored == null)
                stored = realm.copyToRealmOrUpdate(article);
            stored.setIsRead(true);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
    }

    /** The server names its administrator account by the profile URL "/". */
    private boolean m_isAdministrator() {
        return "/".equals(m_author.getProfileUrl());
    }

    @Override
    public void onCallFail(@NonNull String errorMessage, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
        m_hideProgress();
        switch (errorMessage) {
            case "Access denied":
            case "Bad Request":
                if (!isDestroyed())
                    new AccessDeniedDialog(this).show();
                break;
            case "timeout":
                m_showError(getString(R.string.timeout_exception));
                break;
            default:
                m_showError(errorMessage);
                break;
        }
    }

    @Override
    public void getCallProgress(int progress) {
    }

    private void m_hideProgress() {
        newsArticleProgressBar.setVisibility(View.GONE);
        refreshArticles.setRefreshing(false);
    }

    private void m_showError(String message) {
        rootNewsArticle.setVisibility(View.GONE);
        tvNewsArticleError.setText(message);
        tvNewsArticleError.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.iv_news_image, R.id.iv_user_profile, R.id.tv_username, R.id.tv_retry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_news_image:
                if (m_article != null)
                    new ImageFullPopupWindow(this, R.layout.popup_images_full, view, NetworkUtil.getDomainUrl() + m_article.getImage(), null);
                break;
            case R.id.iv_user_profile:
            case R.id.tv_username:
                if (m_author == null)
                    break;
                if (m_isAdministrator()) {
                    Toast.makeText(this, getString(R.string.admin_error), Toast.LENGTH_SHORT).show();
                } else if (!"Success".equalsIgnoreCase(m_author.get_status())) {
                    Toast.makeText(this, getString(R.string.user_does_not_exist), Toast.LENGTH_SHORT).show();
                } else {
                    String loggedInUserId = PreferencesUtil.getLoginPreferences(this).getString("key_frontend_id", "");
                    Intent intent = new Intent(this, UserProfileActivity.class);
                    intent.putExtra("user_id", m_author.getId());
                    intent.putExtra("isLoggedInUser", m_author.getId().equals(loggedInUserId));
                    intent.putExtra("username", m_author.getFullName());
                    startActivity(intent);
                }
                break;
            case R.id.tv_retry:
                m_loadArticle();
                break;
        }
    }
}
