/*
 * Shows a course screen for the km and zw values read from the launching intent. It has a wave
 * progress view, an image banner, a flipping block of text lines and buttons that open other
 * activities, some of them only while the user's vipTime is still in the future. onCreate asks
 * RoutinePresenter for pictures and for queryRyb. The presenter's results come back through the
 * View callbacks onItemListReceive, initYxbView, setWaveProgressbar and query. A self-reposting
 * handler keeps the wave at a placeholder value until setWaveProgressbar or onDestroy removes its
 * messages.
 */
package com.melvora.mariner.activity.routine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.melvora.mariner.R
import com.melvora.mariner.activity.past.PastActivity
import com.melvora.mariner.activity.pay_qz_vip.PayQzVipActivity
import com.melvora.mariner.activity.sctk.SctkActivity
import com.melvora.mariner.activity.simulate.SimulateActivity
import com.melvora.mariner.activity.wdct.WdctActivity
import com.melvora.mariner.activity.zjlx.ZjlxActivity
import com.melvora.mariner.domain.entity.Hanswers
import com.melvora.mariner.domain.entity.Pic
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.extensions.takeColor
import com.melvora.mariner.presentation.utils.util.Constant
import com.melvora.mariner.presentation.utils.util.ToastUtil
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import kotlinx.android.synthetic.main.activity_routine.*

import java.util.Date

import javax.inject.Inject

class RoutineActivity : BaseActivity<RoutineContract.View, RoutineContract.Presenter>(), RoutineContract.View, OnBannerListener {

    /**
     * Read once in onCreate from the intent extras and may be null. Both are forwarded unchanged
     * to every launched activity and to the presenter's findExaminationrecords and reset calls.
     */
    private var km:String?=null
    private var zw:String?=null


    /**
     * Stays null until the first onItemListReceive; later calls clear and refill the same list.
     */
    private var listPath: ArrayList<String>? = null

    /**
     * Rebuilt by setViewThreeLines: cleared, then one inflated layout is added per group of three
     * text lines.
     */
    var views:ArrayList<View>  = ArrayList()

    @Inject
    protected lateinit var routinePresenter: RoutinePresenter
    /**
     * The message `what` that drives the placeholder wave loop; setWaveProgressbar and onDestroy
     * remove it to stop the loop.
     */
    private val FLAG_ONE = 1

    private val max_progress = 100
    /**
     * Nullable but dereferenced with !! in the handler, so it must stay non-null while FLAG_ONE
     * messages are pending.
     */
    private var progress:Int? = 90

    private var mCurrentDialogStyle = R.style.QMUI_Dialog


    /**
     * routinePresenter is lateinit, so this throws if it is reached before injectDependencies has
     * filled the field.
     */
    override fun initPresenter():RoutineContract.Presenter {
        return routinePresenter
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }


    /**
     * Reposts itself every 100 ms while progress is at most max_progress. The loop ends once
     * progress exceeds it or its messages are removed. initView starts it after a 1000 ms delay.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // 在这里更新UI
            when (msg.what) {
                FLAG_ONE -> {
                    if (progress!! > max_progress) return
                    // The label is built from the same value, so 90 shows as "90%".
                    wave.setCurrent(progress!!, "${progress}%")
                    sendEmptyMessageDelayed(FLAG_ONE, 100)
                }
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before any synthetic view reference such as progressBar, wave or banner, which
        // are looked up in this layout.
        setContentView(R.layout.activity_routine)
        km= intent.getStringExtra("km")
        zw= intent.getStringExtra("zw")
        progressBar.backgroundCircleColor = takeColor(R.color.colorPrimary)

        // Results arrive asynchronously through the View callbacks, not as return values here.
        routinePresenter.getPicUrl()
        routinePresenter.queryRyb()
        initTopBar()
        initView()
        initListener()
    }




    override fun query() {

        // Passes km and zw exactly as read from the intent, including null when an extra was
        // missing.
        routinePresenter.findExaminationrecords( km,zw)

    }


    override fun showLoading() {
        progressBar.start()
    }

    override fun hideLoading() {
        progressBar.stop()
    }

    override fun onStart() {
        super.onStart()
        routine_text.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        routine_text.stopFlipping()
    }

    override fun onDestroy() {
        // Removing every pending message before super stops the self-reposting wave loop so it
        // cannot touch the view after destruction.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun showMsg(msg: String) {
        ToastUtil.show(this, msg)
    }



    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("常规理念课程")
    }

    private fun initView() {
        wave.setWaveColor("#2564C1")
        // Starts the placeholder loop after one second. It then reposts itself every 100 ms until
        // setWaveProgressbar replaces the value.
        handler.sendEmptyMessageDelayed(FLAG_ONE, 1000)
    }

    private fun setViewThreeLines() {
        views.clear()
        // Groups textData into threes, and an empty list produces no views; textData must not be
        // null. With 7 items, i is 0, 3 and 6: the groups are 0-2 and 3-5, and the last holds only
        // item 6.
        for (i in 0 .. routinePresenter.textData!!.size-1 step 3) {
            // 设置滚动的单个布局
            val moreView = LayoutInflater.from(this).inflate(R.layout.text_item, null) as LinearLayout
            // 初始化布局的控件
            val tv1 = moreView.findViewById<TextView>(R.id.text_up)
            val tv2 = moreView.findViewById<TextView>(R.id.text_middle)
            val tv3 = moreView.findViewById<TextView>(R.id.text_down)
            // Counts the items from i to the end, so it is always at least 1 inside the loop.
            val last=routinePresenter.textData!!.size-i
            // 进行对控件赋值
            tv1.setText(routinePresenter.textData!!.get(i))
            if(last>=3){
                tv2.setText(routinePresenter.textData!!.get(i+1))
                tv3.setText(routinePresenter.textData!!.get(i+2))
            }else if(last==1){
            }else  {
                // 不足三条时从头部补足
                val zs=last%3
                // With 5 items, i=3 leaves last=2: tv2 gets item 4 and tv3 wraps around to item 0.
                if(zs==2){
                   tv2.text=routinePresenter.textData!!.get(i+1)
                    tv3.text=routinePresenter.textData!!.get(0)
                }else if(zs==1){
                    tv2.text=routinePresenter.textData!!.get(0)
                    tv3.text=routinePresenter.textData!!.get(1)
                }

            }

            // 添加到循环滚动数组里面去
            views.add(moreView)
        }
    }

    override fun initYxbView() {
        setViewThreeLines()
        // Must follow setViewThreeLines, because the flipper receives the freshly rebuilt views
        // list.
        routine_text.setViews(views)
    }



    private fun initListener() {
        zjlx.onClick {
            //章节练习
            val intent = Intent()
            intent.setClass(this, ZjlxActivity::class.java)
            intent.putExtra("km", km)
            intent.putExtra("zw", zw)
            // type 0 opens ZjlxActivity in the mode used by this button, while the btms button
            // sends type 1 to the same activity.
            intent.putExtra("type", 0)
            startActivity(intent)
        }

        czlx.onClick {
            //重置练习
            val vipTime = routinePresenter.userInteractor.getUser().vipTime
            // A null or empty vipTime counts as not a member. Otherwise strToHm converts it to
            // milliseconds, and membership holds while that value is at least the current time.
            if(vipTime.isNullOrEmpty()){
                showMessageVipDialog()
            }else {
                if(Constant.strToHm(routinePresenter.userInteractor.getUser().vipTime!!)>=Date().time){
                    // Reset is not run directly; it runs only after the user confirms in
                    // showMessagePositiveDialog.
                    showMessagePositiveDialog()
                }else{
                    showMessageVipDialog()
                }
            }

        }

        mnks.onClick {
            //模拟考试
            val intent = Intent()
            intent.setClass(this, SimulateActivity::class.java)
            intent.putExtra("km", km)
            intent.putExtra("zw", zw)
            startActivity(intent)
        }

        btms.onClick {
            val vipTime = routinePresenter.userInteractor.getUser().vipTime
            if(vipTime.isNullOrEmpty()){
                showMessageVipDialog()
            }else {
                // Same membership test as the reset button, but a valid membership opens
                // ZjlxActivity with type 1 instead of a dialog.
                if(Constant.strToHm(routinePresenter.userInteractor.getUser().vipTime!!)>=Date().time){
                    val intent = Intent()
                    intent.setClass(this, ZjlxActivity::class.java)
                    intent.putExtra("km", km)
                    intent.putExtra("zw", zw)
                    intent.putExtra("type", 1)
                    startActivity(intent)
                }else {
                    showMessageVipDialog()
                }
            }

        }

        wdct.onClick {
            //错题攻克
            val intent = Intent()
            intent.setClass(this, WdctActivity::class.java)
            intent.putExtra("km", km)
            intent.putExtra("zw", zw)
            startActivity(intent)
        }

        sctk.onClick {
            //收藏测试
            val intent = Intent()
            intent.setClass(this, SctkActivity::class.java)
            intent.putExtra("km", km)
            intent.putExtra("zw", zw)
            startActivity(intent)
        }

        ztks.onClick {
            val intent = Intent()
            intent.setClass(this, PastActivity::class.java)
            intent.putExtra("km", km)
            intent.putExtra("zw", zw)
            startActivity(intent)
        }
    }

    private fun showMessageVipDialog() {
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("您没有开通全站会员，暂不能使用该功能！您要开通全站会员吗？")
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    val intent = Intent()
                    // Opens the payment activity without km or zw extras.
                    intent.setClass(this, PayQzVipActivity::class.java)
                    startActivity(intent)
                }
                .create(mCurrentDialogStyle).show()
    }

    private fun showMessagePositiveDialog() {
        QMUIDialog.MessageDialogBuilder(this)
                .setTitle("提示")
                .setMessage("您确定要重置所有练习？")
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    // Runs only from the confirming action, and again passes km and zw as read
                    // from the intent.
                    routinePresenter.reset(km,zw)
                }
                .create(mCurrentDialogStyle).show()
    }

    override fun onItemListReceive(itemList: List<Pic>) {

        if (listPath.isNull()) {
            listPath = java.util.ArrayList()
        } else {
            listPath?.clear()
        }

        val size = itemList.size
        for (i in 0 until size) {
            // Each Pic must have a non-null image, or the !! throws before the banner is set up.
            listPath?.add(itemList[i].image!!)
        }
        // The banner is reconfigured and restarted on every call, using the refreshed listPath.
        initBannerView()

    }

    private fun initBannerView() {
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        banner.setImageLoader(MyLoader())
        banner.setBannerAnimation(Transformer.Default)
        banner.setDelayTime(3000)
        banner.isAutoPlay(true)
        banner.setIndicatorGravity(BannerConfig.CENTER)
        // The list holds Strings, which MyLoader relies on when it casts each path.
        banner.setImages(listPath).setOnBannerListener(this).start()
    }

    /**
     * 加载图片类
     */
    private inner class MyLoader : ImageLoader() {
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {

            // Glide is tied to the application context, so the load is not bound to this
            // activity's lifecycle. A path that is not a String fails the cast.
            Glide.with(context.applicationContext)
                    .load(path as String)
                    .into(imageView)
        }
    }


    override fun OnBannerClick(position: Int) {
    }

    override fun setWaveProgressbar(hanswers: Hanswers?) {
        // Stops the placeholder loop first, so the 100 ms reposts cannot overwrite the real value
        // set below.
        handler.removeMessages(FLAG_ONE)
        if(hanswers?.hanswers.isNullOrEmpty()){
            wave.setCurrent(0, "20M")
            hanswer.text = "0"
        }else {
            // hanswers must be an integer string: "75" sets the wave to 75, while non-numeric text
            // makes toInt throw.
            wave.setCurrent(hanswers!!.hanswers!!.toInt(), "20M")
            hanswer.text = "${hanswers.hanswers}"
        }

        // A null hanswers or an empty chapters field shows the 0 form; chapters "3" gives the same
        // text with 3.
        chapters.text = if(hanswers?.chapters.isNullOrEmpty()) "合格0次" else "合格${hanswers?.chapters}次"
        serial_numbe.text = if(hanswers?.serial_numbe.isNullOrEmpty()) "总模拟考试0次" else "总模拟考试${hanswers?.serial_numbe}次"
    }
}
