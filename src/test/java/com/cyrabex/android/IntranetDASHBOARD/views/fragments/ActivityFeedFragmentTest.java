/*
 * Exercises the feed fragment in HomeActivity and FeedActivity against the test server. It covers
 * order and paging, one request per next page, the sheet opened from a poster's name, and liking
 * after profile state is lost. openMyFeed is the common start: it waits until feedRealmList holds
 * the first page of ten.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.ServerTest;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.views.FeedActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.HomeActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The signed-in user's activity feed, page by page from the replacement server.
 */
public class ActivityFeedFragmentTest extends ServerTest
{
    /**
     * Reduces feed items to their ids so page content and order compare as plain lists.
     */
    private static List<String> ids(List<ActivityFeed> feeds)
    {
        List<String> ids = new ArrayList<>();
        for (ActivityFeed feed : feeds)
            ids.add(feed.getId());
        return ids;
    }

    /** Opens My Activity Feed from the drawer and returns it once its first page is listed. */
    private static ActivityFeedFragment openMyFeed(HomeActivity home) throws Exception
    {
        tapMenu(home, "My Activity Feed");
        ActivityFeedFragment feed = (ActivityFeedFragment) home.getSupportFragmentManager().findFragmentByTag("activity_feed");
        // Ten is the page size, so the first load is complete once exactly ten items are held.
        waitFor(() -> feed.feedRealmList.size() == 10);
        return feed;
    }

    @Test
    public void myFeedShowsTheServersPostsNewestFirstTenAPage() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        ActivityFeedFragment feed = openMyFeed(home);

        // The ids follow the fragment's display order, not numeric order; on the user's own feed
        // the floating button is visible, unlike on another user's.
        assertEquals(Arrays.asList("5014", "5004", "5003", "5001", "5006", "5007", "5008", "5009", "5010", "5011"), ids(feed.feedRealmList));
        RecyclerView list = home.findViewById(R.id.rv_feed);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("Dave Davis", ((TextView) first.findViewById(R.id.tv_username)).getText().toString());
        assertEquals(View.VISIBLE, home.findViewById(R.id.home_fab).getVisibility());

        // Scrolling far past the end triggers the next page: two more posts arrive, making twelve,
        // in the server's order.
        list.scrollBy(0, 100000);
        waitFor(() -> feed.feedRealmList.size() == 12);
        assertEquals(Arrays.asList("5012", "5013"), ids(feed.feedRealmList).subList(10, 12));
    }

    /** Scrolling on at the bottom while the next page loads asks for that page once. */
    @Test
    public void theNextPageIsAskedForOnceWhileItLoads() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        ActivityFeedFragment feed = openMyFeed(home);
        RecyclerView list = home.findViewById(R.id.rv_feed);
        // Counting DataLoader requests first means only the page fetches this test causes are
        // compared.
        long loads = requests("DataLoader/");

        list.scrollBy(0, 100000);
        // Moving up and down at the bottom fires more scroll events while the page is still
        // loading; the count must still rise by exactly one.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        waitFor(() -> feed.feedRealmList.size() == 12);
        assertEquals(loads + 1, requests("DataLoader/"));
    }

    /** Taps the poster's name in the feed row at the given position. */
    private static void tapPoster(RecyclerView list, int position)
    {
        click(row(list, position).findViewById(R.id.tv_username));
    }

    @Test
    public void thePersonSheetOpensAnotherUsersFeedAndAnInactiveUserSaysSo() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        ActivityFeedFragment myFeed = openMyFeed(home);
        RecyclerView list = home.findViewById(R.id.rv_feed);

        // Row 4's poster is inactive, so tapping the name shows a message dialog instead of the
        // person sheet.
        tapPoster(list, 4);
        assertEquals("This user no longer exist!",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());

        // Row 1's poster is active: the sheet's activity-feed entry starts FeedActivity for that
        // user, listing only their posts with their name and mail and with the floating button
        // hidden.
        tapPoster(list, 1);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.layout_activity_feed));
        FeedActivity bobsFeedScreen = startNext(home);
        waitFor(() -> bobsFeedScreen.getSupportFragmentManager().findFragmentById(R.id.feed_frame) != null);
        ActivityFeedFragment bobsFeed = (ActivityFeedFragment) bobsFeedScreen.getSupportFragmentManager().findFragmentById(R.id.feed_frame);
        waitFor(() -> !bobsFeed.feedRealmList.isEmpty());

        assertEquals(Arrays.asList("5004", "5003", "5008", "5012"), ids(bobsFeed.feedRealmList));
        assertEquals("Bob Brown", ((TextView) bobsFeedScreen.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("bob@example.com", ((TextView) bobsFeedScreen.findViewById(R.id.tv_email)).getText().toString());
        assertEquals(View.GONE, bobsFeedScreen.findViewById(R.id.home_fab).getVisibility());

        // Recreating the activity, as on rotation, must not add a second fragment to the feed
        // frame; idling the main looper lets pending fragment transactions run before counting.
        ActivityController<FeedActivity> turned = Robolectric.buildActivity(FeedActivity.class, bobsFeedScreen.getIntent()).setup().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream().filter(shown -> shown.getId() == R.id.feed_frame).count());
    }

    /**
     * A new process has the session in preferences but no profile in memory; a like in the feed
     * is still sent under the stored profile's id.
     */
    @Test
    public void aLikeAfterARestartIsSentUnderTheStoredProfile() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        ActivityFeedFragment feed = openMyFeed(home);
        // Clearing the static profile field through reflection leaves only the stored session; the
        // like must still turn the label to Liked and send exactly one AddPost request.
        java.lang.reflect.Field profile = NetworkUtil.class.getDeclaredField("m_loggedInUserProfile");
        profile.setAccessible(true);
        profile.set(null, null);

        RecyclerView list = home.findViewById(R.id.rv_feed);
        TextView like = row(list, 3).findViewById(R.id.tv_like);
        click(like);
        waitFor(() -> like.getText().toString().equals("Liked"));
        assertEquals(1, requests("ActivityFeed/AddPost"));
    }
}
