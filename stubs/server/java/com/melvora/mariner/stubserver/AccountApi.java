// Stand-in for the app's backend: accounts (SMS codes, login, register, certification, password,
// WeChat/QQ login, member data), uploads, feedback and the inbox.
package com.melvora.mariner.stubserver;

import static com.melvora.mariner.stubserver.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class AccountApi {

    static final String FILES_PATH = "/upload/files/";

    private static final SecureRandom RANDOM = new SecureRandom();
    /** Columns /member/updatamember may not write. */
    private static final Set<String> LOCKED = new HashSet<>(Arrays.asList("id", "password", "phone", "IMEI", "type",
            "vipTime", "englishVipList", "integral", "openGuarantee"));

    private AccountApi() {
    }

    static void register() {
        route("/login/code", AccountApi::code);
        route("/login/login", AccountApi::login);
        route("/login/isLoginingUser", AccountApi::isLoginingUser);
        route("/login/userRegister", q -> register(q, "1"));
        route("/login/enterpriseRegister", q -> register(q, "2"));
        route("/login/findPassword", AccountApi::findPassword);
        route("/login/certification", AccountApi::certification);
        route("/login/wxLogin", AccountApi::wxLogin);
        route("/login/qqLogin", AccountApi::qqLogin);
        route("/member/memberListApi", AccountApi::memberList);
        route("/member/membergetInfoById", AccountApi::memberById);
        route("/member/updatamember", AccountApi::updateMember);
        route("/member/certification", AccountApi::bindOpenId);
        route("/upload/imgUpload", AccountApi::upload);
        route("/feedback/savecourseType", AccountApi::feedback);
        route("/message/findmessagebyid", AccountApi::messages);
    }

    private static boolean codeMatches(String phone, String code) {
        String sent = Store.lastCode(phone);
        return sent != null && !code.isEmpty() && sent.equals(code.trim());
    }

    /** /login/code: makes a random 6-digit code for the phone (type 0 register/bind, 1 login/password). */
    private static Reply code(Req q) {
        String phone = q.p("phone").trim();
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        JsonObject member = memberByPhone(phone);
        String openType = q.p("openType");
        if ("1".equals(q.p("type")) && member == null) return fail("该手机号未注册");
        if ("0".equals(q.p("type")) && member != null && (openType.isEmpty() || "0".equals(openType))) {
            return fail("该手机号已注册");
        }
        // No text message goes out in this stub. The six-digit code is only kept by Store.putCode
        // and logged as a row of the sms table, yet the reply still reports it as sent.
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000));
        Store.putCode(phone, code);
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", code);
        sms.addProperty("type", q.p("type"));
        Store.insert("sms", sms);
        return ok("验证码已发送，请注意查收");
    }

    private static Reply login(Req q) {
        String phone = q.p("phone").isEmpty() ? q.header("phone") : q.p("phone");
        JsonObject member = memberByPhone(phone);
        if (member == null) return fail("该手机号未注册");
        if ("1".equals(q.p("type"))) {
            if (!codeMatches(phone, q.p("code"))) return fail("验证码错误");
            Store.removeCode(phone);
        } else if (!s(member, "password").equals(q.p("password"))) {
            return fail("密码错误");
        }
        String imei = q.header("IMEI").isEmpty() ? q.p("IMEI") : q.header("IMEI");
        member.addProperty("IMEI", imei);
        member.addProperty("openType", 0);
        return ok("登录成功", userJson(member));
    }

    /** data "1" keeps the session; "0" when the account logged in on another device since. */
    private static Reply isLoginingUser(Req q) {
        JsonObject member = memberByPhone(q.p("phone"));
        if (member == null) return fail("该手机号未注册");
        String stored = s(member, "IMEI");
        String imei = q.p("IMEI");
        boolean other = !stored.isEmpty() && !imei.isEmpty() && !"null".equals(imei) && !stored.equals(imei);
        return ok(other ? "账号已在其他设备登录" : "在线", text(other ? "0" : "1"));
    }

    private static JsonObject newMember(String type, String phone) {
        JsonObject m = new JsonObject();
        m.addProperty("type", type);
        m.addProperty("phone", phone);
        m.addProperty("password", "");
        m.addProperty("username", phone);
        m.addProperty("name", "");
        m.addProperty("nick_name", "");
        m.addProperty("avatar", "");
        m.addProperty("realName", "");
        m.addProperty("idno", "");
        m.addProperty("audit", "");
        m.addProperty("vipTime", "");
        m.addProperty("englishVipList", "[]");
        m.addProperty("is_all_member", "0");
        m.addProperty("is_english_member", "0");
        m.addProperty("integral", "0");
        m.addProperty("openGuarantee", "0");
        m.addProperty("wx_openid", "");
        m.addProperty("qq_openid", "");
        m.addProperty("openType", 0);
        m.addProperty("create_time", Store.now());
        return m;
    }

    /** /login/userRegister (seafarer, type "1") and /login/enterpriseRegister (company, type "2"). */
    private static Reply register(Req q, String type) {
        String phone = q.p("phone").trim();
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (memberByPhone(phone) != null) return fail("该手机号已注册");
        if (!codeMatches(phone, q.p("code"))) return fail("验证码错误");
        if (q.p("password").length() < 6) return fail("密码至少6位");
        if ("2".equals(type) && q.p("username").trim().isEmpty()) return fail("请输入企业名称");
        Store.removeCode(phone);
        JsonObject m = newMember(type, phone);
        m.addProperty("password", q.p("password"));
        if ("2".equals(type)) {
            m.addProperty("username", q.p("username").trim());
            m.addProperty("realName", q.p("username").trim());
        }
        Store.insert("member", m);
        return ok("注册成功");
    }

    private static Reply findPassword(Req q) {
        String phone = q.p("phone").trim();
        JsonObject member = memberByPhone(phone);
        if (member == null) return fail("该手机号未注册");
        if (!codeMatches(phone, q.p("code"))) return fail("验证码错误");
        if (q.p("password").length() < 6) return fail("密码至少6位");
        Store.removeCode(phone);
        member.addProperty("password", q.p("password"));
        member.addProperty("upTime", Store.now());
        return ok("密码修改成功");
    }

    /** /login/certification: binds a phone (and password) to an account made by a WeChat or QQ login. */
    private static Reply certification(Req q) {
        String phone = q.p("phone").trim();
        if (!phone.matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (!codeMatches(phone, q.p("code"))) return fail("验证码错误");
        JsonObject member = member(q.p("id"));
        String openKey = "1".equals(q.p("openType")) ? "wx_openid" : "2".equals(q.p("openType")) ? "qq_openid" : null;
        JsonObject owner = memberByPhone(phone);
        Store.removeCode(phone);
        if (owner != null && owner != member) {
            // the phone has an account already: the open id moves to it, the blank one goes
            if (openKey != null && member != null) {
                owner.addProperty(openKey, s(member, openKey).isEmpty() ? q.p("openid") : s(member, openKey));
                String nickKey = openKey.startsWith("wx") ? "wx_nick" : "qq_nick";
                owner.addProperty(nickKey, s(member, nickKey));
                Store.table("member").remove(member);
            } else if (openKey != null) {
                owner.addProperty(openKey, q.p("openid"));
            }
            return ok("绑定成功");
        }
        if (member == null) return fail("用户不存在");
        member.addProperty("phone", phone);
        if (!q.p("password").isEmpty()) member.addProperty("password", q.p("password"));
        if (!q.p("type").isEmpty()) member.addProperty("type", q.p("type"));
        if ("2".equals(q.p("type"))) {
            member.addProperty("username", q.p("username"));
            member.addProperty("realName", q.p("username"));
        }
        if (openKey != null && s(member, openKey).isEmpty()) member.addProperty(openKey, q.p("openid"));
        member.addProperty("upTime", Store.now());
        return ok("绑定成功");
    }

    /** /login/wxLogin: the WeChat code stands for the user's open id; bind mode only reports it. */
    private static Reply wxLogin(Req q) {
        String code = q.p("code").isEmpty() ? q.header("code") : q.p("code");
        if (code.isEmpty()) return fail("授权失败");
        // In this stub the open id is the code with a "wx-" prefix, so the same code always finds
        // the same member. WeChat, by contrast, issues single-use codes that a server must
        // exchange with WeChat's own service to learn the open id.
        String openid = "wx-" + code;
        JsonObject member = Store.first("member", "wx_openid", openid);
        if ("bound".equals(q.p("type"))) {
            if (member != null && !s(member, "phone").isEmpty()) return fail("该微信已绑定其他账号");
            JsonObject u = member != null ? userJson(member) : new JsonObject();
            u.addProperty("wx_openid", openid);
            u.addProperty("openType", 1);
            return ok("授权成功", u);
        }
        if (member == null) {
            member = newMember("1", "");
            member.addProperty("username", "");
            member.addProperty("wx_openid", openid);
            member.addProperty("wx_code", code);
            member.addProperty("nick_name", "微信用户");
            member.addProperty("wx_nick", "微信用户");
            Store.insert("member", member);
        }
        member.addProperty("IMEI", q.header("IMEI"));
        member.addProperty("openType", 1);
        return ok("登录成功", userJson(member));
    }

    private static Reply qqLogin(Req q) {
        String openid = q.p("qq_openid").isEmpty() ? q.header("qq_openid") : q.p("qq_openid");
        if (openid.isEmpty()) return fail("授权失败");
        JsonObject member = Store.first("member", "qq_openid", openid);
        if (member == null) {
            member = newMember("1", "");
            member.addProperty("username", "");
            member.addProperty("qq_openid", openid);
            member.addProperty("qq_nick", q.p("nick_name"));
            member.addProperty("nick_name", q.p("nick_name"));
            member.addProperty("avatar", q.p("avatar"));
            member.addProperty("address", q.p("address"));
            member.addProperty("sex", q.p("sex"));
            Store.insert("member", member);
        }
        member.addProperty("IMEI", q.header("IMEI"));
        member.addProperty("openType", 2);
        return ok("登录成功", userJson(member));
    }

    /** /member/memberListApi ?id or ?phone: data is an array whose [0] is the user. */
    private static Reply memberList(Req q) {
        JsonObject member = !q.p("id").isEmpty() ? member(q.p("id")) : memberByPhone(q.p("phone"));
        if (member == null) return Reply.envelope(FAIL, "用户不存在", new JsonArray());
        JsonArray data = new JsonArray();
        data.add(userJson(member));
        return ok("查询成功", data);
    }

    private static Reply memberById(Req q) {
        JsonObject member = member(q.p("id"));
        if (member == null) return fail("用户不存在");
        return ok("查询成功", userJson(member));
    }

    /** /member/updatamember {id, field, value}: writes one column. */
    private static Reply updateMember(Req q) {
        JsonObject member = member(q.p("id"));
        if (member == null) return fail("用户不存在");
        String field = q.p("field");
        if (field.isEmpty() || LOCKED.contains(field)) return fail("不能修改该字段");
        // a company's idno is its licence number, not an ID card number
        if ("idno".equals(field) && "1".equals(s(member, "type")) && !q.p("value").matches("\\d{15}|\\d{17}[0-9Xx]")) return fail("身份证号格式不正确");
        member.addProperty(field, q.p("value"));
        member.addProperty("upTime", Store.now());
        return ok("保存成功", userJson(member));
    }

    /** /member/certification: binds a QQ or WeChat open id to the account. */
    private static Reply bindOpenId(Req q) {
        JsonObject member = !q.p("member_id").isEmpty() ? member(q.p("member_id")) : memberByPhone(q.p("phone"));
        if (member == null) return fail("用户不存在");
        for (String key : new String[]{"wx_openid", "qq_openid"}) {
            String openid = q.p(key);
            if (openid.isEmpty()) continue;
            JsonObject other = Store.first("member", key, openid);
            if (other != null && other != member) {
                if (!s(other, "phone").isEmpty()) return fail("该账号已绑定其他用户");
                Store.table("member").remove(other);
            }
            member.addProperty(key, openid);
        }
        member.addProperty("upTime", Store.now());
        return ok("绑定成功");
    }

    /** /upload/imgUpload: stores the "file" part; success is code "0" with data {src}. */
    private static Reply upload(Req q) {
        Req.Part part = null;
        for (Req.Part p : q.files) if ("file".equals(p.name)) part = p;
        if (part == null || part.data.length == 0) return Reply.envelope("1", "没有上传文件", text(""));
        String id = Store.nextId("upload");
        String ext = part.filename.contains(".") ? part.filename.substring(part.filename.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".jpg";
        if (!ext.matches("\\.[a-z0-9]{1,5}")) ext = ".jpg";
        String name = id + ext;
        Store.putFile(name, part.data);
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", name);
        row.addProperty("filename", part.filename);
        row.addProperty("contentType", part.contentType);
        row.addProperty("size", String.valueOf(part.data.length));
        row.addProperty("url", "http://www.uploads.example" + FILES_PATH + name);
        Store.insert("upload", row);
        JsonObject data = new JsonObject();
        data.addProperty("src", s(row, "url"));
        return Reply.envelope("0", "上传成功", data);
    }

    /** GET /upload/files/NAME: an uploaded file's bytes. */
    static Reply file(String path) {
        String name = path.substring(FILES_PATH.length());
        byte[] data = Store.file(name);
        JsonObject row = Store.first("upload", "name", name);
        if (data == null || row == null) return new Reply(404, "text/plain", "not found".getBytes());
        return new Reply(200, s(row, "contentType").isEmpty() ? "application/octet-stream" : s(row, "contentType"), data);
    }

    private static Reply feedback(Req q) {
        if (q.p("text").trim().isEmpty()) return fail("请输入反馈内容");
        JsonObject row = new JsonObject();
        row.addProperty("member_id", q.p("member_id"));
        row.addProperty("phone", q.p("phone"));
        row.addProperty("text", q.p("text"));
        Store.insert("feedback", row);
        return ok("提交成功，感谢您的反馈！");
    }

    /** /message/findmessagebyid: success is code "111111". */
    private static Reply messages(Req q) {
        List<JsonObject> rows = newestFirst(Store.where("message", "member_id", q.p("id")));
        if (rows.isEmpty()) return Reply.envelope(OK, "暂无消息", new JsonArray());
        return Reply.envelope("111111", "查询成功", array(rows));
    }
}
