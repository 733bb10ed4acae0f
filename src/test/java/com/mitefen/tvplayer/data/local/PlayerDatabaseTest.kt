/*
 * Exercises the Room DAOs of PlayerDatabase against a fresh in-memory instance, opened before and
 * closed after each test so no rows carry over. Each test takes one DAO through writes, reads and
 * deletes: playlist replacement seen by a live observer, cache index ordering and size sums,
 * telemetry batching and trimming, and the single config row. A last test runs Room's generated
 * schema validation on the tables as created. The private builders at the end fill every column
 * with fixed values, so each test states only the fields it checks.
 */
package com.mitefen.tvplayer.data.local

import androidx.room.Room
import com.mitefen.tvplayer.data.local.entity.CachedCreativeEntity
import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity
import com.mitefen.tvplayer.data.local.entity.PlaylistEntity
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity
import com.mitefen.tvplayer.data.local.entity.TelemetryEventEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PlayerDatabaseTest {
    private lateinit var db: PlayerDatabase

    @Before
    fun open() {
        // In memory, so the database disappears on close and every test starts with empty tables.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PlayerDatabase::class.java).build()
    }

    @After
    fun close() = db.close()

    @Test
    fun replacedPlaylistKeepsOnlyTheNewItemsInOrder() = runBlocking {
        val dao = db.playlistDao()
        dao.replacePlaylistWithItems(playlist("p1", updatedAt = 1), listOf(item("a", "p1", 0), item("b", "p1", 1)))
        // The screen's observer sees the next save without asking again.
        val observed = Channel<String?>(Channel.UNLIMITED)
        // Runs on Dispatchers.Default because runBlocking's own thread is blocked in the receive
        // calls below. The Room flow emits the current row first and again after writes to the
        // table.
        val observer = launch(Dispatchers.Default) { dao.observePlaylist("screen-1").collect { observed.send(it?.id) } }
        withTimeout(5_000) {
            // The first emission is the playlist already stored above.
            assertEquals("p1", observed.receive())
            // Items are given out of order on purpose: d has orderIndex 1 and c has 0, so the
            // later read must sort by orderIndex.
            dao.replacePlaylistWithItems(playlist("p2", updatedAt = 2), listOf(item("d", "p2", 1), item("c", "p2", 0)))
            // Skips any emissions before the new playlist shows up. withTimeout fails the test if
            // it never arrives.
            while (observed.receive() != "p2") {
            }
        }
        // Cancelled before the assertions because runBlocking waits for its child coroutines and
        // would otherwise never return.
        observer.cancel()

        assertEquals("p2", dao.getPlaylistByDeviceId("screen-1")!!.id)
        // c before d follows orderIndex 0 and 1, not the insertion order.
        assertEquals(listOf("c", "d"), dao.getPlaylistItems("p2").map { it.id })
        // Replacing leaves a single playlist row, and p1's items are removed along with it.
        assertEquals(1, dao.getPlaylistCount())
        assertEquals(emptyList<PlaylistItemEntity>(), dao.getPlaylistItems("p1"))
    }

    @Test
    fun cacheIndexListsLeastRecentlyUsedFirstAndSumsSizes() = runBlocking {
        val dao = db.cacheDao()
        dao.insert(creative("a", fileSize = 100, lastAccessed = 30))
        dao.insert(creative("b", fileSize = 200, lastAccessed = 10))
        dao.insert(creative("c", fileSize = 300, lastAccessed = 20))
        // b moves from oldest (10) to newest (40), so the order becomes c (20), a (30), b (40).
        dao.updateLastAccessed("b", 40)

        assertEquals(listOf("c", "a", "b"), dao.getAllOrderedByLastAccessed().map { it.creativeId })
        // 100 + 200 + 300.
        assertEquals(600L, dao.getTotalCacheSize())
        dao.delete(dao.getByCreativeId("c")!!)
        // 600 minus c's 300.
        assertEquals(300L, dao.getTotalCacheSize())
        dao.deleteAll()
        // With no rows the SQL sum is NULL, which the DAO returns as null rather than 0.
        assertNull(dao.getTotalCacheSize())
    }

    @Test
    fun pendingEventsAreMarkedUploadedAndTheOldestTrimmedByCount() = runBlocking {
        val dao = db.telemetryDao()
        for (second in 1..5) {
            // Timestamps 1000 to 5000, inserted oldest first.
            dao.insertEvent(event(timestamp = second * 1_000L))
        }
        // A limit of 3 takes the three oldest pending events.
        val batch = dao.getPendingEventsWithLimit(3)
        assertEquals(listOf(1_000L, 2_000L, 3_000L), batch.map { it.timestamp })

        dao.markEventsAsUploaded(batch.map { it.id })
        // Five events, three of them now uploaded, leaves two pending.
        assertEquals(2, dao.getPendingEventCount())

        // Uploaded events go first, then the oldest pending one.
        dao.deleteOldestEvents(4)
        // Four deletions take the uploaded 1000, 2000 and 3000, then 4000, the oldest pending,
        // which leaves only 5000.
        assertEquals(listOf(5_000L), dao.getPendingEvents().map { it.timestamp })
        assertEquals(1, dao.getTotalEventCount())
    }

    @Test
    fun configIsOneRowThatAnInsertReplaces() = runBlocking {
        val dao = db.configDao()
        // An empty table reads as null, not as a default config.
        assertNull(dao.getConfig())
        dao.insertConfig(config(telemetryBatchSize = 50, orientation = "landscape"))
        val newer = config(telemetryBatchSize = 20, orientation = "portrait")

        // config() leaves the key at its default, so both inserts share it and the second replaces
        // the first row.
        dao.insertConfig(newer)

        // Data-class equality compares every field, so the stored row must be the newer one in
        // full.
        assertEquals(newer, dao.getConfig())
    }

    @Test
    fun createdSchemaPassesRoomsValidation() {
        // The cast depends on Room's generated PlayerDatabase_Impl. The delegate is built by hand
        // so its schema check can run directly on the open database.
        val delegate = OpenHelperDelegate(db as PlayerDatabase_Impl, 4, 1)
        val result = delegate.onValidateSchema(db.openHelper.writableDatabase)
        // On failure the assertion message carries the validator's expected-versus-found text.
        assertTrue(result.expectedFoundMsg, result.isValid)
    }

    /**
     * Every playlist belongs to screen-1, the device id that observePlaylist and
     * getPlaylistByDeviceId look up. createdAt mirrors updatedAt.
     */
    private fun playlist(id: String, updatedAt: Long) =
        PlaylistEntity(id = id, version = 1, deviceId = "screen-1", updatedAt = updatedAt, createdAt = updatedAt)

    /**
     * Only id, playlist and order vary between items; the remaining columns get fixed values.
     */
    private fun item(id: String, playlistId: String, orderIndex: Int) = PlaylistItemEntity(
        id = id, playlistId = playlistId, creativeId = "creative-$id", campaignId = null,
        creativeName = id, creativeUrl = "https://cdn.test/$id.png", creativeType = "image", duration = 10,
        checksum = "0", orderIndex = orderIndex, scheduleStartTime = null, scheduleEndTime = null,
        scheduleDaysOfWeek = null
    )

    /**
     * Only the size and the last-access time vary between creatives.
     */
    private fun creative(id: String, fileSize: Long, lastAccessed: Long) =
        CachedCreativeEntity(id, "/cache/$id", fileSize, "0", lastAccessed, downloadedAt = 1)

    /**
     * The id is left at its default so each insert adds its own row.
     */
    private fun event(timestamp: Long) = TelemetryEventEntity(
        eventType = "PLAY_START", campaignId = null, creativeId = "c1", playlistId = "p1",
        timestamp = timestamp, duration = null, errorType = null, errorMessage = null
    )

    private fun config(telemetryBatchSize: Int, orientation: String) = DeviceConfigEntity(
        cacheSizeLimit = 1_000_000L, playlistRefreshInterval = 15, telemetryBatchSize = telemetryBatchSize,
        telemetryBatchInterval = 5, heartbeatIntervalMinutes = 15, shouldReboot = false, shouldUpdate = false,
        orientation = orientation, updatedAt = 1
    )
}
