/*
 * Captures device, network, locale and timezone facts from an Android Context once, in the
 * constructor, and renders them in two ways: toJson as a JSON object with fixed keys, and toString
 * as the same eleven fields joined by AnalysisConstants.SEPARATOR. No field changes after
 * construction, and a lookup that fails leaves its field null.
 */
package sdk.logreport;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.zaltavik.analysis.utils.DeviceUtils;

import app.strings.AnalysisConstants;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

public class DeviceInfo implements Serializable {

	private static final long serialVersionUID = 6052268655231655894L;
	private String deviceId;
	private String imei;
	private String imsi;
	private String systemOs;
	private String productModel;
	private String phoneModel;
	private String netStatus;
	private String countryCode;
	private String resolution;
	private String language;
	private String timezone;

	private DeviceInfo() {
	}

	public String toJson() {
		StringBuilder sb = new StringBuilder("{");
		// Values are appended as quoted JSON strings, and a null field prints as null.
		sb.append("\"device_id\":").append(quote(deviceId));
		sb.append(",\"imei\":").append(quote(imei));
		sb.append(",\"imsi\":").append(quote(imsi));
		sb.append(",\"system_os\":").append(quote(systemOs));
		sb.append(",\"product_model\":").append(quote(productModel));
		sb.append(",\"phone_model\":").append(quote(phoneModel));
		sb.append(",\"net_status\":").append(quote(netStatus));
		sb.append(",\"local_country\":").append(quote(countryCode));
		sb.append(",\"resolution\":").append(quote(resolution));
		sb.append(",\"language\":").append(quote(language));
		sb.append(",\"timezone\":").append(quote(timezone));
		sb.append("}");
		return sb.toString();
	}

	/**
	 * JSONObject.quote escapes quotes, backslashes and control characters, so any device string
	 * keeps the object well formed.
	 */
	private static String quote(String s) {
		return s == null ? "null" : JSONObject.quote(s);
	}

	@Override
	public String toString() {
		// String.valueOf avoids the exception StringBuilder throws for a null String argument, so
		// a null deviceId becomes "null", as the later null fields also do.
		StringBuilder sb = new StringBuilder(String.valueOf(deviceId));
		sb.append(AnalysisConstants.SEPARATOR).append(imei);
		sb.append(AnalysisConstants.SEPARATOR).append(imsi);
		sb.append(AnalysisConstants.SEPARATOR).append(systemOs);
		sb.append(AnalysisConstants.SEPARATOR).append(productModel);
		sb.append(AnalysisConstants.SEPARATOR).append(phoneModel);
		sb.append(AnalysisConstants.SEPARATOR).append(netStatus);
		sb.append(AnalysisConstants.SEPARATOR).append(countryCode);

		sb.append(AnalysisConstants.SEPARATOR).append(resolution);
		sb.append(AnalysisConstants.SEPARATOR).append(language);
		sb.append(AnalysisConstants.SEPARATOR).append(timezone);
		return sb.toString();
	}

	public DeviceInfo(Context ctx) {
		deviceId = DeviceUtils.getDeviceTag(ctx);
		try {
			TelephonyManager tmgr;
			tmgr = (TelephonyManager) ctx
					.getSystemService(Context.TELEPHONY_SERVICE);
			// These are set before the SIM query, so a failure there leaves them empty rather than
			// null.
			imei = "";
			imsi = "";

			// Catching Throwable means a missing telephony service or any other failure only
			// leaves countryCode null.
			countryCode = tmgr.getSimCountryIso();

		} catch (Throwable ex) {
		}
		// For example, release "13" at API level 33 gives "13:33".
		systemOs = Build.VERSION.RELEASE + ":" + Build.VERSION.SDK_INT;
		productModel = Build.MODEL;
		phoneModel = Build.BRAND;
		try {
			ConnectivityManager connectivityManager = (ConnectivityManager) ctx
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
			// With no active network, netStatus is null; otherwise it holds a type name such as
			// WIFI.
			netStatus = mNetworkInfo != null ? mNetworkInfo.getTypeName(): null;
		} catch (Exception e) {
		}
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		// For example, a 1080 by 2340 display gives "1080x2340".
		resolution = String.valueOf(dm.widthPixels) + "x"
				+ String.valueOf(dm.heightPixels);

		Locale l = Locale.getDefault();
		language = l.getLanguage();

		TimeZone tz = TimeZone.getDefault();
		// For example, the UTC zone gives "TimeZone UTC Timezone id UTC".
		timezone = "TimeZone " + tz.getDisplayName(false, TimeZone.SHORT)
				+ " Timezone id " + tz.getID();
	}

}
