/*
 * Drives the app's screens under Robolectric the way a user would, checking the results against
 * the stub server's Store tables and the stored Preferences. Each test opens a screen, types into
 * fields by id, taps views or rows found by their label, and follows the intent the screen started
 * into the next activity. Dialogs are read through the latest ShadowDialog. WeChat callbacks are
 * faked by building the intent WeChat would send, and gallery picks by returning a freshly written
 * PNG as the activity result.
 */
package com.melvora.mariner

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import com.melvora.mariner.activity.aboutapp.AboutAppActivity
import com.melvora.mariner.activity.auth.AuthActivity
import com.melvora.mariner.activity.datum.DatumActivity
import com.melvora.mariner.activity.dialog.DialogActivity
import com.melvora.mariner.activity.head.HeadActivity
import com.melvora.mariner.activity.main.MainActivity
import com.melvora.mariner.activity.qysm.QysmActivity
import com.melvora.mariner.activity.register.RegisterActivity
import com.melvora.mariner.activity.research.ResearchFragment
import com.melvora.mariner.activity.share.ShareActivity
import com.melvora.mariner.activity.shezhi.SheZhiActivity
import com.melvora.mariner.activity.welcome.WelcomeActivity
import com.melvora.mariner.activity.wszl.WszlActivity
import com.melvora.mariner.data.pref.Preferences
import com.melvora.mariner.stubserver.Store
import com.melvora.mariner.stubserver.StubServer
import com.melvora.mariner.wxapi.WXEntryActivity
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** The start, login and the home tab, and accounts, profile and settings, driven as a user does. */
class AccountJobsTest : ScreenTest() {

    /**
     * A getter, so each access builds a new Preferences object and reads whatever login is stored
     * at that moment.
     */
    private val prefs get() = Preferences(RuntimeEnvironment.getApplication())

    /**
     * The first member row with this phone; the !! fails the test at once if the account does not
     * exist.
     */
    private fun member(phone: String) = Store.first("member", "phone", phone)!!

    private fun Activity.edit(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    private fun Activity.click(id: Int) = findViewById<View>(id).tap()

    /**
     * Depth-first search that returns the first view whose text equals the label.
     * QMUICommonListItemView is matched before the ViewGroup branch, so the whole row is returned
     * rather than its inner text view. The row is needed to tap it and to read detailText.
     */
    private fun View.find(label: String): View? = when {
        this is QMUICommonListItemView && text?.toString() == label -> this
        this is TextView && text.toString() == label -> this
        this is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).find(label) }.firstOrNull()
        else -> null
    }

    /**
     * Throws if no view in the window carries the label, which fails the test.
     */
    private fun Activity.row(label: String) = window.decorView.find(label)!!

    /**
     * Decor view of the most recently shown dialog; it throws if no dialog has been shown.
     */
    private fun dialogView(): View = ShadowDialog.getLatestDialog().window!!.decorView

    @Suppress("UNCHECKED_CAST")
    private fun follow(intent: Intent?): Activity = open(Class.forName(intent!!.component!!.className) as Class<Activity>, intent)

    /**
     * Null-safe, so a missing intent makes assertEquals fail with null instead of a
     * NullPointerException.
     */
    private fun Intent?.target() = this?.component?.className

    /**
     * Returns the login screen so callers can check what it started or which toast it left.
     */
    private fun passwordLogin(phone: String, password: String) = open(AuthActivity::class.java).apply {
        edit(R.id.login_edtUser, phone)
        edit(R.id.login_edtPwd, password)
        click(R.id.login)
    }

    /** The intent the WeChat app sends back: the response's bundle plus the SDK's signed message extras. */
    private fun wxIntent(resp: BaseResp): Intent {
        val bundle = Bundle()
        // The response writes its own fields into the bundle, which becomes the intent's extras.
        resp.toBundle(bundle)
        val content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        val sdk = 638058496
        // The checksum extra is the byte array returned by this reflective SDK call for the same
        // content, sdk number and package that the other extras carry.
        val checksum = Class.forName("com.tencent.mm.opensdk.channel.a.a")
                .getMethod("a", String::class.java, Int::class.javaPrimitiveType, String::class.java)
                .invoke(null, content, sdk, "com.tencent.mm") as ByteArray
        return Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdk)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", checksum)
                .putExtra("_wxapi_command_type", resp.type)
    }

    /** Picks a picture in the gallery the screen opened. */
    private fun pickPicture(activity: Activity) {
        // The screen must have started a GET_CONTENT intent. A 40×40 PNG is written to the cache
        // and returned as that request's result through its file Uri.
        val pick = activity.nextStarted()!!
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        val file = File(activity.cacheDir, "picked.png")
        FileOutputStream(file).use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        settle()
    }

    private fun fragments(fm: android.support.v4.app.FragmentManager): List<Fragment> =
            fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    private fun View.descendants(): List<View> =
            listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).descendants() } } ?: emptyList())

    private inline fun <reified T : View> View.all(): List<T> = descendants().filterIsInstance<T>()

    // ---- the start, login and the home tab ----

    @Test
    fun startOpensLogin_andPasswordLoginOpensHomeTabFromServer() {
        val auth = startApp()
        assertTrue(auth is AuthActivity)
        auth.edit(R.id.login_edtUser, "13800000001")
        auth.edit(R.id.login_edtPwd, "123456")
        auth.click(R.id.login)
        // The cast fails the test unless the login started MainActivity.
        val main = follow(auth.nextStarted()) as MainActivity
        assertTrue(prefs.isUserLoggedIn())
        settle()

        // single() also asserts there is exactly one ResearchFragment in the tree.
        val research = fragments(main.supportFragmentManager).filterIsInstance<ResearchFragment>().single().requireView()
        // Expected text is the count on the visit row of that type followed by the 人次 suffix.
        assertEquals(Store.str(Store.first("visit", "type", "app背景")!!, "count") + "人次",
                research.findViewById<TextView>(R.id.browse).text.toString())
        val banner = research.findViewById<Banner>(R.id.banner).all<ViewPager>().single()
        // The banner's single ViewPager must show one page per type-1 banner row.
        assertEquals(Store.where("banner", "type", "1").size, banner.adapter!!.count)
        val marquee = research.findViewById<ViewGroup>(R.id.marqueeView)
        assertEquals(Store.where("notice", "type", "1").map { Store.str(it, "content") },
                (0 until marquee.childCount).map { (marquee.getChildAt(it) as TextView).text.toString() })
        research.findViewById<View>(R.id.jobs).tap()
        val picker = dialogView().texts()
        // Every distinct position in courseType must appear in the picker dialog, and the failure
        // message names the missing one.
        Store.table("courseType").map { Store.str(it, "position") }.distinct().forEach { assertTrue(it, it in picker) }
    }

    @Test
    fun emptyFieldsAndWrongPasswordShowMessages() {
        // Validation runs in order: empty phone first, then empty password, then the server's
        // wrong-password reply. The last one neither navigates nor stores a login.
        val empty = open(AuthActivity::class.java)
        empty.click(R.id.login)
        assertEquals("请输入手机号", lastToast())
        empty.edit(R.id.login_edtUser, "13800000001")
        empty.click(R.id.login)
        assertEquals("请输入密码", lastToast())
        val auth = passwordLogin("13800000001", "654321")
        assertEquals("密码错误", lastToast())
        assertNull(auth.nextStarted())
        assertFalse(prefs.isUserLoggedIn())
    }

    // ---- accounts, profile and settings ----

    @Test
    fun registerSeafarer_thenLogIn() {
        val auth = startApp()
        auth.click(R.id.login_register_new)
        val chooser = follow(auth.nextStarted())
        chooser.click(R.id.register_mariner)
        val form = follow(chooser.nextStarted())
        form.click(R.id.register_btn)
        // The seafarer form checks the agreement box before the phone.
        assertEquals("请确认海务通服务协议！", lastToast())
        form.findViewById<CheckBox>(R.id.ck).isChecked = true
        form.click(R.id.register_btn)
        assertEquals("手机号不可为空！", lastToast())

        form.edit(R.id.mariner_phone, "13900000011")
        form.click(R.id.register_code_btn)
        // The stub server records the code request in the sms table; this request is expected to
        // have type "0".
        assertEquals("0", Store.str(Store.where("sms", "phone", "13900000011").last(), "type"))
        form.edit(R.id.mariner_code, StubServer.lastCode("13900000011"))
        form.edit(R.id.mariner_name, "sea+1234")
        form.click(R.id.register_btn)
        assertTrue(form.isFinishing)
        // A seafarer account is stored with type "1"; the company test below expects "2".
        assertEquals("1", Store.str(member("13900000011"), "type"))

        assertEquals(MainActivity::class.java.name, passwordLogin("13900000011", "sea+1234").nextStarted().target())
    }

    @Test
    fun registerCompany_thenLogInAsCompany() {
        val auth = open(AuthActivity::class.java)
        auth.click(R.id.login_register_new)
        val chooser = follow(auth.nextStarted())
        chooser.click(R.id.register_company)
        val form = follow(chooser.nextStarted())
        form.edit(R.id.company_phone, "13900000022")
        form.click(R.id.register_code_btn)
        form.edit(R.id.company_code, StubServer.lastCode("13900000022"))
        form.edit(R.id.company_name, "蓝海船务")
        form.click(R.id.register_btn)
        // Unlike the seafarer form, the company form reports the empty password while the
        // agreement box is still unchecked.
        assertEquals("密码不能为空！", lastToast())
        form.edit(R.id.company_credit, "corp123")
        form.findViewById<CheckBox>(R.id.ck).isChecked = true
        form.click(R.id.register_btn)
        assertTrue(form.isFinishing)

        assertEquals(MainActivity::class.java.name, passwordLogin("13900000022", "corp123").nextStarted().target())
        assertEquals("2", prefs.getUserByPreferences().type)
        assertEquals("蓝海船务", prefs.getUserByPreferences().username)
        val home = open(MainActivity::class.java).window.decorView
        home.click("发布")
        home.click("招聘发布")
        // A new company account is not yet audited, so publishing a job only shows the
        // waiting-for-audit message.
        assertEquals("请等待管理员审核完成！", lastToast())
    }

    @Test
    fun smsCodeLogin_wrongCodeShowsServerMsg() {
        val auth = open(AuthActivity::class.java)
        auth.edit(R.id.login_edtUser, "13800000001")
        auth.click(R.id.login_register)
        // Switching to code login relabels the toggle to offer password login instead.
        assertEquals("密码登录", auth.findViewById<TextView>(R.id.login_register).text.toString())
        auth.click(R.id.login_code_btn)
        val code = StubServer.lastCode("13800000001")
        // Chooses a code that is certain to differ from the real one: "000000" unless that is the
        // real code, in which case "111111".
        auth.edit(R.id.login_code, if (code == "000000") "111111" else "000000")
        auth.click(R.id.login)
        assertEquals("验证码错误", lastToast())
        assertNull(auth.nextStarted())
        auth.edit(R.id.login_code, code)
        auth.click(R.id.login)
        assertEquals(MainActivity::class.java.name, auth.nextStarted().target())
    }

    /**
     * Shared by password reset and password change. A confirmation with an extra "x" must be
     * rejected first; the matching pair must then close the screen. forget_ps_btn requests the
     * code and forgrt_ps_btn submits.
     */
    private fun newPassword(screen: Activity, phone: String, password: String) {
        screen.edit(R.id.forget_ps_phone, phone)
        screen.click(R.id.forget_ps_btn)
        screen.edit(R.id.forget_ps_code, StubServer.lastCode(phone))
        screen.edit(R.id.forget_ps_name, password)
        screen.edit(R.id.forget_ps_credit, password + "x")
        screen.click(R.id.forgrt_ps_btn)
        assertEquals("两次密码输入不一致", lastToast())
        screen.edit(R.id.forget_ps_credit, password)
        screen.click(R.id.forgrt_ps_btn)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun resetPasswordFromLogin_andChangeItFromSettings() {
        val auth = open(AuthActivity::class.java)
        auth.click(R.id.login_ftp)
        val reset = auth.nextStarted()!!
        assertEquals("密码重置", reset.getStringExtra("title"))
        newPassword(follow(reset), "13800000001", "reset99")
        passwordLogin("13800000001", "123456")
        assertEquals("密码错误", lastToast())
        assertEquals(MainActivity::class.java.name, passwordLogin("13800000001", "reset99").nextStarted().target())

        val settings = open(SheZhiActivity::class.java)
        settings.row("密码修改").tap()
        val change = settings.nextStarted()!!
        assertEquals("密码修改", change.getStringExtra("title"))
        newPassword(follow(change), "13800000001", "change77")
        passwordLogin("13800000001", "reset99")
        assertEquals("密码错误", lastToast())
        assertEquals(MainActivity::class.java.name, passwordLogin("13800000001", "change77").nextStarted().target())
    }

    @Test
    fun storedLoginStartsHome_andLostLoginLogsOutThroughDialog() {
        // With a login already stored, startApp goes straight to MainActivity.
        signIn("13800000001")
        val main = startApp()
        assertTrue(main is MainActivity)
        // Changing the IMEI on the server side makes the stored login invalid.
        member("13800000001").addProperty("IMEI", "another-device")
        // The real-time wait and the two settles give the main screen time to notice the change
        // and start the dialog.
        Thread.sleep(5500)
        settle()
        settle()
        val dialog = follow(main.nextStarted())
        assertTrue(dialog is DialogActivity)
        dialog.click(R.id.submit)
        assertEquals(AuthActivity::class.java.name, dialog.nextStarted().target())
        assertFalse(prefs.isUserLoggedIn())
    }

    @Test
    fun startWithStoredLoginOutlivesAnErrorPage() {
        signIn("13800000001")
        // With server calls routed to the error page, opening the welcome screen must produce an
        // empty list of crashes.
        proxyTo(errorPagePort())
        assertEquals(emptyList<Throwable>(), crashesDuring { open(WelcomeActivity::class.java) })
    }

    @Test
    fun wechatSignIn_newUserBindsPhoneThenHome() {
        open(AuthActivity::class.java).click(R.id.wechat)
        // Without the WeChat app, the button only toasts, so the callback is fed directly below.
        assertEquals("您的设备未安装微信客户端", lastToast())

        val wx = open(WXEntryActivity::class.java, wxIntent(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wxnew" }))
        settle()
        val register = wx.nextStarted()!!
        assertEquals(RegisterActivity::class.java.name, register.target())
        // The register screen gets "sign" set to false; the test passes true as the default so
        // that a missing extra fails.
        assertFalse(register.getBooleanExtra("sign", true))
        val chooser = follow(register)
        chooser.click(R.id.register_mariner)
        val form = follow(chooser.nextStarted())
        form.findViewById<CheckBox>(R.id.ck).isChecked = true
        form.edit(R.id.mariner_phone, "13900000033")
        form.click(R.id.register_code_btn)
        form.edit(R.id.mariner_code, StubServer.lastCode("13900000033"))
        form.edit(R.id.mariner_name, "wx1234")
        form.click(R.id.register_btn)
        val main = form.nextStarted()!!
        assertEquals(MainActivity::class.java.name, main.target())
        assertEquals("13900000033", main.getStringExtra("phone"))
        // The stub server binds the openid "wx-" + code to the phone that was registered.
        assertEquals("13900000033", Store.str(Store.first("member", "wx_openid", "wx-wxnew")!!, "phone"))
    }

    @Test
    fun wechatSignIn_knownUserOpensHome_andQqReportsToScreen() {
        // Binding "wx-wxknown" to member 1 makes the code "wxknown" log that member in.
        member("13800000001").addProperty("wx_openid", "wx-wxknown")
        val wx = open(WXEntryActivity::class.java, wxIntent(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; code = "wxknown" }))
        settle()
        assertEquals(MainActivity::class.java.name, wx.nextStarted().target())
        assertTrue(prefs.isUserLoggedIn())
        assertEquals("1", prefs.getUserByPreferences().id)

        open(AuthActivity::class.java).click(R.id.qq)
        assertEquals("onError: QQ登录不可用：未安装QQ", lastToast())
    }

    @Test
    fun editProfile_andChangeAvatar() {
        signIn("13800000001")
        val profile = open(WszlActivity::class.java)
        // Each triple is a row label, the member field it saves to, and the value typed into the
        // row's single-field dialog.
        val edits = listOf(Triple("昵称", "nick_name", "海狼"), Triple("邮箱", "email", "wolf@sea.example"), Triple("详细地址", "addressInfo", "浦东大道1号"))
        for ((label, field, value) in edits) {
            profile.row(label).tap()
            dialogView().all<EditText>().single().setText(value)
            dialogView().find("确定")!!.tap()
            assertEquals("保存成功！", lastToast())
            assertEquals(value, Store.str(member("13800000001"), field))
        }
        // Confirming the address picker without changing it saves its preset region.
        profile.row("我的地址").tap()
        dialogView().find("确定")!!.tap()
        assertEquals("广东省广州市天河区", Store.str(member("13800000001"), "address"))
        val again = open(WszlActivity::class.java)
        // A freshly opened profile must show each saved value as the row's detail text.
        for ((label, _, value) in edits) assertEquals(value, (again.row(label) as QMUICommonListItemView).detailText.toString())
        assertEquals("广东省广州市天河区", (again.row("我的地址") as QMUICommonListItemView).detailText.toString())

        val head = open(HeadActivity::class.java)
        head.click(R.id.btn_upload)
        // Uploading before choosing a picture is refused.
        assertEquals("请选择您要上传的头像！", lastToast())
        head.click(R.id.userAvatar)
        dialogView().findViewById<View>(R.id.btn_upload_album).tap()
        pickPicture(head)
        head.click(R.id.btn_upload)
        settle()
        assertTrue(head.isFinishing)
        // The avatar must equal the URL of the most recent upload.
        assertEquals(Store.str(Store.table("upload").last(), "url"), Store.str(member("13800000001"), "avatar"))
    }

    @Test
    fun realNameOfSeafarer_andOfCompany() {
        signIn("13800000001")
        val datum = open(DatumActivity::class.java)
        datum.findViewById<CheckBox>(R.id.ck).isChecked = true
        datum.edit(R.id.name, "王海")
        // This ID number differs from the accepted one only in its last character, and it is
        // rejected.
        datum.edit(R.id.idno, "110105194912310021")
        datum.click(R.id.datum_btn)
        assertEquals("请填写的身份证号不正确！", lastToast())
        datum.edit(R.id.idno, "11010519491231002X")
        datum.click(R.id.datum_btn)
        assertEquals("保存成功！", lastToast())
        assertEquals("王海", Store.str(member("13800000001"), "realName"))
        assertEquals("11010519491231002X", Store.str(member("13800000001"), "idno"))

        // Switches the stored login to a company member for the second form.
        signIn("13800000004")
        val qysm = open(QysmActivity::class.java)
        qysm.findViewById<CheckBox>(R.id.ck).isChecked = true
        qysm.edit(R.id.idno, "91370200MA3C5XYZ1K")
        qysm.edit(R.id.introduction, "近海运输与船员外派。")
        qysm.click(R.id.datum_btn)
        assertEquals("请上传您的营业执照！", lastToast())
        val grid = qysm.findViewById<GridView>(R.id.finish_gv_pic)
        // Clicks the grid's last cell, which opens the picture source dialog.
        grid.performItemClick(grid.getChildAt(grid.childCount - 1), grid.childCount - 1, 0)
        dialogView().findViewById<View>(R.id.btn_upload_album).tap()
        pickPicture(qysm)
        qysm.click(R.id.datum_btn)
        settle()
        val company = member("13800000004")
        assertEquals("91370200MA3C5XYZ1K", Store.str(company, "idno"))
        assertEquals("近海运输与船员外派。", Store.str(company, "introduction"))
        assertEquals("营业执照", Store.str(company, "authenticationType"))
        // Submitting the company details sets audit to "1" and stores the licence picture's upload
        // URL.
        assertEquals("1", Store.str(company, "audit"))
        assertEquals(Store.str(Store.table("upload").last(), "url"), Store.str(company, "identityCardPhotoPositive"))
    }

    @Test
    fun settings_updateCacheFeedbackAboutLogout() {
        signIn("13800000001")
        val settings = open(SheZhiActivity::class.java)
        settings.row("检查更新").tap()
        assertEquals("已是最新版本！", lastToast())
        settings.row("清除缓存").tap()
        dialogView().find("清除")!!.tap()
        // Confirming shows a progress text inside the dialog.
        assertTrue("正在清除缓存..." in dialogView().texts())

        settings.row("问题反馈").tap()
        val problem = follow(settings.nextStarted())
        problem.click(R.id.fkbtn)
        assertEquals("请填写要反馈的内容！", lastToast())
        problem.edit(R.id.fk, "第3题答案有误")
        problem.edit(R.id.lxfs, "13800000001")
        problem.click(R.id.fkbtn)
        assertEquals("提交成功，感谢您的反馈！", lastToast())
        // Feedback is stored with the id of the logged-in member, which is 1.
        assertEquals("1", Store.str(Store.first("feedback", "text", "第3题答案有误")!!, "member_id"))

        settings.row("关于我们").tap()
        val about = follow(settings.nextStarted())
        assertTrue(about is AboutAppActivity)
        about.click(R.id.xieyi)
        assertTrue(dialogView().texts().any { "海务通用户协议" in it })

        settings.row("退出登录").tap()
        // Logging out opens the login screen and clears the stored login.
        assertEquals(AuthActivity::class.java.name, settings.nextStarted().target())
        assertFalse(prefs.isUserLoggedIn())
    }

    @Test
    fun shareApp_awardsPointsWhenWechatReportsTheShare() {
        signIn("13800000001")
        open(ShareActivity::class.java).click(R.id.share_session)
        assertEquals("您的设备未安装微信客户端", lastToast())
        // A successful share response delivered to WXEntryActivity closes it and awards the
        // points.
        val wx = open(WXEntryActivity::class.java, wxIntent(SendMessageToWX.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK }))
        settle()
        assertTrue(wx.isFinishing)
        assertEquals("分享成功，获得10积分", lastToast())
        assertEquals("30", Store.str(member("13800000001"), "integral"))
    }
}
