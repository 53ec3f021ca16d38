// Stand-in for the app's backend: study and exams (course types, chapters, questions, collections
// and the wrong-answer book, answer records, mock-exam records and settings, real-exam banks,
// English questions, videos, the honour roll).
package com.melvora.mariner.stubserver;

import static com.melvora.mariner.stubserver.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StudyApi {

    static final String REGULAR = "常规题";
    static final String ENGLISH = "精品英语";

    private StudyApi() {
    }

    static void register() {
        route("/courseType/courseTypeListApi", q -> {
            Set<String> positions = new LinkedHashSet<>();
            for (JsonObject row : Store.table("courseType")) positions.add(s(row, "position"));
            return ok(strings(positions));
        });
        route("/courseType/courseTypeByPositionList", q -> {
            Set<String> subjects = new LinkedHashSet<>();
            for (JsonObject row : Store.where("courseType", "position", q.p("position"))) subjects.add(s(row, "subject"));
            return ok(strings(subjects));
        });
        route("/courseType/findCourseTypePositionList", q -> {
            Set<String> positions = new LinkedHashSet<>();
            for (JsonObject row : Store.table("courseType")) positions.add(s(row, "position"));
            JsonArray bare = new JsonArray();
            for (String p : positions) {
                JsonObject item = new JsonObject();
                item.addProperty("position", p);
                bare.add(item);
            }
            return Reply.json(bare);
        });
        route("/answer/findChapterslist", StudyApi::chapters);
        route("/answer/findanswerbycps", StudyApi::practice);
        route("/answer/findanswerbyChapters", StudyApi::examQuestions);
        route("/answer/findanswerbyegls", StudyApi::englishChapters);
        route("/answer/findansweregls", q -> {
            JsonArray data = new JsonArray();
            for (JsonObject e : Store.where("englishExam", "Posts", q.p("Posts"), "Chapters", q.p("Chapters"))) {
                data.add(examJson(e, q.p("meber_id"), null));
            }
            return ok(data);
        });
        route("/answer/findhrecords", StudyApi::findRecords);
        route("/answer/savehrecords", StudyApi::saveRecords);
        route("/answer/findExaminationrecords", StudyApi::progress);
        route("/answer/saveExaminationrecords", StudyApi::saveExamRecord);
        route("/answer/getAnswerTestInfo", q -> ok(array(Store.where("examSetting", "type", q.p("type"),
                "Posts", q.p("Posts"), "Subjects", q.p("Subjects")))));
        route("/answer/reset", StudyApi::reset);
        route("/answer/resetEnglish", q -> {
            Store.table("hrecords").removeAll(Store.where("hrecords", "meber_id", q.p("meber_id"), "source", ENGLISH));
            return ok("重置成功");
        });
        route("/answer/savecorrection", StudyApi::correction);
        route("/answer/savequestionCollection", StudyApi::collect);
        route("/answer/delquestionCollection", StudyApi::uncollect);
        route("/excellentCourse/isBoTest", StudyApi::isBoTest);
        route("/boutiqueVideo/boutiqueVideoListApi", StudyApi::videos);
        route("/honoursList/HonoursList", q -> {
            List<String> lines = new ArrayList<>();
            for (JsonObject row : newestFirst(Store.table("honour"))) lines.add(s(row, "content"));
            return ok(strings(lines));
        });
    }

    private static String posts(Req q) {
        return q.p("Posts").isEmpty() ? q.p("posts") : q.p("Posts");
    }

    private static String subjects(Req q) {
        return q.p("Subjects").isEmpty() ? q.p("subjects") : q.p("Subjects");
    }

    /** Practice questions (not the real-exam banks) of a position and subject, and of a chapter if given. */
    private static List<JsonObject> regular(String posts, String subjects, String chapter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : Store.where("exam", "Posts", posts, "Subjects", subjects)) {
            if (!s(e, "botest").isEmpty()) continue;
            if (!chapter.isEmpty() && !chapter.equals(s(e, "Chapters"))) continue;
            out.add(e);
        }
        return out;
    }

    /** A question as the app maps it: Int fields as numbers, toc 1 when the user collected it. */
    private static JsonObject examJson(JsonObject exam, String memberId, Integer userSelect) {
        JsonObject e = copy(exam);
        e.remove("botest");
        boolean collected = !memberId.isEmpty()
                && Store.first("questionCollection", "meber_id", memberId, "type", "sct", "Titleid", s(exam, "id")) != null;
        e.addProperty("collect", false);
        e.addProperty("toc", collected ? 1 : 0);
        e.addProperty("rightOrWrong", toInt(s(exam, "rightOrWrong"), 0));
        e.addProperty("isRecite", toInt(s(exam, "isRecite"), 0));
        e.addProperty("type", s(exam, "imgurl").isEmpty() ? "0" : "1");
        if (userSelect != null) e.addProperty("userSelect", userSelect);
        else e.remove("userSelect");
        return e;
    }

    private static JsonObject chapter(String name, int count) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("count", String.valueOf(count));
        return c;
    }

    /** /answer/findChapterslist: chapters {name,count} of the practice bank, or of my collection (sct) / wrong book (ct). */
    private static Reply chapters(Req q) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        String type = q.p("type");
        if (type.isEmpty()) {
            for (JsonObject e : regular(posts(q), subjects(q), q.p("Chapters"))) counts.merge(s(e, "Chapters"), 1, Integer::sum);
        } else {
            for (JsonObject c : Store.where("questionCollection", "meber_id", q.p("meber_id"), "type", type)) {
                if (!posts(q).isEmpty() && !posts(q).equals(s(c, "Posts"))) continue;
                if (!subjects(q).isEmpty() && !subjects(q).equals(s(c, "Subjects"))) continue;
                counts.merge(s(c, "Chapters"), 1, Integer::sum);
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> c : counts.entrySet()) data.add(chapter(c.getKey(), c.getValue()));
        return ok(data);
    }

    /** /answer/findanswerbycps: a chapter's questions; sct/ct: my collected / wrong ones with my last choice. */
    private static Reply practice(Req q) {
        String member = q.p("meber_id");
        JsonArray data = new JsonArray();
        String type = q.p("type");
        if (type.isEmpty()) {
            for (JsonObject e : regular(posts(q), subjects(q), q.p("Chapters"))) data.add(examJson(e, member, null));
            return ok(data);
        }
        for (JsonObject c : Store.where("questionCollection", "meber_id", member, "type", type)) {
            if (!q.p("Chapters").isEmpty() && !q.p("Chapters").equals(s(c, "Chapters"))) continue;
            if (!posts(q).isEmpty() && !posts(q).equals(s(c, "Posts"))) continue;
            if (!subjects(q).isEmpty() && !subjects(q).equals(s(c, "Subjects"))) continue;
            JsonObject exam = Store.first("exam", "id", s(c, "Titleid"));
            if (exam == null) continue;
            data.add(examJson(exam, member, s(c, "userSelect").isEmpty() ? null : toInt(s(c, "userSelect"), -1)));
        }
        return ok(data);
    }

    /** /answer/findanswerbyChapters: a mock exam (as many questions as its setting asks) or a bought real-exam bank. */
    private static Reply examQuestions(Req q) {
        String member = q.p("meber_id");
        JsonArray data = new JsonArray();
        if (!q.p("botest").isEmpty() || "真题考试".equals(q.p("type"))) {
            for (JsonObject e : Store.where("exam", "botest", q.p("botest"))) {
                if (!s(e, "botest").isEmpty()) data.add(examJson(e, member, null));
            }
            return ok(data);
        }
        List<JsonObject> pool = regular(posts(q), subjects(q), "");
        JsonObject setting = null;
        for (JsonObject row : Store.where("examSetting", "type", "0", "Posts", posts(q), "Subjects", subjects(q))) setting = row;
        int n = setting == null ? pool.size() : Math.min(pool.size(), toInt(s(setting, "answerCount"), pool.size()));
        for (JsonObject e : pool.subList(0, n)) data.add(examJson(e, member, null));
        return ok(data);
    }

    /** /answer/findanswerbyegls: {chapter name: question count} of a position's English questions. */
    private static Reply englishChapters(Req q) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject e : Store.where("englishExam", "Posts", q.p("Posts"))) counts.merge(s(e, "Chapters"), 1, Integer::sum);
        if (counts.isEmpty()) return fail("暂无数据");
        JsonObject data = new JsonObject();
        for (Map.Entry<String, Integer> c : counts.entrySet()) data.addProperty(c.getKey(), String.valueOf(c.getValue()));
        return ok(data);
    }

    /** /answer/findhrecords: my last answer record of a chapter, hanswers as a JSON array text. */
    private static Reply findRecords(Req q) {
        JsonObject last = null;
        for (JsonObject r : Store.where("hrecords", "meber_id", q.p("meber_id"), "type", q.p("type"), "Chapters", q.p("Chapters"))) {
            if (!q.p("source").isEmpty() && !q.p("source").equals(s(r, "source"))) continue;
            if (!posts(q).isEmpty() && !posts(q).equals(s(r, "Posts"))) continue;
            if (!subjects(q).isEmpty() && !subjects(q).equals(s(r, "Subjects"))) continue;
            last = r;
        }
        JsonArray data = new JsonArray();
        if (last != null) {
            JsonObject item = copy(last);
            String h = s(last, "hanswers").trim();
            item.addProperty("hanswers", h.startsWith("[") ? h : "[" + h + "]");
            data.add(item);
        }
        return ok(data);
    }

    /** /answer/savehrecords: keeps one record per user, chapter, position, subject, type and source. */
    private static Reply saveRecords(Req q) {
        if (member(q.p("meber_id")) == null) return fail("用户不存在");
        String type = q.p("type").isEmpty() ? "dtjl" : q.p("type");
        String source = q.p("source").isEmpty() ? REGULAR : q.p("source");
        JsonObject r = Store.first("hrecords", "meber_id", q.p("meber_id"), "type", type, "source", source,
                "Chapters", q.p("Chapters"), "Posts", q.p("Posts"), "Subjects", q.p("Subjects"));
        if (r == null) {
            r = new JsonObject();
            for (String k : new String[]{"meber_id", "Chapters", "Posts", "Subjects"}) r.addProperty(k, q.p(k));
            r.addProperty("type", type);
            r.addProperty("source", source);
            Store.insert("hrecords", r);
        } else {
            Store.table("hrecords").remove(r);
            Store.table("hrecords").add(r);
        }
        r.addProperty("hanswers", q.p("hanswers"));
        r.addProperty("Serial_numbe", q.p("Serial_numbe"));
        r.addProperty("upTime", Store.now());
        return ok("保存成功", copy(r));
    }

    /** /answer/findExaminationrecords: practice progress in percent, passed and total mock exams. */
    private static Reply progress(Req q) {
        String member = q.p("meber_id");
        int total = regular(posts(q), subjects(q), "").size();
        int answered = 0;
        for (JsonObject r : Store.where("hrecords", "meber_id", member, "source", REGULAR, "Posts", posts(q), "Subjects", subjects(q))) {
            for (String v : s(r, "hanswers").replace("[", "").replace("]", "").split(",")) {
                if (!v.trim().isEmpty() && toInt(v, -1) != -1) answered++;
            }
        }
        List<JsonObject> exams = Store.where("examRecord", "meber_id", member, "Posts", posts(q), "Subjects", subjects(q));
        int passed = Store.where("examRecord", "meber_id", member, "Posts", posts(q), "Subjects", subjects(q), "isPass", "1").size();
        JsonObject data = new JsonObject();
        data.addProperty("hanswers", String.valueOf(total == 0 ? 0 : Math.min(100, answered * 100 / total)));
        data.addProperty("Chapters", String.valueOf(passed));
        data.addProperty("Serial_numbe", String.valueOf(exams.size()));
        return ok(data);
    }

    private static Reply saveExamRecord(Req q) {
        JsonObject member = member(q.p("meber_id"));
        if (member == null) return fail("用户不存在");
        JsonObject r = new JsonObject();
        for (String k : new String[]{"meber_id", "score", "Posts", "Subjects", "isPass"}) r.addProperty(k, q.p(k));
        Store.insert("examRecord", r);
        if ("1".equals(q.p("isPass"))) {
            JsonObject honour = new JsonObject();
            honour.addProperty("member_id", q.p("meber_id"));
            honour.addProperty("content", displayName(member) + " 以" + q.p("score") + "分通过" + q.p("Posts") + q.p("Subjects") + "模拟考试");
            Store.insert("honour", honour);
        }
        return ok("保存成功", copy(r));
    }

    /** /answer/reset: forgets my practice records of a position and subject (and chapter, if given). */
    private static Reply reset(Req q) {
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject r : Store.where("hrecords", "meber_id", q.p("meber_id"), "source", REGULAR)) {
            if (!posts(q).isEmpty() && !posts(q).equals(s(r, "Posts"))) continue;
            if (!subjects(q).isEmpty() && !subjects(q).equals(s(r, "Subjects"))) continue;
            if (!q.p("Chapters").isEmpty() && !q.p("Chapters").equals(s(r, "Chapters"))) continue;
            gone.add(r);
        }
        Store.table("hrecords").removeAll(gone);
        return ok("重置成功");
    }

    private static Reply correction(Req q) {
        if (Store.first("exam", "id", q.p("Titleid")) == null) return fail("试题不存在");
        JsonObject r = new JsonObject();
        for (String k : new String[]{"Titleid", "meber_id", "type", "Content"}) r.addProperty(k, q.p(k));
        Store.insert("correction", r);
        return ok("提交成功");
    }

    /** /answer/savequestionCollection: type sct (collected) or ct (wrong book), one row per question. */
    private static Reply collect(Req q) {
        JsonObject exam = Store.first("exam", "id", q.p("Titleid"));
        if (exam == null || member(q.p("meber_id")) == null) return fail("参数错误");
        JsonObject c = Store.first("questionCollection", "meber_id", q.p("meber_id"), "type", q.p("type"), "Titleid", q.p("Titleid"));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("meber_id", q.p("meber_id"));
            c.addProperty("type", q.p("type"));
            c.addProperty("Titleid", q.p("Titleid"));
            c.addProperty("Chapters", s(exam, "Chapters"));
            c.addProperty("Posts", s(exam, "Posts"));
            c.addProperty("Subjects", s(exam, "Subjects"));
            Store.insert("questionCollection", c);
        }
        if (q.has("userSelect")) c.addProperty("userSelect", q.p("userSelect"));
        c.addProperty("upTime", Store.now());
        return ok("收藏成功", copy(c));
    }

    /** /answer/delquestionCollection: one question, or every one of the type when Titleid is empty. */
    private static Reply uncollect(Req q) {
        List<JsonObject> gone = q.p("Titleid").isEmpty()
                ? Store.where("questionCollection", "meber_id", q.p("meber_id"), "type", q.p("type"))
                : Store.where("questionCollection", "meber_id", q.p("meber_id"), "type", q.p("type"), "Titleid", q.p("Titleid"));
        Store.table("questionCollection").removeAll(gone);
        return ok("删除成功", text(String.valueOf(gone.size())));
    }

    static boolean purchased(String memberId, String kind, String ref) {
        return !memberId.isEmpty() && Store.first("purchase", "member_id", memberId, "kind", kind, "ref", ref) != null;
    }

    /** /excellentCourse/isBoTest: "111111" bought, "000000" not bought, other: no bank; data always a ZtExam object. */
    private static Reply isBoTest(Req q) {
        JsonObject bank = Store.first("excellentCourse", "Posts", q.p("posts"), "Subjects", q.p("typeName"));
        if (bank == null) return Reply.envelope("200001", "暂无试题", new JsonObject());
        JsonObject data = copy(bank);
        boolean bought = purchased(q.p("member_id"), "course", s(bank, "courseNum"));
        return Reply.envelope(bought ? "111111" : OK, bought ? "已购买" : "未购买", data);
    }

    /** /boutiqueVideo/boutiqueVideoListApi: a position's videos (all for 精品视频课程), is_purchase for the member. */
    private static Reply videos(Req q) {
        String typeName = q.p("typeName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : Store.table("video")) {
            if (!q.p("id").isEmpty() && !q.p("id").equals(s(v, "id"))) continue;
            if (!typeName.isEmpty() && !"精品视频课程".equals(typeName) && !typeName.equals(s(v, "typeName"))) continue;
            rows.add(v);
        }
        JsonArray data = new JsonArray();
        for (JsonObject v : page(rows, q)) {
            JsonObject item = copy(v);
            item.addProperty("is_purchase", purchased(q.p("member"), "video", s(v, "id")) ? "1" : "0");
            data.add(item);
        }
        return ok(data);
    }
}
