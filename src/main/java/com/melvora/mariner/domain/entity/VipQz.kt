/*
 * Carries eight nullable string fields as one Parcelable value that can be passed between Android
 * components.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class VipQz(
    var id: String? = getEmptyString(),
    val money: String? = getEmptyString(),
    val type: String? = getEmptyString(),
    val discount: String? = getEmptyString(),
    val dredge: String? = getEmptyString(),
    val stick: String? = getEmptyString(),
    var price: String? = getEmptyString(),
    val explain: String? = getEmptyString()
) : Parcelable
