/*
 * Shows a searchable list of FAQ entries. The confirm button sends the trimmed keyword to
 * BusinessRequest.getFaqMatchList, and the result either fills the list through
 * SimpleTextGridViewAdapter or reveals the no-data view. While a request runs, mLoading is set,
 * the loading layout is visible and the back key is swallowed. Tapping a row opens
 * FaqDetailActvity with that entry's id and language-dependent type text, looked up in faqList by
 * position, so faqList and the attached adapter are always replaced together.
 */
package com.zaldavan.sdk.cservice.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.adapter.SimpleTextGridViewAdapter;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.business.BusinessRequest;
import com.zaldavan.sdk.cservice.business.RequestCallback;
import com.zaldavan.sdk.cservice.data.FaqItem;

import java.util.List;

public class FaqListActivity extends AbstractBaseActivity {

    /**
     * True from showLoading until hideLoading; onKeyDown reads it to block back navigation during
     * a search request.
     */
    private boolean mLoading;
    private LinearLayout loadingRoot;
    private AbsListView contentView;
    private EditText etSearch;
    private TextView cancelSearch;
    private TextView confirmSearch;
    /**
     * Last successful search result, null until a search succeeds; the adapter is built on this
     * same list, so click positions index into it directly.
     */
    private List<FaqItem> faqList;
    private SimpleTextGridViewAdapter gridViewAdapter;
    private TextView nodataView;

    @Override
    protected void initExtraData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.css_activity_faqlist;
    }

    @Override
    public void initView() {
        // Landscape and portrait use different list views and title controls, but both end up in
        // contentView so the rest of the class needs no branch.
        if (isLand) {
            showTitleBack(true);
            showTitleLargeSearch(true);
            contentView = findViewById(R.id.css_faqs_list);
        } else {
            ImageView backView = findViewById(R.id.css_title_back);
            backView.setVisibility(View.VISIBLE);
            backView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            contentView = findViewById(R.id.css_recommedfaq_listView);
        }
        loadingRoot = findViewById(R.id.css_loading_layout);
        etSearch = findViewById(R.id.css_title_search);
        cancelSearch = findViewById(R.id.css_title_search_cancel);
        confirmSearch = findViewById(R.id.css_title_search_confrim);
        nodataView = findViewById(R.id.css_nodata);

        cancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only clears the field; the list on screen stays as it was until the next
                // confirm.
                etSearch.setText("");
            }
        });

        confirmSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a keyword made only of spaces is sent as an empty string.
                String keyword = etSearch.getText().toString().trim();
                requestData(keyword);
            }
        });

        contentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                goToFaqDetail(position);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen cannot be left while a request is
        // pending; other keys, and back when idle, get the default handling.
        if (mLoading && keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void requestData(String keyword) {
        // Any earlier no-data message is cleared before the new request, so the message only ever
        // reflects this result.
        showLoading();
        hideEmptyView();
        BusinessRequest.getFaqMatchList(keyword, new RequestCallback<List<FaqItem>>() {
            @Override
            public void onSuccess(final List<FaqItem> result) {
                // View changes are posted to the UI thread because the callback is not assumed to
                // arrive on it.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        faqList = result;
                        // An empty list hides the list view and shows the no-data text instead of
                        // attaching an empty adapter; faqList still becomes the empty list.
                        if (result.isEmpty()) {
                            showEmptyView();
                            contentView.setVisibility(View.GONE);
                        } else {
                            contentView.setVisibility(View.VISIBLE);
                            // A new adapter is created for every result rather than refreshing the
                            // previous one.
                            gridViewAdapter = new SimpleTextGridViewAdapter(FaqListActivity.this, faqList);
                            contentView.setAdapter(gridViewAdapter);
                        }
                    }
                });
            }

            @Override
            public void onFail(String errorDesc, int errorCode) {
                // showEmptyView posts itself to the UI thread, so it can be called directly from
                // the callback.
                showEmptyView();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                    }
                });
                showError(errorCode);
            }
        });
    }

    private void goToFaqDetail(int postion) {
        Intent intent = new Intent(FaqListActivity.this, FaqDetailActvity.class);
        // position comes from the list view whose adapter wraps faqList, so it is a valid index
        // into it.
        intent.putExtra(Constants.KEY_RECOMMEND_ID, faqList.get(postion).id);
        intent.putExtra(Constants.KEY_RECOMMEND_NAME, faqList.get(postion).getFaqTypeByLanguage(FaqListActivity.this));
        startActivity(intent);
    }

    private void showLoading() {
        mLoading = true;
        loadingRoot.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        // Once loading has ended further calls do nothing, so both the success and failure paths
        // can call it.
        if (!mLoading) {
            return;
        }
        mLoading = false;
        loadingRoot.setVisibility(View.GONE);
    }

    private void showEmptyView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Visibility is only changed when it differs from the current state; the
                // runOnUiThread wrapper lets the network callbacks call this directly.
                if (!nodataView.isShown()) nodataView.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideEmptyView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (nodataView.isShown()) nodataView.setVisibility(View.GONE);
            }
        });
    }
}
