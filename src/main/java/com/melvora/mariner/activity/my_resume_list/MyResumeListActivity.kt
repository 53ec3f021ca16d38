/*
 * Shows a resume held by the presenter. setView fills labelled text fields from an Apply, shows a
 * placeholder for blank values and swaps the top-bar right button according to apply.status.
 * setAdapter shows Seniority rows in a ListView whose height is set to fit every row. Clicking a
 * section opens its editing screen, and status changes go back to the presenter through
 * saveresume.
 */
package com.melvora.mariner.activity.my_resume_list

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.Toast

import com.melvora.mariner.R
import com.melvora.mariner.activity.information.InformationActivity
import com.melvora.mariner.activity.intention.IntentionActivity
import com.melvora.mariner.activity.introduce.IntroduceActivity
import com.melvora.mariner.activity.seniority.SeniorityActivity
import com.melvora.mariner.domain.entity.Apply
import com.melvora.mariner.domain.entity.Seniority
import com.melvora.mariner.presentation.adapter.SeniorityAdapter
import com.melvora.mariner.presentation.base_mvp.base.BaseActivity
import com.melvora.mariner.presentation.utils.extensions.isNull
import com.melvora.mariner.presentation.utils.extensions.onClick
import com.melvora.mariner.presentation.utils.glide.load
import kotlinx.android.synthetic.main.activity_my_resume_list.*

import javax.inject.Inject

class MyResumeListActivity :BaseActivity<MyResumeListContract.View,MyResumeListContract.Presenter>(),MyResumeListContract.View {


    /**
     * This returns the lateinit field, so injection must have set it before the base class asks
     * for the presenter; otherwise the access throws.
     */
    override fun initPresenter(): MyResumeListContract.Presenter =  myResumeListPresenter

    @Inject
    lateinit var myResumeListPresenter :MyResumeListPresenter
    override fun injectDependencies() {
        activityComponent.inject(this)
    }

    private  var mAdapter: SeniorityAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_resume_list)
        listview.isFocusable = false
        initTopBar()
        initListener()
    }

    private fun initTopBar() {
        topbar.addLeftBackImageButton()
                .setOnClickListener {
                    finish()
                    overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right)
                }
        topbar.setTitle("我的简历")
    }


    /**
     * The first call builds the adapter over this itemList. Later calls keep that adapter, resize
     * the list from the new list's size and only notify, so the rows drawn still come from the
     * first list object.
     */
    override fun setAdapter(itemList: MutableList<Seniority>) {
        if (mAdapter == null) {
            this.mAdapter = SeniorityAdapter(itemList, this)
            setListViewHeight(listview, mAdapter, itemList.size)
            listview.adapter = mAdapter
        } else {
            setListViewHeight(listview, mAdapter, itemList.size)
            mAdapter!!.notifyDataSetChanged()
        }
    }

    /**
     * The height is found by building each row with a fresh getView, measuring it with an
     * unspecified size and summing the heights. One divider height is added per row: three 120px
     * rows with 2px dividers give 366px.
     */
    private fun setListViewHeight(listView: ListView, adapter: SeniorityAdapter?, count: Int) {
        var totalHeight = 0
        for (i in 0 until count) {
            var listItem: View? = null
            if (adapter != null) {
                listItem = adapter.getView(i, null, listView)
            }
            listItem?.measure(0, 0)  //计算子项View 的宽高
            totalHeight += listItem!!.measuredHeight  //统计所有子项的总高度
        }
        val params = listView.layoutParams
        // Dividers are counted once per row rather than once between rows, so the list gets one
        // divider height more than the rows need.
        params.height = totalHeight + listView.dividerHeight * count
        listView.layoutParams = params
    }

    override fun showMsg(s: String) {
        Toast.makeText(this,s, Toast.LENGTH_SHORT).show()
    }
    private fun initListener() {
        // The intention, information and introduce screens get the presenter's current apply under
        // the "apply" key.
        intention.onClick {
            val intent=Intent()
            intent.setClass(this,IntentionActivity::class.java)
            intent.putExtra("apply",myResumeListPresenter.apply)
            startActivity(intent)
        }
        information.onClick {
            val intent=Intent()
            intent.setClass(this,InformationActivity::class.java)
            intent.putExtra("apply",myResumeListPresenter.apply)
            startActivity(intent)
        }
        // The seniority screen is started with no extra.
        seniority.onClick {
            val intent=Intent()
            intent.setClass(this,SeniorityActivity::class.java)
            startActivity(intent)
        }
        introduce.onClick {
            val intent=Intent()
            intent.setClass(this,IntroduceActivity::class.java)
            intent.putExtra("apply",myResumeListPresenter.apply)
            startActivity(intent)
        }
    }
    /**
     * A null apply leaves the screen unchanged. Status "1" shows a button that calls
     * saveresume("2"). Status "2", null and empty show a button that calls saveresume("1"), but
     * only once menber_name and salary are filled in. Any other status keeps whatever right
     * buttons are already there.
     */
    override fun setView(apply: Apply?) {
       if (!isNull(apply)){
           when(apply?.status){
               "1" -> {
                   // Each branch clears the right views first, so repeated setView calls replace
                   // the button instead of adding another.
                   topbar.removeAllRightViews()
                   topbar.addRightTextButton("取消发布简历", R.id.topbar_right_change_button)
                           .setOnClickListener {
                               myResumeListPresenter.saveresume("2")
                           }}
               "2" -> {
                   topbar.removeAllRightViews()
                   topbar.addRightTextButton("发布简历", R.id.topbar_right_change_button)
                           .setOnClickListener {
                               // The check reads the apply passed to this setView call, not any
                               // later data held by the presenter.
                               if (apply?.menber_name.isNullOrEmpty() || apply?.salary.isNullOrEmpty())
                               showMsg("请先完善简历信息！")
                               else
                                   myResumeListPresenter.saveresume("1")
                           }}
               null, "" -> {
                   topbar.removeAllRightViews()
                   topbar.addRightTextButton("发布简历", R.id.topbar_right_change_button)
                           .setOnClickListener {
                               if (apply?.menber_name.isNullOrEmpty() || apply?.salary.isNullOrEmpty())
                                   showMsg("请先完善简历信息！")
                               else
                                   myResumeListPresenter.saveresume("1")
                           }}
           }
           dateofbirth.text = verification(apply?.dateofbirth)
           EmergencyContact.text = verification(apply?.emergencyContact)
           address.text = verification(apply?.address)
           // The sex codes "0" and "1" map to fixed labels, a blank value gets the placeholder,
           // and any other value is shown as it is.
           sex.text = if (apply?.sex.isNullOrEmpty())"未填写" else if (apply?.sex=="0") "女" else if (apply?.sex=="1") "男" else apply?.sex.toString()
           Englishlevel.text = verification(apply?.englishlevel)
           Certificatedj.text = verification(apply?.certificatedj)
           salary.text = verification(apply?.salary)
           menber_name.text = verification(apply?.menber_name)
           phone.text = verification(apply?.phone)
           school.text = verification(apply?.school)
           tonnage.text = verification(apply?.tonnage)
           urgentphon.text = verification(apply?.urgentphon)
           schooling.text = verification(apply?.schooling)
           air_line.text = verification(apply?.air_line)
           ship.text = verification(apply?.ship)
           expected.text = verification(apply?.expected)
           my_certificate.text = verification(apply?.my_certificate)
           certificate.text = verification(apply?.certificate)
           shipSite.text = verification(apply?.shipSite)
           introduction.text = verification(apply?.introduction)
           // The image is loaded only for a non-empty value, so a blank one leaves the image view
           // as it was.
           if (!apply?.introductionimg.isNullOrEmpty())
           introductionimg.load(apply?.introductionimg)
       }
    }

    /**
     * Null and empty input give the placeholder. Whitespace-only text is returned unchanged.
     */
    private fun verification(input :String?):String{
        if (input.isNullOrEmpty())
            return  "未填写"
        else
            return  input

    }
}
