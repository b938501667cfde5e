/*
 * Shows one FAQ's answer, fetched by the id passed in the launching intent, and lets the user rate
 * it as helpful or not. initExtraData reads the id, the title and an optional question id.
 * initView builds the title and hides the answer and rating buttons until requestData receives a
 * non-empty answer. The rating and whether a question id was supplied then decide the outcome:
 * finish with a toast, return a result to the caller, or turn the remaining button into a link to
 * FeedBackActivity.
 */
package com.zaldavan.sdk.cservice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.business.BusinessRequest;
import com.zaldavan.sdk.cservice.business.RequestCallback;
import com.zaldavan.sdk.cservice.data.FaqDetail;
import com.zaldavan.sdk.cservice.utils.ToastHelper;
import com.zaldavan.sdk.cservice.view.CssRoundBtn;

public class FaqDetailActvity extends AbstractBaseActivity {

    private String faqName;

    private TextView answerTv;

    private CssRoundBtn unsolve;

    private CssRoundBtn solve;

    private RelativeLayout bottomBtnLl;

    private LinearLayout loadingLl;

    private FaqDetail detail;

    private TextView bottomHintTv;

    private String recommendId;

    /**
     * Optional question id from the intent. When it is null or empty, the rating outcome is
     * handled on this screen rather than returned as a result.
     */
    private String quId = "";

    /**
     * Result code set by backToSubmitSuccess for the activity that launched this one.
     */
    private final static int QUETION_CONNECTED_CODE = 6001;

    @Override
    protected void initExtraData() {
        recommendId = getIntent().getStringExtra(Constants.KEY_RECOMMEND_ID);
        faqName = getIntent().getStringExtra(Constants.KEY_RECOMMEND_NAME);
        quId = getIntent().getStringExtra(Constants.KEY_QU_ID);
    }

    @Override
    public int getLayoutId() {
        return R.layout.css_activity_faq_detail_actvity;
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void initView() {
        showTitleClose(true);
        // Titles of 60 or more characters are split after the 60th character; a 75-character name
        // becomes 60 characters, a line break, then 15.
        if (faqName.length() >= 60) {
            String s = faqName.substring(0, 60);
            String s1 = faqName.substring(60, faqName.length());
            faqName = s + "\n" + s1;
        }
        showTitleName(true, faqName);
        answerTv = findViewById(R.id.css_answer);
        answerTv.setVisibility(View.GONE);
        unsolve = findViewById(R.id.css_rl_unsolveqa);
        bottomHintTv = findViewById(R.id.css_hint);
        bottomBtnLl = findViewById(R.id.css_bottom_rl);
        // The rating buttons stay hidden until an answer is loaded, so an FAQ with no answer
        // cannot be rated.
        bottomBtnLl.setVisibility(View.GONE);
        unsolve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate(false);
            }
        });
        solve = findViewById(R.id.css_rl_solveqa);
        solve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate(true);
            }
        });
        loadingLl = findViewById(R.id.css_loading_layout);
    }

    private void requestData() {
        showLoading();
        BusinessRequest.getFaqDetail(this, recommendId, new RequestCallback<FaqDetail>() {
            @Override
            public void onFail(final String reason, final int errorCode) {
                hideLoading();
                showError(errorCode);
            }

            @Override
            public void onSuccess(final FaqDetail result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        detail = result;
                        // Only a non-empty answer reveals both the text and the rating buttons.
                        if (!TextUtils.isEmpty(detail.answer)) {
                            answerTv.setText(detail.answer);
                            answerTv.setVisibility(View.VISIBLE);
                            bottomBtnLl.setVisibility(View.VISIBLE);
                        } else {
                            answerTv.setVisibility(View.GONE);
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    private void evaluate(final boolean isHelp) {
        // Sends the helpful flag for recommendId. On failure the buttons stay as they were and an
        // error is shown.
        showLoading();
        BusinessRequest.evaluateFaq(recommendId, isHelp, new RequestCallback<String>() {
            @Override
            public void onFail(String reason, int errorCode) {
                hideLoading();
                showError(errorCode);
            }

            @Override
            public void onSuccess(String data) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        // Helpful: with no question id a toast thanks the user; otherwise the flag
                        // is set as the activity result. Either way the screen closes.
                        if (isHelp) {
                            bottomHintTv.setText(R.string.css_string_thanks_for_evaluate);
                            bottomBtnLl.setVisibility(View.GONE);

                            // 带参数跳转
                            if (TextUtils.isEmpty(quId)) {
                                ToastHelper.showShortToastCenter(getResources().getString(R.string.css_string_thanks_for_evaluate));
                            } else {
                                backToSubmitSuccess(isHelp);
                            }

                            finish();
                        } else {
                            // Not helpful with no question id keeps the screen open, hides the
                            // solve button and repurposes the unsolve button to open feedback.
                            if (TextUtils.isEmpty(quId)) {
                                bottomHintTv.setText(R.string.css_text_hint_nohelp);
                                bottomBtnLl.setVisibility(View.VISIBLE);
                                solve.setVisibility(View.GONE);
                                // 显示唯一按钮，跳反馈
                                showFeedback();
                            } else {
                                // With a question id, an unhelpful rating only thanks the user and
                                // closes, without setting a result.
                                ToastHelper.showShortToastCenter(getResources().getString(R.string.css_string_thanks_for_evaluate));

                                finish();
                            }
                        }
                    }
                });
            }
        });
    }

    private void backToSubmitSuccess(boolean isHelp) {
        // setResult does not start SubmitSuccessActivity; the intent only carries the evaluation
        // flag back to the activity that started this one for a result, and evaluate calls finish
        // afterwards.
        Intent intent = new Intent(this, SubmitSuccessActivity.class);
        intent.putExtra(Constants.KEY_DETIAL_EVALUATE_RESULT, isHelp);
        setResult(QUETION_CONNECTED_CODE, intent);
    }

    private void showFeedback() {
        // Replaces the unsolve button's look and its click listener, so later clicks open
        // FeedBackActivity and close this screen instead of rating again.
        unsolve.setBackground(getResources().getDrawable(R.drawable.css_shape_rounded_bg_whitesolied_blueline));
        unsolve.setText(getResources().getString(R.string.css_string_feedback_new));
        unsolve.changeTextColor(getResources().getColor(R.color.css_default_blue));
        unsolve.setImgVisible(View.GONE);
        unsolve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FaqDetailActvity.this, FeedBackActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    private void hideLoading() {
        // Posted to the main thread because request callbacks may call it from another thread;
        // showLoading does the same.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingLl.isShown()) {
                    loadingLl.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!loadingLl.isShown()) {
                    loadingLl.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
