/*
 * Covers the screens under the #Channels drawer group against the test server: the pinned grid,
 * one channel's feed screen and the all-channels feed. pinnedGrid opens My #Channels and waits
 * until three channels are listed. Lists are read row by row only after waitFor has seen the
 * expected item count.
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
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.views.HomeActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.PinnedChannelFeedActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Channels: the user's pinned channels, one channel's feed and the feed of all channels, from
 * the replacement server.
 */
public class PinnedChannelsFragmentTest extends ServerTest
{
    private static RecyclerView pinnedGrid(HomeActivity home) throws Exception
    {
        tapMenu(home, "#Channels", "My #Channels");
        RecyclerView grid = home.findViewById(R.id.fragment_pinned_channels_RV);
        // Three is how many pinned channels the server returns, so the grid is complete at that
        // count.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        return grid;
    }

    private static String text(View view, int id)
    {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theGridShowsThePinnedChannelsByTitleWithTheirUnreadCounts() throws Exception
    {
        RecyclerView grid = pinnedGrid(signInAs("alice", "alice-secret"));

        assertEquals("Announcements", text(row(grid, 0), R.id.tv_pinnedchannel_title));
        // A channel with unread posts shows its count; the third has none, so its count view is
        // hidden rather than showing zero.
        assertEquals("1", text(row(grid, 0), R.id.tv_pinned_channel_count));
        assertEquals("General", text(row(grid, 1), R.id.tv_pinnedchannel_title));
        assertEquals("Projects", text(row(grid, 2), R.id.tv_pinnedchannel_title));
        assertEquals(View.GONE, row(grid, 2).findViewById(R.id.tv_pinned_channel_count).getVisibility());
    }

    /** A new process has the session but has not loaded the profile yet when the grid arrives. */
    @Test
    public void theGridLoadsBeforeTheProfileIsKnown() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        // Clearing both the static profile and its stored entry leaves only the session, so the
        // grid request must work without any profile.
        java.lang.reflect.Field profile = NetworkUtil.class.getDeclaredField("m_loggedInUserProfile");
        profile.setAccessible(true);
        profile.set(null, null);
        PreferencesUtil.getLoginPreferences(home).edit().remove("key_user_profile").commit();

        RecyclerView grid = pinnedGrid(home);
        assertEquals("General", text(row(grid, 1), R.id.tv_pinnedchannel_title));
    }

    @Test
    public void aChannelsFeedShowsItsPostsAndItsUnreadPostsAreCountedRead() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        RecyclerView grid = pinnedGrid(home);
        // The unread count is taken before opening the channel; opening it must lower the count by
        // exactly one.
        int unreadBefore = NetworkUtil.getUnreadPostCount().second;
        click(row(grid, 1));
        PinnedChannelFeedActivity channel = startNext(home);

        // The channel screen's title is the channel name prefixed with #.
        assertEquals("#General", channel.getSupportActionBar().getTitle().toString());
        assertEquals(unreadBefore - 1, (int) NetworkUtil.getUnreadPostCount().second);
        RecyclerView feed = channel.findViewById(R.id.rv_feed);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 3);
        assertEquals("Welcome to #General", text(row(feed, 0), R.id.tv_content_text_post));
        assertEquals("Who is in for the quiz?", text(row(feed, 1), R.id.tv_content_text_post));

        // Recreating the channel screen must leave one fragment in the feed frame rather than a
        // second added on top of the restored one.
        ActivityController<PinnedChannelFeedActivity> turned = Robolectric.buildActivity(PinnedChannelFeedActivity.class, channel.getIntent()).setup().recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().stream().filter(shown -> shown.getId() == R.id.feed_frame).count());
    }

    @Test
    public void theAllChannelsFeedShowsPostsOfSeveralChannels() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        // The all-channels feed lists four posts from several channels; the first three are
        // checked in order, and the action bar takes the All Channels title.
        tapMenu(home, "#Channels", "All Channels");
        RecyclerView feed = home.findViewById(R.id.rv_allchannel_feeds);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == 4);

        assertEquals(Arrays.asList("The office is closed on 24 December.", "Welcome to #General", "Who is in for the quiz?"),
                Arrays.asList(text(row(feed, 0), R.id.tv_content_text_post), text(row(feed, 1), R.id.tv_content_text_post),
                        text(row(feed, 2), R.id.tv_content_text_post)));
        assertEquals("All Channels", home.getSupportActionBar().getTitle().toString());
    }
}
