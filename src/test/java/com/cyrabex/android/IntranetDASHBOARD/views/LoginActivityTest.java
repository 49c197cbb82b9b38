/*
 * Drives the login screen through Robolectric and checks what each path leaves behind. A good
 * sign-in leaves stored login preferences and a live token. A rejected one leaves a dialog and an
 * emptied password. Bad input leaves field errors and no request, and the screen also has a
 * contact link and a storage-permission request. Sign-in goes through the base class's signInAs
 * and typeLogin helpers. Replies arrive asynchronously, so results are awaited with waitFor rather
 * than read right after a click.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v7.app.AlertDialog;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.ServerTest;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Signing in on the login screen against the replacement server, and the rules the screen checks
 * before it sends anything.
 */
public class LoginActivityTest extends ServerTest
{
    @Test
    public void signingInStoresTheSessionAndOpensHomeAndTheNextStartPrefills() throws Exception
    {
        HomeActivity home = signInAs("alice", "alice-secret");

        SharedPreferences preferences = PreferencesUtil.getLoginPreferences(home);
        // The stored values are the server's frontend id for the user, the URL typed, the user
        // name and the server's version string; the token itself is read from NetworkUtil's static
        // state, not from these preferences.
        assertEquals("1001", preferences.getString("key_frontend_id", null));
        assertEquals(server.getDomainUrl(), preferences.getString("key_intranet_url", null));
        assertEquals("alice", preferences.getString("key_user_name", null));
        assertEquals("8.2.3", preferences.getString("key_version_id", null));
        assertEquals("valid_access_token", NetworkUtil.getUserToken().first);

        // A second LoginActivity acts as the next start: it must prefill URL and user name from
        // those stored values and put focus on the password, the one field left to type.
        LoginActivity second = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(server.getDomainUrl(), text(second, R.id.edt_url));
        assertEquals("alice", text(second, R.id.edt_userName));
        assertTrue(second.findViewById(R.id.edt_password).hasFocus());
    }

    @Test
    public void theKeyboardsDoneSignsIn() throws Exception
    {
        // The Done action on the password field must start the same sign-in as the button; waiting
        // until the screen finishes ensures Home was launched and the id stored before they are
        // checked.
        LoginActivity login = typeLogin(server.getDomainUrl(), "bob", "bob-secret");
        ((EditText) login.findViewById(R.id.edt_password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(login::isFinishing);

        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertEquals("1002", PreferencesUtil.getLoginPreferences(login).getString("key_frontend_id", null));
    }

    @Test
    public void aWrongPasswordShowsTheServersAnswerAndClearsThePassword() throws Exception
    {
        // The server refuses this password, so the screen must show the server's own message,
        // empty the password field, stay open and leave the token as invalid_tokens.
        LoginActivity login = typeLogin(server.getDomainUrl(), "alice", "wrong");
        click(login.findViewById(R.id.login_authenticate_btn));
        // Polls until the latest dialog is an AlertDialog, since the message dialog only appears
        // once the reply has been handled.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);

        assertEquals("Access denied", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals("", text(login, R.id.edt_password));
        assertFalse(login.isFinishing());
        assertEquals("invalid_tokens", NetworkUtil.getUserToken().first);
    }

    @Test
    public void eachRuleShowsItsErrorAndSendsNothing()
    {
        // Each case builds a fresh screen, breaks one rule and reads the error on the field given
        // as last argument; an empty URL reports the URL error even when the other fields are
        // empty too.
        String url = server.getDomainUrl();
        assertEquals("Please enter a valid URL", error("", "", "", R.id.edt_url));
        assertEquals("Please enter a valid URL", error("", "alice", "alice-secret", R.id.edt_url));
        assertEquals("Please enter your user name", error(url, "", "alice-secret", R.id.edt_userName));
        assertEquals("Please enter your password", error(url, "alice", "", R.id.edt_password));
        // A text with no scheme fails as a URL, while the valid server address with http instead
        // of https passes as a URL but hits the https-only rule.
        assertEquals("Please enter a valid URL", error("intranet", "alice", "alice-secret", R.id.edt_url));
        assertEquals("Only https URLs are allowed", error(url.replace("https", "http"), "alice", "alice-secret", R.id.edt_url));
        assertTrue(server.requests.isEmpty());
    }

    /**
     * Returns null when the field carries no error, which makes the matching equality check fail.
     */
    private static String error(String url, String userName, String password, int field)
    {
        LoginActivity login = typeLogin(url, userName, password);
        click(login.findViewById(R.id.login_authenticate_btn));
        CharSequence error = ((EditText) login.findViewById(field)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void contactUsOpensMailToTheSupportAddress()
    {
        // The contact link must start a mailto view intent directly, with no dialog shown first.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_contact_us));

        Intent mail = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:support@example.com", mail.getData().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void aDeniedStorageRequestIsNotAskedAgain()
    {
        // Denying write access before the screen is built makes its creation ask for it; a denied
        // result for both requested entries is then fed back.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(login).getLastRequestedPermission();

        login.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // assertSame shows the last request is still the first one, so handling the denial started
        // no new request.
        assertSame(asked, shadowOf(login).getLastRequestedPermission());
    }

    private static String text(LoginActivity login, int id)
    {
        return ((EditText) login.findViewById(id)).getText().toString();
    }
}
