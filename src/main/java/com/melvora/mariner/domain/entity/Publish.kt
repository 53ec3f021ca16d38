/*
 * Mutable parcelable record whose fields are all nullable and default to null, so Publish() builds
 * an empty instance.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Publish(var id: Int? = null,
                   var image: Int? = null,
                   var title: String? = null,
                   var background: Int? = null) : Parcelable
