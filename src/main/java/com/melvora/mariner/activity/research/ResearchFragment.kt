/*
 * Runs a study home screen. When the view is created it asks the presenter for banner pictures,
 * notices, Wd items, job lists and video titles, and it restores the saved job and subject choices
 * from userInteractor. The presenter answers through the ResearchContract.View callbacks, which
 * fill the banner, the scrolling notice line, three title slots and two images. Choice dialogs
 * write each selection both into its TextView and into userInteractor under "jobs", "subjects" or
 * "job". The buttons read those TextViews through hasChoice before opening RoutineActivity, or,
 * after checking the VIP end time in vipList, YykcActivity or the purchase prompt.
 */
package com.melvora.mariner.activity.research

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.gongwen.marqueen.SimpleMF
import com.gongwen.marqueen.SimpleMarqueeView
import com.melvora.mariner.R
import com.melvora.mariner.activity.pay_yy_vip.PayYyVipActivity
import com.melvora.mariner.activity.routine.RoutineActivity
import com.melvora.mariner.activity.video.VideoActivity
import com.melvora.mariner.activity.wd.WdActivity
import com.melvora.mariner.activity.wd_list.WdListActivity
import com.melvora.mariner.activity.yykc.YykcActivity
import com.melvora.mariner.domain.entity.Notice
import com.melvora.mariner.domain.entity.OpenVip
import com.melvora.mariner.domain.entity.Pic
import com.melvora.mariner.domain.entity.Wd
import com.melvora.mariner.presentation.adapter.WdRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.WdClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseFragment
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.glide.load
import com.melvora.mariner.presentation.utils.util.Constant
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.youth.banner.Banner
import com.youth.banner.BannerConfig
import com.youth.banner.Transformer
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import java.util.ArrayList
import java.util.Date
import javax.inject.Inject

/**
 * Acts as the contract's view, as the banner's click listener (whose handler does nothing) and as
 * the Wd item click listener that opens WdActivity.
 */
class ResearchFragment : BaseFragment<ResearchContract.View, ResearchContract.Presenter>(), ResearchContract.View, OnBannerListener, WdClickListener{
    /**
     * Filled by injectDependencies; being lateinit, any read before injection throws.
     */
    @Inject
    protected lateinit  var researchPresenter: ResearchPresenter
    private var recyclerAdapter: WdRecyclerViewAdapter? = null
    /**
     * Style passed to the create call of all three QMUIDialog builders in this class.
     */
    private var mCurrentDialogStyle = R.style.QMUI_Dialog
    /**
     * Banner image paths, null until the first onItemListReceive, then cleared and refilled on
     * each later delivery.
     */
    private var listPath: ArrayList<String>? = null
    private var marqueeView: SimpleMarqueeView<String>? = null
    internal var count = 0
    /**
     * Notice texts shown by marqueeView, cleared and refilled on each onNoticeListReceive.
     */
    private var noticeList: ArrayList<String>? = ArrayList()
    /**
     * Last code image URL handed to setEcodePic.
     */
    private var url: String? = null
    /**
     * True only between onStart and onStop, so a notice list that arrives while stopped does not
     * start flipping.
     */
    private var started = false
    override fun hideLoading() {
        super.hideLoading()
    }

    override fun showLoading() {
        super.showLoading()
    }

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override val layoutResId: Int = R.layout.fragment_research

    /**
     * Returns the injected instance, so injection has to have happened before this is called.
     */
    override fun initPresenter(): ResearchPresenter {
        return researchPresenter
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        marqueeView = view.findViewById(R.id.marqueeView)
        // Shows the stored "vCount" value followed by a fixed suffix.
        requireView().findViewById<TextView>(R.id.browse).text = researchPresenter.userInteractor.getString("vCount") + "人次"
        // Each request below is answered through the matching View callback, such as
        // onItemListReceive, onNoticeListReceive or onWdListReceive.
        researchPresenter.getPicUrl()
        researchPresenter.getGg()
        researchPresenter.getWd()
        researchPresenter.findbytype("k1",)
        researchPresenter.findbytype("k2",)
        researchPresenter.queryZw()
        researchPresenter.queryVideoZw()
        // A null or empty saved value falls back to the placeholder, which hasChoice rejects. When
        // a job is saved, queryKm loads its subject list so the subjects dialog has items.
        if(researchPresenter.userInteractor.getString("jobs").isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.jobs).text = "请选择"
        }else{
            requireView().findViewById<TextView>(R.id.jobs).text = researchPresenter.userInteractor.getString("jobs")
            researchPresenter.queryKm(requireView().findViewById<TextView>(R.id.jobs).text.toString())
        }
        if(researchPresenter.userInteractor.getString("subjects").isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.subjects).text = "请选择"
        }else{
            requireView().findViewById<TextView>(R.id.subjects).text = researchPresenter.userInteractor.getString("subjects")
        }

        // "job" is stored apart from "jobs": the course button reads this one, while the routine
        // button reads "jobs" and "subjects".
        if(researchPresenter.userInteractor.getString("job").isNullOrEmpty()){
            requireView().findViewById<TextView>(R.id.job).text = "请选择"
        }else{
            requireView().findViewById<TextView>(R.id.job).text = researchPresenter.userInteractor.getString("job")
        }
        // Listeners are attached last, after every TextView holds its restored text.
        initListener()
    }


    override fun OnBannerClick(position: Int) { }

    private fun initListener() {
        requireView().findViewById<TextView>(R.id.more_wd).onClick {
            val intent = Intent()
            intent.setClass(activity!!, WdListActivity::class.java)
            startActivity(intent)
        }

        // Opens a list of the presenter's video titles; picking one starts VideoActivity.
        requireView().findViewById<ImageView>(R.id.video).setOnClickListener { showVideoDialog(researchPresenter.videoList) }

        requireView().findViewById<Button>(R.id.courseBtn).setOnClickListener {
            // hasChoice returns true when a real option is shown, so this branch runs only once a
            // job has been picked. The job text is then matched against each vipList entry's type.
            // vipList must already be loaded, because !! throws if it is still null.
            if(hasChoice(requireView().findViewById<TextView>(R.id.job).text.toString())){
                // temp counts the entries whose type differs from the job, so it equals the list
                // size only when nothing matched. Example: with three entries and no match, temp
                // reaches 3. Every matching entry is handled in turn inside the loop.
                var temp = 0
                for (i in 0 until researchPresenter.vipList!!.size){
                    if(researchPresenter.vipList!![i].type == requireView().findViewById<TextView>(R.id.job).text.toString()){
                        if(researchPresenter.vipList!![i].endTime.isNullOrEmpty()){
                            showMessagePositiveDialog(researchPresenter.vipList!![i])
                        }else{
                            // The parsed end time is compared with the current time in
                            // milliseconds. An end time equal to now still counts as active
                            // because the test is >=, and the job is then passed to YykcActivity
                            // as "zw".
                            val endTimeMillis = Constant.strDateToHm(researchPresenter.vipList!![i].endTime!!)
                            val date = Date()
                            if(endTimeMillis>=date.time){
                                val intent = Intent()
                                intent.setClass(activity!!, YykcActivity::class.java)
                                intent.putExtra("zw",requireView().findViewById<TextView>(R.id.job).text.toString())
                                startActivity(intent)
                            }else{
                                showMessagePositiveDialog(researchPresenter.vipList!![i])
                            }
                        }

                    }else{
                        temp++
                    }
                }
                if(temp == researchPresenter.vipList!!.size){
                    // When no entry matches, a new OpenVip is built for this job with index 1 (the
                    // English VIP, as MyLearnActivity builds it) and passed to the purchase prompt.
                    showMessagePositiveDialog(OpenVip(index = 1, type = requireView().findViewById<TextView>(R.id.job).text.toString()))
                }
            }else{
                showError("请先选择职位")
            }
        }

        requireView().findViewById<Button>(R.id.conventionalBtn).setOnClickListener {
            // Both the jobs and subjects texts must be real choices. They are passed on as "zw"
            // and "km".
            if(hasChoice(requireView().findViewById<TextView>(R.id.jobs).text.toString())&&hasChoice(requireView().findViewById<TextView>(R.id.subjects)
                            .text.toString())){
                val intent = Intent()
                intent.putExtra("zw", requireView().findViewById<TextView>(R.id.jobs).text.toString())
                intent.putExtra("km",requireView().findViewById<TextView>(R.id.subjects).text.toString())
                intent.setClass(activity!!, RoutineActivity::class.java)
                startActivity(intent)
            }else{
                showError("请先选择科目或职位")
            }

        }

        // Returning true marks the long press as handled without doing anything else.
        requireView().findViewById<ImageView>(R.id.scan_qd).setOnLongClickListener {
            true
        }

        // The jobs and job dialogs share zwList but save under different keys.
        requireView().findViewById<TextView>(R.id.jobs).onClick {
            showKmZwChoiceDialog(requireView().findViewById(R.id.jobs),
                    researchPresenter.zwList,"jobs")
        }
        requireView().findViewById<TextView>(R.id.subjects).onClick {
            // Subjects depend on the chosen jobs entry, because kmList is filled by queryKm for
            // that job.
            if(!hasChoice(requireView().findViewById<TextView>(R.id.jobs).text.toString())){
                Toast.makeText(activity, "请先选择职位！", Toast.LENGTH_SHORT).show()
            }else{
                showKmZwChoiceDialog(requireView().findViewById<TextView>(R.id.subjects),
                        researchPresenter.kmList,"subjects")
            }
        }
        requireView().findViewById<TextView>(R.id.job).onClick {
            showKmZwChoiceDialog(requireView().findViewById(R.id.job),
                    researchPresenter.zwList,"job")
        }
    }
    /**
     * Cancel only dismisses. Confirm opens PayYyVipActivity with openVip as the "openVip" extra,
     * which putExtra accepts only if OpenVip is Serializable or Parcelable.
     */
    private fun showMessagePositiveDialog(openVip: OpenVip) {
        QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("提示")
                .setMessage("您没有开通该职位的英语会员，暂不能使用该功能！您要开通该职位的英语会员吗？")
                .addAction("取消") { dialog, _ -> dialog.dismiss() }
                .addAction("确定") { dialog, _ ->
                    dialog.dismiss()
                    val intent = Intent()
                    intent.setClass(activity!!, PayYyVipActivity::class.java)
                    intent.putExtra("openVip", openVip)
                    startActivity(intent)
                }
                .create(mCurrentDialogStyle).show()
    }

    /**
     * Also used for local validation messages, such as a missing job choice.
     */
    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    /**
     * Runs on every picture delivery, so the banner is set up again and restarted with the
     * refreshed listPath, advancing every 3000 ms.
     */
    private fun initView() {
        //设置样式
        val banner = requireView().findViewById<Banner>(R.id.banner)
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
        //设置图片加载器
        banner.setImageLoader(MyLoader())
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default)
        //设置轮播时间
        banner.setDelayTime(3000)
        //设置自动轮播
        banner.isAutoPlay(true)
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER)
        //设置图片加载地址
        banner.setImages(listPath)
                .setOnBannerListener(this)
                .start()
    }

    private inner class MyLoader : ImageLoader() {
        /**
         * Paths come from listPath, so each one is a String and the cast holds.
         */
        override fun displayImage(context: Context, path: Any, imageView: ImageView) {
           imageView.load(path as String)
        }
    }

    /**
     * Every Pic must carry an image, because !! throws on a null one.
     */
    override fun onItemListReceive(itemList: List<Pic>) {
        if(listPath.isNull()){
            listPath  = ArrayList()
        }else{
            listPath?.clear()
        }
        for(i in 0 until itemList.size){
            listPath?.add(itemList[i].image!!)
        }
        initView()
    }

    /**
     * Every Notice must have content. A new SimpleMF is built and handed to marqueeView for each
     * delivery.
     */
    override fun onNoticeListReceive(itemList: List<Notice>) {
        if(noticeList.isNull()){
            noticeList  = ArrayList()
        }else{
            noticeList?.clear()
        }
        for(i in 0 until itemList.size){
            noticeList?.add(itemList[i].content!!)
        }
        val marqueeFactory1 = SimpleMF<String>(activity)
        marqueeFactory1.setData(noticeList)
        marqueeView?.setMarqueeFactory(marqueeFactory1)
        // marqueeView must already be set in onViewCreated, because !! throws if it is null.
        // Flipping starts only when it is not already running and the fragment is started.
        if(started && !marqueeView?.isFlipping()!!){
            marqueeView?.startFlipping()
        }
    }

    /**
     * The flag is set before flipping starts, so a notice list that arrives afterwards also sees
     * started as true.
     */
    override fun onStart() {
        super.onStart()
        started = true
        if(!marqueeView?.isFlipping()!!){
            marqueeView?.startFlipping()
        }
    }

    override fun onStop() {
        super.onStop()
        started = false
        marqueeView?.stopFlipping()
    }

    override fun onWdClicked(wd: Wd) {
        val intent = Intent()
        intent.setClass(activity!!, WdActivity::class.java)
        intent.putExtra("wd",wd)
        startActivity(intent)
    }

    /**
     * Only the first three items are shown. Slots past the list size are hidden: a list of 2 hides
     * title3 and fills title1 and title2. Indexes from 3 upward match no when branch.
     */
    override fun onWdListReceive(wdList: List<Wd>) {
        if(wdList.isEmpty()){
            requireView().findViewById<TextView>(R.id.title1).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.title2).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.title3).visibility = View.GONE
        }else if(wdList.size==1){
            requireView().findViewById<TextView>(R.id.title2).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.title3).visibility = View.GONE
        }else if(wdList.size==2){
            requireView().findViewById<TextView>(R.id.title3).visibility = View.GONE
        }
        // Each click lambda captures its own i, so every slot opens its own Wd.
        for(i in 0 until wdList.size){
            when(i){
                0->{
                    requireView().findViewById<TextView>(R.id.title1).text = wdList[i].title
                    requireView().findViewById<TextView>(R.id.title1).onClick {
                        val intent = Intent()
                        intent.setClass(activity!!, WdActivity::class.java)
                        intent.putExtra("wd",wdList[i])
                        startActivity(intent)
                    }
                }
                1->{
                    requireView().findViewById<TextView>(R.id.title2).text = wdList[i].title
                    requireView().findViewById<TextView>(R.id.title2).onClick {
                        val intent = Intent()
                        intent.setClass(activity!!, WdActivity::class.java)
                        intent.putExtra("wd",wdList[i])
                        startActivity(intent)
                    }
                }
                2->{
                    requireView().findViewById<TextView>(R.id.title3).text = wdList[i].title
                    requireView().findViewById<TextView>(R.id.title3).onClick {
                        val intent = Intent()
                        intent.setClass(activity!!, WdActivity::class.java)
                        intent.putExtra("wd",wdList[i])
                        startActivity(intent)
                    }
                }
            }


        }
    }

    /**
     * Keeps the URL in url and loads it into scan_qd.
     */
    override fun setEcodePic(eCodePic: String?) {
        this.url = eCodePic
        requireView().findViewById<ImageView>(R.id.scan_qd).load(eCodePic)
    }

    override fun setVideoPic(videoPic: String?) {
        requireView().findViewById<ImageView>(R.id.video).load(videoPic)
    }

    /**
     * The preselected index is the item equal to the current text, or 0 if none matches. Example:
     * with items [A, B, C] and the text "B", index is 1. An empty list becomes the single no-data
     * item, and picking it stores that text, which hasChoice still treats as no choice.
     */
    private fun showKmZwChoiceDialog(itemTextView: TextView?, arrayList: ArrayList<String>?,s:String) {
        var index = 0
        var items = Array(arrayList!!.size) { "请选择" }
        for (i in 0 until arrayList.size) {
            items[i] = arrayList[i]
            if (itemTextView?.text.toString() == items[i]) {
                index = i
            }
        }
        if (items.isEmpty()) items = arrayOf("暂无数据")
        QMUIDialog.CheckableDialogBuilder(activity).setCheckedIndex(index)
                .addItems(items) { dialog, i ->
                    itemTextView?.text = items[i]
                    researchPresenter.userInteractor.saveString(s,items[i])
                    // A new job invalidates the saved subject: its text and stored value are
                    // reset, and queryKm loads that job's subjects.
                    if(s=="jobs"){
                        requireView().findViewById<TextView>(R.id.subjects).text = "请选择"
                        researchPresenter.userInteractor.saveString("subjects","")
                        researchPresenter.queryKm(items[i])
                    }
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()

    }
    /**
     * Nothing is preselected here, and the no-data placeholder only closes the dialog.
     */
    private fun showVideoDialog(arrayList: ArrayList<String>?) {
        var items = Array(arrayList!!.size) { "请选择" }
        for (i in 0 until arrayList.size) {
            items[i] = arrayList[i]
        }
        if (items.isEmpty()) items = arrayOf("暂无数据")
        QMUIDialog.CheckableDialogBuilder(activity)
                .addItems(items) { dialog, i ->
                    if(items[i]!="暂无数据") {
                        val intent = Intent()
                        intent.putExtra("title", items[i])
                        intent.setClass(activity!!, VideoActivity::class.java)
                        startActivity(intent)
                    }
                    dialog.dismiss()
                }
                .create(mCurrentDialogStyle).show()

    }

    // Returns true when a real option has been selected
    private fun hasChoice(str: String?): Boolean {
        // Null, empty, the placeholder and the no-data text all count as no choice.
        return if (str.isNullOrEmpty() || str=="请选择" || str=="暂无数据") {
            false
        } else true
    }

}
