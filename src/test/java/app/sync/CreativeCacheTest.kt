/*
 * Checks CreativeCache's size limit and least-recently-used eviction on an in-memory Room
 * database. Short sleeps between calls make each write and read happen at a later time than the
 * one before.
 */
package app.sync

import androidx.room.Room
import app.cache2.CreativeCache
import com.mitefen.tvplayer.data.local.PlayerDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CreativeCacheTest {
    private val context = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(context, PlayerDatabase::class.java).allowMainThreadQueries().build()
    private val cache = CreativeCache(context, database.cacheDao())

    /**
     * Each call writes a new temporary file of zero bytes of the given size, to be handed to
     * cacheCreative.
     */
    private fun download(size: Int) = File.createTempFile("creative", ".part").apply { writeBytes(ByteArray(size)) }

    @Test
    fun leastRecentlyUsedEvictedPastTheLimit() = runBlocking {
        cache.setMaxCacheSize(250)
        cache.cacheCreative("a", download(100)).getOrThrow()
        Thread.sleep(5)
        cache.cacheCreative("b", download(100)).getOrThrow()
        Thread.sleep(5)
        assertNotNull(cache.getCachedCreative("a"))
        Thread.sleep(5)

        // a and b fill 200 of the 250 bytes, so c needs room. b was used least recently because a
        // was read after it, so b is evicted and 200 bytes remain.
        cache.cacheCreative("c", download(100)).getOrThrow()
        assertNull(cache.getCachedCreative("b"))
        assertNotNull(cache.getCachedCreative("a"))
        assertEquals(200L, cache.getTotalCacheSize())
        // A 300-byte file exceeds the 250-byte limit on its own, so caching it fails.
        assertTrue(cache.cacheCreative("d", download(300)).isFailure)

        // A file left in the cache folder without a row does not block that creative.
        File(context.filesDir, "disk_cache/e").writeText("orphan")
        assertEquals(10L, cache.cacheCreative("e", download(10)).map { cache.getCachedCreative("e")!!.length() }.getOrThrow())
        database.close()
    }
}
