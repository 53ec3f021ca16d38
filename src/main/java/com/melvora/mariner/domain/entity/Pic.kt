/*
 * Parcelable, mutable record of one image entry, with its sort order, type and flag kept as
 * strings.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * Every property defaults to getEmptyString(), so Pic() needs no arguments.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Pic(
    var image: String? = getEmptyString(),
    var upTime: String? = getEmptyString(),
    var flag: String? = getEmptyString(),
    var createTime: String? = getEmptyString(),
    var id: String? = getEmptyString(),
    var sort: String? = getEmptyString(),
    var type: String? = getEmptyString()
) : Parcelable
