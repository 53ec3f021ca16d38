/*
 * Keeps one injected LruCache mapping each RequestType to a value of any type, with a typed read,
 * a presence check, single removal and full clearing.
 */
package com.melvora.mariner.data.cache

import android.util.LruCache

import com.melvora.mariner.domain.fetcher.result_listener.RequestType

import javax.inject.Inject
import javax.inject.Singleton

//利用LruCache做内存缓存处理，当内存占用超过设定值时，会清除最近没有被使用的缓存。
@Singleton
class MemoryCache
@Inject constructor(): LruCache<RequestType, Any>(52428800) {

    // A miss returns null, so the cast throws unless V is nullable; call hasCacheFor first when
    // absence is possible.
    inline fun <reified V> getCacheForType(key: RequestType): V {
        return get(key) as V
    }

    fun clearCacheFor(requestType: RequestType){
        remove(requestType)
    }

    fun clearCache(){
        evictAll()
    }

    fun hasCacheFor(requestType: RequestType): Boolean{
        return get(requestType) != null
    }

}
