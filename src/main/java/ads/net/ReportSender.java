/*
 * Sends HTTP requests and, when the system cannot resolve a host name, looks the host up through a
 * resolver service over HTTP, then retries against the returned numeric address. post feeds
 * sendWithFallback. On an unknown-host failure, sendWithFallback calls extractHost for the name
 * and resolveHost for a rewritten URL. resolveHost caches addresses in the shared resolvedHosts
 * map. Failures return an empty string instead of throwing, and each kind of error report goes out
 * at most once per 24 hours, using timestamps kept in Prefs.
 */
package ads.net;

import android.text.TextUtils;

import app.sdk.AppContext;
import app.sdk.base.Logger;
import app.strings2.Constants2;
import device.info.EventTracker;
import device.info.Prefs;

import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportSender {

    /**
     * Used with matches(), so the whole string must be four dot-separated digit runs.
     */
    private static final Pattern ipPattern = Pattern.compile("(\\d*)\\.(\\d*)\\.(\\d*)\\.(\\d*)");
    /**
     * Maps each known host name to its cached address, where an empty value means not yet
     * resolved. It is concurrent so requests on several threads can read and fill it at once.
     */
    private static final Map<String, String> resolvedHosts = new ConcurrentHashMap<>();

    static {
        // Only the names seeded here are ever looked up by resolveHost, so a URL on any other host
        // gets no fallback.
        resolvedHosts.put(Constants2.HOST_PRIMARY, "");
        resolvedHosts.put(Constants2.HOST_SECONDARY, "");
        resolvedHosts.put(Constants2.HOST_TERTIARY, "");
        resolvedHosts.put(Hosts.cnStaticHost, "");
        resolvedHosts.put(Constants2.HOST_QUATERNARY, "");
        resolvedHosts.put(Constants2.HOST_QUINARY, "");
        resolvedHosts.put(Constants2.HOST_SENARY, "");
        resolvedHosts.put(Hosts.reportAdsSdkHost, "");
        resolvedHosts.put(Hosts.reportAdsHost, "");
        resolvedHosts.put(Hosts.iaaConfCnHost, "");
        resolvedHosts.put(Hosts.iaaConfHost, "");
    }

    /**
     * Takes the text after the first "//" up to the end of a known domain suffix: the suffix
     * position plus 4, or plus 3 when the short suffix is found, since that check runs second and
     * overwrites. Returns "" when no suffix is found, when the end does not lie past the start, or
     * on any exception.
     */
    private static String extractHost(String url) {
        try {
            int subStart = url.indexOf("//") + 2;
            int subEnd = 0;
            if (url.indexOf(Constants2.DOMAIN_SUFFIX_LONG) > 0) {
                subEnd = url.indexOf(Constants2.DOMAIN_SUFFIX_LONG) + 4;
            }
            if (url.indexOf(Constants2.DOMAIN_SUFFIX_SHORT) > 0) {
                subEnd = url.indexOf(Constants2.DOMAIN_SUFFIX_SHORT) + 3;
            }
            if (subEnd > subStart) {
                url = url.substring(subStart, subEnd);
                return url;
            }
        } catch (Throwable tr) {
            // Errors are reported at most once a day
            if ((System.currentTimeMillis() - Prefs.getLongValue(AppContext.getAppContext(), Constants2.KEY_HOST_PARSE_ERROR_TIME)) > (24L * 60L * 60L * 1000L)) {
                Prefs.putLong(AppContext.getAppContext(), Constants2.KEY_HOST_PARSE_ERROR_TIME, System.currentTimeMillis());
                // The 24-hour window is 86,400,000 ms, measured from the stored timestamp, and the
                // timestamp is written before the report goes out.
                EventTracker.create().logError(Constants2.MSG_HOST_PARSE_ERROR + tr.getMessage());
            }
        }
        return "";
    }

    // Looks up an address for a known host through the resolver service and caches it
    private static String resolveHost(String url) {
        // Only the first known name found in the URL is handled, because every path below either
        // returns or breaks. ConcurrentHashMap gives no iteration order, so a URL containing two
        // known names may match either one.
        for (String key : resolvedHosts.keySet()) {
            if (!url.contains(key)) {
                continue;
            }
            if (!TextUtils.isEmpty(resolvedHosts.get(key))) {
                return url.replace(key, resolvedHosts.get(key));
            }
            String configUrl = buildConfigUrl(key);
            try {
                String response = HttpRequest.create()
                        .setUrl(configUrl)
                        .execute()
                        .getBody();
                if (!TextUtils.isEmpty(response)) {
                    JSONObject content = new JSONObject(response);
                    if (content.has(Constants2.JSON_RECORDS)) {
                        JSONArray records = content.getJSONArray(Constants2.JSON_RECORDS);
                        if (records != null && records.length() > 0) {
                            // The first record whose type matches and whose data fits ipPattern
                            // wins, and the break ends the scan.
                            for (int idx = 0; idx < records.length(); idx++) {
                                JSONObject record = records.optJSONObject(idx);
                                String type = record.optString(Constants2.JSON_RECORD_TYPE);
                                if (Constants2.RECORD_TYPE_IPV4.equals(type)) {
                                    String ip = record.optString(Constants2.JSON_RECORD_DATA);
                                    if (ipPattern.matcher(ip).matches()) {
                                        // The success event is throttled per host, because the
                                        // Prefs key has the host name appended.
                                        if ((System.currentTimeMillis() - Prefs.getLongValue(AppContext.getAppContext(), Constants2.KEY_RESOLVE_SUCCESS_TIME + key)) > (24L * 60L * 60L * 1000L)) {
                                            Prefs.putLong(AppContext.getAppContext(), Constants2.KEY_RESOLVE_SUCCESS_TIME + key, System.currentTimeMillis());
                                            Map<String, String> params = new HashMap<>();
                                            params.put(Constants2.PARAM_HOST, key);
                                            params.put(Constants2.PARAM_IP, ip);
                                            EventTracker.create()
                                                    .setEndpoint(Constants2.EVENT_RESOLVE_SUCCESS)
                                                    .addParams(params)
                                                    .sendNow();
                                        }
                                        // The address is stored so later calls for this host take
                                        // the cached branch above.
                                        resolvedHosts.put(key, ip);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Throwable tr) {
                // Catches network, JSON and per-record errors, with one shared throttle for every
                // host.
                if ((System.currentTimeMillis() - Prefs.getLongValue(AppContext.getAppContext(), Constants2.KEY_RESOLVE_ERROR_TIME)) > (24L * 60L * 60L * 1000L)) {
                    Prefs.putLong(AppContext.getAppContext(), Constants2.KEY_RESOLVE_ERROR_TIME, System.currentTimeMillis());
                    EventTracker.create().logError(Constants2.MSG_RESOLVE_ERROR + tr.getMessage());
                }
            }
            // The failure event fires only when no address was stored, at most once a day per
            // host.
            if ((System.currentTimeMillis() - Prefs.getLongValue(AppContext.getAppContext(), Constants2.KEY_RESOLVE_FAILURE_TIME + key)) > (24L * 60L * 60L * 1000L)) {
                if (TextUtils.isEmpty(resolvedHosts.get(key))) {
                    Prefs.putLong(AppContext.getAppContext(), Constants2.KEY_RESOLVE_FAILURE_TIME + key, System.currentTimeMillis());
                    Map<String, String> params = new HashMap<>();
                    params.put(Constants2.PARAM_HOST, key);
                    EventTracker.create()
                            .setEndpoint(Constants2.EVENT_RESOLVE_FAILURE)
                            .addParams(params)
                            .sendNow();
                }
            }
            if (!TextUtils.isEmpty(resolvedHosts.get(key))) {
                return url.replace(key, resolvedHosts.get(key));
            }
            // Stops the loop so no other known name is tried, and falls through to return "".
            break;
        }
        return "";
    }

    /**
     * Builds the resolver query from the prefix, the bare host name and a fixed "/a" path.
     */
    private static String buildConfigUrl(String host) {
        return Constants2.RESOLVER_URL_PREFIX + host + "/a";
    }

    // On an unknown host, retries against the resolved address with the original host as header
    private static String sendWithFallback(String method, String url, String content, String useragent, String mime) {
        try {
            HttpRequest client = HttpRequest.create().setUrl(url);
            // Only POST is set explicitly, so any other method keeps the HttpRequest default.
            if (method.equals(Constants2.REQUEST_POST)) {
                client.setMethod(Constants2.METHOD_POST);
            }
            // Body, user agent and content type are each applied only when non-empty, so null and
            // "" are treated the same.
            if (!TextUtils.isEmpty(content)) {
                client.setBody(content);
            }
            if (!TextUtils.isEmpty(useragent)) {
                client.setUserAgent(useragent);
            }
            if (!TextUtils.isEmpty(mime)) {
                client.setContentType(mime);
            }
            return client.execute().getBody();
        } catch (UnknownHostException e) {
            Logger.infoIfDebug("httpSend url: " + url);
            Logger.infoIfDebug("httpSend Exception: " + e);
            // This name drives the per-host throttle key, the reported domain, and the Host header
            // on the retry.
            String host = extractHost(url);
            if ((System.currentTimeMillis() - Prefs.getLongValue(AppContext.getAppContext(), Constants2.KEY_UNKNOWN_HOST_TIME + host)) > (24L * 60L * 60L * 1000L)) {
                Prefs.putLong(AppContext.getAppContext(), Constants2.KEY_UNKNOWN_HOST_TIME + host, System.currentTimeMillis());
                EventTracker.create().logError(Constants2.MSG_UNKNOWN_HOST + url + " " + e.getMessage());
                Map<String, String> map = new HashMap<>();
                map.put(Constants2.PARAM_DOMAIN, host);
                EventTracker.create().setEndpoint(Constants2.EVENT_UNKNOWN_HOST).addParams(map).sendNow();
            }
            // Receives the full rewritten URL, not a bare address, or "" when no address could be
            // found.
            String ip = resolveHost(url);
            if (!TextUtils.isEmpty(ip)) {
                try {
                    // The retry repeats the method, body and user agent, but sets no content type.
                    HttpRequest client = HttpRequest.create().setUrl(ip);
                    if (method.equals(Constants2.REQUEST_POST)) {
                        client.setMethod(Constants2.METHOD_POST);
                    }
                    if (!TextUtils.isEmpty(content)) {
                        client.setBody(content);
                    }
                    if (!TextUtils.isEmpty(useragent)) {
                        client.setUserAgent(useragent);
                    }
                    // Sends the original name in the Host header, because the URL now names only
                    // the address.
                    client.addHeader(Constants2.HEADER_HOST, host);
                    return client.execute()
                            .getBody();
                } catch (Throwable tr) {
                    if ((System.currentTimeMillis() - Prefs.getLongValue(AppContext.getAppContext(), Constants2.KEY_FALLBACK_ERROR_TIME)) > (24L * 60L * 60L * 1000L)) {
                        Prefs.putLong(AppContext.getAppContext(), Constants2.KEY_FALLBACK_ERROR_TIME, System.currentTimeMillis());
                        // A failed retry is reported under its own global throttle and ends with
                        // the "" return below.
                        EventTracker.create().logError(Constants2.MSG_FALLBACK_ERROR + ip + " " + tr.getMessage());
                    }
                }
            }
        } catch (Throwable tr) {
            // Catches every failure other than an unknown host, including errors from building the
            // request.
            Logger.infoIfDebug("httpSend Exception: " + tr);
            if ((System.currentTimeMillis() - Prefs.getLongValue(AppContext.getAppContext(), Constants2.KEY_SEND_ERROR_TIME)) > (24L * 60L * 60L * 1000L)) {
                Prefs.putLong(AppContext.getAppContext(), Constants2.KEY_SEND_ERROR_TIME, System.currentTimeMillis());
                EventTracker.create().logError(Constants2.MSG_SEND_ERROR + url + " " + tr.getMessage());
            }
        }
        // Reached after any caught failure or a missing address, so callers must treat "" as no
        // response.
        return "";
    }

    public static String post(String url, String content, String useragent) {
        // Passes null as the content type, so no content type header is set on a post.
        return sendWithFallback(Constants2.REQUEST_POST, url, content, useragent, null);
    }

}
