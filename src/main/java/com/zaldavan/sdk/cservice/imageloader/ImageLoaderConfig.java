/*
 * Holds the settings and shared objects the loader reads: default and error image ids, the memory
 * LRU cache, the disk cache and two thread pools. Builder collects optional settings, and build
 * fills in any cache left unset and always creates both pools before copying its fields into the
 * config. stop shuts both pools down together.
 */
package com.zaldavan.sdk.cservice.imageloader;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.collection.LruCache;

import com.zaldavan.sdk.cservice.imageloader.core.LIFOLinkedBlockingDeque;
import com.zaldavan.sdk.cservice.imageloader.core.Type;
import com.zaldavan.sdk.cservice.imageloader.disk.LruDiskCache;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ImageLoaderConfig {

	public Executor taskExecutor;
	public Executor taskExecutorForCachedImages;
	public int mDefaultResId;
	public int mErrorResId;
	public int mMaxMemCacheSize;
	public boolean mDiskCacheEnable;
	public LruCache<String, Bitmap> mLruCache;
	public LruDiskCache mDiskCache;

	/**
	 * 生成默认的ImageLoaderConfig
	 * 
	 * @param context
	 * @return
	 */
	public static ImageLoaderConfig createDefault(Context context) {
		return new Builder(context).build();
	}

	/**
	 * 基于Builder构造config对象
	 * 
	 * @param builder
	 */
	private ImageLoaderConfig(Builder builder) {
		mDefaultResId = builder.mDefaultResId;
		mErrorResId = builder.mErrorResId;
		mMaxMemCacheSize = builder.mMaxMemCacheSize;
		mDiskCacheEnable = builder.mDiskCacheEnable;
		mLruCache = builder.mLruCache;
		mDiskCache = builder.diskCache;
		taskExecutor = builder.taskExecutor;
		taskExecutorForCachedImages = builder.taskExecutorForCachedImages;
	}

	/**
	 * 停止正在执行的图片加载任务
	 */
	public void stop() {
		// shutdownNow interrupts running loads and drops tasks still waiting in the queue; the
		// casts hold for configs from build, whose executors are ThreadPoolExecutors.
		if (taskExecutorForCachedImages != null){
			((ExecutorService)taskExecutorForCachedImages).shutdownNow();
		}
		
		if (taskExecutor != null){
			((ExecutorService)taskExecutor).shutdownNow();
		}
	}

	/**
	 * Builder使用构造者模式
	 * 
	 */
	public static class Builder {
		private static final int DEFAULT_THREAD_POOL_SIZE = 3;
		private int mDefaultResId;// 默认图片
		private int mErrorResId;// 错误图片
		private int mMaxMemCacheSize;// 图片内存缓存大小
		private boolean mDiskCacheEnable = true;// 是否开启磁盘缓存
		private Type mType = Type.FIFO;// 图片加载策略，默认FIFO
		private LruCache<String, Bitmap> mLruCache;
		private LruDiskCache diskCache;
		private Executor taskExecutor;
		// 加载磁盘缓存中的图片的线程池
		private Executor taskExecutorForCachedImages;

		private Context context;

		public Builder(Context context) {
			// Only the application context is kept; it is used to create the default disk cache.
			this.context = context.getApplicationContext();
		}

		/**
		 * 构造默认的LruCache
		 */
		private LruCache createDefaultLruCache() {
			// maxMemory is in bytes, so dividing by 1024 gives kilobytes and by 8 takes one
			// eighth: a 256 MB heap gives 268435456 / 1024 / 8 = 32768 KB.
			int memCacheSize = (int) (Runtime.getRuntime().maxMemory()) / 1024 / 8;
			return new LruCache<String, Bitmap>(memCacheSize) {
				@Override
				protected int sizeOf(String key, Bitmap value) {
					// Entries are measured in kilobytes to match the limit: a bitmap with 400-byte
					// rows and 100 rows counts as 40000 / 1024 = 39 after integer division.
					return value.getRowBytes() * value.getHeight() / 1024;
				}
			};
		}

		/**
		 * 初始化空字段，未定制默认采用默认值作为默认参数
		 */
		private void initEmptyFieldsWithDefaultValues() {

			if (mLruCache == null) {
				mLruCache = createDefaultLruCache();
			}

			if (mDiskCacheEnable && diskCache == null) {
				// If the constructor throws, the exception is ignored and diskCache stays null.
				try {
					// 采用默认的磁盘缓存策略
					diskCache = new LruDiskCache(context);
				} catch (Exception e) {
				}
			}

			// 创建任务调度队列
			BlockingQueue<Runnable> taskQueue = null;
			// FIFO uses a plain queue; any other Type uses LIFOLinkedBlockingDeque, whose offer
			// puts new tasks at the head.
			if (mType == Type.FIFO) {
				taskQueue = new LinkedBlockingQueue<Runnable>();
			} else {
				taskQueue = new LIFOLinkedBlockingDeque<Runnable>();
			}

			// 创建线程池
			taskExecutor = new ThreadPoolExecutor(DEFAULT_THREAD_POOL_SIZE,
					DEFAULT_THREAD_POOL_SIZE, 0L, TimeUnit.MILLISECONDS,
					taskQueue);
			// Both pools are built over the same queue object, so a queued task may be taken by a
			// worker of either pool; each pool has three fixed threads.
			taskExecutorForCachedImages = new ThreadPoolExecutor(
					DEFAULT_THREAD_POOL_SIZE, DEFAULT_THREAD_POOL_SIZE, 0L,
					TimeUnit.MILLISECONDS, taskQueue);

		}

		public Builder defaultResId(int resId) {
			this.mDefaultResId = resId;
			return this;
		}

		public Builder errorResId(int resId) {
			this.mErrorResId = resId;
			return this;
		}

		public Builder memCacheSize(int memCacheSize) {
			this.mMaxMemCacheSize = memCacheSize;
			return this;
		}

		public Builder diskCacheEnbled(boolean diskCacheEnabled) {
			this.mDiskCacheEnable = diskCacheEnabled;
			return this;
		}

		public Builder loadType(Type type) {
			this.mType = type;
			return this;
		}

		public ImageLoaderConfig build() {
			initEmptyFieldsWithDefaultValues();
			return new ImageLoaderConfig(this);
		}
	}

}
