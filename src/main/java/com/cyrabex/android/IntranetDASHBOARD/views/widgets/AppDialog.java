package com.cyrabex.android.IntranetDASHBOARD.views.widgets;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * A message with a title and an OK button.
 */
public class AppDialog {
    private final Context m_context;

    public AppDialog(Context context) {
        m_context = context;
    }

    /**
     * Builds the dialog and shows it at once.
     */
    public AlertDialog createAlertDialog(String title, String message) {
        return new AlertDialog.Builder(m_context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
