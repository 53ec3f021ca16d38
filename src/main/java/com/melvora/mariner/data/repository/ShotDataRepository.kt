/*
 * Returns a shot's comments from memory when the COMMENTS cache holds that same shot's list.
 * Otherwise it asks the API and maps the answer through Mapper. Only one shot's list is held at a
 * time, and cachedCommentsShotId records which one.
 */
package com.melvora.mariner.data.repository

import com.melvora.mariner.data.cache.MemoryCache
import com.melvora.mariner.data.mapper.Mapper
import com.melvora.mariner.data.network.ShotApiService
import com.melvora.mariner.domain.entity.Comment
import com.melvora.mariner.domain.fetcher.result_listener.RequestType
import com.melvora.mariner.domain.repository.ShotRepository
import io.reactivex.Single

/**
 * Shot data from the shot API. Comments are cached in memory under COMMENTS until
 * deleteCacheFor(COMMENTS) runs.
 */
class ShotDataRepository(
    private val shotApiService: ShotApiService,
    private val memoryCache: MemoryCache,
    private val mapper: Mapper
) : ShotRepository {

    /**
     * It is volatile because doOnSuccess may write it on a different thread from the one calling
     * getShotComments.
     */
    @Volatile
    private var cachedCommentsShotId: String? = null

    override fun getShotComments(shotId: String): Single<List<Comment>> {
        val requestType = RequestType.COMMENTS
        // Both checks are needed because the cache type alone does not say which shot it holds.
        // For example, after shot 5 loads, a request for shot 7 goes to the network and replaces
        // the cached list.
        return if (cachedCommentsShotId == shotId && memoryCache.hasCacheFor(requestType)) {
            Single.fromCallable { memoryCache.getCacheForType<List<Comment>>(requestType) }
        } else {
            shotApiService.getShotComments(shotId)
                .map(mapper::translateCommentEntity)
                .doOnSuccess {
                    // The list is stored before the id is set.
                    memoryCache.put(requestType, it)
                    cachedCommentsShotId = shotId
                }
        }
    }

    /**
     * Only the stored list is cleared; cachedCommentsShotId keeps its value.
     */
    override fun deleteCacheFor(requestType: RequestType) {
        memoryCache.clearCacheFor(requestType)
    }
}
