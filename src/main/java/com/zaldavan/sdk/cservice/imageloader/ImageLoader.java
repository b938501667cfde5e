/*
 * Shows an image URL in an ImageView through a lazily created singleton. load sets the default
 * image, records the view's newest cache key and uses a memory-cache hit at once. On a miss, a
 * cached-pool runnable checks the disk cache and hands a LoadImageTask to one of the config's
 * executors. The task posts back to HANDLER, which sets and caches the bitmap or shows the error
 * image. Without a prior init, load builds a default config.
 */
package com.zaldavan.sdk.cservice.imageloader;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.zaldavan.sdk.cservice.imageloader.core.CancelableRequestDelegate;
import com.zaldavan.sdk.cservice.imageloader.core.ImageRequest;
import com.zaldavan.sdk.cservice.imageloader.core.LoadImageTask;
import com.zaldavan.sdk.cservice.userdata.GlobalData;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

public class ImageLoader {

  /**
   * 加载成功
   */
  public static final int MSG_LOAD_SUCCESS = 0x110;
  /**
   * 加载失败
   */
  public static final int MSG_LOAD_FAIL = 0x111;

  private ImageLoaderConfig mLoaderConfig;
  private Executor mTaskDistribute = Executors.newCachedThreadPool();
  // 每个图片url对应的加载锁
  private final Map<String, ReentrantLock> uriLocks = new WeakHashMap<String, ReentrantLock>();
  // 判断加载的ImageView是否是木偶...
  private CancelableRequestDelegate mCancelableRequestDelegate = new CancelableRequestDelegate();
  // 主线程回调
  private Handler HANDLER = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      ImageRequest request = (ImageRequest) msg.obj;
      switch (msg.what) {
      case MSG_LOAD_SUCCESS:
        // The bitmap enters the memory cache only when setResBitmap reports true, under the same
        // cache key that load looks up.
        if (request.setResBitmap()) {
          mLoaderConfig.mLruCache.put(request.getCacheKey(), request.getBitmap());
        }
        break;
      case MSG_LOAD_FAIL:
        request.setErrorImageRes();
        break;
      }
    }
  };

  /**
   * 单例对象
   */
  private static ImageLoader sInstance;

  public static ImageLoader getInstance() {
    if (sInstance == null) {
      synchronized (ImageLoader.class) {
        if (sInstance == null) {
          sInstance = new ImageLoader();
        }
      }
    }

    return sInstance;
  }

  /**
   * 根据图片url获取加载锁
   * 
   * @param uri
   */
  private ReentrantLock getLockForUri(String uri) {
    // Returns the lock already stored for this URL or stores a new one, so requests built for the
    // same URL get the same ReentrantLock and LoadImageTask runs them one at a time.
    ReentrantLock lock = uriLocks.get(uri);
    if (lock == null) {
      lock = new ReentrantLock();
      uriLocks.put(uri, lock);
    }
    return lock;
  }

  public CancelableRequestDelegate getCancelableRequestDelegate() {
    return mCancelableRequestDelegate;
  }

  private ImageRequest buildImageRequest(String url, ImageView imageView) {
    return new ImageRequest(this, url, imageView, mLoaderConfig, getLockForUri(url));
  }

  private void setDefaultImageRes(ImageView imageView) {
    if (mLoaderConfig.mDefaultResId != 0) {
      imageView.setImageResource(mLoaderConfig.mDefaultResId);
    }
  }

  /**
   * 初始化加载器配置
   * 
   * @param config
   */
  public void init(ImageLoaderConfig config) {
    mLoaderConfig = config;
  }

  /**
   * 加载图片
   * 
   * @param url
   * @param imageView
   */
  public void load(final String url, ImageView imageView) {

    // A null or empty URL returns before anything is set, so the view keeps whatever image it had.
    if (TextUtils.isEmpty(url)) {
      return;
    }

    if (mLoaderConfig == null) {
      mLoaderConfig = ImageLoaderConfig.createDefault(GlobalData.getContext());
    }

    //先设置默认图片
    setDefaultImageRes(imageView);

    final ImageRequest req = buildImageRequest(url, imageView);
    // This one key serves both the per-view entry and the memory-cache lookup; a later load into
    // the same view replaces that view's entry with the newer key.
    final String cacheKey = req.getCacheKey();

    //会随着Item View的复用而更新这个缓存
    mCancelableRequestDelegate.putRequest(imageView.hashCode(), cacheKey);

    // 从LRU Cache中获取Bitmap,若存在则直接设置给ImageView
    final Bitmap bitmap = mLoaderConfig.mLruCache.get(cacheKey);
    if (bitmap != null) {
      imageView.setImageBitmap(bitmap);
    } else {
      // 发送一个Task
      mTaskDistribute.execute(new Runnable() {
        @Override
        public void run() {
          String url = req.getUrl();
          LoadImageTask mLoadImageTask = new LoadImageTask(
              GlobalData.getContext(), req, HANDLER, mLoaderConfig.mDiskCache);
          // A file already in the disk cache sends the task to the cached-images executor,
          // anything else to taskExecutor; both pools share one queue, as set up in
          // ImageLoaderConfig.
          File cache = mLoaderConfig.mDiskCache.get(url);
          if (cache != null && cache.exists()) {
            mLoaderConfig.taskExecutorForCachedImages.execute(mLoadImageTask);
          } else {
            mLoaderConfig.taskExecutor.execute(mLoadImageTask);
          }
        }
      });
    }
  }

  /**
   * 停止执行图片加载任务
   */
  public void stop() {
    if (mLoaderConfig != null)
      mLoaderConfig.stop();
    mCancelableRequestDelegate.clear();
    uriLocks.clear();
  }

}
