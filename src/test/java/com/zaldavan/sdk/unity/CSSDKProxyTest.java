/*
 * Tests the calls Unity makes on CSSDKProxy directly. init loads the FAQ categories into
 * GlobalData, the new-reply check answers Unity through UnityPlayer messages, and added extra info
 * rides along with requests. BusinessRequest keeps the new-reply check's last-call time and its
 * waiting callbacks in static fields that outlive a test, so setUp empties them through reflection
 * after the game starts. Results are then read from GlobalData, UnityPlayer.messages and the
 * server log.
 */
package com.zaldavan.sdk.unity;

import com.unity3d.player.UnityPlayer;
import com.zaldavan.sdk.cservice.CServiceSdk;
import com.zaldavan.sdk.cservice.InitCallback;
import com.zaldavan.sdk.cservice.business.BusinessRequest;
import com.zaldavan.sdk.cservice.userdata.GlobalData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import static com.zaldavan.sdk.cservice.CsTestSupport.await;
import static com.zaldavan.sdk.cservice.CsTestSupport.lastServerLine;
import static com.zaldavan.sdk.cservice.CsTestSupport.serverLines;
import static com.zaldavan.sdk.cservice.CsTestSupport.settle;
import static com.zaldavan.sdk.cservice.CsTestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The customer-service jobs Unity calls directly: init, the new-reply check, the extra info. */
@RunWith(RobolectricTestRunner.class)
public class CSSDKProxyTest {

    @Before
    public void setUp() throws Exception {
        // Cleared before startGame, whose wait for non-null categories would otherwise pass at
        // once on data left by an earlier test.
        GlobalData.setTypeItems(null);
        startGame();
        // The new-reply check's one-minute window and waiting callbacks are process-wide: each test
        // starts outside the window, with none waiting.
        Field waiting = BusinessRequest.class.getDeclaredField("newReplyCallBacks");
        // The field is private and static, hence setAccessible and get(null).
        waiting.setAccessible(true);
        ((List<?>) waiting.get(null)).clear();
        endNewReplyWindow();
    }

    private static void endNewReplyWindow() throws Exception {
        // A last-call time of 0 puts now far outside the one-minute window, so the next check
        // reaches the server.
        Field last = BusinessRequest.class.getDeclaredField("existIsCalledLastTime");
        last.setAccessible(true);
        ((AtomicLong) last.get(null)).set(0);
    }

    @Test
    public void initLoadsTheCategoriesAndKeepsTheProductId() {
        assertEquals(3, GlobalData.getTypeItems().size());
        assertEquals("Account", GlobalData.getTypeItems().get(0).questionEn);
        // The product id given to init travels as pdtid on the categories request.
        assertTrue(lastServerLine("/faq/types").contains("pdtid=p100"));
    }

    @Test
    public void initReportsAFailingServer() throws Exception {
        final String[] reason = {null};
        String port = System.getProperty("standin.port");
        // Pointing the SDK at port 1 makes the categories request fail; the previous port is put
        // back in finally so later requests reach the server again.
        System.setProperty("standin.port", "1");
        try {
            CServiceSdk.initSdk(UnityPlayer.currentActivity, "p100", new InitCallback() {
                @Override
                public void onInitSuccess() {
                    reason[0] = "success";
                }

                @Override
                public void onInitFailed(String why) {
                    reason[0] = why;
                }
            });
            await(() -> reason[0] != null);
        } finally {
            System.setProperty("standin.port", port);
        }
        // The failure reason passed to onInitFailed carries the error code at its end.
        assertTrue(reason[0], reason[0].endsWith("code -102"));
    }

    @Test
    public void newReplyCheckAnswersUnity() throws Exception {
        int before = UnityPlayer.messages.size();
        CSSDKProxy.setNewReplayCallback("Game", "OnReply");
        // The reply is asynchronous; the message for this check is the first one added after index
        // before.
        await(() -> UnityPlayer.messages.size() > before);
        String[] message = UnityPlayer.messages.get(before);
        assertEquals("Game", message[0]);
        assertEquals("OnReply", message[1]);
        assertTrue(message[2], message[2].contains("\"callbackMessageKeyFunctionName\":\"CSSDK_REPLY_Success\""));

        // The next check, a minute later, answers once: the first check's callback is gone.
        endNewReplyWindow();
        CSSDKProxy.setNewReplayCallback("Game", "OnReply");
        await(() -> UnityPlayer.messages.size() > before + 1);
        // settle gives any extra reply time to arrive; exactly two in total shows the first
        // check's callback did not answer a second time.
        settle();
        assertEquals(before + 2, UnityPlayer.messages.size());
    }

    @Test
    public void newReplyCheckAsksTheServerAtMostOnceAMinute() throws Exception {
        long before = serverLines("/feedback/existNewReply");
        CSSDKProxy.setNewReplayCallback("Game", "OnReply");
        // The first check reaches the server exactly once.
        await(() -> serverLines("/feedback/existNewReply") == before + 1);
        // A second call inside the one-minute window sends no new request.
        CSSDKProxy.setNewReplayCallback("Game", "OnReply");
        settle();
        assertEquals(before + 1, serverLines("/feedback/existNewReply"));
    }

    @Test
    public void extraInfoIsSentWithEveryRequest() throws Exception {
        // role has an empty value; the check below expects such entries to be left out of
        // requests.
        CSSDKProxy.addExtraMsg("{\"array\":[{\"k\":\"server\",\"v\":\"s7\"},{\"k\":\"role\",\"v\":\"\"}]}");
        try {
            // Re-initialising sends a fresh categories request, which should carry the extra info.
            GlobalData.setTypeItems(null);
            CSSDKProxy.init("p100");
            await(() -> GlobalData.getTypeItems() != null);
            String line = lastServerLine("/faq/types");
            assertTrue(line, line.contains("server=s7"));
            assertTrue(line, !line.contains("role="));
        } finally {
            // Done in finally so the extra info set here does not carry into later tests.
            CServiceSdk.addExtraMsg(null);
        }
    }
}
