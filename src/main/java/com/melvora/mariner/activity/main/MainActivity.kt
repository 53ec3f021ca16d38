/*
 * Hosts the app's five-tab bottom navigation and runs a once-a-minute login check. onCreate reads
 * an optional phone extra, asks the presenter for software info, starts a Timer, and builds the
 * tab strip, whose selection listener swaps fragments through navigator. Each timer tick moves to
 * the main thread through handler, then either fetches user info by the intent phone or checks
 * login by device id. The presenter answers through the View methods: setNum updates the badge,
 * sendValue moves the selected tab, showDialog stops the timer and opens DialogActivity, and
 * showDownloagDialog offers an update link.
 */
package com.melvora.mariner.activity.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.melvora.mariner.App
import com.melvora.mariner.R
import com.melvora.mariner.activity.dialog.DialogActivity
import com.melvora.mariner.activity.home.HomeFragment
import com.melvora.mariner.activity.my.MyFragment
import com.melvora.mariner.activity.postbar.PostBarFragment
import com.melvora.mariner.activity.publish.PublishFragment
import com.melvora.mariner.activity.sad.SadFragment
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.navigation.BackStrategy
import com.melvora.mariner.presentation.utils.UDID
import com.melvora.mariner.presentation.widget.SpecialTab
import com.melvora.mariner.presentation.widget.SpecialTabRound
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.PageNavigationView
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

class MainActivity : BaseActivity<MainContract.View, MainContract.Presenter>(),
        MainContract.View, MyFragment.MyListener {
    @Inject
    protected lateinit var mainPresenter: MainPresenter

    override//返回当前Activity中进行业务处理的Presenter
    fun initPresenter(): MainPresenter {
        return mainPresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Null when the launching intent has no phone extra; the timer tick treats null and empty
        // alike.
        phone = intent.getStringExtra("phone")
        mainPresenter.software()
        startTimer()
        App.getInstance().addActivity(this)
        // Tab indexes follow addItem order: 0 is home, 2 is the round publish item and 4 is the my
        // tab. onSelected, setNum and sendValue all rely on this order.
        navigationController =
                (findViewById<View>(R.id.rg_tab_menu) as PageNavigationView)
                        .custom()
                        .addItem(newItem(R.drawable.home, R.drawable.home_select, "首页"))
                        .addItem(newItem(R.drawable.sd, R.drawable.sd_select, "供需"))
                        .addItem(newRoundItem(R.drawable.issue, R.drawable.issue_select, "发布"))
                        .addItem(newItem(R.drawable.pb, R.drawable.pb_select, "贴吧"))
                        .addItem(newItem(R.drawable.my, R.drawable.my_select, "我的"))
                        .build()

        navigationController!!.addTabItemSelectedListener(object : OnTabItemSelectedListener {
            override fun onSelected(index: Int, old: Int) {
                when (index) {
                    0 -> navigator.goTo(HomeFragment::class.java.name, false, true, Bundle.EMPTY, BackStrategy.KEEP)
                    1 -> navigator.goTo(SadFragment::class.java.name, true, true, Bundle.EMPTY, BackStrategy.KEEP)
                    2 -> navigator.goTo(PublishFragment::class.java.name, true, true, Bundle.EMPTY, BackStrategy.KEEP)
                    3 -> navigator.goTo(PostBarFragment::class.java.name, true, true, Bundle.EMPTY, BackStrategy.KEEP)
                    4 -> navigator.goTo(MyFragment::class.java.name, true, true, Bundle.EMPTY, BackStrategy.KEEP)
                }
            }

            // Tapping the already-selected tab does nothing.
            override fun onRepeat(index: Int) {

            }
        })
    }

    override//显示消息栏
    fun setNum(count: Int) {// setMessageNumber()方法可以根据设置的数字为消息栏设置显示内容
        // Tab 3 is the fourth tab; count is the number shown on its badge.
        navigationController!!.setMessageNumber(3, count)
    }

    /**
     * Null until onCreate builds the strip; setNum dereferences it with !!, so calling setNum
     * earlier throws NullPointerException.
     */
    var navigationController: NavigationController? = null

    private fun newItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        val tab = SpecialTab(this)
        tab.initialize(drawable, checkedDrawable, text)
        tab.setTextDefaultColor(resources.getColor(R.color.main_n_color))
        tab.setTextCheckedColor(resources.getColor(R.color.main_y_color))
        return tab
    }

    private fun newRoundItem(drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        val tab = SpecialTabRound(this)
        tab.initialize(drawable, checkedDrawable, text)
        tab.setTextDefaultColor(resources.getColor(R.color.main_n_color))
        tab.setTextCheckedColor(resources.getColor(R.color.main_y_color))
        return tab
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun openHomeFragment() {
        navigator.goTo(HomeFragment::class.java.name, true, false, Bundle.EMPTY, BackStrategy.KEEP)
    }

    override fun sendValue(value: Int) {//设置底部导航栏图标
        // Skips the selection when the strip has not been built yet.
        navigationController?.let {
            navigationController!!.setSelect(value)
        }

    }

    private var phone: String? = null
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null//new一个TimerTask类，设置在所规定的时间要执行的代码
    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper.
     */
    private val handler = Handler()

    /**
     * Cancelling first means no further ticks are scheduled once the activity is gone.
     */
    override fun onDestroy() {
        stopTimer()
        super.onDestroy()
    }

    private fun stopTimer() {
        if (timer != null) {
            // cancel ends all scheduled runs; purge then drops the cancelled tasks from the
            // timer's queue.
            timer?.cancel()
            timer?.purge()
        }
    }

    private fun startTimer() {
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the Timer's background thread, so the check is posted to
                // handler to reach the presenter and views on the main thread.
                handler.post(object : Runnable {
                    override fun run() {
                        // Example: if the stored user phone is empty and an intent phone is
                        // present, getUserInfo(phone) runs. If the stored phone is empty and there
                        // is no intent phone, or if the stored phone is set, setIMEI runs instead.
                        if (mainPresenter.userInteractor.user.phone.isNullOrEmpty()) {
                            if (!phone.isNullOrEmpty()) {
                                mainPresenter.getUserInfo(phone.toString())
                            } else {
                                setIMEI()
                            }
                        } else {
                            setIMEI()
                        }
                    }
                })
            }
        }
        // First tick after 5000 ms, then one every 60000 ms until stopTimer cancels it.
        timer?.schedule(timerTask, 5000, 1000 * 60)//设置好所规定的时间后会在这个时间执行所规定的代码，start function-定时器，在你所规定的时间内去运行所规定的代码
    }

    override fun setIMEI() {
        val UDID = UDID.getInstance().getUDID(this)
        mainPresenter.isLoginingUser(UDID)
    }

    override fun showDialog() {
        // Stops the periodic login check before opening DialogActivity; nothing here restarts it.
        stopTimer()
        val intent = Intent()
        intent.setClass(this, DialogActivity::class.java)
        startActivity(intent)
    }

    /**
     * Dialog theme passed to create below.
     */
    private val mCurrentDialogStyle = R.style.QMUI_Dialog//属性切换
    override fun showDownloagDialog() {
        // Outside taps cannot dismiss it; its one action sends an ACTION_VIEW intent for the
        // download page.
        QMUIDialog.MessageDialogBuilder(this)
                .setCanceledOnTouchOutside(false)
                .setTitle("发现新版本")
                .setMessage("请您立即更新到新版本，否则有可能影响您的体验！")
                .addAction(0, "立即更新") { dialog, index ->
                    //点击事件
                    val uri = Uri.parse("http://www.download.example/upload/softwareDownload")
                    val intent = Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                }
                .create(mCurrentDialogStyle).show()
    }
}
