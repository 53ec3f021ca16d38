/*
 * Supplies the English membership screen with a fixed list of five Vip entries and the current
 * user. On each ON_START event it rebuilds the list and pushes it to the view, then calls initView
 * with the user freshly read from UserInteractor.
 */
package com.melvora.mariner.activity.open_english_vip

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
class EnglishVipPresenter @Inject
constructor(val userInteractor: UserInteractor) : ApiPresenter<EnglishVipContract.View>(), EnglishVipContract.Presenter {

    // Read once when the presenter is built; onStart does not use it and queries getUser again
    // instead.
    var user: User = userInteractor.getUser()
    private var vipList: ArrayList<Vip> = ArrayList()

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        setVipList()
        view.initView(userInteractor.getUser())
    }

    private fun setVipList() {
        // Clearing first keeps repeated starts from piling up duplicate entries in the list sent
        // to the view.
        vipList.clear()
        // Ids 0–4 double as pager page indexes in the activity, so they must follow the order of
        // its benefit pages.
        val vip0 = Vip(0, R.drawable.vip_yy_ss, R.drawable.vip_yy_qy_bg, 1, "水手英语")
        val vip1 = Vip(1, R.drawable.vip_yy_jg, R.drawable.vip_yy_qy_bg, 1, "机工英语")
        val vip2 = Vip(2, R.drawable.vip_yy_gz, R.drawable.vip_yy_qy_bg, 1, "16规则题库")
        val vip3 = Vip(3, R.drawable.vip_yy_jx, R.drawable.vip_yy_qy_bg, 1, "汉语解析")
        val vip4 = Vip(4, R.drawable.vip_yy_fy, R.drawable.vip_yy_qy_bg, 1, "音频发音")
        vipList.add(vip0)
        vipList.add(vip1)
        vipList.add(vip2)
        vipList.add(vip3)
        vipList.add(vip4)
        fetchVipList(vipList)
    }

    private fun fetchVipList(vipList: List<Vip>) {
        // An empty list is never forwarded, so the view keeps whatever it showed before.
        if (vipList.isNotEmpty()) view?.onVipListReceive(vipList)
    }
}
