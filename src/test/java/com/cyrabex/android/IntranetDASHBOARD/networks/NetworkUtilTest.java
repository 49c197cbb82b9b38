package com.cyrabex.android.IntranetDASHBOARD.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;
import com.cyrabex.android.IntranetDASHBOARD.interfaces.IHttpEventTracker;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.ProfileAPIWrapper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The token states every request rests on, computed from the stored token's expiries in seconds.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest
{
    private static void storeToken(long accessLeft, long refreshLeft)
    {
        long now = System.currentTimeMillis() / 1000L;
        UserToken token = new UserToken();
        token.setAccessFinalExpiresIn(now + accessLeft);
        token.setRefreshFinalExpiresIn(now + refreshLeft);
        NetworkUtil.setUserToken(token);
    }

    @Test
    public void tokenStateFollowsTheExpiries()
    {
        assertEquals("invalid_tokens", NetworkUtil.getUserToken().first);
        assertNull(NetworkUtil.getUserToken().second);

        storeToken(600, 3600);
        assertEquals("valid_access_token", NetworkUtil.getUserToken().first);

        storeToken(-1, 3600);
        assertEquals("valid_refresh_token", NetworkUtil.getUserToken().first);

        storeToken(-3600, -1);
        assertEquals("invalid_tokens", NetworkUtil.getUserToken().first);
    }

    @Test
    public void wrapperWithExpiredTokensReportsAccessDeniedWithoutRequest()
    {
        storeToken(-3600, -1);
        // Nothing listens on this port: a request would fail later, on another thread, with
        // another message.
        NetworkUtil.setDomainUrl("https://127.0.0.1:1", IdApp.getCurrentContext());
        List<String> failures = new ArrayList<>();
        new ProfileAPIWrapper(new IHttpEventTracker<UserProfile>()
        {
            @Override
            public void onCallSuccess(@NonNull UserProfile responseObject)
            {
                failures.add("success");
            }

            @Override
            public void onCallFail(@NonNull String errorMessage, @NonNull Throwable t, @Nullable ResponseBody errorBody)
            {
                failures.add(errorMessage);
            }

            @Override
            public void getCallProgress(int progress)
            {
            }
        }, IdApp.getCurrentContext()).getSingleProfile("1001");

        assertEquals(1, failures.size());
        assertEquals("Access denied", failures.get(0));
    }
}
