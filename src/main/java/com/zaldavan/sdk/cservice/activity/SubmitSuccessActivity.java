/*
 * After a feedback submission, shows the FAQs the server matched to it and lets the user close out
 * the feedback. initExtraData parses the "result" intent extra into faqs and feedbackId. initData
 * needs the views found in initView and shows faqs one page of four at a time through getFaqList,
 * and the refresh control cycles through the pages. Tapping an FAQ opens its detail for a result.
 * Either the close control or a positive evaluation from that detail screen calls commitFinish,
 * which reports completion to the server and closes the activity.
 */
package com.zaldavan.sdk.cservice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.adapter.SimpleTextGridViewAdapter;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.base.utils.LogUtils;
import com.zaldavan.sdk.cservice.business.BusinessRequest;
import com.zaldavan.sdk.cservice.business.RequestCallback;
import com.zaldavan.sdk.cservice.data.FaqItem;
import com.zaldavan.sdk.cservice.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SubmitSuccessActivity extends AbstractBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private AbsListView relativeFaqsView;
    List<FaqItem> faqs = new ArrayList<>();
    private SimpleTextGridViewAdapter gridViewAdapter;
    private LinearLayout refreshRoot,faqRoot;
    /**
     * The page currently shown. It is a view returned by List.subList over faqs, not a copy, and
     * item clicks index into it.
     */
    private List<FaqItem> subList;
    private String feedbackResult;
    /**
     * Set from data.id by initExtraData; optString gives an empty string when the key is absent.
     */
    private String feedbackId = "";

    /**
     * One-based number of the page the next getFaqList call returns; reset to 1 after the last
     * page.
     */
    private int freashNum = 1;
    private LinearLayout LoadingView;

    /**
     * Shows the loading layout while feedbackFinish is in flight. hideLoading posts itself to the
     * UI thread, so both callbacks can call it directly.
     */
    private void commitFinish() {
        showLoading();
        BusinessRequest.feedbackFinish(feedbackId, new RequestCallback<String>() {
            @Override
            public void onFail(String failMsg, int error) {
                hideLoading();
                showError(error);
            }

            @Override
            public void onSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        finish();
                        ToastHelper.showShortToastCenter(getResources().getString(R.string.css_string_thanks_for_evaluate));
                    }
                });
            }
        });
    }

    /**
     * position comes from the grid, so it indexes the visible page subList, not faqs.
     * onActivityResult checks the result code, not this request code.
     */
    private void goToDetailWithResult(int position) {
        Intent intent = new Intent(SubmitSuccessActivity.this, FaqDetailActvity.class);
        intent.putExtra(Constants.KEY_RECOMMEND_ID, subList.get(position).id);
        intent.putExtra(Constants.KEY_RECOMMEND_NAME, subList.get(position).getFaqTypeByLanguage(SubmitSuccessActivity.this));
        intent.putExtra(Constants.KEY_QU_ID, feedbackId);
        startActivityForResult(intent, 6001);
    }

    private void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (LoadingView.isShown()) {
                    LoadingView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showLoading() {
        if (!LoadingView.isShown()) {
            LoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the next page of four recommended FAQs, wrapping back to the first page.
     */
    public List getFaqList() {
        List<FaqItem> list = null;
        // Trace with 10 FAQs: the first call returns items 0–3 and sets freashNum to 2, and the
        // second returns 4–7 and sets it to 3. The third finds 10 < 12 and 8 ≠ 10, so it returns
        // the short page 8–9 and resets to 1.
        if (faqs.size() >= freashNum * 4) {
            list = faqs.subList((freashNum - 1) * 4, freashNum * 4);
            freashNum++;
        } else if ((freashNum - 1) * 4 == faqs.size()) {
            freashNum = 1;
            return getFaqList();
        } else {
            list = faqs.subList((freashNum - 1) * 4, faqs.size());
            freashNum = 1;
        }

        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.css_activity_submitsuccess;
    }

    @Override
    public void initData() {
        // getFaqList is only reached here with a non-empty faqs. The refresh control is shown only
        // when a second page exists, that is, with more than four FAQs.
        if (faqs != null && faqs.size() > 0) {
            faqRoot.setVisibility(View.VISIBLE);
            subList = getFaqList();
            if (subList != null && subList.size() > 0) {
                if (faqs.size() > 4) {
                    refreshRoot.setVisibility(View.VISIBLE);
                }
                gridViewAdapter = new SimpleTextGridViewAdapter(SubmitSuccessActivity.this, subList);
                relativeFaqsView.setAdapter(gridViewAdapter);
            }

        }else{
            faqRoot.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initExtraData() {
        faqs.clear();
        // Expects an object whose "data" holds a "matchFaqs" array and an "id". Any JSON failure
        // is caught and logged, including a missing extra. faqs then keeps the items parsed before
        // the failure, and feedbackId stays empty when "matchFaqs" is missing, because it is read
        // afterwards.
        feedbackResult = getIntent().getStringExtra("result");
        try {
            JSONObject jsonObject = new JSONObject(feedbackResult);
            if (jsonObject.has("data")) {
                JSONObject data = jsonObject.getJSONObject("data");
                JSONArray faqsList = data.getJSONArray("matchFaqs");
                feedbackId = data.optString("id");
                for (int item = 0; item < faqsList.length(); item++) {
                    JSONObject faqItem = faqsList.getJSONObject(item);
                    FaqItem faqItemObject = new FaqItem();
                    faqItemObject.parseJsonString(faqItem);
                    faqs.add(faqItemObject);
                }
            } else {
                LogUtils.i("error in json");
            }

        } catch (Exception e) {
            LogUtils.i("error in json " + e.getMessage());
        }
    }

    @Override
    public void initView() {
        showTitleClose(true);
        relativeFaqsView = (AbsListView) findViewById(R.id.css_faqs_list);
        LoadingView = (LinearLayout) findViewById(R.id.css_loading_layout);
        relativeFaqsView.setOnItemClickListener(this);
        refreshRoot = (LinearLayout) findViewById(R.id.css_refreashqa_root);
        refreshRoot.setVisibility(View.INVISIBLE);
        refreshRoot.setOnClickListener(this);
        LinearLayout closeBtn = (LinearLayout) findViewById(R.id.css_submitsuccess_close);
        faqRoot=(LinearLayout)findViewById(R.id.css_recommandqa_root);
        closeBtn.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case 6001:
                boolean result = data.getBooleanExtra(Constants.KEY_DETIAL_EVALUATE_RESULT, false);
                if (result) {
                    commitFinish();
                }
                break;
            default:
                IllegalStateException exception = new IllegalStateException("Unexpected value: " + resultCode);
                LogUtils.w("Unexpected value: " + resultCode, exception);
                break;
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.css_refreashqa_root) {
            subList = getFaqList();
            gridViewAdapter.setData(subList);
            gridViewAdapter.notifyDataSetChanged();
        } else if (id == R.id.css_submitsuccess_close) {
            commitFinish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        goToDetailWithResult(position);
    }
}
