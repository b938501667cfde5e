/*
 * Lists the user's past support requests under two tabs, loads each tab's list from the server,
 * and opens a detail screen when an item is tapped. initData loads tab 0, and choosing a tab
 * reloads the list using that tab's position as the request argument. The first successful load
 * creates the adapter and the click listener, and later loads swap the adapter's data. When the
 * detail screen comes back with result code 17, the matching item's status is changed in place and
 * the grid is redrawn. The back key is ignored while a load is in progress.
 */
package com.zaldavan.sdk.cservice.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.adapter.HistoryGridViewAdapter;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.base.utils.ToastUtil;
import com.zaldavan.sdk.cservice.business.BusinessRequest;
import com.zaldavan.sdk.cservice.business.RequestCallback;
import com.zaldavan.sdk.cservice.data.HistoryItem;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends AbstractBaseActivity implements TabLayout.OnTabSelectedListener {

	private ArrayList<HistoryItem> historyList;
	private HistoryGridViewAdapter adapter;
	private LinearLayout loadingRl;
	private boolean mLoading;
	private AbsListView aqsContentView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public int getLayoutId() {
		return R.layout.css_activity_history;
	}

	@Override
	public void initView() {
		showTitleClose(true);

		List<String> tabList = new ArrayList<>();
		tabList.add(getResources().getString(R.string.css_text_tab_processing));
		tabList.add(getResources().getString(R.string.css_text_tab_fixed));
		// The order the tabs are added sets the position sent to getHistoryList: 0 for the first
		// tab and 1 for the second.
		showTitleTab(true, tabList, this);

		aqsContentView = (AbsListView) findViewById(R.id.css_history_aqs);
		loadingRl = (LinearLayout) findViewById(R.id.css_loading_layout);
	}

	@Override
	public void initData() {
		requestData(0);
	}

	@Override
	protected void initExtraData() {

	}

	private void requestData(final int position) {
		showLoading();
		// The tab position is passed straight through as the request argument.
		BusinessRequest.getHistoryList(position, new RequestCallback<ArrayList<HistoryItem>>() {
			@Override
			public void onSuccess(final ArrayList<HistoryItem> result) {

				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						hideLoading();
						// A null or empty result shows a toast, but it is still stored and handed
						// to the adapter.
						if (result == null || result.isEmpty()) {
							ToastUtil.showToastTip(getApplicationContext(), R.string.css_string_history_empty, false);
						}
						historyList = result;
						// The adapter is built only once; the click listener reads historyList at
						// tap time, so it always sees the latest load.
						if (adapter == null) {
							adapter = new HistoryGridViewAdapter(HistoryActivity.this, historyList);
							aqsContentView.setAdapter(adapter);
							aqsContentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
									goHistoryDetail(position);
								}
							});
						} else {
							adapter.setDataList(historyList);
							adapter.notifyDataSetChanged();
						}
					}
				});
			}

			@Override
			public void onFail(String message, int errorCode) {
				hideLoading();
				showError(errorCode);
			}
		});
	}

	private void goHistoryDetail(int position) {
		HistoryItem item = historyList.get(position);
		if (item != null) {
			Intent intent = new Intent(this, ChatDetailActivity.class);
			intent.putExtra(Constants.KEY_DETAIL_ID, item.id);
			// The detail screen is told the item is unread when its status equals the processed
			// status.
			intent.putExtra(Constants.KEY_IS_UNREAD, item.status.equals(Constants.QA_STATUS_PROCESSED));
			startActivityForResult(intent, 17);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// This checks resultCode, not requestCode, against 17, so the detail screen has to set
		// result 17 for this to run.
		if (resultCode == 17 && null != data) {
			Bundle bundle = data.getExtras();
			if (null == bundle) {
				return;
			}
			long orderid = bundle.getLong(Constants.KEY_ORDER_ID);
			int changeType = bundle.getInt(Constants.KEY_ORDER_CHANGE_TYPE);
			if (historyList == null || historyList.isEmpty()) {
				return;
			}
			// 只在找到对应工单时更新状态并刷新列表
			for (HistoryItem item : historyList) {
				// Only the first item whose id matches is updated. A change type that matches
				// neither branch still redraws the grid.
				if (item.id == orderid) {
					if (changeType == Constants.ORDER_CHANGE_TO_READED) {
						item.status = Constants.QA_STATUS_PROCESSED_READ;
					} else if (changeType == Constants.ORDER_CHANGE_TO_CLOSED) {
						item.status = Constants.QA_STATUS_CLOSED;
					}
					adapter.setDataList(historyList);
					adapter.notifyDataSetChanged();
					return;
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (mLoading && keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void showLoading() {
		mLoading = true;
		loadingRl.setVisibility(View.VISIBLE);
	}

	private void hideLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mLoading = false;
				loadingRl.setVisibility(View.GONE);
			}
		});
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Every tab switch sends a new request; reselecting the current tab does nothing.
		requestData(tab.getPosition());
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
}
