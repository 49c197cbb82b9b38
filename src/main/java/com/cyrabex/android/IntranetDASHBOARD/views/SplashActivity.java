/*
 * Shows the splash layout for two seconds, then opens HomeActivity or LoginActivity depending on
 * the token state from NetworkUtil.getUserToken. It then finishes so back does not return here.
 * For a signed-in user it also sets the domain URL before leaving.
 */
package com.cyrabex.android.IntranetDASHBOARD.views;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;

public class SplashActivity extends Activity
{
    private boolean m_isAuthorizedUser = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);

        String tokenState = (String) NetworkUtil.getUserToken().first;

        // Either valid token marks the user as signed in. Any other state leaves the flag false,
        // so the user goes to LoginActivity.
        switch (tokenState)
        {
            case "valid_access_token":
            case "valid_refresh_token":

                m_isAuthorizedUser = true;

                break;

            case "invalid_tokens":

                m_isAuthorizedUser = false;

                break;
        }

        // Runs on the main thread after 2000 ms. The lambda reads the flag set above, so the
        // switch must finish first.
        new Handler().postDelayed(() ->
        {
            if(m_isAuthorizedUser) {
                NetworkUtil.setDomainUrl(null, this);
            }

            startActivity(new Intent(this, m_isAuthorizedUser ? HomeActivity.class : LoginActivity.class));

            finish();
        }, 2000);
    }
}
