/*
 * Obtains user tokens from the authentication service with Retrofit, either from credentials or
 * from a refresh token, and hands them to an ILoginEventTracker. Both request methods store a Call
 * in m_call and share executeRequest. executeRequest checks connectivity and enqueues the call. On
 * a valid response it derives absolute expiry values, registers the token through
 * NetworkUtil.setUserToken and then reports success. CommentApiWrapper creates one of these per
 * refresh and continues its own request from onLoginSuccess.
 */
package com.cyrabex.android.IntranetDASHBOARD.services.wrappers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.cyrabex.android.IntranetDASHBOARD.interfaces.ILoginService;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;

import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LoginAPIWrapper
{

    /**
     * Built on first use and reused for later requests from this wrapper; it stays null after a
     * failed build, so the next request tries again.
     */
    private ILoginService m_service;
    private ILoginEventTracker m_eventTracker;
    private Call<UserToken> m_call;

    public LoginAPIWrapper(@NonNull ILoginEventTracker eventTracker,Context context)
    {
        m_eventTracker = eventTracker;
    }


//retrofit service instance
    private ILoginService m_getServiceInstance()
    {
        // Unlike the comment client, this client has no HttpRequestHeader interceptor and uses
        // 40-second read and connect timeouts. It pairs a Gson converter with a base URL made from
        // NetworkUtil's domain URL plus the authentication path.
        if (m_service == null)
        {
            try
            {
                OkHttpClient client = new OkHttpClient.Builder()
                        .readTimeout(40, TimeUnit.SECONDS)
                        .connectTimeout(40, TimeUnit.SECONDS).build();

                //retrofit service instance
                Retrofit retrofit = new Retrofit.Builder().
                        addConverterFactory(GsonConverterFactory.create()).
                        baseUrl(NetworkUtil.getDomainUrl() + "/apps/webapi/Authentication/").client(client).build();


                //Create a service instance
                m_service = retrofit.create(ILoginService.class);
            }
            catch (Exception ioe)
            {
                ioe.printStackTrace();
                m_service = null;
            }
        }
        return m_service;
    }

//----------- login to id --------------//

    /**
     * Login call
     *
     * @param username user name
     * @param pass     password
     */
    public void loginToID(@NonNull String username, @NonNull String pass, @NonNull String grantType, @NonNull String deviceId)
    {
        // With a null tracker nothing is sent; a service that cannot be built fails with the
        // "retrofit_instance" tag.
        if (m_eventTracker != null)
        {
            if (m_getServiceInstance() != null)
            {
                m_call = m_getServiceInstance().getAccessToken(username, pass, grantType, deviceId);
                executeRequest();
            }
            else
            {
                m_eventTracker.onLoginFail("retrofit_instance",
                        new Throwable("Something went wrong, Try again later!"), null);
            }
        }
    }

    /**
     * new access token
     *
     * @param accessToken  access token
     * @param refreshToken refresh token
     * @param grantType    refresh token
     */
    public void getNewAccessToken(@NonNull String accessToken, @NonNull String refreshToken, @NonNull String grantType)
    {
        // grantType is sent exactly as given; CommentApiWrapper passes "refresh_token".
        if (m_eventTracker != null)
        {
            if (m_getServiceInstance() != null)
            {
                m_call = m_getServiceInstance().getNewAccessToken(accessToken, refreshToken, grantType);
                Log.i("REFRESHING ","getNewAccessTocken");
                executeRequest();
            }
            else
            {
                m_eventTracker.onLoginFail("retrofit_instance",
                        new Throwable("Something went wrong, Try again later!"), null);
            }
        }
    }

    /**
     * common processor for all requests(LOgin and refreshing token)
     */
    private void executeRequest()
    {
        // enqueue runs the request asynchronously and reports through the callback below. The
        // catch turns anything thrown while enqueuing into a "Request fail" error.
        try
        {
            if (NetworkUtil.isNetworkAvailable())
            {
                m_call.enqueue(new Callback<UserToken>()
                {
                    @Override
                    public void onResponse(@NonNull Call<UserToken> call, @NonNull Response<UserToken> response)
                    {

                        if (m_eventTracker != null)
                        {
                            // Util.isValidLoginResponse decides what counts as valid. Anything
                            // else is reported with its status: code 401 with message Unauthorized
                            // gives "Status: 401 Unauthorized".
                            if (Util.isValidLoginResponse(response))
                            {
                                UserToken token = response.body();

                                // Access expiry is stored as an absolute value 10 below the server
                                // figure: createdAt 1000 and expiresIn 3600 give 4590.
                                token.setAccessFinalExpiresIn((token.getCreatedAt() + token.getExpiresIn() - 10L));
                                Log.i("LOGINAPIWRAPPER", "APICreated At = "+String.valueOf(token.getCreatedAt()));
                                Log.i("LOGINAPIWRAPPER", "EXPIRES IN = "+String.valueOf(token.getCreatedAt() + token.getExpiresIn()));

                                // The refresh expiry has no margin: createdAt 1000 and
                                // refreshExpiresIn 7200 give 8200.
                                token.setRefreshFinalExpiresIn(token.getCreatedAt() + token.getRefreshExpiresIn());

                                // Registered before onLoginSuccess, so a caller that continues its
                                // own request there already finds the new token in NetworkUtil.
                                NetworkUtil.setUserToken(token); //register token

                                //send response body
                                m_eventTracker.onLoginSuccess(token);
                            }
                            else
                            {
                                String forbidden = "Status: " + response.code() + " " + response.message();

                                m_eventTracker.onLoginFail("Access denied",
                                        new Throwable(forbidden), null);
                            }
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<UserToken> call, @NonNull Throwable error)
                    {
                        // A timeout is reported as "The request timed out." and every other
                        // transport error as "Access denied", with the original throwable attached
                        // in both cases.
                        if (m_eventTracker != null)
                        {
                            //call back on retrofit error
                            String errorMessage = (error instanceof SocketTimeoutException) ?
                                    "The request timed out." : "Access denied";

                            m_eventTracker.onLoginFail(errorMessage, error, null);
                        }
                    }
                });
            }
            else
            {
                m_eventTracker.onLoginFail("No network available, Please try again later!",
                        new Throwable("No network available, Please try again later!"), null);
            }
        }
        catch (Exception e)
        {
            m_eventTracker.onLoginFail("Request fail", e.fillInStackTrace(), null);
        }
    }

    /**
     * cancel the running call, if any
     */
    public void cancelTransaction()
    {
        // Only a call that has started and is not yet cancelled is cancelled. Each new request
        // replaces m_call, so only the latest can be reached. A cancelled enqueued call is
        // delivered to onFailure and reported as "Access denied".
        if (m_call != null)
        {
            if (m_call.isExecuted() && !m_call.isCanceled()) m_call.cancel();
        }
    }

//   ------------ events// callbacks------------- //

    public interface ILoginEventTracker
    {
        /**
         * login success
         *
         * @param userToken user token
         */
        void onLoginSuccess(@NonNull UserToken userToken);

        /**
         * login fail
         *
         * @param error     error msg
         * @param tr        error class
         * @param errorBody error body
         */
        void onLoginFail(@NonNull String error, @NonNull Throwable tr, @Nullable ResponseBody errorBody);
    }

}
