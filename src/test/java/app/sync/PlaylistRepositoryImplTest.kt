/*
 * Tests PlaylistRepositoryImpl against a StandInSession. A fetched playlist must be stored in Room
 * with its items and schedules and counted in ScreenStateStore. An offline fetch must answer from
 * that stored copy without sending a request, and must record offline as the source. An expired
 * playlist must be refused, with nothing stored.
 */
package app.sync

import app.model.PlaylistItem
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaylistRepositoryImplTest {
    private lateinit var session: StandInSession
    private lateinit var statusStore: ScreenStateStore
    private lateinit var repository: PlaylistRepositoryImpl

    @Before
    fun setUp() {
        session = StandInSession()
        statusStore = ScreenStateStore(session.context)
        repository = PlaylistRepositoryImpl(session.api, session.database.playlistDao(), session.context, session.connectivity, statusStore)
    }

    @After
    fun tearDown() = session.close()

    /**
     * Builds one playlist item as the server's JSON map. The creative is registered with the
     * backend first so its URL resolves, and the schedule starts at 08:00 on days 1 and 3.
     */
    private fun item(creativeId: String) = mapOf(
        "creativeId" to creativeId,
        "creativeUrl" to session.backend.addCreative(creativeId, ByteArray(16)),
        "creativeType" to "image",
        "duration" to 10,
        "schedule" to mapOf("startTime" to "08:00", "daysOfWeek" to listOf(1, 3)),
    )

    @Test
    fun playlistFetchedAndStoredThenServedFromCacheWhenOffline() = runBlocking {
        session.backend.setPlaylist(session.screenId, 3, listOf(item("c1"), item("c2")))

        val fetched = repository.fetchPlaylist(session.screenId).getOrThrow()
        val stored = session.database.playlistDao().getPlaylistItems(fetched.id)
        assertEquals(listOf("c1", "c2"), stored.sortedBy { it.orderIndex }.map { it.creativeId })
        // The days list is kept in the entity as a compact JSON array string.
        assertEquals("[1,3]", stored.first().scheduleDaysOfWeek)
        assertEquals(2, statusStore.currentStatus().savedItemCount)

        // Offline, no request goes out and the stored copy comes back, schedule included.
        session.online(false)
        // Version 4 is published but never requested, so a version-3 result shows the answer came
        // from the database.
        session.backend.setPlaylist(session.screenId, 4, listOf(item("c3")))
        val requests = session.backend.requests.size
        val cached = repository.fetchPlaylistRemote(session.screenId).getOrThrow()
        assertEquals(requests, session.backend.requests.size)
        assertEquals(3, cached.version)
        assertEquals(listOf(1, 3), (cached.items.first() as PlaylistItem).schedule.daysOfWeek)
        assertEquals("offline", statusStore.currentStatus().source)
    }

    @Test
    fun expiredPlaylistRefusedAndNothingStored() = runBlocking {
        // A negative validity makes the playlist already expired when it is served.
        session.backend.setPlaylist(session.screenId, 1, listOf(item("c1")), validForSeconds = -60)

        val failure = repository.fetchPlaylist(session.screenId).exceptionOrNull()
        assertTrue(failure is ApiRequestException)
        assertEquals(null, session.database.playlistDao().getPlaylistByDeviceId(session.screenId))
    }
}
