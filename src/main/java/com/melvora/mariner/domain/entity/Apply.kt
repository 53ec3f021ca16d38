package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * desc:简历数据
 */

@SuppressLint("ParcelCreator")
@Parcelize
data class Apply(
    var id: String? = getEmptyString(),
    var dateofbirth: String? = getEmptyString(),
    @SerializedName("EmergencyContact") var emergencyContact: String? = getEmptyString(),
    var address: String? = getEmptyString(),
    var sex: String? = getEmptyString(),
    @SerializedName("Englishlevel") var englishlevel: String? = getEmptyString(),
    @SerializedName("Certificatedj") var certificatedj: String? = getEmptyString(),
    var salary: String? = getEmptyString(),
    var menber_name: String? = getEmptyString(),
    var realName: String? = getEmptyString(),
    var upTime: String? = getEmptyString(),
    var phone: String? = getEmptyString(),
    var school: String? = getEmptyString(),
    var createTime: String? = getEmptyString(),
    var member_id: String? = getEmptyString(),
    var tonnage: String? = getEmptyString(),
    var place: String? = getEmptyString(),
    var urgentphon: String? = getEmptyString(),
    var my_certificate: String? = getEmptyString(),
    var schooling: String? = getEmptyString(),
    var remarks: String? = getEmptyString(),
    var status: String? = getEmptyString(),
    var air_line: String? = getEmptyString(),
    var ship: String? = getEmptyString(),
    var expected: String? = getEmptyString(),
    var certificate: String? = getEmptyString(),
    var shipSite: String? = getEmptyString(),
    var stickyTime: String? = getEmptyString(),
    var introduction: String? = getEmptyString(),
    var introductionimg: String? = getEmptyString(),
    var experienceList: List<Seniority>? = null,
    var position: String? = getEmptyString(),
    var indexSign: Boolean = false,
    var sign: Boolean? = false
) : Parcelable
