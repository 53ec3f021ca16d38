/*
 * Holds one notice as a Parcelable value; every field, including type and status, is a nullable
 * String.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.emptyString
import kotlinx.android.parcel.Parcelize

/**
 * Every parameter has a default, so Notice() builds an instance with all fields set to
 * emptyString.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Notice(
    var seeCount: String? = emptyString,
    var upTime: String? = emptyString,
    var title: String? = emptyString,
    var createTime: String? = emptyString,
    var id: String? = emptyString,
    var content: String? = emptyString,
    var type: String? = emptyString,
    var status: String? = emptyString
) : Parcelable
