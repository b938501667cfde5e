/*
 * Shows one support work order as a chat thread and lets the user append a follow-up question with
 * up to three images, mark the order solved, or rate a closed order. initExtraData reads the order
 * id and unread flag, initData fetches the detail through BusinessRequest.getDetail, and
 * dealBottomRl then chooses the bottom buttons from the order status. The left and right buttons
 * route to the append panel, evaluate or commitFinish depending on status and the evaluated flag.
 * Picked images are uploaded first, and the server names are kept in picNames and videoNames so
 * that feedBack can send them. Handler message 1 scrolls to the newest entry and clears the draft,
 * and finish reports a read or closed change back to the caller.
 */
package com.zaldavan.sdk.cservice.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.adapter.ChatAdapter;
import com.zaldavan.sdk.cservice.base.CSSErrors;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.base.utils.LogUtils;
import com.zaldavan.sdk.cservice.base.utils.ToastUtil;
import com.zaldavan.sdk.cservice.business.BusinessRequest;
import com.zaldavan.sdk.cservice.business.RequestCallback;
import com.zaldavan.sdk.cservice.data.Chat;
import com.zaldavan.sdk.cservice.data.OrderDetail;
import com.zaldavan.sdk.cservice.data.Picture;
import com.zaldavan.sdk.cservice.glide.GlideCacheEngine;
import com.zaldavan.sdk.cservice.glide.GlideEngine;
import com.zaldavan.sdk.cservice.utils.ToastHelper;
import com.zaldavan.sdk.cservice.view.CssRoundBtn;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatDetailActivity extends AbstractBaseActivity {
    private ChatAdapter chatAdapter;
    /**
     * Id of the order shown, taken from the launching intent; it is 0 when the extra is absent and
     * is sent with every request.
     */
    private long orderId;
    /**
     * Null until getDetail succeeds. The click handlers and evaluate/commitFinish read and update
     * its status and evaluated fields, so those paths assume the detail has loaded.
     */
    private OrderDetail detail;
    /**
     * Launch flag only; requestData turns it into hasReaded once the detail has loaded.
     */
    private boolean isUnread;
    private ListView chatListview;
    private LinearLayout bottomLl;
    private CssRoundBtn leftBtnRoot;
    private CssRoundBtn rightBtnRoot;
    private TextView bottomHintTv;
    private EditText appendQaContent;
    private RelativeLayout chatContainerLl;
    // 追加问题view
    private RelativeLayout appendQuestionRl;
    private ImageView addPicsBtn;
    private TextView sendAppendQaBtn;
    /**
     * Last gallery result, passed back to the picker through selectionMedia so earlier picks show
     * as preselected; feedBack empties it after a send.
     */
    private List<LocalMedia> selectedPics = new ArrayList<>();
    /**
     * Server-side names returned by upload. feedBack sends them and also copies them into the
     * local chat entry, and handler message 1 clears them afterwards.
     */
    private List<Picture> picNames = new ArrayList<>();
    private List<Picture> videoNames = new ArrayList<>();
    /**
     * Question type copied from detail.type on load and sent unchanged with each appended
     * question.
     */
    private String selectedQaType;
    private LinearLayout loadingView;
    // 记录当前OrderDetail 是否已读
    private boolean hasReaded;
    /**
     * Set when commitFinish succeeds; finish uses it to report the close to the caller.
     */
    private boolean hasClosed;
    private boolean hasChecked;

    @Override
    public int getLayoutId() {
        return R.layout.css_activity_chatdetail;
    }

    @Override
    protected void initExtraData() {
        Intent intent = getIntent();
        // Missing extras fall back to 0 and false, so an intent without them loads order 0 as
        // already read.
        orderId = intent.getLongExtra(Constants.KEY_DETAIL_ID, 0);
        isUnread = intent.getBooleanExtra(Constants.KEY_IS_UNREAD, false);
    }

    @Override
    public void initView() {
        loadingView = (LinearLayout) findViewById(R.id.css_loading_layout);
        chatContainerLl = (RelativeLayout) findViewById(R.id.css_detail_container);
        bottomLl = (LinearLayout) findViewById(R.id.css_question_detail_bottom_ll);
        bottomHintTv = (TextView) findViewById(R.id.css_question_detail_hint);
        leftBtnRoot = (CssRoundBtn) findViewById(R.id.css_question_detail_left_btn);
        appendQuestionRl = (RelativeLayout) findViewById(R.id.append_question_rl);
        // The append panel starts hidden; only the left button (showAppenQuestView) reveals it.
        appendQuestionRl.setVisibility(View.GONE);
        rightBtnRoot = (CssRoundBtn) findViewById(R.id.css_question_detail_right_btn);
        leftBtnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leftClick();
            }
        });
        chatListview = (ListView) findViewById(R.id.css_question_chat_listview);

        rightBtnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rightClick();
            }
        });
        addPicsBtn = (ImageView) findViewById(R.id.css_detail_add_pics);
        addPicsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openGallery();
            }
        });
        appendQaContent = (EditText) findViewById(R.id.css_detial_appendqa_content);
        sendAppendQaBtn = (TextView) findViewById(R.id.css_detail_appendqa_send);
        sendAppendQaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                feedBack();
            }
        });
        // Installs the title back click, which closes the append panel first if it is showing and
        // finishes the activity otherwise.
        showTitleBack(true);
    }

    @Override
    public void initData() {
        requestData();

    }

    /**
     * Shows the loading view, fetches the order detail, and on success builds the adapter and
     * bottom bar on the UI thread. On failure it hides the loading view and shows the error code,
     * leaving the container hidden.
     */
    private void requestData() {
        showLoading();
        BusinessRequest.getDetail(orderId, new RequestCallback<OrderDetail>() {
            @Override
            public void onSuccess(final OrderDetail result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The detail container only becomes visible once data arrives, so a failed
                        // load never shows an empty thread.
                        chatContainerLl.setVisibility(View.VISIBLE);
                        hideLoading();
                        detail = result;
                        selectedQaType = detail.type;
                        // The order counts as read only if it was opened as unread; finish then
                        // reports ORDER_CHANGE_TO_READED.
                        if (isUnread) {
                            hasReaded = true;
                        }
                        dealBottomRl(detail.status);
                        chatAdapter = new ChatAdapter(ChatDetailActivity.this, detail);
                        chatListview.setAdapter(chatAdapter);
                        // Message 1 scrolls to the last chat entry and clears the draft text and
                        // uploaded names.
                        handler.sendEmptyMessage(1);
                    }
                });
            }

            @Override
            public void onFail(String err, int errCode) {
                hideLoading();
                showError(errCode);
            }
        });
    }

    /**
     * Sends the typed text with the currently uploaded picture and video names as a follow-up
     * question. Text that is empty after trimming returns early with no request and no loading
     * view.
     */
    private void feedBack() {
        if (TextUtils.isEmpty(appendQaContent.getText().toString().trim())) {
            return;
        }
        showLoading();
        // The trimmed text is captured as final so the callback can show exactly what was sent.
        final String content = appendQaContent.getText().toString().trim();
        BusinessRequest.feedbackNew(this, String.valueOf(orderId), picNames, videoNames, new ArrayList<>(), -1, selectedQaType, content, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        Chat chat = new Chat();
                        chat.send = "ask";
                        chat.original = content;
                        // After a successful send the picker's preselection is reset, so the next
                        // gallery open starts empty.
                        selectedPics.clear();
                        ArrayList<String> pics = new ArrayList<>();
                        // picNames is copied into the chat before appendQuestion posts message 1,
                        // because that message clears picNames; reversing this order would leave
                        // the new entry without pictures.
                        for (Picture p : picNames) {
                            pics.add(p.getPicName());
                        }
                        chat.pics = pics;
                        closeAppend();
                        appendQuestion(chat);
                        checkSpHelper();
                    }
                });
            }

            @Override
            public void onFail(String s, int i) {
                hideLoading();
                showError(i);
            }
        });
    }

    /**
     * 处理 detail status
     *
     * @param status
     */
    private void dealBottomRl(String status) {
        // init state
        leftBtnRoot.changeTextColor(getResources().getColor(R.color.css_color_white));
        rightBtnRoot.changeTextColor(getResources().getColor(R.color.css_default_blue));
        leftBtnRoot.setBackgroundResource(R.drawable.css_shape_rounded_bg_blue);
        rightBtnRoot.setBackgroundResource(R.drawable.css_shape_rounded_bg_blueline);
        // Open states (waiting, waiting append, processing, processed, processed-read) show
        // "append question" on the left and "solved" on the right with no hint text.
        if (status.equals(Constants.QA_STATUS_WAITING) || status.equals(Constants.QA_STATUS_WAITING_APPEND)
                || status.equals(Constants.QA_STATUS_PROCESSING) || status.equals(Constants.QA_STATUS_PROCESSED)
                || status.equals(Constants.QA_STATUS_PROCESSED_READ)) {
            bottomLl.setVisibility(View.VISIBLE);
            bottomHintTv.setVisibility(View.GONE);
            leftBtnRoot.setVisibility(View.VISIBLE);
            setDrawable(true, R.drawable.css_icon_edit_white, R.string.css_string_append_question);
            rightBtnRoot.setVisibility(View.VISIBLE);
            setDrawable(false, R.drawable.css_icon_selected_blue, R.string.css_string_question_solved_text);
        } else if (status.equals(Constants.QA_STATUS_CLOSED) || status.equals(Constants.QA_STATUS_CLOSED_TIMEOUT)) {
            // A closed order that has already been rated hides the whole bar. An unrated one swaps
            // the styles and shows the satisfaction buttons, "not satisfied" on the left and
            // "satisfied" on the right, with a waiting-for-comment hint.
            if (detail.evaluated) {
                bottomLl.setVisibility(View.GONE);
            } else {
                leftBtnRoot.changeTextColor(getResources().getColor(R.color.css_default_blue));
                rightBtnRoot.changeTextColor(getResources().getColor(R.color.css_color_white));
                leftBtnRoot.setVisibility(View.VISIBLE);
                rightBtnRoot.setVisibility(View.VISIBLE);
                leftBtnRoot.setBackgroundResource(R.drawable.css_shape_rounded_bg_blueline);
                rightBtnRoot.setBackgroundResource(R.drawable.css_shape_rounded_bg_blue);
                bottomLl.setVisibility(View.VISIBLE);
                bottomHintTv.setVisibility(View.VISIBLE);
                bottomHintTv.setText(R.string.css_string_wait_comment_hint);
                setDrawable(true, R.drawable.css_icon_bad_blue, R.string.css_string_satisfy_no);
                setDrawable(false, R.drawable.css_icon_good_white, R.string.css_string_satisfy_yes);
            }
        }
    }

    /**
     * Mirrors dealBottomRl. For a closed, unrated order the left button is "not satisfied" and
     * calls evaluate(false); in every other state it opens the append panel.
     */
    private void leftClick() {
        if (detail.status.equals(Constants.QA_STATUS_CLOSED) || detail.status.equals(Constants.QA_STATUS_CLOSED_TIMEOUT)) {
            if (!detail.evaluated) {
                evaluate(false);
                return;
            }
        }
        showAppenQuestView();
    }

    /**
     * For a closed, unrated order the right button is "satisfied" and calls evaluate(true);
     * otherwise it asks the server to close the order as solved.
     */
    private void rightClick() {
        if (detail.status.equals(Constants.QA_STATUS_CLOSED) || detail.status.equals(Constants.QA_STATUS_CLOSED_TIMEOUT)) {
            if (!detail.evaluated) {
                evaluate(true);
                return;
            }
        }
        commitFinish();
    }

    /**
     * Swaps the bottom bar for the append panel and slides the panel up from the bottom.
     */
    private void showAppenQuestView() {
        bottomLl.setVisibility(View.GONE);
        appendQuestionRl.setVisibility(View.VISIBLE);
        appendQuestionRl.startAnimation(AnimationUtils.loadAnimation(this, R.anim.css_enter_bottom_to_up));
        if (!hasChecked) {
            hasChecked = true;
        }
    }

    /**
     * Reverse of showAppenQuestView. It hides the keyboard, plays the exit animation and restores
     * the bottom bar; it does not clear the draft.
     */
    private void closeAppend() {
        hideSoftKeyboard();
        appendQuestionRl.startAnimation(AnimationUtils.loadAnimation(this, R.anim.css_exit_top_to_bottom));
        appendQuestionRl.setVisibility(View.GONE);
        bottomLl.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the picker for images only, up to three, in multiple-selection mode with compression
     * on and the camera off. The callback turns the chosen media into local file paths and uploads
     * them.
     */
    private void openGallery() {
        PictureSelector.create(ChatDetailActivity.this).openGallery(PictureMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .loadImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎
                .defTheme().setDefPictureStyle(this).loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine()).maxSelectNum(3) // 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .maxVideoSelectNum(0) // 视频最大选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择时点击是否提示
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 横屏 or 竖屏
                .isOriginalImageControl(false)// 是否显示原始图片
                .selectionMode(PictureConfig.MULTIPLE)// 单选 or 多选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false)// 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectedPics)// 是否传入已选图片
                .videoMinSecond(2)// 视频最短秒数
                .videoMaxSecond(30)// 查询多少秒以内的视频
                .cutOutQuality(90)// 裁剪输出质量
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // 结果回调
                        ArrayList<String> srcPics = new ArrayList<>();
                        // Videos are kept only when the path ends in ".mp4". Images use the
                        // compressed path when there is one and the original path otherwise.
                        for (LocalMedia media : result) {
                            if (PictureMimeType.eqVideo(media.getMimeType())) {
                                if (media.getPath().endsWith(".mp4")) {
                                    srcPics.add(media.getPath());
                                }
                            } else if (PictureMimeType.eqImage(media.getMimeType())) {
                                if (TextUtils.isEmpty(media.getCompressPath())) {
                                    srcPics.add(media.getPath());
                                    continue;
                                }
                                // A compressed file ending in ".0" is renamed to ".jpeg" before
                                // upload. For example "/cache/abc.0" drops its last two characters
                                // to give "/cache/abc" and becomes "/cache/abc.jpeg". The path is
                                // only updated when the old file exists.
                                if (media.getCompressPath().endsWith(".0")) {
                                    String str = media.getCompressPath().substring(0, media.getCompressPath().length() - 2) + ".jpeg";
                                    File oldFile = new File(media.getCompressPath());
                                    if (oldFile.exists()) {
                                        oldFile.renameTo(new File(str));
                                        media.setCompressPath(str);
                                    }
                                }
                                srcPics.add(media.getCompressPath());
                            }
                        }
                        // Clearing before the upload makes each gallery result replace the earlier
                        // uploaded names rather than add to them; picks that are not reselected
                        // are dropped.
                        picNames.clear();
                        videoNames.clear();
                        upload(srcPics);
                        // Stored after the upload starts so the next openGallery preselects this
                        // result.
                        selectedPics = result;
                    }

                    @Override
                    public void onCancel() {
                        // 取消
                        LogUtils.i("PictureSelector Cancel");
                    }
                });
    }

    /**
     * 待评价 status
     *
     * @param isSatisfied true 表示满意
     */
    private void evaluate(boolean isSatisfied) {
        // Sends the rating. On success it marks the detail closed and evaluated, refreshes the bar
        // (which then hides), shows a thank-you toast and finishes, so the activity does not stay
        // open after a rating.
        showLoading();
        BusinessRequest.evaluateWorkOrder(String.valueOf(orderId), isSatisfied, new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        detail.status = Constants.QA_STATUS_CLOSED;
                        detail.evaluated = true;
                        dealBottomRl(detail.status);
                        ToastHelper.showShortToastCenter(getResources().getString(R.string.css_string_thanks_for_evaluate));
                        finish();
                    }
                });
            }

            @Override
            public void onFail(String s, int i) {
                hideLoading();
                showError(i);
            }
        });
    }

    /**
     * Closes the order as solved. On success hasClosed is set and evaluated is forced to false, so
     * dealBottomRl switches the bar to the satisfaction buttons for rating.
     */
    private void commitFinish() {
        showLoading();
        BusinessRequest.feedbackFinish(String.valueOf(orderId), new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        hasClosed = true;
                        detail.status = Constants.QA_STATUS_CLOSED;
                        detail.evaluated = false;
                        dealBottomRl(detail.status);
                    }
                });
            }

            @Override
            public void onFail(String s, int i) {
                hideLoading();
                showError(i);
            }
        });
    }

    /**
     * Sets a button's label from a string resource and shows its icon from a drawable resource;
     * isLeft picks the left or right button.
     */
    private void setDrawable(boolean isLeft, int resourceId, int resId) {
        String str = getString(resId);
        if (isLeft) {
            leftBtnRoot.setText(str);
            leftBtnRoot.setImgVisible(View.VISIBLE);
            leftBtnRoot.changeImg(getResources().getDrawable(resourceId));
        } else {
            rightBtnRoot.setText(str);
            rightBtnRoot.setImgVisible(View.VISIBLE);
            rightBtnRoot.changeImg(getResources().getDrawable(resourceId));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the append panel and consumes the key.
        if (appendQuestionRl.getVisibility() == View.VISIBLE && keyCode == KeyEvent.KEYCODE_BACK) {
            closeAppend();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showTitleBack(boolean visible) {
        // Overrides the base back arrow so that, like the hardware back key, it first closes an
        // open append panel instead of leaving.
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.css_title_back);
        rl.setVisibility(visible ? View.VISIBLE : View.GONE);
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appendQuestionRl.isShown()) {
                    closeAppend();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void finish() {
        // A result is set only when something changed; otherwise the caller gets the default
        // result. Both flags use the same key, so when the order was read and then closed, the
        // later closed value replaces the read value.
        if (hasClosed || hasReaded) {
            Intent intent = new Intent();
            if (hasReaded) {
                intent.putExtra(Constants.KEY_ORDER_CHANGE_TYPE, Constants.ORDER_CHANGE_TO_READED);
            }
            if (hasClosed) {
                intent.putExtra(Constants.KEY_ORDER_CHANGE_TYPE, Constants.ORDER_CHANGE_TO_CLOSED);
            }
            intent.putExtra(Constants.KEY_ORDER_ID, orderId);
            // Result code 17 carries the order id and change type back to the launching screen.
            setResult(17, intent);
        }
        super.finish();
    }

    /**
     * Uploads the chosen files and adds the returned names to picNames and videoNames. The names
     * are emptied by clearData and before each new gallery result is uploaded.
     */
    public void upload(ArrayList<String> pics) {
        // Uploads local file paths. A successful result map can hold a picture list and a video
        // list, and each present list is added to picNames or videoNames. A failure shows a toast
        // from the error code, and no names are added.
        LogUtils.i("pics is " + pics.toString());
        showLoading();
        BusinessRequest.uploadPics(pics, new RequestCallback<Map<String, List<Picture>>>() {
            @Override
            public void onSuccess(Map<String, List<Picture>> result) {
                hideLoading();
                // The lists are appended to, not replaced; openGallery clears them before each
                // upload so one batch does not pile onto the last.
                if (result.containsKey(Constants.JSON_PICNAME)) {
                    picNames.addAll(result.get(Constants.JSON_PICNAME));
                }
                if (result.containsKey(Constants.JSON_VIDEONAME)) {
                    videoNames.addAll(result.get(Constants.JSON_VIDEONAME));
                }
                // Builds a newline-separated list of every stored name, only for logging.
                StringBuffer buf = new StringBuffer();
                for (Picture p : picNames) {
                    buf.append(p.getPicName() + "\n");
                }
                for (Picture p : videoNames) {
                    buf.append(p.getPicName() + "\n");
                }
                LogUtils.i("uploadPics result: " + buf.toString());
            }

            @Override
            public void onFail(String s, final int i) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToastTip(getApplicationContext(), CSSErrors.getErrorMessage(i), false);
                        hideLoading();
                    }
                });
            }
        });
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * Posts to the UI thread, so network callbacks can call it from any thread.
     */
    private void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Adds a locally built entry to the loaded detail instead of reloading from the server,
     * rebinds the adapter and posts message 1 to scroll to it and clear the draft.
     */
    private void appendQuestion(Chat chat) {
        detail.chats.add(chat);
        chatAdapter.bindData(detail);
        chatAdapter.notifyDataSetChanged();
        handler.sendEmptyMessage(1);
    }

    /**
     * Empties the input and the uploaded names but leaves selectedPics alone; feedBack clears that
     * separately.
     */
    private void clearData() {
        appendQaContent.setText("");
        picNames.clear();
        videoNames.clear();

    }

    /**
     * The Handler is built with no looper argument, so it uses the looper of the thread that
     * creates the activity. Message 1 is sent after the first load and after each appended
     * question.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                case 1:
                    // Selecting position getCount() moves the list to its end so the newest
                    // message is visible; an empty adapter is skipped.
                    if (chatAdapter.getCount() > 0) {
                        chatListview.setSelection(chatAdapter.getCount());
                    }
                    clearData();
                    break;
            }
        }
    };

}
