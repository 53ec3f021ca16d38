// Stand-in for the app's backend: one HTTP answer (the app's JSON envelope {code, msg, data}, a bare JSON
// value, or stored file bytes).
package com.melvora.mariner.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.nio.charset.StandardCharsets;

final class Reply {
    final int status;
    final String contentType;
    final byte[] body;

    Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    /** A bare JSON value, no envelope. */
    static Reply json(JsonElement value) {
        return new Reply(200, "application/json;charset=UTF-8", value.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** {"code":"…","msg":"…","data":…}: code always a string, msg always there, data never null. */
    static Reply envelope(String code, String msg, JsonElement data) {
        return json(envelopeObject(code, msg, data));
    }

    static JsonObject envelopeObject(String code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg == null ? "" : msg);
        o.add("data", data == null || data.isJsonNull() ? new JsonPrimitive("") : data);
        return o;
    }
}
