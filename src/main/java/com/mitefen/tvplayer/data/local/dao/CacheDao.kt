/*
 * Declares the suspend reads and writes on cached creative records, plus two Flows that report the
 * cache's entry count and total size as they change.
 */
package com.mitefen.tvplayer.data.local.dao

import com.mitefen.tvplayer.data.local.entity.CachedCreativeEntity

import kotlinx.coroutines.flow.Flow

/**
 * DAO for cached creative operations
 */
    public interface CacheDao {
    /**
     * Results come through the suspend return type: an entity for single lookups, lists
     * for bulk queries, Unit for writes.
     */
    suspend fun getCachedCreative(creativeId: String): CachedCreativeEntity?

    suspend fun getByCreativeId(creativeId: String): CachedCreativeEntity?

    suspend fun getAllCachedCreatives(): List<CachedCreativeEntity>

    suspend fun getCachedCreativesLRU(): List<CachedCreativeEntity>

    suspend fun getCreativesNotInList(creativeIds: List<String>): List<CachedCreativeEntity>

    suspend fun getCacheCount(): Int

    /**
     * Nullable, so a caller has to treat null as no total rather than assume a number.
     */
    suspend fun getTotalCacheSize(): Long?

    suspend fun getAllOrderedByLastAccessed(): List<CachedCreativeEntity>

    suspend fun isCached(creativeId: String): Boolean

    suspend fun insertCachedCreative(entity: CachedCreativeEntity)

    suspend fun insert(entity: CachedCreativeEntity)

    suspend fun updateCachedCreative(entity: CachedCreativeEntity)

    suspend fun delete(entity: CachedCreativeEntity)

    suspend fun deleteCachedCreative(creativeId: String)

    suspend fun deleteCachedCreatives(creativeIds: List<String>)

    suspend fun deleteAllCachedCreatives()

    suspend fun deleteAll()

    /**
     * The caller supplies the timestamp, so the caller decides which clock is recorded.
     */
    suspend fun updateLastAccessed(creativeId: String, lastAccessedAt: Long)

    /**
     * The two observe methods do not suspend and return a Flow directly.
     */
    fun observeCacheCount(): Flow<Int>

    /**
     * Nullable like getTotalCacheSize, so collectors must handle null emissions too.
     */
    fun observeCacheSize(): Flow<Long?>
}
