/*
 * Holds one course or exam listing as nullable String fields that each default to emptyString, so
 * an instance can be built with no arguments and filled in later through its vars; numeric values
 * such as prices and counts stay strings, which callers must parse.
 */
package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import com.melvora.mariner.presentation.utils.extensions.emptyString
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties, and SuppressLint silences
 * lint's demand for a hand-written CREATOR.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class ZtExam(
    var isPayCourse: String? = emptyString, //是否付费
    var typeName: String? = emptyString,//公开课标题
    var coursePicture: String? = emptyString,  //课程图片
    var typeNum: String? = emptyString,  //课程套餐编号
    var peopleBuy: String? = emptyString,  //购买人数
    var ClassGrade: String? = emptyString,  //分类等级
    var zcourseName: String? = emptyString,  //就是price 价格
    var upTime: String? = emptyString,//上传时间
    var isOpen: String? = emptyString,
    var courseNum: String? = emptyString,//题目多少个
    var createTime: String? = emptyString,
    var coursePrice: String? = emptyString,
    var otherPrice: String? = emptyString,
    var courseStatus: String? = emptyString,
    var id: String? = emptyString,
    var excellent_course_id: String? = emptyString,
    var introduction: String? = emptyString,
    var voNumber: String? = emptyString//船长 大副  二副
) : Parcelable
