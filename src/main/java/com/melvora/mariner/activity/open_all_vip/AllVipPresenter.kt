/*
 * Supplies the VIP screen on each ON_START. It rebuilds a fixed list of five benefit entries and
 * sends it to the view when not empty. It then sends the user, read again from UserInteractor at
 * that moment.
 */
package com.melvora.mariner.activity.open_all_vip

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.OnLifecycleEvent
import com.melvora.mariner.R
import com.melvora.mariner.di.scope.PerActivity
import com.melvora.mariner.domain.entity.Vip
import com.melvora.mariner.domain.interactor.UserInteractor
import com.melvora.mariner.presentation.base_mvp.api.ApiPresenter
import javax.inject.Inject

@PerActivity
class AllVipPresenter @Inject constructor(val userInteractor: UserInteractor) : ApiPresenter<AllVipContract.View>(), AllVipContract.Presenter {

    /**
     * Read once at construction; onStart asks the interactor again rather than using this value.
     */
    var user = userInteractor.getUser()

    private val vipList = ArrayList<Vip>()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        setVipList()
        view.initView(userInteractor.getUser())
    }

    private fun setVipList() {
        // Cleared first because onStart runs on every start, and the list would otherwise grow by
        // five each time.
        vipList.clear()
        val resetVip = Vip(0, R.drawable.vip_qz_cz, R.drawable.vip_qz_qy_bg, 0, "重置练习")
        val examVip = Vip(1, R.drawable.vip_qz_yx, R.drawable.vip_qz_qy_bg, 0, "未考题优先")
        val discountVip = Vip(2, R.drawable.vip_qz_zk, R.drawable.vip_qz_qy_bg, 0, "VIP折扣")
        val privilegeVip = Vip(3, R.drawable.vip_qz_tk, R.drawable.vip_qz_qy_bg, 0, "特权优先知")
        val backVip = Vip(4, R.drawable.vip_qz_bt, R.drawable.vip_qz_qy_bg, 0, "背题模式")
        // Added in the same order and with the same titles as the activity's card pages, which the
        // pager jump on icon click depends on.
        vipList.add(resetVip)
        vipList.add(examVip)
        vipList.add(discountVip)
        vipList.add(privilegeVip)
        vipList.add(backVip)
        fetchVipList(vipList)
    }

    private fun fetchVipList(vipList: MutableList<Vip>) {
        if (vipList.isNotEmpty()) {
            view?.onVipListReceive(vipList)
        }
    }
}
