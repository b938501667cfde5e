/*
 * Drives the help center screens as a player would, against the server and SDK that startGame
 * brings up for product p100. Each screen is built from the intent the previous one started, via
 * show, which waits until its first requests are done. Taps that load data are followed by await
 * or settle before the list is read. Lists are read through their adapters, and the server side is
 * checked through the request lines the server logs, for example a /faq/list line ending in
 * "type_id=2 -> 200".
 */
package com.zaldavan.sdk.cservice.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.data.FaqItem;
import com.zaldavan.sdk.cservice.view.CssRoundBtn;
import com.zaldavan.sdk.unity.CSSDKProxy;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static com.zaldavan.sdk.cservice.CsTestSupport.await;
import static com.zaldavan.sdk.cservice.CsTestSupport.lastServerLine;
import static com.zaldavan.sdk.cservice.CsTestSupport.nextStarted;
import static com.zaldavan.sdk.cservice.CsTestSupport.show;
import static com.zaldavan.sdk.cservice.CsTestSupport.settle;
import static com.zaldavan.sdk.cservice.CsTestSupport.startGame;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The help center as a player uses it: categories and questions, search, an answer and its vote. */
@RunWith(RobolectricTestRunner.class)
public class HelpCenterTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts a fresh game and SDK init, so the FAQ categories are already loaded
        // when a screen opens.
        startGame();
    }

    /** The questions a list or grid shows, blank padding left out. */
    private static List<String> shown(AbsListView list) {
        List<String> texts = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        // Rows come from the adapter rather than from laid-out children, so the result does not
        // depend on screen size; a null adapter gives an empty list.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, list);
            if (item.getVisibility() == View.VISIBLE) {
                // Each row's text sits in css_item_content; a visible row without that view would
                // throw here.
                texts.add(((TextView) item.findViewById(R.id.css_item_content)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void helpCenterShowsCategoriesAndTheirQuestions() throws Exception {
        // feedback() only starts the FAQ screen; nextStarted takes that intent and show builds the
        // screen from it.
        CSSDKProxy.feedback();
        FaqActivity faq = show(nextStarted(), FaqActivity.class);
        TabLayout tabs = faq.findViewById(R.id.css_tabs);
        // There are three tabs, one per category loaded at init; index 1 is the second category.
        assertEquals(3, tabs.getTabCount());
        assertEquals("Payment", tabs.getTabAt(1).getText().toString());
        AbsListView grid = faq.findViewById(R.id.css_faqs_list);
        assertEquals("How do I link my account?", shown(grid).get(0));

        // Selecting a tab fetches that category's questions, so the grid changes only after the
        // request returns; that is why await is needed.
        tabs.getTabAt(1).select();
        await(() -> shown(grid).contains("How do I get a refund?"));
        assertEquals(2, shown(grid).size());
        // The log line ends with the query and the status, so this checks that category 2 was
        // asked for and answered with 200.
        assertTrue(lastServerLine("/faq/list").endsWith("type_id=2 -> 200"));

        // Position 1 is the second question; its id, 202, travels to the answer screen as an
        // extra.
        grid.performItemClick(null, 1, 1);
        Intent detail = nextStarted();
        assertEquals(FaqDetailActvity.class.getName(), detail.getComponent().getClassName());
        assertEquals("202", detail.getStringExtra(Constants.KEY_RECOMMEND_ID));
        // The search icon, the submit button and the right title button each start one screen;
        // nextStarted is read after every click so the intents don't pile up.
        faq.findViewById(R.id.css_title_short_search).performClick();
        assertEquals(FaqListActivity.class.getName(), nextStarted().getComponent().getClassName());
        faq.findViewById(R.id.css_btn_submit_qa).performClick();
        assertEquals(FeedBackActivity.class.getName(), nextStarted().getComponent().getClassName());
        faq.findViewById(R.id.css_faq_rightbtn).performClick();
        assertEquals(HistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    private FaqListActivity search(String keyword) throws Exception {
        // Opens the search screen directly, then types the keyword and confirms; settle waits for
        // the search request and the list update.
        FaqListActivity list = show(new Intent(RuntimeEnvironment.getApplication(), FaqListActivity.class), FaqListActivity.class);
        ((EditText) list.findViewById(R.id.css_title_search)).setText(keyword);
        list.findViewById(R.id.css_title_search_confrim).performClick();
        settle();
        return list;
    }

    @Test
    public void searchListsTheMatchingQuestionsAndOpensOne() throws Exception {
        FaqListActivity list = search("password");
        AbsListView results = list.findViewById(R.id.css_recommedfaq_listView);
        // Only one question in the server's data matches "password".
        assertEquals(1, shown(results).size());
        assertEquals("I forgot my password", shown(results).get(0));
        results.performItemClick(null, 0, 0);
        Intent detail = nextStarted();
        assertEquals("102", detail.getStringExtra(Constants.KEY_RECOMMEND_ID));
        assertEquals("I forgot my password", detail.getStringExtra(Constants.KEY_RECOMMEND_NAME));
    }

    @Test
    public void searchWithoutMatchShowsNoData() throws Exception {
        // With no match, the result list is hidden and the empty view is shown in its place.
        FaqListActivity list = search("dragon");
        assertEquals(View.VISIBLE, list.findViewById(R.id.css_nodata).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.css_recommedfaq_listView).getVisibility());
    }

    @Test
    public void answerIsShownAndNotHelpfulLeadsToTheQuestionForm() throws Exception {
        // The answer screen is given both the question id and its title as extras.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaqDetailActvity.class)
                .putExtra(Constants.KEY_RECOMMEND_ID, "201").putExtra(Constants.KEY_RECOMMEND_NAME, "My purchase did not arrive");
        FaqDetailActvity detail = show(intent, FaqDetailActvity.class);
        assertEquals("Restart the game; if the purchase is still missing, ask us.",
                ((TextView) detail.findViewById(R.id.css_answer)).getText().toString());

        CssRoundBtn notHelpful = detail.findViewById(R.id.css_rl_unsolveqa);
        // The first click sends the not-helpful vote; the screen then hides the helpful button and
        // relabels this one with the new-question text.
        notHelpful.performClick();
        settle();
        // The vote goes out as faqId plus help=n.
        assertTrue(lastServerLine("/faq/evaluate").contains("faqId=201&help=n"));
        assertEquals(View.GONE, detail.findViewById(R.id.css_rl_solveqa).getVisibility());
        assertEquals(detail.getString(R.string.css_string_feedback_new),
                ((TextView) notHelpful.findViewById(R.id.css_round_btn_text)).getText().toString());
        // A second click on the relabelled button opens the question form and finishes the answer
        // screen.
        notHelpful.performClick();
        assertEquals(FeedBackActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void helpfulVoteIsSentAndClosesTheAnswer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FaqDetailActvity.class)
                .putExtra(Constants.KEY_RECOMMEND_ID, "301").putExtra(Constants.KEY_RECOMMEND_NAME, "How do I earn coins?");
        FaqDetailActvity detail = show(intent, FaqDetailActvity.class);
        // A helpful vote sends help=y and finishes the answer screen straight away.
        detail.findViewById(R.id.css_rl_solveqa).performClick();
        settle();
        assertTrue(lastServerLine("/faq/evaluate").contains("faqId=301&help=y"));
        assertTrue(detail.isFinishing());
    }
}
