/*
 * Defines the contract between the payment presenter and its view: the presenter starts WeChat or
 * Alipay orders for VIP, course and guarantee purchases, and the view receives the finished order
 * through one of two callbacks.
 */
package com.melvora.mariner.activity.pay

import com.melvora.mariner.domain.entity.WeChatPay
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface PayContract {

    interface Presenter : ApiContract.Presenter<View> {

        fun unifiedOrderVip(courseNum : String, url: String, vipCode : Int)

        fun unifiedOrderCourse(courseNum: String, vipCode : Int)

        fun unifiedOrderGuarantee_wxPay(courseNum : String, number: String?)

        fun vipAlipay(courseNum: String, url: String, vipCode: Int)

        fun unifiedOrderGuarantee_aliPay(courseNum : String, number: String?)

    }

    interface View : ApiContract.View {

        fun weChatPay(weChatPay : WeChatPay)

        fun aliPay(orderInfo: String)

    }

}
