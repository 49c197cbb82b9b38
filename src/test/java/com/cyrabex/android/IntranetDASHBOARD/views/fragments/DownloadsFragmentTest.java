/*
 * Follows a file post's attachment from the tap in the feed to a file on external storage, then a
 * viewer intent on a second tap, then the Downloaded Files list that shows and deletes it. The
 * feed only starts FileDownloaderService. runDownloadService therefore takes that start, builds
 * the service and runs its onHandleIntent to completion before the file and status notification
 * are checked. Each tap is followed by its own runDownloadService call, which consumes the start
 * that tap caused.
 */
package com.cyrabex.android.IntranetDASHBOARD.views.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.ServerTest;
import com.cyrabex.android.IntranetDASHBOARD.services.FileDownloaderService;
import com.cyrabex.android.IntranetDASHBOARD.views.HomeActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Downloading a file post's attachment from the replacement server, and the downloaded files list.
 */
public class DownloadsFragmentTest extends ServerTest
{
    /** Runs the download service the app started, on a worker thread as IntentService does. */
    private static void runDownloadService() throws Exception
    {
        // getNextStartedService removes the oldest recorded start, so each call handles exactly
        // one tap.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(FileDownloaderService.class.getName(), started.getComponent().getClassName());
        FileDownloaderService service = Robolectric.buildIntentService(FileDownloaderService.class, started).create().get();
        // onHandleIntent is not public, so reflection is used to call it on the built service.
        java.lang.reflect.Method onHandleIntent = FileDownloaderService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        onHandleIntent.setAccessible(true);
        Thread worker = new Thread(() ->
        {
            try
            {
                onHandleIntent.invoke(service, started);
            }
            catch (ReflectiveOperationException e)
            {
                // Reflection wraps the service's own exception; rethrowing its cause lets the
                // handler below record the real failure.
                throw new IllegalStateException(e.getCause());
            }
        });
        // A one-slot array carries the thrown error out of the lambda; join guarantees the
        // worker's write is visible before the test thread reads it.
        Throwable[] crash = new Throwable[1];
        // The app's own handler would end the process; the test reports the crash instead.
        worker.setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        worker.start();
        worker.join();
        if (crash[0] != null)
            throw new AssertionError("The download service crashed", crash[0]);
    }

    /** The text of the download's status notification. */
    private static String statusNotification()
    {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the content text of the notification posted with id 1.
        return String.valueOf(shadowOf(shadowOf(notifications).getNotification(1)).getContentText());
    }

    @Test
    public void aDownloadSavesTheServersBytesAndTheListShowsAndDeletesIt() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");
        tapMenu(home, "My Activity Feed");
        RecyclerView feed = home.findViewById(R.id.rv_feed);
        waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() > 4);
        click(row(feed, 4).findViewById(R.id.iv_file));
        runDownloadService();

        File saved = new File(Environment.getExternalStorageDirectory(), home.getPackageName() + "/Downloads/meeting-notes.txt");
        // The saved file under the package-named Downloads folder must match the source file byte
        // for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/intranet/files/docs/meeting-notes.txt")), Files.readAllBytes(saved.toPath()));
        assertEquals("Download complete", statusNotification());

        // A device knows the type of a .txt file and has an app that shows text.
        shadowOf(android.webkit.MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("txt", "text/plain");
        // With the .txt type and a resolving app registered, the second tap on the same attachment
        // must end in a view intent pointing at the saved file's path.
        android.content.pm.ResolveInfo textViewer = new android.content.pm.ResolveInfo();
        textViewer.activityInfo = new android.content.pm.ActivityInfo();
        textViewer.activityInfo.packageName = "org.example.viewer";
        textViewer.activityInfo.name = "org.example.viewer.TextViewer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW).setDataAndType(android.net.Uri.fromFile(saved), "text/plain"), textViewer);
        click(row(feed, 4).findViewById(R.id.iv_file));
        runDownloadService();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals(saved.getAbsolutePath(), viewer.getData().getPath());

        tapMenu(home, "Downloaded Files");
        RecyclerView files = home.findViewById(R.id.fragment_downloads_RV);
        waitFor(() -> files.getAdapter().getItemCount() == 1);
        assertEquals("meeting-notes.txt", ((TextView) row(files, 0).findViewById(R.id.downloads_file_name_TV)).getText().toString());

        // Confirming delete in the dialog must remove the file from storage, hide the list and
        // show the empty-state text.
        click(row(files, 0).findViewById(R.id.downloads_file_delete_icon_IV));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> home.findViewById(R.id.fragment_downloads_error_TV).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, files.getVisibility());
        assertFalse(saved.exists());
    }
}
