/*
 * Holds one record whose string fields all default to getEmptyString() and whose sign flag
 * defaults to false, so it can be built with no arguments and passed between Android components as
 * a Parcelable.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class TbNew(
    var member_id: String? = getEmptyString(),
    var image: String? = getEmptyString(),
    var upTime: String? = getEmptyString(),
    var view: String? = getEmptyString(),
    var remark_people: String? = getEmptyString(),
    var flag: String? = getEmptyString(),
    var createTime: String? = getEmptyString(),
    var is_hot: String? = getEmptyString(),
    var remark: String? = getEmptyString(),
    var location: String? = getEmptyString(),
    var id: String? = getEmptyString(),
    var post_img: String? = getEmptyString(),
    var postname: String? = getEmptyString(),
    var like: String? = getEmptyString(),
    var type: String? = getEmptyString(),
    var content: String? = getEmptyString(),
    var avatar: String? = getEmptyString(),
    var nick_name: String? = getEmptyString(),
    var sign: Boolean? = false
) : Parcelable
