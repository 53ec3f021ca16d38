/*
 * A callback interface where every method has an empty default body, so implementers override only
 * the overloads they need.
 */
package com.melvora.mariner.domain.fetcher.result_listener

interface ResultListener {

    fun onRequestStart(requestType: RequestType){}

    fun onRequestStart(){}

    fun onRequestError(requestType: RequestType, errorMessage:String?){}

    fun onRequestError(errorMessage:String?){}

}
