/*
 * Holds one record of mostly nullable strings plus a list of picture strings, and can be passed
 * between Android components as a Parcelable.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only liuyan is non-null and no field has a default, so every argument must be given when
 * constructing.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Tb(
    var id: Int?,
    val name: String?,//作者名称
    var tx: String?,
    var time: String?,
    var content: String?,
    var pic: List<String>?,
    var yuedu: String?,
    var liuyan: String
): Parcelable
