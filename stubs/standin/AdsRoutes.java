package standin;

import com.openup.sdk.utils.OpenTextHandle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The ads SDK's servers (stand-ins): the online config (one MoPub ad unit per ad type, issued once
 * per game and kept), the ad-event report server (decodes each report, keeps the events and
 * counts them by name) and the HTTP resolver the report sender asks when a host is unknown (it
 * knows the placeholder hosts this server stands for).
 */
public final class AdsRoutes {
    private static final String[] AD_TYPES = {"banner", "interstitial", "reward_video"};
    private static final Map<String, JSONObject> unitsByGame = new LinkedHashMap<>();
    private static final List<Map<String, String>> events = new ArrayList<>();
    private static final Map<String, Integer> eventCounts = new LinkedHashMap<>();
    private static int nextUnit = 1;

    private AdsRoutes() {
    }

    static void register() {
        StandInServer.route("/init", AdsRoutes::config);
        StandInServer.route("/ads/report", AdsRoutes::report);
        StandInServer.route("resolver.example/resolve", AdsRoutes::resolve);
    }

    /** The events received so far, in order, each as its decoded parameters. */
    public static List<Map<String, String>> events() {
        synchronized (events) {
            return new ArrayList<>(events);
        }
    }

    /** The config: {code, data}. A request that names no game is refused (403). */
    public static StandInServer.Answer config(StandInServer.Request request) throws Exception {
        Map<String, String> query = parse(request.query);
        String game = query.get("game");
        if (game == null || game.isEmpty() || "null".equals(game)) {
            return StandInServer.Answer.json(new JSONObject().put("code", 403).toString());
        }
        JSONObject ads;
        synchronized (unitsByGame) {
            ads = unitsByGame.get(game);
            if (ads == null) {
                ads = new JSONObject();
                for (String type : AD_TYPES) {
                    JSONObject unit = new JSONObject().put("unit_id", type + "-unit-" + nextUnit++).put("aff_name", "mopub");
                    ads.put(type, new JSONObject().put("affs", new JSONArray().put(unit)));
                }
                unitsByGame.put(game, ads);
            }
        }
        JSONObject data = new JSONObject()
                .put("debug", 0)
                .put("tag", game)
                .put("sdk_switch", 1)
                .put("refresh", new JSONObject().put("count", 3).put("intervals", new JSONArray().put(15).put(30).put(60)))
                .put("ads", ads);
        return StandInServer.Answer.json(new JSONObject().put("code", 200).put("data", data).toString());
    }

    /** One ad event: the body is the encoded parameter list; the event name is under "__event". */
    public static StandInServer.Answer report(StandInServer.Request request) throws Exception {
        Map<String, String> params;
        try {
            params = parse(OpenTextHandle.decodeText(request.bodyText()));
        } catch (IllegalArgumentException e) {
            return StandInServer.Answer.json(new JSONObject().put("status", 400).toString());
        }
        String name = params.get("__event");
        if (name == null) {
            return StandInServer.Answer.json(new JSONObject().put("status", 400).toString());
        }
        int count;
        synchronized (events) {
            events.add(params);
            count = eventCounts.containsKey(name) ? eventCounts.get(name) + 1 : 1;
            eventCounts.put(name, count);
        }
        String unit = params.get("__ad_unit_id");
        System.out.println("[server] ads event " + name + " #" + count + " from " + parse(request.query).get("pkg")
                + (unit == null ? "" : ", ad unit " + unit));
        return StandInServer.Answer.json(new JSONObject().put("status", 200).put("count", count).toString());
    }

    /**
     * Address records for a host name ("name=<host>/a"): this server stands for every .example
     * host, so those resolve to its own address; any other name has no record.
     */
    static StandInServer.Answer resolve(StandInServer.Request request) throws Exception {
        String name = parse(request.query).get("name");
        String host = name == null ? "" : name.replaceFirst("/a$", "");
        JSONArray answer = new JSONArray();
        if (host.endsWith(".example")) {
            answer.put(new JSONObject().put("name", host).put("type", 1).put("data", "127.0.0.1"));
        }
        return StandInServer.Answer.json(new JSONObject().put("Status", answer.length() == 0 ? 3 : 0)
                .put("Answer", answer).toString());
    }

    static Map<String, String> parse(String query) throws Exception {
        Map<String, String> map = new LinkedHashMap<>();
        if (query == null || query.isEmpty()) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8.name());
            map.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8.name()));
        }
        return map;
    }
}
