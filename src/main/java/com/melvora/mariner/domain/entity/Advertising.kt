package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * 广告实体
 * */
@SuppressLint("ParcelCreator")
@Parcelize
data class Advertising(
    var id: String? = null
   ,var imgurl:String? = null //图片
   ,var text:String? = null //广告标题
   ,var theme:String? = null //广告主题
   ,var createTime:String? = null //创建时间
   ,var page:Int? = 1      //所在页面
   ,var upTime:String? = null)//更新时间
    : Parcelable
