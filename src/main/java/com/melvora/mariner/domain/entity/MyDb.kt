/*
 * Holds one record of company, member and guarantee details as a mutable set of nullable strings
 * that Android can pass between components through a Parcel. Every property defaults to
 * getEmptyString(), so an instance can be built with no arguments and filled in afterwards.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel writing and CREATOR, which is why the lint check for a missing
 * CREATOR is suppressed. As a data class, equals, hashCode and copy cover every var, so changing a
 * field after using the object as a map key changes its hash.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class MyDb(
    var guaranteeId:String? = getEmptyString(),
    var company: String? = getEmptyString(),
    var contact: String? = getEmptyString(),
    var contact_phone: String? = getEmptyString(),
    var email: String? = getEmptyString(),
    var comAddress: String? = getEmptyString(),
    var comIdno:String? = getEmptyString(),
    var intermediary_costs: String? = getEmptyString(),
    var service_charge: String? = getEmptyString(),
    var total_cost: String? = getEmptyString(),
    var member_name:String? = getEmptyString(),
    var phone:String? = getEmptyString(),
    var      member_eml: String? = getEmptyString(),
    var  candidates: String? = getEmptyString(),
    var createTime:  String? = getEmptyString(),
    var upTime: String? =  getEmptyString(),
    var mn: String? =  getEmptyString(),
    var type: String? =  getEmptyString(),
    var companyId:String? =  getEmptyString(),
    var member_id: String? = getEmptyString(),
    var idno: String? = getEmptyString(),
    var memstatus: String? = getEmptyString(),
    var comstatus: String? = getEmptyString(),
    var hwtstatus: String? =  getEmptyString(),
    var address: String? = getEmptyString(),
    var guaranteeStatus: String? = getEmptyString(),
    var sex: String? = getEmptyString(),
    var guaranteePayId:String? = getEmptyString(),
    var comId:String? = getEmptyString(),
    var memId:String? = getEmptyString(),
    var username: String? = getEmptyString()
) :Parcelable
