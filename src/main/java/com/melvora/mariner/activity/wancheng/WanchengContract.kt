package com.melvora.mariner.activity.wancheng

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

// 设计的业务逻辑契约：
// 按照 MVP 架构每一个界面维护一对 中心；
// 考试成绩界面 的 契约；
interface WanchengContract {

    // 视图中心 的 所有行为；
    interface View : ApiContract.View

    // 控制中心 的 所有行为；
    interface Presenter : ApiContract.Presenter<WanchengContract.View>

}
