package com.zenvatro.cajconvertmaster;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import cn.jiguang.analytics.android.api.Event;
import cn.jiguang.analytics.android.api.JAnalyticsInterface;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.zenvatro.cajconvertmaster.entity.UserInfo;
import com.zenvatro.cajconvertmaster.home.MainActivity;
import com.zenvatro.cajconvertmaster.net.RetrofitManager;
import com.zenvatro.cajconvertmaster.utils.Constants;
import com.zenvatro.cajconvertmaster.utils.SPUtils;
import com.zenvatro.cajconvertmaster.utils.UserUtil;
import com.zenvatro.stubs.AppServer;
import com.zenvatro.stubs.PayServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as the host does (CMApplication, then the activities it opens) against the
 * stand-in servers from stubs/, and closes what a test opened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static AppServer appServer;
    protected static PayServer payServer;

    private final List<ActivityController<?>> mControllers = new ArrayList<>();

    @Before
    public void startServers() throws Exception {
        if (appServer == null) {
            appServer = new AppServer(AppServer.PORT);
            appServer.start();
            payServer = new PayServer(PayServer.PORT, Constants.CAJ_CONVERT_APP_ID, appServer);
            payServer.start();
        }
        appServer.reset();
        payServer.reset();
    }

    /**
     * The app and FileProvider keep these for the life of the process; each test is a new process.
     */
    @After
    public void closeActivities() throws Exception {
        JAnalyticsInterface.EVENTS.clear();
        for (ActivityController<?> controller : mControllers) {
            controller.pause().stop().destroy();
        }
        for (Class<?> type : new Class<?>[]{SPUtils.class, RetrofitManager.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        Field paths = FileProvider.class.getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        mControllers.add(controller);
        idle();
        return controller.get();
    }

    /** Recreates a started activity, as a rotation does, and returns the new one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T recreate(T activity) {
        for (ActivityController<?> controller : mControllers) {
            if (controller.get() == activity) {
                controller.recreate();
                idle();
                return (T) controller.get();
            }
        }
        throw new AssertionError("not started by this test");
    }

    /** Taps a view that opens a screen of the given type, and opens it. */
    protected <T extends Activity> T open(Activity from, int view, Class<T> type) {
        from.findViewById(view).performClick();
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** The analytics event the app sent under this id, or null. */
    protected static Event event(String id) {
        for (Event event : JAnalyticsInterface.EVENTS) {
            if (event.id.equals(id)) {
                return event;
            }
        }
        return null;
    }

    /** MainActivity started from the launcher, with the agreement already given. */
    protected MainActivity startMain() {
        SPUtils.getInstance(app()).putBoolean(SPUtils.SP_FIRST_ENTER_USER_AGREE_KEY, false);
        return start(MainActivity.class, app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Stores a user as the login does; the server knows none by this id. */
    protected static void storeUser(String mobile) {
        UserInfo user = new UserInfo();
        user.id = "0";
        user.mobile = mobile;
        UserUtil.saveUser(app(), new Gson().toJson(user));
    }

    /** A user that the app server made through its code login. */
    protected static UserInfo serverUser(String mobile) throws Exception {
        RetrofitManager.getAPIService().sendVerifyCode(mobile).execute();
        return RetrofitManager.getAPIService().verifyCodeLogin(mobile, appServer.lastCode(mobile)).execute().body().getData();
    }

    /** The next activity the app started, or null. */
    protected static Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, while the servers answer on their threads. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
