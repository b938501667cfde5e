package com.zaldavan.sdk.cservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.unity3d.player.UnityPlayer;
import com.zaldavan.sdk.example.UnityHost;
import com.zaldavan.sdk.unity.CSSDKProxy;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Shared steps of the customer-service tests: the game's start, waiting for requests, screens. */
public final class CsTestSupport {
    /**
     * Only static helpers; the class is never created.
     */
    private CsTestSupport() {
    }

    /** Starts the server and the game, and inits the SDK as Unity does (CSSDKProxy.init). */
    public static Activity startGame() throws Exception {
        StandInServer.start();
        Activity game = Robolectric.buildActivity(UnityHost.GameActivity.class).setup().get();
        UnityPlayer.currentActivity = game;
        // Each test is a new game start: the bridge looks for the game's activity again.
        java.lang.reflect.Field held = com.zaldavan.sdk.unity.CSSDKBaseProxy.class.getDeclaredField("sActivity");
        held.setAccessible(true);
        held.set(null, null);
        CSSDKProxy.init("p100");
        // Init runs on a worker thread; a loaded category list marks that init has answered, so
        // each test starts after it.
        await(() -> com.zaldavan.sdk.cservice.userdata.GlobalData.getTypeItems() != null);
        return game;
    }

    /** Runs the main looper until the condition holds (requests answer on the worker thread). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Eight seconds in all. The condition is checked before the deadline, so one that holds on
        // the last pass still passes.
        long end = System.currentTimeMillis() + 8000;
        while (true) {
            // Runs the tasks posted to the main looper, so callbacks sent from the worker land
            // before the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
    }

    /** Lets the requests in flight finish: the server has been quiet a while and the looper ran. */
    public static void settle() throws InterruptedException {
        // An array, because the lambda cannot change a local. At least 41 passes with 10 ms sleeps
        // pass before quiet counts, so requests posted by looper tasks have time to reach the
        // server.
        final int[] rounds = {0};
        await(() -> ++rounds[0] > 40 && StandInServer.isQuiet(200));
    }

    public static Intent nextStarted() {
        // Each call takes the oldest started intent off the queue, so every started screen must be
        // taken in order.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return intent;
    }

    /** Creates and shows the screen the intent starts, and waits for its first requests. */
    public static <T extends Activity> T show(Intent intent, Class<T> type) throws InterruptedException {
        // The message is the class actually started, so a failure names the wrong screen.
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    public static long serverLines(String part) {
        List<String> log = StandInServer.log();
        return log.stream().filter(line -> line.contains(part)).count();
    }

    public static String lastServerLine(String part) {
        List<String> log = StandInServer.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).contains(part)) {
                return log.get(i);
            }
        }
        // Null when no line matches; callers that call a method on the result then fail with a
        // NullPointerException.
        return null;
    }
}
