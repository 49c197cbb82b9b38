/*
 * Drives the post editor end to end against the test server. Each test signs in as alice and
 * reaches AddPostActivity from her feed, from a post's details or from a channel. It fills in the
 * editor and sends through the post menu action. It then hands the editor's result back with
 * returnTo to the screen that opened it, and waits until that screen shows the new or changed
 * post. The server's request log confirms what reached it.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.ServerTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

/**
 * Writing posts in the editor: new text and image posts in the user's feed and in a channel, and
 * edits, each then shown from the replacement server.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AddPostActivityTest extends ServerTest
{
    /**
     * Calls the same handler the toolbar's post item reaches. Waiting until the editor finishes
     * lets the caller read its result intent and return it.
     */
    private static void post(AddPostActivity editor) throws Exception
    {
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_post));
        waitFor(editor::isFinishing);
    }

    /** The text of the first post in a feed list, or null while it has none. */
    private static String firstPostText(Activity screen, int listId)
    {
        RecyclerView list = screen.findViewById(listId);
        // A missing adapter (no answer yet) and an empty one both give null, so a waitFor polling
        // this keeps looping instead of failing.
        if (list.getAdapter() == null || list.getAdapter().getItemCount() == 0)
            return null;
        View row = row(list, 0);
        // row is null while the layout manager has not yet laid out position 0.
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_content_text_post)).getText().toString();
    }

    private AddPostActivity openEditorFromMyFeed(HomeActivity home) throws Exception
    {
        // The FAB is tapped only once the feed's adapter exists. Home was built by startNext in
        // signInAs, so startNext pauses and stops it while building the editor.
        tapMenu(home, "My Activity Feed");
        waitFor(() -> ((RecyclerView) home.findViewById(R.id.rv_feed)).getAdapter() != null);
        click(home.findViewById(R.id.home_fab));
        return startNext(home);
    }

    @Test
    public void aTextPostIsSentAsHtmlAndTopsMyFeed() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        AddPostActivity editor = openEditorFromMyFeed(home);
        // The author line shows the profile the server returned for alice at sign-in.
        assertEquals("Alice Adams", ((TextView) editor.findViewById(R.id.add_post_name_TV)).getText().toString());

        // With no text and no image, posting must be refused with a toast and the editor must stay
        // open.
        editor.onOptionsItemSelected(new RoboMenuItem(R.id.action_post));
        assertEquals("Please write something or add an image", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        EditText text = editor.findViewById(R.id.add_post_edit_text);
        text.setText("Coffee at three");
        // Selects characters 0 to 6, the word "Coffee", so the bold button styles only that word.
        // The span must survive the round trip to the server and back into the feed row.
        text.setSelection(0, 6);
        click(editor.findViewById(R.id.add_post_bold_btn));
        post(editor);
        // The newFeedt extra is how the editor tells the screen that opened it that a post was
        // added.
        assertTrue(shadowOf(editor).getResultIntent().getBooleanExtra("newFeedt", false));

        returnTo(editor, home);
        // returnTo delivers the result and resumes home. The wait lasts until the reloaded feed's
        // first row carries the new text.
        waitFor(() -> "Coffee at three".equals(firstPostText(home, R.id.rv_feed)));
        RecyclerView list = home.findViewById(R.id.rv_feed);
        Spanned shown = (Spanned) ((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_content_text_post)).getText();
        // The first StyleSpan over 0 to 6 of the shown text must still be bold.
        assertEquals(Typeface.BOLD, shown.getSpans(0, 6, StyleSpan.class)[0].getStyle());
    }

    @Test
    public void anImagePostCarriesTheChosenImageAndItsCaption() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        AddPostActivity editor = openEditorFromMyFeed(home);
        // A 40x30 green PNG in the editor's cache directory gives the pick result a real file URI
        // to load.
        File picture = new File(editor.getCacheDir(), "picture.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(picture))
        {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        click(editor.findViewById(R.id.txt_img));
        // The image button must launch a GET_CONTENT picker. The test answers it itself with
        // RESULT_OK and the file's URI, as a chooser would.
        Intent pick = shadowOf(editor).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // rl_image becoming visible shows the editor accepted the picked image for preview.
        assertEquals(View.VISIBLE, editor.findViewById(R.id.rl_image).getVisibility());
        ((EditText) editor.findViewById(R.id.add_post_edit_text)).setText("Our garden");
        post(editor);

        returnTo(editor, home);
        RecyclerView list = home.findViewById(R.id.rv_feed);
        // The checks run in order because each later getter needs the earlier one: items present,
        // then a laid-out first row, then its caption.
        waitFor(() -> list.getAdapter().getItemCount() > 0 && list.getLayoutManager().findViewByPosition(0) != null
                && "Our garden".equals(((TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_image_caption)).getText().toString()));
        // The feed row loads its image from the server's upload path, so such a GET shows the
        // upload reached the server.
        assertTrue(server.requests.stream().anyMatch(request -> request.startsWith("GET /files/uploads/")));
    }

    @Test
    public void editingATextPostChangesIt() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        tapMenu(home, "My Activity Feed");
        RecyclerView list = home.findViewById(R.id.rv_feed);
        // More than three items are needed so that row 3 exists; its post carries the mention text
        // checked below.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 3);
        click(row(list, 3).findViewById(R.id.tv_content_text_post));
        FeedDetailsActivity details = startNext(home);
        waitFor(() -> details.findViewById(R.id.feed_details_progress).getVisibility() == View.GONE);

        // The edit action opens the editor filled with the post's current text; trim allows
        // whitespace around it.
        details.onOptionsItemSelected(new RoboMenuItem(R.id.action_edit_post));
        AddPostActivity editor = startNext(details);
        EditText text = editor.findViewById(R.id.add_post_edit_text);
        assertEquals("Hello team @Bob Brown", text.getText().toString().trim());
        text.setText("Hello everyone");
        post(editor);

        // The result goes back to details rather than home, since details started the editor;
        // details must then show the edited text.
        returnTo(editor, details);
        waitFor(() -> ((TextView) details.findViewById(R.id.tv_content_text_post)).getText().toString().equals("Hello everyone"));
    }

    @Test
    public void aPostInAChannelLandsInThatChannel() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        // tapMenu opens the #Channels group first if it is closed, then taps My #Channels.
        tapMenu(home, "#Channels", "My #Channels");
        RecyclerView grid = home.findViewById(R.id.fragment_pinned_channels_RV);
        // Exactly three pinned channels are expected. The extra 100 ms idle lets the grid lay out
        // its cells, so position 2 has a view to tap.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        click(grid.getLayoutManager().findViewByPosition(2));
        PinnedChannelFeedActivity channel = startNext(home);
        // The null check covers the moments before the channel's layout holds tv_error. The wait
        // ends once its error text is visible.
        waitFor(() -> channel.findViewById(R.id.tv_error) != null && channel.findViewById(R.id.tv_error).getVisibility() == View.VISIBLE);

        click(channel.findViewById(R.id.home_fab));
        AddPostActivity editor = startNext(channel);
        ((EditText) editor.findViewById(R.id.add_post_edit_text)).setText("Kick-off on Monday");
        post(editor);

        returnTo(editor, channel);
        // The new post must top that channel's own feed, not only alice's.
        waitFor(() -> "Kick-off on Monday".equals(firstPostText(channel, R.id.rv_feed)));
    }
}
