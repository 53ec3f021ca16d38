// Stand-in for the app's backend: its in-memory database, one list of JSON rows per table, seeded
// from seed.json on the class path (stubs/server/resources); tests read what the app stored through the static methods.
package com.melvora.mariner.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Tables by name ("member", "post", "resume", "order", …); each row a JsonObject whose values are mostly strings. */
public final class Store {

    private static final Map<String, List<JsonObject>> TABLES = new TreeMap<>();
    private static final Map<String, String> CODES = new HashMap<>();
    private static final Map<String, Integer> NEXT_IDS = new HashMap<>();
    private static final Map<String, byte[]> FILES = new HashMap<>();

    private Store() {
    }

    /** Drops everything stored and reloads seed.json. */
    public static synchronized void reset() {
        TABLES.clear();
        CODES.clear();
        NEXT_IDS.clear();
        FILES.clear();
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            JsonObject seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> table : seed.entrySet()) {
                if (table.getKey().startsWith("_")) continue; // "_about": what the file is
                List<JsonObject> rows = table(table.getKey());
                for (JsonElement row : table.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live rows of a table (created empty if unknown). */
    public static synchronized List<JsonObject> table(String name) {
        return TABLES.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The names of all tables. */
    public static synchronized List<String> tables() {
        return new ArrayList<>(TABLES.keySet());
    }

    /** Rows whose fields equal the given key/value pairs. */
    public static synchronized List<JsonObject> where(String table, String... keyValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : table(table)) {
            boolean match = true;
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                if (!str(row, keyValues[i]).equals(keyValues[i + 1])) match = false;
            }
            if (match) out.add(row);
        }
        return out;
    }

    /** The first row whose fields equal the given key/value pairs, or null. */
    public static synchronized JsonObject first(String table, String... keyValues) {
        List<JsonObject> rows = where(table, keyValues);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A field as a string, "" when absent or null. */
    public static String str(JsonObject row, String key) {
        if (row == null) return "";
        JsonElement v = row.get(key);
        if (v == null || v.isJsonNull()) return "";
        return v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }

    /** The SMS code last made for this phone, or null. */
    public static synchronized String lastCode(String phone) {
        return CODES.get(phone);
    }

    static synchronized void putCode(String phone, String code) {
        CODES.put(phone, code);
    }

    static synchronized void removeCode(String phone) {
        CODES.remove(phone);
    }

    /** The bytes of an uploaded file by its stored name, or null. */
    public static synchronized byte[] file(String name) {
        return FILES.get(name);
    }

    static synchronized void putFile(String name, byte[] data) {
        FILES.put(name, data);
    }

    /** Adds a row with a new id and the create/update times. */
    static synchronized JsonObject insert(String table, JsonObject row) {
        if (!row.has("id") || str(row, "id").isEmpty()) row.addProperty("id", nextId(table));
        String now = now();
        if (!row.has("createTime")) row.addProperty("createTime", now);
        row.addProperty("upTime", now);
        table(table).add(row);
        return row;
    }

    static synchronized String nextId(String table) {
        int next = NEXT_IDS.computeIfAbsent(table, k -> {
            int max = 0;
            for (JsonObject row : table(k)) {
                try {
                    max = Math.max(max, Integer.parseInt(str(row, "id")));
                } catch (NumberFormatException ignored) {
                }
            }
            return max + 1;
        });
        NEXT_IDS.put(table, next + 1);
        return String.valueOf(next);
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
    }
}
