/*
 * Parcelable data class of four nullable text fields, each defaulting to getEmptyString().
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize supplies CREATOR, so the lint warning is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Sign(var id: String? = getEmptyString(),
                var Level1: String? = getEmptyString(),
                var the_secondary: String? = getEmptyString(),
                var type: String? = getEmptyString()) : Parcelable
