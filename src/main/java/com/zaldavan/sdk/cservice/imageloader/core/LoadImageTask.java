/*
 * Loads one ImageRequest on a pool thread and reports the outcome to the handler passed in. With
 * the URL's lock held, it decodes from the disk-cache file when one exists, or otherwise opens the
 * source stream. For http streams, it first decodes and saves the image to the disk cache, then
 * decodes the saved file. A non-null bitmap is stored on the request and a success message is
 * sent; any other outcome sends a failure message, each carrying the request as obj.
 */
package com.zaldavan.sdk.cservice.imageloader.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.zaldavan.sdk.cservice.imageloader.disk.LruDiskCache;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.concurrent.locks.ReentrantLock;

public class LoadImageTask implements Runnable {

  /**
   * 加载成功
   */
  public static final int MSG_LOAD_SUCCESS = 0x110;
  /**
   * 加载失败
   */
  public static final int MSG_LOAD_FAIL = 0x111;

  protected ImageRequest request;
  protected Handler mUiHandler;
  private ImageDecorder mImageDecorder;
  private LruDiskCache mDisCache;

  public LoadImageTask(Context context, ImageRequest request,
      Handler uiHandler, LruDiskCache diskCache) {
    this.mUiHandler = uiHandler;
    this.request = request;
    this.mImageDecorder = new ImageDecorder(context);
    this.mDisCache = diskCache;
  }

  /**
   * 保存到磁盘缓存中
   * 
   * @param url
   * @param inputStream
   */
  private void saveToDisk(String url, InputStream inputStream) throws Exception {
    BitmapFactory.Options options = new BitmapFactory.Options();
    // A sample size of 1 decodes the full-size image, so the disk copy is not scaled down.
    options.inSampleSize = 1;
    Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
    mDisCache.save(url, bitmap);
  }

  protected ImageDecorder.ImageDecorderParams buildDecodeParams(ImageRequest request) {
    ImageDecorder.ImageDecorderParams params = new ImageDecorder.ImageDecorderParams();
    params.imageView = (ImageView) request.getTarget();
    params.expectSize = request.getExpectSize();
    params.url = request.getUrl();
    return params;
  }

  @Override
  public void run() {

    boolean isDiskCached = false;
    File cache = mDisCache.get(request.getUrl());
    if (cache != null && cache.exists()) {
      isDiskCached = true;
    }

    final ReentrantLock loadFromUriLock = request.loadFromUriLock;
    // Tasks for one URL share this lock, so they load one after another; the finally block below
    // always releases it.
    loadFromUriLock.lock();
    String uri = request.getUrl();

    try {
      Bitmap bitmap = null;
      if (isDiskCached) {
        // 本地缓存中存在相应的图片，直接decode
        bitmap = mImageDecorder.decodeByStream(new FileInputStream(cache),
            buildDecodeParams(request));
      } else {
        // 从File或者Url中获取参数图片的Stream
        InputStream is = mImageDecorder.getImageStream(uri);
        // 网络图片先保存到磁盘缓存
        if (uri.startsWith("http") || uri.startsWith("https")) {
          // Reached for http and https URLs alike, since startsWith("http") matches both; the
          // stream is closed even if saving throws, and that exception then reaches the outer
          // catch.
          try {
            saveToDisk(request.getUrl(), is);
          } finally {
            is.close();
          }
          // Saving read the stream to its end: decode the saved copy instead.
          is = new FileInputStream(mDisCache.get(uri));
        }
        // 加载Bitmap
        bitmap = mImageDecorder.decodeByStream(is,
            buildDecodeParams(request));
      }

      if (bitmap != null) {
        request.setBitmap(bitmap);
        sendSuccessMsg(request);
      } else {
        sendErrorMsg(request);
      }

    } catch (Exception e) {
      // Any exception from opening, saving or decoding ends in a failure message rather than
      // propagating out of run.
      e.printStackTrace();
      sendErrorMsg(request);
    } finally {
      loadFromUriLock.unlock();
    }
  }

  /**
   * 发送成功的消息
   */
  protected void sendSuccessMsg(ImageRequest request) {
    // No target is given here; sendMessage sets the handler as target before queuing.
    Message msg = Message.obtain(null, MSG_LOAD_SUCCESS);
    msg.obj = request;
    mUiHandler.sendMessage(msg);
  }

  /**
   * 发送失败的消息
   */
  protected void sendErrorMsg(ImageRequest request) {
    Message msg = Message.obtain(null, MSG_LOAD_FAIL);
    msg.obj = request;
    mUiHandler.sendMessage(msg);
  }

}
