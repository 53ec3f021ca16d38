/*
 * Keeps the login flag, the auth token and the signed-in user's profile in one private
 * SharedPreferences file, which is opened on the first call that touches it rather than in the
 * constructor. saveUser writes each User field under its own key, and getUserByPreferences
 * rebuilds a User from the same keys, so the two must stay in step field by field. Generic
 * saveX/getX helpers read and write caller-chosen keys in that same file, so a key equal to one of
 * the profile keys reads or overwrites that profile field. The class is a @Singleton injected with
 * the Application, so consumers in its scope share one instance.
 */
package com.melvora.mariner.data.pref

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.core.content.edit
import com.melvora.mariner.domain.entity.User
import com.melvora.mariner.presentation.utils.extensions.emptyString
import com.melvora.mariner.presentation.utils.extensions.unSafeLazy
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manage user,token and anything important for user
 */
@Singleton
class Preferences@Inject constructor(app: Application) {

    /**
     * The file name; changing it makes the class read a fresh, empty file, so earlier saved data
     * is no longer read.
     */
    private val SHARED_PREF_NAME = "hzz_shared_pref"
    private val USER_LOGGED_IN = "user_logged_in"
    private val USER_TOKEN = "user_token"
    /**
     * Each value is the on-disk key for one profile field, and renaming a value leaves data stored
     * under the old key unread. Some keys do not match the User property they hold: is_member
     * holds is_all_member, level_id holds all_level_id, and level_eg holds english_member_id.
     */
    private val name="name"
    private val avatarUrl="avatarurl"
    private val user_name="username"
    private val location="location"
    private val address="address"
    private val is_member="is_member"
    private val create_time="create_time"
    private val level_id="level_id"
    private val qq_openid="qq_openid"
    private val wx_openid="wx_openid"
    private val phone="phone"
    private val nick_name="nick_name"
    private val admin_id="admin_id"
    private val id="id"
    private val wx_code="wx_code"
    private val is_eg_member="is_eg_member"
    private val level_eg="level_eg"
    private val email="email"
    private val idno="idno"
    private val type="type"
    private val vipTime="vipTime"
    private val englishVipTime="englishVipTime"
    private val authenticationType="authenticationType"
    private val identityCardPhotoPositive="identityCardPhotoPositive"
    private val identityCardPhotoNegative="identityCardPhotoNegative"
    private val realName="realName"
    private val audit="audit"
    private val qq_nick="qq_nick"
    private val wx_nick="wx_nick"
    /**
     * openType is the only profile key stored as an Int, so it must be read with getInt; a
     * getString on it throws ClassCastException.
     */
    private val openType="openType"

    private val comContactName="comContactName"
    private val comContactPhone="comContactPhone"
    private val introduction="introduction"
    private val addressInfo="addressInfo"
    private val englishVipList = "englishVipList"

    private val sharedPreferences by unSafeLazy {
        app.getSharedPreferences(SHARED_PREF_NAME, MODE_PRIVATE)
    }


    /**
     * A missing key reads as false, so a fresh install counts as logged out.
     */
    fun isUserLoggedIn() = sharedPreferences.getBoolean(USER_LOGGED_IN, false)

    fun getToken(): String = sharedPreferences.getString(USER_TOKEN, "")

    fun saveUserLoggedIn() {
        sharedPreferences.edit {
            putBoolean(USER_LOGGED_IN, true)
        }
    }
    fun saveUserLoggedOut() {
        sharedPreferences.edit {
            putBoolean(USER_LOGGED_IN, false)
        }
    }

    /**
     * With the Android SharedPreferences editor, putString with a null value removes the key, so
     * saveUserToken(null) makes getToken return "" afterwards.
     */
    fun saveUserToken(token: String?) {
        sharedPreferences.edit {
            putString(USER_TOKEN, token)
        }
    }


    fun getUserToken() = sharedPreferences.getString(USER_TOKEN, emptyString)

    /**
     * This writes emptyString instead of removing the key, and it leaves USER_LOGGED_IN untouched,
     * so the login flag has to be cleared separately with saveUserLoggedOut.
     */
    fun deleteToken() {
        sharedPreferences.edit { putString(USER_TOKEN, emptyString) }
    }

    /**
     * Each edit block is its own editor, applied on its own, so the fields land one by one rather
     * than as a single batch. Null string fields remove their keys, so they read back as
     * emptyString from getUserByPreferences.
     */
    fun saveUser(user: User) {
        sharedPreferences.edit { putString(name,user.name) }
        sharedPreferences.edit { putString(avatarUrl,user.avatar) }
        sharedPreferences.edit { putString(location,user.location) }
        sharedPreferences.edit { putString(user_name,user.username) }
        sharedPreferences.edit { putString(address,user.address) }
        sharedPreferences.edit { putString(is_member,user.is_all_member) }
        sharedPreferences.edit { putString(create_time,user.create_time) }

        // The English membership fields go under is_eg_member and level_eg, and all_level_id goes
        // under level_id, matching the keys read back in getUserByPreferences.
        sharedPreferences.edit { putString(is_eg_member,user.is_english_member) }
        sharedPreferences.edit { putString(level_eg,user.english_member_id) }
        sharedPreferences.edit { putString(level_id,user.all_level_id) }

        sharedPreferences.edit { putString(qq_openid,user.qq_openid) }
        sharedPreferences.edit { putString(wx_openid,user.wx_openid) }

        sharedPreferences.edit { putString(phone,user.phone) }
        sharedPreferences.edit { putString(nick_name,user.nick_name) }
        sharedPreferences.edit { putString(admin_id,user.admin_id) }
        sharedPreferences.edit { putString(id,user.id) }
        sharedPreferences.edit { putString(wx_code,user.wx_code) }
        sharedPreferences.edit { putString(email,user.email) }
        sharedPreferences.edit { putString(idno,user.idno) }
        sharedPreferences.edit { putString(type,user.type) }
        sharedPreferences.edit { putString(vipTime,user.vipTime) }
        sharedPreferences.edit { putString(englishVipTime,user.englishVipTime) }
        sharedPreferences.edit { putString(authenticationType,user.authenticationType) }
        sharedPreferences.edit { putString(identityCardPhotoPositive,user.identityCardPhotoPositive) }
        sharedPreferences.edit { putString(identityCardPhotoNegative,user.identityCardPhotoNegative) }
        sharedPreferences.edit { putString(realName,user.realName) }
        sharedPreferences.edit { putString(audit,user.audit) }
        sharedPreferences.edit { putString(wx_nick,user.wx_nick) }
        sharedPreferences.edit { putString(qq_nick,user.qq_nick) }
        // A null `openType` removes the stored key, so it reads back as 0, like a never-saved value.
        sharedPreferences.edit { user.openType?.let { putInt(openType, it) } ?: remove(openType) }

        sharedPreferences.edit { putString(comContactName,user.comContactName) }
        sharedPreferences.edit { putString(comContactPhone,user.comContactPhone) }
        sharedPreferences.edit { putString(introduction,user.introduction) }
        sharedPreferences.edit { putString(addressInfo,user.addressInfo) }
        sharedPreferences.edit { putString(englishVipList,user.englishVipList) }

    }

    fun getName() = sharedPreferences.getString(name, emptyString)

    fun getAvatarUrl() = sharedPreferences.getString(avatarUrl, emptyString)

    fun getUserName() = sharedPreferences.getString(user_name, emptyString)

    fun getLocation() = sharedPreferences.getString(location, emptyString)

    /**
     * A null value removes the key, just as in saveUserToken.
     */
    fun saveString(key: String?, value: String?) {
        sharedPreferences.edit {
            putString(key, value)
        }
    }

    fun getString(key: String?) = sharedPreferences.getString(key, emptyString)

    /**
     * value!! throws NullPointerException for null inside the edit lambda, before the editor is
     * applied, so nothing is written.
     */
    fun saveInt(key: String?, value: Int?) {
        sharedPreferences.edit {
            putInt(key, value!!)
        }
    }

    /**
     * A missing key reads as 0, and a key holding another type throws ClassCastException.
     */
    fun getInt(key: String?) = sharedPreferences.getInt(key, 0)

    fun saveFloat(key: String?, value: Float?) {
        sharedPreferences.edit {
            putFloat(key, value!!)
        }
    }

    /**
     * This never returns null despite the Float? type, because a missing key yields 0F.
     */
    fun getFloat(key: String?): Float? = sharedPreferences.getFloat(key, 0F)

    fun saveBoolean(key: String?, value: Boolean?) {
        sharedPreferences.edit {
            putBoolean(key, value!!)
        }
    }

    /**
     * The default is true, unlike isUserLoggedIn, so a key that was never saved or was removed
     * reads back as true here.
     */
    fun getBoolean(key: String?): Boolean? = sharedPreferences.getBoolean(key, true)

    /**
     * Inside the edit lambda the Editor is the innermost receiver, so remove(key) resolves to
     * Editor.remove and not to this method. The same resolution applies to remove(openType) in
     * saveUser.
     */
    fun remove(key: String?) {
        sharedPreferences.edit {
            remove(key)
        }
    }


    /**
     * Round trip: after saveUser(u), this returns u's values, except that null strings come back
     * as emptyString and a null openType comes back as 0. A key that was never saved gives the
     * same defaults.
     */
    fun getUserByPreferences(): User {
        // Example: saveUser with openType null removes the key, so this reads 0; saveUser with
        // openType 2 stores 2, so this reads 2.
        val storedOpenType=sharedPreferences.getInt(openType, 0)
        return User(
            address = sharedPreferences.getString(address, emptyString),
            addressInfo=sharedPreferences.getString(addressInfo, emptyString),
            is_all_member=sharedPreferences.getString(is_member, emptyString),
         admin_id=sharedPreferences.getString(admin_id, emptyString),
         authenticationType= sharedPreferences.getString(authenticationType, emptyString),
         avatar= sharedPreferences.getString(avatarUrl, emptyString),
         audit= sharedPreferences.getString(audit, emptyString),
         comContactName=sharedPreferences.getString(comContactName, emptyString),
         comContactPhone=sharedPreferences.getString(comContactPhone, emptyString),
          create_time= sharedPreferences.getString(create_time, emptyString),
         email=sharedPreferences.getString(email, emptyString),
         englishVipList=sharedPreferences.getString(englishVipList, emptyString),
         english_member_id =sharedPreferences.getString(level_eg,emptyString),
          is_english_member= sharedPreferences.getString(is_eg_member, emptyString),
         englishVipTime=sharedPreferences.getString(englishVipTime, emptyString),
         idno= sharedPreferences.getString(idno, emptyString),
          id= sharedPreferences.getString(id, emptyString),
         identityCardPhotoNegative=sharedPreferences.getString(identityCardPhotoNegative, emptyString),
         identityCardPhotoPositive=sharedPreferences.getString(identityCardPhotoPositive, emptyString),
          introduction=sharedPreferences.getString(introduction, emptyString),
         name= sharedPreferences.getString(name, emptyString),
          nick_name= sharedPreferences.getString(nick_name, emptyString),
          openType=storedOpenType,
          phone= sharedPreferences.getString(phone, emptyString),
         qq_nick= sharedPreferences.getString(qq_nick, emptyString),
         qq_openid= sharedPreferences.getString(qq_openid, emptyString),
          realName=sharedPreferences.getString(realName, emptyString),
        type= sharedPreferences.getString(type, emptyString),

          vipTime= sharedPreferences.getString(vipTime, emptyString),
          wx_code= sharedPreferences.getString(wx_code, emptyString),
          wx_nick= sharedPreferences.getString(wx_nick, emptyString),
          wx_openid= sharedPreferences.getString(wx_openid, emptyString),
          all_level_id=sharedPreferences.getString(level_id,emptyString),
          username=sharedPreferences.getString(user_name,emptyString)
        )
    }

}
