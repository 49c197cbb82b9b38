package com.cyrabex.android.IntranetDASHBOARD;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.cyrabex.android.IntranetDASHBOARD.views.HomeActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.LoginActivity;
import com.cyrabex.android.IntranetDASHBOARD.views.SplashActivity;

import intranet.IntranetServer;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Base of the tests that talk to the replacement intranet server: starts it for each test and
 * runs the main looper until an answer has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest
{
    protected IntranetServer server;
    private static final Map<Activity, ActivityController<? extends Activity>> s_controllers = new HashMap<>();

    @Before
    public void startServer() throws Exception
    {
        useMainThreadCallbacks();
        // The user has allowed the storage access the login screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        server = IntranetServer.start();
    }

    /**
     * Retrofit picks its Android platform, which delivers callbacks on the main looper, by the VM's
     * name. Robolectric runs on a plain JVM, so Retrofit's platform is chosen while the name reads
     * "Dalvik", as on a device; OkHttp, which chooses its own platform later, still sees the JVM.
     */
    private static synchronized void useMainThreadCallbacks() throws ClassNotFoundException
    {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try
        {
            Class.forName("retrofit2.Platform", true, ServerTest.class.getClassLoader());
        }
        finally
        {
            System.setProperty("java.vm.name", vmName);
        }
    }

    @After
    public void stopServer()
    {
        s_controllers.clear();
        server.stop();
    }

    /** Runs the main looper until the condition holds, for at most 15 seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException
    {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end)
        {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Starts the app as a device does: SplashActivity, whose 2 s pass, then the screen it opens.
     */
    protected static Activity startFromSplash() throws ClassNotFoundException
    {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return startNext(splash);
    }

    /**
     * Builds the activity that the given one started last, with its intent; the given one is
     * stopped meanwhile, as on a device.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T startNext(Activity from) throws ClassNotFoundException
    {
        Intent next = shadowOf(from).getNextStartedActivity();
        Class<T> screen = (Class<T>) Class.forName(next.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, next).setup();
        if (s_controllers.containsKey(from) && !from.isFinishing())
            s_controllers.get(from).pause().stop();
        s_controllers.put(controller.get(), controller);
        return controller.get();
    }

    /** Comes back from a finished activity to the one that started it, with its result. */
    protected static void returnTo(Activity finished, Activity back)
    {
        shadowOf(back).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        s_controllers.get(back).restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row at the given position of a list, scrolled into view. */
    protected static View row(RecyclerView list, int position)
    {
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** How many requests the server has had for the given path. */
    protected long requests(String path)
    {
        return server.requests.stream().filter(request -> request.endsWith(path)).count();
    }

    /** Types the three login fields of a new login screen. */
    protected static LoginActivity typeLogin(String url, String userName, String password)
    {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edt_url)).setText(url);
        ((EditText) login.findViewById(R.id.edt_userName)).setText(userName);
        ((EditText) login.findViewById(R.id.edt_password)).setText(password);
        return login;
    }

    /**
     * Taps a view as a user does: ButterKnife's listeners ignore a second tap until the main
     * looper has run, so it runs after each tap.
     */
    protected static void click(View view)
    {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs in on the login screen and returns the home screen it opens, once its first screen has loaded. */
    protected HomeActivity signInAs(String userName, String password) throws Exception
    {
        LoginActivity login = typeLogin(server.getDomainUrl(), userName, password);
        click(login.findViewById(R.id.login_authenticate_btn));
        waitFor(login::isFinishing);
        HomeActivity home = startNext(login);
        waitFor(() -> home.findViewById(R.id.progressbar_notifications).getVisibility() == View.GONE);
        return home;
    }

    /**
     * Taps a group of Home's drawer menu by its title, and then one of its items if given; a tap
     * on a group with items opens or closes it.
     */
    protected static void tapMenu(HomeActivity home, String group, String... item)
    {
        ExpandableListView menu = home.findViewById(R.id.expandable_list);
        ExpandableListAdapter adapter = menu.getExpandableListAdapter();
        int g = 0;
        while (!adapter.getGroup(g).equals(group))
            g++;
        int c = 0;
        while (item.length > 0 && !adapter.getChild(g, c).equals(item[0]))
            c++;
        long position = item.length == 0 ? ExpandableListView.getPackedPositionForGroup(g)
                : ExpandableListView.getPackedPositionForChild(g, c);
        if (item.length > 0 && !menu.isGroupExpanded(g))
            tapMenu(home, group);
        menu.performItemClick(null, menu.getFlatListPosition(position), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
