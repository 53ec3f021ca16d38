/*
 * Holds one exam question with its four options, answer, analysis and per-user state, read from
 * JSON by Gson and passed between Android components as a Parcelable.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code, so the lint warning about a missing CREATOR is suppressed;
 * SerializedName maps JSON keys such as "Answe" and "Isrecite" onto these properties. The
 * defaults, such as userSelect being -1, apply only to constructor calls in Kotlin, since Gson
 * cannot call this constructor and leaves absent fields null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Exam(
        var id: String?,
        @SerializedName("Title") var title: String?,
        var rightOrWrong: Int?,
        var optionsA: String?,
        var optionsB: String?,
        var optionsC: String?,
        var optionsD: String?,
        @SerializedName("Answe") var answe: String?,
        @SerializedName("Analysis") var analysis: String?,
        var collect: Boolean?,
        @SerializedName("isRecite") var recite: Int?,
        var type: String? = getEmptyString(),
        @SerializedName("Audiourl") var audiourl: String? = getEmptyString(),
        var imgurl: String? = getEmptyString(),
        var Posts: String? = getEmptyString(),
        var Chapters: String? = getEmptyString(),
        var Subjects: String? = getEmptyString(),
        var toc: Int? = 0,
        var userSelect: Int? = -1
) : Parcelable
