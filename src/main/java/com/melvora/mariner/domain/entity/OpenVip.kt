/*
 * Holds one VIP membership record as a Parcelable, passable between screens through a Bundle or
 * Intent.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.emptyString
import kotlinx.android.parcel.Parcelize

/**
 * index has no default, so it must always be supplied, by name or after memberId; only memberId,
 * index and endTime can change after construction.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class OpenVip(
    var memberId: String?
    = emptyString,
    var index: Int?,
    val vipType: String? = emptyString,
    val openTime: String? = emptyString,
    var endTime: String? = emptyString,
    val openType: String? = emptyString,
    val type: String? = emptyString,
    val createTime: String? = emptyString,
    val upTime: String? = emptyString
) : Parcelable
