/*
 * Uploads image posts and edits their captions through Retrofit, and reports each outcome to an
 * IHttpEventTracker as a status code or a failure. Each public entry point first checks the stored
 * user token. A valid access token sends the request at once; a valid refresh token first goes
 * through LoginAPIWrapper and sends from its success callback; invalid tokens fail straight away.
 * The request is passed to HttpOperationWrapper with this object as the callback, so onSuccess and
 * onFailure relay the result. Uploads also carry a two-character hash taken from a hex HMAC-SHA1
 * of the secret key and app id, computed over byte buffers with interleaved zero bytes.
 */
package com.cyrabex.android.IntranetDASHBOARD.services.wrappers;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.cyrabex.android.IntranetDASHBOARD.interfaces.IAddImagePostService;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpOperationCallback;
import com.cyrabex.android.IntranetDASHBOARD.models.ContentResponse;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpOperationWrapper;
import com.cyrabex.android.IntranetDASHBOARD.networks.HttpRequestHeader;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Constant;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.security.Key;
import java.util.concurrent.TimeUnit;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;

public class AddImagePostApiWrapper implements IHttpOperationCallback {

    /**
     * Used only to construct LoginAPIWrapper when a token refresh is needed.
     */
    Context m_context;
    private IHttpEventTracker<Integer> m_eventTracker;
    private IAddImagePostService m_service;
    private HttpOperationWrapper m_httpOperationWrapper;
    /**
     * Holds the most recent request so cancelTransaction can reach it; each add or edit call
     * replaces it.
     */
    private Call<ContentResponse> m_call;

    private static final String HMAC_SHA1_ALGORITHM = "HmacSHA1";
    /**
     * Scratch buffers filled by getKeyByteArray and getValueByteArray and shared by every
     * generateHashValue call. They are never cleared, so bytes written for an earlier, longer
     * input stay past those written for a shorter one, and the whole array is always used as the
     * HMAC key or message.
     */
    byte[] keyBytes = new byte[18];
    byte[] valueBytes = new byte[4];


    /**
     * Only stores its arguments; the Retrofit service is built again for each request, not here.
     */
    public AddImagePostApiWrapper(@NonNull IHttpEventTracker<Integer> eventTracker, Context context) {
        this.m_httpOperationWrapper = new HttpOperationWrapper();
        this.m_eventTracker = eventTracker;
        this.m_context = context;
    }

    /**
     * Builds a fresh OkHttpClient with the shared header interceptor and 10 s read and 15 s
     * connect timeouts, applies it to the app's Retrofit builder, and caches the proxy in
     * m_service. Any setup exception is logged and returns null, which callers treat as a setup
     * failure.
     */
    private IAddImagePostService m_getServiceInstance() {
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
            m_service = retrofit.create(IAddImagePostService.class);
        } catch (Exception e) {
            e.printStackTrace();
            m_service = null;
        }
        return m_service;
    }

    public void addImagePost(final int activityFeedProfileID, @NonNull final byte[] imgbyteArray, final String myiDAppId,
                             final String secretKey, final String imageCaption, final int sourceType, final String fileName) {
        if (m_eventTracker != null) {
            Pair<String, UserToken> pair = NetworkUtil.getUserToken();
            // Only the three listed token states are handled; any other value matches no case, so
            // the tracker gets no callback. If the tracker is null, nothing happens at all.
            switch (pair.first) {
                case "valid_access_token":
                                   /*Make call*/
                    m_callAddImagePostService(activityFeedProfileID, imgbyteArray, myiDAppId, secretKey, imageCaption, sourceType, fileName);
                    break;
                case "valid_refresh_token":
                                  /*First make refresh token api call*/
                    final UserToken token = pair.second;
                    LoginAPIWrapper apiWrapper = new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker() {
                        // After a refresh, the app id from the new token replaces the myiDAppId
                        // argument, so the upload hash is computed from the refreshed identity.
                        @Override
                        public void onLoginSuccess(@NonNull UserToken token) {
                                        /*Make call*/
                            m_callAddImagePostService(activityFeedProfileID, imgbyteArray, token.getMyiDAppID(), secretKey, imageCaption, sourceType, fileName);
                        }

                        @Override
                        public void onLoginFail(@NonNull String message, @NonNull Throwable error, @Nullable ResponseBody errorBody) {
                            // Refresh failures reach the tracker unchanged, so the caller sees the
                            // login error rather than an upload error.
                            m_eventTracker.onCallFail(message, error, errorBody);
                        }
                    }, m_context);
                    // In this branch the upload is sent only from onLoginSuccess above, never
                    // directly.
                    apiWrapper.getNewAccessToken(token.getAccessToken(), token.getRefreshToken(), "refresh_token");
                    break;
                case "invalid_tokens":
                    // Fails locally without contacting the server.
                    m_eventTracker.onCallFail("Access denied", new Throwable("Access denied"), null);
                    break;
            }
        }
    }


    /*Edit Image Post Call*/
    public void editImagePost(final String actvityID, final String imageCaption){
        if(m_eventTracker!=null){
            Pair<String,UserToken> pair = NetworkUtil.getUserToken();
            switch (pair.first){
                case "valid_access_token":
                               /*Make call*/
                    m_callEditImagePostService(actvityID,imageCaption);
                    break;
                case "valid_refresh_token":
                               /*First make refresh token api call*/
                    final UserToken token = pair.second;
                    LoginAPIWrapper apiWrapper = new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker() {

                        // The refreshed token is not used here; the edit is rebuilt from the
                        // captured activity id and caption only.
                        @Override
                        public void onLoginSuccess(@NonNull UserToken token) {
                               /*Make call*/
                            m_callEditImagePostService(actvityID,imageCaption);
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

    private void m_callAddImagePostService(final int activityFeedProfileID, @NonNull final byte[] imgbyteArray, final String myiDAppId, final String secretKey, final String imageCaption, final int sourceType, final String fileName){
        // m_getServiceInstance runs twice on this path, and each run builds a new client and
        // service; the second one sends the upload.
        if(m_getServiceInstance()!=null && m_httpOperationWrapper!=null){
            try{

                // create RequestBody instance from image bytes
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), imgbyteArray);


                // The JSON part carries the profile id, caption, source type and upload hash,
                // while the image travels in its own multipart part named image1.
                RequestBody formcontent = RequestBody.create(MediaType.parse("application/json"), m_buildJSONForAddImagePost(activityFeedProfileID,myiDAppId,secretKey,imageCaption,sourceType));

                // MultipartBody.Part is used to send also the actual file name

                MultipartBody.Part body = MultipartBody.Part.createFormData("image1", fileName, requestFile);
                // Stored before initCall so cancelTransaction can cancel the request while it is
                // in flight.
                m_call = m_getServiceInstance().uploadImage(body,formcontent);
                m_httpOperationWrapper.initCall(m_call,this);
            }catch(Exception e){
                // Any exception while building the parts ends here as a failure callback instead
                // of being thrown. This includes exceptions from the hash step.
                m_eventTracker.onCallFail(Constant.HTTP_REQUEST_FAIL,e,null);
            }
        }else{
            m_eventTracker.onCallFail("retrofit_instance",new Throwable("Something went wrong, Try again later!"),null);
        }
    }

    private void m_callEditImagePostService(final String activityID, final String imageCaption){
        if(m_getServiceInstance()!=null && m_httpOperationWrapper!=null){
            try{

                RequestBody formcontent = RequestBody.create(MediaType.parse("application/json"), m_buildJSONForEditImagePost(activityID,imageCaption));
                m_call = m_getServiceInstance().editImagePost("application/json",formcontent);
                m_httpOperationWrapper.initCall(m_call,this);
            }catch(Exception e){
                m_eventTracker.onCallFail(Constant.HTTP_REQUEST_FAIL,e,null);
            }
        }else{
            m_eventTracker.onCallFail("Bad Request",new Throwable("Something went wrong, Try again later!"),null);
        }
    }


    /**
     * Sends only the first two characters of the 40-character hex HMAC, which is the hex form of
     * its first byte. If generateHashValue returns null, substring throws a NullPointerException,
     * which m_callAddImagePostService catches.
     */
    private String m_buildJSONForAddImagePost(int activityFeedProfileID, @NonNull String myiDAppId, String secretKey, String caption, int sourceType) {
        String postJSON = null;
        try {
            String UploadHash_Str = generateHashValue(secretKey,myiDAppId);
            String UploadHash = UploadHash_Str.substring(0,2);

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activityFeedProfileID", activityFeedProfileID);
            jsonObject.put("UploadHash", UploadHash);
            jsonObject.put("Caption", caption);
            jsonObject.put("sourceType", sourceType);

            postJSON = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error the body falls back to an empty object and the request is still
            // sent.
            postJSON = "{}";
        }

        return postJSON;
    }

    /**
     * Builds the edit body from just two keys, activityID and Caption.
     */
    private String m_buildJSONForEditImagePost(@NonNull String activityID, String imageCaption) {
        String editPostJSON = null;
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("activityID",activityID);
            jsonObject.put("Caption",imageCaption);

            editPostJSON = jsonObject.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            editPostJSON = "{}";
        }

        return editPostJSON;
    }

    /**
     * Cancels only a call that has started and is not already cancelled; before any request exists
     * this does nothing.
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
        // The ContentResponse is not read; the tracker always receives the constant 200.
        m_eventTracker.onCallSuccess(HttpURLConnection.HTTP_OK);
    }

    @Override
    public void onFailure(@Nullable Call<ContentResponse> call, @NonNull Throwable error, @Nullable ResponseBody errorBody) {
        // The throwable's localized message becomes the failure text.
        if (m_eventTracker != null)
            m_eventTracker.onCallFail(error.getLocalizedMessage(), error, errorBody);
    }




    /**
     * Returns the lowercase hex HMAC-SHA1 of userID keyed by token. Both strings are first turned
     * into ASCII bytes, with a zero byte placed before every character after the first. The result
     * is null only if US-ASCII encoding is unsupported.
     */
    public String generateHashValue(String token,String userID)
    {
        String value = null;
        byte[] encBytes = null;
        byte[] strKeyBytes = null;

        try {
            strKeyBytes = token.getBytes("US-ASCII");

            encBytes = userID.getBytes("US-ASCII");

            // Both buffers must be filled before hmacSha reads the fields.
            getKeyByteArray(strKeyBytes);

            getValueByteArray(encBytes);

            value = hmacSha(keyBytes,valueBytes,HMAC_SHA1_ALGORITHM);


        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return value;

    }

    //put a null byte before every byte after the first
    private void getKeyByteArray(byte[] strKeyBytes) {


        // Example: for "ab", keyBytes becomes 'a', 0, 'b', and the other 15 bytes keep what an
        // earlier call left, or zero on first use. n characters take 2n-1 bytes, so the 18-byte
        // buffer fits up to nine characters. An empty token fails at index 0.
        keyBytes[0] = strKeyBytes[0];
        int index = 1;
        for(int i=1;i<strKeyBytes.length;i++){
            keyBytes[index] = 0x00;
            index++;
            keyBytes[index] = strKeyBytes[i];
            index++;
        }
    }

    //put a null byte before every byte after the first
    private void getValueByteArray(byte[] newStrValueBytes) {


        // Uses the same layout as the key. Four bytes fit at most two characters, which take three
        // bytes, so the fourth byte stays zero and the MAC always covers all four bytes.
        valueBytes[0] = newStrValueBytes[0];
        int index = 1;

        for(int i=1;i<newStrValueBytes.length;i++){
            valueBytes[index] = 0x00;///null
            index++;
            valueBytes[index] = newStrValueBytes[i];
            index++;

        }
    }
    /**
     * Computes the raw MAC with the given JCA algorithm name and hex-encodes it by hand, two
     * lowercase characters per byte.
     */
    private static String hmacSha(byte[] KEY, byte[] VALUE, String SHA_TYPE) {

        try {
            Key signingKey = new SecretKeySpec(KEY, SHA_TYPE);
            Mac mac = Mac.getInstance(SHA_TYPE);
            mac.init(signingKey);


            // SHA-1 yields 20 bytes, hence 40 hex characters.
            byte[] rawHmac = mac.doFinal(VALUE);

            byte[] hexArray = {
                    (byte) '0', (byte) '1', (byte) '2', (byte) '3',
                    (byte) '4', (byte) '5', (byte) '6', (byte) '7',
                    (byte) '8', (byte) '9', (byte) 'a', (byte) 'b',
                    (byte) 'c', (byte) 'd', (byte) 'e', (byte) 'f'
            };

            byte[] hexChars = new byte[rawHmac.length * 2];
            for ( int j = 0; j < rawHmac.length; j++ ) {
                // Masking with 0xFF turns a signed byte into 0..255. Example: byte -81 gives 175;
                // its high nibble 10 maps to 'a' and its low nibble 15 to 'f', producing "af".
                int v = rawHmac[j] & 0xFF;
                hexChars[j * 2] = hexArray[v >>> 4];
                hexChars[j * 2 + 1] = hexArray[v & 0x0F];
            }
            return new String(hexChars);
        } catch (Exception e)
        {
            // Key or algorithm errors are rethrown unchecked; during an upload they reach the
            // catch in m_callAddImagePostService.
            throw new RuntimeException(e);
        }
    }

}
