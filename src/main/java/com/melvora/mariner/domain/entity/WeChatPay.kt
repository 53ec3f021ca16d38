/*
 * Carries the seven string fields of a WeChat Pay request as a Parcelable data class, so one
 * payment request can pass between Android components.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class WeChatPay(
    var appid: String? = getEmptyString(),
    val noncestr: String? = getEmptyString(),
    var packageValue: String? = getEmptyString(),
    val partnerid: String? = getEmptyString(),
    val prepayid: String? = getEmptyString(),
    val sign: String? = getEmptyString(),
    var timestamp: String? = getEmptyString()
) : Parcelable
