package com.cyrabex.android.IntranetDASHBOARD.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.ServerTest;

import org.junit.Test;

/**
 * The start: SplashActivity sends a user without a session to the login screen, and one with a
 * live session to Home, whose first screen shows the unread counts the server gives.
 */
public class SplashActivityTest extends ServerTest
{
    @Test
    public void withoutTokenTheStartReachesLogin() throws Exception
    {
        assertTrue(startFromSplash() instanceof LoginActivity);
    }

    @Test
    public void withLiveTokenTheStartReachesHomeAndItsNotifications() throws Exception
    {
        signInAs("alice", "alice-secret").finish();

        HomeActivity home = (HomeActivity) startFromSplash();
        waitFor(() -> home.findViewById(R.id.tv_unread_news) != null
                && ((TextView) home.findViewById(R.id.tv_unread_news)).getText().toString().contains("4"));

        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.home_frame);
        assertEquals("fragment_notifications", shown.getTag());
        assertEquals("My Activity Feed: 2 unread", ((TextView) home.findViewById(R.id.tv_unread_activity_feed)).getText().toString());
        assertEquals("#Channels: 2 unread", ((TextView) home.findViewById(R.id.tv_unread_channels)).getText().toString());
        assertEquals("News: 4 unread", ((TextView) home.findViewById(R.id.tv_unread_news)).getText().toString());
    }
}
