package com.cyrabex.android.IntranetDASHBOARD.services.wrappers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpOperationCallback;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IPinnedChannelsService;
import com.cyrabex.android.IntranetDASHBOARD.models.Channel.AllChannel;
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

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * This is an API wrapper class to get pinned channels from a userID.
 */
public class PinnedChannelsApiWrapper implements IHttpOperationCallback
{
    private Context m_context;
    private Call<ContentResponse> m_call;
    private IPinnedChannelsService m_service;
    private IHttpEventTracker<ContentResponse> m_eventTracker;
    private HttpOperationWrapper m_httpOperationWrapper;
    
    
    /**
     * PinnedChannelsApiWrapper's Constructor
     * @param eventTracker as IHttpEventTracker<ContentResponse>
     * @param context as {@link Context}
     */
    public PinnedChannelsApiWrapper(@NonNull IHttpEventTracker<ContentResponse> eventTracker, Context context)
    {
        this.m_httpOperationWrapper = new HttpOperationWrapper();
        this.m_eventTracker = eventTracker;
        this.m_context = context;
    }
    
    
    /**
     * m_getServiceInstance() method will return interface object <br/>
     * if something went wrong while creating instance then<br/>
     * It will assign value to null for safe side
     * @return object as interface {@link IPinnedChannelsService}
     */
    private IPinnedChannelsService m_getServiceInstance()
    {
        // A new client is built on every call. Each request passes through the HttpRequestHeader
        // interceptor, with a 10 s read timeout and a 15 s connect timeout.
        try
        {
            OkHttpClient httpClient = new OkHttpClient();
            OkHttpClient.Builder builder = httpClient.newBuilder();
            builder.interceptors().add(HttpRequestHeader.getInstance());
            builder.readTimeout(10, TimeUnit.SECONDS);
            builder.connectTimeout(15, TimeUnit.SECONDS);
            httpClient = builder.build();
            Retrofit client = NetworkUtil.getRetrofitInstance().client(httpClient).build();
            m_service = client.create(IPinnedChannelsService.class);
        }
        catch (Exception ex)
        {
            // Any exception here yields null, which the caller reports through onCallFail instead
            // of throwing.
            ex.printStackTrace();
            m_service = null;
        }
        return m_service;
    }
    
    
    /**
     * This call will get all Pinned Channels from a userID
     * @param userId as {@link String}
     * @param startAt as integer
     */
    public void getUserPinnedChannels(@NonNull String userId, int startAt)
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
                    m_callGetPinnedChannels(userId, startAt);
                    break;
                case "valid_refresh_token":
                    UserToken userToken = (UserToken) tokenPair.second;
                    // Only a refresh token is left, so the request is sent once the refresh
                    // succeeds. userId and startAt are captured so the retry uses the same
                    // arguments.
                    LoginAPIWrapper wrapper = new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker()
                    {
                        @Override
                        public void onLoginSuccess(@NonNull UserToken userToken)
                        {
                            m_callGetPinnedChannels(userId, startAt);
                        }
        
                        @Override
                        public void onLoginFail(@NonNull String msg, @NonNull Throwable throwable, @Nullable ResponseBody responseBody)
                        {
                            // A failed token refresh is reported as a call failure, so the tracker
                            // still hears an outcome when the request itself is never sent.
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
     * by m_callGetPinnedChannels(String, int) method you can request for<br/>
     * all pinned channels of a user starting at the given position
     * @param userId as {@link String}
     * @param startAt as integer
     */
    private void m_callGetPinnedChannels(@NonNull String userId, int startAt)
    {
        if ((m_getServiceInstance() != null) && (m_httpOperationWrapper != null))
        {
            AllChannel channels = new AllChannel();
            MediaType mediaType = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(mediaType, channels.buildGetAllPinnedChannelRequest(userId, startAt));
            // Kept in m_call so cancelTransaction can reach it. Only the latest call is held.
            m_call = m_getServiceInstance().getPinnedChannels("application/json", body);
            m_httpOperationWrapper.initCall(m_call, this);
        }
        else
            m_eventTracker.onCallFail("retrofit_instance", new Throwable("Something went wrong, Try again later!"), null);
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
            // The response is passed on unchanged; reading it is left to the tracker.
            m_eventTracker.onCallSuccess(response);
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
