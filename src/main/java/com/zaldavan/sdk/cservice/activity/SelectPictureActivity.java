/*
 * Lets the user pick photos from the device's image store, browsing all images or one folder at a
 * time, previewing them in PreviewActivity and returning the chosen paths. After the permission
 * check, a worker thread queries the media store newest first, groups paths by parent directory
 * and posts the result to mHandler. On the main thread the handler fills the all-pictures folder
 * and the folder popup. The grid adapter holds the selection; preview results replace it, and
 * submit puts it into the result intent. onDestroy clears the handler so a late scan result is not
 * delivered.
 */
package com.zaldavan.sdk.cservice.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.adapter.PictureAdapter;
import com.zaldavan.sdk.cservice.adapter.PictureAlbumDirectoryAdapter;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.base.utils.ThreadHelper;
import com.zaldavan.sdk.cservice.base.utils.ToastUtil;
import com.zaldavan.sdk.cservice.data.AlbumData;
import com.zaldavan.sdk.cservice.data.ImageFloder;
import com.zaldavan.sdk.cservice.view.FolderPopWindow;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 相册图片多选页面，可进入预览页面
 * （预览页面点击完成时直接提交；返回时只同步选中的图片）
 */
public class SelectPictureActivity extends BaseActivity {

  /**
   * Request code matched in onRequestPermissionsResult.
   */
  private static final int PERMISSION_READ_EXTERNAL_REQUEST_CODE = 17;

  private TextView title;
  private TextView cancel;
  private TextView preview;
  private TextView submit;
  private GridView gridView;

  private PictureAdapter adapter;

  /**
   * Folder holding every scanned image; it is the first entry of mDirPaths and the grid's initial
   * source.
   */
  private ImageFloder imageAll;
  /**
   * Folder whose images the grid shows; swapped by the popup's item click.
   */
  private ImageFloder currentImageFolder;

  private ArrayList<ImageFloder> mDirPaths = new ArrayList<>();

  private FolderPopWindow folderPopWindow;

  /**
   * Receives the scan result on the main thread; nulled in onDestroy so the worker skips sending.
   */
  private Handler mHandler;

  private int selectedPicNum; // 已经选择图片数目
  private int currentMaxNum; // 当前能选择多少图片

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.css_activity_select_picture);
    //得到当前已经选中的图片数目
    selectedPicNum = getIntent().getIntExtra("selectedPictureNum", 0);
    // Allows three images in total; e.g. with 1 already chosen, up to 2 more can be picked here
    // and in preview.
    currentMaxNum = 3 - selectedPicNum;
    if (mHandler == null) {
      // Created in onCreate on the main thread, so its messages are handled there and may touch
      // views.
      mHandler =
          new Handler() {
            @Override
            public void handleMessage(Message msg) {
              // what 1 carries the AlbumData built by loadImageForSDCard.
              if (msg.what == 1) {
                AlbumData albumData = (AlbumData) msg.obj;
                // 目录更新
                mDirPaths.addAll(albumData.getDirPaths());
                // 所有图片
                imageAll.images.addAll(albumData.getAllImages());
                // An empty store closes the screen after a toast instead of showing an empty grid.
                if (imageAll.images.isEmpty()) {
                  // 相册无照片,请先去拍照
                  ToastUtil.showToastTip(
                      getApplicationContext(),
                      R.string.css_string_album_empty,
                      false);
                  finish();
                } else {
                  // 默认第一张图片
                  imageAll.setFirstImagePath(
                      albumData.getAllImages().get(0));
                  // 图片刷新
                  adapter.notifyDataSetChanged();
                  // 相册刷新
                  folderPopWindow.bindFolder(mDirPaths);
                }
              }
            }
          };
    }
    initView();
  }

  private void initView() {
    // 创建All Picture图片目录
    imageAll = new ImageFloder();
    imageAll.setDir(getResources().getString(R.string.css_string_all_picture));
    imageAll.setChecked(true);
    // 默认显示 all Picture
    currentImageFolder = imageAll;
    // Added before the scan so the all-pictures entry stays first once the scanned folders are
    // appended.
    mDirPaths.add(currentImageFolder);

    // 取消
    cancel = findViewById(R.id.css_tv_cancel);
    cancel.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            back();
          }
        });
    // 标题
    title = findViewById(R.id.css_tv_title);
    title.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // The title toggles the folder popup; it will not open while the current folder has no
            // images, e.g. before the scan has delivered.
            if (folderPopWindow.isShowing()) {
              folderPopWindow.dismiss();
            } else {
              // 目录下无图片
              if (currentImageFolder.images == null
                  || currentImageFolder.images.size() <= 0) {
                return;
              }
              folderPopWindow.showAsDropDown(title);
            }
          }
        });
    // 预览
    preview = findViewById(R.id.css_tv_preview);
    preview.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Previews only the selected images, starting at the first; toPreviewActivity ignores
            // an empty selection.
            toPreviewActivity(adapter.getSelectedPics(), 0);
          }
        });
    // 发布
    submit = findViewById(R.id.css_tv_submit);
    submit.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            submit();
          }
        });
    // gridview
    gridView = findViewById(R.id.css_gridview);
    // 默认显示 all Picture
    adapter = new PictureAdapter(this, currentImageFolder.images, currentMaxNum);
    adapter.setListener(
        new PictureAdapter.OnEventListener() {
          @Override
          public void onPreview(int position) {
            // Tapping a grid cell previews the whole current folder from that cell's index.
            toPreviewActivity(currentImageFolder.images, position);
          }

          @Override
          public void selectChanged() {
            // 选中改变；1.预览和完成按钮；2.更新顶部flag显示
            submit.setEnabled(adapter.getSelectedPics().size() > 0);
            changeUI();
          }
        });
    gridView.setAdapter(adapter);
    // 弹出相册目录
    folderPopWindow = new FolderPopWindow(this);
    folderPopWindow.setPictureTitleView(title);
    folderPopWindow.setOnItemClickListener(
        new PictureAlbumDirectoryAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(String folderName, ImageFloder imageFolder) {
            title.setText(folderName);
            currentImageFolder = imageFolder;
            // Rebinds the grid to the chosen folder's list before the popup closes.
            adapter.bindDatas(currentImageFolder.images);
            adapter.notifyDataSetChanged();
            folderPopWindow.dismiss();
          }
        });
    checkPermissionAndLoadImages();
  }

  private void checkPermissionAndLoadImages() {
    String permission = Manifest.permission.READ_EXTERNAL_STORAGE;
    //加载图片之前要获取读写权限
    String sdState = Environment.getExternalStorageState();
    // Without mounted external storage nothing is scanned and the grid stays empty.
    if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
      return;
    }
    int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this,
        Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // Scans at once when write-storage access is already granted; otherwise asks for read access
    // and continues in onRequestPermissionsResult.
    if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
      loadImageForSDCard();
    } else{
      // 申请一个（或多个）权限，并提供用于回调返回的获取码（用户定义）
      ActivityCompat.requestPermissions(SelectPictureActivity.this,
          new String[]{permission},
          PERMISSION_READ_EXTERNAL_REQUEST_CODE);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    if(requestCode==PERMISSION_READ_EXTERNAL_REQUEST_CODE){
      // A denied request, or one with empty results, closes the screen.
      if (grantResults.length>0&&grantResults[0] == PackageManager.PERMISSION_GRANTED) {//允许后操作
        loadImageForSDCard();
      }else {
        finish();
      }
    }
  }

  /**
   * 加载所有图片
   */
  private void loadImageForSDCard() {
    // The media-store query runs off the main thread; results return through mHandler.
    ThreadHelper.runOnWorkThread(
        new Runnable() {
          @Override
          public void run() {
            ArrayList<String> allImages = new ArrayList<>();
            HashMap<String, Integer> dirIndex = new HashMap<>();
            ArrayList<ImageFloder> dirPaths = new ArrayList<>();
            Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            ContentResolver mContentResolver = getContentResolver();
            // Rows are sorted by DATE_ADDED ascending; the loop walks from the last row back, so
            // every list ends up newest first.
            Cursor mCursor =
                mContentResolver.query(
                    mImageUri,
                    new String[]{
                        MediaStore.Images.Media.DATA,
                        MediaStore.Images.Media.DISPLAY_NAME,
                        // sd card arrange flag
                        MediaStore.Images.Media.DATE_ADDED,
                        // 图片ID
                        MediaStore.Images.ImageColumns._ID,
                        MediaStore.Images.Media.MIME_TYPE
                    },
                    null, null,
                    MediaStore.Images.Media.DATE_ADDED);

            // moveToLast is false for an empty result, leaving both lists empty.
            if (mCursor.moveToLast()) {
              int dataIndex = mCursor.getColumnIndex(MediaStore.Images.Media.DATA);
              do {
                // 获取一行数据
                String path = mCursor.getString(dataIndex);
                // 所有图片
                allImages.add(path);
                // 获取该图片的父路径名
                File parentFile = new File(path).getParentFile();
                // A path with no parent still counts among all images but joins no folder;
                // continue jumps to the moveToPrevious test.
                if (parentFile == null) {
                  continue;
                }
                // dirIndex maps a directory path to its position in dirPaths so each folder is
                // created once; e.g. two photos in the same directory share one ImageFloder.
                String dirPath = parentFile.getAbsolutePath();
                ImageFloder folder;
                // 利用一个HashMap防止多次扫描同一个文件夹
                if (dirIndex.containsKey(dirPath)) {
                  folder = dirPaths.get(dirIndex.get(dirPath));
                } else {
                  folder = new ImageFloder();
                  folder.setDir(dirPath);
                  // The first path seen for a new folder is its newest image, used as its first
                  // image.
                  folder.setFirstImagePath(path);
                  dirPaths.add(folder);
                  dirIndex.put(dirPath, dirPaths.indexOf(folder));
                }
                folder.images.add(path);
              } while (mCursor.moveToPrevious());
            }
            mCursor.close();
            Message message = new Message();
            AlbumData data = new AlbumData(allImages, dirPaths);
            message.obj = data;
            message.what = 1;
            // Skipped once onDestroy has nulled the handler.
            if (mHandler != null) {
              mHandler.sendMessage(message);
            }
          }
        });
  }

  private void back() {
    // With the popup open, cancel only closes it.
    if (folderPopWindow.isShowing()) {
      folderPopWindow.dismiss();
    } else {
      finish();
    }
  }

  private void submit() {
    Intent intent = new Intent();
    Bundle bundle = new Bundle();
    // The result carries the adapter's selection; back() then closes the popup if it is open
    // instead of finishing.
    bundle.putStringArrayList(Constants.KEY_SELECTED_PICS, adapter.getSelectedPics());
    intent.putExtras(bundle);
    setResult(Activity.RESULT_OK, intent);
    back();
  }

  private void toPreviewActivity(ArrayList<String> imageFolder, int position) {
    // Nothing to preview, so no activity is started.
    if (imageFolder == null || imageFolder.isEmpty()) {
      return;
    }
    Intent intent = new Intent(this, PreviewActivity.class);
    Bundle bundle = new Bundle();
    bundle.putStringArrayList(Constants.KEY_ALL_PICS, imageFolder);
    bundle.putStringArrayList(Constants.KEY_SELECTED_PICS, adapter.getSelectedPics());
    // Preview gets the same remaining limit as the grid.
    bundle.putInt(Constants.KEY_MAX_NUM, currentMaxNum);
    bundle.putInt(Constants.KEY_POSITION, position);
    bundle.putInt(Constants.KEY_PREVIEW_TYPE, Constants.PREVIEW_TYPE_SELECT);
    intent.putExtras(bundle);
    // Request code 18 is matched in onActivityResult; PreviewActivity returns its selection
    // whether or not confirm was pressed.
    startActivityForResult(intent, 18);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // preview 返回
    if (requestCode == 18 && data != null) {
      Bundle bundle = data.getExtras();
      ArrayList<String> selectImages = bundle.getStringArrayList(Constants.KEY_SELECTED_PICS);
      // The list from preview replaces the grid's selection, even when it is empty.
      if (selectImages != null) {
        adapter.setSelectedPics(selectImages);
      }
      boolean isFinish = data.getBooleanExtra("is_confirm", false);
      // Confirm in preview submits straight away with the replaced selection.
      if (isFinish) {
        submit();
      } else if (selectImages != null) {
        adapter.notifyDataSetChanged();
        submit.setEnabled(adapter.getSelectedPics().size() > 0);
        changeUI();
      } else {
        changeUI();
      }
    }
  }

  /**
   * 更新UI部分
   * (1)提交和预览flag
   */
  private void changeUI() {
    // Labels read e.g. (2/3) on submit and (2) on preview when 2 of 3 are chosen; the builder is
    // cleared and reused between them.
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(getResources().getString(R.string.css_string_submit));
    stringBuilder.append("(");
    stringBuilder.append(adapter.getSelectedPics().size());
    stringBuilder.append("/");
    stringBuilder.append(currentMaxNum);
    stringBuilder.append(")");
    submit.setText(stringBuilder.toString());
    stringBuilder.delete(0, stringBuilder.length());
    stringBuilder.append(getString(R.string.css_string_preview));
    stringBuilder.append("(");
    stringBuilder.append(adapter.getSelectedPics().size()).append(")");
    preview.setText(stringBuilder.toString());
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Drops pending scan messages; the nulled field makes the worker's check skip sending.
    if (mHandler != null) {
      mHandler.removeCallbacksAndMessages(null);
      mHandler = null;
    }
  }
}
