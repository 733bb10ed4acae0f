/*
 * Checks TelemetryRepositoryImpl with three tracked events. Tracked events are stored as pending
 * rows with their type name and campaign. An upload sends at most the batch size and leaves the
 * rest pending. A throttled upload fails with RateLimitException carrying the server's
 * retry-after, and leaves pending rows in place.
 */
package app.sync

import com.mitefen.tvplayer.data.remote.EventType
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TelemetryRepositoryImplTest {
    private lateinit var session: StandInSession
    private lateinit var repository: TelemetryRepositoryImpl

    @Before
    fun setUp() {
        session = StandInSession()
        repository = TelemetryRepositoryImpl(session.api, session.database.telemetryDao(), session.connectivity)
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun eventsRecordedUploadedInBatchesAndMarkedUploaded() = runBlocking {
        repeat(3) {
            // The arguments are event type, screen, creative, session, 15, campaign and a null
            // last value.
            repository.trackEvent(EventType.PLAY_QUARTILE_50, session.screenId, "creative-1", "session-1", 15, "campaign-1", null).getOrThrow()
        }
        val stored = session.database.telemetryDao().getPendingEvents().first()
        assertEquals("PLAY_QUARTILE_50" to "campaign-1", stored.eventType to stored.campaignId)

        // A batch of two leaves the third event pending for the next run.
        assertEquals(2, repository.uploadPendingEvents(session.screenId, 2).getOrThrow())
        assertEquals(2, session.backend.eventCount(session.screenId))
        assertEquals(1, repository.getPendingEventCount())

        // The next request gets a throttle answer with retry-after 42, and the one remaining event
        // must stay pending.
        session.backend.throttleNext(1, 42)
        val failure = repository.uploadPendingEvents(session.screenId, 50).exceptionOrNull()
        assertEquals(42, (failure as RateLimitException).retryAfter)
        assertEquals(1, repository.getPendingEventCount())
    }
}
