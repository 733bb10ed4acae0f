/*
 * Exercises ContentRepository downloads through the session's authorised client and a
 * CreativeCache over the in-memory database. One random 300,000-byte payload and its SHA-256 hex
 * digest serve every creative. A test passes either that digest or its reverse to force a
 * mismatch, switches connectivity off to check the offline failure, or seeds partial files to
 * check that a download resumes with a Range request or restarts in full.
 */
package app.sync

import app.cache2.CreativeCache
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.MessageDigest
import kotlin.random.Random

@RunWith(RobolectricTestRunner::class)
class ContentRepositoryTest {
    private lateinit var session: StandInSession
    private lateinit var repository: ContentRepository
    /**
     * The fixed seed 7 keeps the payload the same on every run.
     */
    private val bytes = Random(7).nextBytes(300_000)
    private val checksum = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }

    @Before
    fun setUp() {
        session = StandInSession()
        repository = ContentRepository(session.client, CreativeCache(session.context, session.database.cacheDao()), session.connectivity)
    }

    @After
    fun tearDown() = session.close()

    private fun item(creativeId: String, checksum: String): PlaylistItemEntity {
        // Deleting any leftover partial file first means each download starts at byte zero unless
        // the test seeds a partial itself.
        repository.getPartialFile(creativeId).delete()
        val url = session.backend.addCreative(creativeId, bytes)
        // The positional arguments are id, playlist, creative, no campaign, name, URL, type, a 30
        // s duration, the given checksum, order 0 and no schedule.
        return PlaylistItemEntity("item-$creativeId", "playlist-1", creativeId, null, creativeId, url, "video", 30, checksum, 0, null, null, null)
    }

    @Test
    fun creativeDownloadedCheckedAndCachedAndBadChecksumRefused() = runBlocking {
        val file = repository.downloadCreative(item("c1", checksum)).getOrThrow()
        assertArrayEquals(bytes, file.readBytes())
        assertTrue(repository.isCreativeCached("c1"))

        val failure = repository.downloadCreative(item("c2", checksum.reversed())).exceptionOrNull()
        assertEquals("Checksum verification failed. File may be corrupted.", failure?.message)
        assertFalse(repository.isCreativeCached("c2"))
        assertFalse(repository.getPartialFile("c2").exists())

        session.online(false)
        assertTrue(repository.downloadCreative(item("c3", checksum)).exceptionOrNull() is OfflineException)
    }

    @Test
    fun partialDownloadResumedOn206AndRestartedOn200() = runBlocking {
        val resumed = item("c1", checksum)
        repository.getPartialFile("c1").writeBytes(bytes.copyOf(100_000))
        assertArrayEquals(bytes, repository.downloadCreative(resumed).getOrThrow().readBytes())
        // The 100,000 seeded bytes make the request ask for everything from offset 100000 to the
        // end.
        assertEquals("bytes=100000-", session.backend.requests.last().getHeader("Range"))

        // A server that ignores Range sends the whole file with 200: it replaces the partial.
        session.backend.rangeRequests = false
        val restarted = item("c2", checksum)
        repository.getPartialFile("c2").writeBytes(bytes.copyOf(100_000))
        assertArrayEquals(bytes, repository.downloadCreative(restarted).getOrThrow().readBytes())
    }
}
