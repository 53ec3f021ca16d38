/*
 * Holds one text entry with title, author, type, content, a title image and two timestamps; every
 * field is nullable and defaulted, so SadText() builds with no arguments.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.melvora.mariner.presentation.utils.extensions.getEmptyString

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SadText(
    var id: String? = getEmptyString(),
    var title: String? = getEmptyString(),
    var author: String? = getEmptyString(),
    var type: String? = getEmptyString(),
    var content: String? = getEmptyString(),
    var createTime: String? = getEmptyString(),
    var titleImg: String? = getEmptyString(),
    var upTime: String? = getEmptyString()
) : Parcelable
