package com.zaldavan.sdk.example;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.android.vending.InstallReferrerStandIn;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays Unity's part: starts the stand-in server, creates the game's Activity, then calls each
 * "Class.method arg ..." (calls separated by ";") the way AndroidJavaClass.CallStatic does and
 * prints what comes back: the return value, each UnitySendMessage, each Activity or Intent started
 * and each toast. With no arguments it runs a short game-like sequence.
 */
public class UnityHost {
    /**
     * Milliseconds each settle lasts; it can be set with -Dexample.settle and defaults to 1500.
     */
    private static final long SETTLE_MILLIS = Long.getLong("example.settle", 1500);

    public static void main(String[] args) throws Exception {
        StandInServer.start();
        Activity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Set before any call, because settle and the SDK's proxies read it.
        UnityPlayer.currentActivity = activity;
        // The store installed the game from an ad link; its referrer service answers the SDK's bind.
        InstallReferrerStandIn.installed(activity.getPackageName(), "channel=store_ads&utm_source=example_ad");
        // Binding to COMPONENT from the application reaches this service.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(InstallReferrerStandIn.COMPONENT, new InstallReferrerStandIn());
        // A phone gives each app an Android id; Robolectric's device has none until one is set.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, Long.toHexString(new Random().nextLong()));
        // Joined back with spaces so that a script passed as separate words is split again on ";"
        // below.
        String script = String.join(" ", args).trim();
        if (script.isEmpty()) {
            script = defaultSequence(activity);
        }
        // Empty calls, from ";;" or a trailing ";", are skipped.
        for (String call : script.split(";")) {
            if (!call.trim().isEmpty()) {
                run(activity, call.trim().split("\\s+"));
            }
        }
    }

    private static String defaultSequence(Activity activity) throws Exception {
        // Written before the sequence is built so the file sendEmail receives already exists.
        File log = new File(activity.getFilesDir(), "game-log.txt");
        try (FileWriter writer = new FileWriter(log)) {
            writer.write("game log\n");
        }
        String utils = "com.beldedor.unitylibrary.utils.DeviceMethods.";
        String trace = "com.zaltavik.unity.UPTraceProxy.";
        String ads = "com.ms.sdk.unity.MsPolyProxy.";
        String cs = "com.zaldavan.sdk.unity.CSSDKProxy.";
        // Each call is split on whitespace, so an argument such as the conversion JSON must
        // contain no spaces.
        return utils + "checkNotchScreen Game OnNotch;"
                + utils + "checkNotifications Game OnNotifications;"
                + utils + "sendEmail " + log.getAbsolutePath() + ";"
                + utils + "openAppStore com.example.game;"
                + trace + "initTrace Game OnTrace key1 ch1 0;" + trace + "logKey level_up;"
                + trace + "logString coins 20;" + trace + "countKey battle;" + trace + "getUserId;"
                + trace + "getConversionData {\"af_status\":\"Non-organic\",\"campaign\":\"summer_sale\"};"
                + trace + "guestLogin player42;"
                + trace + "initReport sign1 platform1 app1 1.0;" + trace + "onAppResume;" + trace + "onAppPause;"
                + ads + "initSDK Game OnAds;"
                + ads + "updateAccessPrivacyInfoStatus 1;"
                + ads + "grantConsent;"
                + ads + "setInterstitialCallbackAt level_end;" + ads + "isInterstitialReady level_end;"
                + ads + "showInterstitial level_end;" + ads + "setRewardVideoLoadCallback;" + ads + "isRewardReady;"
                + ads + "showRewardVideo extra_life;" + ads + "showBottomBanner main_menu;"
                + cs + "init p100;" + cs + "setNewReplayCallback Game OnReply;" + cs + "feedback";
    }

    /** The game's activity holds its UnityPlayer, as Unity's player activity does (CSSDKProxy looks for it). */
    public static class GameActivity extends Activity {
        protected UnityPlayer mUnityPlayer = new UnityPlayer();
    }

    static void run(Activity activity, String[] words) throws Exception {
        String target = words[0];
        // The last dot separates class from method. A target with no dot gives -1, and substring
        // throws.
        int dot = target.lastIndexOf('.');
        Class<?> type = Class.forName(target.substring(0, dot));
        String name = target.substring(dot + 1);
        int argCount = words.length - 1;
        Method method = null;
        // Only the name, static modifier and argument count are matched. Among overloads with the
        // same count, the last one listed wins.
        for (Method m : type.getMethods()) {
            if (m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == argCount) {
                method = m;
            }
        }
        if (method == null) {
            throw new NoSuchMethodException(target + " with " + argCount + " arguments");
        }
        Object[] values = new Object[argCount];
        for (int i = 0; i < argCount; i++) {
            values[i] = convert(words[i + 1], method.getParameterTypes()[i]);
        }
        // Printed before the call, so anything the call prints appears under its line.
        System.out.println("> " + String.join(" ", words));
        Object result = method.invoke(null, values);
        if (method.getReturnType() != void.class) {
            System.out.println("returned " + result);
        }
        // Each call settles, so the screens and toasts it causes are printed under it.
        settle(activity);
    }

    private static Object convert(String word, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            // A word that does not parse throws NumberFormatException. Boolean.parseBoolean gives
            // false for anything but "true", ignoring case.
            return Integer.parseInt(word);
        } else if (type == long.class || type == Long.class) {
            return Long.parseLong(word);
        } else if (type == boolean.class || type == Boolean.class) {
            return Boolean.parseBoolean(word);
        } else if (type == float.class || type == Float.class) {
            return Float.parseFloat(word);
        } else if (type == double.class || type == Double.class) {
            return Double.parseDouble(word);
        }
        // The word "null" passes null. Any other parameter type gets the word as a String.
        return "null".equals(word) ? null : word;
    }

    /** Runs the main looper while the background work goes on, then prints what was started. */
    public static void settle(Activity activity) throws Exception {
        // Time passes first, so that work posted by the call has run before the started intents
        // are collected.
        passTime();
        Application application = RuntimeEnvironment.getApplication();
        List<Intent> started = new ArrayList<>();
        // Both queues are drained, so each started intent is reported once.
        for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        for (Intent i; (i = shadowOf(application).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        for (Intent intent : started) {
            System.out.println("started " + describe(intent));
            // Screens started while show runs are left for the next settle.
            show(intent);
        }
        // Only the latest toast is printed. The reset keeps it from being printed again at the
        // next settle.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast " + ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }

    /** Lets the settle time pass, the emulated clock with it, so delayed work runs as on a device. */
    static void passTime() throws InterruptedException {
        // Wall-clock time and the main looper advance together in 20 ms steps, so background
        // threads get real time while delayed main-thread work comes due. The default of 1500 ms
        // gives about 75 steps.
        for (long end = System.currentTimeMillis() + SETTLE_MILLIS; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The screens show() has shown, the last one on top: the customer-service screens a user is looking at. */
    public static final List<Activity> screens = new ArrayList<>();

    /**
     * A customer-service screen (or the picture picker's) that was started is created and shown as
     * the device would, its requests are given time, and the texts it shows are printed.
     */
    static void show(Intent intent) throws Exception {
        // An intent with no component gives "" and is not shown.
        String name = intent.getComponent() == null ? "" : intent.getComponent().getClassName();
        // Other screens are only printed by settle, never created.
        if (!name.startsWith("com.zaldavan.sdk.cservice.") && !name.startsWith("com.luck.picture.lib.")) {
            return;
        }
        // Built with the started intent so its extras reach the screen; setup creates, starts and
        // resumes it.
        Activity screen = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
        screens.add(screen);
        passTime();
        printScreen(screen);
    }

    /** Prints the texts a screen shows (lists and grids item by item). */
    static void printScreen(Activity screen) {
        List<String> texts = new ArrayList<>();
        shownTexts(screen.getWindow().getDecorView(), texts);
        System.out.println("  " + screen.getClass().getSimpleName() + " shows: " + String.join(" | ", texts));
    }

    static void shownTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. Text fields are left out so typed text is not listed.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ImageView && view.getTag() instanceof String) {
            // a conversation's picture or video: the file name of its address
            texts.add("[" + ((String) view.getTag()).replaceAll(".*[/=]", "") + "]");
        } else if (view instanceof VideoView) {
            texts.add("[video " + new File(shadowOf((VideoView) view).getVideoPath()).getName() + (((VideoView) view).isPlaying() ? ", playing]" : "]"));
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                // Each item is built fresh from the adapter, so items are printed even when not on
                // screen.
                shownTexts(adapter.getView(i, null, (ViewGroup) view), texts);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static String describe(Intent intent) {
        // Extras are listed key by key. A nested Intent is described the same way under its key,
        // and arrays are listed element by element.
        StringBuilder text = new StringBuilder(intent.toString());
        if (intent.getDataString() != null) {
            text.append("\n    data = ").append(intent.getDataString());
        }
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                text.append("\n    ").append(key).append(" = ")
                        .append(value instanceof Intent ? describe((Intent) value) : value instanceof Object[]
                                ? java.util.Arrays.toString((Object[]) value) : String.valueOf(value));
            }
        }
        return text.toString();
    }
}
