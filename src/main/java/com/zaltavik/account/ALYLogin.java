package com.zaltavik.account;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.zaltavik.analysis.sdk.api.ALYSDKConstant;
import com.zaltavik.analysis.utils.Logger;

import analysis.controller.AnalysisController;
import app.strings.AnalysisConstants;
import d.a.login.LoginManager;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static login entry points that delegate to LoginManager. Overloads taking a Context ignore it
 * and forward to the overload without one.
 */
public class ALYLogin {
	/**
	 * facebook登录
	 *
	 * @param playerId
	 * @param openId
	 * @param openToken
	 * @Deprecated 使用facebookLogin(String playerId, String openId, String openToken)接口。Context无用
	 */
	@Deprecated
	public static void facebookLogin(Context context, String playerId, String openId, String openToken) {
		facebookLogin(playerId, openId, openToken);
	}

	/**
	 * facebook 登录
	 *
	 * @param playerId  游戏角色id
	 * @param openId    openId
	 * @param openToken accessToken
	 */
	public static void facebookLogin(String playerId, String openId, String openToken) {
		if (ALYSDKConstant.debugEnabled) {
			// Tokens appear in debug output only as ***, never their value.
			Logger.debug("===> facebookLogin playerId:" + playerId + ", openId:" + openId + ", openToken:***");
		}
		LoginManager.getInstance().facebookLogin(playerId, openId, openToken);
	}

	/**
	 * 游客登录
	 *
	 * @param ggid
	 * @Deprecated 使用guestLogin(String ggid) 接口 Context无用
	 */
	@Deprecated
	public static void guestLogin(Context context, String ggid) {
		guestLogin(ggid);
	}

	/**
	 * 游客登录
	 *
	 * @param ggid 游戏角色id
	 */
	public static void guestLogin(String ggid) {
		if (ALYSDKConstant.debugEnabled) {
			Logger.debug("===> guestLogin playerId:" + ggid);
		}
		LoginManager.getInstance().guestLogin(ggid);
	}

	/**
	 * 推特登录
	 *
	 * @param ggid            游戏角色id
	 * @param twitterUserId   推特userId
	 * @param twitterUserName 推特userName
	 * @param twitterToken    推特Token
	 * @Deprecated 使用twitterLogin(String ggid, long twitterUserId, String twitterUserName, String twitterToken) 接口。Context 无用
	 */
	@Deprecated
	public static void twitterLogin(Context context, String ggid, long twitterUserId, String twitterUserName, String twitterToken) {
		twitterLogin(ggid, twitterUserId, twitterUserName, twitterToken);
	}

	/**
	 * 推特登录
	 *
	 * @param ggid            游戏角色id
	 * @param twitterUserId   推特userId
	 * @param twitterUserName 推特userName
	 * @param twitterToken    推特Token
	 */
	public static void twitterLogin(String ggid, long twitterUserId, String twitterUserName, String twitterToken) {
		if (ALYSDKConstant.debugEnabled) {
			Logger.debug("===> twitterLogin playerId:" + ggid + ", twitterId:" + twitterUserId + ", twitterUserName:" + twitterUserName + ", twitterAuthToken:***");
		}
		JSONObject jsonExtension = new JSONObject();
		// A JSONException is ignored: if a put throws, the later keys are skipped and the login is
		// still sent with a partial object.
		try {
			jsonExtension.put(AnalysisConstants.twitterUserIdKey, twitterUserId);
			jsonExtension.put(AnalysisConstants.twitterUserNameKey, twitterUserName);
			jsonExtension.put(AnalysisConstants.twitterTokenKey, twitterToken);
		} catch (JSONException e) {

		}

		LoginManager.getInstance().sendLogin(ggid, jsonExtension.toString());
	}


	/**
	 * 华为登录
	 *
	 * @param huaweiAppId   华为 AppId
	 * @param huaweiPlayId  华为 PlayId
	 * @param gameServerId  游戏 serverId
	 * @param ggid          游戏 角色id
	 * @param language      华为 语言参数
	 * @param country       华为 国家参数
	 * @param environment   华为 环境参数
	 * @param huaweiToken   华为 Token
	 */
	public static void huaWeiLogin(final String huaweiAppId, final String huaweiPlayId, final String gameServerId,
								   final String ggid, final String language, final String country,
								   final String environment, final String huaweiToken) {
		String openToken;
		try {
			// Required fields are checked in this order. Only the first empty one is logged, and
			// nothing is sent.
			if (TextUtils.isEmpty(huaweiAppId)) {
				Logger.error("huaWeiLogin failed, appId can't be null or empty.");
				return;
			} else if (TextUtils.isEmpty(huaweiPlayId)) {
				Logger.error("huaWeiLogin failed, cpId can't be null or empty.");
				return;
			} else if (TextUtils.isEmpty(gameServerId)) {
				Logger.error("huaWeiLogin failed, gameServerId can't be null or empty.");
				return;
			} else if (TextUtils.isEmpty(ggid)) {
				Logger.error("huaWeiLogin failed, playerId can't be null or empty.");
				return;
			}

			// Null optional fields become empty strings, because JSONObject.put with a null value
			// removes the key instead of storing it.
			final String environment2 = null != environment ? environment : "";
			final String country2 = null != country ? country : "";
			final String language2 = null != language ? language : "";
			final String token = null != huaweiToken ? huaweiToken : "";

			JSONObject object = new JSONObject();
			object.put(AnalysisConstants.huaweiAppIdKey, huaweiAppId);
			object.put(AnalysisConstants.huaweiCpIdKey, huaweiPlayId);
			object.put(AnalysisConstants.huaweiPlayerIdKey, ggid);
			object.put(AnalysisConstants.huaweiEnvironmentKey, environment2);
			object.put(AnalysisConstants.huaweiCountryKey, country2);
			object.put(AnalysisConstants.huaweiLanguageKey, language2);
			object.put(AnalysisConstants.huaweiTokenKey, token);
			// Flag 1 marks this token-bearing variant; huaWeiLoginNonAuth sends 0.
			object.put(AnalysisConstants.huaweiAuthKey, 1);
			// getBytes uses the platform default charset. Base64.DEFAULT wraps lines and ends with
			// a newline; for example, 100 bytes encode to 136 characters plus line breaks.
			openToken = Base64.encodeToString(object.toString().getBytes(), Base64.DEFAULT);
		} catch (Exception e) {
			Logger.error("huaWeiLogin failed, exception:" + e);
			e.printStackTrace();
			return;
		}
		// gameServerId fills the accountId parameter of commonLogin, and the encoded JSON fills
		// its ggid parameter.
		ALYLogin.commonLogin(AnalysisConstants.huaweiLoginType, gameServerId, openToken);
	}

	/**
	 * 华为登录（无华为 Auth权限）
	 *
	 * @param huaweiAppId   华为 AppId
	 * @param huaweiPlayId  华为 PlayId
	 * @param gameServerId  游戏 serverId
	 * @param ggid          游戏 ggid
	 */
	public static void huaWeiLoginNonAuth(String huaweiAppId, String huaweiPlayId, String gameServerId, String ggid) {
		String openToken;
		try {
			if (TextUtils.isEmpty(huaweiAppId)) {
				Logger.error("huaWeiLogin failed, appId can't be null or empty.");
				return;
			} else if (TextUtils.isEmpty(huaweiPlayId)) {
				Logger.error("huaWeiLogin failed, cpId can't be null or empty.");
				return;
			} else if (TextUtils.isEmpty(gameServerId)) {
				Logger.error("huaWeiLogin failed, gameServerId can't be null or empty.");
				return;
			} else if (TextUtils.isEmpty(ggid)) {
				Logger.error("huaWeiLogin failed, playerId can't be null or empty.");
				return;
			}

			JSONObject object = new JSONObject();
			object.put(AnalysisConstants.huaweiAppIdKey, huaweiAppId);
			object.put(AnalysisConstants.huaweiCpIdKey, huaweiPlayId);
			object.put(AnalysisConstants.huaweiPlayerIdKey, ggid);
			// Flag 0, with no token, environment, country or language keys, distinguishes this
			// payload from huaWeiLogin.
			object.put(AnalysisConstants.huaweiAuthKey, 0);
			openToken = Base64.encodeToString(object.toString().getBytes(), Base64.DEFAULT);
		} catch (Exception e) {
			Logger.error("huaWeiLogin failed, exception:" + e);
			e.printStackTrace();
			return;
		}
		ALYLogin.commonLogin(AnalysisConstants.huaweiLoginType, gameServerId, openToken);
	}

	/**
	 * @param context
	 * @param serverid
	 * @param ggid
	 * @Deprecated 使用portalLogin(String serverid, String ggid)接口。
	 */
	@Deprecated
	public static void portalLogin(Context context, String serverid, String ggid) {
		portalLogin(serverid, ggid);
	}

	/**
	 * 平台登录
	 *
	 * @param serverid
	 * @param ggid
	 */
	public static void portalLogin(String serverid, String ggid) {
		if (ALYSDKConstant.debugEnabled) {
			// serverid is logged under the playerId label and ggid under portalId.
			Logger.debug("===> portalLogin playerId:" + serverid + " portalId:" + ggid);
		}
		LoginManager.getInstance().portalLogin(serverid, ggid);
	}


	/**
	 * 通用账号登录
	 *
	 * @param type
	 * @param serverid
	 * @param ggid
	 * @param accountId
	 * @param ext
	 */
	public static void loginWithAASDK(String type, String serverid, String ggid, String accountId, Map<String, String> ext) {
		// Checks run in the order type, ggid, serverid. The serverid message calls it
		// gameAccountId. accountId and ext are not checked.
		if (TextUtils.isEmpty(type)) {
			Logger.error("loginWithAASDK, type can't be null");
			return;
		}
		if (TextUtils.isEmpty(ggid)) {
			Logger.error("loginWithAASDK, ggid can't be null");
			return;
		}
		if (TextUtils.isEmpty(serverid)) {
			Logger.error("loginWithAASDK, gameAccountId can't be null");
			return;
		}
		// Without the controller's handler, the login is dropped with no log.
		if (AnalysisController.getInstance().getHandler() == null) {
			return;
		}
		LoginManager.getInstance().postAccountLogin(type, serverid, ggid, accountId, ext);
	}

	/**
	 * 通用登录入口
	 *
	 * @param type
	 * @param accountId
	 * @param ggid
	 */
	public static void commonLogin(String type, String accountId, String ggid) {
		if (ALYSDKConstant.debugEnabled) {
			Logger.debug("===> commonLogin type:" + type);
			Logger.debug("===> commonLogin playerId:" + accountId);
			Logger.debug("===> commonLogin openToken:***");
		}

		LoginManager.getInstance().commonLogin(type, accountId, ggid);
	}

	public static void commonLogin(String type, String accountId, String ggid, Map<String, String> ext) {
		if (ALYSDKConstant.debugEnabled) {
			Logger.debug("===> commonLogin type:" + type);
			Logger.debug("===> commonLogin playerId:" + accountId);
			Logger.debug("===> commonLogin openToken:***");
		}

		// The arguments shift here: accountId goes in the serverid position, an empty string in
		// the ggid position, and ggid in the accountId position of postAccountLogin.
		LoginManager.getInstance().postAccountLogin(type, accountId, "", ggid, ext);
	}
}
