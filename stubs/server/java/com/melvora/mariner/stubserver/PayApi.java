// Stand-in for the app's backend: VIP plans, points, orders and the WeChat/Alipay order calls
// (an order is created unpaid, points are deducted at once; markPaid applies what was bought).
package com.melvora.mariner.stubserver;

import static com.melvora.mariner.stubserver.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;

final class PayApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    private PayApi() {
    }

    static void register() {
        route("/memberVip/memberVipList", q -> ok("查询成功", array(Store.where("vipPlan", "type", q.p("type")))));
        route("/integral/finbbyid", q -> {
            JsonObject member = member(q.p("meber_id"));
            if (member == null) return fail("用户不存在");
            JsonObject item = new JsonObject();
            item.addProperty("count", String.valueOf(points(member)));
            JsonArray data = new JsonArray();
            data.add(item);
            return ok(data);
        });
        route("/integral/mysave", q -> {
            JsonObject member = member(q.p("meber_id"));
            if (member == null) return fail("用户不存在");
            int award = toInt(setting("shareIntegral", "0"), 0);
            ledger(member, "3", "", award);
            return ok("分享成功，获得" + award + "积分");
        });
        route("/integral/deduct", q -> {
            JsonObject member = member(q.p("member_id"));
            if (member == null) return fail("用户不存在");
            int n = Math.min(points(member), Math.max(0, toInt(q.p("number"), 0)));
            if (n > 0) ledger(member, "1", "1", -n);
            return ok("扣除成功");
        });
        route("/particulars/orderList", q -> {
            JsonObject body = new JsonObject();
            JsonArray list = array(newestFirst(Store.where("integral", "member_id", q.p("member_id"))));
            body.addProperty("totalRows", String.valueOf(list.size()));
            body.add("list", list);
            return Reply.json(body);
        });
        route("/order/orderListApi", q -> ok("查询成功", array(page(newestFirst(Store.where("order", "userId", q.p("userId"))), q))));
        route("/order/delorder", q -> {
            JsonObject order = Store.first("order", "id", q.p("id"));
            if (order == null) return fail("删除失败");
            Store.table("order").remove(order);
            return ok("删除成功");
        });
        route("/wxPay/unifiedOrderVip", q -> wx(q, "vip"));
        route("/wxPay/unifiedOrderIntegral", q -> wx(q, "integral"));
        route("/wxPay/unifiedOrderCourse", q -> wx(q, "course"));
        route("/wxPay/unifiedBoutiqueVideo", q -> wx(q, "video"));
        route("/wxPay/unifiedOrderGuarantee", q -> wx(q, "guarantee"));
        route("/aliPay/unifiedOrderVip", q -> ali(q, "vip"));
        route("/aliPay/unifiedOrderIntegral", q -> ali(q, "integral"));
        route("/aliPay/unifiedOrderCourse", q -> ali(q, "course"));
        route("/aliPay/unifiedOrderExamination", q -> ali(q, "video"));
        route("/aliPay/unifiedOrderGuarantee", q -> ali(q, "guarantee"));
    }

    static int points(JsonObject member) {
        return toInt(s(member, "integral"), 0);
    }

    /** Changes the balance and writes a ledger row (increaseAandDecrease 1 used, 2 recharge, 3 share). */
    private static void ledger(JsonObject member, String kind, String payType, int delta) {
        int balance = points(member) + delta;
        member.addProperty("integral", String.valueOf(balance));
        JsonObject row = new JsonObject();
        row.addProperty("member_id", s(member, "id"));
        row.addProperty("increaseAandDecrease", kind);
        row.addProperty("type", payType);
        row.addProperty("num", String.valueOf(Math.abs(delta)));
        row.addProperty("current_integral", String.valueOf(balance));
        Store.insert("integral", row);
    }

    private static String money(double yuan) {
        return String.format(Locale.ROOT, "%.2f", yuan);
    }

    /** Creates the unpaid order of a kind (vip, integral, course, video, guarantee); null when something is missing. */
    private static JsonObject createOrder(Req q, String kind, String payType) {
        JsonObject member = member(q.p("userId"));
        if (member == null) return null;
        String ref = "guarantee".equals(kind) ? q.p("guaranteeId") : q.p("courseNum");
        double price;
        String body;
        switch (kind) {
            case "vip": {
                JsonObject plan = Store.first("vipPlan", "id", ref);
                if (plan == null) return null;
                boolean allSite = "2".equals(s(plan, "type"));
                boolean vip = active(s(member, "vipTime"));
                price = toDouble(!allSite && vip && !s(plan, "discount").isEmpty() ? s(plan, "discount") : s(plan, "money"), 0);
                body = (allSite ? "全站VIP" : s(plan, "type") + "英语VIP") + "（" + s(plan, "dredge") + "卡）";
                break;
            }
            case "integral":
                price = toDouble(ref, 0);
                if (price <= 0) return null;
                body = "积分充值";
                break;
            case "course": {
                JsonObject bank = Store.first("excellentCourse", "courseNum", ref);
                if (bank == null) return null;
                price = toDouble(s(bank, "coursePrice"), 0);
                body = "真题考试：" + s(bank, "typeName");
                break;
            }
            case "video": {
                JsonObject video = Store.first("video", "id", ref);
                if (video == null) return null;
                price = toDouble(s(video, "coursePrice"), 0);
                body = "精品视频：" + s(video, "zcourseName");
                break;
            }
            default: {
                JsonObject g = Store.first("guarantee", "guaranteeId", ref);
                if (g == null || !"0".equals(s(g, "mn"))) return null;
                price = toDouble(s(g, "total_cost"), 0);
                body = "中介担保费用";
                break;
            }
        }
        int deduct = 0;
        if (!"guarantee".equals(kind) && !"integral".equals(kind)) {
            deduct = Math.max(0, Math.min(Math.min(points(member), toInt(q.p("number"), 0)), (int) Math.floor(price)));
            if (deduct > 0) ledger(member, "1", "wxPay".equals(payType) ? "2" : "3", -deduct);
        }
        JsonObject order = new JsonObject();
        String id = Store.nextId("order");
        order.addProperty("id", id);
        order.addProperty("out_trade_no", new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date()) + id);
        order.addProperty("subject", body);
        order.addProperty("body", body);
        order.addProperty("payType", payType);
        order.addProperty("total_fee", money(price - deduct));
        order.addProperty("total_amount", money(price - deduct));
        order.addProperty("status", "0");
        order.addProperty("userId", s(member, "id"));
        order.addProperty("courseNum", ref);
        order.addProperty("detail", kind);
        order.addProperty("points", String.valueOf(deduct));
        order.addProperty("nickName", displayName(member));
        Store.insert("order", order);
        if ("guarantee".equals(kind)) Store.first("guarantee", "guaranteeId", ref).addProperty("guaranteePayId", id);
        return order;
    }

    /** /wxPay/*: a bare WeChat pay object (no envelope), package always there. */
    private static Reply wx(Req q, String kind) throws Exception {
        JsonObject order = createOrder(q, kind, "wxPay");
        if (order == null) return fail("订单创建失败");
        JsonObject pay = new JsonObject();
        pay.addProperty("appid", setting("wxAppId", ""));
        pay.addProperty("partnerid", setting("wxPartnerId", ""));
        // The prepayid is made locally from "wx" and the order's out_trade_no, and no WeChat
        // server is called, whereas WeChat Pay hands out the prepay id in its reply to a unified
        // order request.
        pay.addProperty("prepayid", "wx" + s(order, "out_trade_no"));
        pay.addProperty("noncestr", String.format(Locale.ROOT, "%016x", RANDOM.nextLong()));
        pay.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        pay.addProperty("package", "Sign=WXPay");
        String signed = "appid=" + s(pay, "appid") + "&noncestr=" + s(pay, "noncestr") + "&package=Sign=WXPay&partnerid="
                + s(pay, "partnerid") + "&prepayid=" + s(pay, "prepayid") + "&timestamp=" + s(pay, "timestamp")
                + "&key=" + setting("wxKey", "");
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8))) {
            sign.append(String.format(Locale.ROOT, "%02X", b));
        }
        pay.addProperty("sign", sign.toString());
        return Reply.json(pay);
    }

    /** /aliPay/*: data is the Alipay orderInfo string. */
    private static Reply ali(Req q, String kind) throws Exception {
        JsonObject order = createOrder(q, kind, "AliPay");
        if (order == null) return fail("订单创建失败");
        JsonObject biz = new JsonObject();
        biz.addProperty("out_trade_no", s(order, "out_trade_no"));
        biz.addProperty("total_amount", s(order, "total_amount"));
        biz.addProperty("subject", s(order, "subject"));
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        String content = "app_id=" + setting("alipayAppId", "") + "&biz_content=" + enc(biz.toString())
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp=" + enc(Store.now()) + "&version=1.0";
        // The sign here is a Base64 SHA-256 digest of the unsigned string, unlike Alipay's RSA2
        // sign type, which is an SHA256withRSA signature over the parameters made with the
        // merchant's private key.
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(content.getBytes(StandardCharsets.UTF_8));
        return ok("下单成功", text(content + "&sign=" + enc(Base64.getEncoder().encodeToString(digest))));
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8");
    }

    /** The pay notification: marks the order paid and applies what it bought. False if unknown or already paid. */
    static boolean markPaid(String outTradeNo) {
        JsonObject order = Store.first("order", "out_trade_no", outTradeNo);
        if (order == null) order = Store.first("order", "id", outTradeNo);
        if (order == null || "1".equals(s(order, "status"))) return false;
        JsonObject member = member(s(order, "userId"));
        if (member == null) return false;
        order.addProperty("status", "1");
        order.addProperty("upTime", Store.now());
        String ref = s(order, "courseNum");
        switch (s(order, "detail")) {
            case "vip": {
                JsonObject plan = Store.first("vipPlan", "id", ref);
                int days = toInt(s(plan, "explain"), 0);
                if ("2".equals(s(plan, "type"))) {
                    member.addProperty("vipTime", extend(s(member, "vipTime"), days));
                    member.addProperty("is_all_member", "1");
                    member.addProperty("all_level_id", ref);
                } else {
                    JsonArray vips = englishVips(member);
                    JsonObject item = null;
                    for (int i = 0; i < vips.size(); i++) {
                        if (s(vips.get(i).getAsJsonObject(), "type").equals(s(plan, "type"))) item = vips.get(i).getAsJsonObject();
                    }
                    if (item == null) {
                        item = new JsonObject();
                        item.addProperty("memberId", s(member, "id"));
                        item.addProperty("index", vips.size());
                        item.addProperty("type", s(plan, "type"));
                        item.addProperty("openTime", Store.now());
                        item.addProperty("createTime", Store.now());
                        vips.add(item);
                    }
                    item.addProperty("vipType", ref);
                    item.addProperty("openType", s(order, "payType"));
                    item.addProperty("endTime", extend(s(item, "endTime"), days));
                    item.addProperty("upTime", Store.now());
                    member.addProperty("englishVipList", vips.toString());
                    member.addProperty("is_english_member", "1");
                    member.addProperty("english_member_id", ref);
                }
                break;
            }
            case "integral":
                ledger(member, "2", "wxPay".equals(s(order, "payType")) ? "2" : "3", (int) Math.floor(toDouble(ref, 0)));
                break;
            case "course":
            case "video": {
                JsonObject p = new JsonObject();
                p.addProperty("member_id", s(member, "id"));
                p.addProperty("kind", s(order, "detail"));
                p.addProperty("ref", ref);
                Store.insert("purchase", p);
                JsonObject item = "course".equals(s(order, "detail")) ? Store.first("excellentCourse", "courseNum", ref)
                        : Store.first("video", "id", ref);
                if (item != null) item.addProperty("peopleBuy", String.valueOf(toInt(s(item, "peopleBuy"), 0) + 1));
                break;
            }
            default: {
                JsonObject g = Store.first("guarantee", "guaranteeId", ref);
                if (g != null) {
                    g.addProperty("mn", "1");
                    g.addProperty("upTime", Store.now());
                }
                break;
            }
        }
        message(s(member, "id"), "您的订单" + s(order, "out_trade_no") + "（" + s(order, "body") + "）已支付成功");
        return true;
    }
}
