// Stand-in for the app's backend: the route table (paths matched case-insensitively, whatever the
// host) and the helpers the handlers share (envelope, paging, user objects).
package com.melvora.mariner.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Api {

    interface Route {
        Reply handle(Req q) throws Exception;
    }

    static final String OK = "000000";
    static final String FAIL = "100001";

    private static final Map<String, Route> ROUTES = new HashMap<>();

    static {
        AccountApi.register();
        ContentApi.register();
        StudyApi.register();
        JobApi.register();
        PayApi.register();
    }

    private Api() {
    }

    static void route(String path, Route route) {
        ROUTES.put(path.toLowerCase(Locale.ROOT), route);
    }

    static Reply dispatch(Req q) throws Exception {
        String path = q.path.length() > 1 && q.path.endsWith("/") ? q.path.substring(0, q.path.length() - 1) : q.path;
        synchronized (Store.class) {
            Route route = ROUTES.get(path.toLowerCase(Locale.ROOT));
            if (route != null) return route.handle(q);
            if (path.toLowerCase(Locale.ROOT).startsWith(AccountApi.FILES_PATH)) return AccountApi.file(path);
        }
        return new Reply(404, "application/json;charset=UTF-8",
                Reply.envelopeObject("404000", "no such path: " + path, new JsonPrimitive("")).toString()
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    // ---- envelopes ----

    static Reply ok(JsonElement data) {
        return Reply.envelope(OK, "操作成功", data);
    }

    static Reply ok(String msg, JsonElement data) {
        return Reply.envelope(OK, msg, data);
    }

    static Reply ok(String msg) {
        return Reply.envelope(OK, msg, new JsonPrimitive(""));
    }

    static Reply fail(String msg) {
        return Reply.envelope(FAIL, msg, new JsonPrimitive(""));
    }

    static JsonPrimitive text(String s) {
        return new JsonPrimitive(s == null ? "" : s);
    }

    // ---- rows ----

    static String s(JsonObject row, String key) {
        return Store.str(row, key);
    }

    static JsonObject copy(JsonObject row) {
        return row.deepCopy();
    }

    static JsonArray array(Collection<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(copy(row));
        return a;
    }

    static JsonArray strings(Collection<String> values) {
        JsonArray a = new JsonArray();
        for (String v : values) a.add(v);
        return a;
    }

    /** True when the filter is empty or the value equals or contains it. */
    static boolean matches(String filter, String value) {
        return filter == null || filter.isEmpty() || value.equals(filter) || value.contains(filter);
    }

    static int toInt(String s, int fallback) {
        try {
            return (int) Math.round(Double.parseDouble(s.trim()));
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static double toDouble(String s, double fallback) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** Newest first by createTime, then by numeric id. */
    static List<JsonObject> newestFirst(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> {
            int c = s(b, "createTime").compareTo(s(a, "createTime"));
            return c != 0 ? c : Integer.compare(toInt(s(b, "id"), 0), toInt(s(a, "id"), 0));
        });
        return out;
    }

    /** One page by currentPage (1-based) and size (default 10); all rows when currentPage is absent or empty. */
    static List<JsonObject> page(List<JsonObject> rows, Req q) {
        String current = q.p("currentPage");
        if (current.isEmpty()) return rows;
        int page = Math.max(1, toInt(current, 1));
        int size = Math.max(1, toInt(q.p("size"), 10));
        int from = (page - 1) * size;
        if (from >= rows.size()) return new ArrayList<>();
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    // ---- times ----

    static Date parseTime(String s) {
        if (s == null || s.isEmpty()) return null;
        Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s, new ParsePosition(0));
        return d != null ? d : new SimpleDateFormat("yyyy-MM-dd").parse(s, new ParsePosition(0));
    }

    /** The later of now and the given time, plus the days. */
    static String extend(String end, int days) {
        Date base = parseTime(end);
        long from = Math.max(System.currentTimeMillis(), base == null ? 0 : base.getTime());
        return Store.format(new Date(from + days * 86_400_000L));
    }

    static boolean active(String end) {
        Date d = parseTime(end);
        return d != null && d.getTime() >= System.currentTimeMillis();
    }

    // ---- members ----

    static JsonObject member(String id) {
        return id == null || id.isEmpty() ? null : Store.first("member", "id", id);
    }

    static JsonObject memberByPhone(String phone) {
        return phone == null || phone.isEmpty() ? null : Store.first("member", "phone", phone);
    }

    /** The user object the app saves: no password or device, openType always there, englishVipList a string. */
    static JsonObject userJson(JsonObject member) {
        JsonObject u = copy(member);
        u.remove("password");
        u.remove("IMEI");
        if (!u.has("openType") || u.get("openType").isJsonNull()) u.addProperty("openType", 0);
        JsonElement list = u.get("englishVipList");
        if (list == null || list.isJsonNull()) u.addProperty("englishVipList", "[]");
        else if (list.isJsonArray()) u.addProperty("englishVipList", list.toString());
        if (!u.has("username")) u.addProperty("username", s(member, "phone"));
        return u;
    }

    static JsonArray englishVips(JsonObject member) {
        String list = s(member, "englishVipList");
        try {
            return list.isEmpty() ? new JsonArray() : JsonParser.parseString(list).getAsJsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    static String displayName(JsonObject member) {
        if (member == null) return "";
        if (!s(member, "nick_name").isEmpty()) return s(member, "nick_name");
        if (!s(member, "realName").isEmpty()) return s(member, "realName");
        String phone = s(member, "phone");
        return phone.length() >= 4 ? "水手" + phone.substring(phone.length() - 4) : "水手";
    }

    /** A message in the member's inbox (/message/findmessagebyid). */
    static void message(String memberId, String text) {
        if (memberId == null || memberId.isEmpty()) return;
        JsonObject m = new JsonObject();
        m.addProperty("member_id", memberId);
        m.addProperty("mesg", text);
        Store.insert("message", m);
    }

    static String setting(String name, String fallback) {
        JsonObject row = Store.first("setting", "name", name);
        return row == null ? fallback : s(row, "value");
    }
}
