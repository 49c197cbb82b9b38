package com.cyrabex.android.IntranetDASHBOARD.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;

/**
 * The two preference files: the login data (intranet URL, user name, the keys LoginActivity
 * stores, and the session NetworkUtil keeps), and the unread counters.
 */
public class PreferencesUtil
{
    private static final String LOGIN_PREFERENCES = "login_preferences";
    private static final String UNREAD_POST_COUNT_PREFERENCES = "unread_post_count_preferences";

    public static SharedPreferences getLoginPreferences(Context context)
    {
        return context.getSharedPreferences(LOGIN_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Takes no Context, so it uses the application's.
     */
    public static SharedPreferences getUnreadPostCountPreferences()
    {
        return IdApp.getCurrentContext().getSharedPreferences(UNREAD_POST_COUNT_PREFERENCES, Context.MODE_PRIVATE);
    }
}
