/*
 * Pairs the registration screen's view and presenter types on top of the shared ApiContract
 * interfaces.
 */
package com.melvora.mariner.activity.login_register

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface LoginRegisterContract {

    interface Presenter : ApiContract.Presenter<LoginRegisterContract.View>

    interface View : ApiContract.View

}
