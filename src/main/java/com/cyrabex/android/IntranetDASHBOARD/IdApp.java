/*
 * Runs at process start to set up app-wide state: it stores the application context in a static
 * field, gets Firebase Analytics, turns on vector drawables from resources, and installs a Realm
 * default configuration that deletes the store when a migration would be needed. It then installs
 * a process-wide uncaught-exception handler. The static helpers rely on that state. The badge
 * helper reads the stored context, deleteRealmData opens and closes its own default instance, and
 * m_clearFeedDB reuses the instance opened in onCreate, so onCreate must run before that helper is
 * called.
 */
package com.cyrabex.android.IntranetDASHBOARD;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.StrictMode;
import android.support.v7.app.AppCompatDelegate;
import android.util.Log;

import com.cyrabex.android.IntranetDASHBOARD.models.File;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.ActivityFeed;
import com.cyrabex.android.IntranetDASHBOARD.models.feed.data.Data;
import com.google.firebase.analytics.FirebaseAnalytics;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import me.leolin.shortcutbadger.ShortcutBadger;

public class IdApp extends Application
{
	/**
	 * Opened in onCreate on the main thread and not closed in this class; Realm instances are
	 * bound to the thread that opened them, so m_clearFeedDB must be called from that thread.
	 */
	private static Realm m_realm;
	private static Context mContext = null;

	private FirebaseAnalytics m_firebaseAnalytics;
	private Thread.UncaughtExceptionHandler m_previousHandler;

	@Override
	public void onCreate()
	{
		super.onCreate();

		//  Update the current application context
		mContext = getApplicationContext();

		//  Get the Firebase Analytics instance
		m_firebaseAnalytics = FirebaseAnalytics.getInstance(this);

		//  Enable vector drawables from resources
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

		//  Initialize the Realm setup
		Realm.init(this);
		// Any change to the stored model classes wipes the local database instead of migrating it,
		// so existing rows are lost after such a change.
		Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
				.deleteRealmIfMigrationNeeded()
				.build());

		m_realm = Realm.getDefaultInstance();

		//  Check the SDK version
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
		{
			// An empty VM policy replaces whatever policy was in place, so no VM checks are active
			// on API 24 and above.
			StrictMode.VmPolicy m_builder = new StrictMode.VmPolicy.Builder().build();
			StrictMode.setVmPolicy(m_builder);
		}

		// Any uncaught exception on any thread is logged and handed to the handler installed
		// before this one, then ends the process, with the integer resource as the exit status.
		m_previousHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> handleUncaughtException(thread, e));
	}

	public static Context getCurrentContext()
	{
		if(mContext == null)
		{
			mContext = new IdApp().getApplicationContext();
		}
		return mContext;
	}

	/**
	 * The count is applied to the launcher icon only when the launcher reports badge support; any
	 * exception from the badge library is caught, and the badge is left as it was.
	 */
	public static void setBadgeCount(int p_intCountNotification)
	{
		try
		{
			final boolean isSupported = ShortcutBadger.isBadgeCounterSupported(getCurrentContext());
			if(isSupported)
			{
				ShortcutBadger.applyCount(getCurrentContext(), p_intCountNotification);
			}
		}
		catch(Exception m_exception)
		{
			m_exception.getMessage();
		}
	}

	/**
	 * Runs on the thread that threw; the previous handler sees the exception first, and the
	 * process still exits if that handler returns.
	 */
	private void handleUncaughtException(Thread thread, Throwable e)
	{
		Log.e("IdApp", "Uncaught exception on " + thread.getName(), e);
		if(m_previousHandler != null)
			m_previousHandler.uncaughtException(thread, e);
		System.exit(getApplicationContext().getResources().getInteger(R.integer.value_1));
	}

	/**
	 * Opens its own default instance and closes it in finally on every path. If a transaction is
	 * already open on this thread it is not restarted, and it is committed here together with the
	 * delete.
	 */
	public static void deleteRealmData()
	{
		Realm m_realm = Realm.getDefaultInstance();
		try
		{
			if(!m_realm.isInTransaction())
				m_realm.beginTransaction();
			m_realm.deleteAll();
			m_realm.commitTransaction();
		}
		catch(Exception m_exception)
		{
			// A failed delete is taken back rather than left open.
			if(m_realm.isInTransaction())
				m_realm.cancelTransaction();
		}
		finally
		{
			m_realm.close();
		}
	}

	/**
	 * Deletes only the feed, feed data and file tables, in a single transaction on the instance
	 * opened by onCreate; a transaction already open on it is committed together with these
	 * deletes.
	 */
	public static void m_clearFeedDB()
	{
		if(!m_realm.isInTransaction())
			m_realm.beginTransaction();

		m_realm.where(ActivityFeed.class)
				.findAll()
				.deleteAllFromRealm();

		m_realm.where(Data.class)
				.findAll()
				.deleteAllFromRealm();

		m_realm.where(File.class)
				.findAll()
				.deleteAllFromRealm();

		m_realm.commitTransaction();
	}
}
