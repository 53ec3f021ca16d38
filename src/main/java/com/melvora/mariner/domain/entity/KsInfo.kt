/*
 * Six nullable string fields, each defaulting to getEmptyString(), carried between Android
 * components as a Parcelable.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class KsInfo(
        val total: String? = getEmptyString(),
        val answerCount: String? = getEmptyString(),
        val pass: String? = getEmptyString(),
        val time: String? = getEmptyString(),
        val scoreOne: String? = getEmptyString(),
        val timeLimit: String? = getEmptyString()
) : Parcelable
