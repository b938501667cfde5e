package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the customer-service server (cservice.sdkvendor.example/api/v1; the real one is a
 * game's server and is not rebuilt). It answers from its own FAQ data set (categories and
 * questions in simplified Chinese, traditional Chinese and English, with answers and vote counts)
 * and keeps tickets in memory per player (guest id and token): new questions and appended ones,
 * uploaded pictures (served back under /media), status, finish and rating. Its agent answers a
 * question at once when the FAQ data holds an answer for it (the ticket then shows in "fixed" and
 * makes existNewReply "Y" until its conversation is read; the answer about coins comes with a small
 * video); other questions wait in "processing".
 * A player may open at most TICKET_LIMIT tickets (setting standin.cservice.ticketLimit): the next
 * new one is refused with code 403.
 */
final class CustomerServiceRoutes {
    private static final String HOST = "cservice.sdkvendor.example";
    private static final String API = HOST + "/api/v1";
    private static final String MEDIA = HOST + "/media?name=";

    /** Categories: id, simplified, traditional, English. */
    private static final String[][] TYPES = {
            {"1", "账号", "帳號", "Account"},
            {"2", "充值", "儲值", "Payment"},
            {"3", "游戏玩法", "遊戲玩法", "Gameplay"},
    };

    /** Questions: id, category, question (zh-Hans, zh-Hant, en), answer (zh-Hans, zh-Hant, en). */
    private static final String[][] FAQS = {
            {"101", "1", "如何绑定账号？", "如何綁定帳號？", "How do I link my account?",
                    "在设置中点击绑定账号。", "在設定中點擊綁定帳號。", "Open Settings and tap Link account."},
            {"102", "1", "忘记密码怎么办？", "忘記密碼怎麼辦？", "I forgot my password",
                    "在登录页点击忘记密码。", "在登入頁點擊忘記密碼。", "Tap Forgot password on the login screen."},
            {"103", "1", "如何切换账号？", "如何切換帳號？", "How do I switch accounts?",
                    "在设置中退出后重新登录。", "在設定中登出後重新登入。", "Log out in Settings and log in again."},
            {"104", "1", "账号被封怎么办？", "帳號被封怎麼辦？", "My account was banned",
                    "请提交问题并附上截图。", "請提交問題並附上截圖。", "Ask us with a screenshot and we will check."},
            {"105", "1", "如何删除账号？", "如何刪除帳號？", "How do I delete my account?",
                    "在设置中选择删除账号。", "在設定中選擇刪除帳號。", "Choose Delete account in Settings."},
            {"201", "2", "充值未到账", "儲值未到帳", "My purchase did not arrive",
                    "请重启游戏，仍未到账请提交问题。", "請重啟遊戲，仍未到帳請提交問題。",
                    "Restart the game; if the purchase is still missing, ask us."},
            {"202", "2", "如何申请退款？", "如何申請退款？", "How do I get a refund?",
                    "退款由应用商店处理。", "退款由應用商店處理。", "Refunds are handled by the app store."},
            {"301", "3", "如何获得金币？", "如何獲得金幣？", "How do I earn coins?",
                    "完成每日任务可获得金币。", "完成每日任務可獲得金幣。", "Daily quests give coins."},
            {"302", "3", "游戏卡顿怎么办？", "遊戲卡頓怎麼辦？", "The game is slow",
                    "请降低画质设置。", "請降低畫質設定。", "Lower the graphics quality in Settings."},
    };

    /** The question the agent answers with a video too, and the video (an MP4 header, served under /media). */
    private static final String VIDEO_FAQ = "301";
    private static final String VIDEO = "coins.mp4";

    private static final Map<Long, Ticket> tickets = new LinkedHashMap<>();
    private static final Map<String, byte[]> media = new HashMap<>();
    private static final Map<String, int[]> votes = new HashMap<>();
    private static long nextTicketId = 1001;
    private static int nextMediaId = 1;

    static {
        media.put(VIDEO, new byte[]{0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0});
    }

    private static final class Ticket {
        final long id;
        final String player;
        final String type;
        final String content;
        final String createTime;
        final JSONArray chats = new JSONArray();
        String status = "WAITING";
        boolean evaluated;
        String satisfied = "";

        Ticket(long id, String player, String type, String content) {
            this.id = id;
            this.player = player;
            this.type = type;
            this.content = content;
            this.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        }
    }

    private CustomerServiceRoutes() {
    }

    static void register() {
        StandInServer.route(API + "/faq/types", r -> {
            JSONArray types = new JSONArray();
            for (String[] type : TYPES) {
                types.put(item(type[0], type[1], type[2], type[3]));
            }
            return ok(new JSONObject().put("types", types));
        });
        StandInServer.route(API + "/faq/list", r -> {
            String type = query(r).get("type_id");
            if (!Arrays.asList("1", "2", "3").contains(type)) {
                return fail(20805, "question type err", null);
            }
            JSONArray questions = new JSONArray();
            for (String[] faq : FAQS) {
                if (faq[1].equals(type)) {
                    questions.put(item(faq[0], faq[2], faq[3], faq[4]));
                }
            }
            return ok(new JSONObject().put("questions", questions));
        });
        StandInServer.route(API + "/faq/match", r -> ok(new JSONObject().put("faqs", match(query(r).get("content")))));
        StandInServer.route(API + "/faq/detail", r -> {
            String[] faq = faq(query(r).get("faqId"));
            if (faq == null) {
                return fail(20813, "faq not found", new JSONObject());
            }
            return ok(new JSONObject().put("answerZhSimple", faq[5]).put("answerZh", faq[6]).put("answerEn", faq[7]));
        });
        StandInServer.route(API + "/faq/evaluate", r -> {
            Map<String, String> q = query(r);
            String[] faq = faq(q.get("faqId"));
            if (faq == null) {
                return fail(20813, "faq not found", null);
            }
            if (!"y".equals(q.get("help")) && !"n".equals(q.get("help"))) {
                return fail(20814, "evaluation empty", null);
            }
            int[] count = votes.computeIfAbsent(faq[0], k -> new int[2]);
            count["y".equals(q.get("help")) ? 0 : 1]++;
            System.out.println("[cservice] faq " + faq[0] + " helpful " + count[0] + ", not helpful " + count[1]);
            return ok(null);
        });
        StandInServer.route(API + "/feedback/new", CustomerServiceRoutes::feedback);
        StandInServer.route(API + "/feedback/upload", CustomerServiceRoutes::upload);
        StandInServer.route(API + "/feedback/history", r -> {
            Map<String, String> q = query(r);
            boolean fixed = "1".equals(q.get("status_type"));
            JSONArray questions = new JSONArray();
            for (Ticket t : playerTickets(q)) {
                if (!"DELETED".equals(t.status) && fixed == isFixed(t.status)) {
                    questions.put(new JSONObject().put("id", t.id).put("status", t.status).put("content", t.content)
                            .put("createTime", t.createTime));
                }
            }
            return ok(new JSONObject().put("questions", questions));
        });
        StandInServer.route(API + "/feedback/detail", r -> {
            Ticket t = ticket(query(r));
            if (t == null) {
                return fail(20807, "ticket not found", new JSONObject());
            }
            if ("PROCESSED".equals(t.status)) {
                t.status = "PROCESSED_READ";
            }
            return ok(new JSONObject().put("id", t.id).put("type", t.type).put("status", t.status)
                    .put("evaluated", t.evaluated).put("chats", t.chats));
        });
        StandInServer.route(API + "/feedback/finish", r -> change(query(r), "CLOSED", null));
        StandInServer.route(API + "/feedback/evaluate", r -> {
            Map<String, String> q = query(r);
            if (!"y".equals(q.get("satisfied")) && !"n".equals(q.get("satisfied"))) {
                return fail(20808, "evaluation missing", null);
            }
            return change(q, "CLOSED", q.get("satisfied"));
        });
        StandInServer.route(API + "/feedback/delete", r -> change(query(r), "DELETED", null));
        StandInServer.route(API + "/feedback/existNewReply", r -> {
            boolean unread = false;
            for (Ticket t : playerTickets(query(r))) {
                unread |= "PROCESSED".equals(t.status);
            }
            return ok(new JSONObject().put("existNewReply", unread ? "Y" : "N"));
        });
        StandInServer.route(HOST + "/media", r -> {
            String name = query(r).getOrDefault("name", "");
            byte[] body;
            synchronized (media) {
                body = media.get(name);
            }
            return body == null ? StandInServer.Answer.status(404, "no such file")
                    : new StandInServer.Answer(200, name.endsWith(".mp4") ? "video/mp4" : "image/*", body);
        });
    }

    private static synchronized StandInServer.Answer feedback(StandInServer.Request r) throws Exception {
        Map<String, String> q = query(r);
        // The app encodes the text twice; query() undid one of them.
        String content = URLDecoder.decode(q.getOrDefault("content", ""), "UTF-8").trim();
        if (content.isEmpty()) {
            return fail(20809, "content empty", null);
        }
        JSONObject ask = new JSONObject().put("send", "ask").put("original", content).put("translation", "")
                .put("pics", list(q.get("pics"))).put("videos", list(q.get("videos")));
        String questionId = q.get("questionId");
        Ticket t;
        if (questionId != null) {
            t = ticket(q);
            if (t == null) {
                return fail(20807, "ticket not found", null);
            }
            if (t.status.startsWith("CLOSE")) {
                return fail(20817, "ticket closed", null);
            }
            t.status = "WAITING_APPEND";
        } else {
            String player = player(q);
            if (playerTickets(q).size() >= Integer.getInteger("standin.cservice.ticketLimit", 20)) {
                return fail(403, "visitor frozen", null);
            }
            String type = q.getOrDefault("type_id", "");
            if (!Arrays.asList("1", "2", "3").contains(type)) {
                return fail(20805, "question type err", null);
            }
            t = new Ticket(nextTicketId++, player, type, content);
            tickets.put(t.id, t);
        }
        t.chats.put(ask);
        JSONArray matched = match(content);
        if (matched.length() > 0) {
            // The agent answers from the first matching FAQ, in the ticket's language.
            String[] faq = faq(matched.getJSONObject(0).getString("id"));
            String language = q.getOrDefault("language", "en");
            String answer = language.equals("zh_CN") ? faq[5] : language.equals("zh_TW") ? faq[6] : faq[7];
            JSONArray videos = new JSONArray();
            if (faq[0].equals(VIDEO_FAQ)) {
                videos.put("https://" + MEDIA + VIDEO);
            }
            t.chats.put(new JSONObject().put("send", "answer").put("original", answer).put("translation", "")
                    .put("pics", new JSONArray()).put("videos", videos));
            t.status = "PROCESSED";
        } else {
            for (String[] faq : FAQS) {
                if (faq[1].equals(t.type)) {
                    matched.put(item(faq[0], faq[2], faq[3], faq[4]));
                }
            }
        }
        return ok(new JSONObject().put("id", String.valueOf(t.id)).put("matchFaqs", matched));
    }

    /** Keeps each uploaded picture or video and answers its address, in the order sent. */
    private static StandInServer.Answer upload(StandInServer.Request r) throws Exception {
        String type = r.header("Content-Type");
        if (type == null || !type.contains("boundary=")) {
            return fail(20809, "no files", null);
        }
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1);
        JSONArray pics = new JSONArray();
        JSONArray videos = new JSONArray();
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String mark = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String part : body.split(java.util.regex.Pattern.quote(mark))) {
            int headEnd = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("filename=\"");
            if (headEnd < 0 || nameAt < 0 || nameAt > headEnd) {
                continue;
            }
            String fileName = part.substring(nameAt + 10, part.indexOf('"', nameAt + 10));
            byte[] data = part.substring(headEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            boolean video = isVideo(data);
            if (!video && !isImage(data) || data.length > 5 * 1024 * 1024) {
                return fail(20810, "pic size too large or format err: " + fileName, new JSONObject());
            }
            String name;
            synchronized (media) {
                name = (nextMediaId++) + "_" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                media.put(name, data);
            }
            System.out.println("[cservice] stored " + name + " (" + data.length + " bytes)");
            (video ? videos : pics).put("https://" + MEDIA + name);
        }
        if (pics.length() + videos.length() == 0) {
            return fail(20809, "no files", new JSONObject());
        }
        JSONObject data = new JSONObject().put("picName", pics);
        if (videos.length() > 0) {
            data.put("videoName", videos);
        }
        return ok(data);
    }

    private static boolean isImage(byte[] d) {
        return d.length > 4 && ((d[0] & 0xff) == 0x89 && d[1] == 'P' && d[2] == 'N' && d[3] == 'G'
                || (d[0] & 0xff) == 0xff && (d[1] & 0xff) == 0xd8 || d[0] == 'G' && d[1] == 'I' && d[2] == 'F');
    }

    private static boolean isVideo(byte[] d) {
        return d.length > 8 && d[4] == 'f' && d[5] == 't' && d[6] == 'y' && d[7] == 'p';
    }

    private static synchronized StandInServer.Answer change(Map<String, String> q, String status, String satisfied)
            throws Exception {
        Ticket t = ticket(q);
        if (t == null) {
            return fail(20807, "ticket not found", null);
        }
        t.status = status;
        if (satisfied != null) {
            t.evaluated = true;
            t.satisfied = satisfied;
            System.out.println("[cservice] ticket " + t.id + " rated " + ("y".equals(satisfied) ? "satisfied" : "unsatisfied"));
        }
        return ok(null);
    }

    private static boolean isFixed(String status) {
        return status.startsWith("PROCESSED") || status.startsWith("CLOSE");
    }

    /** FAQs whose question, in any language, contains the text or one of its words. */
    private static JSONArray match(String text) throws Exception {
        JSONArray found = new JSONArray();
        String lower = text == null ? "" : text.toLowerCase(Locale.ROOT);
        for (String[] faq : FAQS) {
            boolean hit = false;
            for (int i = 2; i <= 4 && !lower.isEmpty(); i++) {
                String question = faq[i].toLowerCase(Locale.ROOT).replaceAll("[?？]", "");
                hit |= question.contains(lower) || lower.contains(question);
                for (String word : lower.split("[^\\p{L}\\p{N}]+")) {
                    hit |= word.length() > 3 && question.matches(".*\\b" + java.util.regex.Pattern.quote(word) + "\\b.*");
                }
            }
            if (hit) {
                found.put(item(faq[0], faq[2], faq[3], faq[4]));
            }
        }
        return found;
    }

    private static String[] faq(String id) {
        for (String[] faq : FAQS) {
            if (faq[0].equals(id)) {
                return faq;
            }
        }
        return null;
    }

    private static synchronized Ticket ticket(Map<String, String> q) {
        try {
            Ticket t = tickets.get(Long.parseLong(q.getOrDefault("questionId", "")));
            return t != null && t.player.equals(player(q)) ? t : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static synchronized List<Ticket> playerTickets(Map<String, String> q) {
        List<Ticket> mine = new ArrayList<>();
        for (Ticket t : tickets.values()) {
            if (t.player.equals(player(q))) {
                mine.add(t);
            }
        }
        return mine;
    }

    private static String player(Map<String, String> q) {
        return q.getOrDefault("gameGuestId", "") + "|" + q.getOrDefault("token", "") + "|" + q.getOrDefault("pdtid", "");
    }

    private static JSONArray list(String commaSeparated) {
        JSONArray array = new JSONArray();
        for (String value : commaSeparated == null ? new String[0] : commaSeparated.split(",")) {
            if (!value.isEmpty()) {
                array.put(value);
            }
        }
        return array;
    }

    private static JSONObject item(String id, String zhSimple, String zh, String en) throws Exception {
        return new JSONObject().put("id", id).put("questionZhSimple", zhSimple).put("questionZh", zh).put("questionEn", en);
    }

    private static Map<String, String> query(StandInServer.Request r) throws Exception {
        Map<String, String> values = new HashMap<>();
        for (String pair : r.query == null ? new String[0] : r.query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static StandInServer.Answer ok(JSONObject data) throws Exception {
        JSONObject body = new JSONObject().put("code", 200).put("success", true).put("message", "SUCCESS");
        return StandInServer.Answer.json((data == null ? body : body.put("data", data)).toString());
    }

    private static StandInServer.Answer fail(int code, String message, JSONObject data) throws Exception {
        JSONObject body = new JSONObject().put("code", code).put("success", false).put("message", message);
        return StandInServer.Answer.json((data == null ? body : body.put("data", data)).toString());
    }
}
