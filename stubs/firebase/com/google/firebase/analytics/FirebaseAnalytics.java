/*
 * Stand-in for Firebase Analytics: the app only takes its instance at start, and analytics is not
 * rebuilt here, so it records nothing.
 */
package com.google.firebase.analytics;

import android.content.Context;

public final class FirebaseAnalytics
{
    private static FirebaseAnalytics s_instance;

    private FirebaseAnalytics()
    {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context)
    {
        if (s_instance == null)
            s_instance = new FirebaseAnalytics();
        return s_instance;
    }
}
