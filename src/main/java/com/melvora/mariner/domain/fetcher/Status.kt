package com.melvora.mariner.domain.fetcher

/**
 * State of the last request of each RequestType; IDLE until one has been made.
 */
enum class Status {
    IDLE, LOADING, SUCCESS, EMPTY_SUCCESS, ERROR
}
