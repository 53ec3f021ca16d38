/*
 * Parcelable record of one integral entry tied to member_id; every field, including num and
 * current_integral, is a nullable string defaulting to getEmptyString(), so numeric use needs
 * parsing.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Integral(
    var member_id: String? = getEmptyString(),
    var createTime: String? = getEmptyString(),
    var increaseAandDecrease: String? = getEmptyString(),
    var num: String? = getEmptyString(),
    var id: String? = getEmptyString(),
    var current_integral: String? = getEmptyString(),
    var type: String? = getEmptyString()
) : Parcelable
