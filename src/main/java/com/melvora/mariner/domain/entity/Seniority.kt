/*
 * Holds one record tied to a member through member_id, with ship, tonnage, company, area and
 * several time fields, all as nullable strings defaulted by getEmptyString().
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.melvora.mariner.presentation.utils.extensions.getEmptyString

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Seniority(
    var member_id: String? = getEmptyString(),
    var area: String? = getEmptyString(),
    var upTime: String? = getEmptyString(),
    var createTime: String? = getEmptyString(),
    var expected: String? = getEmptyString(),
    var startingTime: String? = getEmptyString(),
    var ship: String? = getEmptyString(),
    var tonnage: String? = getEmptyString(),
    var company: String? = getEmptyString(),
    var id: String? = getEmptyString(),
    var deadline: String? = getEmptyString()
) : Parcelable
