/*
 * Describes one course video as a mutable Parcelable data class, so it can be parsed from JSON
 * with Gson and passed between Android components. Every field is a nullable string that starts
 * from getEmptyString(), including price, count and flag values such as isPayCourse and
 * is_purchase, so callers must convert and null-check them themselves.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.melvora.mariner.presentation.utils.extensions.getEmptyString
import kotlinx.android.parcel.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class Video(
        /**
         *  是否是付费
         */
        var isPayCourse: String? = getEmptyString(),
        var typeName: String? = getEmptyString(),
        /**
         * 课程image
         */
        var coursePicture: String? = getEmptyString(),
        /**
         * 课程小分类id
         */
        var typeNum: String? = getEmptyString(),
        /**
         * 购买人数
         */
        var peopleBuy: String? = getEmptyString(),
        @SerializedName("ClassGrade") var classGrade: String? = getEmptyString(),
        /**
         * 课程名称
         */
        var zcourseName: String? = getEmptyString(),
        /**
         * 上传时间
         */
        var upTime: String? = getEmptyString(),
        /**
         * 是否公开
         */
        var isOpen: String? = getEmptyString(),
        /**
         * 课程链接
         */
        var video_link: String? = getEmptyString(),
        /**
         *  课程id
         */
        var courseNum: String? = getEmptyString(),
        var createTime: String? = getEmptyString(),
        var coursePrice: String? = getEmptyString(),
        var otherPrice: String? = getEmptyString(),
        /**
         * 课程状态
         */
        var courseStatus: String? = getEmptyString(),
        var id: String? = getEmptyString(),
        var introduction: String? = getEmptyString(),
        var voNumber: String? = getEmptyString(),
        var is_purchase: String? = getEmptyString()
) : Parcelable
