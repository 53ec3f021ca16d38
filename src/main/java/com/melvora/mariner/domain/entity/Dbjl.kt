package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

//代办记录
@SuppressLint("ParcelCreator")
@Parcelize
data class Dbjl(
    var mn: String? = getEmptyString(),
    var contact_phone: String? = getEmptyString(),
    var total_cost: String? = getEmptyString(),
    var intermediary_costs: String? = getEmptyString(),
    var member_eml: String? = getEmptyString(),
    var member_name: String? = getEmptyString(),
    var candidates: String? = getEmptyString(),
    var upTime: String? = getEmptyString(),
    var service_charge: String? = getEmptyString(),
    var phone: String? = getEmptyString(),
    var createTime: String? = getEmptyString(),
    var contact: String? = getEmptyString(),
    var company: String? = getEmptyString(),
    var id: String? = getEmptyString(),
    var email: String? = getEmptyString()
) : Parcelable
