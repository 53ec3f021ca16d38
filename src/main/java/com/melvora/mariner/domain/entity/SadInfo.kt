package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * A job post (招聘信息), as the server sends it; intents carry it under "sadInfo". sign and index
 * are set by the app, not by the server, and default to false.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class SadInfo(
    var id: String? = null,
    var rid: String? = null,
    var release_id: String? = null,
    var position: String? = null,
    var credential: String? = null,
    var area: String? = null,
    var kind: String? = null,
    var company: String? = null,
    var salary: String? = null,
    var tonnage: String? = null,
    var upTime: String? = null,
    var createTime: String? = null,
    var type: String? = null,
    var realName: String? = null,
    var address: String? = null,
    var addressInfo: String? = null,
    var ask: String? = null,
    var avatar: String? = null,
    var background: String? = null,
    var boardingLocation: String? = null,
    var boardingTime: String? = null,
    var comContactPhone: String? = null,
    var contactName: String? = null,
    var contract: String? = null,
    var description: String? = null,
    var experience: String? = null,
    var isfullTime: String? = null,
    var others: String? = null,
    var recruitingNumbers: String? = null,
    var shipAge: String? = null,
    var telephone: String? = null,
    var welfare: String? = null,
    var sign: Boolean? = false,
    var index: Boolean? = false
) : Parcelable
