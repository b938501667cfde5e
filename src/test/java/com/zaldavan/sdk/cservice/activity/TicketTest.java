/*
 * Walks the ticket flows through the real screens against the server from startGame: asking with
 * pictures, the success page, history, a conversation with an appended question, uploads, the
 * album picker and the media viewers. Some tests drive a whole journey through HelpCenterUser and
 * read the current screen from UnityHost.screens. Others open one screen directly with show and
 * click its views. Request effects are checked in the server log, where form fields appear
 * URL-encoded, and failures the player sees are checked through the latest toast.
 */
package com.zaldavan.sdk.cservice.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.unity3d.player.UnityPlayer;
import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.base.CSSErrors;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.business.BusinessRequest;
import com.zaldavan.sdk.cservice.business.RequestCallback;
import com.zaldavan.sdk.example.HelpCenterUser;
import com.zaldavan.sdk.example.UnityHost;
import com.zaldavan.sdk.unity.CSSDKProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static com.zaldavan.sdk.cservice.CsTestSupport.lastServerLine;
import static com.zaldavan.sdk.cservice.CsTestSupport.nextStarted;
import static com.zaldavan.sdk.cservice.CsTestSupport.serverLines;
import static com.zaldavan.sdk.cservice.CsTestSupport.settle;
import static com.zaldavan.sdk.cservice.CsTestSupport.show;
import static com.zaldavan.sdk.cservice.CsTestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The ticket jobs as a player drives the screens: ask, success page, history, conversation, media. */
@RunWith(RobolectricTestRunner.class)
public class TicketTest {

    @Before
    public void setUp() throws Exception {
        startGame();
        // Clears toasts from earlier tests so that a stale toast cannot satisfy a toast assertion.
        ShadowToast.reset();
    }

    /**
     * Opens the question form and types the text; nothing is sent until the caller clicks submit.
     */
    private static FeedBackActivity form(String text) throws Exception {
        FeedBackActivity form = show(new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class), FeedBackActivity.class);
        ((EditText) form.findViewById(R.id.css_et_feedback_content)).setText(text);
        return form;
    }

    /**
     * The screen UnityHost recorded last, which after a journey is the one the player is on.
     */
    private static Activity top() {
        return UnityHost.screens.get(UnityHost.screens.size() - 1);
    }

    @Test
    public void questionWithTwoPicturesIsAnsweredInTheHistoryAndRated() throws Exception {
        CSSDKProxy.feedback();
        UnityHost.settle(UnityPlayer.currentActivity);
        HelpCenterUser.ask("Payment", "My_purchase_did_not_arrive", 2);
        String submitted = lastServerLine("/feedback/new");
        // The trailing & in type_id=2& pins the category to exactly 2, so a value such as 20
        // cannot match. %2B is an encoded +, which is how each space in the content ends up after
        // form encoding is applied twice.
        assertTrue(submitted, submitted.contains("type_id=2&") && submitted.contains("content=My%2Bpurchase%2Bdid%2Bnot%2Barrive"));
        // Splitting on each media reference gives one more piece than there are references, so 3
        // pieces means exactly two pictures were sent.
        assertEquals(2, submitted.split("media\\?name=").length - 1);
        // A successful submit lands the player on the success page.
        assertTrue(top() instanceof SubmitSuccessActivity);

        HelpCenterUser.history();
        ChatDetailActivity chat = (ChatDetailActivity) top();
        ListView chats = chat.findViewById(R.id.css_question_chat_listview);
        // There are two rows: the player's question at 0 and the agent's answer at 1.
        assertEquals(2, chats.getAdapter().getCount());
        View answer = chats.getAdapter().getView(1, null, chats);
        assertEquals("Restart the game; if the purchase is still missing, ask us.",
                ((TextView) answer.findViewById(R.id.css_chat_original_tv)).getText().toString());
        View ask = chats.getAdapter().getView(0, null, chats);
        // The question row shows one picture slot per attached picture: the second slot is visible
        // and the third is gone, which matches two uploads.
        assertEquals(View.VISIBLE, ask.findViewById(R.id.css_chat_pic2).getVisibility());
        assertEquals(View.GONE, ask.findViewById(R.id.css_chat_pic3).getVisibility());

        // Rating with y sends satisfied=y and finishes the conversation screen.
        HelpCenterUser.rate("y");
        assertTrue(lastServerLine("/feedback/evaluate").contains("satisfied=y"));
        assertTrue(chat.isFinishing());
    }

    @Test
    public void successPagesTheMatchedAnswersAndCloseFinishesTheTicket() throws Exception {
        FeedBackActivity form = form("Something else entirely");
        form.findViewById(R.id.css_btn_submit_qa).performClick();
        settle();
        Intent success = nextStarted();
        // The success screen gets the server's full JSON response as the "result" extra; its
        // data.id is the new ticket id used below.
        assertTrue(success.getStringExtra("result").contains("\"message\":\"SUCCESS\""));
        SubmitSuccessActivity page = show(success, SubmitSuccessActivity.class);
        GridView faqs = page.findViewById(R.id.css_faqs_list);
        // The page first shows four matched answers; the refresh tile moves to the next page,
        // which holds one.
        assertEquals(4, faqs.getAdapter().getCount());
        page.findViewById(R.id.css_refreashqa_root).performClick();
        assertEquals(1, faqs.getAdapter().getCount());
        // Closing the page finishes the ticket: a /feedback/finish request carrying the id from
        // the result, answered with 200.
        page.findViewById(R.id.css_submitsuccess_close).performClick();
        settle();
        String id = new org.json.JSONObject(success.getStringExtra("result")).getJSONObject("data").getString("id");
        assertTrue(lastServerLine("/feedback/finish").contains("questionId=" + id + " -> 200"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void emptyQuestionIsRefused() throws Exception {
        // The count is compared before and after rather than expected to be zero, so log lines
        // from earlier requests don't matter.
        long before = serverLines("/feedback/new");
        // Text made only of spaces counts as empty: no request is sent, and the empty-content
        // toast appears.
        form("   ").findViewById(R.id.css_btn_submit_qa).performClick();
        settle();
        assertEquals(before, serverLines("/feedback/new"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.css_string_feedback_content_empty),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submitOverTheLimitShowsTheLimitMessage() throws Exception {
        // The server reads this property as its ticket limit; 0 puts the very next submit over it.
        System.setProperty("standin.cservice.ticketLimit", "0");
        try {
            FeedBackActivity form = form("One question too many");
            form.findViewById(R.id.css_btn_submit_qa).performClick();
            settle();
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.css_string_report_limited),
                    ShadowToast.getTextOfLatestToast());
            // After the refusal the form stays open with loading off, so the player can try again.
            assertTrue(!form.isFinishing() && !form.mLoading);
        } finally {
            // Cleared in finally so later tests get the server's normal limit even if an assertion
            // fails.
            System.clearProperty("standin.cservice.ticketLimit");
        }
    }

    /** Sends a question through the form and opens its conversation as the history does. */
    private static ChatDetailActivity conversation(String text) throws Exception {
        form(text).findViewById(R.id.css_btn_submit_qa).performClick();
        settle();
        // The new ticket id comes from the success intent's JSON and is passed to the conversation
        // as a long, as the history does.
        String id = new org.json.JSONObject(nextStarted().getStringExtra("result")).getJSONObject("data").getString("id");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatDetailActivity.class)
                .putExtra(Constants.KEY_DETAIL_ID, Long.parseLong(id));
        return show(intent, ChatDetailActivity.class);
    }

    @Test
    public void conversationTakesAnAppendedQuestion() throws Exception {
        ChatDetailActivity chat = conversation("The lobby music stops");
        ListView chats = chat.findViewById(R.id.css_question_chat_listview);
        // Row 1 is a hint row saying that the ticket is waiting or can take an appended question.
        assertEquals(2, chats.getAdapter().getCount());
        assertEquals(chat.getString(R.string.css_string_fqa_status_waiting_or_append), ((TextView) chats.getAdapter()
                .getView(1, null, chats).findViewById(R.id.css_question_detail_hint)).getText().toString());
        // The left button opens the append panel.
        chat.findViewById(R.id.css_question_detail_left_btn).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.append_question_rl).getVisibility());
        ((EditText) chat.findViewById(R.id.css_detial_appendqa_content)).setText("It happens after level 3");
        // An appended question goes through the same /feedback/new endpoint, told apart by its
        // questionId.
        chat.findViewById(R.id.css_detail_appendqa_send).performClick();
        settle();
        String appended = lastServerLine("/feedback/new");
        assertTrue(appended, appended.contains("questionId=") && appended.contains("content=It%2Bhappens%2Bafter%2Blevel%2B3"));
        // The appended question becomes a third row, and the panel closes again.
        assertEquals(3, chats.getAdapter().getCount());
        assertEquals(View.GONE, chat.findViewById(R.id.append_question_rl).getVisibility());
    }

    @Test
    public void aQuestionAddedToAMissingTicketFails() throws Exception {
        // An array, so the anonymous callback can write to it; it stays 0 if onFail never runs.
        int[] failed = {0};
        // Adds a question to ticket 424242, which the server does not hold, with empty media
        // lists; the server's missing-ticket error should reach onFail as the error code.
        BusinessRequest.feedbackNew(RuntimeEnvironment.getApplication(), "424242", new ArrayList<>(), new ArrayList<>(),
                new ArrayList<>(), -1, "1", "Still there?", new RequestCallback<String>() {
                    public void onSuccess(String result) {
                    }

                    public void onFail(String reason, int errorCode) {
                        failed[0] = errorCode;
                    }
                });
        settle();
        assertEquals(CSSErrors.CSS_ORDERID_NOT_FOUND_OR_REMOVED_ERROR, failed[0]);
    }

    private static File picture(String name, boolean image) throws Exception {
        // Writes a file into the cache dir, either a real 8x8 PNG or plain text under a picture
        // name, so uploads can be tried with valid and invalid content.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (image) {
                android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
                bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write("not a picture".getBytes());
            }
        }
        return file;
    }

    @Test
    public void failedUploadShowsTheServerError() throws Exception {
        FeedBackActivity form = form("Upload check");
        // notes.png holds text, so the upload is rejected; the form shows the size-or-format error
        // and leaves its loading state.
        form.upload(new ArrayList<>(Arrays.asList(picture("notes.png", false).getAbsolutePath())));
        settle();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.css_string_pic_size_too_large_or_format_err),
                ShadowToast.getTextOfLatestToast());
        assertTrue(!form.mLoading);
    }

    @Test
    public void albumPickerRefusesAFourthPicture() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectPictureActivity.class)
                .putExtra(Constants.KEY_SELECTED_PIC_NUM, 0);
        // prepareDevice has to run before the album opens; the grid then holds four pictures.
        HelpCenterUser.prepareDevice();
        SelectPictureActivity album = show(intent, SelectPictureActivity.class);
        GridView grid = album.findViewById(R.id.css_gridview);
        assertEquals(4, grid.getAdapter().getCount());
        // Ticking all four: with none chosen beforehand, the first three are taken and the fourth
        // brings up the at-most-3 toast, so the counter stays at 3/3.
        for (int i = 0; i < 4; i++) {
            grid.getAdapter().getView(i, null, grid).findViewById(R.id.css_picture_check).performClick();
        }
        assertEquals(album.getString(R.string.css_string_chose_at_most) + " 3 " + album.getString(R.string.css_string_sheet),
                ShadowToast.getTextOfLatestToast());
        assertEquals("Submit(3/3)", ((TextView) album.findViewById(R.id.css_tv_submit)).getText().toString());
    }

    @Test
    public void picturesOpenInThePreviewAndTheAgentsVideoPlaysAfterDownload() throws Exception {
        ChatDetailActivity chat = conversation("How do I earn coins?");
        ListView chats = chat.findViewById(R.id.css_question_chat_listview);
        // The answer row carries the agent's video; its tag holds the media URL ending in
        // coins.mp4.
        View video = chats.getAdapter().getView(1, null, chats).findViewById(R.id.css_chat_pic1);
        assertTrue(String.valueOf(video.getTag()), String.valueOf(video.getTag()).endsWith("/media?name=coins.mp4"));
        video.performClick();
        // Clicking starts the player screen; show returns only after the download has settled.
        CssVideoPlayActivity player = show(nextStarted(), CssVideoPlayActivity.class);
        // The player saves the download in the cache dir under a css_video_ prefix; the test
        // expects exactly one such file of 16 bytes.
        File[] downloaded = player.getCacheDir().listFiles((dir, name) -> name.startsWith("css_video_"));
        assertEquals(1, downloaded.length);
        assertEquals(16, downloaded[0].length());
        // The player stays open and is already playing the downloaded file.
        assertTrue(!player.isFinishing() && ((VideoView) player.findViewById(R.id.css_video_view)).isPlaying());

        ArrayList<String> pictures = new ArrayList<>(Arrays.asList(picture("a.png", true).getAbsolutePath(),
                picture("b.png", true).getAbsolutePath()));
        // View mode at position 1 of two pictures: the indicator counts from one, giving "2/2",
        // and the select control is hidden.
        Intent preview = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putStringArrayListExtra(Constants.KEY_ALL_PICS, pictures).putExtra(Constants.KEY_POSITION, 1)
                .putExtra(Constants.KEY_PREVIEW_TYPE, Constants.PREVIEW_TYPE_VIEW);
        PreviewActivity viewer = show(preview, PreviewActivity.class);
        assertEquals("2/2", ((TextView) viewer.findViewById(R.id.css_tv_indicator)).getText().toString());
        assertEquals(View.GONE, viewer.findViewById(R.id.css_tv_select).getVisibility());
    }
}
