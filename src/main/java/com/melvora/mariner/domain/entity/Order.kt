/*
 * Parcelable, mutable record of one order's payment and course details, with amounts, counts and
 * times all held as nullable strings. Each property defaults to getEmptyString(), so an Order can
 * be built from only the known fields and filled in later.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Order(
        var subject: String? = getEmptyString(),
        var body: String? = getEmptyString(),
        var userId: String? = getEmptyString(),
        var upTime: String? = getEmptyString(),
        var out_trade_no: String? = getEmptyString(),
        var payType: String? = getEmptyString(),
        var createTime: String? = getEmptyString(),
        var courseNum: String? = getEmptyString(),
        var total_amount: String? = getEmptyString(),
        var total_fee: String? = getEmptyString(),
        var id: String? = getEmptyString(),
        var detail: String? = getEmptyString(),
        var nickName: String? = getEmptyString(),
        var status: String? = getEmptyString()
): Parcelable
