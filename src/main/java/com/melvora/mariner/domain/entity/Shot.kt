/*
 * Models a shot that always carries an image and user, parcelable for passing between Android
 * components.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the CREATOR that lint would otherwise flag as missing.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Shot(val title: String?,
                var id: String?,
                var image: Image,
                var user: User,
                var description: String? = null,
                var likesCount: Int? = null,
                var viewsCount: Int? = null,
                var bucketCount: Int?=null) : Parcelable
