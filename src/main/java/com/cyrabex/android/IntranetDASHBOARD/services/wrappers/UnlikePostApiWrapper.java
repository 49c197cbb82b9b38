package com.cyrabex.android.IntranetDASHBOARD.services.wrappers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpOperationCallback;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IUnlikePostService;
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
import retrofit2.Retrofit;

/**
 * This is an API wrapper class to unlike a post based on post's activity id.
 */
public class UnlikePostApiWrapper implements IHttpOperationCallback
{
    private IUnlikePostService m_service;
    private Context m_context;
    private Call<ContentResponse> m_call;
    private HttpOperationWrapper m_httpOperationWrapper;
    private IHttpEventTracker<Integer> m_eventTracker;
    
    
    /**
     * UnlikePostApiWrapper's Constructor
     * @param eventTracker as IHttpEventTracker<Integer> to tracking the events on call
     * @param context as {@link Context} to create a context base request operation
     */
    public UnlikePostApiWrapper(@NonNull IHttpEventTracker<Integer> eventTracker, Context context)
    {
        this.m_context = context;
        this.m_httpOperationWrapper = new HttpOperationWrapper();
        this.m_eventTracker = eventTracker;
    }
    
    
    /**
     * m_getServiceInstance() method will return interface object <br/>
     * if something went wrong while creating instance then<br/>
     * It will assign value to null for safe side
     *
     * @return object as interface {@link IUnlikePostService}
     */
    private IUnlikePostService m_getServiceInstance()
    {
        // A new client is built on every call, with the HttpRequestHeader interceptor, a 10 s read
        // timeout and a 15 s connect timeout. Any exception yields null, which the caller reports
        // through onCallFail.
        try
        {
            OkHttpClient httpClient = new OkHttpClient();
            OkHttpClient.Builder builder = httpClient.newBuilder();
            builder.interceptors().add(HttpRequestHeader.getInstance());
            builder.readTimeout(10, TimeUnit.SECONDS);
            builder.connectTimeout(15, TimeUnit.SECONDS);
            httpClient = builder.build();
            Retrofit client = NetworkUtil.getRetrofitInstance().client(httpClient).build();
            m_service = client.create(IUnlikePostService.class);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            m_service = null;
        }
        return m_service;
    }
    
    
    /**
     * unLikePost() method will unlike a post by its activity id
     * @param activityId as {@link String}
     */
    public void unLikePost(String activityId)
    {
        // Without a tracker there is nothing to report to, so no request is made.
        if (m_eventTracker != null)
        {
            Pair<String, Object> tokenPair = NetworkUtil.getUserToken();
            // Only these three token states lead to a request or a failure callback. Any other
            // value falls to default, and the tracker hears nothing.
            switch (tokenPair.first)
            {
                case "valid_access_token":
                    m_callUnlikePostService(activityId);
                    break;
                case "valid_refresh_token":
                    UserToken userToken = (UserToken) tokenPair.second;
                    // Only a refresh token is left, so the unlike is sent once the refresh
                    // succeeds. activityId is captured for the retry, and a failed refresh is
                    // forwarded as a call failure.
                    LoginAPIWrapper wrapper = new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker()
                    {
                        @Override
                        public void onLoginSuccess(@NonNull UserToken userToken)
                        {
                            m_callUnlikePostService(activityId);
                        }
    
                        @Override
                        public void onLoginFail(@NonNull String msg, @NonNull Throwable throwable, @Nullable ResponseBody responseBody)
                        {
                            m_eventTracker.onCallFail(msg, throwable, responseBody);
                        }
                    }, m_context);
                    wrapper.getNewAccessToken(userToken.getAccessToken(), userToken.getRefreshToken(), "refresh_token");
                    break;
                case "invalid_tokens":
                    m_eventTracker.onCallFail("Access denied", new Throwable("Access denied"), null);
                    break;
                default:
                    break;
            }
        }
    }
    
    
    /**
     * m_callUnlikePostService(String) method will call the unlike post API for a post
     * @param activityId  as {@link String} (post's ActivityID)
     */
    private void m_callUnlikePostService(String activityId)
    {
        if ((m_getServiceInstance() != null) && (m_httpOperationWrapper != null))
        {
            MediaType mediaType = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(mediaType, m_buildJSONForUnlikePost(activityId));
            // Kept in m_call so cancelTransaction can reach it. Only the latest call is held.
            m_call = m_getServiceInstance().unlikePost("application/json", body);
            m_httpOperationWrapper.initCall(m_call, this);
        }
        else
            m_eventTracker.onCallFail("retrofit_instance", new Throwable("Something went wrong, Try again later!"), null);
    }
    
    
    /**
     * m_buildJSONForUnlikePost(String) method will construct JSON data for unlike post API service
     * @param activityId as {@link String} (Post's Activity ID)
     * @return {@link String}
     */
    private String m_buildJSONForUnlikePost(String activityId)
    {
        // Falls back to "{}" if building the JSON fails, so a body is always sent.
        String buff = "{}";
        try
        {
            // For activityId "123" the body is {"activityID":"123","subsiteID":"0"}. subsiteID is
            // always the string "0", not a number. A null activityId drops the activityID key,
            // because JSONObject.put removes a key when given null.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activityID", activityId);
            jsonObject.put("subsiteID", "0");
            buff = jsonObject.toString();
        }
        catch (JSONException ex)
        {
            ex.printStackTrace();
        }
        return buff;
    }
    
    
    /**
     * cancelTransaction() method will simply cancel the transaction of the operation
     */
    public void cancelTransaction()
    {
        if (m_call != null)
        {
            // Only a call that has been started and not yet cancelled is cancelled. Before any
            // request this does nothing.
            if (m_call.isExecuted() && !m_call.isCanceled())
                m_call.cancel();
        }
    }
    
    
    /**
     * will return the success callback data<br/>
     * it is used if call and response was successful.
     *
     * @param call     on which the operation was successful.
     * @param response will return the response body data.
     */
    @Override
    public void onSuccess(@NonNull Call<ContentResponse> call, @NonNull ContentResponse response)
    {
        // Reports a fixed 200 on any success. The response body is not read.
        m_eventTracker.onCallSuccess(200);
    }
    
    
    /**
     * will return the failure callback data<br/>
     * it is used if the request execution failed.
     *
     * @param call      on which request execution was failure
     * @param throwable will return the throwable caused while request execution
     * @param errorBody error body of the response, if any
     */
    @Override
    public void onFailure(@Nullable Call<ContentResponse> call, @NonNull Throwable throwable, @Nullable ResponseBody errorBody)
    {
        // The message may be null when the throwable carries none.
        if (m_eventTracker != null)
            m_eventTracker.onCallFail(throwable.getLocalizedMessage(), throwable, errorBody);
    }
}
