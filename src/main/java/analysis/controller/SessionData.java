package analysis.controller;

import java.util.Map;

public class SessionData {

	/**
	 * Filled from preferences by refreshValues on the controller's handler thread.
	 */
	public String userId;

	public String appSecret;

	public String appKey;

	public int versionCode;

	public long sessionStartTime;

	/**
	 * Holds the app tag string and the per-event JSON map; replaced whole by saveConfig.
	 */
	public Map<String, Object> remoteConfig;

	/**
	 * The host's extra values (ALYAnalysis.setExtra).
	 */
	public Map<String, String> extra;

	public String customerId;

	public boolean disableAccessPrivacy;

	/**
	 * Stored promotion data, sent as the install report's referrer. The fields below it are sent
	 * by the requests but set by nothing here, so they stay empty.
	 */
	public String promotion;

	public String appName;

	public int platformId;

	public int source;

}
