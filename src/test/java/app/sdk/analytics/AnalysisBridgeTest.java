/*
 * Starts StandInServer, initialises the bridge and queues two events. It then polls for up to ten
 * seconds until the server has received both for the app key and the local events table is empty.
 */
package app.sdk.analytics;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import app.config.strings.Constants2;
import app.util.AppUtil;
import standin.AnalyticsRoutes;
import standin.StandInServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The inner analytics SDK's send loop, driven through AnalysisBridge. */
@RunWith(RobolectricTestRunner.class)
public class AnalysisBridgeTest {

    @Test
    public void sendsTheQueuedEventsInABatchAndDeletesThem() throws Exception {
        StandInServer.start();
        AnalysisBridge.initAnalytics(RuntimeEnvironment.getApplication(), "inner_app", "ch1", false);
        AnalysisBridge.logEvent("inner_open", Collections.singletonMap("screen", "menu"));
        AnalysisBridge.logEvent("inner_close", null);
        // The path is built the way the SDK names its queue file, with AppUtil's suffix, so the
        // test reads the table the SDK writes.
        String db = RuntimeEnvironment.getApplication().getDatabasePath(
                Constants2.DB_NAME_PREFIX + AppUtil.getPrefsSuffix(RuntimeEnvironment.getApplication()) + ".db").getPath();
        boolean sentAndDeleted = false;
        // Each pass advances the main looper 20 ms and sleeps 20 ms, giving time to both
        // main-thread and background work.
        for (long end = System.currentTimeMillis() + 10000; !sentAndDeleted && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            long received = AnalyticsRoutes.events().stream().filter(e -> "inner_app".equals(e.get("appkey"))).count();
            // Opening or querying fails until the SDK has created the database and table; the
            // catch counts that pass as not done.
            try (SQLiteDatabase queue = SQLiteDatabase.openDatabase(db, null, 0);
                 Cursor rows = queue.rawQuery("SELECT COUNT(*) FROM " + Constants2.TABLE_EVENTS, null)) {
                // Both must hold in one pass: two events received and no rows left, showing the
                // batch was deleted after sending.
                sentAndDeleted = received == 2 && rows.moveToFirst() && rows.getInt(0) == 0;
            } catch (RuntimeException notCreatedYet) {
            }
        }
        assertTrue(sentAndDeleted);
        assertTrue(AnalyticsRoutes.events().stream().anyMatch(e -> "[screen:menu]".equals(e.get("value"))));
    }
}
