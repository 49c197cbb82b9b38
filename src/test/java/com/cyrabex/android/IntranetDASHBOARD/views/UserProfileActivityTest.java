/*
 * Opens the profile screen for a user id on top of a signed-in session and checks what the
 * server's answer makes it show. A known user shows their name, mail and a visible activity-feed
 * link; an unknown id shows a dialog. openProfile builds the intent with the extras the screen
 * reads, marking the profile as not the signed-in user's own.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The profile screen, loaded from the replacement server.
 */
public class UserProfileActivityTest extends ServerTest
{
    private UserProfileActivity openProfile(HomeActivity home, String userId)
    {
        // Signing in first gives the profile request a live session; the home screen only serves
        // as the intent's context.
        Intent intent = new Intent(home, UserProfileActivity.class)
                .putExtra("user_id", userId).putExtra("isLoggedInUser", false).putExtra("username", "Someone");
        return Robolectric.buildActivity(UserProfileActivity.class, intent).setup().get();
    }

    @Test
    public void anotherUsersProfileShowsTheServersProfile() throws Exception
    {
        UserProfileActivity profile = openProfile(signInAs("alice", "alice-secret"), "1002");
        // Waiting on both conditions keeps the assertions from reading a visible layout whose
        // fields are still empty.
        waitFor(() -> profile.findViewById(R.id.layout_profile).getVisibility() == View.VISIBLE
                && ((TextView) profile.findViewById(R.id.tv_emailId)).length() > 0);

        assertEquals("Bob Brown", ((TextView) profile.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("bob@example.com", ((TextView) profile.findViewById(R.id.tv_emailId)).getText().toString());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_view_activityFeed).getVisibility());
    }

    @Test
    public void anUnknownUserShowsTheDialog() throws Exception
    {
        openProfile(signInAs("alice", "alice-secret"), "9999");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);

        assertEquals("This user no longer exists",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }
}
