/*
 * Posts and deletes comments through a Retrofit ICommentService and reports each result to the
 * IHttpEventTracker given to the constructor. Each public request first reads the token state from
 * NetworkUtil.getUserToken. An invalid state fails at once, and a valid access token sends the
 * request directly. A valid refresh token first runs a LoginAPIWrapper refresh and sends the
 * request from that refresh's success callback. Sending builds a JSON body, stores the Call in
 * m_call and hands it to HttpOperationWrapper with this object as callback, so onSuccess and
 * onFailure forward the outcome.
 */
package com.cyrabex.android.IntranetDASHBOARD.services.wrappers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.cyrabex.android.IntranetDASHBOARD.interfaces.ICommentService;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpOperationCallback;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpOperationWrapper;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpRequestHeader;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class CommentApiWrapper implements IHttpOperationCallback
{
    /**
     * Holds whichever service m_getServiceInstance built last; it is rebuilt on every call rather
     * than reused, and set to null when building fails.
     */
    private ICommentService m_service;
    /**
     * Holds only the latest request from either operation, so cancelTransaction can reach only
     * that one.
     */
    private Call<ContentResponse> m_call;
    private IHttpEventTracker<ContentResponse> m_eventTracker;
    /**
     * Runs every request with this object as its callback.
     */
    private HttpOperationWrapper m_httpOperationWrapper = new HttpOperationWrapper();
    private Context m_context;

    public CommentApiWrapper(@NonNull IHttpEventTracker<ContentResponse> eventTracker, Context context)
    {
        m_eventTracker = eventTracker;
        m_context = context;
    }

    //Retrofit service instance, created anew on every call
    private ICommentService m_getServiceInstance()
    {
        // Builds a new OkHttp client with the HttpRequestHeader interceptor, a 10-second read
        // timeout and a 15-second connect timeout. It plugs that client into the Retrofit builder
        // from NetworkUtil and creates the service. Any exception is printed and becomes a null
        // return, which the send methods report as a failure.
        try
        {
            //configure okhttpBuilder
            OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient().newBuilder();
            okHttpClientBuilder.interceptors().add(HttpRequestHeader.getInstance());
            okHttpClientBuilder.readTimeout(10, TimeUnit.SECONDS);
            okHttpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);

            //retrofit service instance
            m_service = NetworkUtil
                    .getRetrofitInstance()
                    .client(okHttpClientBuilder.build())
                    .build()
                    .create(ICommentService.class);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            m_service = null;
        }
        return m_service;
    }

//---------------------  add comment  ------------------------//

    /**
     * Add comment
     */
    public void addComment(@NonNull String activityFeedID, @NonNull String senderProfileID, @NonNull String comment,
                           int sourceType)
    {
        // With no tracker there is nowhere to report a result, so nothing is sent at all.
        if (m_eventTracker != null)
        {
            // The first element names the token state; the second carries the stored token, which
            // is read only in the refresh case.
            Pair<String, UserToken> tokensState = NetworkUtil.getUserToken();

            switch (tokensState.first)
            {
                case "invalid_tokens":
                    m_eventTracker.onCallFail("Access denied", new Throwable("Access denied"), null);
                    break;
                case "valid_access_token":
                    //add comment without refreshing the token
                    m_callAddComment(activityFeedID, senderProfileID, comment, sourceType);
                    break;
                case "valid_refresh_token":
                    //refresh token and make call
                    UserToken token = tokensState.second;

                    // The refreshed token is not passed on here. LoginAPIWrapper stores it through
                    // NetworkUtil.setUserToken before calling onLoginSuccess, so the comment
                    // request that follows runs after the new token is in place.
                    new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker()
                    {
                        @Override
                        public void onLoginFail(@NonNull String error, @NonNull Throwable t, @Nullable ResponseBody errorBody)
                        {
                            // A failed refresh ends the request: the login error text, throwable
                            // and body go to the tracker, and no comment is sent.
                            m_eventTracker.onCallFail(error, t, errorBody);
                        }

                        @Override
                        public void onLoginSuccess(@NonNull UserToken token)
                        {
                            // call add comment
                            m_callAddComment(activityFeedID, senderProfileID, comment, sourceType);
                        }
                    }, m_context).getNewAccessToken(token.getAccessToken(), token.getRefreshToken(), "refresh_token");

                    break;
            }
        }
    }

    private void m_callAddComment(@NonNull String activityFeedID, @NonNull String senderProfileID,
                                  @NonNull String comment, int sourceType)
    {
        // The service is built once for this check and again for the request below. If the first
        // build fails, the tracker gets the "retrofit_instance" failure and nothing is sent.
        if ((m_getServiceInstance() != null) && (m_httpOperationWrapper != null))
        {
            RequestBody content;
            content = RequestBody.create(MediaType.parse("application/json"),
                    m_buildAddCommentRequest(activityFeedID, senderProfileID, comment, sourceType));

            // Overwrites any earlier call, so a later cancelTransaction cancels only this comment
            // post.
            m_call = m_getServiceInstance().postComment("application/json", content);

            //make call
            m_httpOperationWrapper.initCall(m_call, this);
        }
        else
        {
            m_eventTracker.onCallFail("retrofit_instance",
                    new Throwable("Something went wrong, Please Try again!"), null);
        }
    }

    /**
     * Builds the post body with activityTypeID and subsiteID fixed at 0. For example, feed "42",
     * profile "7", comment "Hi" and sourceType 1 give parentActivityID "42", postData "Hi",
     * activityFeedProfileID "7" and sourceType 1. If any put throws JSONException, the empty
     * object "{}" is sent instead.
     */
    private String m_buildAddCommentRequest(@NonNull String activityFeedID, @NonNull String senderProfileID,
                                            @NonNull String comment, int sourceType)
    {
        String requestBody;

        try
        {
            JSONObject likeRequest = new JSONObject();
            likeRequest.put("activityTypeID", 0);
            likeRequest.put("parentActivityID", activityFeedID);
            likeRequest.put("postData", comment);
            likeRequest.put("subsiteID", 0);
            likeRequest.put("activityFeedProfileID", senderProfileID);
            likeRequest.put("sourceType", sourceType);

            requestBody = likeRequest.toString();

        }
        catch (JSONException error)
        {
            requestBody = "{}";
        }

        return requestBody;
    }


//---------------------  delete comment  -----------------------//

    private String m_buildDeleteCommentRequest(@NonNull String activityFeedID)
    {
        // Builds the delete body from the activity id and a subsiteID of 0, so "42" gives
        // activityID "42" and subsiteID 0; a JSONException falls back to "{}".
        String requestBody;

        try
        {
            JSONObject deleteFeedRequest = new JSONObject();
            deleteFeedRequest.put("activityID", activityFeedID);
            deleteFeedRequest.put("subsiteID", 0); //for intranet

            requestBody = deleteFeedRequest.toString();
        }
        catch (JSONException error)
        {
            requestBody = "{}";
        }

        return requestBody;
    }

    /**
     * Delete comment
     */
    public void deleteComment(@NonNull String feedActivityId)
    {
        // Follows the same token-state steps as addComment: invalid tokens fail with "Access
        // denied", a valid access token deletes at once, and a valid refresh token deletes only
        // after a successful refresh.
        if (m_eventTracker != null)
        {
            Pair<String, UserToken> tokensState = NetworkUtil.getUserToken();

            switch (tokensState.first)
            {
                case "invalid_tokens":
                    m_eventTracker.onCallFail("Access denied", new Throwable("Access denied"), null);
                    break;
                case "valid_access_token":
                    //delete comment without refreshing the token
                    m_callDeleteComment(feedActivityId);
                    break;
                case "valid_refresh_token":
                    //refresh token and make call
                    UserToken token = tokensState.second;

                    new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker()
                    {
                        @Override
                        public void onLoginFail(@NonNull String error, @NonNull Throwable t, @Nullable ResponseBody errorBody)
                        {
                            m_eventTracker.onCallFail(error, t, errorBody);
                        }

                        @Override
                        public void onLoginSuccess(@NonNull UserToken token)
                        {
                            //call delete comment
                            m_callDeleteComment(feedActivityId);
                        }
                    }, m_context).getNewAccessToken(token.getAccessToken(), token.getRefreshToken(), "refresh_token");

                    break;
            }

        }
    }

    /**
     * Mirrors m_callAddComment but sends through deleteComment. A service build failure is
     * reported with the "Bad Request" tag instead of "retrofit_instance".
     */
    private void m_callDeleteComment(@NonNull String feedActivityId)
    {
        if ((m_getServiceInstance() != null) && (m_httpOperationWrapper != null))
        {
            RequestBody content;
            content = RequestBody.create(MediaType.parse("application/json"),
                    m_buildDeleteCommentRequest(feedActivityId));

            m_call = m_getServiceInstance().deleteComment("application/json", content);

            //make call
            m_httpOperationWrapper.initCall(m_call, this);
        }
        else
        {
            m_eventTracker.onCallFail("Bad Request",
                    new Throwable("Something went wrong, Please Try again!"), null);
        }
    }

//-----------------  cancel call  ---------------------//

    /**
     * cancel the running call, if any
     */
    public void cancelTransaction()
    {
        // A call that has not started, or is already cancelled, is left alone; only a started,
        // live request is cancelled.
        if (m_call != null)
        {
            if (m_call.isExecuted() && !m_call.isCanceled())
            {
                m_call.cancel();
            }
        }
    }

//----------------  callback events  ---------------------//

    @Override
    public void onSuccess(@NonNull Call<ContentResponse> call, @NonNull ContentResponse body)
    {
        // Reached through HttpOperationWrapper for a request from either operation; the response
        // body goes to the tracker unchanged.
        m_eventTracker.onCallSuccess(body);
    }

    /**
     * The error's localized message becomes the failure text, and the error body is passed through
     * when one is supplied.
     */
    @Override
    public void onFailure(@Nullable Call<ContentResponse> call, @NonNull Throwable error, @Nullable ResponseBody errorBody)
    {
        if (m_eventTracker != null)
        {
            m_eventTracker.onCallFail(error.getLocalizedMessage(), error, errorBody);
        }
    }
}
