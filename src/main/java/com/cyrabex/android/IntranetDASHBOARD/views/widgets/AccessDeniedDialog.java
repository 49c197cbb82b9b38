package com.cyrabex.android.IntranetDASHBOARD.views.widgets;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;
import com.cyrabex.android.IntranetDASHBOARD.R;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.views.LoginActivity;

/**
 * Shown when the server refuses the session. The only way on is to sign in again: OK ends the
 * session as logout does and opens the login screen in a new task.
 */
public class AccessDeniedDialog {
    private final AppCompatActivity m_activity;

    public AccessDeniedDialog(AppCompatActivity activity) {
        m_activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(m_activity)
                .setTitle(R.string.access_denied_title)
                .setMessage(R.string.access_denied_message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    NetworkUtil.clearUserSession();
                    IdApp.deleteRealmData();
                    Intent intent = new Intent(m_activity, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    m_activity.startActivity(intent);
                    m_activity.finish();
                })
                .show();
    }
}
