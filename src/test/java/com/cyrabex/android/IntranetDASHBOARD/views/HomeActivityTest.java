/*
 * Signs in as alice and checks Home and its drawer. This covers session handling (a refreshed
 * access token, an ended session, logging out), the drawer's sections and counts, the header,
 * Contact Us, Terms and Conditions and the back key. Expired sessions are made by rewriting the
 * stored token's expiries and storing it again. latestDialog reads the shown alert, and posts
 * counts the server's POST requests, so a test can prove nothing was sent.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.ServerTest;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * Home and its drawer with a signed-in user: staying signed in, the session's end, logging out,
 * contacting support and leaving the app.
 */
public class HomeActivityTest extends ServerTest
{
    /**
     * Gives null unless the latest dialog is an AlertDialog, so waits can poll before any dialog
     * appears.
     */
    private static AlertDialog latestDialog()
    {
        return ShadowDialog.getLatestDialog() instanceof AlertDialog ? (AlertDialog) ShadowDialog.getLatestDialog() : null;
    }

    private long posts()
    {
        // Counts every POST the server has had, whatever the path.
        return server.requests.stream().filter(request -> request.startsWith("POST")).count();
    }

    private static void expireToken(boolean refreshToo)
    {
        // The second element of the pair is the stored UserToken.
        UserToken token = (UserToken) NetworkUtil.getUserToken().second;
        // One second before now, in the same epoch seconds as the expiries, so the token reads as
        // expired at once.
        long past = System.currentTimeMillis() / 1000L - 1;
        token.setAccessFinalExpiresIn(past);
        if (refreshToo)
            token.setRefreshFinalExpiresIn(past);
        NetworkUtil.setUserToken(token);
    }

    @Test
    public void anExpiredAccessTokenIsRefreshedByTheNextRequest() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        // The old access token is kept to prove the refresh replaced it.
        String oldToken = ((UserToken) NetworkUtil.getUserToken().second).getAccessToken();
        expireToken(false);

        tapMenu(home, "My Activity Feed");
        // The feed request must be preceded by a RefreshToken call, matched by its exact request
        // line. The second wait then lets the feed finish loading.
        waitFor(() -> server.requests.contains("POST /apps/webapi/Authentication/RefreshToken/"));
        waitFor(() -> home.findViewById(R.id.rv_feed) != null
                && ((android.support.v7.widget.RecyclerView) home.findViewById(R.id.rv_feed)).getAdapter() != null);

        assertEquals("valid_access_token", NetworkUtil.getUserToken().first);
        assertNotEquals(oldToken, ((UserToken) NetworkUtil.getUserToken().second).getAccessToken());
    }

    @Test
    public void whenTheSessionHasEndedTheDialogLeadsBackToSignIn() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        expireToken(true);
        // A snapshot of the POST count. With both tokens expired, the dialog must appear without
        // any further POST, including a refresh attempt.
        long posts = posts();

        tapMenu(home, "My Activity Feed");
        waitFor(() -> latestDialog() != null && latestDialog().isShowing());
        assertEquals(posts, posts());
        // The positive button must start LoginActivity, finish home and leave the token state
        // invalid.
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(home.isFinishing());
        assertEquals("invalid_tokens", NetworkUtil.getUserToken().first);
    }

    @Test
    public void logOutAsksAndYesEndsTheSessionWhileNoStays() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        tapMenu(home, "My Activity Feed");
        // Waits until a feed item is stored in Realm, so the check after logout shows logout
        // cleared it.
        waitFor(() -> home.findViewById(R.id.rv_feed) != null && Realm.getDefaultInstance().where(
                com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed.class).findFirst() != null);

        tapMenu(home, "Logout");
        // The negative button must leave home open and the session valid.
        click(latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(home.isFinishing());
        assertEquals("valid_access_token", NetworkUtil.getUserToken().first);

        tapMenu(home, "Logout");
        click(latestDialog().getButton(DialogInterface.BUTTON_POSITIVE));

        assertTrue(home.isFinishing());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("invalid_tokens", NetworkUtil.getUserToken().first);
        assertNull(Realm.getDefaultInstance().where(com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed.class).findFirst());
        // Logout must still keep the intranet URL in the login preferences under key_intranet_url.
        assertEquals(server.getDomainUrl(), PreferencesUtil.getLoginPreferences(home).getString("key_intranet_url", null));
    }

    @Test
    public void contactUsInTheDrawerSaysSoWhenNoMailAppIsThere() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        tapMenu(home, "About", "Contact Us");

        // No app here answers the mail intent, so Contact Us must show this message in a dialog
        // instead.
        assertEquals("No email app is configured on this device",
                ((TextView) latestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void backOnTheFirstScreenLeavesTheApp() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        tapMenu(home, "My Activity Feed");
        // Back from a section returns to the notifications fragment rather than leaving. A second
        // back on that first screen finishes home.
        home.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        assertEquals("fragment_notifications", home.getSupportFragmentManager().findFragmentById(R.id.home_frame).getTag());

        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void theDrawerOpensEachSectionUnderItsTag() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        // Each row holds the expected fragment tag and the group title, plus the item title where
        // the group has items. copyOfRange passes that item, or an empty varargs array for
        // two-element rows.
        String[][] sections = {
                {"activity_feed", "My Activity Feed"}, {"fragment_landing_news", "News"},
                {"pinned_channels", "#Channels", "My #Channels"}, {"all_channel", "#Channels", "All Channels"},
                {"fragment_downloads", "Downloaded Files"}, {"fragment_notifications", "Notifications"}};
        for (String[] section : sections)
        {
            tapMenu(home, section[1], java.util.Arrays.copyOfRange(section, 2, section.length));
            assertEquals(section[0], home.getSupportFragmentManager().findFragmentById(R.id.home_frame).getTag());
            int titleShown = home.getSupportActionBar().getDisplayOptions() & android.support.v7.app.ActionBar.DISPLAY_SHOW_TITLE;
            // Only the notifications section hides the action bar title: the DISPLAY_SHOW_TITLE
            // bit must be clear there and set elsewhere.
            assertEquals(section[0].equals("fragment_notifications"), titleShown == 0);
        }
    }

    @Test
    public void theHeaderShowsTheServersProfileAndTheMenuItsCounts() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        android.view.View header = ((android.support.design.widget.NavigationView) home.findViewById(R.id.home_nav_view)).getHeaderView(0);

        assertEquals("Alice Adams", ((TextView) header.findViewById(R.id.home_nav_header_name_TV)).getText().toString());
        assertEquals("alice@example.com", ((TextView) header.findViewById(R.id.home_nav_header_email_TV)).getText().toString());
        // Groups are addressed by their adapter position; the counts come from what the server
        // returned for alice.
        assertEquals("2", menuCount(home, 1));
        assertEquals("4", menuCount(home, 2));
        assertEquals("2", menuCount(home, 3));

        // Tapping the header must open alice's own profile, user_id 1001, flagged as the logged-in
        // user.
        header.performClick();
        Intent profile = shadowOf(home).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1001", profile.getStringExtra("user_id"));
        assertTrue(profile.getBooleanExtra("isLoggedInUser", false));
    }

    private static String menuCount(HomeActivity home, int group)
    {
        android.widget.ExpandableListView menu = home.findViewById(R.id.expandable_list);
        // Asks the adapter for a fresh group view with no view to reuse. The count is read even
        // when the drawer has not laid out that row.
        android.view.View row = menu.getExpandableListAdapter().getGroupView(group, false, null, menu);
        return ((TextView) row.findViewById(R.id.tv_nav_count)).getText().toString();
    }

    @Test
    public void termsAndConditionsListsFivePointsAndUpReturnsHome() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        tapMenu(home, "About", "Terms and Conditions");
        SettingsActivity terms = startNext(home);

        // The terms list is a platform ListFragment found by tag in the platform fragment manager;
        // it must hold five points.
        android.app.ListFragment list = (android.app.ListFragment) terms.getFragmentManager().findFragmentByTag("terms_and_condition_fragment");
        assertEquals(5, list.getListView().getCount());
        assertEquals("Terms and Conditions", terms.getSupportActionBar().getTitle().toString());

        // Up, android.R.id.home, must finish the terms screen and explicitly start HomeActivity.
        terms.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(android.R.id.home));
        assertTrue(terms.isFinishing());
        assertEquals(HomeActivity.class.getName(), shadowOf(terms).getNextStartedActivity().getComponent().getClassName());
    }
}
