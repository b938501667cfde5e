/*
 * Base screen for feedback forms: the user picks up to three images from the gallery, sees them in
 * a four-column grid, and the chosen files are uploaded while the names the server returns are
 * kept. onCreate sets the subclass layout, clears the picture cache on a fresh start, binds the
 * views, then builds the grid, restoring any selection that onSaveInstanceState stored under
 * "selectorList". The add-picture listener turns the picker result into a list of local paths,
 * calls upload, and replaces the grid contents. upload fills picNames and videoNames from the
 * result map. The mLoading flag is set by showLoading and cleared by hideLoading, and while it is
 * set the back key does nothing.
 */
package com.zaldavan.sdk.cservice.activity;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.adapter.FullyGridLayoutManager;
import com.zaldavan.sdk.cservice.adapter.GridImageAdapter;
import com.zaldavan.sdk.cservice.base.CSSErrors;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.base.utils.LogUtils;
import com.zaldavan.sdk.cservice.base.utils.ToastUtil;
import com.zaldavan.sdk.cservice.business.BusinessRequest;
import com.zaldavan.sdk.cservice.business.RequestCallback;
import com.zaldavan.sdk.cservice.data.Picture;
import com.zaldavan.sdk.cservice.glide.GlideCacheEngine;
import com.zaldavan.sdk.cservice.glide.GlideEngine;
import com.zaldavan.sdk.cservice.view.CustomEditText;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class FeedBaseActivity extends BaseActivity {
	private static final String TAG = "css_picture";

	public RelativeLayout titleBack;
	public TextView titleTv;
	public CustomEditText etFeedbackContent;
	private TextView etNumHint;
	private LinearLayout loadingLl;
	public TextView loadingTv;
	private RecyclerView picRecyView;

	protected GridImageAdapter mSelectedPicsAdapter;
	/**
	 * The grid adapter and the gallery picker both use this limit, so both cap the selection at 3.
	 */
	private int maxSelectNum = 3;

	/**
	 * Names returned by the last successful upload; each success replaces this list and never
	 * appends to it.
	 */
	protected List<Picture> picNames = new ArrayList<>();
	protected List<Picture> videoNames = new ArrayList<>();
	/**
	 * Set by showLoading and cleared by hideLoading on the UI thread; onKeyDown swallows the back
	 * key while it is true.
	 */
	public boolean mLoading;
	/**
	 * Emptied by clearData; nothing else in this class writes it.
	 */
	protected List<Picture> cancelPics = new ArrayList<>();

	/**
	 * The subclass layout; if this returns 0 or less, onCreate skips setContentView.
	 */
	abstract public int getLayoutId();

	private void clearCache() {
		// 清空图片缓存，包括裁剪、压缩后的图片，需要存储权限
		if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			PictureFileUtils.deleteAllCacheDirFile(this);
		} else {
			PermissionChecker.requestPermissions(this,
					new String[] { Manifest.permission.WRITE_EXTERNAL_STORAGE },
					PictureConfig.APPLY_STORAGE_PERMISSIONS_CODE);
		}
	}

	private void initPicUploadContent(Bundle savedInstanceState) {
		// Four columns, matching imageSpanCount(4) in the picker and the span count given to the
		// spacing decoration.
		FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
		picRecyView.setLayoutManager(manager);

		// 8 dp converted to pixels for the screen density, e.g. 16 px at density 2.0.
		int spacingInPixels = ScreenUtils.dip2px(this, 8);
		picRecyView.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels, false));

		mSelectedPicsAdapter = new GridImageAdapter(this, onAddPicClickListener);
		mSelectedPicsAdapter.setSelectMax(maxSelectNum);
		// Restores the selection saved by onSaveInstanceState, so the key must match the one
		// written there.
		if (savedInstanceState != null && savedInstanceState
				.<LocalMedia>getParcelableArrayList("selectorList") != null) {
			mSelectedPicsAdapter.setList(savedInstanceState.getParcelableArrayList("selectorList"));
		}

		mSelectedPicsAdapter.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View v, int position) {
				List<LocalMedia> selectList = mSelectedPicsAdapter.getData();
				if (selectList.size() > 0) {
					LocalMedia media = selectList.get(position);
					// Chooses the preview by the item's MIME category: video, audio, or image for
					// anything else.
					switch (PictureMimeType.getMimeType(media.getMimeType())) {
						case PictureConfig.TYPE_VIDEO:
							preViewVideo(media);
							break;
						case PictureConfig.TYPE_AUDIO:
							preViewAudio(media);
							break;
						default:
							preViewPic(position, selectList);
							break;
					}
				}
			}
		});
		picRecyView.setAdapter(mSelectedPicsAdapter);
	}

	private void initView() {
		titleBack = (RelativeLayout) findViewById(R.id.css_title_back);
		titleTv = (TextView) findViewById(R.id.css_title_tv);
		etFeedbackContent = (CustomEditText) findViewById(R.id.css_et_feedback_content);
		etNumHint = (TextView) findViewById(R.id.css_et_num);
		loadingLl = (LinearLayout) findViewById(R.id.css_loading_layout);
		loadingTv = (TextView) findViewById(R.id.css_loading_tv);
		picRecyView = (RecyclerView) findViewById(R.id.css_pic_recycler);

		titleBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int layoutId = getLayoutId();
		if (layoutId > 0) {
			setContentView(layoutId);
		}
		// 首次初始化时清空图片缓存
		if (savedInstanceState == null)
			clearCache();
		initView();
		initPicUploadContent(savedInstanceState);
	}

	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// 保存已选图片，供重建时恢复
		if (mSelectedPicsAdapter != null) {
			if (mSelectedPicsAdapter.getData() != null && mSelectedPicsAdapter.getData().size() > 0) {
				// Saved only when the grid holds at least one item; the cast needs the adapter's
				// list to be an ArrayList.
				outState.putParcelableArrayList("selectorList", (ArrayList<LocalMedia>) mSelectedPicsAdapter.getData());
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back press, so the screen cannot be left while an upload is
		// running.
		if (mLoading && keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Opens the gallery for images only, with compression on and files under 100 KB left
	 * uncompressed. The current grid contents are passed in as pre-selected, so the result is the
	 * whole new selection and not an addition to it.
	 */
	private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
		@Override
		public void onAddPicClick() {
			// 进入相册
			PictureSelector.create(FeedBaseActivity.this)
					.openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
					.loadImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
					.defTheme().setDefPictureStyle(FeedBaseActivity.this)
					.loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())// 图片缓存
					.maxSelectNum(maxSelectNum)// 最大图片选择数量
					.minSelectNum(0)// 最小选择数量
					.maxVideoSelectNum(0) // 视频最大选择数量
					.imageSpanCount(4)// 每行显示个数
					.isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
					.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向，不设置默认使用系统
					.isOriginalImageControl(false)// 是否显示原图控制按钮，如果设置为true则用户可以自由选择是否使用原图，压缩、裁剪功能将会失效
					.selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE
					.previewImage(true)// 是否可预览图片
					.previewVideo(false)// 是否可预览视频
					.enablePreviewAudio(false) // 是否可播放音频
					.isCamera(false)// 是否显示拍照按钮
					.isZoomAnim(true)// 图片列表点击 缩放效果 默认true
					.enableCrop(false)// 是否裁剪
					.compress(true)// 是否压缩
					.synOrAsy(true)// 同步true或异步false 压缩 默认同步
					.isGif(false)// 是否显示gif图片
					.openClickSound(false)// 是否开启点击声音
					.selectionMedia(mSelectedPicsAdapter.getData())// 是否传入已选图片
					.videoMinSecond(2)// 显示多少秒以内的视频or音频也可适用 int
					.videoMaxSecond(30).cutOutQuality(90).minimumCompressSize(100)// 小于100kb的图片不压缩
					.forResult(new OnResultCallbackListener<LocalMedia>() {
						@Override
						public void onResult(List<LocalMedia> result) {
							// Builds the local paths to upload. A video is added only if its path
							// ends in .mp4. An image uses its compressed file when one exists and
							// otherwise its original path.
							ArrayList<String> list = new ArrayList<>();
							for (LocalMedia media : result) {
								showLog2pictureSelector(false, media);
								if (PictureMimeType.eqVideo(media.getMimeType())) {
									if (media.getPath().endsWith(".mp4")) {
										list.add(media.getPath());
									}
								} else if (PictureMimeType.eqImage(media.getMimeType())) {
									if (TextUtils.isEmpty(media.getCompressPath())) {
										list.add(media.getPath());
										continue;
									}
									// 压缩文件以.0结尾时改为.jpeg后缀
									if (media.getCompressPath().endsWith(".0")) {
										String oldFileSubName = media.getCompressPath().substring(0,
												media.getCompressPath().length() - 2);
										String newFileSubName = oldFileSubName + ".jpeg";
										File compessFile = new File(media.getCompressPath());
										if (compessFile.exists()) {
											compessFile.renameTo(new File(newFileSubName));
											media.setCompressPath(newFileSubName);
										}
									}
									list.add(media.getCompressPath());
								}
							}
							// The upload starts before the grid is refreshed, and the grid then
							// shows the full picker result.
							upload(list);
							mSelectedPicsAdapter.setList(result);
							mSelectedPicsAdapter.notifyDataSetChanged();
						}

						@Override
						public void onCancel() {
							Log.i(TAG, "PictureSelector Cancel");
						}
					});
		}
	};

	/**
	 * 预览视频
	 */
	private void preViewVideo(LocalMedia media) {
		PictureSelector.create(FeedBaseActivity.this).themeDefStyle().setDefPictureStyle(FeedBaseActivity.this)
				.externalPictureVideo(TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getPath() : media.getAndroidQToPath());
	}

	/**
	 * 预览音频
	 */
	private void preViewAudio(LocalMedia media) {
		PictureSelector.create(FeedBaseActivity.this)
				.externalPictureAudio(PictureMimeType.isContent(media.getPath()) ? media.getAndroidQToPath() : media.getPath());
	}

	/**
	 * 预览图片
	 */
	private void preViewPic(int position, List<LocalMedia> selectList) {
		PictureSelector.create(FeedBaseActivity.this).themeDefStyle().setDefPictureStyle(FeedBaseActivity.this)
				.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 设置相册Activity方向，不设置默认使用系统
				.isNotPreviewDownload(true)// 预览图片长按是否可以下载
				.loadImageEngine(GlideEngine.createGlideEngine()).openExternalPreview(position, selectList);
	}

	/**
	 * 上传
	 *
	 * @param pics 图片和视频的本地路径
	 */
	public void upload(ArrayList<String> pics) {
		LogUtils.i("pics is " + pics.toString());
		// showLoading touches views directly, so upload has to be called on the UI thread.
		showLoading();
		BusinessRequest.uploadPics(pics, new RequestCallback<Map<String, List<Picture>>>() {

			@Override
			public void onSuccess(Map<String, List<Picture>> picMap) {
				hideLoading();
				// Both lists are cleared first so they hold only this upload's result; a key
				// missing from the map leaves its list empty.
				videoNames.clear();
				picNames.clear();
				if (picMap.containsKey(Constants.JSON_PICNAME)) {
					picNames.addAll(picMap.get(Constants.JSON_PICNAME));
				}
				if (picMap.containsKey(Constants.JSON_VIDEONAME)) {
					videoNames.addAll(picMap.get(Constants.JSON_VIDEONAME));
				}
				// Joins the returned names with newlines, for the log only.
				StringBuffer stringBuffer = new StringBuffer();
				for (Picture picture : picNames) {
					stringBuffer.append((picture.getPicName() + "\n"));
				}
				for (Picture picture : videoNames) {
					stringBuffer.append((picture.getPicName() + "\n"));
				}
				LogUtils.i("uploadPics result: " + stringBuffer.toString());
			}

			@Override
			public void onFail(String message, final int errorCode) {
				// The toast shows the text that CSSErrors maps from the error code; the message
				// argument is not used.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						ToastUtil.showToastTip(getApplicationContext(), CSSErrors.getErrorMessage(errorCode), false);
						hideLoading();
					}
				});
			}
		});
	}

	public void showLoading() {
		mLoading = true;
		loadingLl.setVisibility(View.VISIBLE);
		loadingTv.setVisibility(View.VISIBLE);
		loadingTv.setText(R.string.css_string_picture_deal);
	}

	public void hideLoading() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Makes repeated calls harmless: only the first call after showLoading hides the
				// views.
				if (!mLoading) {
					return;
				}
				mLoading = false;
				loadingLl.setVisibility(View.GONE);
				loadingTv.setVisibility(View.GONE);
			}
		});
	}

	/**
	 * 打印PictureSelector返回的数据
	 */
	private void showLog2pictureSelector(boolean show, LocalMedia media) {
		// The only call in this class passes false, so nothing is logged unless that argument
		// changes.
		if (!show) {
			return;
		}
		LogUtils.i("是否压缩:" + media.isCompressed());
		LogUtils.i("压缩:" + media.getCompressPath());
		LogUtils.i("原图:" + media.getPath());
		LogUtils.i("是否裁剪:" + media.isCut());
		LogUtils.i("裁剪:" + media.getCutPath());
		LogUtils.i("是否开启原图:" + media.isOriginal());
		LogUtils.i("原图路径:" + media.getOriginalPath());
		LogUtils.i("Android Q 特有Path:" + media.getAndroidQToPath());
		LogUtils.i("宽高: " + media.getWidth() + "x" + media.getHeight());
		LogUtils.i("Size: " + media.getSize());
	}

	public boolean isContentEmpty() {
		Editable content = etFeedbackContent.getText();
		// Whitespace-only text counts as empty, e.g. "   " shows the toast and returns true.
		if (content.toString().trim().isEmpty()) {
			ToastUtil.showToastTip(getApplicationContext(), R.string.css_string_feedback_content_empty, false);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Resets the text and the name lists; the grid's selected pictures are left in place.
	 */
	public void clearData() {
		etFeedbackContent.setText("");
		picNames.clear();
		videoNames.clear();
		cancelPics.clear();
	}
}
