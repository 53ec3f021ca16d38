/*
 * Empty view and presenter contracts for the news detail screen, both extending ApiContract.
 */
package com.melvora.mariner.activity.news_info

import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface NewsInfoContract {
    interface View: ApiContract.View {

    }

    interface Presenter: ApiContract.Presenter<View> {

    }
}
