/*
 * Loads the categories of a news subsite and the articles of a category, and reports results to
 * the IHttpEventTracker given at construction. Each public method first checks the stored user
 * token through NetworkUtil. A valid access token sends the request at once. A valid refresh token
 * makes LoginAPIWrapper obtain a new access token before sending. Invalid tokens give an
 * access-denied failure. Both requests go through the getNewsArticleDetails operation of
 * INewsArticleService and differ only in the JSON body, built by SubSite or LatestUnreadNews.
 * HttpOperationWrapper returns the result to onSuccess or onFailure, and the shared m_call lets
 * cancelTransaction stop the latest request.
 */
package com.cyrabex.android.IntranetDASHBOARD.services.wrappers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpOperationCallback;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.INewsArticleService;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.news.LatestUnreadNews;
import com.cyrabex.android.IntranetDASHBOARD.models.news.SubSite;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpOperationWrapper;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpRequestHeader;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;

/**
 * Contains operations/actions related to News Subsite and Category operations.
 */

public class NewsSubsiteCategoryWrapper implements IHttpOperationCallback {
    private Context m_context;
    private INewsArticleService m_newsService;
    /**
     * Receives the request results and token-check failures for both the subsite and the category
     * requests.
     */
    private IHttpEventTracker<ContentResponse> m_eventTracker;
    private HttpOperationWrapper m_httpOperationWrapper = new HttpOperationWrapper();
    /**
     * Shared by both request kinds, so starting one replaces any earlier call, and only the latest
     * can be cancelled.
     */
    private Call<ContentResponse> m_call;

    /**
     * Constructor
     *
     * @param eventTracker interface from calling class
     * @param context      context
     */
    public NewsSubsiteCategoryWrapper(@NonNull IHttpEventTracker<ContentResponse> eventTracker,
                                      @NonNull Context context) {
        m_context = context;
        this.m_eventTracker = eventTracker;
    }

    /**
     * Creates the news service instance
     */
    private INewsArticleService m_getNewsServiceInstance() {

        // Builds a new OkHttpClient and Retrofit service on each invocation, with read and connect
        // timeouts of 10 and 15 seconds. The header interceptor runs on every call this client
        // makes.
        try {
            // initializing interceptor for header
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.interceptors().add(HttpRequestHeader.getInstance());
            builder.readTimeout(10L, TimeUnit.SECONDS);
            builder.connectTimeout(15L, TimeUnit.SECONDS);

            // Initializing retrofit with client
            m_newsService = NetworkUtil.getRetrofitInstance().
                    client(builder.build()).build().create(INewsArticleService.class);

        } catch (Exception e) {
            // Any exception while building gives null, and the request methods then send nothing
            // and do not call the tracker.
            m_newsService = null;
        }
        return m_newsService;
    }

    /**
     * Gets subsite category
     */
    public void getSubsiteCategory(@NonNull final String subsiteId) {
        // Without a tracker nothing is done.
        if (null != m_eventTracker) {
            Pair<String, UserToken> tokenPairResult = NetworkUtil.getUserToken();
            // The token label picks the path. A label matching none of the three cases produces
            // neither a request nor a callback.
            switch (tokenPairResult.first) {
                case "valid_access_token":
                    m_callGetSubsiteCategory(subsiteId);
                    break;

                case "valid_refresh_token":
                    // The stored token supplies the old access token and the refresh token for the
                    // refresh request.
                    final UserToken userToken = tokenPairResult.second;
                    new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker() {
                        @Override
                        public void onLoginSuccess(@NonNull UserToken userToken) {
                            // subsiteId is captured from the outer call, so the retry after a
                            // refresh asks for the same subsite. The new token passed in is not
                            // used.
                            m_callGetSubsiteCategory(subsiteId);
                        }

                        @Override
                        public void onLoginFail(@NonNull String msg, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
                            // A failed refresh is reported to the tracker as the login error, and
                            // no subsite request is sent.
                            m_eventTracker.onCallFail(msg, t, errorBody);
                        }

                    }, m_context).getNewAccessToken(userToken.getAccessToken(), userToken.getRefreshToken(), "refresh_token");
                    break;

                case "invalid_tokens":
                    // No request is made, and the tracker gets "Access denied" with a null error
                    // body.
                    m_eventTracker.onCallFail("Access denied", new Throwable("Access denied"), null);
                    break;
            }
        }
    }

    /**
     * Gets category articles
     */
    public void getCategoryArticles(@NonNull final String categoryId) {
        if (null != m_eventTracker) {
            // Follows the same token flow as getSubsiteCategory, ending in the category-articles
            // request instead.
            final Pair<String, UserToken> tokenPairResult = NetworkUtil.getUserToken();
            switch (tokenPairResult.first) {
                case "valid_access_token":
                    m_callGetCategoryArticles(categoryId);
                    break;

                case "valid_refresh_token":
                    final UserToken userToken = tokenPairResult.second;
                    new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker() {
                        @Override
                        public void onLoginSuccess(@NonNull UserToken userToken) {
                            // categoryId is captured, so the retry requests the same category
                            // after a refresh.
                            m_callGetCategoryArticles(categoryId);
                        }

                        @Override
                        public void onLoginFail(@NonNull String msg, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
                            // A failed refresh ends the flow here with the login error.
                            m_eventTracker.onCallFail(msg, t, errorBody);
                        }

                    }, m_context).getNewAccessToken(userToken.getAccessToken(), userToken.getRefreshToken(), "refresh_token");
                    break;

                case "invalid_tokens":
                    m_eventTracker.onCallFail("Access denied", new Throwable("Access denied"), null);
                    break;
            }
        }
    }

    /**
     * Calls API to get subsite category
     */
    private void m_callGetSubsiteCategory(@NonNull final String subsiteId) {
        // m_getNewsServiceInstance runs here for the check and again for the request, building a
        // fresh service each time. A null result sends nothing.
        if (null != m_getNewsServiceInstance() && null != m_httpOperationWrapper) {
            final RequestBody requestBody =
                    RequestBody.create(
                            MediaType.parse("application/json"),
                            new SubSite().buildSubSiteCatagoryRequest(subsiteId)
                    );
            // The subsite request is posted through getNewsArticleDetails, the same service
            // operation used for category articles below.
            m_call = m_getNewsServiceInstance().getNewsArticleDetails("application/json", requestBody);
            m_httpOperationWrapper.initCall(m_call, this);
        }
    }

    /**
     * Calls API to get category articles
     */
    private void m_callGetCategoryArticles(@NonNull final String categoryId) {
        if (null != m_getNewsServiceInstance() && null != m_httpOperationWrapper) {
            final RequestBody requestBody =
                    RequestBody.create(
                            MediaType.parse("application/json"),
                            new LatestUnreadNews().buildCategoryArticlesRequest(categoryId)
                    );
            m_call = m_getNewsServiceInstance().getNewsArticleDetails("application/json", requestBody);
            // Overwrites m_call, so a subsite request still running can no longer be cancelled
            // from here.
            m_httpOperationWrapper.initCall(m_call, this);
        }
    }

    /**
     * Cancel the call
     */
    public void cancelTransaction() {
        // Cancels only a call that has been executed and not yet cancelled. Otherwise nothing
        // happens.
        if (null != m_call && m_call.isExecuted() && !m_call.isCanceled()) {
            m_call.cancel();
        }
    }

    /**
     * Call back method for successfully calling the API service
     *
     * @param call     request call
     * @param response response object
     */
    @Override
    public void onSuccess(@NonNull Call<ContentResponse> call, @NonNull ContentResponse response) {
        // Passes the response object straight to the tracker, whichever request produced it.
        m_eventTracker.onCallSuccess(response);
    }

    /**
     * Call back method for failure in calling the API service
     *
     * @param call         request call
     * @param t            {@link Throwable}
     * @param errorMessage failure message
     */
    @Override
    public void onFailure(@Nullable Call<ContentResponse> call, @NonNull Throwable t, @Nullable ResponseBody errorMessage) {
        if (null != m_eventTracker) {
            // The throwable's localized message is used as the failure text, and the error body
            // may be null.
            m_eventTracker.onCallFail(t.getLocalizedMessage(), t, errorMessage);
        }
    }
}
