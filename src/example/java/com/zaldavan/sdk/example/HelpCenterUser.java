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

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays the player in the help center the start opened (CSSDKProxy.feedback): taps, types and
 * picks pictures on the screens UnityHost shows, the way a user would, so the ticket jobs run from
 * the start. Calls: ask CATEGORY TEXT PICTURES (words of TEXT joined by "_"), history, rate y|n.
 */
public class HelpCenterUser {
    private static final int[] ALBUM_COLOURS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};

    /** The device's album: four pictures in two folders, mounted storage, its media store, the storage permission. */
    public static void prepareDevice() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(DeviceMediaStore.class, MediaStore.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (int i = 0; i < ALBUM_COLOURS.length; i++) {
            File folder = new File(DeviceMediaStore.picturesDir(), i < 2 ? "Camera" : "Screenshots");
            folder.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(ALBUM_COLOURS[i]);
            File file = new File(folder, "photo" + (i + 1) + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            file.setLastModified(1700000000000L + i * 60000L);
        }
    }

    /** The screen of that type shown last. */
    private static <T extends Activity> T screen(Class<T> type) {
        for (int i = UnityHost.screens.size() - 1; i >= 0; i--) {
            if (type.isInstance(UnityHost.screens.get(i))) {
                return type.cast(UnityHost.screens.get(i));
            }
        }
        throw new IllegalStateException("no " + type.getSimpleName() + " on screen: open the help center first");
    }

    private static Activity top() {
        return UnityHost.screens.get(UnityHost.screens.size() - 1);
    }

    /** Taps a view, then lets the app work and shows what it started. */
    private static void tap(View view) throws Exception {
        view.performClick();
        UnityHost.settle(UnityPlayer.currentActivity);
    }

    /** Gives a finished screen's result to the screen that started it. */
    private static void returnResult(Activity finished, Activity opener) {
        shadowOf(opener).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
    }

    /** Item views of a list or grid, as its adapter makes them. */
    private static View item(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** From the help center: asks a question of a category with a text and pictures from the album. */
    public static void ask(String category, String text, int pictures) throws Exception {
        prepareDevice();
        tap(screen(FaqActivity.class).findViewById(R.id.css_btn_submit_qa));
        FeedBackActivity form = screen(FeedBackActivity.class);
        GridView categories = form.findViewById(R.id.css_faqtag_gridView);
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
            ViewGroup pickerRoot = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
            GridView chosen = (GridView) pickerRoot.getChildAt(0);
            tap(item(chosen, chosen.getAdapter().getCount() - 1).findViewById(R.id.child_iv));
            SelectPictureActivity album = screen(SelectPictureActivity.class);
            GridView albumGrid = album.findViewById(R.id.css_gridview);
            for (int i = 0; i < pictures; i++) {
                item(albumGrid, i).findViewById(R.id.css_picture_check).performClick();
            }
            album.findViewById(R.id.css_tv_submit).performClick();
            returnResult(album, picker);
            UnityHost.printScreen(picker);
            tap(pickerRoot.getChildAt(1));
            UnityHost.printScreen(form);
        }
        tap(form.findViewById(R.id.css_btn_submit_qa));
    }

    /** From the help center: the history's "fixed" tab, then the newest ticket's conversation. */
    public static void history() throws Exception {
        tap(screen(FaqActivity.class).findViewById(R.id.css_faq_rightbtn));
        HistoryActivity history = screen(HistoryActivity.class);
        TabLayout tabs = history.findViewById(R.id.css_title_tabs);
        tabs.getTabAt(1).select();
        UnityHost.settle(UnityPlayer.currentActivity);
        UnityHost.printScreen(history);
        AdapterView<?> tickets = history.findViewById(R.id.css_history_aqs);
        int newest = tickets.getAdapter().getCount() - 1;
        tickets.performItemClick(item(tickets, newest), newest, tickets.getAdapter().getItemId(newest));
        UnityHost.settle(UnityPlayer.currentActivity);
    }

    /** In the open conversation: marks the question solved, then rates the service (y satisfied, n not). */
    public static void rate(String satisfied) throws Exception {
        ChatDetailActivity chat = screen(ChatDetailActivity.class);
        tap(chat.findViewById(R.id.css_question_detail_right_btn));
        UnityHost.printScreen(chat);
        tap(chat.findViewById("y".equals(satisfied) ? R.id.css_question_detail_right_btn : R.id.css_question_detail_left_btn));
        HistoryActivity history = screen(HistoryActivity.class);
        returnResult(chat, history);
        UnityHost.printScreen(history);
    }
}
