/*
 * Parcelable message record of five nullable strings, each defaulting to getEmptyString() and each
 * reassignable.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes the fields in constructor order, so reordering them changes the parcel layout.
 */
@SuppressLint("ParcelCreator")
@Parcelize data class Mesg(
        var member_id: String? = getEmptyString(),
        var upTime: String? = getEmptyString(),
        var mesg: String? = getEmptyString(),
        var id: String? = getEmptyString(),
        var createTime: String? = getEmptyString())
    : Parcelable
