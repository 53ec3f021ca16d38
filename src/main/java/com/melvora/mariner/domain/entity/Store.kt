/*
 * Parcelable data class for a store entry; every field is a nullable String defaulting to
 * getEmptyString(), so Store() needs no arguments.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * Counts and times are kept as text, so numeric use needs parsing; Parcelize generates CREATOR,
 * hence the suppressed lint check.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Store(var id: String? = getEmptyString(),
                 var title: String? = getEmptyString(),
                 var lookcount: String? = getEmptyString(),
                 var content: String? = getEmptyString(),
                 var issuer: String? = getEmptyString(),
                 var upTime: String? = getEmptyString(),
                 var imgurl: String? = getEmptyString(),
                 var leaveWord: String? = getEmptyString(),
                 var leaveNum: String? = getEmptyString(),
                 var createTime: String? = getEmptyString())
    : Parcelable
