/*
 * Fetches the news filter list from the server and reports the outcome to the IHttpEventTracker
 * given at construction. getNewsFilterList first checks the stored user token through NetworkUtil.
 * A valid access token sends the request at once. A valid refresh token makes LoginAPIWrapper
 * fetch a new access token, and the request is sent after that succeeds. Invalid tokens are
 * reported as an access-denied failure. The request is run by HttpOperationWrapper, and its result
 * returns through onSuccess or onFailure to the tracker, while m_call keeps the request so
 * cancelTransaction can stop it.
 */
package com.cyrabex.android.IntranetDASHBOARD.services.wrappers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpOperationCallback;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.INewsFilterService;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.news.NewsFilter;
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
 * Contains operations/actions related to News Filter box.
 */

public class NewsFilterAPIWrapper implements IHttpOperationCallback {
    private Context m_context;
    private INewsFilterService m_newsService;
    /**
     * Receives both the request results and the failures produced by the token check.
     */
    private IHttpEventTracker<ContentResponse> m_eventTracker;
    private HttpOperationWrapper m_httpOperationWrapper = new HttpOperationWrapper();
    /**
     * Holds only the most recently started request, because each new request replaces it, so
     * cancelTransaction can reach only the latest one.
     */
    private Call<ContentResponse> m_call;

    /**
     * Constructor
     *
     * @param eventTracker interface from calling class
     * @param context      context
     */
    public NewsFilterAPIWrapper(@NonNull IHttpEventTracker<ContentResponse> eventTracker,
                                @NonNull Context context) {
        m_context = context;
        this.m_eventTracker = eventTracker;
    }

    /**
     * Creates the news filter service instance
     */
    private INewsFilterService m_getNewsServiceInstance() {

        // Builds a new OkHttpClient and Retrofit service on every invocation, with read and
        // connect timeouts of 10 and 15 seconds. The header interceptor is registered on the
        // client, so it applies to every call made by this service.
        try {
            // initializing interceptor for header
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.interceptors().add(HttpRequestHeader.getInstance());
            builder.readTimeout(10L, TimeUnit.SECONDS);
            builder.connectTimeout(15L, TimeUnit.SECONDS);

            // Initializing retrofit with client
            m_newsService = NetworkUtil.getRetrofitInstance().
                    client(builder.build()).build().create(INewsFilterService.class);

        } catch (Exception e) {
            // If building throws, the method returns null, and callers then send nothing and do
            // not notify the tracker.
            m_newsService = null;
        }
        return m_newsService;
    }

    /**
     * Gets news filter list
     */
    public void getNewsFilterList() {
        // Without a tracker nothing is done, since there would be nowhere to report a result.
        if (null != m_eventTracker) {
            Pair<String, UserToken> tokenPairResult = NetworkUtil.getUserToken();
            // The label returned by NetworkUtil.getUserToken picks the path. A label matching none
            // of the three cases ends the method with no request and no callback.
            switch (tokenPairResult.first) {
                case "valid_access_token":
                    m_callGetNewsFilterList();
                    break;

                case "valid_refresh_token":
                    // The stored token is read only in this branch, because the refresh needs both
                    // its access token and its refresh token.
                    final UserToken userToken = tokenPairResult.second;
                    new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker() {
                        @Override
                        public void onLoginSuccess(@NonNull UserToken userToken) {
                            // The new token handed in is not used here, and the same request is
                            // simply started after the refresh.
                            m_callGetNewsFilterList();
                        }

                        @Override
                        public void onLoginFail(@NonNull String msg, @NonNull Throwable t, @Nullable ResponseBody errorBody) {
                            // A failed refresh goes to the tracker unchanged, so the caller sees
                            // the login error instead of a news request error.
                            m_eventTracker.onCallFail(msg, t, errorBody);
                        }

                    }, m_context).getNewAccessToken(userToken.getAccessToken(), userToken.getRefreshToken(), "refresh_token");
                    break;

                case "invalid_tokens":
                    // No request is made, and the tracker gets a failure with the message "Access
                    // denied" and a null error body.
                    m_eventTracker.onCallFail("Access denied", new Throwable("Access denied"), null);
                    break;
            }
        }
    }

    /**
     * Calls API to get news filter list
     */
    private void m_callGetNewsFilterList() {
        // m_getNewsServiceInstance is invoked here for the check and again below for the request,
        // so a fresh service is built each time. A null result sends nothing.
        if (null != m_getNewsServiceInstance() && null != m_httpOperationWrapper) {
            // The body is the JSON text from NewsFilter.buildNewsFilterRequest, and the same media
            // type string is also passed as the first argument of the service call.
            final RequestBody requestBody =
                    RequestBody.create(
                            MediaType.parse("application/json"),
                            new NewsFilter().buildNewsFilterRequest()
                    );
            m_call = m_getNewsServiceInstance().getNewsFilterList("application/json", requestBody);
            // The call is stored before it is handed over with this object as the callback, so its
            // result comes back through onSuccess or onFailure.
            m_httpOperationWrapper.initCall(m_call, this);
        }
    }

    /**
     * Cancel the call
     */
    public void cancelTransaction() {
        // Only a call that has started and is not already cancelled is cancelled. With no request
        // yet, or one not yet executed, nothing happens.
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
            // The throwable's localized message becomes the failure text, and the error body,
            // which may be null, is passed along with it.
            m_eventTracker.onCallFail(t.getLocalizedMessage(), t, errorMessage);
        }
    }
}
