/*
 * Lets the user pick a question category, write feedback text and attach pictures, then submits it
 * all through BusinessRequest.feedbackNew. The category grid stores the chosen type id in
 * selectedQaType, picture deletions move entries from picNames into cancelPics, and the submit
 * button sends both lists with the trimmed text. A reply whose message field is SUCCESS opens
 * SubmitSuccessActivity with the raw reply, clears the form and closes this screen; anything else
 * shows an error. onCreate calls super first and then initView, which looks up views and uses the
 * inherited picture adapter and preferences helper.
 */
package com.zaldavan.sdk.cservice.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.adapter.CssTextGridViewAdapter;
import com.zaldavan.sdk.cservice.adapter.GridImageAdapter;
import com.zaldavan.sdk.cservice.adapter.RecommendQaAapter;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.business.BusinessRequest;
import com.zaldavan.sdk.cservice.business.RequestCallback;
import com.zaldavan.sdk.cservice.data.FaqItem;
import com.zaldavan.sdk.cservice.data.FaqTypeItem;
import com.zaldavan.sdk.cservice.data.Picture;
import com.zaldavan.sdk.cservice.userdata.GlobalData;
import com.zaldavan.sdk.cservice.view.CssRoundBtn;

import java.util.List;

import org.json.JSONObject;

public class FeedBackActivity extends FeedBaseActivity implements CssTextGridViewAdapter.GridViewItemClickListener, GridImageAdapter.picDeleteListener
        , RecommendQaAapter.RecommendQAItemClickListener {

    /**
     * Category id sent with the feedback; it stays "1" until a grid item is tapped and must hold a
     * decimal integer, since feedBack parses it with Integer.parseInt.
     */
    private String selectedQaType = "1";
    private CssTextGridViewAdapter mGridAdapter;
    private GridView mGridView;
    private RelativeLayout titleTvRoot;
    private CssRoundBtn feedbackBtn;
    private LinearLayout rootLl;
    /**
     * Read once in initView; when false, matching FAQ results are still stored but never bound to
     * the recommendation adapter.
     */
    private boolean hasShow;
    private LinearLayout subLoadingView;
    private List<FaqItem> faqList;
    private RecommendQaAapter recommendQaAapter;
    /**
     * Set when a recommendation search starts and cleared once a non-empty result has been
     * handled.
     */
    public boolean mSubLoading;

    private void feedBack() {
        // Empty content and a request already in progress both stop here, so repeated taps on
        // submit send only one request.
        if (isContentEmpty()) {
            return;
        }
        if (mLoading) {
            return;
        }
        showLoading();
        // The empty strings fill fields this screen does not collect; cancelPics carries the
        // pictures the user removed from picNames.
        BusinessRequest.feedbackNew(FeedBackActivity.this,
                "",
                picNames, videoNames, cancelPics,
                Integer.parseInt(selectedQaType),
                "", etFeedbackContent.getText().toString().trim(),
                new RequestCallback<String>() {
                    @Override
                    public void onSuccess(final String result) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String msg = jsonObject.optString("message");
                                    // optString yields an empty string when message is absent, so
                                    // such a reply goes to the error branch; a body that is not
                                    // JSON throws and is reported with the exception message.
                                    if (msg.equals("SUCCESS")) {
                                        Intent intent = new Intent(FeedBackActivity.this, SubmitSuccessActivity.class);
                                        intent.putExtra("result", result);
                                        startActivity(intent);
                                        // Form data is cleared only on success; after a failure
                                        // the user keeps the text and pictures to retry.
                                        clearData();
                                        finish();
                                    } else {
                                        showError(0);
                                    }
                                } catch (Exception e) {
                                    showError(e.getMessage());
                                }
                            }
                        });
                    }

                    @Override
                    public void onFail(String errorDesc, int errorCode) {
                        hideLoading();
                        showError(errorCode);
                    }
                });
    }

    private void initView() {
        mGridView = findViewById(R.id.css_faqtag_gridView);
        // Categories come from GlobalData, and taps are reported back to this activity through
        // onGridItemClick.
        mGridAdapter = new CssTextGridViewAdapter(this, 0, GlobalData.getTypeItems(), this);
        mGridView.setAdapter(mGridAdapter);

        hideTitleBack();
        showTitleName(R.string.css_text_submit_qa);
        showTitleClose();

        subLoadingView = (LinearLayout) findViewById(R.id.listview_loading);
        rootLl = findViewById(R.id.css_feedback_root);
        feedbackBtn = findViewById(R.id.css_btn_submit_qa);
        feedbackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedBack();
            }
        });

        recommendQaAapter = new RecommendQaAapter(this, this);
        checkSpHelper();
        // The recommendation flag defaults to true when it has never been stored.
        hasShow = spHelper.getBooleanWithDefault(Constants.RECOMMENDED_QA_SHOW, true);
        // Deleting a picture in the selected-pictures grid calls deleted below.
        mSelectedPicsAdapter.setPicDeleteListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Autofill is turned off for the whole window on API 26 and above, where
        // IMPORTANT_FOR_AUTOFILL_NO exists, before super.onCreate builds the screen.
        if (Build.VERSION.SDK_INT >= 26) {
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
        }
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * hide the title's back button
     */
    private void hideTitleBack() {
        titleBack = findViewById(R.id.css_title_back);
        titleBack.setVisibility(View.GONE);
        titleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void showTitleName(int id) {
        titleTvRoot = findViewById(R.id.rl_titile_text);
        titleTvRoot.setVisibility(View.VISIBLE);
        TextView titleTv = findViewById(R.id.css_title_tv);
        titleTv.setText(getResources().getString(id));
    }

    @Override
    public int getLayoutId() {
        return R.layout.css_activity_feed_back;
    }

    /**
     * show the title's close button
     */
    private void showTitleClose() {
        RelativeLayout titleCloseView = findViewById(R.id.css_title_close);
        titleCloseView.setVisibility(View.VISIBLE);
        titleCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onGridItemClick(int position) {
        // The id is looked up again in GlobalData's list at the tapped position, so the grid and
        // that list must keep the same order.
        selectedQaType = ((FaqTypeItem) GlobalData.getTypeItems().get(position)).getId();

    }

    @Override
    public void deleted(int position) {
        // The picture is recorded in cancelPics before it leaves picNames, so the next submission
        // still reports it. remove(Object) drops the first equal entry, which is the one at
        // position unless an equal picture appears earlier.
        cancelPics.add(picNames.get(position));
        List<Picture> urlList = picNames;
        if (urlList.contains(urlList.get(position))) {
            urlList.remove(urlList.get(position));
        }
    }

    private void getFaqListMatch(String keyword) {
        showSubLoading();
        BusinessRequest.getFaqMatchList(keyword, new RequestCallback<List<FaqItem>>() {
            @Override
            public void onSuccess(final List<FaqItem> result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result returns before touching faqList or the adapter, so the
                        // previous recommendations stay as they were.
                        if (result.isEmpty()) {
                            return;
                        }
                        FeedBackActivity.this.faqList = result;
                        if (hasShow) {
                            recommendQaAapter.bindData(result);
                        }
                        hideSubLoading();
                    }
                });
            }

            @Override
            public void onFail(String errorDesc, int errorCode) {
                hideLoading();
                showError(errorCode);
            }
        });
    }

    @Override
    public void onItemClick(int postion, FaqItem faqItem) {
        // Only the id is passed here, while the FAQ list screen also sends a type name.
        Intent intent = new Intent(this, FaqDetailActvity.class);
        intent.putExtra(Constants.KEY_RECOMMEND_ID, faqItem.id);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // When GlobalData reports sensor landscape, that orientation is requested again as this
        // screen closes, and the content view's padding is reset to zero.
        if (GlobalData.getIsSensorLand()){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, 0, 0, 0);
        super.onDestroy();
    }

    @Override
    public void showLoading() {
        // Both loading overrides delegate to the base implementation unchanged.
        super.showLoading();
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
    }

    public void showSubLoading() {
        mSubLoading = true;
    }
    public void hideSubLoading() {
        mSubLoading = false;
    }
}
