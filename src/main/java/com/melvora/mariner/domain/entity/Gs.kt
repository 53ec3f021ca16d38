/*
 * Carries one record of nullable string fields, read by Gson from JSON and passed between Android
 * components as a Parcelable; each field defaults to getEmptyString() when omitted in Kotlin.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Gs(
        var news: String? = getEmptyString(),
        val oph: String? = getEmptyString(),
        val certificate: String? = getEmptyString(),
        val type: String? = getEmptyString(),
        @SerializedName("Unit_name") val unit_name: String? = getEmptyString(),
        @SerializedName("Unit_address") val unit_address: String? = getEmptyString(),
        val imgurl: String? = getEmptyString(),
        val upTime: String? = getEmptyString(),
        val createTime: String? = getEmptyString(),
        val othe: String? = getEmptyString(),
        val companyId: String? = getEmptyString(),
        val credit: String? = getEmptyString(),
        val comContactName: String? = getEmptyString(),
        var contacts: String? = getEmptyString()
) : Parcelable
