/*
 * Shows a screen whose main button, title and tagline depend on the user's type, a flipping ticker
 * that shows the presenter's textData names three per page, and a list of Wd items that opens
 * WdActivity when one is tapped. The injected presenter supplies the user and the data, and calls
 * back through the contract View methods: setSign stores a flag, onWdListReceive fills the list,
 * and openActivity moves on to ZjxyActivity. initView reads textData with !!, so it must run only
 * after that data exists. The ticker flips only between onStart and onStop.
 */
package com.melvora.mariner.activity.zjdb

import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.melvora.mariner.R
import com.melvora.mariner.activity.wd.WdActivity
import com.melvora.mariner.activity.zjxy.ZjxyActivity
import com.melvora.mariner.domain.entity.Wd
import com.melvora.mariner.presentation.adapter.WdRecyclerViewAdapter
import com.melvora.mariner.presentation.adapter.listener.WdClickListener
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.onClick
import kotlinx.android.synthetic.main.activity_zjdb.*
import javax.inject.Inject

class ZjdbActivity : BaseActivity<ZjdbContract.View,ZjdbContract.Presenter>(),

        ZjdbContract.View, WdClickListener {
    /**
     * Null until the first list arrives, and updateAdapter uses that null to choose between
     * creating the adapter and updating it.
     */
    private var recyclerAdapter : WdRecyclerViewAdapter? = null  //动态
    var views = ArrayList<View>()
    /**
     * Set only through setSign and passed to ZjxyActivity only for type "2" users.
     */
    var sign = false
    @Inject
    protected lateinit var zjdbPresenter: ZjdbPresenter
    override fun initPresenter(): ZjdbContract.Presenter = zjdbPresenter

    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zjdb)
        initTopBar()
        initData()
        initListener()
    }
    private fun initTopBar() {
        topbar.addLeftBackImageButton().setOnClickListener {
            finish()
            overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
        }
        topbar.setTitle("中介担保")
    }

    override fun onStart() {
        super.onStart()
        uptext.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        uptext.stopFlipping()
    }

    override fun initView() {
        setViewThreeLines()
        uptext.setViews(views)
    }

    private fun initData(){
        // Only types "1" and "2" change the texts, and any other type keeps the layout's own
        // texts.
        if (zjdbPresenter.user.type=="1"){
            btn1.text="船员发起"
        }else if (zjdbPresenter.user.type=="2"){
            btn1.text="开通中介担保功能"
            title_db.text = "中介保障"
            content.text ="诚信所托，互利共荣"
        }
    }

    private fun setViewThreeLines() {
        val size = 3
        // Cleared first so that a repeated initView does not append duplicate pages.
        views.clear()
        var i = 0
        // An empty list builds no pages, and a null textData throws here.
        while (i < zjdbPresenter.textData!!.size) {

            //设置滚动的单个布局
            val moreView = LayoutInflater.from(this).inflate(R.layout.text_item, null) as LinearLayout
            //初始化布局的控件
            val tv1 = moreView
                    .findViewById<View>(R.id.text_up) as TextView

            val tv2 = moreView
                    .findViewById<View>(R.id.text_middle) as TextView
            val tv3 = moreView
                    .findViewById<View>(R.id.text_down) as TextView

            val remaining = zjdbPresenter.textData!!.size-i //最后剩下的条数

            //将数据绑定在控件上显示
            tv1.text = zjdbPresenter.textData!![i].member_name+"使用了担保服务"
            // Each page takes three names in a row, and a short last page wraps back to the start
            // of the list. With 5 names, page one shows 0, 1, 2 and page two shows 3, 4, 0. With 4
            // names, the last page sets only its first line, and its other two lines keep the
            // layout's text.
            if (remaining >= 3) {
                tv2.text =  zjdbPresenter.textData!![i+1].member_name+ "使用了担保服务"
                tv3.text =  zjdbPresenter.textData!![i + 2].member_name +"使用了担保服务"

            } else if (remaining != 1) {
                when (remaining % 3) {
                    2 -> {
                        tv2.text = zjdbPresenter.textData!![i+1].member_name +"使用了担保服务"
                        tv3.text = zjdbPresenter.textData!![0].member_name +"使用了担保服务"
                    }
                    1 -> {
                        tv2.text = zjdbPresenter.textData!![0].member_name +"使用了担保服务"
                        tv3.text = zjdbPresenter.textData!![1].member_name +"使用了担保服务"
                    }
                }
            }
            //将View添加到View的集合中
            views.add(moreView)
            i+=size

        }
    }

    private fun initListener() {
        onClick(btn1) {
            // A non-empty identity number is required before either request. The user type then
            // picks the member call or the company call, and any other type does nothing.
            if (zjdbPresenter.userInteractor.user.idno.isNullOrEmpty()){
                Toast.makeText(this, "请先进行实名认证！", Toast.LENGTH_SHORT).show()
            }else{
                if (zjdbPresenter.user.type=="1"){
                    zjdbPresenter.memIsOpenGuarantee()
                }else if (zjdbPresenter.user.type=="2"){
                    zjdbPresenter.comOpenIsCan()
                }
        }

        }

    }

    private fun updateAdapter(wdList: List<Wd>) {
        // The first list creates the adapter and the RecyclerView setup, and later lists go
        // through update on the existing adapter.
        recyclerAdapter?.update(wdList) ?: setUpRecyclerView(wdList)
    }

    private fun setUpRecyclerView(wdList: List<Wd>) {
        recyclerAdapter = WdRecyclerViewAdapter(wdList, this)
        setRecyclerView()
    }
    private fun setRecyclerView() {
        recyclerView.layoutManager = GridLayoutManager(this,1)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = recyclerAdapter
        recyclerView.isNestedScrollingEnabled = false
        recyclerView.scheduleLayoutAnimation()
    }
    override fun onWdClicked(wd: Wd) {
        val intent = Intent()
        intent.setClass(this, WdActivity::class.java)
        intent.putExtra("wd",wd )
        startActivity(intent)
    }

    override fun onWdListReceive(wdList: List<Wd>) {
        updateAdapter(wdList)
    }

    /**
     * Only "1" and "0" change the flag, and any other value leaves the previous one in place.
     */
    override fun setSign(index:String) {
        when(index){
            "1"->sign = true
            "0"->sign = false
        }
    }

    override fun showError(message: String?) {
        showErrorDialog(message)
    }

    override fun openActivity()  {

        val intent = Intent()
        intent.setClass(this, ZjxyActivity::class.java)
        if (zjdbPresenter.user.type=="2"){

        intent.putExtra("sign",sign)
        }
        startActivity(intent)
        // Finishing removes this screen, so going back from ZjxyActivity does not return here.
        this@ZjdbActivity.finish()
    }
}
