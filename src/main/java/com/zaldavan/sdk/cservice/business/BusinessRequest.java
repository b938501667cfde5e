/*
 * Builds and sends the customer-service HTTP calls for work orders, FAQs, history, media upload
 * and new-reply checks, and turns each JSON reply into a result for a RequestCallback or a
 * CSSExistNewReplyCallback. Every query-string request starts with getCommonValue, which refreshes
 * the guest id and joins session, product and device fields through map2Url. Some calls then
 * append their own parameters, and feedback also appends device metrics from addDeviceInfoInUrl.
 * Replies arrive through HttpCallback, where most calls treat code 200 with success true as
 * success and anything else as failure, and RequestCallback users get -100 for a body that cannot
 * be read. The new-reply check keeps static state shared by all callers: a list of pending
 * callbacks and the time of the last request, which holds those requests to one per minute.
 */
package com.zaldavan.sdk.cservice.business;

import android.content.Context;
import android.text.TextUtils;

import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.base.utils.DeviceInfoHelper;
import com.zaldavan.sdk.cservice.base.utils.LogUtils;
import com.zaldavan.sdk.cservice.data.FaqDetail;
import com.zaldavan.sdk.cservice.data.FaqItem;
import com.zaldavan.sdk.cservice.data.FaqTypeItem;
import com.zaldavan.sdk.cservice.data.HistoryItem;
import com.zaldavan.sdk.cservice.data.OrderDetail;
import com.zaldavan.sdk.cservice.data.Picture;
import com.zaldavan.sdk.cservice.listener.CSSExistNewReplyCallback;
import com.zaldavan.sdk.cservice.request.HttpCallback;
import com.zaldavan.sdk.cservice.request.HttpRequest;
import com.zaldavan.sdk.cservice.request.URLConstant;
import com.zaldavan.sdk.cservice.userdata.AASHelper;
import com.zaldavan.sdk.cservice.userdata.GlobalData;
import com.zaldavan.sdk.cservice.utils.LocalInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no instance state; every public method is static, builds a URL, hands it to HttpRequest
 * with null as the POST data, and reports through the callback it was given.
 */
public class BusinessRequest {
	
	/**
	 * Time in milliseconds when getExistNewReply last sent a request; 0 means none has been sent
	 * yet, which lets the first call through without a time check.
	 */
	private static AtomicLong existIsCalledLastTime = new AtomicLong(0);
	
	/**
	 * Callbacks waiting for the next new-reply result. Iteration on a copy-on-write list walks a
	 * snapshot, so notifyNewReplayCallback can remove entries while looping without a
	 * ConcurrentModificationException.
	 */
	private static List<CSSExistNewReplyCallback> newReplyCallBacks = new CopyOnWriteArrayList<CSSExistNewReplyCallback>();
	
	/**
	 * Appends total memory, available memory, network type and CPU model as extra query
	 * parameters. The url must already carry a query string, because each parameter starts with
	 * '&'.
	 */
	private static String addDeviceInfoInUrl(Context context,String url){
		
		//添加设备的基本信息
		//memory  memory_used  net_type  cpu_model(cpu类型)
		url+="&memory="+DeviceInfoHelper.getTotalMemory(context);
		url+="&memory_used="+DeviceInfoHelper.getAvailMemory(context);
		url+="&net_type="+DeviceInfoHelper.getNetWorkType(context);
		try {
			// The CPU text is URL-encoded twice, so a space becomes '+' and then '%2B'. If reading
			// or encoding throws, only cpu_model is left out and the other three parameters stay.
			String cpuInfo = DeviceInfoHelper.getCpuInfo();
			url+="&cpu_model="+URLEncoder.encode(URLEncoder.encode(cpuInfo, "UTF-8"),"UTF-8");
		} catch (Exception e) {
		}
		return url;
		
	}
	
	/**
	 * Puts the value under the key, replacing any earlier value for that key.
	 */
	private static void addMediaInfo(HashMap<String, String> data, String key, String value) {
		data.put(key, value);
	}
	
	/**
	 * Asks the server to delete a work order. Any reply without code 200 and success true reports
	 * 'fail' with the server code; the server message is not read.
	 */
	public static void delete(String questionId,final RequestCallback<String> callback) {
		String url = URLConstant.deleteWorkOrder() + "?" + getCommonValue()
				+ "&questionId=" + questionId;
		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponedFail(Throwable error, int code) {
				// Transport failure: the error message and the HttpRequest code are passed on
				// unchanged.
				callback.onFail(error.getMessage(), code);

			}

			@Override
			public void onResponseSuccess(String result) {
				try {
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					boolean success = response.getBoolean("success");
					if (code == 200 && success) {
						callback.onSuccess("success");
					} else {
						String msg = "fail";
						callback.onFail(msg, code);
					}
				} catch (Throwable e) {
					LogUtils.w("delete has error :"+e.getMessage(), e);
					// A body that is not JSON, or that lacks code or success, throws in getInt or
					// getBoolean and lands here as -100.
					callback.onFail(e.getMessage(), -100);
				}
			}
		});
	}
	
	public static void evaluateFaq(String faqId, boolean help, final RequestCallback<String> callback) {
		String param = "n";
		// The boolean is sent as 'y' or 'n' in the help parameter.
		if (help) {
			param = "y";
		}
		
		String url = URLConstant.evaluateFaq() + "?" + getCommonValue()
				+ "&faqId=" + faqId + "&help=" + param;
		
		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponedFail(Throwable error, int code) {
				callback.onFail(error.getMessage(), code);
			}

			@Override
			public void onResponseSuccess(String result) {
				try {
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					boolean success = response.getBoolean("success");
					// message is read before the code check, so a reply without it fails with -100
					// even when code is 200. When present, the server message is what onFail
					// receives.
					String msg = response.getString("message");
					if (code == 200 && success) {
						callback.onSuccess("success");
					} else {
						callback.onFail(msg, code);
					}
				} catch (Throwable e) {
					LogUtils.w("evaluateFaq has error :"+e.getMessage(), e);
					callback.onFail(e.getMessage(), -100);
				}
			}
		});
	}
	
	
	/**
	 * Rates a finished work order: satisf maps to satisfied=y or satisfied=n, and the reply is
	 * judged like delete, with 'fail' for any non-success reply.
	 */
	public static void evaluateWorkOrder(String questionId, boolean satisf,final RequestCallback<String> callback) {
		String param = "n";
		if (satisf) {
			param = "y";
		}
		
		String url = URLConstant.evaluate() + "?" + getCommonValue()
				+ "&questionId=" + questionId + "&satisfied=" + param;

		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponedFail(Throwable error, int code) {
				callback.onFail(error.getMessage(), code);

			}

			@Override
			public void onResponseSuccess(String result) {
				try {
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					boolean success = response.getBoolean("success");
					if (code == 200 && success) {
						callback.onSuccess("success");
					} else {
						String msg = "fail";
						callback.onFail(msg, code);
					}
				} catch (Throwable e) {
					LogUtils.w("evaluateWorkOrder has error :"+e.getMessage(), e);
					callback.onFail(e.getMessage(), -100);
				}
			}
		});
	}
	
	/**
	 * 
	 * @param context
	 *            上下文
	 * @param questionId
	 *            问题ID，为空时不传
	 * @param pics
	 *            工单图片
	 * @param videos
	 *            工单视频
	 * @param cancelPics
	 *            取消的图片
	 * @param typeId
	 *            问题的类型ID，-1 时不传
	 * @param type
	 *            问题类型
	 * @param content
	 *            反馈内容
	 * @param callback
	 *            结果回调
	 */
	public static void feedbackNew(Context context, String questionId,
			List<Picture> pics, List<Picture> videos ,List<Picture> cancelPics,int typeId, String type,
			String content, final RequestCallback<String> callback) {


		// Submits new feedback or a follow-up to an existing question. pics, videos and cancelPics
		// must be non-null because isEmpty is called on each; an empty list leaves its parameter
		// out.
		String url = URLConstant.feedbackNew();
		
		url = url + "?" + getCommonValue();
		url += "&accept_media=Y";
		// typeId -1 sends an empty value, giving '&type_id=', while 7 gives '&type_id=7'.
		url += "&type_id=" + ((typeId == -1) ? "" : typeId);
		url += "&type=" + type;
		url += "&language=" + LocalInfo.getLanguageStr(context);
		// Spaces in the model name become dashes, so 'ABC 12' is sent as 'ABC-12'.
		url += "&device_model=" + DeviceInfoHelper.getBuildModel().replace(" ", "-");
		try {
			
			// Content is encoded twice: 'é' becomes '%C3%A9' and then '%25C3%25A9', and a space
			// becomes '+' and then '%2B'. If encoding throws, the content parameter is dropped and
			// the request still goes out.
			url += "&content=" + URLEncoder.encode(URLEncoder.encode(content, "UTF-8"),"UTF-8");

		} catch (Exception e1) {

		}
		
		// TextUtils.isEmpty treats null and "" alike, so either one leaves questionId out.
		if (!TextUtils.isEmpty(questionId)) {
			url += "&questionId=" + questionId;
		}
		// list2String needs at least one element, and these isEmpty checks keep empty lists away
		// from it.
		if (!pics.isEmpty()) {
			url += "&pics=" + list2String(pics);
		}
		if (!videos.isEmpty()) {
			url += "&videos=" + list2String(videos);
		}
		
		if (!cancelPics.isEmpty()) {
			url += "&cancelPics=" + list2String(cancelPics);
		}
		
		// Device metrics are appended last, after all feedback fields.
		url = addDeviceInfoInUrl(context,url);
		LogUtils.i("feedbackNew request url is "+url);
		
		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponedFail(Throwable error, int code) {
				LogUtils.i("feedbackNew onResponedFail code: "+code+" msg :"+error.getMessage());
				callback.onFail(error.getMessage(), code);

			}

			@Override
			public void onResponseSuccess(String result) {
				LogUtils.i("feedbackNew onResponseSuccess result is "+result);
				try {
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					
					// Only code is checked here, not success; on 200 the raw response text goes to
					// onSuccess for the caller to parse. 403 and every other code both report
					// 'feedback error ' together with that code.
					if (code == 200) {
						callback.onSuccess(result);
					} else if(code==403){
						callback.onFail("feedback error ", 403);
					} else {
						callback.onFail("feedback error ", code);
					}
				} catch (Throwable e) {
					LogUtils.w("feedbackNew has error :"+e.getMessage(), e);
					callback.onFail(e.getMessage(), -100);
				}
			}
		});
	}


	/**
	 * Marks a work order as finished. It is judged like delete: 'fail' for any non-success reply
	 * and -100 for an unreadable body.
	 */
	public static void feedbackFinish(String questionId,final RequestCallback<String> callback) {
		String url = URLConstant.feedbackFinish() + "?" + getCommonValue() + "&questionId=" + questionId;
		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponedFail(Throwable error, int code) {
				//网络错误
				callback.onFail(error.getMessage(), code);
			}

			@Override
			public void onResponseSuccess(String result) {

				try {
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					boolean success = response.getBoolean("success");
					if (code == 200 && success) {
						callback.onSuccess("success");
						
					} else {
						String msg = "fail";
						callback.onFail(msg, code);
					}
				} catch (Throwable e) {
					LogUtils.w("feedbackFinish has error :"+e.getMessage(), e);
					callback.onFail(e.getMessage(), -100);
				}
			}
		});
	}
	
	/**
	 * Builds the parameters that every query-string request shares. AASHelper.freshGgid runs first
	 * so that the guest id read right after it is current; a null id is sent as an empty value.
	 */
	private static String getCommonValue() {
		Map<String, String> kv = new HashMap<String, String>();
		AASHelper.freshGgid();
		kv.put("gameGuestId", (GlobalData.getAasGgid()==null ? "":GlobalData.getAasGgid()));
		kv.put("token", GlobalData.getAlyToken());
		kv.put("platform", Constants.PLATFORM_ANDROID);
		kv.put("pdtid", GlobalData.getProductId());
		kv.put("product_version",
				DeviceInfoHelper.getAppVersion(GlobalData.getContext()));
		kv.put("system_version",
				DeviceInfoHelper.getSystemVersion());
		kv.put("sdk_version", "1.0.05.3");
		
		// Extra key-value pairs from GlobalData.getCpInfo are appended after the common set, so
		// {channel=3} adds '&channel=3'; when there is no map, nothing is added.
		Map<String, String> cpInfo = GlobalData.getCpInfo();
		String tempUrl = "";
		if(cpInfo != null) {
			tempUrl = "&"+ map2Url(cpInfo);
		}
		
		// Parameter order follows HashMap iteration and is not fixed.
		return map2Url(kv) + tempUrl;

	}
	
	/**
	 * Joins entries as key=value pairs separated by '&' and drops the final '&', so {a=1, b=2}
	 * gives 'a=1&b=2' in map order. Keys and values go in verbatim, so any encoding is the
	 * caller's job. A null or empty map gives ''.
	 */
	private static String map2Url(Map<String, String> kv) {
		if (null != kv && kv.size() > 0) {
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> entry : kv.entrySet()) {
				sb.append(entry.getKey() + "=" + entry.getValue());
				sb.append("&");
			}
			String paramStr = sb.toString();
			paramStr = paramStr.substring(0, paramStr.length() - 1);
			return paramStr;
		}

		return "";

	}
	
	/**
	 * Loads one work order's detail. The data object is parsed into OrderDetail before the code
	 * check, so an error reply without data ends as -100 instead of carrying the server message.
	 */
	public static void getDetail(long questionId,final RequestCallback<OrderDetail> callback) {
		String url = URLConstant.getOderDetail() + "?" + getCommonValue()
				+ "&questionId=" + questionId;
		LogUtils.i("getDetail url : "+url);
		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponedFail(Throwable error, int code) {
				LogUtils.i("getDetail onResponedFail : code "+code+" msg "+error.getMessage());
				callback.onFail(error.getMessage(), code);
			}

			@Override
			public void onResponseSuccess(String result) {
				LogUtils.i("getDetail onResponseSuccess : "+result);
				try {
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					boolean success = response.getBoolean("success");
					String msg = response.getString("message");
					JSONObject data = response.getJSONObject("data");
					OrderDetail orderDetail = new OrderDetail();
					orderDetail.parseJsonString(data);
					
					if (code == 200 && success) {
						callback.onSuccess(orderDetail);
					} else {
						callback.onFail(msg, code);
					}
				} catch (Throwable e) {
					LogUtils.w("getDetail has error :"+e.getMessage(), e);
					callback.onFail(e.getMessage(), -100);
				}
			}
		});
	}
	
	private void getDevicesInfo(Context context) {
		DeviceInfoHelper.getTotalMemory(context);
		DeviceInfoHelper.getAvailMemory(context);
		DeviceInfoHelper.getNetWorkType(context);
		DeviceInfoHelper.getCpuInfo();
	}
	
	
	/**
	 * Registers the callback once, then asks the server at most once per minute. Each registered
	 * callback is told the result of the next request and then dropped. A call inside the window
	 * only registers its callback and returns without a request.
	 */
	public synchronized static void getExistNewReply(CSSExistNewReplyCallback callback){
		// contains uses equals, so the same callback registered twice stays in the list once and
		// is told only once.
		if(!newReplyCallBacks.contains(callback)){
			newReplyCallBacks.add(callback);
		}
		// 距上次请求不足一分钟时不再请求
		if(existIsCalledLastTime.get() == 0){
			existIsCalledLastTime.set(System.currentTimeMillis());
		}else{
			if(System.currentTimeMillis() - existIsCalledLastTime.get() < 60 * 1000){
				return;
			}else{
				existIsCalledLastTime.set(System.currentTimeMillis());
			}
		}
		String url = URLConstant.existNewReply() + "?" + getCommonValue();
		LogUtils.i("getExistNewReply url is "+url);
		
		
		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponedFail(Throwable error, int code) {

				// The message and code joined here are never exactly 'Y' or 'N', so
				// notifyNewReplayCallback routes this text to hasNewReplyFail.
				notifyNewReplayCallback(error.getMessage()+" code :"+code);
			}

			@Override
			public void onResponseSuccess(String result) {
				
				LogUtils.i("getExistNewReply result is "+result);
				try {
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					boolean success = response.getBoolean("success");
					String message = response.getString("message");
					JSONObject data = response.getJSONObject("data");
					
					
					// optString gives '' for a missing existNewReply, which is neither 'Y' nor 'N'
					// and so reaches the callbacks as a failure with empty text.
					String existNewReply = data.optString("existNewReply");
					
					if (code == 200 && success) {
						
						notifyNewReplayCallback(existNewReply);
						
					} else {
						// A server error becomes text made of the message, ' code ' and the
						// number, which is also delivered as a failure.
						notifyNewReplayCallback(message+" code "+code);
					}
				} catch (Throwable e) {
					LogUtils.w("getFaqDetail has error :"+e.getMessage(), e);
					notifyNewReplayCallback(e.getMessage());
				}
			}
		});
		
	}
	
	/**
	 * Fans one result string out to all registered callbacks, removing each. "Y" and "N" become
	 * true and false. Any other text, such as an error message, goes to hasNewReplyFail.
	 */
	private static void notifyNewReplayCallback(String  result){
		if(newReplyCallBacks.size() <= 0){
			return;
		}
		// The loop reads a snapshot, so callbacks added while it runs are not told now and stay
		// queued for the next response.
		for(CSSExistNewReplyCallback callback : newReplyCallBacks){
			// Each callback is removed before it is called, so one response answers it only once.
			newReplyCallBacks.remove(callback);
			if(result.equals("Y")){
				callback.hasNewReplySuccess(true);
			}else if(result.equals("N")){
				callback.hasNewReplySuccess(false);
			}else{
				
				callback.hasNewReplyFail(result);
			}
		}
	}
	
	/**
	 * Sends the same request as getExistNewReply, but without the one-minute window or the shared
	 * list; only the given callback hears the answer.
	 */
	public static void getExistNewReplyInner(
			final CSSExistNewReplyCallback callback) {
		
		String url = URLConstant.existNewReply() + "?" + getCommonValue();
		LogUtils.i("getExistNewReply url is "+url);
		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponedFail(Throwable error, int code) {

				callback.hasNewReplyFail(error.getMessage()+" code :"+code);
			}

			@Override
			public void onResponseSuccess(String result) {
				
				LogUtils.i("getExistNewReply result is "+result);
				try {
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					boolean success = response.getBoolean("success");
					String message = response.getString("message");
					JSONObject data = response.getJSONObject("data");
					
					
					String existNewReply = data.optString("existNewReply");
					
					if (code == 200 && success) {
						
						if(existNewReply.equals("Y")){
							callback.hasNewReplySuccess(true);
						}else if(existNewReply.equals("N")){
							callback.hasNewReplySuccess(false);
						}
					} else {
						
						callback.hasNewReplyFail(message+" code "+code);
					}
				} catch (Throwable e) {
					LogUtils.w("getFaqDetail has error :"+e.getMessage(), e);
					callback.hasNewReplyFail(e.getMessage());
				}
			}
		});
	}
	
	
	/**
	 * 获取Faq问题详情
	 */
	public static void getFaqDetail(final Context context, String faqId,final RequestCallback<FaqDetail> callback) {
		// Fetches one FAQ entry. FaqDetail parsing receives the context, and, as in getDetail,
		// data is parsed before the code check.
		String url = URLConstant.getFaqDetail() + "?" + getCommonValue()
				+ "&faqId=" + faqId;
		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponseSuccess(String result) {
				LogUtils.i("faqdetail result is " + result);
				try {
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					boolean success = response.getBoolean("success");
					String msg = response.getString("message");
					JSONObject data = response.getJSONObject("data");
					
					FaqDetail faqDetail = new FaqDetail();
					faqDetail.parseJsonString(context, data);
					
					if (code == 200 && success) {
						callback.onSuccess(faqDetail);
					} else {
						callback.onFail(msg, code);
					}
				} catch (Throwable e) {
					LogUtils.w("getFaqDetail has error :"+e.getMessage(), e);
					callback.onFail(e.getMessage(), -100);
				}
			}

			@Override
			public void onResponedFail(Throwable error, int code) {
				callback.onFail(error.getMessage(), code);
			}
		});
	}
	

	/**
	 * 上传工单图片
	 * 
	 * @param files
	 *            文件路径集合
	 * @param callback
	 *            结果回调
	 */
	public static void uploadPics(final List<String> files,
			final RequestCallback<Map<String, List<Picture>>> callback) {
		// Uploads local files with only the guest id and token as form fields; the common
		// parameter set from getCommonValue is not added.
		String url = URLConstant.uploadPic();
		Map<String, String> kv = new HashMap<String, String>();
		kv.put("gameGuestId", GlobalData.getAasGgid());
		kv.put("token", GlobalData.getAlyToken());

		HttpRequest.requestUploadByPost(url, kv, files,
				new HttpCallback<String>() {

					@Override
					public void onResponseSuccess(String result) {
						try {
							JSONObject response = new JSONObject(result);
							int code = response.getInt("code");
							boolean success = response.getBoolean("success");

							JSONObject data = response.getJSONObject("data");

							List<Picture> picList = new ArrayList<Picture>();
							List<Picture> videoList = new ArrayList<Picture>();

							// Server names are paired with local paths by position, so the i-th
							// name gets files.get(i). More names than paths throws, and the call
							// reports -100.
							if (data.has(Constants.JSON_PICNAME)) {
								JSONArray array = data
										.getJSONArray(Constants.JSON_PICNAME);

								picList = new ArrayList<Picture>();
								for (int i = 0; i < array.length(); i++) {
									Picture picture = new Picture();
									picture.setPicName(array.get(i).toString());
									picture.setUrl(files.get(i));
									picList.add(picture);
								}
							}

							if (data.has(Constants.JSON_VIDEONAME)) {
								JSONArray array = data
										.getJSONArray(Constants.JSON_VIDEONAME);
								videoList = new ArrayList<Picture>();
								for (int i = 0; i < array.length(); i++) {
									Picture picture = new Picture();
									picture.setPicName(array.get(i).toString());
									picture.setUrl(files.get(i));
									videoList.add(picture);
								}
							}

							// Only non-empty lists go into the map, so a caller must expect either
							// key to be absent.
							Map<String, List<Picture>> mediaMap = new HashMap<String, List<Picture>>();

							if (!videoList.isEmpty()) {

								mediaMap.put(Constants.JSON_VIDEONAME, videoList);
							}

							if (!picList.isEmpty()) {
								mediaMap.put(Constants.JSON_PICNAME, picList);
							}

							// The lists are built before this check; on failure they are discarded
							// and onFail receives 'fail'.
							if (code == 200 && success) {
								callback.onSuccess(mediaMap);
							} else {
								String msg = "fail";
								callback.onFail(msg, code);
							}
							
							LogUtils.i(" uploadPics onResponseSuccess: result" + result);
						} catch (Throwable e) {
							LogUtils.i(" uploadPics onResponseSuccess: error "+e.getMessage());
							callback.onFail(e.getMessage(), -100);
						}

					}

					@Override
					public void onResponedFail(Throwable error, int code) {
						callback.onFail(error.getMessage(), code);
					}
				});
	}
	
	

	/**
	 * 获取Faq问题类型列表
	 */
	public static void getFaqTypeList(
			final RequestCallback<List<FaqTypeItem>> callback) {
		// Loads FAQ categories. A reply without data gives an empty list, which still reaches
		// onSuccess when code is 200. Data without a types array throws and reports -100.
		String url = URLConstant.getTypeList() + "?" + getCommonValue();
		LogUtils.i("faqTypelist url is " + url);
		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponseSuccess(String result) {
				try {
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					boolean success = response.getBoolean("success");
					String msg = response.getString("message");

					List<FaqTypeItem> typeList = new ArrayList<FaqTypeItem>();

					if (response.has("data")) {
						JSONObject data = response.getJSONObject("data");
						JSONArray array = data.getJSONArray("types");
						for (int i = 0; i < array.length(); i++) {
							JSONObject typeObject = array.getJSONObject(i);
							FaqTypeItem typeItem = new FaqTypeItem();
							typeItem.parseJsonString(typeObject);
							typeList.add(typeItem);
						}
					}

					if (code == 200 && success) {
						callback.onSuccess(typeList);
					} else {
						callback.onFail(msg, code);
					}
				} catch (Throwable e) {
					LogUtils.w("getFaqList has error :"+e.getMessage(), e);
					callback.onFail(e.getMessage(), -100);
				}

			}

			@Override
			public void onResponedFail(Throwable error, int code) {
				LogUtils.i("faqTypelist onResponedFail is " + code
						+ " error " + error.getMessage());
				callback.onFail(error.getMessage(), code);
			}
		});
	}

	
	/**
	 * 
	 * @param type_id
	 *            问题类型
	 * @param callback
	 *            结果回调
	 */
	public static void getFaqList(String type_id,
			final RequestCallback<List<FaqItem>> callback) {
		// Has the same shape as getFaqTypeList, reading the questions array for one type_id into
		// FaqItem objects.
		String url = URLConstant.getFaqList() + "?" + getCommonValue()
				+ "&type_id=" + type_id;
		LogUtils.i("faqlist url is " + url);
		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponseSuccess(String result) {
				try {
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					boolean success = response.getBoolean("success");
					String msg = response.getString("message");

					List<FaqItem> typeList = new ArrayList<FaqItem>();

					if (response.has("data")) {
						JSONObject data = response.getJSONObject("data");
						JSONArray array = data.getJSONArray("questions");
						for (int i = 0; i < array.length(); i++) {
							JSONObject itemObject = array.getJSONObject(i);
							FaqItem typeItem = new FaqItem();
							typeItem.parseJsonString(itemObject);
							typeList.add(typeItem);
						}
					}

					if (code == 200 && success) {
						callback.onSuccess(typeList);
					} else {
						callback.onFail(msg, code);
					}
				} catch (Throwable e) {
					LogUtils.w("getFaqList has error :"+e.getMessage(), e);
					callback.onFail(e.getMessage(), -100);
				}

			}

			@Override
			public void onResponedFail(Throwable error, int code) {
				LogUtils.i("faqlist onResponedFail is " + code
						+ " error " + error.getMessage());
				callback.onFail(error.getMessage(), code);
			}
		});
	}
	
	/**
	 * 搜索Faq问题
	 * 
	 * @param content
	 *            搜索内容
	 * @param callback
	 *            结果回调
	 */
	public static void getFaqMatchList(String content,
			final RequestCallback<List<FaqItem>> callback) {
		String url = "";

		try {
			// The search text is encoded once here, unlike the double encoding in feedbackNew.
			// Every Java platform must support UTF-8, so this catch is not expected to run.
			String content_code = URLEncoder.encode(content,"utf-8");
			url = URLConstant.getFaqMatch() + "?" + getCommonValue()
					+ "&content=" + content_code;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		LogUtils.i("getFaqMatchList url is "+url);

		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponseSuccess(String result) {
				try {

					LogUtils.i("getFaqMatchList onResponseSuccess result is "+result);
					
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					boolean success = response.getBoolean("success");
					String msg = response.getString("message");

					List<FaqItem> matchList = new ArrayList<FaqItem>();

					// data is optional, as in getFaqTypeList, but the faqs array inside it is not.
					if (response.has("data")) {

						JSONObject data = response.getJSONObject("data");
						JSONArray array = data.getJSONArray("faqs");

						for (int i = 0; i < array.length(); i++) {
							JSONObject matchObject = array.getJSONObject(i);
							FaqItem matchItem = new FaqItem();
							matchItem.parseJsonString(matchObject);
							matchList.add(matchItem);
						}
					}

					if (code == 200 && success) {
						callback.onSuccess(matchList);
					} else {

						callback.onFail(msg, code);

					}
				} catch (Throwable e) {
					
					LogUtils.i("getFaqMatchList onResponseSuccess has error  is "+e.getMessage());
					callback.onFail(e.getMessage(), -100);
				}

			}

			@Override
			public void onResponedFail(Throwable error, int code) {

				LogUtils.i("getFaqMatchList onResponedFail  "+error.getMessage()+" code "+code);
				
				callback.onFail(error.getMessage(), code);
			}
		});
	}

	/**
	 * 获取历史记录
	 * 
	 * @param type
	 *            问题状态
	 * @param callback
	 *            结果回调
	 */
	public static void getHistoryList(int type,
			final RequestCallback<ArrayList<HistoryItem>> callback) {

		// Loads the user's question history for one status_type. Unlike the FAQ lists, data and
		// its questions array are both required, and a reply missing either ends as -100.
		String url = URLConstant.getFqaHistory() + "?" + getCommonValue()
				+ "&status_type=" + type;

		LogUtils.i("getHistoryList"+url);
		
		HttpRequest.requestHttpByPost(url, null, new HttpCallback<String>() {

			@Override
			public void onResponedFail(Throwable error, int code) {
				callback.onFail(error.getMessage(), code);
			}

			@Override
			public void onResponseSuccess(String result) {
				try {
					JSONObject response = new JSONObject(result);
					int code = response.getInt("code");
					boolean success = response.getBoolean("success");
					String msg = response.getString("message");

					JSONObject data = response.getJSONObject("data");
					JSONArray array = data.getJSONArray("questions");

					ArrayList<HistoryItem> historyList = new ArrayList<HistoryItem>();

					for (int i = 0; i < array.length(); i++) {

						JSONObject hsObject = array.getJSONObject(i);

						HistoryItem history = new HistoryItem();
						history.parseJsonString(hsObject);

						historyList.add(history);
					}

					if (code == 200 && success) {
						callback.onSuccess(historyList);
					} else {
						callback.onFail(msg, code);
					}
				} catch (Throwable e) {
					LogUtils.w("getHistoryList has error :"+e.getMessage(), e);
					callback.onFail(e.getMessage(), -100);
				}

			}
		});
	}

	
	/**
	 * 获取到逗号分隔的图片列表
	 * @param pics
	 *            图片集合
	 * @return 逗号分隔的图片名
	 */
	private static String list2String(List<Picture> pics) {
		// Names a.jpg and b.jpg give 'a.jpg,b.jpg'. An empty list would make substring(0, -1)
		// throw, so callers pass only non-empty lists.
		StringBuilder sb = new StringBuilder();
		for (Picture pic : pics) {
			sb.append(pic.getPicName());
			sb.append(",");
		}
		String temp = sb.toString();
		return temp.substring(0, temp.length() - 1); 
	}

}
