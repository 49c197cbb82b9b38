/*
 * Loads a user's news article list and the details of a single news article, and reports the
 * results to the IHttpEventTracker given at construction. Each public method first checks the
 * stored user token through NetworkUtil. A valid access token sends the request directly. A valid
 * refresh token makes LoginAPIWrapper obtain a new access token before the request is sent.
 * Invalid tokens produce an access-denied failure. Each request posts a JSON body through
 * INewsArticleService, and HttpOperationWrapper returns the result via onSuccess or onFailure.
 * Both kinds of request share m_call, so only the latest one can be cancelled.
 */
package com.cyrabex.android.IntranetDASHBOARD.services.wrappers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpOperationCallback;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.INewsArticleService;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.news.Entity;
import com.cyrabex.android.IntranetDASHBOARD.models.news.UnreadNewsArticle;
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
 * Contains operations/actions related to News landing screen.
 */

public class NewsLandingWrapper implements IHttpOperationCallback {
    private Context m_context;
    private INewsArticleService m_newsService;
    /**
     * Receives the request results and the failures produced by the token check, for both the list
     * and the detail requests.
     */
    private IHttpEventTracker<ContentResponse> m_eventTracker;
    private HttpOperationWrapper m_httpOperationWrapper = new HttpOperationWrapper();
    /**
     * Shared by the list and detail requests. Whichever started last is the only one
     * cancelTransaction can reach.
     */
    private Call<ContentResponse> m_call;

    /**
     * Constructor
     *
     * @param eventTracker interface from calling class
     * @param context      context
     */
    public NewsLandingWrapper(@NonNull IHttpEventTracker<ContentResponse> eventTracker,
                              @NonNull Context context) {
        m_context = context;
        this.m_eventTracker = eventTracker;
    }

    /**
     * Creates the news service instance
     */
    private INewsArticleService m_getNewsServiceInstance() {

        // Builds a new OkHttpClient and Retrofit service on every invocation. The header
        // interceptor is registered on the client, so every call from this service passes through
        // it.
        try {
            // initializing interceptor for header
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.interceptors().add(HttpRequestHeader.getInstance());
            // Both timeouts read the same integer resource and are treated as seconds. A failure
            // while reading it, like any other exception here, makes the method return null.
            builder.readTimeout(m_context.getResources().getInteger(R.integer.value_40), TimeUnit.SECONDS);
            builder.connectTimeout(m_context.getResources().getInteger(R.integer.value_40), TimeUnit.SECONDS);

            // Initializing retrofit with client
            m_newsService = NetworkUtil.getRetrofitInstance().
                    client(builder.build()).build().create(INewsArticleService.class);

        } catch (Exception e) {
            // A null result makes the private request methods send nothing, and the tracker is not
            // called.
            m_newsService = null;
        }
        return m_newsService;
    }

    /**
     * Gets news list
     *
     * @param userId {@link String}
     */
    public void getNewsArticles(@NonNull final String userId) {
        // Without a tracker nothing happens, since no result could be reported.
        if (null != m_eventTracker) {
            Pair<String, UserToken> tokenPairResult = NetworkUtil.getUserToken();
            // A label matching none of the cases leaves the method without a request or a
            // callback.
            switch (tokenPairResult.first) {
                case "valid_access_token":
                    m_callGetNewsArticals(userId);
                    break;

                case "valid_refresh_token":
                    // The stored token supplies the old access token and the refresh token needed
                    // to ask for a new access token.
                    final UserToken userToken = tokenPairResult.second;
                    new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker() {
                        @Override
                        public void onLoginSuccess(@NonNull UserToken userToken) {
                            // userId is captured from the outer call, so the retry requests the
                            // same user's articles. The new token passed in is not used.
                            m_callGetNewsArticals(userId);
                        }

                        @Override
                        public void onLoginFail(@NonNull String msg, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
                            // A failed refresh reaches the tracker as the login error, and no
                            // article request is made.
                            m_eventTracker.onCallFail(msg, t, errorBody);
                        }

                    }, m_context).getNewAccessToken(userToken.getAccessToken(), userToken.getRefreshToken(), "refresh_token");
                    break;

                case "invalid_tokens":
                    // Rejected tokens are reported without contacting the news service, with the
                    // message "Access denied" and no error body.
                    m_eventTracker.onCallFail("Access denied", new Throwable("Access denied"), null);
                    break;
            }
        }
    }

    /**
     * Gets news article details
     *
     * @param newsEntityId {@link String}
     */
    public void getNewsArticleDetails(@NonNull final String newsEntityId) {
        // Runs the same token check as getNewsArticles and differs only in the request it finally
        // sends.
        if (null != m_eventTracker) {
            Pair<String, UserToken> tokenPairResult = NetworkUtil.getUserToken();
            switch (tokenPairResult.first) {
                case "valid_access_token":
                    m_callGetNewsArticleDetails(newsEntityId);
                    break;

                case "valid_refresh_token":
                    final UserToken userToken = tokenPairResult.second;
                    new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker() {
                        @Override
                        public void onLoginSuccess(@NonNull UserToken userToken) {
                            // newsEntityId is captured, so the retry after a refresh asks for the
                            // same article.
                            m_callGetNewsArticleDetails(newsEntityId);
                        }

                        @Override
                        public void onLoginFail(@NonNull String msg, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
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
     * Calls API to get news list
     */
    private void m_callGetNewsArticals(@NonNull final String userId) {
        // m_getNewsServiceInstance runs once for this check and again for the request below,
        // building a fresh service each time. A null result sends nothing.
        if (null != m_getNewsServiceInstance() && null != m_httpOperationWrapper) {
            final RequestBody requestBody =
                    RequestBody.create(
                            MediaType.parse("application/json"),
                            new UnreadNewsArticle().buildNewsArtilesRequest(userId)
                    );
            m_call = m_getNewsServiceInstance().getNews("application/json", requestBody);
            // Registers this object as the callback, so the response comes back through onSuccess
            // or onFailure.
            m_httpOperationWrapper.initCall(m_call, this);
        }
    }

    /**
     * Calls API to get news article details
     *
     * @param newsEntityId {@link String}
     */
    private void m_callGetNewsArticleDetails(@NonNull final String newsEntityId) {
        if (null != m_getNewsServiceInstance() && null != m_httpOperationWrapper) {
            final RequestBody requestBody =
                    RequestBody.create(
                            MediaType.parse("application/json"),
                            new Entity().buildNewsArticleDetailsRequest(newsEntityId)
                    );
            m_call = m_getNewsServiceInstance().getNewsArticleDetails("application/json", requestBody);
            // Replaces m_call, so a list request still running can no longer be cancelled through
            // cancelTransaction.
            m_httpOperationWrapper.initCall(m_call, this);
        }
    }

    /**
     * Cancel the call
     */
    public void cancelTransaction() {
        // Cancels only a call that has already started and is not already cancelled. A call that
        // was never created or not yet executed is left alone.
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
        // Passes the response object straight to the tracker.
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
            // Uses the throwable's localized message as the failure text, together with the error
            // body, which may be null.
            m_eventTracker.onCallFail(t.getLocalizedMessage(), t, errorMessage);
        }
    }
}
