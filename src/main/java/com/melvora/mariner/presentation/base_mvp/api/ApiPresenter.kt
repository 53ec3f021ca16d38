package com.melvora.mariner.presentation.base_mvp.api

import com.melvora.mariner.domain.fetcher.Fetcher
import com.melvora.mariner.domain.fetcher.Status
import com.melvora.mariner.domain.fetcher.result_listener.RequestType
import com.melvora.mariner.domain.fetcher.result_listener.ResultListener
import com.melvora.mariner.presentation.base_mvp.base.BaseContract
import com.melvora.mariner.presentation.base_mvp.base.BasePresenter
import io.reactivex.Flowable
import io.reactivex.Single
import javax.inject.Inject

/**
 * Presenter that loads through the shared Fetcher and receives its callbacks as a ResultListener.
 * The fetcher is injected after the constructor has run, so it must not be used in init blocks.
 */
abstract class ApiPresenter<VIEW : BaseContract.View> : BasePresenter<VIEW>(), ResultListener {

    @Inject
    lateinit var fetcher: Fetcher

    fun <T> fetch(flowable: Flowable<T>, requestType: RequestType = TYPE_NONE, success: (T) -> Unit) {
        fetcher.fetch(flowable, requestType, this, success)
    }

    fun <T> fetch(single: Single<T>, requestType: RequestType = TYPE_NONE, success: (T) -> Unit) {
        fetcher.fetch(single, requestType, this, success)
    }

    fun statusIs(type: RequestType, status: Status): Boolean = getStatus(type) == status

    fun getStatus(type: RequestType): Status = fetcher.getRequestStatus(type)

    /**
     * Lets subclasses name request types and statuses without qualifying them.
     */
    companion object {
        val TYPE_NONE = RequestType.TYPE_NONE
        val AUTH = RequestType.AUTH
        val FOLLOWINGS_SHOTS = RequestType.FOLLOWINGS_SHOTS

        val SUCCESS = Status.SUCCESS
        val LOADING = Status.LOADING
        val EMPTY_SUCCESS = Status.EMPTY_SUCCESS
        val ERROR = Status.ERROR
    }
}
