/*
 * Carries five nullable strings and a recommend flag between Android components as a Parcelable.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Sad(
    var id: String?,
    var title: String?,
    var subTitle: String?,
    var url: String?,
    var text: String?,
    var recommend: Boolean = false
) : Parcelable
