package com.cyrabex.android.IntranetDASHBOARD.networks;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Pair;

import com.cyrabex.android.IntranetDASHBOARD.IdApp;
import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.models.profile.UserProfile;
import com.cyrabex.android.IntranetDASHBOARD.utils.PreferencesUtil;
import com.cyrabex.android.IntranetDASHBOARD.utils.Util;
import com.google.gson.Gson;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Session state shared by the wrappers and screens: the intranet domain, the stored token and its
 * state, the signed-in user's profile, the unread counters and the date of the last unread-count
 * request. All but the domain are kept in preferences, so they outlive the process.
 */
public class NetworkUtil
{
    private static final String KEY_INTRANET_URL = "key_intranet_url";
    private static final String KEY_USER_TOKEN = "key_user_token";
    private static final String KEY_USER_PROFILE = "key_user_profile";
    private static final String KEY_NOTIFICATION_API_DATE = "key_notification_api_date";
    private static final String KEY_ACTIVITY_FEED_POST = "key_user_activityfeed_post";
    private static final String KEY_CHANNEL_POST = "key_user_channel_post";
    private static final String KEY_NEWS_ARTICLE_POST = "key_user_newsarticle_post";

    private static String m_domainUrl;
    private static UserProfile m_loggedInUserProfile;

    /**
     * first is "valid_access_token", "valid_refresh_token" or "invalid_tokens"; second is the
     * stored UserToken, null when there is none. Expiries are in epoch seconds.
     */
    public static Pair getUserToken()
    {
        String json = PreferencesUtil.getLoginPreferences(IdApp.getCurrentContext()).getString(KEY_USER_TOKEN, null);
        UserToken token = json == null ? null : new Gson().fromJson(json, UserToken.class);
        long now = System.currentTimeMillis() / 1000L;
        if (token != null && now < token.getAccessFinalExpiresIn())
            return new Pair<>("valid_access_token", token);
        if (token != null && now < token.getRefreshFinalExpiresIn())
            return new Pair<>("valid_refresh_token", token);
        return new Pair<>("invalid_tokens", token);
    }

    public static void setUserToken(UserToken token)
    {
        PreferencesUtil.getLoginPreferences(IdApp.getCurrentContext()).edit()
                .putString(KEY_USER_TOKEN, new Gson().toJson(token)).apply();
    }

    public static boolean isNetworkAvailable()
    {
        return Util.isNetworkAvailable(IdApp.getCurrentContext());
    }

    /**
     * Scheme and host of the intranet without a trailing "/", since server paths start with one.
     */
    public static String getDomainUrl()
    {
        if (m_domainUrl == null)
            setDomainUrl(null, IdApp.getCurrentContext());
        return m_domainUrl;
    }

    /**
     * A null url restores the domain stored at the last login.
     */
    public static void setDomainUrl(@Nullable String url, Context context)
    {
        if (url == null)
            url = PreferencesUtil.getLoginPreferences(context).getString(KEY_INTRANET_URL, null);
        while (url != null && url.endsWith("/"))
            url = url.substring(0, url.length() - 1);
        m_domainUrl = url;
    }

    /**
     * A new builder on each call, for the API under the domain; each wrapper adds its own client.
     */
    public static Retrofit.Builder getRetrofitInstance()
    {
        return new Retrofit.Builder()
                .baseUrl(getDomainUrl() + "/apps/webapi/")
                .addConverterFactory(GsonConverterFactory.create());
    }

    /**
     * Kept with the session, so screens opened right after a restart have it before it reloads.
     */
    @Nullable
    public static UserProfile getLoggedInUserProfile()
    {
        if (m_loggedInUserProfile == null)
        {
            String json = PreferencesUtil.getLoginPreferences(IdApp.getCurrentContext()).getString(KEY_USER_PROFILE, null);
            m_loggedInUserProfile = json == null ? null : new Gson().fromJson(json, UserProfile.class);
        }
        return m_loggedInUserProfile;
    }

    public static void setLoggedInUserProfile(UserProfile profile)
    {
        m_loggedInUserProfile = profile;
        PreferencesUtil.getLoginPreferences(IdApp.getCurrentContext()).edit()
                .putString(KEY_USER_PROFILE, new Gson().toJson(profile)).apply();
    }

    /**
     * The activity feed profile id of the signed-in user, which likes are posted under.
     */
    public static String getLoggedInProfileId()
    {
        return getLoggedInUserProfile().getActivityFeedProfileID();
    }

    /**
     * first: unread posts of the user's activity feed; second: unread channel posts.
     */
    public static Pair<Integer, Integer> getUnreadPostCount()
    {
        SharedPreferences preferences = PreferencesUtil.getUnreadPostCountPreferences();
        return new Pair<>(preferences.getInt(KEY_ACTIVITY_FEED_POST, 0), preferences.getInt(KEY_CHANNEL_POST, 0));
    }

    /**
     * A negative count leaves that counter as it is.
     */
    public static void setUnreadPostCount(int activityFeedUnread, int channelUnread, int newsUnread)
    {
        SharedPreferences.Editor editor = PreferencesUtil.getUnreadPostCountPreferences().edit();
        if (activityFeedUnread >= 0)
            editor.putInt(KEY_ACTIVITY_FEED_POST, activityFeedUnread);
        if (channelUnread >= 0)
            editor.putInt(KEY_CHANNEL_POST, channelUnread);
        if (newsUnread >= 0)
            editor.putInt(KEY_NEWS_ARTICLE_POST, newsUnread);
        editor.apply();
    }

    public static int getUnreadNewsArticleCount()
    {
        return PreferencesUtil.getUnreadPostCountPreferences().getInt(KEY_NEWS_ARTICLE_POST, 0);
    }

    /**
     * The date the unread news were last counted from, or null before the first count.
     */
    public static String getLastNotificationAPIUTCDate()
    {
        return PreferencesUtil.getUnreadPostCountPreferences().getString(KEY_NOTIFICATION_API_DATE, null);
    }

    public static void setCurrentNotificationAPIUTCDate(String date)
    {
        PreferencesUtil.getUnreadPostCountPreferences().edit().putString(KEY_NOTIFICATION_API_DATE, date).apply();
    }

    /**
     * Forgets the token, profile, counters and cache; the intranet URL and user name stay for the
     * next login.
     */
    public static void clearUserSession()
    {
        Context context = IdApp.getCurrentContext();
        PreferencesUtil.getLoginPreferences(context).edit().remove(KEY_USER_TOKEN).remove(KEY_USER_PROFILE).apply();
        PreferencesUtil.getUnreadPostCountPreferences().edit().clear().apply();
        m_loggedInUserProfile = null;
        Util.clearCache(context);
    }
}
