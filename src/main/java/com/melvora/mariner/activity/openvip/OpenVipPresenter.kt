/*
 * Builds two fixed lists of Vip entries and hands them to the attached view each time the
 * lifecycle reaches ON_START. onStart fills the Qz list first and then the Yy list. Each setter
 * reuses its cached ArrayList, clears it, appends hard-coded entries and passes it to a fetch
 * method. That method forwards the list only when a view is attached and the list is non-empty.
 */
package com.melvora.mariner.activity.openvip

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.melvora.mariner.R
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.domain.entity.Vip
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import javax.inject.Inject

@PerActivity
class OpenVipPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<OpenVipContract.View>(), OpenVipContract.Presenter {
    private var vipListQz : ArrayList<Vip>? = null
    private var vipListYy : ArrayList<Vip>? = null
    var user :User = userInteractor.user

    /**
     * Runs on every lifecycle start, so both lists are rebuilt and sent again each time, the Qz
     * list before the Yy list.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart(){
        setQzVipList()
        setYyVipList()
    }



    private fun setQzVipList(){
        // The list is created once and only cleared on later starts, so the view gets the same
        // ArrayList instance each time with its contents replaced.
        if(vipListQz == null)
            vipListQz =  ArrayList<Vip>()
        else
            vipListQz?.clear()

        vipListQz.apply {
            val cz = Vip(0,R.drawable.vip_qz_cz,R.drawable.vip_qz_qy_bg,0,"重置练习")
            val yx = Vip(2,R.drawable.vip_qz_yx,R.drawable.vip_qz_qy_bg,0,"未考题优先")
            val cx = Vip(3,R.drawable.vip_qz_cx,R.drawable.vip_qz_qy_bg,0,"定向查题")
            val tl = Vip(4,R.drawable.vip_qz_tl,R.drawable.vip_qz_qy_bg,0,"听力与会话")
            val zk = Vip(5,R.drawable.vip_qz_zk,R.drawable.vip_qz_qy_bg,0,"VIP折扣")
            val sp = Vip(6,R.drawable.vip_qz_sp,R.drawable.vip_qz_qy_bg,0,"精品视频课程")
            val tk = Vip(7,R.drawable.vip_qz_tk,R.drawable.vip_qz_qy_bg,0,"真题题库")
            val bt = Vip(8,R.drawable.vip_qz_bt,R.drawable.vip_qz_qy_bg,0,"背题模式")
            vipListQz?.add(cz)
            vipListQz?.add(yx)
            vipListQz?.add(cx)
            vipListQz?.add(tl)
            vipListQz?.add(zk)
            vipListQz?.add(sp)
            vipListQz?.add(tk)
            vipListQz?.add(bt)
        }

        // The !! cannot fail here because the branch above has just assigned or kept a non-null
        // list.
        fetchVipListQz(vipListQz!!)
    }

    private fun setYyVipList(){
        if(vipListYy == null)
            vipListYy =  ArrayList<Vip>()
        else
            vipListYy?.clear()

        vipListYy.apply {
            val ss = Vip(0,R.drawable.vip_yy_ss,R.drawable.vip_yy_qy_bg,1,"水手英语")
            val jg = Vip(1,R.drawable.vip_yy_jg,R.drawable.vip_yy_qy_bg,1,"机工英语")
            val gz = Vip(2,R.drawable.vip_yy_gz,R.drawable.vip_yy_qy_bg,1,"16规则题库")
            val jx = Vip(3,R.drawable.vip_yy_jx,R.drawable.vip_yy_qy_bg,1,"汉语解析")
            val fy = Vip(4,R.drawable.vip_yy_fy,R.drawable.vip_yy_qy_bg,1,"音频发音")
            val mn = Vip(5,R.drawable.vip_yy_mn,R.drawable.vip_yy_qy_bg,1,"听力模拟")
            vipListYy?.add(ss)
            vipListYy?.add(jg)
            vipListYy?.add(gz)
            vipListYy?.add(jx)
            vipListYy?.add(fy)
            vipListYy?.add(mn)
        }

        fetchVipListYy(vipListYy!!)
    }

    private fun fetchVipListQz(vipList:List<Vip>){
        // With no attached view the safe call drops the list, and nothing here keeps it for a
        // later attach.
        if (vipList.isNotEmpty()) view?.onVipListReceiveQz(vipList)
    }

    private fun fetchVipListYy(vipList:List<Vip>){
        if (vipList.isNotEmpty()) view?.onVipListReceiveYy(vipList)
    }

}
