package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize supplies CREATOR; every field is mutable, so equals and hashCode follow later edits.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Hanswers(
        var Chapters: String? = getEmptyString(),
        var hanswers: String? = getEmptyString(),
        var Serial_numbe: String? = getEmptyString()
) : Parcelable
