// Stand-in for the app's backend: job posts, resumes and work experience, applications and
// collections, dictionary values, institutions, and the intermediary guarantee.
package com.melvora.mariner.stubserver;

import static com.melvora.mariner.stubserver.Api.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;

final class JobApi {

    private static final String[] JOB_FIELDS = {"position", "kind", "tonnage", "area", "boardingTime", "boardingLocation",
            "credential", "background", "recruitingNumbers", "salary", "contract", "others", "shipAge", "description",
            "ask", "welfare", "isfullTime", "experience"};
    private static final String[] RESUME_FIELDS = {"menber_name", "realName", "dateofbirth", "sex", "address", "phone",
            "EmergencyContact", "urgentphon", "Englishlevel", "Certificatedj", "certificate", "my_certificate", "schooling",
            "school", "air_line", "expected", "ship", "shipSite", "tonnage", "salary", "place", "remarks", "status",
            "position", "introduction", "introductionimg"};
    private static final String[] EXPERIENCE_FIELDS = {"expected", "startingTime", "deadline", "ship", "tonnage", "area", "company"};
    private static final String[] GUARANTEE_FIELDS = {"company", "contact", "contact_phone", "email", "intermediary_costs",
            "service_charge", "total_cost", "member_name", "phone", "member_eml", "candidates"};

    private JobApi() {
    }

    static void register() {
        route("/releaseSetting/releaseSettingListApi", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : Store.where("releaseSetting", "Level1", q.p("Level1"))) {
                if (q.p("type").isEmpty() || q.p("type").equals(s(row, "type"))) rows.add(row);
            }
            return ok(array(rows));
        });
        route("/recruitInformation/recruitInformationListApi", JobApi::jobs);
        route("/recruitInformation/saverecruitInformation", JobApi::saveJob);
        route("/recruitInformation/delrecruitInformation", JobApi::deleteJob);
        route("/recruitInformation/chuanDongZhaoPinReturnCount", JobApi::companyCounts);
        route("/resume/findcesumebyid", q -> {
            JsonObject resume = Store.first("resume", "member_id", q.p("member_id"));
            return resume == null ? ok("暂无简历", text("")) : ok("查询成功", resumeJson(resume));
        });
        route("/resume/mysaveresume", q -> {
            JsonObject member = member(q.p("member_id"));
            if (member == null) return fail("用户不存在");
            return ok("创建成功", resumeJson(resumeOf(member)));
        });
        route("/resume/saveresume", JobApi::saveResume);
        route("/resume/resumeListApi", JobApi::resumes);
        route("/resumeExperience/mallListApi", q -> ok(array(Store.where("experience", "member_id", q.p("member_id")))));
        route("/resumeExperience/savemall", JobApi::saveExperience);
        route("/resumeExperience/delmall", q -> {
            JsonObject row = Store.first("experience", "id", q.p("id"));
            if (row == null) return fail("记录不存在");
            Store.table("experience").remove(row);
            return ok("删除成功");
        });
        route("/resumesubmission/mysaveresumeSubmission", JobApi::apply);
        route("/resumesubmission/findpositionbyid", JobApi::myApplications);
        route("/resumesubmission/findresumebyid", JobApi::receivedResumes);
        route("/resumesubmission/delresumeSubmission", q -> {
            JsonObject row = Store.first("submission", "id", q.p("id"));
            if (row == null) return fail("记录不存在");
            Store.table("submission").remove(row);
            return ok("删除成功");
        });
        route("/resumesubmission/resumeCollection", q -> {
            if (Store.first("resume", "member_id", q.p("member_id")) == null || member(q.p("com_id")) == null) return fail("收藏失败");
            if (Store.first("resumeCollection", "member_id", q.p("member_id"), "com_id", q.p("com_id")) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("member_id", q.p("member_id"));
                row.addProperty("com_id", q.p("com_id"));
                Store.insert("resumeCollection", row);
            }
            return ok("收藏成功");
        });
        route("/resumesubmission/delResumeCollection", q -> {
            List<JsonObject> rows = Store.where("resumeCollection", "member_id", q.p("member_id"), "com_id", q.p("com_id"));
            if (rows.isEmpty()) return fail("取消收藏失败");
            Store.table("resumeCollection").removeAll(rows);
            return ok("取消收藏成功");
        });
        route("/resumesubmission/isResumeCollection", q ->
                status(Store.first("resumeCollection", "member_id", q.p("member_id"), "com_id", q.p("com_id")) != null));
        route("/resumesubmission/getResumeCollection", q -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : page(newestFirst(Store.where("resumeCollection", "com_id", q.p("com_id"))), q)) {
                JsonObject resume = Store.first("resume", "member_id", s(c, "member_id"));
                if (resume != null) data.add(resumeJson(resume));
            }
            return ok(data);
        });
        route("/resumesubmission/isRecruitCollection", q ->
                status(Store.first("collect", "member_id", q.p("member_id"), "position_id", q.p("position_id")) != null));
        route("/collect/savecollect", q -> {
            if (Store.first("recruit", "id", q.p("position_id")) == null || member(q.p("member_id")) == null) return fail("操作失败");
            if (Store.first("collect", "member_id", q.p("member_id"), "position_id", q.p("position_id")) == null) {
                JsonObject row = new JsonObject();
                row.addProperty("member_id", q.p("member_id"));
                row.addProperty("position_id", q.p("position_id"));
                Store.insert("collect", row);
            }
            return ok("操作成功");
        });
        route("/collect/mydelcollect", q -> {
            List<JsonObject> rows = Store.where("collect", "member_id", q.p("member_id"), "position_id", q.p("position_id"));
            if (rows.isEmpty()) return fail("操作失败");
            Store.table("collect").removeAll(rows);
            return ok("操作成功");
        });
        route("/collect/collectListApi", q -> {
            JsonArray data = new JsonArray();
            for (JsonObject c : page(newestFirst(Store.where("collect", "member_id", q.p("member_id"))), q)) {
                JsonObject job = Store.first("recruit", "id", s(c, "position_id"));
                if (job != null) data.add(jobJson(job));
            }
            return ok(data);
        });
        route("/naturalendowments/findnawsbytype", q -> ok(array(Store.where("aptitude", "type", q.p("type")))));
        route("/institution/findbytiaojan", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject row : Store.where("institution", "type", q.p("type"))) {
                if (matches(q.p("news"), s(row, "news")) && matches(q.p("Unit_address"), s(row, "Unit_address"))) rows.add(row);
            }
            return ok(array(rows));
        });
        route("/institution/institutionListApi", JobApi::guaranteeCompanies);
        route("/institution/comIsOpenGuarantee", q -> {
            JsonObject company = member(q.p("member_id"));
            if (company == null) return fail("用户不存在");
            boolean open = "1".equals(s(company, "openGuarantee"));
            return Reply.envelope(open ? "1" : "0", open ? "已开通中介担保功能" : "未开通中介担保功能", text(""));
        });
        route("/institution/comOpenIsCan", q -> {
            JsonObject company = member(q.p("member_id"));
            if (company == null || !"2".equals(s(company, "type"))) return fail("只有企业用户可以开通");
            if (!"2".equals(s(company, "audit"))) return fail("企业认证通过后才能开通中介担保功能");
            // an approved company may go on to the agreement screen, which itself tells "already open" (comIsOpenGuarantee)
            return Reply.envelope("0", "可以开通", text(""));
        });
        route("/institution/comOpenGuarantee", q -> {
            JsonObject company = member(q.p("member_id"));
            if (company == null || !"2".equals(s(company, "type")) || !"2".equals(s(company, "audit"))) return fail("开通失败");
            company.addProperty("openGuarantee", "1");
            return ok("开通成功");
        });
        route("/institution/memIsOpenGuarantee", q -> {
            JsonObject member = member(q.p("member_id"));
            if (member == null) return fail("用户不存在");
            if (s(member, "idno").isEmpty()) return fail("请先完成实名认证");
            return Reply.envelope("1", "可以发起", text(""));
        });
        route("/guaranteerecords/delgongxuNotice", JobApi::createGuarantee);
        route("/guaranteeRecords/guaranteeRecordsListApi", q -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : newestFirst(Store.table("guarantee"))) {
                if (q.p("id").isEmpty() || q.p("id").equals(s(g, "memId")) || q.p("id").equals(s(g, "comId"))) rows.add(g);
            }
            JsonArray data = new JsonArray();
            for (JsonObject g : page(rows, q)) {
                JsonObject d = copy(g);
                d.addProperty("id", s(g, "guaranteeId"));
                data.add(d);
            }
            return ok(data);
        });
        route("/institution/getGuaranteeLogList", q -> {
            String key = "2".equals(q.p("memType")) ? "comId" : "memId";
            return ok(array(page(newestFirst(Store.where("guarantee", key, q.p("member_id"))), q)));
        });
        route("/institution/goBoatGuarantee", JobApi::confirmBoarding);
        route("/institution/memDeleteGuarantee", q -> {
            JsonObject g = Store.first("guarantee", "guaranteeId", q.p("guaranteeId"));
            if (g == null || "1".equals(s(g, "mn"))) return fail("已支付的担保不能删除");
            Store.table("guarantee").remove(g);
            return ok("删除成功");
        });
        route("/institution/memTuiFeiGuarantee", q -> {
            JsonObject g = Store.first("guarantee", "guaranteeId", q.p("guaranteeId"));
            if (g == null) return fail("记录不存在");
            if ("1".equals(s(g, "memstatus")) && "1".equals(s(g, "comstatus"))) return fail("双方已确认上船，不能取消");
            if ("1".equals(s(g, "mn"))) g.addProperty("mn", "3");
            else if ("0".equals(s(g, "mn"))) g.addProperty("mn", "2");
            else return fail("该担保已取消");
            g.addProperty("upTime", Store.now());
            message(s(g, "comId"), s(g, "member_name") + "取消了中介担保");
            return ok("取消成功");
        });
    }

    private static Reply status(boolean collected) {
        JsonObject data = new JsonObject();
        data.addProperty("collectionStatus", collected ? "1" : "0");
        return ok(collected ? "已收藏" : "未收藏", data);
    }

    /** A job post with its company's data, as SadInfo. */
    static JsonObject jobJson(JsonObject job) {
        JsonObject j = copy(job);
        JsonObject company = member(s(job, "release_id"));
        if (company != null) {
            j.addProperty("company", s(company, "realName"));
            j.addProperty("realName", s(company, "realName"));
            j.addProperty("avatar", s(company, "avatar"));
            j.addProperty("contactName", s(company, "comContactName"));
            j.addProperty("telephone", s(company, "comContactPhone"));
            j.addProperty("comContactPhone", s(company, "comContactPhone"));
            j.addProperty("address", s(company, "address"));
            j.addProperty("addressInfo", s(company, "addressInfo"));
        }
        j.addProperty("index", false);
        j.addProperty("sign", false);
        return j;
    }

    /** my posts (?release_id) or all posts filtered by position, kind and area; newest first, paged. */
    private static Reply jobs(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject job : Store.table("recruit")) {
            if (!q.p("release_id").isEmpty() && !q.p("release_id").equals(s(job, "release_id"))) continue;
            if (!matches(q.p("position"), s(job, "position")) || !matches(q.p("kind"), s(job, "kind"))
                    || !matches(q.p("area"), s(job, "area"))) continue;
            rows.add(job);
        }
        JsonArray data = new JsonArray();
        for (JsonObject job : page(newestFirst(rows), q)) data.add(jobJson(job));
        return ok(data);
    }

    private static Reply saveJob(Req q) {
        JsonObject company = member(q.p("release_id"));
        if (company == null || !"2".equals(s(company, "type"))) return fail("只有企业用户可以发布招聘");
        if (!"2".equals(s(company, "audit"))) return fail("企业认证通过后才能发布招聘");
        if (q.p("position").isEmpty()) return fail("请选择招聘职位");
        JsonObject job;
        if (!q.p("id").isEmpty()) {
            job = Store.first("recruit", "id", q.p("id"));
            if (job == null || !q.p("release_id").equals(s(job, "release_id"))) return fail("招聘信息不存在");
        } else {
            job = new JsonObject();
            job.addProperty("release_id", q.p("release_id"));
            for (String k : JOB_FIELDS) job.addProperty(k, "");
            Store.insert("recruit", job);
        }
        for (String k : JOB_FIELDS) if (q.has(k)) job.addProperty(k, q.p(k));
        job.addProperty("upTime", Store.now());
        return ok("保存成功", jobJson(job));
    }

    private static Reply deleteJob(Req q) {
        JsonObject job = Store.first("recruit", "id", q.p("id"));
        if (job == null) return fail("删除失败");
        Store.table("recruit").remove(job);
        Store.table("collect").removeAll(Store.where("collect", "position_id", q.p("id")));
        return ok("删除成功");
    }

    private static Reply companyCounts(Req q) {
        String id = q.p("release_id");
        if (member(id) == null) return fail("用户不存在");
        JsonObject counts = new JsonObject();
        counts.addProperty("releaseCount", Store.where("recruit", "release_id", id).size());
        counts.addProperty("resumeCount", Store.where("submission", "release_id", id).size());
        counts.addProperty("colCount", Store.where("resumeCollection", "com_id", id).size());
        JsonArray data = new JsonArray();
        data.add(counts);
        return ok(data);
    }

    /** The member's resume, made empty (unpublished) when there is none. */
    private static JsonObject resumeOf(JsonObject member) {
        JsonObject resume = Store.first("resume", "member_id", s(member, "id"));
        if (resume == null) {
            resume = new JsonObject();
            resume.addProperty("member_id", s(member, "id"));
            for (String k : RESUME_FIELDS) resume.addProperty(k, "");
            resume.addProperty("phone", s(member, "phone"));
            resume.addProperty("realName", s(member, "realName"));
            resume.addProperty("status", "2");
            resume.addProperty("stickyTime", "");
            Store.insert("resume", resume);
        }
        return resume;
    }

    /** A resume as Apply, with its work experience. */
    static JsonObject resumeJson(JsonObject resume) {
        JsonObject r = copy(resume);
        r.add("experienceList", array(Store.where("experience", "member_id", s(resume, "member_id"))));
        r.addProperty("indexSign", false);
        r.addProperty("sign", false);
        return r;
    }

    private static Reply saveResume(Req q) {
        JsonObject member = member(q.p("member_id"));
        if (member == null) return fail("用户不存在");
        if (q.has("status") && !q.p("status").matches("[12]")) return fail("操作失败");
        JsonObject resume = resumeOf(member);
        for (String k : RESUME_FIELDS) if (q.has(k)) resume.addProperty(k, q.p(k));
        resume.addProperty("upTime", Store.now());
        return ok("操作成功！", resumeJson(resume));
    }

    /** Published resumes filtered by position (rank), kind (ship type) and area; sticky ones first. */
    private static Reply resumes(Req q) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : Store.where("resume", "status", "1")) {
            boolean position = matches(q.p("position"), s(r, "expected")) || matches(q.p("position"), s(r, "position"));
            if (position && matches(q.p("kind"), s(r, "ship")) && matches(q.p("area"), s(r, "air_line"))) rows.add(r);
        }
        rows = newestFirst(rows);
        rows.sort((a, b) -> s(b, "stickyTime").compareTo(s(a, "stickyTime")));
        JsonArray data = new JsonArray();
        for (JsonObject r : page(rows, q)) data.add(resumeJson(r));
        return ok(data);
    }

    private static Reply saveExperience(Req q) {
        if (member(q.p("member_id")) == null) return fail("用户不存在");
        JsonObject row;
        if (!q.p("id").isEmpty()) {
            row = Store.first("experience", "id", q.p("id"));
            if (row == null) return fail("记录不存在");
        } else {
            row = new JsonObject();
            row.addProperty("member_id", q.p("member_id"));
            Store.insert("experience", row);
        }
        for (String k : EXPERIENCE_FIELDS) if (q.has(k)) row.addProperty(k, q.p(k));
        row.addProperty("upTime", Store.now());
        return ok("保存成功", copy(row));
    }

    /** /resumesubmission/mysaveresumeSubmission: the seafarer sends the resume to the post's company. */
    private static Reply apply(Req q) {
        JsonObject member = member(q.p("member_id"));
        JsonObject job = Store.first("recruit", "id", q.p("position_id"));
        if (member == null || job == null) return fail("操作失败");
        if (Store.first("resume", "member_id", q.p("member_id")) == null) return fail("请先完善您的简历");
        if (Store.first("submission", "member_id", q.p("member_id"), "position_id", q.p("position_id")) != null) {
            return fail("您已投递过该职位");
        }
        JsonObject row = new JsonObject();
        row.addProperty("member_id", q.p("member_id"));
        row.addProperty("release_id", q.p("release_id").isEmpty() ? s(job, "release_id") : q.p("release_id"));
        row.addProperty("position_id", q.p("position_id"));
        Store.insert("submission", row);
        message(s(row, "release_id"), displayName(member) + "投递了您发布的职位：" + s(job, "position"));
        return ok("操作成功");
    }

    /** Jobs I applied to, each SadInfo with rid = the submission id. */
    private static Reply myApplications(Req q) {
        JsonArray data = new JsonArray();
        for (JsonObject sub : page(newestFirst(Store.where("submission", "member_id", q.p("member_id"))), q)) {
            JsonObject job = Store.first("recruit", "id", s(sub, "position_id"));
            if (job == null) continue;
            JsonObject j = jobJson(job);
            j.addProperty("rid", s(sub, "id"));
            data.add(j);
        }
        return ok(data);
    }

    /** Resumes a company received, each Apply with id = the submission id. */
    private static Reply receivedResumes(Req q) {
        JsonArray data = new JsonArray();
        for (JsonObject sub : page(newestFirst(Store.where("submission", "release_id", q.p("release_id"))), q)) {
            JsonObject resume = Store.first("resume", "member_id", s(sub, "member_id"));
            if (resume == null) continue;
            JsonObject r = resumeJson(resume);
            r.addProperty("id", s(sub, "id"));
            JsonObject job = Store.first("recruit", "id", s(sub, "position_id"));
            if (job != null) r.addProperty("position", s(job, "position"));
            data.add(r);
        }
        return ok(data);
    }

    /** /institution/institutionListApi: companies that opened the guarantee, as Gs, by name. */
    private static Reply guaranteeCompanies(Req q) {
        JsonArray data = new JsonArray();
        for (JsonObject c : Store.where("member", "type", "2", "audit", "2", "openGuarantee", "1")) {
            if (!matches(q.p("Unit_name"), s(c, "realName"))) continue;
            JsonObject gs = new JsonObject();
            gs.addProperty("Unit_name", s(c, "realName"));
            gs.addProperty("Unit_address", s(c, "address") + s(c, "addressInfo"));
            gs.addProperty("contacts", s(c, "comContactName"));
            gs.addProperty("comContactName", s(c, "comContactName"));
            gs.addProperty("oph", s(c, "comContactPhone"));
            gs.addProperty("news", s(c, "authenticationType"));
            gs.addProperty("certificate", s(c, "identityCardPhotoPositive"));
            gs.addProperty("imgurl", s(c, "avatar"));
            gs.addProperty("othe", s(c, "introduction"));
            gs.addProperty("companyId", s(c, "id"));
            gs.addProperty("credit", s(c, "credit"));
            gs.addProperty("type", q.p("type"));
            gs.addProperty("createTime", s(c, "create_time"));
            data.add(gs);
        }
        return ok(data);
    }

    /** /guaranteerecords/delgongxuNotice: creates an unpaid guarantee record; data is its guaranteeId. */
    private static Reply createGuarantee(Req q) {
        for (String k : new String[]{"company", "intermediary_costs", "total_cost", "member_name", "phone", "candidates"}) {
            if (q.p(k).trim().isEmpty()) return fail("请填写完整的担保信息");
        }
        JsonObject seafarer = !q.p("member_id").isEmpty() ? member(q.p("member_id")) : memberByPhone(q.p("phone"));
        JsonObject company = !q.p("companyId").isEmpty() ? member(q.p("companyId"))
                : Store.first("member", "type", "2", "realName", q.p("company"));
        if (seafarer == null) return fail("该船员未注册");
        if (company == null) return fail("该公司未注册");
        if (!"1".equals(s(company, "openGuarantee"))) return fail("该公司未开通中介担保功能");
        JsonObject g = new JsonObject();
        String id = Store.nextId("guarantee");
        g.addProperty("id", id);
        g.addProperty("guaranteeId", id);
        for (String k : GUARANTEE_FIELDS) g.addProperty(k, q.p(k));
        g.addProperty("memId", s(seafarer, "id"));
        g.addProperty("member_id", s(seafarer, "id"));
        g.addProperty("username", s(seafarer, "realName"));
        g.addProperty("idno", s(seafarer, "idno"));
        g.addProperty("sex", s(seafarer, "sex"));
        g.addProperty("address", s(seafarer, "address"));
        g.addProperty("comId", s(company, "id"));
        g.addProperty("companyId", s(company, "id"));
        g.addProperty("comAddress", s(company, "address") + s(company, "addressInfo"));
        g.addProperty("comIdno", s(company, "idno"));
        g.addProperty("mn", "0");
        g.addProperty("memstatus", "0");
        g.addProperty("comstatus", "0");
        g.addProperty("hwtstatus", "0");
        g.addProperty("guaranteeStatus", "0");
        g.addProperty("guaranteePayId", "");
        g.addProperty("type", s(seafarer, "type"));
        Store.insert("guarantee", g);
        message(s(company, "id"), q.p("member_name") + "发起了中介担保，应聘职务：" + q.p("candidates"));
        return ok("提交成功", text(id));
    }

    /** /institution/goBoatGuarantee: one side confirms boarding; both done ends the guarantee. */
    private static Reply confirmBoarding(Req q) {
        JsonObject g = Store.first("guarantee", "guaranteeId", q.p("guaranteeId"));
        if (g == null || !"1".equals(s(g, "mn"))) return fail("确认失败");
        g.addProperty("2".equals(q.p("memType")) ? "comstatus" : "memstatus", "1");
        if ("1".equals(s(g, "memstatus")) && "1".equals(s(g, "comstatus"))) {
            g.addProperty("guaranteeStatus", "1");
            g.addProperty("hwtstatus", "1");
        }
        g.addProperty("upTime", Store.now());
        return ok("确认成功");
    }
}
