/*
 * Robolectric screen tests that walk the study features: positions and subjects, chapter practice,
 * recite, collected and wrong-answer lists, reset, mock and real exams, the English course, videos
 * and Q&A. Each test signs in by phone, may seed or edit rows in the shared Store tables, opens an
 * activity, and taps views found by id or by the text they show. It then checks dialogs, toasts,
 * the next intent the activity started, and the Store rows the screens wrote. follow() chains
 * screens by opening the started intent. In these tests the 13800000001 sign-in gets the
 * membership prompts, while 13800000002 gets past them.
 */
package com.melvora.mariner

import android.app.Activity
import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioGroup
import android.widget.TextView
import com.google.gson.JsonObject
import com.melvora.mariner.activity.english_exam.EnglishExamActivity
import com.melvora.mariner.activity.huigu.HuiguActivity
import com.melvora.mariner.activity.main.MainActivity
import com.melvora.mariner.activity.my_learn.MyLearnActivity
import com.melvora.mariner.activity.past.PastActivity
import com.melvora.mariner.activity.past_info.PastInfoActivity
import com.melvora.mariner.activity.pay.PayActivity
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity
import com.melvora.mariner.activity.pay_yy_vip.PayYyVipActivity
import com.melvora.mariner.activity.practice.PracticeActivity
import com.melvora.mariner.activity.recite.ReciteActivity
import com.melvora.mariner.activity.routine.RoutineActivity
import com.melvora.mariner.activity.sctk.SctkActivity
import com.melvora.mariner.activity.simulate.SimulateActivity
import com.melvora.mariner.activity.video.VideoActivity
import com.melvora.mariner.activity.video_info.VideoInfoActivity
import com.melvora.mariner.activity.wancheng.WanchengActivity
import com.melvora.mariner.activity.wd.WdActivity
import com.melvora.mariner.activity.wd_list.WdListActivity
import com.melvora.mariner.activity.wdct.WdctActivity
import com.melvora.mariner.activity.yykc.YykcActivity
import com.melvora.mariner.activity.zjlx.ZjlxActivity
import com.melvora.mariner.activity.ztks_info.ZtksInfoActivity
import com.melvora.mariner.stubserver.Store
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

class StudyJobsTest : ScreenTest() {

    private val chapter1 = "第一章 坐标、方向和距离"

    /**
     * Depth-first search in child order for a view whose text equals the given string exactly. A
     * QMUI list item matches on its own text, so the whole row is returned and tapped instead of
     * an inner child. A miss gives null, and the !! at call sites turns that into a failure.
     */
    private fun View.find(text: String): View? = when {
        this is QMUICommonListItemView && getText().toString() == text -> this
        this is TextView && this.text.toString() == text -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).find(text) }.firstOrNull()
        else -> null
    }

    /**
     * Works on whichever dialog was shown last, so each dialog check or tap must come right after
     * the action that opens that dialog.
     */
    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView
    private fun dialogTexts() = dialogView().texts()
    private fun tapInDialog(text: String) = dialogView().find(text)!!.tap()
    private fun Activity.tapText(text: String) = window.decorView.find(text)!!.tap()
    private fun Activity.tapId(id: Int) = findViewById<View>(id).tap()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * The defaults are the same position and subject extras that the study tab sends to
     * RoutineActivity, as asserted in the first test.
     */
    private fun study(zw: String = "船长", km: String = "航海学") =
            Intent().putExtra("zw", zw).putExtra("km", km)

    /** Opens the screen the activity started last, with the intent it sent. */
    @Suppress("UNCHECKED_CAST")
    private fun Activity.follow(type: Class<out Activity>): Activity {
        // nextStarted() is the intent the activity sent last. Checking its class first makes a
        // wrong destination fail here, before the next screen is built.
        val next = nextStarted()!!
        assertEquals(type.name, next.component!!.className)
        return open(type as Class<Activity>, next)
    }

    /** The page of a pager that shows this text. */
    private fun ViewGroup.pageWith(text: String): View =
            (0 until childCount).map { getChildAt(it) }.first { p -> p.texts().any { it.contains(text) } }

    /**
     * Takes arguments as key and value pairs and stores every value as a JSON string, e.g.
     * row("score", "75") gives {"score":"75"}. An odd number of arguments runs past the end of kv.
     */
    private fun row(vararg kv: String) = JsonObject().apply { for (i in kv.indices step 2) addProperty(kv[i], kv[i + 1]) }

    @Test
    fun studyTabChoosesPositionAndSubjectAndOpensRoutine() {
        signIn("13800000001")
        // One passed exam record for this member, position and subject is what makes the routine
        // screen show "合格1次" and "总模拟考试1次" below.
        Store.table("examRecord").add(row("meber_id", "1", "score", "75", "Posts", "船长", "Subjects", "航海学", "isPass", "1"))
        val main = open(MainActivity::class.java)
        settle()
        main.tapId(R.id.conventionalBtn)
        assertTrue(dialogTexts().contains("请先选择科目或职位"))
        main.tapId(R.id.jobs)
        tapInDialog("船长")
        main.tapId(R.id.subjects)
        tapInDialog("航海学")
        main.tapId(R.id.conventionalBtn)
        val routine = main.follow(RoutineActivity::class.java)
        assertEquals("船长", routine.intent.getStringExtra("zw"))
        assertEquals("航海学", routine.intent.getStringExtra("km"))
        assertEquals("合格1次", routine.text(R.id.chapters))
        assertEquals("总模拟考试1次", routine.text(R.id.serial_numbe))
    }

    @Test
    fun chapterPracticeAnswersSavesRestoresAndReportsAnError() {
        signIn("13800000001")
        val zjlx = open(ZjlxActivity::class.java, study().putExtra("type", 0))
        // The chapter row's detail shows 3, which matches the three slots of the saved answer
        // string checked after leaving.
        assertEquals("3", (zjlx.window.decorView.find(chapter1) as QMUICommonListItemView).detailText.toString())
        zjlx.tapText(chapter1)
        val next = zjlx.nextStarted()!!
        assertEquals(PracticeActivity::class.java.name, next.component!!.className)
        var practice = open(PracticeActivity::class.java, next)
        settle()
        val pager = practice.findViewById<ViewGroup>(R.id.contentViewPager)
        var page = pager.pageWith("地球的形状")
        page.findViewById<View>(R.id.A).tap()
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.correct_ll).visibility)
        assertEquals("地球是两极略扁的旋转椭球体。", page.findViewById<TextView>(R.id.analyse).text.toString())
        // Tapping A reveals the answer panel and files the question as "ct", the same type that
        // WdctActivity clears later.
        assertEquals("ct", Store.first("questionCollection", "meber_id", "1", "Titleid", "1")!!.get("type").asString)
        practice.onBackPressed()
        settle()
        // Answers are saved on leaving, one slot per question: the tapped A is 0 and the two
        // untouched questions are -1.
        assertEquals("0,-1,-1", Store.first("hrecords", "meber_id", "1", "Chapters", chapter1)!!.get("hanswers").asString)

        // Reopening with the same intent restores the saved answer, so the question shows as
        // answered and its other options are disabled.
        practice = open(PracticeActivity::class.java, next)
        settle()
        page = practice.findViewById<ViewGroup>(R.id.contentViewPager).pageWith("地球的形状")
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.correct_ll).visibility)
        assertFalse(page.findViewById<View>(R.id.B).isEnabled)
        practice.tapId(R.id.recoveryError)
        tapInDialog("答案有误")
        assertEquals("提交成功", lastToast())
        assertEquals("1", Store.first("correction", "meber_id", "1")!!.get("Titleid").asString)
    }

    @Test
    fun reciteIsForMembersOnly() {
        signIn("13800000001")
        // The first member is stopped with a prompt, and confirming it starts the site-wide VIP
        // payment screen.
        open(RoutineActivity::class.java, study()).run {
            tapId(R.id.btms)
            assertTrue(dialogTexts().contains("您没有开通全站会员，暂不能使用该功能！您要开通全站会员吗？"))
            tapInDialog("确定")
            assertEquals(PayQzVipActivity::class.java.name, nextStarted()!!.component!!.className)
        }
        signIn("13800000002")
        val routine = open(RoutineActivity::class.java, study())
        routine.tapId(R.id.btms)
        val zjlx = routine.follow(ZjlxActivity::class.java)
        zjlx.tapText(chapter1)
        val recite = zjlx.follow(ReciteActivity::class.java)
        settle()
        assertTrue(recite.window.decorView.texts().any { it.contains("地球的形状") })
        // The collect box toggles: the first tap adds an "sct" row for question 1 and the second
        // tap deletes it.
        recite.findViewById<View>(R.id.collect).tap()
        assertEquals("sct", Store.first("questionCollection", "meber_id", "2", "Titleid", "1")!!.get("type").asString)
        recite.findViewById<View>(R.id.collect).tap()
        assertNull(Store.first("questionCollection", "meber_id", "2", "Titleid", "1"))
    }

    @Test
    fun collectedQuestionsAndWrongBookListOpenAndRemoveAll() {
        signIn("13800000001")
        val practice = open(PracticeActivity::class.java, study().putExtra("chapters", chapter1))
        settle()
        practice.findViewById<View>(R.id.collect).tap()
        practice.findViewById<ViewGroup>(R.id.contentViewPager).pageWith("地球的形状").findViewById<View>(R.id.C).tap()
        assertTrue(Store.first("questionCollection", "meber_id", "1", "type", "sct") != null)
        val again = open(PracticeActivity::class.java, study().putExtra("chapters", chapter1))
        // Moving to page 1 and back runs the page-change handling before the collect box is read
        // for the first question.
        again.findViewById<ViewPager>(R.id.contentViewPager).run { setCurrentItem(1, false); setCurrentItem(0, false) }
        assertTrue(again.findViewById<CheckBox>(R.id.collect).isChecked)

        val sctk = open(SctkActivity::class.java, study())
        assertEquals("1", sctk.text(R.id.collect))
        sctk.tapText(chapter1)
        val collected = sctk.follow(PracticeActivity::class.java)
        settle()
        // Both lists open PracticeActivity, and the "type" extra tells them apart: 2 here for
        // collected questions, 3 below for the wrong-answer list.
        assertEquals(2, collected.intent.getIntExtra("type", 0))
        assertTrue(collected.window.decorView.texts().any { it.contains("地球的形状") })
        // The top-bar button, once confirmed, deletes all of this member's rows of the list's
        // type: "sct" here, "ct" below.
        sctk.tapId(R.id.topbar_right_change_button)
        tapInDialog("确定")
        assertTrue(Store.where("questionCollection", "meber_id", "1", "type", "sct").isEmpty())

        val wdct = open(WdctActivity::class.java, study())
        wdct.tapText(chapter1)
        val wrong = wdct.follow(PracticeActivity::class.java)
        settle()
        assertEquals(3, wrong.intent.getIntExtra("type", 0))
        assertTrue(wrong.window.decorView.texts().any { it.contains("地球的形状") })
        wdct.tapId(R.id.topbar_right_change_button)
        tapInDialog("确定")
        assertTrue(Store.where("questionCollection", "meber_id", "1", "type", "ct").isEmpty())
    }

    @Test
    fun resetIsForMembersOnly() {
        signIn("13800000001")
        open(RoutineActivity::class.java, study()).run {
            tapId(R.id.czlx)
            tapInDialog("确定")
            assertEquals(PayQzVipActivity::class.java.name, nextStarted()!!.component!!.className)
        }
        signIn("13800000002")
        // A saved practice record that the reset must delete.
        Store.table("hrecords").add(row("meber_id", "2", "type", "dtjl", "source", "常规题", "Chapters", chapter1,
                "Posts", "船长", "Subjects", "航海学", "hanswers", "1,-1,-1"))
        val routine = open(RoutineActivity::class.java, study())
        routine.tapId(R.id.czlx)
        assertTrue(dialogTexts().contains("您确定要重置所有练习？"))
        tapInDialog("确定")
        assertEquals("重置成功", lastToast())
        assertTrue(Store.where("hrecords", "meber_id", "2").isEmpty())
    }

    @Test
    fun mockExamAsksBeforeHandingInSavesTheScoreAndReviews() {
        signIn("13800000001")
        // A collected question 4 for this member, so the collect box is expected to be checked on
        // the last page of the exam.
        Store.table("questionCollection").add(row("meber_id", "1", "type", "sct", "Titleid", "4"))
        val simulate = open(SimulateActivity::class.java, study())
        assertEquals("4题", simulate.text(R.id.answerCount))
        simulate.tapId(R.id.ksdt)
        val exam = simulate.follow(ZtksInfoActivity::class.java)
        settle()
        val pager = exam.findViewById<ViewPager>(R.id.pager)
        pager.pageWith("地球的形状").findViewById<RadioGroup>(R.id.da).getChildAt(1).tap()
        for (p in 1..3) pager.setCurrentItem(p, false) // swiped on: the first page is released, the last one built
        settle()
        assertTrue(exam.findViewById<CheckBox>(R.id.collect).isChecked)
        val last = pager.pageWith("海图上的水深基准面").findViewById<RadioGroup>(R.id.da)
        // The last page's group is unchecked, showing that the answer given on the first page did
        // not carry over to another page.
        assertEquals(View.NO_ID, last.checkedRadioButtonId)
        last.getChildAt(1).tap()
        exam.tapId(R.id.jj)
        // With 4 questions and 2 answered, hand-in asks to confirm the 2 that are still open.
        assertTrue(dialogTexts().contains("您还有2道题未做，确定要交卷吗？"))
        tapInDialog("确定")
        // 50 fits 2 of 4 correct. The 2 unanswered questions are the 2 items passed on as mItems
        // to the wrong-question screen.
        assertEquals("50", Store.first("examRecord", "meber_id", "1")!!.get("score").asString)
        val result = exam.follow(WanchengActivity::class.java)
        assertTrue(result.text(R.id.score_tv).startsWith("50"))
        result.tapText("我的错题")
        assertEquals(2, result.nextStarted()!!.getParcelableArrayListExtra<android.os.Parcelable>("mItems")!!.size)
        result.tapText("考试回顾")
        val review = result.follow(HuiguActivity::class.java)
        assertTrue(review.window.decorView.texts().contains("地球是两极略扁的旋转椭球体。"))
    }

    @Test
    fun realExamBankIsBoughtThenTaken() {
        signIn("13800000001")
        val offer = open(PastActivity::class.java, study())
        assertTrue(offer.text(R.id.ksdt).contains("购买试题"))
        offer.tapId(R.id.ksdt)
        // Without a purchase the button offers to buy, and tapping it sends type 4.
        assertEquals(4, offer.nextStarted()!!.getIntExtra("type", 0))
        // This table keys the member as "member_id", with the course ref the bank is checked
        // against.
        Store.table("purchase").add(row("member_id", "1", "kind", "course", "ref", "1001"))
        val bought = open(PastActivity::class.java, study())
        assertEquals("开始答题", bought.text(R.id.ksdt))
        bought.tapId(R.id.ksdt)
        val exam = bought.follow(PastInfoActivity::class.java)
        settle()
        exam.tapId(R.id.jj)
        // Handing in with all 3 questions open still completes, with score "0", and the result
        // screen gets index=true.
        assertTrue(dialogTexts().contains("您还有3道题未做，确定要交卷吗？"))
        tapInDialog("确定")
        val result = exam.nextStarted()!!
        assertEquals(WanchengActivity::class.java.name, result.component!!.className)
        assertEquals("0", result.getStringExtra("score"))
        assertTrue(result.getBooleanExtra("index", false))

        // Error envelopes from the server are routed through. A business error shows its msg on
        // the button, and the default error reply must not crash the screen but show "获取失败！".
        proxyTo(errorPagePort("""{"code":"200001","msg":"暂无试题"}"""))
        assertEquals("暂无试题", open(PastActivity::class.java, study()).text(R.id.ksdt))
        proxyTo(errorPagePort())
        assertEquals(emptyList<Throwable>(), crashesDuring { open(PastActivity::class.java, study()) })
        assertTrue(dialogTexts().contains("获取失败！"))
    }

    @Test
    fun englishCourseNeedsItsVipListsServesSavesAndResets() {
        signIn("13800000001")
        open(MainActivity::class.java).run {
            settle()
            // The English course uses the R.id.job picker, not the jobs/subjects pickers used by
            // the routine study.
            tapId(R.id.job)
            tapInDialog("船长")
            tapId(R.id.courseBtn)
            tapInDialog("确定")
            assertEquals(PayYyVipActivity::class.java.name, nextStarted()!!.component!!.className)
        }
        signIn("13800000002")
        Store.first("englishExam", "id", "101")!!.addProperty("Audiourl", "")
        val main = open(MainActivity::class.java)
        settle()
        main.tapId(R.id.job)
        tapInDialog("船长")
        main.tapId(R.id.courseBtn)
        val yykc = main.follow(YykcActivity::class.java)
        // The unit detail shows 2, matching the two slots of "0,-1" saved after answering the
        // first question with A.
        assertEquals("2", (yykc.window.decorView.find("Unit 1 Ship Parts") as QMUICommonListItemView).detailText.toString())
        yykc.tapText("Unit 1 Ship Parts")
        val next = yykc.nextStarted()!!
        var english = open(EnglishExamActivity::class.java, next)
        settle()
        english.tapId(R.id.paly)
        assertEquals("该题无音频文件！", lastToast())
        english.tapId(R.id.optionsA)
        assertEquals(View.VISIBLE, english.findViewById<View>(R.id.correct_ll).visibility)
        english.onBackPressed()
        settle()
        assertEquals("0,-1", Store.first("hrecords", "meber_id", "2", "source", "精品英语")!!.get("hanswers").asString)
        english = open(EnglishExamActivity::class.java, next)
        settle()
        assertFalse(english.findViewById<View>(R.id.optionsB).isEnabled)
        // yykc is still open under the exam screen, and its reset removes every "精品英语" practice
        // record for the member.
        yykc.tapId(R.id.topbar_right_change_button)
        tapInDialog("确定")
        assertTrue(Store.where("hrecords", "meber_id", "2", "source", "精品英语").isEmpty())
    }

    @Test
    fun videoCoursesFreeOpensThePlayerPaidLeadsToPayment() {
        signIn("13800000001")
        val main = open(MainActivity::class.java)
        settle()
        main.tapId(R.id.video)
        tapInDialog("船长")
        val paid = main.follow(VideoActivity::class.java)
        // The position picked from the dialog leads to a course that must be bought. The "大副"
        // title below leads to a free one that opens the player directly.
        assertEquals("点击购买", paid.text(R.id.btn))
        paid.tapId(R.id.btn)
        assertEquals(PayActivity::class.java.name, paid.nextStarted()!!.component!!.className)
        val free = open(VideoActivity::class.java, Intent().putExtra("title", "大副"))
        assertEquals("免费", free.text(R.id.isOpen))
        free.tapId(R.id.btn)
        val player = free.follow(VideoInfoActivity::class.java)
        assertEquals("6人正在学习", player.text(R.id.kc_rs))
    }

    @Test
    fun studyQuestionsAndMyLearnReachTheCourses() {
        signIn("13800000001")
        val main = open(MainActivity::class.java)
        settle()
        main.tapId(R.id.more_wd)
        val list = main.follow(WdListActivity::class.java)
        list.findViewById<ViewGroup>(R.id.recyclerView).getChildAt(0).tap()
        val wd = list.follow(WdActivity::class.java)
        // Any of three question titles is accepted, because the test does not fix which question
        // is listed first.
        assertTrue(wd.window.decorView.texts().any { it.contains("模拟考试多少分及格") || it.contains("英语听力") || it.contains("如何准备") })

        val learn = open(MyLearnActivity::class.java)
        learn.tapText("常规理念课程")
        assertTrue(dialogTexts().contains("请先选择科目或职位"))
        learn.tapText("视频课程")
        tapInDialog("大副")
        assertEquals("大副", learn.nextStarted()!!.getStringExtra("title"))
        // The choices made on the main screen are seen afterwards by MyLearnActivity, so the
        // selection outlives the screen that made it.
        main.tapId(R.id.jobs)
        tapInDialog("船长")
        main.tapId(R.id.subjects)
        tapInDialog("航海学")
        learn.tapText("常规理念课程")
        val routine = learn.nextStarted()!!
        assertEquals(RoutineActivity::class.java.name, routine.component!!.className)
        assertEquals("航海学", routine.getStringExtra("km"))
        main.tapId(R.id.job)
        tapInDialog("船长")
        learn.tapText("英语精品课程")
        assertTrue(dialogTexts().contains("您没有开通船长的英语会员，暂不能使用该功能！您要开通船长的英语会员吗？"))
        tapInDialog("确定")
        assertEquals(PayYyVipActivity::class.java.name, learn.nextStarted()!!.component!!.className)
    }

    @Test
    fun studyTabPickersAndButtonsNeedAPositionFirst() {
        signIn("13800000001")
        val main = open(MainActivity::class.java)
        settle()
        // Picking a subject before a position is refused with a toast, while the course button
        // asks with a dialog instead.
        main.tapId(R.id.subjects)
        assertEquals("请先选择职位！", lastToast())
        main.tapId(R.id.courseBtn)
        assertTrue(dialogTexts().contains("请先选择职位"))
    }

    @Test
    fun mockExamRulesNoSettingMembersOnlyAndTimeUpHandsIn() {
        signIn("13800000001")
        // This position and subject have no exam settings, so starting the exam stops at an
        // explanatory dialog.
        open(SimulateActivity::class.java, study("轮机长", "主推进动力装置")).run {
            tapId(R.id.ksdt)
            assertTrue(dialogTexts().contains("该职位下的该科目没有设置考试信息，请联系管理员！"))
        }
        val simulate = open(SimulateActivity::class.java, study())
        simulate.tapId(R.id.vip)
        assertTrue(dialogTexts().contains("您没有开通会员，暂不能使用该功能！您要开通会员吗？"))
        tapInDialog("确定")
        assertEquals(PayQzVipActivity::class.java.name, simulate.nextStarted()!!.component!!.className)
        simulate.tapId(R.id.ksdt)
        val exam = simulate.follow(ZtksInfoActivity::class.java)
        // Moves time past the exam limit so that the exam hands itself in without a tap. The plain
        // settle after it lets that hand-in finish before Store is read.
        settle(Duration.ofMinutes(91))
        settle()
        assertEquals("0", Store.first("examRecord", "meber_id", "1")!!.get("isPass").asString)
        val result = exam.follow(WanchengActivity::class.java)
        assertTrue(result.text(R.id.score_tv).startsWith("0"))
    }
}
