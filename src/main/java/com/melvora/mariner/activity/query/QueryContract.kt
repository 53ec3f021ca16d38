/*
 * Pairs the query screen with its presenter: one request method and four callbacks that each
 * deliver a Sign list for one label group.
 */
package com.melvora.mariner.activity.query

import com.melvora.mariner.domain.entity.Sign
import com.melvora.mariner.presentation.base_mvp.api.ApiContract

interface QueryContract {

	interface View: ApiContract.View {
		fun putZwSign(signList: ArrayList<Sign>)
		fun putCxSign(signList: ArrayList<Sign>)
		fun putHxSign(signList: ArrayList<Sign>)
		fun putTzSign(signList: ArrayList<Sign>)
	}

	interface Presenter: ApiContract.Presenter<View> {
		fun releaseSettingListApi(name: String?, type: String?)
	}

}
