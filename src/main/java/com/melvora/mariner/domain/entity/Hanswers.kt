/*
 * Holds three nullable, reassignable strings that Gson reads from JSON and that pass between
 * components as a Parcelable.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * Gson reads the keys Chapters and Serial_numbe into the lowercase properties.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Hanswers(
        @SerializedName("Chapters") var chapters: String? = getEmptyString(),
        var hanswers: String? = getEmptyString(),
        @SerializedName("Serial_numbe") var serial_numbe: String? = getEmptyString()
) : Parcelable
