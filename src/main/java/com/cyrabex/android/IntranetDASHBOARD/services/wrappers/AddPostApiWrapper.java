/*
 * Sends text posts and post edits as JSON through Retrofit and reports each outcome to an
 * IHttpEventTracker. addPost and editPost check the stored user token first. A valid access token
 * sends at once; a valid refresh token calls LoginAPIWrapper and sends from its success callback;
 * invalid tokens fail immediately. Each send builds a fresh service, stores the call for
 * cancelTransaction and hands it to HttpOperationWrapper with this object as the callback, so
 * onSuccess and onFailure relay the result.
 */
package com.cyrabex.android.IntranetDASHBOARD.services.wrappers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.cyrabex.android.IntranetDASHBOARD.interfaces.IAddPostService;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpOperationCallback;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpOperationWrapper;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpRequestHeader;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;

import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class AddPostApiWrapper implements IHttpOperationCallback {

    /**
     * Kept only to construct LoginAPIWrapper for token refreshes.
     */
    private Context m_context;
    private IHttpEventTracker<Integer> m_eventTracker;
    private IAddPostService m_service;
    private HttpOperationWrapper m_httpOperationWrapper;
    /**
     * Latest request, which the next add or edit overwrites; cancelTransaction acts only on this
     * one.
     */
    private Call<ContentResponse> m_call;


    public AddPostApiWrapper(@NonNull IHttpEventTracker<Integer> eventTracker, Context context) {
        this.m_httpOperationWrapper = new HttpOperationWrapper();
        this.m_context = context;
        this.m_eventTracker = eventTracker;
    }


    /**
     * Rebuilt for every send: a new client with the header interceptor and 10 s read / 15 s
     * connect timeouts. A setup exception is logged and returns null, which leads to a failure
     * callback.
     */
    private IAddPostService m_getServiceInstance() {
        try {
            OkHttpClient.Builder httpClient = new OkHttpClient().newBuilder();
            httpClient.interceptors().add(HttpRequestHeader.getInstance());

            /*Read timeout*/
            httpClient.readTimeout(10, TimeUnit.SECONDS);

            /*Connection timeout*/
            httpClient.connectTimeout(15, TimeUnit.SECONDS);
            Retrofit retrofit = NetworkUtil.getRetrofitInstance()
                    .client(httpClient.build())
                    .build();
            m_service = retrofit.create(IAddPostService.class);
        } catch (Exception e) {
            e.printStackTrace();
            m_service = null;
        }
        return m_service;
    }
    
    /*Add Post Call*/
    public void addPost(final int activityFeedProfileID, @NonNull final String html, final int activityTypeId, final String parentActivityID, final int sourceType){
       // A null tracker drops the request silently. A token state other than the three handled
       // cases matches no case and produces no callback.
       if(m_eventTracker!=null){
           Pair<String,UserToken> pair = NetworkUtil.getUserToken();
           switch (pair.first){
                case "valid_access_token":
                   /*Make call*/
                   m_callAddPostService(activityFeedProfileID,html,activityTypeId,parentActivityID,sourceType);
                   break;
               case "valid_refresh_token":
                   /*First make refresh token api call*/
                   final UserToken token = pair.second;
                   LoginAPIWrapper apiWrapper = new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker() {

                       // The refreshed token object is not used here; the post is rebuilt from the
                       // captured arguments.
                       @Override
                       public void onLoginSuccess(@NonNull UserToken token) {
                               /*Make call*/
                           m_callAddPostService(activityFeedProfileID,html,activityTypeId,parentActivityID,sourceType);
                       }

                       @Override
                       public void onLoginFail(@NonNull String message, @NonNull Throwable error, @Nullable ResponseBody errorBody) {
                            m_eventTracker.onCallFail(message,error,errorBody);
                       }
                   },m_context);
                   // In this branch the post goes out only after the refresh reports success.
                   apiWrapper.getNewAccessToken(token.getAccessToken(),token.getRefreshToken(),"refresh_token");
                   break;
               case "invalid_tokens":
                   // Rejected locally; no request is made.
                   m_eventTracker.onCallFail("Access denied",new Throwable("Access denied"),null);
                   break;
           }
       }
    }

    /*Edit Post Call*/
    public void editPost(final int activityFeedProfileID, @NonNull final String html, final String activityID, final int sourceType){
        // Same token flow as addPost, with editPost as the final request.
        if(m_eventTracker!=null){
            Pair<String,UserToken> pair = NetworkUtil.getUserToken();
            switch (pair.first){
                case "valid_access_token":
                               /*Make call*/
                    m_callEditPostService(activityFeedProfileID,html,activityID,sourceType);
                    break;
                case "valid_refresh_token":
                               /*First make refresh token api call*/
                    final UserToken token = pair.second;
                    LoginAPIWrapper apiWrapper = new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker() {

                        @Override
                        public void onLoginSuccess(@NonNull UserToken token) {
                               /*Make call*/
                            m_callEditPostService(activityFeedProfileID,html,activityID,sourceType);
                        }
                        @Override
                        public void onLoginFail(@NonNull String message, @NonNull Throwable error, @Nullable ResponseBody errorBody) {
                            m_eventTracker.onCallFail(message,error,errorBody);
                        }
                    },m_context);
                    apiWrapper.getNewAccessToken(token.getAccessToken(),token.getRefreshToken(),"refresh_token");
                    break;
                case "invalid_tokens":
                    m_eventTracker.onCallFail("Access denied",new Throwable("Access denied"),null);
                    break;
            }
        }
    }

    private void m_callAddPostService(final int activityFeedProfileID, @NonNull final String html, final int activityTypeId, final String parentActivityID, final int sourceType){
        // m_getServiceInstance is evaluated twice, building two clients, and the second one sends.
        // There is no try/catch here, so an exception from building the body propagates to the
        // caller or to the login callback.
        if(m_getServiceInstance()!=null && m_httpOperationWrapper!=null){
            RequestBody formcontent = RequestBody.create(MediaType.parse("application/json"), m_buildJSONForAddPost(activityFeedProfileID,html,activityTypeId,parentActivityID,sourceType));
            m_call = m_getServiceInstance().addPost("application/json",formcontent);
            m_httpOperationWrapper.initCall(m_call,this);
        }else{
            // Reports the label "Bad Request" when the service could not be built.
            m_eventTracker.onCallFail("Bad Request",new Throwable("Something went wrong, Try again later!"),null);
        }
    }

    private void m_callEditPostService(final int activityFeedProfileID, @NonNull final String html, final String activityID, final int sourceType){
        if(m_getServiceInstance()!=null && m_httpOperationWrapper!=null){
            RequestBody formcontent = RequestBody.create(MediaType.parse("application/json"), m_buildJSONForEditPost(activityFeedProfileID,html,activityID,sourceType));
            m_call = m_getServiceInstance().editPost("application/json",formcontent);
            m_httpOperationWrapper.initCall(m_call,this);
        }else{
            m_eventTracker.onCallFail("retrofit_instance", new Throwable("Something went wrong, Try again later!"), null);
        }
    }

    /**
     * parentActivityID may be null. org.json's put with a null value removes the key, so the field
     * is then left out of the body.
     */
    private String m_buildJSONForAddPost(int activityFeedProfileID,@NonNull String html, int activityTypeId, String parentActivityID, int sourceType) {
        String postJSON = null;
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activityTypeID",activityTypeId);
            jsonObject.put("parentActivityID",parentActivityID);
            jsonObject.put("postData",html);
            // subsiteID is always sent as 0.
            jsonObject.put("subsiteID",0);
            jsonObject.put("activityFeedProfileID",activityFeedProfileID);
            jsonObject.put("sourceType",sourceType);

            postJSON = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            postJSON = "{}";
        }

        return postJSON;
    }

    /**
     * activityTypeID is fixed at 1 here, whereas addPost takes it from the caller; activityID
     * takes the place of parentActivityID.
     */
    private String m_buildJSONForEditPost(int activityFeedProfileID,@NonNull String html,  String activityID, int sourceType) {
        String editPostJSON = null;
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activityTypeID",1);
            jsonObject.put("activityID",activityID);
            jsonObject.put("postData",html);
            jsonObject.put("subsiteID",0);
            jsonObject.put("activityFeedProfileID",activityFeedProfileID);
            jsonObject.put("sourceType",sourceType);

            editPostJSON = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            // Falls back to an empty JSON object, so the edit request is still sent.
            editPostJSON = "{}";
        }

        return editPostJSON;
    }


    /**
     * Cancels only a call that has started and is not already cancelled; if no request has been
     * made, nothing happens.
     */
    public void cancelTransaction() {
        if (m_call != null) {
            if (m_call.isExecuted() && !m_call.isCanceled()) {
               /*You cannot reuse cancelled call*/
                m_call.cancel();
            }
        }
    }

    @Override
    public void onSuccess(@NonNull Call<ContentResponse> call, @NonNull ContentResponse successResponse) {
        // Reports the fixed status 200 without reading the ContentResponse.
        m_eventTracker.onCallSuccess(HttpURLConnection.HTTP_OK);
    }

    @Override
    public void onFailure(@Nullable Call<ContentResponse> call, @NonNull Throwable error, @Nullable ResponseBody errorBody) {
        // Forwards the throwable's localized message together with the error body, if one is
        // present.
        if (m_eventTracker != null)
            m_eventTracker.onCallFail(error.getLocalizedMessage(), error, errorBody);
    }

}
