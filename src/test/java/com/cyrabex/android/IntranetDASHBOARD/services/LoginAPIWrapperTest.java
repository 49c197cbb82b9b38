package com.cyrabex.android.IntranetDASHBOARD.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;
import com.cyrabex.android.IntranetDASHBOARD.ServerTest;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.ProfileAPIWrapper;

import okhttp3.ResponseBody;

import org.junit.Test;

/**
 * Sign-in and token refresh against the replacement server, through the app's wrappers.
 */
public class LoginAPIWrapperTest extends ServerTest
{
    @Test
    public void signInStoresTheToken() throws Exception
    {
        signIn("alice", "alice-secret");

        assertEquals("valid_access_token", NetworkUtil.getUserToken().first);
        UserToken token = (UserToken) NetworkUtil.getUserToken().second;
        assertEquals("1001", token.getFrontEndActorID());
        assertEquals("8.2.3", token.getiDVersion());
    }

    @Test
    public void wrongPasswordIsAccessDenied() throws Exception
    {
        NetworkUtil.setDomainUrl(server.getDomainUrl(), IdApp.getCurrentContext());
        String[] result = new String[1];
        new com.cyrabex.android.IntranetDASHBOARD.services.wrappers.LoginAPIWrapper(
                new com.cyrabex.android.IntranetDASHBOARD.services.wrappers.LoginAPIWrapper.ILoginEventTracker()
                {
                    @Override
                    public void onLoginSuccess(@NonNull UserToken userToken)
                    {
                        result[0] = "success";
                    }

                    @Override
                    public void onLoginFail(@NonNull String error, @NonNull Throwable tr, @Nullable ResponseBody errorBody)
                    {
                        result[0] = error;
                    }
                }, IdApp.getCurrentContext()).loginToID("alice", "wrong", "password", "test-device");
        waitFor(() -> result[0] != null);

        assertEquals("Access denied", result[0]);
        assertEquals("invalid_tokens", NetworkUtil.getUserToken().first);
    }

    @Test
    public void expiredAccessTokenIsRefreshedAndTheRequestGoesThrough() throws Exception
    {
        signIn("alice", "alice-secret");
        UserToken token = (UserToken) NetworkUtil.getUserToken().second;
        String oldAccessToken = token.getAccessToken();
        token.setAccessFinalExpiresIn(System.currentTimeMillis() / 1000L - 1);
        NetworkUtil.setUserToken(token);

        UserProfile[] profile = new UserProfile[1];
        new ProfileAPIWrapper(new IHttpEventTracker<UserProfile>()
        {
            @Override
            public void onCallSuccess(@NonNull UserProfile responseObject)
            {
                profile[0] = responseObject;
            }

            @Override
            public void onCallFail(@NonNull String errorMessage, @NonNull Throwable t, @Nullable ResponseBody errorBody)
            {
            }

            @Override
            public void getCallProgress(int progress)
            {
            }
        }, IdApp.getCurrentContext()).getSingleProfile("1001");
        waitFor(() -> profile[0] != null);

        assertEquals("Alice Adams", profile[0].getFullName());
        assertEquals("valid_access_token", NetworkUtil.getUserToken().first);
        assertNotEquals(oldAccessToken, ((UserToken) NetworkUtil.getUserToken().second).getAccessToken());
    }
}
