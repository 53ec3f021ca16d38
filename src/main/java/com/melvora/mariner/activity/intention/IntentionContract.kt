/*
 * Defines what the intention screen's view and presenter exchange. The view shows choice dialogs
 * built from Sign lists, messages and closing. The presenter saves the intention fields and
 * fetches setting lists.
 */
package com.melvora.mariner.activity.intention

import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface IntentionContract {

    interface View : ApiContract.View {
        fun showNumerousMultiChoiceDialog(list: ArrayList<Sign>)

        fun showTonnageDialog(list: ArrayList<Sign>)

        fun closeActivity()

        fun showMsg(str: String)

        fun mPickerViewData()
    }

    interface Presenter : ApiContract.Presenter<View> {

        fun saveresume(expected: String?, ship: String?, shipSite: String?, salary: String?, tonnage: String?)

        fun releaseSettingListApi(level1: String?, type: String?)
    }

}
