/*
 * Defines the two sides of a personal information form: the presenter saves the entered fields and
 * loads option lists by category, and the view shows a picker dialog for each category, shows
 * messages and closes when saving succeeds.
 */
package com.melvora.mariner.activity.information

import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

import java.util.ArrayList

interface InformationContract {

    /**
     * Each show*Dialog call receives the option list the presenter has just loaded; the presenter
     * calls mPickerViewData when its lifecycle reaches start.
     */
    interface View : ApiContract.View {
        fun showDutyDialog(signList: ArrayList<Sign>)
        fun showClassDialog(signList: ArrayList<Sign>)
        fun showZoneDialog(signList: ArrayList<Sign>)
        fun showLevelDialog(signList: ArrayList<Sign>)
        fun showBackgroundDialog(signList: ArrayList<Sign>)
        fun showMsg(msg: String)
        fun closeActivity()
        fun mPickerViewData()

    }

    interface Presenter : ApiContract.Presenter<View> {
        fun saveresume(
            menberName: String?, dateofbirth: String?, sex: String?,
            address: String?, certificate: String?, certificateDj: String?,
            airLine: String?, englishLevel: String?, schooling: String?,
            school: String?, emergencyContact: String?, urgentphon: String?,
            myCertificate: String?
        )

        /**
         * level1 names the option category, and the presenter uses it to choose which dialog
         * receives the loaded list.
         */
        fun releaseSettingListApi(level1: String?, type: String?)

    }
}
