/*
 * Robolectric tests that walk the recruitment screens, resumes and the intermediary guarantee flow
 * against the stub server, then check rows in Store. Screens that must be returned to are opened
 * with start, which keeps their ActivityController. comeBack runs that screen's lifecycle again so
 * it reloads after a child screen has changed data. Screens started for a result are opened from
 * the intent the parent recorded, filled in, and fed back with answer. Seed rows are added or
 * changed in Store before signIn, so the signed-in user and the first screen load both see them.
 * Seeded users 1 and 2 act as seafarers, 3 as a company and 4 as a company still under review.
 */
package com.melvora.mariner

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.google.gson.JsonObject
import com.melvora.mariner.activity.apply.ApplyActivity
import com.melvora.mariner.activity.apply_info.ApplyInfoActivity
import com.melvora.mariner.activity.company.CompanyActivity
import com.melvora.mariner.activity.dbxx.DbxxActivity
import com.melvora.mariner.activity.information.InformationActivity
import com.melvora.mariner.activity.intention.IntentionActivity
import com.melvora.mariner.activity.introduce.IntroduceActivity
import com.melvora.mariner.activity.jlxx.JlxxActivity
import com.melvora.mariner.activity.jlxx.MsActivity
import com.melvora.mariner.activity.my_db.MyDbActivity
import com.melvora.mariner.activity.my_db.info.DbInfoActivity
import com.melvora.mariner.activity.my_job.MyJobActivity
import com.melvora.mariner.activity.my_resume.MyResumeActivity
import com.melvora.mariner.activity.my_resume_list.MyResumeListActivity
import com.melvora.mariner.activity.myzp.MyZpActivity
import com.melvora.mariner.activity.pay.PayActivity
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity
import com.melvora.mariner.activity.position.PositionActivity
import com.melvora.mariner.activity.query.QueryActivity
import com.melvora.mariner.activity.resume_info.ResumeInfoActivity
import com.melvora.mariner.activity.sad_info.SadInfoActivity
import com.melvora.mariner.activity.sad_text.SadTextActivity
import com.melvora.mariner.activity.select_zj.SelectZjActivity
import com.melvora.mariner.activity.seniority.SeniorityActivity
import com.melvora.mariner.activity.seniority_add.SeniorityAddActivity
import com.melvora.mariner.activity.zjdb.ZjdbActivity
import com.melvora.mariner.activity.zjxy.ZjxyActivity
import com.melvora.mariner.domain.entity.Main
import com.melvora.mariner.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

/** Job posts, resumes and the intermediary guarantee, end to end against the stub server. */
class RecruitJobsTest : ScreenTest() {

    /**
     * Root of the whole window, so text searches also reach views outside the content layout.
     */
    private val Activity.root: View get() = window.decorView

    /** Opens the screen keeping its controller, so that the user can come back to it. */
    private fun <T : Activity> start(type: Class<T>, intent: Intent = Intent()): ActivityController<T> =
            Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().also { settle() }

    /**
     * The full pause, stop, restart, start, resume sequence runs the screen's restart and resume
     * code, which is where lists reload after a child screen saved something.
     */
    private fun ActivityController<*>.comeBack() {
        pause().stop().restart().start().resume()
        settle()
    }

    /** Answers a screen started for a result with what the started screen set. */
    private fun Activity.answer(request: Intent, result: Activity) {
        // receiveResult needs the exact intent that was started, and the child must have called
        // setResult, or the parent gets no extras back.
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, shadowOf(result).resultIntent)
        settle()
    }

    /** The picker row tapped here opened PositionActivity: choose the position and return it. */
    private fun Activity.choosePosition(name: String) {
        // The tap must have started PositionActivity; the assertion fails early, before a wrong
        // screen is opened with this intent.
        val request = nextStarted()!!
        assertEquals(PositionActivity::class.java.name, request.component!!.className)
        val position = open(PositionActivity::class.java, request)
        position.root.click(name)
        position.findViewById<View>(R.id.confirm).tap()
        answer(request, position)
    }

    /** Filters the list through QueryActivity by one label and brings the answer back. */
    private fun Activity.filterBy(label: String) {
        // The top bar's right button opens QueryActivity for a result; the label chosen there is
        // applied to the list once answer returns it.
        findViewById<View>(R.id.topbar_right_change_button).tap()
        val toQuery = nextStarted()!!
        val query = open(QueryActivity::class.java, toQuery)
        query.root.click(label)
        query.findViewById<View>(R.id.query).tap()
        answer(toQuery, query)
    }

    /**
     * Clicks by label in the most recent dialog, so it must be called right after the dialog opens
     * and before any other one appears.
     */
    private fun dialogClick(text: String) = ShadowDialog.getLatestDialog().window!!.decorView.click(text)

    /**
     * Accepts the latest alert as it stands, which for the date pickers here keeps the preset
     * value.
     */
    private fun alertOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).tap()
    }

    private fun tab(name: String): Activity {
        // Starts from the launcher screen so the tab bar exists, then switches tab by its label.
        val main = startApp()
        main.root.click(name)
        settle()
        return main
    }

    /**
     * Every value is stored as a string, and the returned object is the very row put into the
     * table, so later changes to it show on the server.
     */
    private fun row(table: String, vararg values: Pair<String, String>): JsonObject {
        val row = JsonObject()
        values.forEach { row.addProperty(it.first, it.second) }
        Store.table(table).add(row)
        return row
    }

    private fun update(table: String, id: String, vararg values: Pair<String, String>) {
        // The row is changed in place; a missing id fails on the !! before any value is written.
        val row = Store.first(table, "id", id)!!
        values.forEach { row.addProperty(it.first, it.second) }
    }

    /**
     * One column of the row with this id, as a string.
     */
    private fun field(table: String, id: String, key: String) = Store.str(Store.first(table, "id", id), key)

    /**
     * The entry card for shipowner recruitment, passed to SadInfoActivity as the main extra so it
     * lists every company's posts.
     */
    private val recruitMain = Main(0, R.drawable.shipowner, R.drawable.shipowner_bg, "船东招聘")

    /**
     * Only works on EditText views; any other view throws a ClassCastException.
     */
    private fun View.type(text: String) = (this as EditText).setText(text)

    @Test
    fun sadTabShowsNoticeMarqueeAndIntroCards() {
        signIn("13800000001")
        val main = tab("供需")
        // The marquee line comes from the seeded notice data.
        assertTrue(main.root.texts().toString(), main.root.texts().contains("某船员求职油轮三副"))
        main.root.click("了解船东招聘信息")
        val text = main.follow(SadTextActivity::class.java)
        assertTrue(text.root.texts().toString(), text.root.texts().any { it.contains("船东招聘介绍的详细说明") })
    }

    @Test
    fun browseFilterCollectSeeCompanyAndApply() {
        signIn("13800000001")
        val main = tab("供需")
        main.root.click("船东招聘")
        val list = main.follow(SadInfoActivity::class.java)
        // Before filtering, both seeded posts are listed.
        assertTrue(list.root.texts().containsAll(listOf("大副", "轮机长")))

        list.filterBy("轮机长")
        assertTrue(list.root.texts().contains("轮机长"))
        assertFalse(list.root.texts().contains("大副"))
        // A separate QueryActivity checks how a certificate filter is encoded: the sign extra is
        // JSON holding the tz key.
        val query = open(QueryActivity::class.java)
        query.root.click("油轮特证")
        query.findViewById<View>(R.id.query).tap()
        assertTrue(shadowOf(query).resultIntent.getStringExtra("sign")!!.contains("\"tz\":\"油轮特证\""))
        list.findViewById<SwipeRefreshLayout>(R.id.refresh).pull()
        // The refresh keeps the earlier 轮机长 filter, so 大副 stays hidden after reloading.
        assertEquals(listOf(false, true), listOf("大副", "轮机长").map { list.root.texts().contains(it) })

        list.root.click("轮机长")
        val info = list.follow(ApplyInfoActivity::class.java)
        // User 1 is not a VIP, so the contact number is masked in the middle.
        assertTrue(info.root.texts().toString(), info.root.texts().contains("联系电话：021****6666"))
        info.findViewById<CheckBox>(R.id.collect).tap()
        assertEquals("操作成功", lastToast())
        assertNotNull(Store.first("collect", "member_id", "1", "position_id", "2"))
        // A second tap on the same box removes the collect row that the first tap added.
        info.findViewById<CheckBox>(R.id.collect).tap()
        assertNull(Store.first("collect", "member_id", "1", "position_id", "2"))

        info.findViewById<View>(R.id.companyInfo).tap()
        val company = info.follow(CompanyActivity::class.java)
        assertTrue(company.root.texts().toString(), company.root.texts().containsAll(listOf("远洋船务有限公司", "联系方式：021****6666")))

        info.findViewById<View>(R.id.qz_card_btn).tap()
        assertEquals("操作成功", lastToast())
        // Applying records the seafarer, the post with id 2, and its publisher with release id 3.
        assertNotNull(Store.first("submission", "member_id", "1", "position_id", "2", "release_id", "3"))

        info.findViewById<View>(R.id.phone_btn).tap()
        val vipDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您还不是会员，暂不能使用此功能，您要开通会员吗？", shadowOf(vipDialog).message.toString())
        // The positive button leads non-VIPs to the VIP plan screen.
        vipDialog.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        assertEquals(PayQzVipActivity::class.java.name, info.nextStarted()!!.component!!.className)
    }

    @Test
    fun vipSeesThePhoneAndAnIncompleteResumeCannotApply() {
        signIn("13800000002")
        val list = open(SadInfoActivity::class.java, Intent().putExtra("main", recruitMain))
        list.root.click("大副")
        val info = list.follow(ApplyInfoActivity::class.java)
        // User 2 is a VIP, so the full number is shown and the phone button starts an intent with
        // a tel: URI.
        assertTrue(info.root.texts().contains("联系电话：02188886666"))
        info.findViewById<View>(R.id.companyInfo).tap()
        assertTrue(info.follow(CompanyActivity::class.java).root.texts().contains("联系电话：02188886666"))
        info.findViewById<View>(R.id.phone_btn).tap()
        assertEquals("tel:02188886666", info.nextStarted()!!.dataString)
        info.findViewById<View>(R.id.qz_card_btn).tap()
        // User 2's resume is incomplete, so applying is refused and no submission row is written.
        assertEquals("请先完善您的简历！", lastToast())
        assertTrue(Store.table("submission").isEmpty())
    }

    @Test
    fun companyPostsEditsAndDeletesARecruitment() {
        signIn("13800000003")
        val main = tab("发布")
        main.root.click("招聘发布")
        val form = main.follow(JlxxActivity::class.java)
        val save = form.findViewById<View>(R.id.register_btn)
        // Taps save and checks the toast; the order of these calls follows the order in which the
        // form checks its fields, so each fix reveals the next error.
        fun expect(message: String) {
            save.tap()
            assertEquals(message, lastToast())
        }
        expect("请勾选协议！")
        // The agreement box is checked first, since the form refuses anything else until it is
        // ticked.
        form.findViewById<CheckBox>(R.id.ck).isChecked = true
        expect("请选择上船时间！")
        form.root.click("上船时间"); alertOk()
        expect("请选择招聘职务！")
        form.root.click("招聘职务"); form.choosePosition("大副")
        expect("请选择船舶类型！")
        form.root.click("船舶类型"); dialogClick("油轮")
        expect("请选择航线区域！")
        form.root.click("航线区域"); dialogClick("近洋")
        expect("请填写船舶吨位！")
        form.findViewById<View>(R.id.tonnage).type("5000")
        expect("请选择证书等级！")
        form.root.click("证书等级"); dialogClick("乙类")
        expect("请选择上船地点！")
        // Confirming the location dialog unchanged stores its preset, which shows up below as
        // 广东省广州市.
        form.root.click("上船地点"); dialogClick("确定")
        expect("请选择学历要求！")
        form.root.click("学历要求"); dialogClick("本科及以上")
        expect("请填写招聘人数！")
        form.findViewById<View>(R.id.zprs).type("2")
        expect("请填写薪资待遇！")
        form.findViewById<View>(R.id.salary).type("20000")
        expect("请填写合同期限！")
        form.findViewById<View>(R.id.contract).type("6个月")
        expect("请选择船舶年限！")
        form.root.click("船舶年限"); alertOk()
        expect("请填写备注！")
        // The remarks field opens MsActivity for a result instead of taking input directly.
        form.findViewById<View>(R.id.others).tap()
        val toMs = form.nextStarted()!!
        val ms = open(MsActivity::class.java, toMs)
        // An empty description is refused before the screen sets its result.
        ms.findViewById<View>(R.id.register_btn).tap()
        assertEquals("请添加您的描述！", lastToast())
        ms.findViewById<View>(R.id.finish_question).type("包吃住")
        ms.findViewById<View>(R.id.register_btn).tap()
        form.answer(toMs, ms)
        save.tap()
        assertTrue(form.isFinishing)
        // The new post is found by publisher 3, position and ship kind, since its id is given by
        // the server.
        val job = Store.first("recruit", "release_id", "3", "position", "大副", "kind", "油轮")!!
        assertEquals(listOf("近洋", "5000", "乙类", "广东省广州市", "本科及以上", "2", "20000", "6个月", "包吃住"),
                listOf("area", "tonnage", "credential", "boardingLocation", "background", "recruitingNumbers", "salary",
                        "contract", "others").map { Store.str(job, it) })
        val id = Store.str(job, "id")

        val all = open(SadInfoActivity::class.java, Intent().putExtra("main", recruitMain))
        assertTrue(all.root.texts().contains("油轮"))
        // Type 0 lists only this company's own posts: the seeded 散货船 and 集装箱船 plus the new 油轮 in
        // the top row.
        val mine = open(SadInfoActivity::class.java, Intent().putExtra("type", "0"))
        assertTrue(mine.root.texts().containsAll(listOf("油轮", "散货船", "集装箱船")))
        val rows = mine.findViewById<RecyclerView>(R.id.recyclerView)
        rows.getChildAt(0).findViewById<View>(R.id.edit).tap()
        val edit = mine.follow(JlxxActivity::class.java)
        edit.findViewById<View>(R.id.salary).type("22000")
        // The edit form needs the agreement ticked again before it saves.
        edit.findViewById<CheckBox>(R.id.ck).isChecked = true
        edit.findViewById<View>(R.id.register_btn).tap()
        assertTrue(edit.isFinishing)
        assertEquals("22000", field("recruit", id, "salary"))
        // The count stays at 3, so saving an edit updates the post instead of adding another.
        assertEquals(3, Store.where("recruit", "release_id", "3").size)

        // The delete button in row 0 removes the post and the list reloads without it.
        rows.getChildAt(0).findViewById<View>(R.id.delete).tap()
        settle()
        assertNull(Store.first("recruit", "id", id))
        assertFalse(mine.root.texts().contains("油轮"))
    }

    @Test
    fun aCompanyUnderReviewCannotPost() {
        signIn("13800000004")
        val main = tab("发布")
        main.root.click("招聘发布")
        assertEquals("请等待管理员审核完成！", lastToast())
        // The under-review company gets a toast and no form is started.
        assertNull(main.nextStarted())
    }

    @Test
    fun companyDeskCountsReceivedAndCollectedResumes() {
        // One seeded application to the post with id 2, published by company 3, so the desk has a
        // received resume.
        row("submission", "id" to "1", "member_id" to "1", "release_id" to "3", "position_id" to "2", "createTime" to "2024-04-01 09:00:00")
        signIn("13800000003")
        val desk = start(MyZpActivity::class.java)
        // The desk shows the counts 2 and 1 from the seeded data.
        assertTrue(desk.get().root.texts().toString(), desk.get().root.texts().containsAll(listOf("2", "1")))
        desk.get().root.click("我发布的招聘")
        assertTrue(desk.get().follow(SadInfoActivity::class.java).root.texts().containsAll(listOf("大副", "轮机长")))
        desk.get().root.click("我收到的简历")
        val received = desk.get().follow(ApplyActivity::class.java)
        received.root.click("张海")
        val resume = received.follow(ResumeInfoActivity::class.java)
        resume.findViewById<CheckBox>(R.id.collect).tap()
        // Collecting from the resume screen writes a row tying seafarer 1 to company 3.
        assertNotNull(Store.first("resumeCollection", "member_id", "1", "com_id", "3"))
        resume.findViewById<View>(R.id.qz_card_btn).tap()
        val vipDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您还不是会员，暂不能使用此功能，您要开通会员吗？", shadowOf(vipDialog).message.toString())
        vipDialog.getButton(AlertDialog.BUTTON_POSITIVE).tap()
        assertEquals(PayQzVipActivity::class.java.name, resume.nextStarted()!!.component!!.className)

        // The desk is resumed so it reloads and lists the resume just collected.
        desk.comeBack()
        desk.get().root.click("我收藏的简历")
        val collected = desk.get().follow(ApplyActivity::class.java)
        assertTrue(collected.root.texts().contains("张海"))
        // The earlier resume screen is still usable, and a second tap removes the collection row.
        resume.findViewById<CheckBox>(R.id.collect).tap()
        assertNull(Store.first("resumeCollection", "member_id", "1", "com_id", "3"))
    }

    @Test
    fun vipCompanyCallsTheSeafarer() {
        // Company 3 becomes a VIP before signing in, so the signed-in user holds the new vip time.
        update("member", "3", "vipTime" to "2099-12-31 23:59:59")
        signIn("13800000003")
        val list = open(ApplyActivity::class.java, Intent().putExtra("main", Main(1, R.drawable.seaman, R.drawable.seaman_bg, "船员求职")))
        list.root.click("张海")
        val resume = list.follow(ResumeInfoActivity::class.java)
        resume.findViewById<View>(R.id.qz_card_btn).tap()
        val dial = resume.nextStarted()!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // A VIP company dials the seafarer directly instead of getting the VIP prompt.
        assertEquals("tel:13800000001", dial.dataString)
    }

    @Test
    fun companyBrowsesAndFiltersPublishedResumes() {
        // A published resume with status 1 for a second seafarer, so the list has two names to
        // filter.
        row("resume", "id" to "2", "member_id" to "2", "menber_name" to "李航", "expected" to "轮机长", "ship" to "集装箱船",
                "air_line" to "无限航区", "salary" to "40000", "status" to "1", "stickyTime" to "", "createTime" to "2024-03-05 09:00:00")
        // Status 2 marks an unpublished resume, which must not appear in the company's list.
        row("resume", "id" to "3", "member_id" to "4", "menber_name" to "未发布", "expected" to "大副", "status" to "2")
        signIn("13800000003")
        val main = tab("供需")
        main.root.click("船员求职")
        val list = main.follow(ApplyActivity::class.java)
        assertTrue(list.root.texts().containsAll(listOf("张海", "李航")))
        assertFalse(list.root.texts().contains("未发布"))
        list.filterBy("轮机长")
        assertTrue(list.root.texts().contains("李航"))
        assertFalse(list.root.texts().contains("张海"))
    }

    @Test
    fun seafarerBuildsPublishesAndWithdrawsTheResume() {
        signIn("13800000002")
        val mine = open(MyResumeActivity::class.java)
        mine.root.click("我的简历")
        val toList = mine.nextStarted()!!
        val list = start(MyResumeListActivity::class.java, toList)
        // User 2's resume starts unpublished with status 2, and publishing is refused until it is
        // complete.
        assertEquals("2", field("resume", Store.str(Store.first("resume", "member_id", "2"), "id"), "status"))
        list.get().findViewById<View>(R.id.topbar_right_change_button).tap()
        assertEquals("请先完善简历信息！", lastToast())

        list.get().findViewById<View>(R.id.intention).tap()
        val intention = list.get().follow(IntentionActivity::class.java)
        val keep = intention.findViewById<View>(R.id.topbar_right_change_button)
        // Each tap checks one field; the toasts come in the order the form validates them.
        keep.tap(); assertEquals("请选择期望职位！", lastToast())
        intention.root.click("期望职位"); intention.choosePosition("轮机长")
        keep.tap(); assertEquals("请选择期望船型！", lastToast())
        intention.root.click("期望船型")
        // The ship type list allows several picks; item 1 is 集装箱船, and the OK button saves the
        // choice.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, 1, 1)
        alertOk()
        keep.tap(); assertEquals("请选择船舶吨位！", lastToast())
        intention.root.click("船舶吨位"); dialogClick("3000总吨及以上")
        keep.tap(); assertEquals("请填写期望薪资！", lastToast())
        intention.findViewById<View>(R.id.salary).type("40000")
        keep.tap()
        assertTrue(intention.isFinishing)
        // The store row is read once and checked after each form, so the test relies on each save
        // changing this same object.
        val resume = Store.first("resume", "member_id", "2")!!
        assertEquals(listOf("轮机长", "集装箱船", "3000总吨及以上", "40000"), listOf("expected", "ship", "tonnage", "salary").map { Store.str(resume, it) })

        // The list is resumed between sections so it shows what the last form saved.
        list.comeBack()
        list.get().findViewById<View>(R.id.information).tap()
        val information = list.get().follow(InformationActivity::class.java)
        val done = information.findViewById<View>(R.id.topbar_right_change_button)
        done.tap(); assertEquals("请填写您的姓名！", lastToast())
        information.root.click("姓名")
        // The name dialog has no id the test can reach, so its first EditText is found by walking
        // the views.
        ShadowDialog.getLatestDialog().window!!.decorView.findEdit()!!.setText("李航")
        dialogClick("确定")
        done.tap(); assertEquals("请选择生日！", lastToast())
        information.root.click("生日"); alertOk()
        information.root.click("性别"); dialogClick("男")
        done.tap(); assertEquals("请选择籍贯！", lastToast())
        information.root.click("籍贯"); dialogClick("确定")
        done.tap(); assertEquals("请选择证书职务！", lastToast())
        information.root.click("证书职务"); dialogClick("轮机长")
        done.tap(); assertEquals("请选择证书等级！", lastToast())
        information.root.click("证书等级"); dialogClick("甲类")
        done.tap(); assertEquals("请选择证书航区！", lastToast())
        information.root.click("证书航区"); dialogClick("无限航区")
        done.tap(); assertEquals("请填写我的证书！", lastToast())
        information.findViewById<View>(R.id.certificate).type("轮机长适任证书")
        done.tap()
        assertTrue(information.isFinishing)
        assertEquals(listOf("李航", "男", "广东省广州市", "轮机长", "甲类", "无限航区", "轮机长适任证书"),
                listOf("menber_name", "sex", "address", "certificate", "Certificatedj", "air_line", "my_certificate").map { Store.str(resume, it) })

        list.comeBack()
        list.get().findViewById<View>(R.id.introduce).tap()
        val introduce = list.get().follow(IntroduceActivity::class.java)
        introduce.findViewById<View>(R.id.introduction).type("十年轮机经验。")
        introduce.findViewById<View>(R.id.topbar_right_change_button).tap()
        // The introduction screen saves without its finishing being checked; only the stored text
        // is verified.
        assertEquals("十年轮机经验。", Store.str(resume, "introduction"))

        list.comeBack()
        assertTrue(list.get().root.texts().containsAll(listOf("李航", "十年轮机经验。")))
        list.get().findViewById<View>(R.id.topbar_right_change_button).tap()
        // Publishing sets status 1 and the button label turns into 取消发布简历; pressing it again sets
        // status 2.
        assertEquals("操作成功！", lastToast())
        assertEquals("1", Store.str(resume, "status"))
        settle()
        assertTrue(list.get().root.texts().contains("取消发布简历"))
        list.get().findViewById<View>(R.id.topbar_right_change_button).tap()
        assertEquals("2", Store.str(resume, "status"))
    }

    /**
     * Depth-first search that returns the first EditText under this view, or null when there is
     * none.
     */
    private fun View.findEdit(): EditText? = when (this) {
        is EditText -> this
        is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findEdit() }.firstOrNull()
        else -> null
    }

    @Test
    fun seafarerAddsEditsAndDeletesWorkExperience() {
        signIn("13800000001")
        val list = open(MyResumeListActivity::class.java)
        list.findViewById<View>(R.id.seniority).tap()
        val toSeniority = list.nextStarted()!!
        // Kept as a controller so the experience list can be resumed after adding and editing.
        val seniority = start(SeniorityActivity::class.java, toSeniority)
        assertTrue(seniority.get().root.texts().contains("中远海运"))

        seniority.get().findViewById<View>(R.id.topbar_right_change_button).tap()
        val add = seniority.get().follow(SeniorityAddActivity::class.java)
        val keep = add.findViewById<View>(R.id.topbar_right_change_button)
        keep.tap(); assertEquals("请选择起始时间！", lastToast())
        add.root.click("起始时间"); alertOk()
        keep.tap(); assertEquals("请选择截止时间！", lastToast())
        add.root.click("截止时间"); alertOk()
        keep.tap(); assertEquals("请选择担任职务！", lastToast())
        add.root.click("担任职务"); add.choosePosition("大副")
        // Ship type and company are not validated in order, so after the position only these are
        // filled before saving.
        add.root.click("船舶类型"); dialogClick("油轮")
        add.findViewById<View>(R.id.company).type("招商轮船")
        keep.tap()
        assertTrue(add.isFinishing)
        val added = Store.first("experience", "member_id", "1", "company", "招商轮船")!!
        assertEquals(listOf("大副", "油轮"), listOf("expected", "ship").map { Store.str(added, it) })

        seniority.comeBack()
        val rows = seniority.get().findViewById<ListView>(R.id.listview)
        // The row is found by company name, since the position of the new entry in the list is not
        // fixed.
        val index = (0 until rows.adapter.count).first { (rows.adapter.getItem(it) as com.melvora.mariner.domain.entity.Seniority).company == "招商轮船" }
        rows.performItemClick(null, index, 0)
        val edit = seniority.get().follow(SeniorityAddActivity::class.java)
        edit.findViewById<View>(R.id.company).type("招商局轮船")
        edit.findViewById<View>(R.id.topbar_right_change_button).tap()
        // Saving the edit changes the existing row in place instead of adding a new one.
        assertEquals("招商局轮船", Store.str(added, "company"))

        rows.performItemClick(null, index, 0)
        val delete = seniority.get().follow(SeniorityAddActivity::class.java)
        delete.findViewById<View>(R.id.delete).tap()
        assertTrue(delete.isFinishing)
        assertNull(Store.first("experience", "id", Store.str(added, "id")))
        // Only the seeded 中远海运 entry is left for user 1.
        assertEquals(1, Store.where("experience", "member_id", "1").size)

        proxyTo(deadPort())
        // Reopening the list through a dead port must hide the spinner and show the error dialog.
        val offline = start(SeniorityActivity::class.java, toSeniority).get()
        assertEquals(View.GONE, offline.findViewById<View>(R.id.progressBar).visibility)
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains("获取失败！"))
    }

    @Test
    fun myApplicationsAndCollectedJobs() {
        // One seeded application and one collected post for user 1, with position ids 2 and 1.
        row("submission", "id" to "1", "member_id" to "1", "release_id" to "3", "position_id" to "2", "createTime" to "2024-04-01 09:00:00")
        row("collect", "id" to "1", "member_id" to "1", "position_id" to "1", "createTime" to "2024-04-01 09:00:00")
        signIn("13800000001")
        val mine = open(MyResumeActivity::class.java)
        mine.root.click("投递记录")
        val applied = mine.follow(MyJobActivity::class.java)
        assertTrue(applied.root.texts().contains("轮机长"))
        applied.root.click("轮机长")
        assertEquals(ApplyInfoActivity::class.java.name, applied.nextStarted()!!.component!!.className)
        // Deleting the only application empties the submission table and the list drops the row.
        applied.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.delete).tap()
        settle()
        assertTrue(Store.table("submission").isEmpty())
        assertFalse(applied.root.texts().contains("轮机长"))

        mine.root.click("收藏职位")
        val collected = mine.follow(MyJobActivity::class.java)
        assertTrue(collected.root.texts().contains("大副"))
        collected.root.click("大副")
        assertEquals(ApplyInfoActivity::class.java.name, collected.nextStarted()!!.component!!.className)
    }

    @Test
    fun seafarerStartsAGuaranteeAndGoesToPay() {
        signIn("13800000001")
        val main = tab("供需")
        main.root.click("中介担保")
        val zjdb = main.follow(ZjdbActivity::class.java)
        zjdb.findViewById<View>(R.id.btn1).tap()
        val zjxy = zjdb.follow(ZjxyActivity::class.java)
        val agree = zjxy.findViewById<View>(R.id.btn)
        // The two agreements are checked in order: ticking only the first brings up the second
        // toast.
        agree.tap(); assertEquals("请同意《中介费托管协议》！", lastToast())
        zjxy.findViewById<CheckBox>(R.id.ck1).isChecked = true
        agree.tap(); assertEquals("请同意《中介担保纠纷的调解及判定规则》！", lastToast())
        zjxy.findViewById<CheckBox>(R.id.ck2).isChecked = true
        agree.tap()
        val select = zjxy.follow(SelectZjActivity::class.java)
        // Typing the query filters the companies on the server side; 远洋 matches only one.
        select.findViewById<View>(R.id.query).type("远洋")
        settle()
        val companies = select.findViewById<ListView>(R.id.listview)
        assertEquals(1, companies.adapter.count)
        companies.performItemClick(null, 0, 0)
        val form = select.follow(DbxxActivity::class.java)
        // The form is prefilled with the chosen company's contact and the seafarer's own name and
        // phone.
        assertTrue(form.root.texts().containsAll(listOf("远洋船务有限公司", "王经理", "02188886666", "张海", "13800000001")))
        val save = form.findViewById<View>(R.id.save)
        save.tap(); assertEquals("中介费用不可为空！", lastToast())
        val fee = form.findViewById<View>(R.id.zjf)
        fee.type("100")
        // The service charge is 10% at 100 (10.00 plus 100 gives 110.00), 4% at 5000 (200.00) and
        // 5% at 1000 (50.00), and the total adds it to the fee.
        assertTrue(form.root.texts().containsAll(listOf("10.00", "110.00")))
        fee.type("5000")
        assertTrue(form.root.texts().containsAll(listOf("200.00", "5200.00")))
        fee.type("1000")
        assertTrue(form.root.texts().containsAll(listOf("50.00", "1050.00")))
        save.tap(); assertEquals("应聘职务不可为空！", lastToast())
        form.findViewById<View>(R.id.ypzw).type("大副")
        save.tap()
        // The guarantee row links seafarer 1 and company 3 and starts with mn 0, unpaid.
        val guarantee = Store.first("guarantee", "memId", "1", "comId", "3")!!
        assertEquals(listOf("1000", "50.00", "1050.00", "大副", "0"),
                listOf("intermediary_costs", "service_charge", "total_cost", "candidates", "mn").map { Store.str(guarantee, it) })
        val pay = form.nextStarted()!!
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        assertEquals(Store.str(guarantee, "guaranteeId"), pay.getStringExtra("guaranteeId"))
        assertEquals("1050.00", pay.getStringExtra("total_cost"))
        // Type 6 tells PayActivity this is a guarantee payment of 1050.00 for the guarantee id
        // just created.
        assertEquals(6, pay.getIntExtra("type", 0))
    }

    @Test
    fun aSeafarerWithoutRealNameCannotStart() {
        // An empty id number means no real-name check, so the guarantee flow is refused before the
        // agreement screen opens.
        update("member", "1", "idno" to "")
        signIn("13800000001")
        val zjdb = open(ZjdbActivity::class.java)
        zjdb.findViewById<View>(R.id.btn1).tap()
        assertEquals("请先进行实名认证！", lastToast())
        assertNull(zjdb.nextStarted())
    }

    @Test
    fun companyOpensTheGuaranteeServiceOnce() {
        // The company starts with the service off; agreeing turns openGuarantee to 1 and closes
        // the screen.
        update("member", "3", "openGuarantee" to "0")
        signIn("13800000003")
        val zjdb = open(ZjdbActivity::class.java)
        zjdb.findViewById<View>(R.id.btn1).tap()
        val zjxy = zjdb.follow(ZjxyActivity::class.java)
        zjxy.findViewById<CheckBox>(R.id.ck1).isChecked = true
        zjxy.findViewById<CheckBox>(R.id.ck2).isChecked = true
        zjxy.findViewById<View>(R.id.btn).tap()
        assertEquals("操作成功", lastToast())
        assertTrue(zjxy.isFinishing)
        assertEquals("1", field("member", "3", "openGuarantee"))

        val again = open(ZjdbActivity::class.java)
        again.findViewById<View>(R.id.btn1).tap()
        val zjxy2 = again.follow(ZjxyActivity::class.java)
        zjxy2.findViewById<CheckBox>(R.id.ck1).isChecked = true
        zjxy2.findViewById<CheckBox>(R.id.ck2).isChecked = true
        zjxy2.findViewById<View>(R.id.btn).tap()
        // A second attempt is refused by the server's answer, shown as a toast.
        assertEquals("您已开通该服务，无需重复开通", lastToast())
    }

    /**
     * Seeds a full guarantee between seafarer 1 and company 3; day is appended to a fixed prefix,
     * so only single-digit days give a well-formed time.
     */
    private fun guarantee(id: String, mn: String, day: String) = row("guarantee", "id" to id, "guaranteeId" to id, "memId" to "1",
            "member_id" to "1", "comId" to "3", "companyId" to "3", "company" to "远洋船务有限公司", "username" to "张海",
            "member_name" to "张海", "phone" to "13800000001", "idno" to "310101199001011234", "intermediary_costs" to "1000",
            "service_charge" to "50.00", "total_cost" to "1050.00", "candidates" to "大副", "mn" to mn, "memstatus" to "0",
            "comstatus" to "0", "guaranteePayId" to "", "createTime" to "2024-04-0$day 09:00:00")

    @Test
    fun seafarerDeletesCancelsAndConfirmsGuarantees() {
        // Ids 1 to 3 get days 3, 2 and 1, so newest first puts id 1 (unpaid) in row 0 and id 3 in
        // row 2.
        guarantee("1", "0", "3")
        guarantee("2", "1", "2")
        guarantee("3", "1", "1")
        signIn("13800000001")
        val records = open(MyDbActivity::class.java)
        val rows = records.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(3, rows.adapter!!.itemCount)

        rows.getChildAt(0).tap()
        val unpaid = records.follow(DbInfoActivity::class.java)
        assertTrue(unpaid.root.texts().contains("担保状态：未付款"))
        // An unpaid guarantee can be deleted, which removes its row.
        unpaid.root.click("删除订单")
        assertTrue(unpaid.isFinishing)
        assertNull(Store.first("guarantee", "id", "1"))

        rows.getChildAt(1).tap()
        val paid = records.follow(DbInfoActivity::class.java)
        assertTrue(paid.root.texts().contains("担保状态：已付款"))
        paid.root.click("取消担保")
        assertTrue(paid.isFinishing)
        // Cancelling a paid guarantee sets mn to 3.
        assertEquals("3", field("guarantee", "2", "mn"))

        rows.getChildAt(2).tap()
        val boarding = records.follow(DbInfoActivity::class.java)
        boarding.root.click("确认上船")
        assertTrue(boarding.isFinishing)
        // The seafarer's boarding confirmation sets only memstatus.
        assertEquals("1", field("guarantee", "3", "memstatus"))
    }

    @Test
    fun companySeesNoCancelAndConfirmsBoarding() {
        guarantee("1", "1", "1")
        signIn("13800000003")
        val records = open(MyDbActivity::class.java)
        records.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).tap()
        val paid = records.follow(DbInfoActivity::class.java)
        // The company cannot cancel a paid guarantee, so that button is absent.
        assertNull(paid.root.find("取消担保"))
        paid.root.click("确认上船")
        assertTrue(paid.isFinishing)
        // The company's confirmation sets comstatus to 1 and leaves memstatus and mn unchanged.
        assertEquals(listOf("1", "0", "1"), listOf("comstatus", "memstatus", "mn").map { field("guarantee", "1", it) })
    }
}
