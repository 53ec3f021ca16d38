/*
 * Immutable parcelable pair of nullable title and content; @Parcelize generates the parceling
 * code.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Qy(val title: String?, val content: String?) : Parcelable
