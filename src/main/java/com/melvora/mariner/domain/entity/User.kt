package com.melvora.mariner.domain.entity

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The signed-in member (or company), as the server sends it and as Preferences stores it. Every
 * field has a default, so `User()` is an empty user and Gson fills only the keys it finds.
 * openType is the login channel (0 phone, 1 WeChat, 2 QQ) and defaults to 0, never null.
 */
@SuppressLint("ParcelCreator")
@Parcelize
class User(
    var id: String? = null,
    var name: String? = null,
    var username: String? = null,
    var nick_name: String? = null,
    var avatar: String? = null,
    var location: String? = null,
    var address: String? = null,
    var addressInfo: String? = null,
    var phone: String? = null,
    var email: String? = null,
    var idno: String? = null,
    var type: String? = null,
    var audit: String? = null,
    var realName: String? = null,
    var authenticationType: String? = null,
    var identityCardPhotoPositive: String? = null,
    var identityCardPhotoNegative: String? = null,
    var introduction: String? = null,
    var comContactName: String? = null,
    var comContactPhone: String? = null,
    var vipTime: String? = null,
    var englishVipTime: String? = null,
    var englishVipList: String? = null,
    var is_all_member: String? = null,
    var is_english_member: String? = null,
    var english_member_id: String? = null,
    var all_level_id: String? = null,
    var admin_id: String? = null,
    var create_time: String? = null,
    var qq_openid: String? = null,
    var wx_openid: String? = null,
    var qq_nick: String? = null,
    var wx_nick: String? = null,
    var wx_code: String? = null,
    var openType: Int? = 0
) : Parcelable
