package com.zaldavan.sdk.example;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.unity3d.player.UnityPlayer;
import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.activity.ChatDetailActivity;
import com.zaldavan.sdk.cservice.activity.FaqActivity;
import com.zaldavan.sdk.cservice.activity.FeedBackActivity;
import com.zaldavan.sdk.cservice.activity.HistoryActivity;
import com.zaldavan.sdk.cservice.activity.SelectPictureActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the player in the help center the start opened (CSSDKProxy.feedback): taps, types and
 * picks pictures on the screens UnityHost shows, the way a user would, so the ticket jobs run from
 * the start. Calls: ask CATEGORY TEXT PICTURES (words of TEXT joined by "_"), history, rate y|n,
 * and on any screen tap TEXT, type TEXT.
 */
public class HelpCenterUser {
    /**
     * One colour per picture; the length of this array sets the album's size at four.
     */
    private static final int[] ALBUM_COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    /** The device's album: four pictures in two folders, mounted storage, its media store, the storage permission. */
    public static void prepareDevice() throws Exception {
        // The album's files live on external storage, so it is reported as mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Registered before any screen queries MediaStore.AUTHORITY; a query on that authority
        // before this finds no provider.
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        // Granted up front so storage permission checks pass without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < ALBUM_COLOURS.length; i++) {
            // The first two pictures go in Camera and the last two in Screenshots.
            // DeviceMediaStore walks both folders.
            File folder = new File(DeviceMediaStore.picturesDir(), i < 2 ? "Camera" : "Screenshots");
            folder.mkdirs();
            // A 64×48 picture filled with a single colour.
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(ALBUM_COLOURS[i]);
            File file = new File(folder, "photo" + (i + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Times are one minute apart from a fixed base, so the oldest-first order is photo1 to
            // photo4 on every run, whenever the files were written.
            file.setLastModified(1700000000000L + i * 60000L);
        }
    }

    /** The screen of that type shown last. */
    private static <T extends Activity> T screen(Class<T> type) {
        // The search runs from the end, so the screen shown last wins.
        for (int i = UnityHost.screens.size() - 1; i >= 0; i--) {
            if (type.isInstance(UnityHost.screens.get(i))) {
                return type.cast(UnityHost.screens.get(i));
            }
        }
        throw new IllegalStateException("no " + type.getSimpleName() + " on screen: open the help center first");
    }

    /** The screen on top: the last one shown that is not closing. */
    private static Activity top() {
        // The loop stops before index 0, so the first screen is returned even while closing. An
        // empty list throws IndexOutOfBoundsException.
        for (int i = UnityHost.screens.size() - 1; i > 0; i--) {
            if (!UnityHost.screens.get(i).isFinishing()) {
                return UnityHost.screens.get(i);
            }
        }
        return UnityHost.screens.get(0);
    }

    /** Taps a view, then lets the app work and shows what it started. */
    private static void tap(View view) throws Exception {
        view.performClick();
        // settle collects the screens started from currentActivity and from the application.
        UnityHost.settle(UnityPlayer.currentActivity);
    }

    /** Gives a finished screen's result to the screen that started it. */
    private static void returnResult(Activity finished, Activity opener) {
        // The finished screen's own intent identifies the request. Its code and data are whatever
        // it passed to setResult.
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Item views of a list or grid, as its adapter makes them. */
    private static View item(AdapterView<?> list, int position) {
        // No view is recycled, so each call builds a fresh view, and two calls for one position
        // give two different views.
        return list.getAdapter().getView(position, null, list);
    }

    /** The last view shown under a view (list and grid items as their adapters make them) that fits, with its row. */
    private static final class Found {
        View view;
        AdapterView<?> list;
        View row;
        int position;

        void search(View view, Predicate<View> fits, AdapterView<?> list, View row, int position) {
            // Views that are invisible or gone are skipped together with everything under them.
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            // Later matches overwrite earlier ones, so the last fitting view in traversal order
            // wins. The children of a fitting view are not searched.
            if (fits.test(view)) {
                this.view = view;
                this.list = list;
                this.row = row;
                this.position = position;
            } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
                AdapterView<?> items = (AdapterView<?>) view;
                for (int i = 0; i < items.getAdapter().getCount(); i++) {
                    View item = item(items, i);
                    search(item, fits, items, item, i);
                }
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    // Children of an ordinary group keep the row they are in.
                    search(((ViewGroup) view).getChildAt(i), fits, list, row, position);
                }
            }
        }
    }

    private static Found find(String what, Predicate<View> fits) {
        Found found = new Found();
        // The search starts outside any list: no list, no row, position -1.
        found.search(top().getWindow().getDecorView(), fits, null, null, -1);
        if (found.view == null) {
            throw new IllegalStateException(top().getClass().getSimpleName() + " shows no " + what);
        }
        return found;
    }

    /**
     * On the top screen, taps what shows TEXT (words joined by "_"; the last one if several): a text, or a
     * picture or video whose address ends with TEXT. A list row takes the tap unless a view in it does.
     * Then prints the screen the tap leads to (a closed screen's result goes to the one under it).
     */
    public static void tap(String text) throws Exception {
        Activity screen = top();
        // If the tap starts a screen, show() has already printed it. The count taken here avoids
        // printing a second time.
        int shown = UnityHost.screens.size();
        // "_" becomes a space only for text matches. Image addresses are compared against TEXT
        // exactly as given.
        Found found = find("\"" + text + "\"", v -> v instanceof TextView && !(v instanceof EditText)
                && ((TextView) v).getText().toString().equals(text.replace('_', ' '))
                || v instanceof ImageView && v.getTag() instanceof String && ((String) v.getTag()).endsWith(text));
        View target = found.view;
        // The tap climbs to the nearest view with a click listener, without going past the list
        // row or the root.
        while (!target.hasOnClickListeners() && target != found.row && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        // When nothing up to the row handles clicks, the list's own item click runs, with the
        // adapter's id for that position.
        if (found.list != null && !target.hasOnClickListeners()) {
            found.list.performItemClick(found.row, found.position, found.list.getAdapter().getItemId(found.position));
            UnityHost.settle(UnityPlayer.currentActivity);
        } else {
            tap(target);
        }
        // A screen the tap closed hands its result to the new top unless it was cancelled. A
        // cancelled close hands nothing on.
        if (screen.isFinishing() && shadowOf(screen).getResultCode() != Activity.RESULT_CANCELED) {
            returnResult(screen, top());
            UnityHost.settle(UnityPlayer.currentActivity);
        }
        if (UnityHost.screens.size() == shown) {
            UnityHost.printScreen(top());
        }
    }

    /** Types TEXT (words joined by "_") into the top screen's text field. */
    public static void type(String text) {
        ((EditText) find("text field", v -> v instanceof EditText).view).setText(text.replace('_', ' '));
    }

    /** From the help center: asks a question of a category with a text and pictures from the album. */
    public static void ask(String category, String text, int pictures) throws Exception {
        // The album and the media store must exist before the picker opens.
        prepareDevice();
        tap(screen(FaqActivity.class).findViewById(R.id.css_btn_submit_qa));
        FeedBackActivity form = screen(FeedBackActivity.class);
        GridView categories = form.findViewById(R.id.css_faqtag_gridView);
        // CATEGORY is compared exactly, with no "_" replaced. Every category box with that text is
        // clicked.
        for (int i = 0; i < categories.getAdapter().getCount(); i++) {
            View box = item(categories, i).findViewById(R.id.css_item_content);
            if (((TextView) box).getText().toString().equals(category)) {
                box.performClick();
            }
        }
        ((EditText) form.findViewById(R.id.css_et_feedback_content)).setText(text.replace('_', ' '));
        if (pictures > 0) {
            ViewGroup firstRow = (ViewGroup) ((ViewGroup) form.findViewById(R.id.css_pic_recycler)).getChildAt(0);
            tap(firstRow.getChildAt(0).findViewById(R.id.css_grid_image));
            Activity picker = top();
            // This relies on the picker's layout: the content root's first child is the grid, and
            // its second child is tapped once the album's choice is back.
            ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            GridView chosen = (GridView) pickerRoot.getChildAt(0);
            tap(item(chosen, chosen.getAdapter().getCount() - 1).findViewById(R.id.child_iv));
            SelectPictureActivity album = screen(SelectPictureActivity.class);
            GridView albumGrid = album.findViewById(R.id.css_gridview);
            // These are the first PICTURES items of the album grid. This code does not check a
            // count larger than the grid.
            for (int i = 0; i < pictures; i++) {
                item(albumGrid, i).findViewById(R.id.css_picture_check).performClick();
            }
            album.findViewById(R.id.css_tv_submit).performClick();
            // The submit click above does not go through tap(String), so the album's result
            // reaches the picker here.
            returnResult(album, picker);
            UnityHost.printScreen(picker);
            tap(pickerRoot.getChildAt(1));
            UnityHost.printScreen(form);
        }
        // The form is submitted whether or not pictures were added.
        tap(form.findViewById(R.id.css_btn_submit_qa));
    }

    /** From the help center: the history's "fixed" tab, then the newest ticket's conversation. */
    public static void history() throws Exception {
        tap(screen(FaqActivity.class).findViewById(R.id.css_faq_rightbtn));
        HistoryActivity history = screen(HistoryActivity.class);
        TabLayout tabs = history.findViewById(R.id.css_title_tabs);
        // Index 1 is the second tab.
        tabs.getTabAt(1).select();
        UnityHost.settle(UnityPlayer.currentActivity);
        UnityHost.printScreen(history);
        AdapterView<?> tickets = history.findViewById(R.id.css_history_aqs);
        // The last position is taken as the newest ticket. An empty history gives -1, and item()
        // fails on it.
        int newest = tickets.getAdapter().getCount() - 1;
        tickets.performItemClick(item(tickets, newest), newest, tickets.getAdapter().getItemId(newest));
        UnityHost.settle(UnityPlayer.currentActivity);
    }

    /** In the open conversation: marks the question solved, then rates the service (y satisfied, n not). */
    public static void rate(String satisfied) throws Exception {
        ChatDetailActivity chat = screen(ChatDetailActivity.class);
        tap(chat.findViewById(R.id.css_question_detail_right_btn));
        UnityHost.printScreen(chat);
        // After marking the question solved, the right button means satisfied and the left one
        // not. Anything other than "y" counts as not satisfied.
        tap(chat.findViewById("y".equals(satisfied) ? R.id.css_question_detail_right_btn : R.id.css_question_detail_left_btn));
        HistoryActivity history = screen(HistoryActivity.class);
        // The chat closes through a plain tap, so its result is handed to the history here.
        returnResult(chat, history);
        UnityHost.printScreen(history);
    }
}
