/*
 * Mutable Parcelable name/value pair of nullable strings.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * An omitted argument takes getEmptyString(); an explicit null is still stored as null.
 */
@SuppressLint("ParcelCreator")
@Parcelize data class MyComment(
        var name: String? = getEmptyString(),
        var value: String? = getEmptyString())
    : Parcelable
