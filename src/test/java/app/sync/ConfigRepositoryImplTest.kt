/*
 * Runs ConfigRepositoryImpl against a StandInSession, its in-memory Room database and a test
 * WorkManager with a synchronous executor. The single test fetches a config map, saves it and
 * reads it back from the stored row, and checks that saving enqueues unique work named
 * telemetry_upload. It then serves a config with an out-of-range field and checks that the fetch
 * fails with ApiException while the saved copy stays unchanged.
 */
package app.sync

import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.WorkManagerTestInitHelper
import app.cache2.CreativeCache
import app.model.Orientation
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryImplTest {
    private lateinit var session: StandInSession
    private lateinit var repository: ConfigRepositoryImpl
    /**
     * maxCacheSize is read back below from the stored row's cacheSizeLimit column, and orientation
     * must parse to PORTRAIT.
     */
    private val config = mapOf(
        "playlistSyncInterval" to 20, "eventBatchSize" to 25, "eventUploadInterval" to 10,
        "maxCacheSize" to 1_000_000L, "heartbeatInterval" to 30, "orientation" to "PORTRAIT",
    )

    @Before
    fun setUp() {
        session = StandInSession()
        // The test WorkManager is set up before WorkManager.getInstance is called for the
        // repository, so the repository uses this synchronous instance and the unique-work query
        // can see the enqueued work at once.
        WorkManagerTestInitHelper.initializeTestWorkManager(session.context, Configuration.Builder().setExecutor(SynchronousExecutor()).build())
        val cache = CreativeCache(session.context, session.database.cacheDao())
        repository = ConfigRepositoryImpl(session.api, session.database.configDao(), cache, WorkManager.getInstance(session.context))
    }

    @After
    fun tearDown() = session.close()

    @Test
    fun configFetchedValidatedStoredAndReadBackAndInvalidOneRefused() = runBlocking {
        session.backend.setConfig(session.screenId, config)
        val fetched = repository.fetchConfig(session.screenId).getOrThrow()
        assertEquals(Orientation.PORTRAIT, fetched.orientation)
        repository.saveConfig(fetched).getOrThrow()

        assertEquals(fetched, repository.loadCachedConfig())
        assertEquals(1_000_000L, session.database.configDao().getConfig()!!.cacheSizeLimit)
        assertTrue(WorkManager.getInstance(session.context).getWorkInfosForUniqueWork("telemetry_upload").get().isNotEmpty())

        // A batch size of zero is enough for validation to refuse the whole config.
        session.backend.setConfig(session.screenId, config + ("eventBatchSize" to 0))
        assertTrue(repository.fetchConfig(session.screenId).exceptionOrNull() is ApiException)
        assertEquals(fetched, repository.loadCachedConfig())
    }
}
