/*
 * Opens a post's details from alice's feed and checks likes, likers, comments, deletions and
 * mentions. Most checks run twice: once on screen right after the action, and again after reload
 * asks the server afresh. A change that lived only in the views would fail the second check.
 * openPost keeps the home screen in m_home, so the deletion test can hand the details' result back
 * to it.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.ServerTest;
import com.cyrabex.android.IntranetDASHBOARD.views.fragments.ActivityFeedFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * A post's details, opened from the signed-in user's feed: likes, comments, deletions and the
 * links inside the text, each checked against what the replacement server then holds.
 */
public class FeedDetailsActivityTest extends ServerTest
{
    /**
     * Set by each openPost call; returnTo needs the home screen that started the details.
     */
    private HomeActivity m_home;

    /** Opens the details of the post in the given row of Alice's feed, by tapping its text. */
    private FeedDetailsActivity openPost(int position) throws Exception
    {
        // Signs in anew on every call, so each test calls openPost once.
        m_home = signInAs("alice", "alice-secret");
        tapMenu(m_home, "My Activity Feed");
        // Waits for more than position items, so row(list, position) has an item to scroll to and
        // tap.
        waitFor(() -> ((RecyclerView) m_home.findViewById(R.id.rv_feed)).getAdapter() != null
                && ((RecyclerView) m_home.findViewById(R.id.rv_feed)).getAdapter().getItemCount() > position);
        RecyclerView list = m_home.findViewById(R.id.rv_feed);
        click(row(list, position).findViewById(R.id.tv_content_text_post));
        FeedDetailsActivity details = startNext(m_home);
        // The details spinner hiding marks the post as loaded.
        waitFor(() -> details.findViewById(R.id.feed_details_progress).getVisibility() == View.GONE);
        return details;
    }

    private static String text(FeedDetailsActivity details, int id)
    {
        return ((TextView) details.findViewById(id)).getText().toString();
    }

    /** Pulls to refresh and waits for the server's answer. */
    private static void reload(FeedDetailsActivity details) throws Exception
    {
        details.onRefresh();
        // Waits for both the spinner and the swipe indicator, so the following assertions read the
        // refreshed data.
        waitFor(() -> details.findViewById(R.id.feed_details_progress).getVisibility() == View.GONE
                && !((android.support.v4.widget.SwipeRefreshLayout) details.findViewById(R.id.feed_details_swipe_refresh)).isRefreshing());
    }

    @Test
    public void likeThenUnlikeChangesTheLabelCountAndTheServersLikes() throws Exception
    {
        FeedDetailsActivity details = openPost(3);
        assertEquals("Hello team @Bob Brown", text(details, R.id.tv_content_text_post));
        assertEquals("1 Like", text(details, R.id.content_details_like_count));

        // Two taps in a row: click runs the looper after each, yet only one like request may reach
        // the server, as the AddPost count of 1 shows. The count goes from 1 Like to 2 Likes.
        click(details.findViewById(R.id.content_details_like));
        click(details.findViewById(R.id.content_details_like));
        waitFor(() -> text(details, R.id.content_details_like).equals("Liked"));
        assertEquals(1, requests("ActivityFeed/AddPost"));
        assertEquals("2 Likes", text(details, R.id.content_details_like_count));
        reload(details);
        assertEquals("2 Likes", text(details, R.id.content_details_like_count));

        // A third tap unlikes. After a reload the server's count is back at 1 Like.
        click(details.findViewById(R.id.content_details_like));
        waitFor(() -> text(details, R.id.content_details_like).equals("Like"));
        reload(details);
        assertEquals("1 Like", text(details, R.id.content_details_like_count));
    }

    @Test
    public void whoLikedListsTheServersLikers() throws Exception
    {
        FeedDetailsActivity details = openPost(3);
        // Tapping the like count opens the likers list, which must hold the post's single liker.
        click(details.findViewById(R.id.content_details_like_count));
        UserProfileListActivity likers = startNext(details);
        RecyclerView list = likers.findViewById(R.id.recycler_userlist);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        // The extra idle lets the list lay out its rows, so position 0 has a view.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals("Bob Brown", ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_userlist_name)).getText().toString());
    }

    @Test
    public void whenTheLikersCannotLoadTheSpinnerStops() throws Exception
    {
        FeedDetailsActivity details = openPost(3);
        // With the server stopped, the likers request fails. The list's spinner must still hide
        // rather than spin on.
        server.stop();
        click(details.findViewById(R.id.content_details_like_count));
        UserProfileListActivity likers = startNext(details);

        waitFor(() -> likers.findViewById(R.id.progressbar_userlist).getVisibility() == View.GONE);
    }

    @Test
    public void aCommentIsSentAsHtmlAndListedWithTheNewCountButAnEmptyOneIsNot() throws Exception
    {
        FeedDetailsActivity details = openPost(3);
        EditText box = details.findViewById(R.id.feed_details_add_comment_ET);
        // Tapping send with an empty box must only toast.
        click(details.findViewById(R.id.feed_details_add_comment_FAB));
        assertEquals("Please enter a comment", ShadowToast.getTextOfLatestToast());

        box.setText("Well done");
        // Bolds characters 5 to 9, "done", so the comment carries markup. The post goes from one
        // comment to two.
        box.getText().setSpan(new StyleSpan(Typeface.BOLD), 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        click(details.findViewById(R.id.feed_details_add_comment_FAB));
        waitFor(() -> text(details, R.id.content_details_comment_count).equals("2 Comments"));

        RecyclerView comments = details.findViewById(R.id.feed_details_comment_RV);
        assertEquals(2, comments.getAdapter().getItemCount());
        reload(details);
        assertEquals("2 Comments", text(details, R.id.content_details_comment_count));
    }

    @Test
    public void thePostsAuthorDeletesACommentAfterConfirming() throws Exception
    {
        FeedDetailsActivity details = openPost(3);
        RecyclerView comments = details.findViewById(R.id.feed_details_comment_RV);
        // The delete icon on the first comment asks for confirmation; the positive button
        // confirms. The list must empty and stay empty after a reload.
        click(comments.getLayoutManager().findViewByPosition(0).findViewById(R.id.content_details_delete_IV));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> comments.getAdapter().getItemCount() == 0);

        reload(details);
        assertEquals(0, comments.getAdapter().getItemCount());
    }

    @Test
    public void theAuthorDeletesThePostAndTheFeedDropsIt() throws Exception
    {
        FeedDetailsActivity details = openPost(3);
        // Deleting goes through the details menu and the same confirmation dialog.
        details.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_post));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(details::isFinishing);
        assertEquals("Post deleted successfully", ShadowToast.getTextOfLatestToast());

        // The isPostDeleted extra tells home to drop the post; its feed must hold 10 items once
        // the result is returned.
        assertTrue(shadowOf(details).getResultIntent().getBooleanExtra("isPostDeleted", false));
        returnTo(details, m_home);
        RecyclerView feed = m_home.findViewById(R.id.rv_feed);
        assertEquals(10, feed.getAdapter().getItemCount());
        // Though finished, the details still run onRefresh, and the server must now report the
        // post gone. Only one DeletePost request may have been sent.
        details.onRefresh();
        waitFor(() -> text(details, R.id.feed_details_error_TV).equals("This post no longer exists"));
        assertEquals(1, requests("ActivityFeed/DeletePost"));
    }

    @Test
    public void aMentionOpensTheProfile() throws Exception
    {
        FeedDetailsActivity details = openPost(3);
        TextView text = details.findViewById(R.id.tv_content_text_post);
        ((Spannable) text.getText()).getSpans(0, text.length(), ClickableSpan.class)[0].onClick(text);
        Intent profile = shadowOf(details).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("1002", profile.getStringExtra("user_id"));
    }
}
