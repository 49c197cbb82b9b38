package com.cyrabex.android.IntranetDASHBOARD;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cyrabex.android.IntranetDASHBOARD.models.oauth.UserToken;
import com.cyrabex.android.IntranetDASHBOARD.networks.NetworkUtil;
import com.cyrabex.android.IntranetDASHBOARD.services.wrappers.LoginAPIWrapper;

import intranet.IntranetServer;

import java.util.function.BooleanSupplier;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests that talk to the replacement intranet server: starts it for each test and
 * runs the main looper until an answer has arrived.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest
{
    protected IntranetServer server;

    @Before
    public void startServer() throws Exception
    {
        useMainThreadCallbacks();
        server = IntranetServer.start();
    }

    /**
     * Retrofit picks its Android platform, which delivers callbacks on the main looper, by the VM's
     * name. Robolectric runs on a plain JVM, so Retrofit's platform is chosen while the name reads
     * "Dalvik", as on a device; OkHttp, which chooses its own platform later, still sees the JVM.
     */
    public static synchronized void useMainThreadCallbacks() throws ClassNotFoundException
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

    /** Signs in through the app's own login wrapper, as the login screen does. */
    protected void signIn(String userName, String password) throws InterruptedException
    {
        NetworkUtil.setDomainUrl(server.getDomainUrl(), IdApp.getCurrentContext());
        String[] result = new String[1];
        new LoginAPIWrapper(new LoginAPIWrapper.ILoginEventTracker()
        {
            @Override
            public void onLoginSuccess(UserToken userToken)
            {
                result[0] = "success";
            }

            @Override
            public void onLoginFail(String error, Throwable tr, ResponseBody errorBody)
            {
                result[0] = error;
            }
        }, IdApp.getCurrentContext()).loginToID(userName, password, "password", "test-device");
        waitFor(() -> result[0] != null);
    }
}
