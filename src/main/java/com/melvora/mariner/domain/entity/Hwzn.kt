package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Hwzn(
    var id: String? = getEmptyString(),
    var Unit_address: String? = getEmptyString(),
    var news: String? = getEmptyString(),
    var upTime: String? = getEmptyString(),
    var createTime: String? = getEmptyString(),
    var oph: String? = getEmptyString(),
    var imgurl: String? = getEmptyString(),
    var type: String? = getEmptyString(),
    var Unit_name: String? = getEmptyString(),
    var contacts: String? = getEmptyString(),
    var othe: String? = getEmptyString()
) : Parcelable
