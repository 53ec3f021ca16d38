/*
 * Holds one news item as a Parcelable so it can be put in a Bundle or Intent; every field is
 * nullable and mutable.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.emptyString
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so lint's missing-CREATOR warning is suppressed. Only id
 * has no default and must be passed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class News(
    var id: String?,
    var title: String? = emptyString,
    var imgurl: String? = emptyString,
    var upTime: String? = emptyString,
    var createTime: String? = emptyString,
    var content: String? = emptyString,
    var type: Int? = 0
) : Parcelable
