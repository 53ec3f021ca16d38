/*
 * Parcelable record with a required integer id and nullable resource, bg, index and title values.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Vip(
        var id: Int,
        val resource: Int?,
        val bg: Int?,
        val index: Int?,
        val title: String?
) : Parcelable
