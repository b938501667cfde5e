/*
 * Shows FAQ categories taken from GlobalData as tabs (a TabLayout in portrait, a vertical ListView
 * in landscape) and lists the FAQs of the selected category, fetched through BusinessRequest.
 * initView looks up the orientation-specific tab view and the shared widgets, and initData then
 * builds the tabs and loads the first category; both rely on isLand choosing the same branch. Each
 * category change goes through requestFaq, which replaces the shared faqs list that the item click
 * handlers read when they open FaqDetailActvity. On every resume it also asks whether new replies
 * exist and toggles the alert icon on the history button.
 */
package com.zaldavan.sdk.cservice.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.adapter.HorizonTabAdapter;
import com.zaldavan.sdk.cservice.adapter.SimpleTextGridViewAdapter;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.business.BusinessRequest;
import com.zaldavan.sdk.cservice.business.RequestCallback;
import com.zaldavan.sdk.cservice.data.FaqItem;
import com.zaldavan.sdk.cservice.data.FaqTypeItem;
import com.zaldavan.sdk.cservice.listener.CSSExistNewReplyCallback;
import com.zaldavan.sdk.cservice.userdata.GlobalData;
import com.zaldavan.sdk.cservice.view.CssRoundBtn;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class FaqActivity extends AbstractBaseActivity {

    private LinearLayout loadingView;

    private TabLayout mTab;

    private AbsListView tabsContentView;

    private CssRoundBtn qaSubmitBtn;

    private CssRoundBtn qaHistoryBtn;

    private SimpleTextGridViewAdapter contentViewAdapter;

    private HorizonTabAdapter horizonTabAdapter;

    /**
     * Category list from GlobalData. Tab or row position i, in either orientation, maps to element
     * i here, because the tabs are created in this list's order.
     */
    List<FaqTypeItem> faqTypeItems;

    private ListView verticalTabs;

    private TextView nodataView;

    /**
     * Items of the category currently shown, replaced wholesale by each successful requestFaq; row
     * positions in tabsContentView index into it.
     */
    private List<FaqItem> faqs = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.css_activity_faq;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so the alert icon reflects replies that arrived while another
        // screen was on top.
        getNewReply();
    }

    private void getNewReply() {
        BusinessRequest.getExistNewReplyInner(new CSSExistNewReplyCallback() {
            @Override
            public void hasNewReplySuccess(final boolean hasMsg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (hasMsg) {
                            qaHistoryBtn.setAlertIconVisible(View.VISIBLE);
                        } else {
                            qaHistoryBtn.setAlertIconVisible(View.GONE);
                        }
                    }
                });
            }

            @Override
            public void hasNewReplyFail(String reason) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        qaHistoryBtn.setAlertIconVisible(View.VISIBLE);
                    }
                });

            }
        });
    }

    @Override
    protected void initExtraData() {

    }

    @Override
    public void initData() {
        faqTypeItems = GlobalData.getTypeItems();
        // A null or empty category list leaves the tabs unbuilt and shows the error state instead
        // of loading anything.
        if (faqTypeItems != null && faqTypeItems.size() > 0) {
            if (isLand) {
                initDatainLand();
            } else {
                initDatainPort();
            }
        } else {
            showError(-100);
        }
    }


    private void initDatainPort() {
        initTabLayout();
        // TabLayout selects the first tab added, and the listener is attached only after the tabs
        // exist, so the first category must be loaded explicitly here.
        requestFaq(0);
        initFaqList();
    }

    private void initDatainLand() {
        horizonTabAdapter = new HorizonTabAdapter(this, faqTypeItems);
        verticalTabs.setAdapter(horizonTabAdapter);
        requestFaq(0);
        verticalTabs.setSelection(0);
        verticalTabs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Highlights the clicked row before loading its category; for example, clicking
                // row 2 loads faqTypeItems.get(2).
                horizonTabAdapter.setSelectedId(i);
                horizonTabAdapter.notifyDataSetChanged();
                requestFaq(i);
            }
        });
    }

    private void initFaqList() {

        tabsContentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows whose item has a null or empty id do nothing on click; only items with an
                // id open the detail screen.
                if (TextUtils.isEmpty(faqs.get(position).id)) {
                    return;
                }
                goToFaqDetail(position);
            }
        });

    }

    private void initTabLayout() {
        List<String> tabs = new ArrayList<>();
        for (FaqTypeItem item : faqTypeItems) {
            // Tab labels are each category's localized name, in list order.
            tabs.add(item.getFaqTypeByLanguage(FaqActivity.this));
        }
        for (String s : tabs) {
            mTab.addTab(mTab.newTab().setText(s));
        }
        mTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The content adapter is rebuilt only when the response arrives, so this refresh
                // redraws the current rows in the meantime.
                requestFaq(tab.getPosition());
                if (contentViewAdapter != null) {
                    contentViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initView() {
        // Only the tab view for the current orientation is looked up and the other stays null, so
        // every later use must follow the same isLand branch.
        if (isLand) {
            verticalTabs = findViewById(R.id.css_horizontab);
        } else {
            mTab = findViewById(R.id.css_tabs);
        }
        initCommonView();
    }


    private void initCommonView() {
        // The search area of the title bar is cast to LinearLayout and opens FaqListActivity when
        // clicked.
        View title = showTitleShortSearch(true);
        LinearLayout sContainer = (LinearLayout) title;
        showTitleBack(true);
        qaSubmitBtn = findViewById(R.id.css_btn_submit_qa);
        qaHistoryBtn = findViewById(R.id.css_faq_rightbtn);
        tabsContentView = findViewById(R.id.css_faqs_list);
        loadingView = findViewById(R.id.css_loading_layout);
        nodataView = findViewById(R.id.css_recommedfaq_nodata);
        // 历史按钮
        qaHistoryBtn.setAlertIconVisible(View.GONE);
        qaHistoryBtn.setImgVisible(View.GONE);
        sContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FaqActivity.this, FaqListActivity.class);
                startActivity(intent);
            }

        });

        qaSubmitBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FaqActivity.this, FeedBackActivity.class);
                startActivity(intent);
            }
        });

        qaHistoryBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FaqActivity.this, HistoryActivity.class);
                startActivity(intent);
            }
        });

        // Same click rule as initFaqList: rows without an id are skipped, and other rows open the
        // detail screen.
        tabsContentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (TextUtils.isEmpty(faqs.get(position).id)) {
                    return;
                }
                goToFaqDetail(position);
            }
        });

    }

    private void goToFaqDetail(int position) {
        Intent intent = new Intent(FaqActivity.this, FaqDetailActvity.class);
        // The detail screen receives the item id, which it uses to fetch the answer, and the
        // localized name, which it uses as its title.
        intent.putExtra(Constants.KEY_RECOMMEND_ID, faqs.get(position).id);
        intent.putExtra(Constants.KEY_RECOMMEND_NAME, faqs.get(position).getFaqTypeByLanguage(this));
        startActivity(intent);
    }


    private void hideLoadingView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // isShown is also false when an ancestor is hidden, so the check only skips
                // redundant visibility changes.
                if (loadingView.isShown()) {
                    loadingView.setVisibility(View.GONE);
                }
            }
        });

    }

    private void requestFaq(int index) {
        // Tab and row clicks call this on the main thread, so the loading view is shown directly.
        // The hide helpers post through runOnUiThread because they run from request callbacks.
        showLoadingView();
        hideNodataView();
        BusinessRequest.getFaqList(faqTypeItems.get(index).getId(), new RequestCallback<List<FaqItem>>() {

            @Override
            public void onFail(String reason, int errorCode) {
                hideLoadingView();
                // Only a failed request shows the no-data view; an empty successful result just
                // hides the list.
                showNodataView();
            }

            @Override
            public void onSuccess(List<FaqItem> data) {
                hideLoadingView();
                // The shared list is replaced here; the posted block then pads it and binds it to
                // a new adapter.
                faqs = data;

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (faqs != null && faqs.size() > 0) {
                            tabsContentView.setVisibility(View.VISIBLE);
                            // Two new FaqItems are appended after the real ones, so 5 results give
                            // 7 rows; clicks on them are ignored whenever their id is null or
                            // empty.
                            faqs.add(new FaqItem());
                            faqs.add(new FaqItem());
                            contentViewAdapter = new SimpleTextGridViewAdapter(FaqActivity.this, faqs);
                            tabsContentView.setAdapter(contentViewAdapter);
                        } else {
                            tabsContentView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    private void showNodataView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!nodataView.isShown()) {
                    nodataView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    private void hideNodataView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nodataView.isShown()) {
                    nodataView.setVisibility(View.GONE);
                }
            }
        });

    }

    private void showLoadingView() {
        if (!loadingView.isShown()) {
            loadingView.setVisibility(View.VISIBLE);
        }

    }
}
