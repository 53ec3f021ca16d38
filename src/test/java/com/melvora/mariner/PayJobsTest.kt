/*
 * Robolectric tests that drive the VIP, points, payment and order screens against the stub server,
 * then check both what the screens show and the rows left in Store. Each test signs in one of the
 * seeded phone numbers, walks from screen to screen with the base class helpers, and reads server
 * state back through Store.where, Store.first and Store.str. Neither payment SDK can finish a
 * payment here, so each result is injected. Alipay gets a message posted to PayActivity's private
 * handler, and WeChat gets an intent shaped like the WeChat app's reply, opened on
 * WXPayEntryActivity. Tests that point the proxy at a dead or error port do so only as their last
 * steps.
 */
package com.melvora.mariner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import android.support.v7.widget.RecyclerView
import com.melvora.mariner.activity.integral.IntegralActivity
import com.melvora.mariner.activity.integral.MxActivity
import com.melvora.mariner.activity.main.MainActivity
import com.melvora.mariner.activity.open_all_vip.AllVipActivity
import com.melvora.mariner.activity.open_english_vip.EnglishVipActivity
import com.melvora.mariner.activity.order.OrderActivity
import com.melvora.mariner.activity.pay.PayActivity
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity
import com.melvora.mariner.activity.pay_yy_vip.PayYyVipActivity
import com.melvora.mariner.activity.vip_list.VipListActivity
import com.melvora.mariner.data.pref.Preferences
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.stubserver.Store
import com.melvora.mariner.stubserver.StubServer
import com.melvora.mariner.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import com.tencent.mm.opensdk.channel.a.a as WxMessage

/** VIP cards, points, payment and orders, end to end against the stub server. */
class PayJobsTest : ScreenTest() {

    /**
     * Root of the whole window, so text searches also cover views outside the content layout.
     */
    private val Activity.root: View get() = window.decorView

    /**
     * Reads a TextView's current text as a String; a cast failure or a missing id surfaces as an
     * exception, not as an empty string.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * All order rows the stub server holds for one user id, in Store order; tests use last() for
     * the newest order placed in the test.
     */
    private fun orders(user: String) = Store.where("order", "userId", user)

    /** Opens 我的 of the signed-in user. */
    private fun my(): Activity = open(MainActivity::class.java).apply {
        // The tab is chosen by its visible label, so renaming the label breaks every test that
        // goes through this helper.
        root.click("我的")
        settle()
    }

    /** Scrolls to the tenth row as a user does, so that the next page loads, then back to the top. */
    private fun RecyclerView.scrollToEndAndBack() {
        // Position 9 is the tenth row, the last of a ten-row first page; reaching it is what makes
        // the list ask for the next page.
        smoothScrollToPosition(9)
        // The longer wait covers the smooth scroll animation plus the page request; the plain
        // settle after it lets the adapter apply the new rows.
        settle(Duration.ofSeconds(2))
        settle()
        // Jumping back to the top keeps getChildAt(0) on the first row for the tests that tap rows
        // afterwards.
        scrollToPosition(0)
        settle()
    }

    /** Pays on the PayActivity the screen just started, with the radio button given; waits for the SDK's answer. */
    private fun Activity.pay(radio: Int): PayActivity = follow(PayActivity::class.java).apply {
        // The radio button must be checked before btn1, because the payment channel is read when
        // the button is pressed.
        findViewById<View>(radio).performClick()
        findViewById<View>(R.id.btn1).tap()
        // Three seconds cover the request that creates the order and the SDK's reply, which here
        // is always a failure or a toast.
        settle(Duration.ofSeconds(3))
        settle()
    }

    @Test
    fun vipCardsFromMyToVipListAllVipAndEnglishVip() {
        // 13800000002 is seeded as a VIP with a card of the 船长 type that runs to 2099-12-31, which
        // the card texts below expect.
        signIn("13800000002")
        val main = my()
        val cards = main.findViewById<RecyclerView>(R.id.recyclerView).texts()
        assertTrue(cards.toString(), cards.containsAll(listOf("全站会员", "2099-12-31", "船长")))
        main.root.click("会员中心")
        val list = main.follow(VipListActivity::class.java)
        assertTrue(list.root.texts().toString(), list.root.texts().containsAll(listOf("全站会员", "英语会员", "船长", "立即续费")))
        list.root.click("全站会员")
        val all = list.follow(AllVipActivity::class.java)
        assertEquals("2099-12-31", all.text(R.id.card_date))
        list.root.click("船长")
        val english = list.follow(EnglishVipActivity::class.java)
        assertEquals("船长", english.text(R.id.vipType))
        assertEquals("2099-12-31", english.text(R.id.card_date))

        // 13800000004 is the account still under review, so the member centre is refused with a
        // toast instead of opening.
        signIn("13800000004")
        my().root.click("会员中心")
        assertEquals("请等待管理员审核完成！", lastToast())

        signIn("13800000001")
        // User 1 has no VIP time, so the card shows 未开通; this call passes openVip explicitly,
        // while the one after relies on the screen working without it.
        assertEquals("未开通", open(AllVipActivity::class.java, Intent().putExtra("openVip", OpenVip(index = 0, type = "2"))).text(R.id.card_date))
        // The vip time is pushed into the past on the server and the user signs in again, so the
        // new value is what the screen reads and shows as 已过期.
        Store.first("member", "id", "1").addProperty("vipTime", "2020-01-01 00:00:00")
        signIn("13800000001")
        assertEquals("已过期", open(AllVipActivity::class.java).text(R.id.card_date))
    }

    @Test
    fun buyAllSiteVipWithPointsByAlipayThenWeChat() {
        signIn("13800000001")
        my()
        val all = open(AllVipActivity::class.java, Intent().putExtra("openVip", OpenVip(index = 0, type = "2")))
        all.findViewById<View>(R.id.card_btn).tap()
        val plans = all.follow(PayQzVipActivity::class.java)
        assertTrue(plans.root.texts().toString(), plans.root.texts().containsAll(listOf("月卡（30天）", "季卡（90天）", "年卡（365天）")))
        // Item 1 is the second plan in the grid, the quarterly card, whose price the points box
        // then applies to.
        plans.findViewById<GridView>(R.id.vip_list).run { performItemClick(getChildAt(1), 1, 1) }
        val points = plans.findViewById<CheckBox>(R.id.qzck)
        // User 1 is seeded with 20 points; the label offers all of them at one yuan each.
        assertEquals("使用20积分抵扣20元", points.text.toString())
        points.performClick()
        // Ticking the box drops the payable amount to 60, so the plan costs 80 before the 20-yuan
        // deduction.
        assertEquals("60", plans.text(R.id.vip_other_pice))
        plans.findViewById<View>(R.id.vip_btn).tap()
        val ali = plans.pay(R.id.alipay)
        assertEquals("确认支付  60元", ali.text(R.id.btn1))
        val order = orders("1").single()
        // The order records the discounted 60.00 and courseNum 2 for this plan; status 0 means it
        // is unpaid.
        assertEquals(listOf("AliPay", "60.00", "0", "2"), listOf("payType", "total_amount", "status", "courseNum").map { Store.str(order, it) })
        // The points are already spent on the server when the order is made, even though the
        // payment then fails.
        assertEquals("0", Store.str(Store.first("member", "id", "1"), "integral"))
        assertEquals("支付失败，请稍后重试！", lastToast())
        assertTrue(ali.isFinishing)

        // Clicking the box again unticks it, so the WeChat order is placed without points, which
        // user 1 no longer has anyway.
        points.performClick()
        plans.findViewById<View>(R.id.vip_btn).tap()
        val wx = plans.pay(R.id.wechatpay)
        assertEquals("wxPay", Store.str(orders("1").last(), "payType"))
        assertEquals("正常调起支付", lastToast())
        assertTrue(wx.isFinishing)

        // Type 1 with no order in the intent has nothing to pay, so the tap only shows a toast and
        // must not create a third order.
        open(PayActivity::class.java, Intent().putExtra("type", 1)).findViewById<View>(R.id.btn1).tap()
        assertEquals("没有订单无法调起支付！", lastToast())
        assertEquals(2, orders("1").size)
    }

    @Test
    fun paidAlipayRefreshesTheUser() {
        signIn("13800000001")
        val plans = open(PayQzVipActivity::class.java)
        plans.findViewById<View>(R.id.vip_btn).tap()
        // The intent PayQzVipActivity built is reused twice, once to place the order and once to
        // open a fresh PayActivity for the result.
        val toPay = plans.nextStarted()!!
        open(PayActivity::class.java, toPay).apply { findViewById<View>(R.id.alipay).performClick() }.findViewById<View>(R.id.btn1).tap()
        settle()
        val order = orders("1").single()
        // Marking the order paid on the stub server is what lets the refresh after the Alipay
        // success find a vip time for user 1.
        assertTrue(StubServer.markPaid(Store.str(order, "out_trade_no")))
        val pay = open(PayActivity::class.java, toPay)
        // Status 9000 is the Alipay code this test uses for a successful payment; PayActivity then
        // reloads the user and stores it in Preferences.
        alipayAnswers(pay, "9000")
        settle()
        assertEquals("支付成功！", lastToast())
        val saved = Preferences(RuntimeEnvironment.getApplication()).getUserByPreferences()
        // The saved user's vipTime must equal the server's row, proving the stored user came from
        // a fresh request, not from the cached one.
        assertEquals(Store.str(Store.first("member", "id", "1"), "vipTime"), saved.vipTime)
        assertTrue(saved.vipTime!!.isNotEmpty())
        assertTrue(pay.isFinishing)
    }

    @Test
    fun buyEnglishVipAtTheVipPrice() {
        signIn("13800000002")
        my()
        // This openVip carries the 船长 type and an end time, which is what selects the VIP price on
        // the plan screen.
        val english = open(EnglishVipActivity::class.java, Intent().putExtra("openVip", OpenVip(index = 1, type = "船长", endTime = "2099-12-31 23:59:59")))
        english.findViewById<View>(R.id.card_btn).tap()
        val plans = english.follow(PayYyVipActivity::class.java)
        assertEquals("30元/月", plans.text(R.id.vip_pice))
        assertEquals("50元", plans.text(R.id.no_vip_pice))
        // A VIP pays 30 against the 50 that non-VIPs pay, so the order below is 30.00.
        assertEquals("30", plans.text(R.id.vip_other_pice))
        plans.findViewById<View>(R.id.vip_btn).tap()
        val pay = plans.pay(R.id.alipay)
        assertEquals("船长", pay.intent.getParcelableExtra<OpenVip>("openVip")!!.type)
        // Type 2 in the pay intent stands for the English VIP purchase, as opposed to type 1 used
        // in the other tests.
        assertEquals(2, pay.intent.getIntExtra("type", 0))
        val order = orders("2").single()
        assertEquals(listOf("30.00", "4"), listOf("total_amount", "courseNum").map { Store.str(order, it) })
        assertEquals("支付失败，请稍后重试！", lastToast())

        signIn("13800000001")
        // User 1 is not a VIP, so the 大副 plan shows the full 50.
        val full = open(PayYyVipActivity::class.java, Intent().putExtra("openVip", OpenVip(index = 1, type = "大副")))
        assertEquals("50元/月", full.text(R.id.vip_pice))
        val none = open(PayYyVipActivity::class.java, Intent().putExtra("openVip", OpenVip(index = 1, type = "轮机长")))
        // For 轮机长 there is no plan, and the screen shows the noVip view instead of prices.
        assertEquals(View.VISIBLE, none.findViewById<View>(R.id.noVip).visibility)

        // With the proxy pointing at a dead port, loading fails; the screen still shows noVip and
        // reports the error in a dialog.
        proxyTo(deadPort())
        val offline = open(PayYyVipActivity::class.java, Intent().putExtra("openVip", OpenVip(index = 1, type = "大副")))
        assertEquals(View.VISIBLE, offline.findViewById<View>(R.id.noVip).visibility)
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains("获取失败！"))
    }

    @Test
    fun buyPointsAndSeeTheLedger() {
        signIn("13800000001")
        val integral = open(IntegralActivity::class.java)
        // The 20 points seeded for user 1.
        assertEquals("20", integral.text(R.id.count_jf))
        // An amount of 0 is rejected before any request, so no pay screen may be started.
        integral.findViewById<EditText>(R.id.je).setText("0")
        integral.findViewById<View>(R.id.again).tap()
        assertEquals("请输入的正确的金额！", lastToast())
        assertEquals(null, integral.nextStarted())
        // The 100 preset fills the amount, which PayActivity receives as moneySum 100.00.
        integral.findViewById<View>(R.id.je100).performClick()
        integral.findViewById<View>(R.id.again).tap()
        val pay = integral.pay(R.id.wechatpay)
        assertEquals("100.00", pay.intent.getStringExtra("moneySum"))
        // Points orders store the amount under total_fee, while VIP orders use total_amount.
        assertEquals("100.00", Store.str(orders("1").single(), "total_fee"))

        integral.findViewById<View>(R.id.mxBtn).tap()
        val mx = integral.follow(MxActivity::class.java)
        assertTrue(mx.root.texts().toString(), mx.root.texts().containsAll(listOf("分享获得20积分", "积分余额：20")))

        proxyTo(deadPort())
        val offline = open(MxActivity::class.java)
        // After a failed load the spinner must be hidden, not left running behind the error
        // dialog.
        assertEquals(View.GONE, offline.findViewById<View>(R.id.progressBar).visibility)
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.texts().contains("获取失败！"))

        proxyTo(errorPagePort())
        // An error page in place of JSON must be handled without any crash being thrown while the
        // screen opens.
        assertEquals(emptyList<Throwable>(), crashesDuring { open(MxActivity::class.java) })
    }

    @Test
    fun wechatPayCallbackHandsTheResultToThePresenterAndCloses() {
        // The order is created through the normal WeChat flow first, so a paid order exists when
        // the success callback makes the app reload the user.
        signIn("13800000001")
        val plans = open(PayQzVipActivity::class.java)
        plans.findViewById<View>(R.id.vip_btn).tap()
        plans.pay(R.id.wechatpay)
        assertTrue(StubServer.markPaid(Store.str(orders("1").single(), "out_trade_no")))
        val prefs = Preferences(RuntimeEnvironment.getApplication())
        // Cancel runs before success, so the stored user must still have no vip time after the
        // cancel and gain it only after ERR_OK.
        for ((code, toast) in listOf(BaseResp.ErrCode.ERR_USER_CANCEL to "已取消支付", BaseResp.ErrCode.ERR_OK to "支付成功！")) {
            val callback = open(WXPayEntryActivity::class.java, payResponse(code))
            assertEquals(toast, lastToast())
            // The callback screen closes itself after handling the response in both cases.
            assertTrue(callback.isFinishing)
            assertEquals(code == BaseResp.ErrCode.ERR_OK, !prefs.getUserByPreferences().vipTime.isNullOrEmpty())
        }
        assertEquals(Store.str(Store.first("member", "id", "1"), "vipTime"), prefs.getUserByPreferences().vipTime)
    }

    @Test
    fun ordersArePagedAndDeleted() {
        signIn("13800000001")
        // Twelve type 3 orders with amounts 1 to 12 are placed through WeChat, two more than the
        // first page holds.
        repeat(12) {
            open(PayActivity::class.java, Intent().putExtra("type", 3).putExtra("moneySum", "${it + 1}"))
                    .apply { findViewById<View>(R.id.wechatpay).performClick() }.findViewById<View>(R.id.btn1).tap()
        }
        settle()
        assertEquals(12, orders("1").size)
        val main = my()
        main.root.click("我的订单")
        val screen = main.follow(OrderActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.recyclerView)
        // Only the first page of ten orders is loaded at first.
        assertEquals(10, list.adapter!!.itemCount)
        list.scrollToEndAndBack()
        assertEquals(12, list.adapter!!.itemCount)
        // The newest order, the one for 12.00, is expected in the top row, so the list is shown
        // newest first.
        val first = orders("1").last()
        assertTrue(list.texts().toString(), list.texts().containsAll(listOf("订单号：" + Store.str(first, "out_trade_no"), "未付款", "12.00元")))
        // Deleting row 0 removes that newest order on the server and reloads the first page,
        // leaving ten rows out of eleven.
        list.getChildAt(0).find("删除订单")!!.tap()
        settle()
        assertEquals(11, orders("1").size)
        assertFalse(orders("1").contains(first))
        assertEquals(10, list.adapter!!.itemCount)
        list.scrollToEndAndBack() // page 1 was reloaded, so the next page is 2 again
        assertEquals(11, list.adapter!!.itemCount)
        // The row is removed behind the list's back, so the next delete targets an order the
        // server no longer has and fails with 删除失败.
        Store.table("order").remove(orders("1").last())
        list.getChildAt(0).find("删除订单")!!.tap()
        assertEquals("删除失败", lastToast())
    }

    /** A WeChat pay response, packed the way the WeChat app hands it to the SDK's handleIntent. */
    private fun payResponse(code: Int): Intent {
        // PayResp.toBundle writes the error code and prepay id under the keys that handleIntent
        // reads back.
        val bundle = Bundle()
        PayResp().apply { errCode = code; prepayId = "wx1" }.toBundle(bundle)
        // The same content, sdkVersion and package values must feed both the extras and the
        // checksum, or the SDK rejects the intent as not coming from WeChat.
        val content = "weixin://sendresp"
        return Intent().putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", WxMessage.a(content, 0x28000000, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
    }
}

/**
 * Test-only billing stand-in for the Alipay app: hands PayActivity the result map PayTask.payV2 gives
 * back, with this resultStatus (the served PayTask cannot be shadowed: Robolectric fails to instrument it).
 */
fun alipayAnswers(pay: PayActivity, status: String) {
    // Reads PayActivity's private mHandler by reflection; if that field is renamed,
    // getDeclaredField throws NoSuchFieldException.
    val handler = PayActivity::class.java.getDeclaredField("mHandler").apply { isAccessible = true }.get(pay) as android.os.Handler
    // What code 1 and the map take the place of the message the real payment thread posts after
    // payV2 returns; only resultStatus varies between calls.
    handler.sendMessage(android.os.Message.obtain(handler, 1, mapOf("resultStatus" to status, "result" to "", "memo" to "")))
}
