/*
 * Lists the request kinds used to tag listener callbacks and to pick caches to clear.
 */
package com.melvora.mariner.domain.fetcher.result_listener

enum class RequestType {
    AUTH, POPULAR_SHOTS, RECENT_SHOTS, FOLLOWINGS_SHOTS, LIKED_SHOTS, COMMENTS, LIKE, TYPE_NONE
}
