/*
 * Immutable Parcelable holder for three non-null strings named small, normal and big, each
 * defaulting to getEmptyString().
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Image(
    val small: String = getEmptyString(),
    val normal: String = getEmptyString(),
    val big: String = getEmptyString()
) : Parcelable
