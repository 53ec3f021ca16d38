package com.melvora.mariner.activity.forget_ps

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface ForgetPsContract {
    /**
     * 找回密码 的接口 View 层
     */
    interface View : ApiContract.View {
        /**
         * 找回密码成功后关闭当前页面
         */
        fun closeActivity()
        /**
         * toast 提示
         */
        fun showToast(msg:String)
    }
    /**
     * 找回密码 的接口 Presenter 层
     */
    interface Presenter : ApiContract.Presenter<View> {
        /**
         * 获取验证码
         */
        fun getCode(phone: String,type: Int)
        /**
         * 找回密码
         * */
        fun findPassword(phone: String,code: String, password: String)
    }
}
