package analysis.controller;

import java.util.Map;

public class SessionData {

	/**
	 * Filled from preferences by refreshValues on the controller's handler thread.
	 */
	public String userId;

	public String appSecret;

	public String appKey;

	public int deviceType;

	public long sessionStartTime;

	/**
	 * Holds the app tag string and the per-event JSON map; replaced whole by saveConfig.
	 */
	public Map<String, Object> remoteConfig;

	public Map<String, String> localConfig;

	public String customerId;

	public boolean disableAccessPrivacy;

}
