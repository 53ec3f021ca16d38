/*
 * Holds one resume record as twenty nullable, mutable string properties, each defaulting to
 * getEmptyString(), so a Resume can be built with no arguments and filled in later. Because it is
 * Parcelable, it can be passed through Android Bundles and Intents.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates CREATOR and writeToParcel from the constructor properties, so the lint
 * warning about a missing CREATOR is suppressed.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class Resume(
    var dateofbirthvar: String? = getEmptyString(),
    var EmergencyContactvar: String? = getEmptyString(),
    var addressvar: String? = getEmptyString(),
    var sexvar: String? = getEmptyString(),
    var Englishlevelvar: String? = getEmptyString(),
    var Certificatedjvar: String? = getEmptyString(),
    var salaryvar: String? = getEmptyString(),
    var menber_namevar: String? = getEmptyString(),
    var upTimevar: String? = getEmptyString(),
    var phonevar: String? = getEmptyString(),
    var schoolvar: String? = getEmptyString(),
    var createTimevar: String? = getEmptyString(),
    var meber_idvar: String? = getEmptyString(),
    var tonnagevar: String? = getEmptyString(),
    var placevar: String? = getEmptyString(),
    var urgentphonvar: String? = getEmptyString(),
    var schoolingvar: String? = getEmptyString(),
    var remarksvar: String? = getEmptyString(),
    var statusvar: String? = getEmptyString(),
    var air_linevar: String? = getEmptyString()
): Parcelable
