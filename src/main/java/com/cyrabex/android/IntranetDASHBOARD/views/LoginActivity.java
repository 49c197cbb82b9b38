/*
 * Runs the login screen: it restores the last intranet URL and user name from login preferences,
 * checks the three fields when the keyboard's done action or the login button is used, then points
 * the network layer at the entered URL and starts a login call through LoginAPIWrapper. The
 * wrapper reports back through onLoginSuccess or onLoginFail, and both close the one shared
 * progress dialog. Success saves user and token details and opens HomeActivity; failure shows the
 * error code and clears the password. The m_ fields hold the last trimmed field values, and
 * isValidate refreshes them before each login, so what success saves comes from them. A storage
 * permission request is made at creation, and onStop cancels the latest login call.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.URLUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.LoginAPIWrapper;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.cyrabex.android.IntranetDASHBOARD.views.widgets.AppDialog;

import okhttp3.ResponseBody;

public class LoginActivity extends Activity implements LoginAPIWrapper.ILoginEventTracker {

    @BindView(R.id.edt_url)
    TextInputEditText edtUrl;
    @BindView(R.id.edt_userName)
    TextInputEditText edtUserName;
    @BindView(R.id.edt_password)
    TextInputEditText edtPassword;
    @BindView(R.id.tv_version)
    AppCompatTextView tvVersion;

    private String m_username = "";
    private String m_password = "";
    private String m_intranetUrl = "";
    /**
     * Read once in init from the secure ANDROID_ID setting and sent with every login request.
     */
    private String m_deviceId;
    /**
     * May be null; init gives it bounds because setError only draws an icon whose bounds are
     * already set.
     */
    private Drawable m_errorIcon;
    private ProgressDialog m_progressDialog;
    /**
     * A new wrapper is built for each login attempt, and only the latest one is cancelled in
     * onStop.
     */
    private LoginAPIWrapper m_loginApiWrapper;
    private final int REQUEST_ACCESS_EXTERNAL_STORAGE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must happen before init, which reads and writes the bound text fields.
        ButterKnife.bind(this);

        init();

        m_requestStoragePermission();
    }

    private void m_requestStoragePermission() {
        // Below Android 6.0 permissions are granted at install, so no runtime request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                // Only the write permission is checked, but read and write are requested together;
                // the answer arrives in onRequestPermissionsResult under this request code.
                ActivityCompat.requestPermissions(this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_ACCESS_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ACCESS_EXTERNAL_STORAGE: {
                // Only an empty result, from an interrupted request, asks again; a denial is kept,
                // since asking at once again would loop without end.
                if (grantResults.length == 0) {
                    m_requestStoragePermission();
                }
                return;
            }
            // Request codes not issued here go to the base Activity handling.
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    public void init() {
        m_deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        m_errorIcon = getResources().getDrawable(R.drawable.ic_error_white);
        if (m_errorIcon != null) {
            m_errorIcon.setBounds(0, 0, m_errorIcon.getIntrinsicWidth(), m_errorIcon.getIntrinsicHeight());
        }

        m_progressDialog = new ProgressDialog(LoginActivity.this);
        // Puts the cursor after any text the URL field starts with.
        edtUrl.setSelection(edtUrl.getText().length());
        String m_versionName = "v" + (getString(R.string.versionName));
        tvVersion.setText(m_versionName);

        // A URL is saved only by onLoginSuccess, so a returning user gets URL and user name filled
        // in and focus on the password.
        if (!Util.isNullOrEmpty(PreferencesUtil.getLoginPreferences(this).getString("key_intranet_url", ""))) {
            edtUrl.setText(PreferencesUtil.getLoginPreferences(this).getString("key_intranet_url", ""));
            edtUserName.setText(PreferencesUtil.getLoginPreferences(this).getString("key_user_name", ""));
            edtPassword.requestFocus();
        }

        // Each next action only checks that its own trimmed field is non-empty; returning true
        // consumes the action so focus stays on the field showing the error.
        edtUrl.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                m_intranetUrl = edtUrl.getText().toString().trim();
                if (m_intranetUrl.isEmpty()) {
                    edtUrl.setError(getString(R.string.intranet_url_empty), m_errorIcon);
                    return true;
                }
                edtUserName.requestFocus();
            }
            return false;
        });
        edtUserName.setOnEditorActionListener((view, actionId, keyEvent) -> {
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                m_username = edtUserName.getText().toString().trim();
                if (m_username.isEmpty()) {
                    edtUserName.setError(getString(R.string.usenname_empty), m_errorIcon);
                    return true;
                }
                edtPassword.requestFocus();
            }
            return false;
        });
        edtPassword.setOnEditorActionListener((view, actionId, keyEvent) -> {
            // Done on the password field first checks the password alone, then follows the same
            // login sequence as the login button.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                m_password = edtPassword.getText().toString().trim();
                if (m_password.isEmpty()) {
                    edtPassword.setError(getString(R.string.password_empty), m_errorIcon);
                    return true;
                }
                // isValidate re-reads all three fields, so values typed without pressing next are
                // still checked.
                if (isValidate()) {
                    if (Util.isNetworkAvailable(LoginActivity.this)) {

                        Util.hideKeyboard(edtPassword, LoginActivity.this);

                        // The domain is set before the wrapper is built and loginToID is called,
                        // so the request is made against the URL just entered.
                        NetworkUtil.setDomainUrl(m_intranetUrl, LoginActivity.this);

                        m_loginApiWrapper = new LoginAPIWrapper(LoginActivity.this, this);
                        m_loginApiWrapper.loginToID(m_username, m_password, "password", m_deviceId);
                        // The dialog is shown after the call starts and is cancelled by either
                        // login callback.
                        Util.showProgressBar(m_progressDialog, getString(R.string.progressbar_login_message));

                    } else {
                        new AppDialog(LoginActivity.this).createAlertDialog(getString(R.string.login_error),
                                "No network available, Please try again later!");
                    }
                }
            }
            return false;
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Null until a login has been attempted.
        if (m_loginApiWrapper != null) {
            m_loginApiWrapper.cancelTransaction();
        }
    }


    /**
     * Copies the trimmed text of all three fields into the m_ fields, then checks them in a fixed
     * order and stops at the first failure, marking that field and returning false. For example, a
     * valid https URL and a user name with an empty password passes the first three checks and
     * fails the fourth, so the error lands on the password field.
     */
    public boolean isValidate() {
        m_intranetUrl = edtUrl.getText().toString().trim();
        m_username = edtUserName.getText().toString().trim();
        m_password = edtPassword.getText().toString().trim();
        // split reads the resource text as a regular expression; the result has length zero only
        // when the URL consists solely of repeats of that separator, since Java drops trailing
        // empty parts.
        String[] checkUrl = m_intranetUrl.split(getString(R.string.https_colon));
        boolean validUrl = checkUrl.length != 0;
        // Only this all-empty case also moves focus to the URL field; the URL-only case below
        // leaves focus where it is.
        if (m_username.isEmpty() && m_password.isEmpty() && m_intranetUrl.isEmpty()) {
            edtUrl.setError(getString(R.string.login_url), m_errorIcon);
            edtUrl.requestFocus();
            return false;
        } else if (m_intranetUrl.isEmpty()) {
            edtUrl.setError(getString(R.string.login_url), m_errorIcon);
            return false;
        } else if (m_username.isEmpty()) {
            edtUserName.setError(getString(R.string.login_uname), m_errorIcon);
            edtUserName.requestFocus();
            return false;
        } else if (m_password.isEmpty()) {
            edtPassword.setError(getString(R.string.login_psw), m_errorIcon);
            edtPassword.requestFocus();
            return false;
        } else if (!URLUtil.isValidUrl(m_intranetUrl) || !validUrl) {
            edtUrl.setError(getString(R.string.login_url), m_errorIcon);
            edtUrl.setSelection(edtUrl.length());
            edtUrl.requestFocus();
            return false;
        } else if (!(m_intranetUrl.contains(getString(R.string.https)))) {
            edtUrl.setError(getString(R.string.url_https), m_errorIcon);
            edtUrl.setSelection(edtUrl.length());
            edtUrl.requestFocus();
            return false;
        }
        return true;
    }

    @OnClick({R.id.login_authenticate_btn, R.id.tv_contact_us})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_authenticate_btn:
                if (isValidate()) {
                    if (Util.isNetworkAvailable(LoginActivity.this)) {
                        Util.hideKeyboard(edtPassword, LoginActivity.this);
                        NetworkUtil.setDomainUrl(m_intranetUrl, LoginActivity.this);
                        // Same steps as the password field's done action, in the same order.
                        m_loginApiWrapper = new LoginAPIWrapper(this, this);
                        m_loginApiWrapper.loginToID(m_username, m_password, "password", m_deviceId);
                        Util.showProgressBar(m_progressDialog, getString(R.string.progressbar_login_message));
                    } else {
                        new AppDialog(this).createAlertDialog(getString(R.string.login_error),
                                "No network available, Please try again later!");
                    }
                }
                break;
            case R.id.tv_contact_us:
                goToMail();
                break;
        }
    }

    public void goToMail() {
        try {
            // The view intent's URI is the mail_to string followed by the contact address.
            startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse(getString(R.string.mail_to)
                    + getString(R.string.contact_us_mailid))));
        } catch (ActivityNotFoundException e) {
            new AppDialog(LoginActivity.this).createAlertDialog(getString(R.string.error),
                    getString(R.string.mail_not_configured_message));
        }
    }

    @Override
    public void onLoginSuccess(@NonNull UserToken userToken) {
        m_progressDialog.cancel();
        // Saves the user name and URL from the m_ fields set by isValidate, with the token's
        // front-end ID, security cookie and version; a null or empty token version falls back to a
        // fixed string. init later restores the URL and user name from here.
        PreferencesUtil.getLoginPreferences(LoginActivity.this).edit().putString(
                "key_user_name", m_username)
                .putString("key_intranet_url", m_intranetUrl).
                        putString("key_frontend_id", userToken.getFrontEndActorID()).
                        putString("key_version_id", Util.isNullOrEmpty(userToken.getiDVersion()) ?
                                "8.2.1" : userToken.getiDVersion()).
                        putString("key_security_cookie", userToken.getSecurityCookie()).apply();
        // Written in a separate edit and applied on its own.
        PreferencesUtil.getLoginPreferences(LoginActivity.this).edit().putString(
                "key_myiDAppID", userToken.getMyiDAppID()).apply();
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes the login screen, so back from HomeActivity does not return here.
        finish();
    }

    @Override
    public void onLoginFail(@NonNull String errorCode, @NonNull Throwable throwable, @Nullable ResponseBody errorResponseBody) {
        m_progressDialog.cancel();
        new AppDialog(this).createAlertDialog(getString(R.string.login_error), errorCode);
        // URL and user name stay filled, so only the password must be typed again.
        edtPassword.setText("");
    }


}
