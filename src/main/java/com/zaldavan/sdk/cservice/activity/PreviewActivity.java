/*
 * Shows a swipeable pager over image paths passed in the launching intent, with a page counter,
 * and in select mode lets the user toggle each image into a selection capped at a maximum.
 * onCreate reads the extras, then initView wires the pager, buttons and labels. Each page change
 * and each toggle goes through changeSelect, which refreshes the select marker and the confirm
 * label. finish hands the selection, and whether confirm was pressed, back to the caller.
 */
package com.zaldavan.sdk.cservice.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.adapter.ImagePagerAdapter;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.base.utils.ToastUtil;
import com.zaldavan.sdk.cservice.view.CViewPager;

import java.util.ArrayList;

/** 图片预览和选择页面 */
public class PreviewActivity extends BaseActivity {

  /**
   * Upper bound checked in clickSelect before adding an image; it is also shown in the confirm
   * label.
   */
  private int maxNum;
  /**
   * Index into mImages of the page shown first.
   */
  private int position;
  /**
   * Preview mode, defaulting to 1 when the extra is absent; only the select-mode value enables
   * selecting, confirming and returning a result.
   */
  private int type;

  /**
   * Set only by the confirm button, so finish can tell confirming apart from leaving by back.
   */
  private boolean isConfirm = false;

  private TextView confirmTv;
  private CViewPager viewPager;
  private TextView indicatorTv;
  private RelativeLayout bottomBarRl;
  private TextView selectTv;
  private RelativeLayout backBtn;

  private BitmapDrawable mSelectDrawable, mUnSelectDrawable;

  /**
   * Pages come from mImages and the selection from selectImages, so deselecting an image keeps its
   * page in the pager and it can be picked again.
   */
  private ArrayList<String> mImages;
  private ArrayList<String> selectImages;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.css_activity_preview_image);
    Bundle bundle = getIntent().getExtras();
    if (bundle != null) {
      maxNum = bundle.getInt(Constants.KEY_MAX_NUM);
      position = bundle.getInt(Constants.KEY_POSITION);
      mImages = bundle.getStringArrayList(Constants.KEY_ALL_PICS);
      selectImages = bundle.getStringArrayList(Constants.KEY_SELECTED_PICS);
      type = bundle.getInt(Constants.KEY_PREVIEW_TYPE, 1);
    }

    Resources resources = getResources();
    Bitmap selectBitmap = BitmapFactory.decodeResource(resources, R.drawable.css_pic_checked);
    mSelectDrawable = new BitmapDrawable(resources, selectBitmap);
    // Bounds match the decoded bitmap's pixel size so the drawable draws at its natural size.
    mSelectDrawable.setBounds(0, 0, selectBitmap.getWidth(), selectBitmap.getHeight());
    Bitmap unSelectBitmap = BitmapFactory.decodeResource(resources, R.drawable.css_pic_uncheck);
    mUnSelectDrawable = new BitmapDrawable(resources, unSelectBitmap);
    mUnSelectDrawable.setBounds(0, 0, unSelectBitmap.getWidth(), unSelectBitmap.getHeight());

    initView();
  }

  private void initView() {
    selectTv = findViewById(R.id.css_tv_select);
    confirmTv = findViewById(R.id.css_tv_confirm);
    indicatorTv = findViewById(R.id.css_tv_indicator);
    viewPager = findViewById(R.id.css_vp_image);
    bottomBarRl = findViewById(R.id.css_rl_bottom_bar);
    backBtn = findViewById(R.id.css_title_back);
    backBtn.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            finish();
          }
        });
    if (type == Constants.PREVIEW_TYPE_SELECT) {
      confirmTv.setVisibility(View.VISIBLE);
      bottomBarRl.setVisibility(View.VISIBLE);
      String finish = getString(R.string.css_string_finish);
      int selected = selectImages.size();
      // In select mode this text is replaced during setup by changeSelect, which formats it
      // through setSelectImageCount.
      confirmTv.setText(finish + selected + "/" + maxNum + ")");
      selectTv.setVisibility(View.VISIBLE);
    } else if (type == Constants.PREVIEW_TYPE_VIEW) {
      bottomBarRl.setVisibility(View.GONE);
      confirmTv.setVisibility(View.GONE);
      selectTv.setVisibility(View.GONE);
    }
    confirmTv.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            if (type == Constants.PREVIEW_TYPE_SELECT) {
              isConfirm = true;
              finish();
            }
          }
        });
    // One-based counter, e.g. position 0 of 5 images reads 1/5; onPageSelected keeps it current.
    indicatorTv.setText((position + 1) + "/" + mImages.size());
    selectTv.setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            clickSelect();
          }
        });
    ImagePagerAdapter adapter = new ImagePagerAdapter(this, mImages);
    viewPager.setAdapter(adapter);
    viewPager.setCurrentItem(position);
    // The page-change listener is registered only afterwards, so the start page's marker and label
    // are set directly here.
    changeSelect(mImages.get(position));
    viewPager.addOnPageChangeListener(
        new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

          @Override
          public void onPageSelected(int position) {
            indicatorTv.setText((position + 1) + "/" + mImages.size());
            changeSelect(mImages.get(position));
          }

          @Override
          public void onPageScrollStateChanged(int state) {}
        });
  }

  private void changeSelect(String img) {
    if (type == Constants.PREVIEW_TYPE_SELECT) {
      // The marker reflects whether the current page's path is in selectImages.
      selectTv.setSelected(selectImages.contains(img));
      setSelectImageCount(selectImages.size());
    }
  }

  private void clickSelect() {
    // Uses the pager's current page, not the field position, which only holds the start page.
    int position = viewPager.getCurrentItem();
    if (mImages != null && mImages.size() > position) {
      String image = mImages.get(position);
      if (selectImages.contains(image)) {
        selectImages.remove(image);
      } else {
        // Adds only while below maxNum; e.g. with maxNum 2 and two chosen, a third tap shows the
        // limit toast and leaves the selection unchanged.
        if (selectImages.size() < maxNum) {
          selectImages.add(image);
        } else {
          // 图片数量超过上限
          StringBuilder toastText = new StringBuilder();
          toastText
              .append(getString(R.string.css_string_chose_at_most))
              .append(" ")
              .append(maxNum)
              .append(" ")
              .append(getString(R.string.css_string_sheet));
          ToastUtil.showToastTip(
              getApplicationContext(),
              toastText.toString(),
              false);
        }
      }
      // Refreshes marker and label on every outcome, including a rejected add.
      changeSelect(image);
    }
  }

  private void setSelectImageCount(int selectImageCount) {
    // Zero selected disables confirm; otherwise the label shows count over maxNum, e.g. 1 of 2
    // gives (1/2), or the count alone when maxNum is not positive.
    if (selectImageCount == 0) {
      confirmTv.setEnabled(false);
      String done=getString(R.string.css_string_finish);
      confirmTv.setText(done+ "(0/" + maxNum + ")");
    } else {
      confirmTv.setEnabled(true);
      if (maxNum > 0) {
        String finish = getString(R.string.css_string_finish);
        confirmTv.setText(finish+ "(" + selectImageCount + "/" + maxNum + ")");
      } else {
        String finish = getString(R.string.css_string_finish);
        confirmTv.setText(finish+ "(" + selectImageCount + ")");
      }
    }
  }

  @Override
  public void finish() {
    // Every exit in select mode, back included, returns the current selection; is_confirm tells
    // the caller whether to submit. The caller matches the request code, not result code 18.
    if (type == Constants.PREVIEW_TYPE_SELECT) {
      Intent intent = new Intent();
      intent.putExtra("is_confirm", isConfirm);
      intent.putExtra(Constants.KEY_SELECTED_PICS, selectImages);
      setResult(18, intent);
    }
    super.finish();
  }
}
