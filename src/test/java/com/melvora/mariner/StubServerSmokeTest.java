/*
 * Runs the login endpoints end to end over plain HTTP and HTTPS with OkHttp, against the server
 * that StubServerRule prepares before the test. post() sends an empty JSON object and parses the
 * reply as a JSON envelope whose "code" field marks success with "000000". The test requests an
 * SMS code, reads it back from StubServer, logs in by code and then by password, and checks that a
 * wrong password gets "100001". Each request goes to a different host name, yet all of them are
 * answered by the same server.
 */
package com.melvora.mariner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvora.mariner.stubserver.StubServer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.Rule;
import org.junit.Test;

public class StubServerSmokeTest {

    @Rule
    public StubServerRule server = new StubServerRule();

    private static JsonObject post(String url) throws Exception {
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // string() reads the whole body. The try block closes the response even when parsing
            // fails, and a body that is not a JSON object makes the call throw.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void smsCodeThenLoginOverHttpAndHttps() throws Exception {
        JsonObject sent = post("http://www.server.example/login/code?phone=13800000001&type=1&openType=0&openid=");
        assertEquals("000000", sent.get("code").getAsString());
        // The code is taken from the server's own record for this phone, not from the HTTP reply,
        // so the next login sends whatever the server actually issued.
        String code = StubServer.lastCode("13800000001");
        assertNotNull(code);

        JsonObject byCode = post("http://www.app-server.example/login/login?type=1&phone=13800000001&code=" + code);
        assertEquals("000000", byCode.get("code").getAsString());
        assertEquals("13800000001", byCode.getAsJsonObject("data").get("phone").getAsString());

        JsonObject byPassword = post("https://www.service.example/login/login?type=0&phone=13800000001&password=123456");
        assertEquals("000000", byPassword.get("code").getAsString());
        assertEquals(0, byPassword.getAsJsonObject("data").get("openType").getAsInt());
        // A wrong password still comes back as a parsable envelope, so the failure shows in "code"
        // and not as a thrown exception.
        assertEquals("100001", post("https://www.service.example/login/login?type=0&phone=13800000001&password=bad").get("code").getAsString());
    }
}
