/*
 * Parcelable record of nullable id, resource, bg and title; only id can be reassigned.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize data class Main(
        var id: Int?, val resource: Int?, val bg: Int?, val title: String?)
    : Parcelable
