/*
 * Maps an int identifier, which ImageLoader fills with ImageView.hashCode(), to the cache key of
 * the latest request for it; a put replaces the earlier key. The map is wrapped by
 * Collections.synchronizedMap, so each single call is synchronized.
 */
package com.zaldavan.sdk.cservice.imageloader.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 判断加载的ImageView是否是木偶
 */
public class CancelableRequestDelegate {
  private Map<Integer, String> mCheckUnRealRequest;

  public CancelableRequestDelegate() {
    mCheckUnRealRequest = Collections.synchronizedMap(new HashMap<Integer, String>());
  }

  public void clear() {
    mCheckUnRealRequest.clear();
  }

  public String getCacheKey(int identifer) {
    return mCheckUnRealRequest.get(identifer);
  }

  public void putRequest(int identifer, String key) {
    mCheckUnRealRequest.put(identifer, key);
  }

  public void remove(int hashCode) {
    mCheckUnRealRequest.remove(hashCode);
  }

}
