package com.mitefen.tvplayer.data.local.dao;

import a7.e_2;

import com.mitefen.tvplayer.data.local.entity.CachedCreativeEntity;

import java.util.List;

import v7.f_2;

import w6.l_2;

/**
 * DAO for cached creative operations
 */
    public interface CacheDao {
    /**
     * Results come through the continuation's type argument: an entity for single lookups, lists
     * for bulk queries, l_2 for writes.
     */
    Object getCachedCreative(String creativeId, e_2<? super CachedCreativeEntity> continuation);

    Object getByCreativeId(String creativeId, e_2<? super CachedCreativeEntity> continuation);

    Object getAllCachedCreatives(e_2<? super List<CachedCreativeEntity>> continuation);

    Object getCachedCreativesLRU(e_2<? super List<CachedCreativeEntity>> continuation);

    Object getCreativesNotInList(List<String> list, e_2<? super List<CachedCreativeEntity>> continuation);

    Object getCacheCount(e_2<? super Integer> continuation);

    Object getTotalCacheSize(e_2<? super Long> continuation);

    Object getAllOrderedByLastAccessed(e_2<? super List<CachedCreativeEntity>> continuation);

    Object isCached(String creativeId, e_2<? super Boolean> continuation);

    Object insertCachedCreative(CachedCreativeEntity entity, e_2<? super l_2> continuation);

    Object insert(CachedCreativeEntity entity, e_2<? super l_2> continuation);

    Object updateCachedCreative(CachedCreativeEntity entity, e_2<? super l_2> continuation);

    Object delete(CachedCreativeEntity entity, e_2<? super l_2> continuation);

    Object deleteCachedCreative(String creativeId, e_2<? super l_2> continuation);

    Object deleteCachedCreatives(List<String> list, e_2<? super l_2> continuation);

    Object deleteAllCachedCreatives(e_2<? super l_2> continuation);

    Object deleteAll(e_2<? super l_2> continuation);

    Object updateLastAccessed(String creativeId, long lastAccessedAt, e_2<? super l_2> continuation);

    /**
     * The two observe methods take no continuation and return f_2 directly.
     */
    f_2 observeCacheCount();

    f_2 observeCacheSize();
}
