/*
 * Data record of string fields, all nullable and mutable, that Gson can fill from JSON and that
 * Android can pass between components as a Parcelable.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, so the lint warning about a missing CREATOR is
 * suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Hwzn(
    var id: String? = getEmptyString(),
    @SerializedName("Unit_address") var unit_address: String? = getEmptyString(),
    var news: String? = getEmptyString(),
    var upTime: String? = getEmptyString(),
    var createTime: String? = getEmptyString(),
    var oph: String? = getEmptyString(),
    var imgurl: String? = getEmptyString(),
    var type: String? = getEmptyString(),
    @SerializedName("Unit_name") var unit_name: String? = getEmptyString(),
    var contacts: String? = getEmptyString(),
    var othe: String? = getEmptyString()
) : Parcelable
