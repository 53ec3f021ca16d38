package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Exam(
        var id: String?,
        var Title: String?,
        var rightOrWrong: Int?,
        var optionsA: String?,
        var optionsB: String?,
        var optionsC: String?,
        var optionsD: String?,
        var Answe: String?,
        var Analysis: String?,
        var collect: Boolean?,
        var isRecite: Int?,
        var type: String? = getEmptyString(),
        var Audiourl: String? = getEmptyString(),
        var imgurl: String? = getEmptyString(),
        var Posts: String? = getEmptyString(),
        var Chapters: String? = getEmptyString(),
        var Subjects: String? = getEmptyString(),
        var toc: Int? = 0,
        var userSelect: Int? = -1
) : Parcelable
