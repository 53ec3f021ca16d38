/*
 * Holds one record as a Parcelable; id, title and content have no defaults and must be passed,
 * while the other five default to null.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Wd(
    var id: String?,
    var title: String?,
    var content: String?,
    var author: String? = null,
    var titleImg: String? = null,
    var upTime: String? = null,
    var type: String? = null,
    var createTime: String? = null
) : Parcelable
