/*
 * Drives the app's content screens end to end against the stub server. Each test seeds or edits
 * rows through Store, opens activities with Robolectric and works their views by tapping, pulling
 * and scrolling. It then checks the shown texts, the started intents, toasts and dialogs, and the
 * Store rows left behind. After each network step the tests call settle(), which sleeps 50 ms
 * twenty times and idles the main looper by a twentieth of the given clock each time, so stub
 * replies and the work they post both run. The private helpers at the end find fragments at any
 * nesting depth, read RecyclerView rows by adapter position, fake the scroll callbacks that load
 * the next page, and search view trees by predicate or by text.
 */
package com.melvora.mariner

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.support.v4.app.FragmentManager
import android.support.v4.view.ViewPager
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.melvora.mariner.activity.advertising.AdvertisingFragment
import com.melvora.mariner.activity.advertising_info.AdvertisingInfoActivity
import com.melvora.mariner.activity.bar_info.BarInfoActivity
import com.melvora.mariner.activity.certificate.CertificateActivity
import com.melvora.mariner.activity.fbtb.FbtbActivity
import com.melvora.mariner.activity.fingerpost.FingerpostFragment
import com.melvora.mariner.activity.home.HomeFragment
import com.melvora.mariner.activity.hot.HotFragment
import com.melvora.mariner.activity.hwzn.HwznActivity
import com.melvora.mariner.activity.hwzn_info.HwznInfoActivity
import com.melvora.mariner.activity.main.MainActivity
import com.melvora.mariner.activity.my_message.MyMessageActivity
import com.melvora.mariner.activity.mytb.MyTbActivity
import com.melvora.mariner.activity.news.NewsFragment
import com.melvora.mariner.activity.news_info.NewsInfoActivity
import com.melvora.mariner.activity.news_list.NewsListActivity
import com.melvora.mariner.activity.postbar.PostBarFragment
import com.melvora.mariner.activity.store.StoreFragment
import com.melvora.mariner.domain.entity.TbNew
import com.melvora.mariner.stubserver.Store
import com.melvora.mariner.stubserver.StubServer
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout
import com.qmuiteam.qmui.widget.QMUITopBar
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.FileOutputStream

/** Home content, institutions, forum, mall and messages, end to end against the stub server. */
class ContentJobsTest : ScreenTest() {

    @Test
    fun guideTabShowsBannerNoticesTilesAndLatestLawsAndOpensThem() {
        signIn("13800000001")
        val main = open(MainActivity::class.java)
        // fragment() searches child fragment managers too, so FingerpostFragment is found even
        // when it sits inside another fragment; view!! expects its view to exist once open()
        // returns.
        val guide = main.fragment(FingerpostFragment::class.java).view!!
        // The Banner's first child is cast to ViewPager, so this check depends on the banner
        // library putting its pager at index 0.
        val banner = guide.findViewById<Banner>(R.id.banner).getChildAt(0) as ViewPager
        assertEquals(2, banner.adapter!!.count)
        // allTexts() also collects hidden children, so the whole marquee list is compared, not
        // only the item shown at the moment.
        assertEquals(listOf("船员服务机构信息已更新。"), guide.findViewById<View>(R.id.simpleMarqueeView).allTexts())
        // The tile order here also fixes the positions that later tests tap: 0 is 劳务公司, 5 is 成绩查询
        // and 6 is 证书查询.
        assertEquals(listOf("劳务公司", "培训机构", "体检机构", "外派机构", "办证机构", "成绩查询", "证书查询"),
                guide.findViewById<View>(R.id.mainRecyclerView).allTexts())
        val laws = guide.findViewById<RecyclerView>(R.id.news_recyclerView)
        assertEquals(listOf("船员服务管理规定", "船舶安全检查规则", "海上交通安全法", "船员培训管理规则", "海员外派管理规定"),
                laws.column(R.id.news_title))

        banner.getChildAt(0).tap() // the banner's listener does nothing
        assertNull(main.nextStarted())

        // Each nextStarted() call reads one queued start, so the law row tapped next yields its
        // own intent and not the list screen's.
        guide.findViewById<View>(R.id.more_news).tap()
        assertEquals(NewsListActivity::class.java.name, main.nextStarted()!!.component!!.className)
        laws.row(0).tap()
        val lawIntent = main.nextStarted()!!
        assertEquals(NewsInfoActivity::class.java.name, lawIntent.component!!.className)
        val law = open(NewsInfoActivity::class.java, lawIntent)
        assertEquals("船员服务管理规定", law.findViewById<TextView>(R.id.wdtitle).text.toString())
        // Only the date part of the update time is expected on the detail screen.
        assertEquals("2024-03-06", law.findViewById<TextView>(R.id.upTime).text.toString())
        assertTrue(law.findViewById<TextView>(R.id.content).text.contains("船员服务管理规定全文"))
    }

    @Test
    fun lawListPagesAndOpensALaw() {
        // Six laws with ids 7 to 12 are added; "%02d" turns 7 into "07", so the timestamps read
        // like "2024-04-07 09:00:00". The later asserts expect 10 rows on page one and 12 in all
        // after page two.
        for (i in 7..12) Store.table("laws").add(JsonObject().apply {
            addProperty("id", "$i"); addProperty("title", "法规$i"); addProperty("content", "<p>法规$i</p>"); addProperty("type", 1)
            addProperty("createTime", "2024-04-%02d 09:00:00".format(i)); addProperty("upTime", "2024-04-%02d 09:00:00".format(i))
        })
        signIn("13800000001")
        val list = open(NewsListActivity::class.java)
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(10, recycler.adapter!!.itemCount)
        recycler.scrollToEnd()
        assertEquals(12, recycler.adapter!!.itemCount)
        // A pull reloads page one and replaces the list, so the count drops back from 12 to 10
        // instead of growing.
        list.findViewById<SwipeRefreshLayout>(R.id.refresh).pull()
        assertEquals(10, recycler.adapter!!.itemCount)
        recycler.row(0).tap()
        val news = list.nextStarted()!!
        assertEquals(NewsInfoActivity::class.java.name, news.component!!.className)
        // 法规12 has the latest time (April 12), so the newest law leads the refreshed list.
        assertEquals("法规12", open(NewsInfoActivity::class.java, news).findViewById<TextView>(R.id.wdtitle).text.toString())
    }

    @Test
    fun adsTabListsAdsPagedOpensOneAndShowsThePicturePopup() {
        // Ten ads with ids 3 to 12 and January dates are added under page 1.
        for (i in 3..12) Store.table("advertisement").add(JsonObject().apply {
            addProperty("id", "$i"); addProperty("theme", "广告$i"); addProperty("text", "<p>广告$i</p>"); addProperty("page", 1)
            addProperty("createTime", "2024-01-%02d 09:00:00".format(i)); addProperty("upTime", "2024-01-%02d 09:00:00".format(i))
        })
        signIn("13800000001")
        // The activity controller is kept instead of calling open(), so the test can replay the
        // lifecycle further down.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }
        val main = home.get()
        main.fragment(HomeFragment::class.java).view!!.findViewById<RadioButton>(R.id.rb_tab_menu_advertising).tap()
        val ads = main.fragment(AdvertisingFragment::class.java).view!!
        assertEquals(listOf("海务通会员限时优惠中。"), ads.findViewById<View>(R.id.simpleMarqueeView).allTexts())
        val list = ads.findViewById<RecyclerView>(R.id.advertising_recycler)
        // The two named ads still come first with the added rows in the table, so only the first
        // two titles are compared.
        assertEquals(listOf("精品视频课上线", "会员优惠"), list.column(R.id.name_item).take(2))
        assertEquals(10, list.adapter!!.itemCount)
        list.scrollToEnd()
        assertEquals(12, list.adapter!!.itemCount)

        ads.findViewById<View>(R.id.browse).tap()
        // getLatestDialog() returns the most recently created dialog, which is the picture popup
        // that browse just opened.
        val popup = ShadowDialog.getLatestDialog()
        assertTrue(popup.isShowing)
        assertTrue(popup.findViewById<View>(R.id.start_img) != null)

        // Row 1 is 会员优惠, which the ad screen's collapsing title must then show.
        list.row(1).tap()
        val adIntent = main.nextStarted()!!
        assertEquals(AdvertisingInfoActivity::class.java.name, adIntent.component!!.className)
        val ad = open(AdvertisingInfoActivity::class.java, adIntent)
        assertEquals("会员优惠", ad.findViewById<QMUICollapsingTopBarLayout>(R.id.collapsing_topbar_layout).title.toString())
        assertTrue(ad.findViewById<TextView>(R.id.text).text.contains("会员八折优惠"))

        home.pause().stop().restart().start().resume() // back from the ad: page 1 again, then page 2 on scrolling
        settle()
        // Ten rows after coming back show that the list was reloaded from page one; twelve after
        // the next scroll show that the page counter was reset as well.
        assertEquals(10, list.adapter!!.itemCount)
        list.scrollToEnd()
        assertEquals(12, list.adapter!!.itemCount)
    }

    @Test
    fun institutionSearchByQualificationAndCityOpensTheInstitution() {
        signIn("13800000001")
        val main = open(MainActivity::class.java)
        main.fragment(FingerpostFragment::class.java).view!!.findViewById<RecyclerView>(R.id.mainRecyclerView).row(0).tap()
        // The tapped tile's intent carries the category, and the screen's title must echo it as
        // 劳务公司.
        val hwzn = open(HwznActivity::class.java, main.nextStarted()!!)
        settle()
        assertEquals("劳务公司", hwzn.findViewById<QMUITopBar>(R.id.topbar).title.toString())
        val list = hwzn.findViewById<RecyclerView>(R.id.hwzn_recyclerView)
        assertEquals(listOf("海星劳务有限公司", "蓝海船员服务中心"), list.column(R.id.title))

        // viewWithText prefers a QMUI list item with this label and falls back to a TextView, so a
        // filter row is tapped as a whole.
        hwzn.window.decorView.viewWithText("机构资质").tap()
        // The option dialog lists a 请选择 header before the two qualifications.
        assertEquals(listOf("请选择", "劳务派遣许可证", "海员外派资质"), ShadowDialog.getLatestDialog().window!!.decorView.allTexts())
        ShadowDialog.getLatestDialog().tapText("劳务派遣许可证")
        hwzn.window.decorView.viewWithText("机构地址").tap()
        val picker = ShadowDialog.getLatestDialog()
        // find() walks the tree depth first, so the first NumberPicker reached is taken as the
        // province column.
        val province = picker.window!!.decorView.find { it is NumberPicker } as NumberPicker
        province.value = province.displayedValues.indexOf("山东省")
        picker.tapText("确定")
        // After confirming, the city column is left as it stands, and the address row must read
        // 山东省青岛市.
        assertTrue(hwzn.window.decorView.allTexts().contains("山东省青岛市"))

        // With both filters set, the search keeps only 蓝海船员服务中心.
        hwzn.findViewById<View>(R.id.btn1).tap()
        assertEquals(listOf("蓝海船员服务中心"), list.column(R.id.title))
        list.row(0).tap()
        val info = open(HwznInfoActivity::class.java, hwzn.nextStarted()!!)
        assertEquals("蓝海船员服务中心", info.findViewById<TextView>(R.id.Unit_name).text.toString())
        assertEquals("山东省青岛市", info.findViewById<TextView>(R.id.Unit_address).text.toString())
        assertEquals("02160000002", info.findViewById<TextView>(R.id.oph).text.toString())

        hwzn.window.decorView.viewWithText("机构资质").tap()
        ShadowDialog.getLatestDialog().tapText("海员外派资质")
        hwzn.findViewById<View>(R.id.btn1).tap()
        // With the second qualification there are no matches, so the empty-state view must show.
        assertEquals(View.VISIBLE, hwzn.findViewById<View>(R.id.nodata).visibility)
        // getLocationInWindow writes the list's top-left corner into xy; 20 px in from there falls
        // inside where row 0 was drawn.
        val xy = IntArray(2).also { list.getLocationInWindow(it) } // where the earlier row stood
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // A raw down and up pair at that point goes through the window; no screen may start,
            // so the emptied list keeps no clickable row.
            hwzn.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[0] + 20f, xy[1] + 20f, 0))
        settle()
        assertNull(hwzn.nextStarted())

        // First a failure body: the search must show the 获取失败！ dialog. Then the bare error port:
        // the tap must throw nothing, and the progress bar must end hidden.
        proxyTo(errorPagePort("""{"code":"100001","msg":"查询失败"}"""))
        hwzn.findViewById<View>(R.id.btn1).tap()
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.allTexts().contains("获取失败！"))
        proxyTo(errorPagePort())
        assertEquals(emptyList<Throwable>(), crashesDuring { hwzn.findViewById<View>(R.id.btn1).tap() })
        assertEquals(View.GONE, hwzn.findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun scoreAndCertificateTilesOpenTheQueryScreen() {
        signIn("13800000001")
        val main = open(MainActivity::class.java)
        val tiles = main.fragment(FingerpostFragment::class.java).view!!.findViewById<RecyclerView>(R.id.mainRecyclerView)
        // Both tiles open the same CertificateActivity; only the title, taken from the tapped
        // tile, tells the two queries apart.
        for ((position, title) in listOf(5 to "成绩查询", 6 to "证书查询")) {
            tiles.row(position).tap()
            val intent = main.nextStarted()!!
            assertEquals(CertificateActivity::class.java.name, intent.component!!.className)
            val query = open(CertificateActivity::class.java, intent)
            assertEquals(title, query.findViewById<QMUITopBar>(R.id.topbar).title.toString())
        }
    }

    @Test
    fun forumShowsLatestAndHotPostsPagedAndOpensAPost() {
        signIn("13800000001")
        val main = open(MainActivity::class.java)
        main.sendValue(3)
        settle()
        // After sendValue(3) and a settle, the forum's NewsFragment must be present with the three
        // posts the Store starts with.
        val latest = main.fragment(NewsFragment::class.java).view!!
        val posts = latest.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("有没有一起备考大副的？", "分享一个记海图符号的方法。", "今天顺利通过了航海学模拟考试！"), posts.column(R.id.content))

        // Nine posts, ids 101 to 109, with May dates: 3 existing plus 9 makes 12, shown as 10 on
        // page one and 2 on page two.
        for (i in 1..9) Store.table("post").add(post("${100 + i}", "1", "新帖$i", "2024-05-%02d 09:00:00".format(i)))
        latest.findViewById<SwipeRefreshLayout>(R.id.refresh).pull()
        assertEquals(10, posts.adapter!!.itemCount)
        // 新帖9 has the latest time (May 9), so it leads after the refresh.
        assertEquals("新帖9", posts.column(R.id.content)[0])
        posts.scrollToEnd()
        assertEquals(12, posts.adapter!!.itemCount)

        // rightbtn switches the post bar's inner tab to HotFragment, which starts with one hot
        // post.
        main.fragment(PostBarFragment::class.java).view!!.findViewById<RadioButton>(R.id.rightbtn).tap()
        val hot = main.fragment(HotFragment::class.java).view!!.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("今天顺利通过了航海学模拟考试！"), hot.column(R.id.content))
        hot.row(0).tap()
        val postIntent = main.nextStarted()!!
        assertEquals(BarInfoActivity::class.java.name, postIntent.component!!.className)
        val bar = open(BarInfoActivity::class.java, postIntent)
        settle()
        val texts = bar.findViewById<View>(R.id.recycler_view).allTexts()
        // The detail list must hold the author, the content, the like line with a heart, and the
        // comment as name：text.
        assertTrue(texts.toString(), texts.containsAll(listOf("老张", "今天顺利通过了航海学模拟考试！", "♥ 李大副", "李大副：恭喜恭喜！")))

        // Ten hot posts plus the existing one makes 11: 10 on page one and 1 on page two.
        for (i in 1..10) Store.table("post").add(post("${200 + i}", "1", "热帖$i", "2024-06-%02d 09:00:00".format(i)).apply { addProperty("is_hot", "1") })
        val hotRefresh = main.fragment(HotFragment::class.java).view!!.findViewById<SwipeRefreshLayout>(R.id.refresh)
        hotRefresh.pull()
        assertEquals(10, hot.adapter!!.itemCount)
        proxyTo(deadPort())
        // The refreshing flag is set by hand first, so the next assert proves that the failed pull
        // clears it.
        hotRefresh.isRefreshing = true
        hotRefresh.pull()
        assertFalse(hotRefresh.isRefreshing)
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.allTexts().contains("获取失败！"))
        // With the dead port, this scroll's page-two request fails.
        hot.scrollToEnd()
        proxyTo(StubServer.port())
        hot.scrollToEnd() // the page that failed, not the one after it
        // Eleven rows show that page two was asked for again; had the pager moved on to page
        // three, the count would stay at 10.
        assertEquals(11, hot.adapter!!.itemCount)
    }

    @Test
    fun likeAndCommentThroughTheEmojiPanel() {
        signIn("13800000001")
        val bar = open(BarInfoActivity::class.java, Intent().putExtra("tb", tb("3")))
        settle()
        // Tapping 赞 must add exactly one postLike row for post 3 by member 1, and the detail list
        // must then show the liker.
        bar.window.decorView.viewWithText("赞").tap()
        settle()
        assertEquals(1, Store.where("postLike", "postId", "3", "memberId", "1").size)
        assertTrue(bar.findViewById<View>(R.id.recycler_view).allTexts().contains("♥ 老张"))

        bar.window.decorView.viewWithText("评论").tap()
        val panel = bar.findViewById<View>(R.id.emoji_panel_view)
        assertEquals(View.VISIBLE, panel.visibility)
        // Sending from an empty editor stops at the client check and only shows a toast.
        panel.viewWithText("发送").tap()
        assertEquals("请输入评论内容！", lastToast())
        (panel.find { it is EditText } as EditText).run { setText("一起加油"); setSelection(text.length) }
        panel.viewWithText("☺").tap()
        panel.viewWithText("😀").tap()
        // The sent remark must be the typed text with the emoji appended, 一起加油😀, both in the Store
        // and in the list.
        panel.viewWithText("发送").tap()
        settle()
        assertEquals("一起加油😀", Store.first("remark", "postId", "3").get("value").asString)
        assertTrue(bar.findViewById<View>(R.id.recycler_view).allTexts().contains("老张：一起加油😀"))
    }

    @Test
    fun commentChecksRealNameAndAudit() {
        // Editing the row that Store.first returns changes what the server answers next, as the
        // toasts that follow show.
        Store.first("member", "phone", "13800000001").addProperty("idno", "")
        assertEquals("请先实名认证！", commentAs("13800000001"))
        assertEquals("您的实名认证正在审核中！", commentAs("13800000004"))
        Store.first("member", "phone", "13800000004").addProperty("audit", "3")
        assertEquals("您的实名认证审核未通过，您不能发布评论信息！", commentAs("13800000004"))
        // None of the three refused tries may have written a remark for post 3.
        assertTrue(Store.where("remark", "postId", "3").isEmpty())
        assertNull(commentAs("13800000003")) // audit "2" may comment
        assertEquals("好", Store.first("remark", "postId", "3").get("value").asString)
    }

    @Test
    fun publishPostWithImagesThenItShowsInTheForum() {
        signIn("13800000001")
        val main = open(MainActivity::class.java)
        main.sendValue(3)
        settle()
        main.fragment(PostBarFragment::class.java).view!!.findViewById<View>(R.id.fb).tap()
        val intent = main.nextStarted()!!
        assertEquals(FbtbActivity::class.java.name, intent.component!!.className)
        // The forum's post button asks for form type 4, which is saved as post type "1", as the
        // check further down shows.
        assertEquals(4, intent.getIntExtra("type", 0))
        val fbtb = open(FbtbActivity::class.java, intent)
        assertEquals("发布帖子", fbtb.findViewById<QMUITopBar>(R.id.topbar).title.toString())
        fbtb.findViewById<View>(R.id.register_btn).tap()
        assertEquals("请输入您要发布的内容！", lastToast())

        val grid = fbtb.findViewById<GridView>(R.id.finish_gv_pic)
        // Cell 0 is the add-picture cell; clicking it opens the dialog with the album button.
        grid.performItemClick(grid.getChildAt(0), 0, 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_upload_album).tap()
        // The album button must have started a GET_CONTENT pick for a result, which the test then
        // answers itself.
        val pick = shadowOf(fbtb).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // Five picture Uris, a to e, come back in one ClipData, one more than the grid keeps.
        val clip = ClipData.newRawUri("", picture("a"))
        for (name in listOf("b", "c", "d", "e")) clip.addItem(ClipData.Item(picture(name)))
        shadowOf(fbtb).receiveResult(pick.intent, Activity.RESULT_OK, Intent().apply { clipData = clip })
        settle()
        assertEquals(4, grid.adapter.count) // four pictures at most, and no add cell then

        fbtb.findViewById<EditText>(R.id.finish_question).setText("船上的日出")
        fbtb.findViewById<View>(R.id.register_btn).tap()
        settle()
        assertTrue(fbtb.isFinishing)
        assertEquals(1, Store.where("post", "content", "船上的日出").size)
        val saved = Store.first("post", "content", "船上的日出")
        assertEquals("1", saved.get("type").asString)
        // The image field holds the stored pictures joined by commas, so splitting it gives one
        // entry per upload.
        assertEquals(4, saved.get("image").asString.split(",").size)
        assertEquals(4, Store.table("upload").size)

        // A pull on the forum list must bring the new post to the top.
        main.fragment(NewsFragment::class.java).view!!.findViewById<SwipeRefreshLayout>(R.id.refresh).pull()
        assertEquals("船上的日出", main.fragment(NewsFragment::class.java).view!!.findViewById<RecyclerView>(R.id.recyclerView).column(R.id.content)[0])
    }

    @Test
    fun forumPostButtonChecksRealNameAndAudit() {
        Store.first("member", "phone", "13800000001").addProperty("idno", "")
        // Each refused user gets no started screen, only a toast naming the reason.
        assertNull(tapPost("13800000001"))
        assertEquals("请先进行实名认证！", lastToast())
        assertNull(tapPost("13800000004"))
        assertEquals("请等待管理员审核完成！", lastToast())
        Store.first("member", "phone", "13800000004").addProperty("audit", "3")
        assertNull(tapPost("13800000004"))
        assertEquals("您的认证审核未通过，您不能进行该操作！", lastToast())
        // The user whose audit is "2" may post, so the form screen opens.
        assertEquals(FbtbActivity::class.java.name, tapPost("13800000003")!!.component!!.className)
    }

    @Test
    fun publishMallItemThenItShowsInTheMall() {
        signIn("13800000001")
        // Form type 3 is the mall form: a different title, no picture grid, and posts saved with
        // type "2".
        val fbtb = open(FbtbActivity::class.java, Intent().putExtra("type", 3))
        assertEquals("发布商城信息", fbtb.findViewById<QMUITopBar>(R.id.topbar).title.toString())
        assertEquals(View.GONE, fbtb.findViewById<View>(R.id.finish_gv_pic).visibility)
        fbtb.findViewById<View>(R.id.register_btn).tap()
        assertEquals("请输入您要发布的内容！", lastToast())
        fbtb.findViewById<EditText>(R.id.finish_question).setText("   ") // the server refuses blank content
        fbtb.findViewById<View>(R.id.register_btn).tap()
        // Blank content passes the client check, so the refusal comes back from the server and the
        // form stays open.
        assertEquals("发布失败，请稍后重试！", lastToast())
        assertFalse(fbtb.isFinishing)
        fbtb.findViewById<EditText>(R.id.finish_question).setText("出售救生衣两件")
        fbtb.findViewById<View>(R.id.register_btn).tap()
        assertTrue(fbtb.isFinishing)
        assertEquals("2", Store.first("post", "content", "出售救生衣两件").get("type").asString)

        val main = open(MainActivity::class.java)
        main.fragment(HomeFragment::class.java).view!!.findViewById<RadioButton>(R.id.rb_tab_menu_store).tap()
        val store = main.fragment(StoreFragment::class.java).view!!
        // The new item is listed above the mall item that was already there.
        assertEquals(listOf("出售救生衣两件", "出售二手航海学教材一套，九成新。"), store.findViewById<RecyclerView>(R.id.recyclerView).column(R.id.content))
    }

    @Test
    fun myPostsAndMallItemsListAndDelete() {
        signIn("13800000001")
        // The extra tab "1" lists the user's own forum posts, and "2" the mall items.
        val posts = open(MyTbActivity::class.java, Intent().putExtra("tab", "1"))
        assertEquals("我的帖子", posts.findViewById<QMUITopBar>(R.id.topbar).title.toString())
        val list = posts.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("有没有一起备考大副的？", "今天顺利通过了航海学模拟考试！"), list.column(R.id.content))
        // Row 0 is post 3, so deleting it must remove that row from the Store and from the list.
        list.row(0).findViewById<View>(R.id.delete).tap()
        settle()
        assertNull(Store.first("post", "id", "3"))
        assertEquals(listOf("今天顺利通过了航海学模拟考试！"), list.column(R.id.content))
        list.row(0).tap()
        assertEquals(BarInfoActivity::class.java.name, posts.nextStarted()!!.component!!.className)
        Store.table("post").remove(Store.first("post", "id", "1")) // gone meanwhile: the delete fails
        list.row(0).findViewById<View>(R.id.delete).tap()
        // The failed delete must show this toast.
        assertEquals("删除失败", lastToast())

        signIn("13800000002")
        val mall = open(MyTbActivity::class.java, Intent().putExtra("tab", "2"))
        assertEquals("我的商城", mall.findViewById<QMUITopBar>(R.id.topbar).title.toString())
        assertEquals(listOf("出售二手航海学教材一套，九成新。"), mall.findViewById<RecyclerView>(R.id.recyclerView).column(R.id.content))
    }

    @Test
    fun systemMessagesShowOrNoData() {
        signIn("13800000001")
        val messages = open(MyMessageActivity::class.java)
        val texts = messages.findViewById<View>(R.id.groupListView).allTexts()
        assertTrue(texts.toString(), texts.containsAll(listOf("欢迎使用海务通！", "2024-03-01 09:00:00")))
        assertEquals(View.GONE, messages.findViewById<View>(R.id.nodata).visibility)
        // A second controller is kept so the test can replay leaving the screen and coming back.
        val again = Robolectric.buildActivity(MyMessageActivity::class.java).setup().also { settle() }
        again.pause().stop().restart().start().resume() // the user comes back to the screen
        settle()
        // The welcome message must appear once: a resume must not add the loaded messages to the
        // list a second time.
        assertEquals(1, again.get().findViewById<View>(R.id.groupListView).allTexts().count { it == "欢迎使用海务通！" })

        signIn("13800000003")
        // A user with no messages gets the empty-state view.
        assertEquals(View.VISIBLE, open(MyMessageActivity::class.java).findViewById<View>(R.id.nodata).visibility)
    }

    // ---- helpers ----

    /** Opens post 3 as this user, comments "好" and returns the toast shown (null when none). */
    private fun commentAs(phone: String): String? {
        signIn(phone)
        // Clears the toasts Robolectric recorded before, so the returned toast comes only from
        // this comment attempt.
        org.robolectric.shadows.ShadowToast.reset()
        val bar = open(BarInfoActivity::class.java, Intent().putExtra("tb", tb("3")))
        settle()
        bar.window.decorView.viewWithText("评论").tap()
        val panel = bar.findViewById<View>(R.id.emoji_panel_view)
        (panel.find { it is EditText } as EditText).setText("好")
        panel.viewWithText("发送").tap()
        settle()
        return lastToast()
    }

    /** As this user, taps 贴吧's post button; returns the screen it opens, if any. */
    private fun tapPost(phone: String): Intent? {
        signIn(phone)
        val main = open(MainActivity::class.java)
        main.sendValue(3)
        settle()
        main.fragment(PostBarFragment::class.java).view!!.findViewById<View>(R.id.fb).tap()
        return main.nextStarted()
    }

    /**
     * Gson maps the stored post row onto TbNew; the detail screen gets this object as its "tb"
     * extra.
     */
    private fun tb(id: String): TbNew = Gson().fromJson(Store.first("post", "id", id), TbNew::class.java)

    /**
     * Every generated post belongs to member_id 2 and is not hot; one time is used for both
     * createTime and upTime, and the lists sort by it.
     */
    private fun post(id: String, type: String, content: String, time: String) = JsonObject().apply {
        addProperty("id", id); addProperty("member_id", "2"); addProperty("content", content); addProperty("image", "")
        addProperty("type", type); addProperty("is_hot", "0"); addProperty("view", "0"); addProperty("flag", "1")
        addProperty("createTime", time); addProperty("upTime", time)
    }

    /** A small picture file in the app's cache, as the gallery hands it back. */
    private fun picture(name: String): Uri {
        // A 20 by 20 ARGB PNG is written to the cache directory and handed back as a file Uri, as
        // an album pick would return it.
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png")
        FileOutputStream(file).use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Walks each fragment and then its child manager, depth first; filterNotNull skips empty slots
     * in the fragments list, and first() throws when no fragment of this type exists.
     */
    private fun <T : Fragment> FragmentActivity.fragment(type: Class<T>): T {
        fun all(fm: FragmentManager): List<Fragment> = fm.fragments.filterNotNull().flatMap { listOf(it) + all(it.childFragmentManager) }
        return type.cast(all(supportFragmentManager).first { type.isInstance(it) })
    }

    /** The row at this position, scrolled into view first when it is not laid out. */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)?.itemView
            ?: run { scrollToPosition(position); settle(); findViewHolderForAdapterPosition(position)!!.itemView }

    /**
     * Each position is read through row(), which scrolls it into view when needed, so the result
     * covers every adapter item and not only the rows on screen.
     */
    private fun RecyclerView.column(id: Int): List<String> =
            (0 until adapter!!.itemCount).map { row(it).findViewById<TextView>(id).text.toString() }

    /** Scrolls to the last row and stops there, as a fling to the end does; the next page loads. */
    private fun RecyclerView.scrollToEnd() {
        // Moves to the last row and lets the layout settle before the scroll listeners are called.
        scrollToPosition(adapter!!.itemCount - 1)
        settle()
        @Suppress("UNCHECKED_CAST")
        val listeners = RecyclerView::class.java.getDeclaredField("mScrollListeners")
                .apply { isAccessible = true }.get(this) as List<RecyclerView.OnScrollListener>
        // RecyclerView keeps its scroll listeners in a private field, read here by reflection; the
        // list is copied so that a listener changing that list during the calls does not break the
        // loop. Each gets a 1 px downward scroll and then an idle state, which is what makes a
        // pager load more.
        listeners.toList().forEach {
            it.onScrolled(this, 0, 1)
            it.onScrollStateChanged(this, RecyclerView.SCROLL_STATE_IDLE)
        }
        // Lets the next page's request finish and its rows reach the adapter.
        settle()
    }

    /**
     * A pre-order, depth-first search; the sequence stops at the first child subtree that holds a
     * match.
     */
    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().mapNotNull { g.getChildAt(it).find(match) }.firstOrNull() }

    /** The list row with this title, or else the text view showing it. */
    private fun View.viewWithText(text: String): View = find { it is QMUICommonListItemView && it.text.toString() == text }
            ?: find { it is TextView && it.text.toString() == text }!!

    /**
     * Throws when the dialog has no window or no view shows this text.
     */
    private fun Dialog.tapText(text: String) = window!!.decorView.viewWithText(text).tap()

    /** Every text under this view, hidden ones included (a marquee shows one at a time). */
    private fun View.allTexts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).allTexts() }
        else -> emptyList()
    }
}
