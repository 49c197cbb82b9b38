/*
 * Checks the state that NetworkUtil.getUserToken reports as the stored token's access and refresh
 * expiries move from the future into the past. Before any token is stored, it expects
 * invalid_tokens and a null second element.
 */
package com.cyrabex.android.IntranetDASHBOARD.networks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;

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
        // Expiries are absolute epoch seconds, so the offsets are added to now in seconds;
        // accessLeft 600 puts the access expiry ten minutes ahead.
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

        // One second past for access but an hour left for refresh, so only the refresh token is
        // still usable.
        storeToken(-1, 3600);
        assertEquals("valid_refresh_token", NetworkUtil.getUserToken().first);

        // Both expiries are in the past.
        storeToken(-3600, -1);
        assertEquals("invalid_tokens", NetworkUtil.getUserToken().first);
    }
}
