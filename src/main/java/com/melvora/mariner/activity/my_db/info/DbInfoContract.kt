/*
 * Pairs a view that can close itself or refresh its state with a presenter that offers three
 * actions, each taking a nullable guarantee id.
 */
package com.melvora.mariner.activity.my_db.info

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface DbInfoContract {
    interface View: ApiContract.View {
        fun closeActivity()
        fun setState()
    }

    interface Presenter: ApiContract.Presenter<View> {
        fun goBoatGuarantee(guaranteeId: String?)
        fun memDeleteGuarantee(guaranteeId: String?)
        fun memTuiFeiGuarantee(guaranteeId: String?)
    }
}
