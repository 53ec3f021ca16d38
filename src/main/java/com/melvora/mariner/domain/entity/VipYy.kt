/*
 * Carries the same eight nullable string fields as VipQz, each defaulting to getEmptyString(), as
 * a Parcelable.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * Only id and price are var, so they can change after construction; data-class equals, hashCode
 * and copy() cover all eight properties.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class VipYy(var id: String? = getEmptyString(),
                 val money: String? = getEmptyString(),
                 val type: String? = getEmptyString(),
                 val discount: String? = getEmptyString(),
                 val dredge: String? = getEmptyString(),
                 val stick: String? = getEmptyString(),
                 var price: String? = getEmptyString(),
                 val explain: String? = getEmptyString()
) : Parcelable
