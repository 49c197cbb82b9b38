package com.cyrabex.android.IntranetDASHBOARD.services.wrappers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpOperationCallback;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IProfileService;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpOperationWrapper;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpRequestHeader;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Requests either the user's own profile or another user's profile. Both paths share the token
 * check and refresh, use the same getProfile endpoint, and report only the first profile in the
 * response.
 */
public class ProfileAPIWrapper implements IHttpOperationCallback
{
    private IProfileService m_service;
    private Context m_context;
    private Call<ContentResponse> m_call;
    private HttpOperationWrapper m_httpOperationWrapper;
    private IHttpEventTracker<UserProfile> m_eventTracker;
    
    
    /**
     * ProfileAPIWrapper's constructor
     * @param eventTracker as IHttpEventTracker<UserProfile>
     * @param context to create context base operation
     */
    public ProfileAPIWrapper(@NonNull IHttpEventTracker<UserProfile> eventTracker, Context context)
    {
        this.m_httpOperationWrapper = new HttpOperationWrapper();
        this.m_eventTracker = eventTracker;
        this.m_context = context;
    }
    
    
    /**
     * m_getServiceInstance() method will return interface object <br/>
     * if something went wrong while creating instance then<br/>
     * It will assign value to null for safe side
     * @return object as interface {@link IProfileService}
     */
    private IProfileService m_getServiceInstance()
    {
        // A new client is built on every call, with the HttpRequestHeader interceptor, a 10 s read
        // timeout and a 15 s connect timeout. Any exception yields null, which callers report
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
            m_service = client.create(IProfileService.class);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            m_service = null;
        }
        return m_service;
    }
    
    
    /**
     * getSingleProfile() method will request for a profile by userId
     * @param userId as {@link String}
     */
    public void getSingleProfile(@NonNull String userId)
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
                    m_callSingleProfileRequest(userId);
                    break;
                case "valid_refresh_token":
                    UserToken userToken = (UserToken) tokenPair.second;
                    // Only a refresh token is left, so the request is sent once the refresh
                    // succeeds. A failed refresh is forwarded as a call failure.
                    LoginAPIWrapper wrapper = new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker()
                    {
                        @Override
                        public void onLoginSuccess(@NonNull UserToken userToken)
                        {
                            m_callSingleProfileRequest(userId);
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
     * getOtherProfile() method will request for another user's profile by userId
     * @param userId as {@link String}
     */
    public void getOtherProfile(@NonNull String userId)
    {
        if (m_eventTracker != null)
        {
            Pair<String, Object> tokenPair = NetworkUtil.getUserToken();
            switch (tokenPair.first)
            {
                case "valid_access_token":
                    m_callOtherProfileRequest(userId);
                    break;
                case "valid_refresh_token":
                    UserToken userToken = (UserToken) tokenPair.second;
                    // Same refresh path as getSingleProfile, but the retry goes to
                    // m_callOtherProfileRequest.
                    LoginAPIWrapper wrapper = new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker()
                    {
                        @Override
                        public void onLoginSuccess(@NonNull UserToken userToken)
                        {
                            m_callOtherProfileRequest(userId);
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
     * by m_callSingleProfileRequest(String) method you can request for specific profile by userId
     * @param userId as {@link String}
     */
    private void m_callSingleProfileRequest(@NonNull String userId)
    {
        if ((m_getServiceInstance() != null) && (m_httpOperationWrapper != null))
        {
            MediaType mediaType = MediaType.parse("application/json");
            RequestBody body = RequestBody.create(mediaType, new UserProfile().buildProfileRequest(userId));
            // Kept in m_call so cancelTransaction can reach it. Only the latest of the two request
            // kinds is held.
            m_call = m_getServiceInstance().getProfile("application/json", body);
            m_httpOperationWrapper.initCall(m_call, this);
        }
        else
            m_eventTracker.onCallFail("retrofit_instance", new Throwable("Something went wrong, Try again later!"), null);
    }
    
    
    /**
     * by m_callOtherProfileRequest(String) method you can request for another user's profile by userId
     * @param userId as {@link String}
     */
    private void m_callOtherProfileRequest(@NonNull String userId)
    {
        if ((m_getServiceInstance() != null) && (m_httpOperationWrapper != null))
        {
            MediaType mediaType = MediaType.parse("application/json");
            // Differs from m_callSingleProfileRequest only in the request body, built by
            // buildOthersProfileRequest.
            RequestBody body = RequestBody.create(mediaType, new UserProfile().buildOthersProfileRequest(userId));
            m_call = m_getServiceInstance().getProfile("application/json", body);
            m_httpOperationWrapper.initCall(m_call, this);
        }
        else
            m_eventTracker.onCallFail("Bad Request", new Throwable("Something went wrong, Try again later!"), null);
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
     * will return the first profile of the response<br/>
     * it is used if call and response was successful.
     *
     * @param call     on which the operation was successful.
     * @param response will return the response body data.
     */
    @Override
    public void onSuccess(@NonNull Call<ContentResponse> call, @NonNull ContentResponse response)
    {
        // Only a non-empty profiles map is a success. A null or empty map is reported as a failed
        // request.
        if ((response.getProfiles() != null) && !response.getProfiles().isEmpty())
        {
            // The map values are copied into a list to take the first one, so the profile chosen
            // follows the map's iteration order.
            ArrayList<UserProfile> profiles = new ArrayList<>(response.getProfiles().values());
            UserProfile profile = profiles.get(0);
            m_eventTracker.onCallSuccess(profile);
        }
        else
            onFailure(call, new Throwable(Constant.HTTP_REQUEST_FAIL), null);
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
