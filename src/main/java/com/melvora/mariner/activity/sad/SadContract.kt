/*
 * Defines the view and presenter pair for this screen: the presenter offers one request method,
 * and the view receives two lists, builds its views, and shows or hides a loading dialog and
 * toasts.
 */
package com.melvora.mariner.activity.sad

import com.melvora.mariner.domain.entity.Main
import com.melvora.mariner.domain.entity.Sad
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface SadContract {
    interface Presenter : ApiContract.Presenter<SadContract.View> {
        fun gongxuNoticeListApi()
    }
    interface View : ApiContract.View {
        fun onMainListReceive(mainList: List<Main>)
        fun onSadListReceive(sadList: List<Sad>)
        fun initView()
        fun openLoading() //加载提示弹窗
        fun closeLoading() //关闭加载提示弹窗
        fun showToast(msg: String)
    }
}
