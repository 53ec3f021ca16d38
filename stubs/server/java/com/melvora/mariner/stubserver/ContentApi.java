// Stand-in for the app's backend: home content (banners, notices, pictures, agreements, the app
// version, rich texts, laws, ads, supply notices) and the forum/mall posts with comments and likes.
package com.melvora.mariner.stubserver;

import static com.melvora.mariner.stubserver.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class ContentApi {

    private ContentApi() {
    }

    static void register() {
        route("/provideimg/findbytype", ContentApi::pictures);
        route("/agreement/findbyname", ContentApi::agreement);
        route("/software/software", q -> {
            List<JsonObject> rows = Store.table("software");
            return rows.isEmpty() ? fail("没有版本信息") : ok(copy(rows.get(rows.size() - 1)));
        });
        route("/banner/getBannerByType", ContentApi::banners);
        route("/NoticeApi/getNoticeByType", q -> ok(array(Store.where("notice", "type", q.p("type")))));
        route("/richText/richTextListApi", q -> ok(array(page(newestFirst(Store.where("richText", "type", q.p("type"))), q))));
        route("/richText/richTextMessage", q -> ok(array(Store.where("richText", "type", q.p("type")))));
        route("/lawsRegulations/lawsRegulationsListApi", q -> ok(array(page(newestFirst(Store.table("laws")), q))));
        route("/advertisement/advertisementListApi", q -> ok(array(page(newestFirst(Store.table("advertisement")), q))));
        route("/gongxuNotice/gongxuNoticeListApi", q -> ok(array(page(newestFirst(Store.table("gongxuNotice")), q))));
        route("/post/postListApi", ContentApi::posts);
        route("/post/savePost", ContentApi::savePost);
        route("/post/viewRemark", ContentApi::viewRemark);
        route("/post/addRemark", ContentApi::addRemark);
        route("/post/favour", ContentApi::favour);
        route("/post/delpost", ContentApi::delPost);
    }

    /** /provideimg/findbytype: pictures {name,url} of a type, with the top-level visit count. */
    private static Reply pictures(Req q) {
        String type = q.p("type");
        JsonObject visits = Store.first("visit", "type", type);
        if (visits == null) {
            visits = new JsonObject();
            visits.addProperty("type", type);
            visits.addProperty("count", "0");
            Store.table("visit").add(visits);
        }
        visits.addProperty("count", String.valueOf(toInt(s(visits, "count"), 0) + 1));
        JsonArray data = new JsonArray();
        for (JsonObject row : Store.where("provideimg", "type", type)) {
            JsonObject item = new JsonObject();
            item.addProperty("name", s(row, "name"));
            item.addProperty("url", s(row, "url"));
            data.add(item);
        }
        JsonObject body = Reply.envelopeObject(OK, "查询成功", data);
        body.addProperty("count", s(visits, "count"));
        return Reply.json(body);
    }

    private static Reply agreement(Req q) {
        JsonObject row = Store.first("agreement", "name", q.p("name"));
        if (row == null) return Reply.envelope(FAIL, "没有该协议", new JsonObject());
        JsonObject data = new JsonObject();
        data.addProperty("name", s(row, "name"));
        data.addProperty("content", s(row, "content"));
        return ok("查询成功", data);
    }

    private static Reply banners(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Store.where("banner", "type", q.p("type"))) {
            if (q.p("flag").isEmpty() || q.p("flag").equals(s(row, "flag"))) rows.add(row);
        }
        rows.sort((a, b) -> Integer.compare(toInt(s(a, "sort"), 0), toInt(s(b, "sort"), 0)));
        return ok(array(rows));
    }

    /** A post as the lists show it: author's name and avatar, like and comment counts. */
    private static JsonObject postJson(JsonObject post) {
        JsonObject p = copy(post);
        JsonObject author = member(s(post, "member_id"));
        if (author != null) {
            p.addProperty("nick_name", displayName(author));
            p.addProperty("avatar", s(author, "avatar"));
        }
        p.addProperty("like", String.valueOf(Store.where("postLike", "postId", s(post, "id")).size()));
        p.addProperty("remark_people", String.valueOf(Store.where("remark", "postId", s(post, "id")).size()));
        if (!p.has("view")) p.addProperty("view", "0");
        p.addProperty("sign", false);
        return p;
    }

    /** /post/postListApi: is_hot=1 only hot ones; type 1 posts, 2 mall; member_id mine; newest first, paged. */
    private static Reply posts(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject post : Store.table("post")) {
            if (!q.p("type").isEmpty() && !q.p("type").equals(s(post, "type"))) continue;
            if ("1".equals(q.p("is_hot")) && !"1".equals(s(post, "is_hot"))) continue;
            if (!q.p("member_id").isEmpty() && !q.p("member_id").equals(s(post, "member_id"))) continue;
            rows.add(post);
        }
        JsonArray data = new JsonArray();
        for (JsonObject post : page(newestFirst(rows), q)) data.add(postJson(post));
        return ok("查询成功", data);
    }

    private static Reply savePost(Req q) {
        JsonObject author = member(q.p("member_id"));
        if (author == null) return fail("用户不存在");
        if (q.p("content").trim().isEmpty()) return fail("内容不能为空");
        String type = q.p("type").isEmpty() ? "1" : q.p("type");
        String[] images = q.p("image").isEmpty() ? new String[0] : q.p("image").split(",");
        if (images.length > 4) return fail("最多上传4张图片");
        JsonObject post = new JsonObject();
        post.addProperty("member_id", q.p("member_id"));
        post.addProperty("content", q.p("content"));
        post.addProperty("image", q.p("image"));
        post.addProperty("type", type);
        post.addProperty("is_hot", "0");
        post.addProperty("view", "0");
        post.addProperty("location", s(author, "address"));
        post.addProperty("flag", "1");
        Store.insert("post", post);
        return ok("发布成功", postJson(post));
    }

    /** /post/viewRemark: counts a view; data {like: the likers' names joined by "," ("0" for none), remark: [{name,value}]}. */
    private static Reply viewRemark(Req q) {
        JsonObject post = Store.first("post", "id", q.p("postId"));
        if (post == null) return fail("帖子不存在");
        post.addProperty("view", String.valueOf(toInt(s(post, "view"), 0) + 1));
        JsonArray remarks = new JsonArray();
        for (JsonObject r : Store.where("remark", "postId", q.p("postId"))) {
            JsonObject item = new JsonObject();
            item.addProperty("name", s(r, "name"));
            item.addProperty("value", s(r, "value"));
            remarks.add(item);
        }
        List<String> likers = new ArrayList<>();
        for (JsonObject l : Store.where("postLike", "postId", q.p("postId"))) likers.add(displayName(member(s(l, "memberId"))));
        JsonObject data = new JsonObject();
        data.addProperty("like", likers.isEmpty() ? "0" : String.join(",", likers));
        data.add("remark", remarks);
        return ok("查询成功", data);
    }

    private static Reply addRemark(Req q) {
        if (Store.first("post", "id", q.p("postId")) == null) return fail("帖子不存在");
        if (q.p("value").trim().isEmpty()) return fail("评论内容不能为空");
        JsonObject r = new JsonObject();
        r.addProperty("postId", q.p("postId"));
        r.addProperty("name", q.p("name"));
        r.addProperty("value", q.p("value"));
        r.addProperty("type", q.p("type"));
        Store.insert("remark", r);
        return ok("评论成功");
    }

    /** /post/favour: likes the post, or takes the like back. */
    private static Reply favour(Req q) {
        if (Store.first("post", "id", q.p("postId")) == null) return fail("帖子不存在");
        JsonObject like = Store.first("postLike", "postId", q.p("postId"), "memberId", q.p("memberId"));
        if (like != null) {
            Store.table("postLike").remove(like);
            return ok("已取消点赞");
        }
        like = new JsonObject();
        like.addProperty("postId", q.p("postId"));
        like.addProperty("memberId", q.p("memberId"));
        Store.insert("postLike", like);
        return ok("点赞成功");
    }

    private static Reply delPost(Req q) {
        JsonObject post = Store.first("post", "id", q.p("id"));
        if (post == null) return fail("帖子不存在");
        Store.table("post").remove(post);
        Store.table("remark").removeAll(Store.where("remark", "postId", q.p("id")));
        Store.table("postLike").removeAll(Store.where("postLike", "postId", q.p("id")));
        return ok("删除成功");
    }
}
