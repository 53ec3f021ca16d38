/*
 * A caller hands fetch a Flowable or Single, its RequestType, a ResultListener and a success
 * callback. Subscribing marks the type LOADING and tells the listener. A result marks it SUCCESS
 * or EMPTY_SUCCESS and goes only to the callback, not to the listener. An error marks it ERROR and
 * goes to the listener. Statuses live in one map keyed by type, so a later request of a type
 * overwrites the status of an earlier one still running. Each subscription is added to the
 * injected CompositeDisposable, which holds it from then on.
 */
package com.melvora.mariner.domain.fetcher

import com.melvora.mariner.domain.fetcher.result_listener.RequestType
import com.melvora.mariner.domain.fetcher.result_listener.ResultListener
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runs requests on the io scheduler, delivers results on the main thread, and keeps the status of
 * the last request of each RequestType. One instance serves the whole application.
 */
@Singleton
class Fetcher @Inject constructor(private val disposable: CompositeDisposable) {

    /**
     * Holds only types that have been fetched at least once; getRequestStatus reports IDLE for
     * every other type.
     */
    private val requestMap = ConcurrentHashMap<RequestType, Status>()

    fun <T> fetch(flowable: Flowable<T>, requestType: RequestType, resultListener: ResultListener, success: (T) -> Unit) {
        disposable.add(flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { start(requestType, resultListener) }
                .subscribe({ succeed(requestType, it, success) }, { fail(requestType, resultListener, it) }))
    }

    fun <T> fetch(single: Single<T>, requestType: RequestType, resultListener: ResultListener, success: (T) -> Unit) {
        disposable.add(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { start(requestType, resultListener) }
                .subscribe({ succeed(requestType, it, success) }, { fail(requestType, resultListener, it) }))
    }

    fun getRequestStatus(requestType: RequestType): Status = requestMap[requestType] ?: Status.IDLE

    private fun start(requestType: RequestType, resultListener: ResultListener) {
        requestMap[requestType] = Status.LOADING
        resultListener.onRequestStart(requestType)
        resultListener.onRequestStart()
    }

    private fun <T> succeed(requestType: RequestType, result: T, success: (T) -> Unit) {
        // An empty list gives EMPTY_SUCCESS, while a non-empty list or any non-collection result
        // gives SUCCESS. A Flowable passes here once per item, so its last item decides the
        // status.
        requestMap[requestType] = if (result is Collection<*> && result.isEmpty()) Status.EMPTY_SUCCESS else Status.SUCCESS
        success(result)
    }

    /**
     * Like start, this calls both listener overloads, typed then untyped; the message passed on
     * may be null.
     */
    private fun fail(requestType: RequestType, resultListener: ResultListener, error: Throwable) {
        requestMap[requestType] = Status.ERROR
        resultListener.onRequestError(requestType, error.message)
        resultListener.onRequestError(error.message)
    }
}
