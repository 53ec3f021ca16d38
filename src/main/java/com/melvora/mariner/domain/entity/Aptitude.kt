package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import com.melvora.mariner.presentation.utils.extensions.getEmptyString

import kotlinx.android.parcel.Parcelize

/**
 * 资格信息实体
 * */
@SuppressLint("ParcelCreator")
@Parcelize
data class Aptitude(
   var id: String? = getEmptyString()
   ,val news:String? = getEmptyString()  //内容介绍
   ,val type:String? = getEmptyString()  //类型
   ,val upTime:String? = getEmptyString()//更新时间
   ,var createTime:String? = getEmptyString())//创建时间
    : Parcelable
