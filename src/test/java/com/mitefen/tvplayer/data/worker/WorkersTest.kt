package com.mitefen.tvplayer.data.worker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.testing.SynchronousExecutor
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import a8.e0_2
import app.cache2.CreativeCache
import app.model.DeviceInfo2
import app.model.Orientation
import app.net.auth.ApiKeyInterceptor
import app.net.auth.HttpsOnlyInterceptor
import app.security.CredentialStore
import app.sync.ConfigRepositoryImpl
import app.sync.ContentRepository
import app.sync.DeviceProvisioner
import app.sync.PlaylistRepositoryImpl
import app.sync.ScreenStateStore
import app.sync.TelemetryRepositoryImpl
import auth.CredentialsManager
import com.mitefen.tvplayer.data.local.PlayerDatabase
import com.mitefen.tvplayer.data.remote.ApiService
import com.mitefen.tvplayer.data.remote.EventType
import kotlinx.coroutines.runBlocking
import network.ConnectionState
import network.SyncScheduler
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInBackend
import standin.StandInKeyStore
import stats.StatsStore
import java.security.MessageDigest

/**
 * Each worker run as WorkManager runs it, through a factory that builds the workers with the
 * dependencies AssistedWorkerFactory takes from the singleton component, against the stand-in
 * backend and an in-memory database.
 */
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: StandInBackend
    private lateinit var db: PlayerDatabase
    private lateinit var client: OkHttpClient
    private lateinit var api: ApiService
    private lateinit var workManager: WorkManager
    private lateinit var credentialStore: CredentialStore
    private val credentials by lazy { CredentialsManager(context) }
    private val connectivity by lazy { ConnectionState(context) }
    private val cache by lazy { CreativeCache(context, db.cacheDao()) }
    private val contentRepository by lazy { ContentRepository(client, cache, connectivity) }
    private val telemetryRepository by lazy { TelemetryRepositoryImpl(api, db.telemetryDao(), connectivity) }

    /** The five workers with AssistedWorkerFactory's constructor arguments (kinds 0 to 4). */
    private val factory = object : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, params: WorkerParameters): ListenableWorker? =
            when (workerClassName) {
                ConfigSyncWorker::class.java.name -> ConfigSyncWorker(appContext, params,
                    ConfigRepositoryImpl(api, db.configDao(), cache, workManager), credentials)
                ContentDownloadWorker::class.java.name -> ContentDownloadWorker(appContext, params,
                    contentRepository, db.playlistDao(), credentials)
                HealthUploadWorker::class.java.name -> HealthUploadWorker(appContext, params, api, StatsStore(appContext), credentials)
                PlaylistSyncWorker::class.java.name -> PlaylistSyncWorker(appContext, params,
                    PlaylistRepositoryImpl(api, db.playlistDao(), appContext, connectivity, ScreenStateStore(appContext)), credentials)
                TelemetryUploadWorker::class.java.name -> TelemetryUploadWorker(appContext, params, telemetryRepository, credentials)
                else -> null
            }
    }

    @Before
    fun setUp() {
        // The device is online: its default network offers internet access.
        val cm = context.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        StandInKeyStore.install()
        backend = StandInBackend().start().useAsApiBase().trustInThisJvm()
        // Health samples time their latency probe against the stand-in, not the default address. The
        // setting stays after the test, for health uploads the periodic work may still start.
        System.setProperty("TV_LATENCY_PROBE_HOST", "127.0.0.1")
        System.setProperty("TV_LATENCY_PROBE_PORT", backend.baseUrl.substringAfterLast(':').trimEnd('/'))
        db = Room.inMemoryDatabaseBuilder(context, PlayerDatabase::class.java).build()
        credentialStore = CredentialStore(context)
        client = e0_2(OkHttpClient.Builder().addInterceptor(HttpsOnlyInterceptor()).addInterceptor(ApiKeyInterceptor(credentialStore)))
        api = Retrofit.Builder().baseUrl(backend.baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        WorkManagerTestInitHelper.initializeTestWorkManager(context,
            Configuration.Builder().setWorkerFactory(factory).setExecutor(SynchronousExecutor()).build())
        workManager = WorkManager.getInstance(context)
    }

    @After
    fun tearDown() {
        db.close()
        backend.shutdown()
    }

    /** Pairs the device with [screenId] the way provisioning does. */
    private fun provision(screenId: String) = runBlocking {
        backend.activate("TV1234", screenId)
        val provisioner = DeviceProvisioner(api, credentialStore, context, client)
        val info = DeviceInfo2("Acme", "TV-1", "14", "0A:1B:2C:3D:4E:5F", "10.0.0.7", "lobby", true, Orientation.LANDSCAPE)
        val registration = provisioner.registerDevice("TV1234", info) {}.getOrThrow()
        provisioner.storeCredentials(registration.apiKey, registration.deviceId, registration.screenId, registration.tenantId).getOrThrow()
    }

    private inline fun <reified W : ListenableWorker> run(input: androidx.work.Data = androidx.work.Data.EMPTY): Result =
        TestListenableWorkerBuilder<W>(context).setWorkerFactory(factory).setInputData(input).build().startWork().get()

    private fun awaitFinished(uniqueName: String): WorkInfo {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfosForUniqueWork(uniqueName).get().lastOrNull()
            if (info != null && info.state.isFinished) return info
            Thread.sleep(50)
        }
        throw AssertionError("$uniqueName did not finish")
    }

    @Test
    fun configSyncStoresTheConfigAndSchedulesTheWork() = runBlocking {
        provision("screen-1")
        backend.setConfig("screen-1", mapOf("playlistSyncInterval" to 10, "eventBatchSize" to 20, "eventUploadInterval" to 30,
            "maxCacheSize" to 500_000_000L, "heartbeatInterval" to 5))

        assertEquals(Result.success(), run<ConfigSyncWorker>())

        val stored = db.configDao().getConfig()!!
        assertEquals(20, stored.telemetryBatchSize)
        assertEquals(600_000L, stored.playlistRefreshInterval)
        val scheduled = mapOf("playlist_sync" to PlaylistSyncWorker::class, "telemetry_upload" to TelemetryUploadWorker::class,
            "health_upload" to HealthUploadWorker::class)
        for ((name, worker) in scheduled) {
            assertTrue(name, worker.java.name in workManager.getWorkInfosForUniqueWork(name).get().single().tags)
        }
    }

    @Test
    fun playlistSyncStoresThePlaylistThenTheDownloadWorkerCachesItsCreatives() = runBlocking {
        provision("screen-2")
        val bytes = ByteArray(4096) { it.toByte() }
        val checksum = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        backend.setPlaylist("screen-2", 3, listOf(mapOf("creativeId" to "c1", "creativeUrl" to backend.addCreative("c1", bytes),
            "creativeType" to "image", "duration" to 10, "checksum" to checksum)))

        assertEquals(Result.success(), run<PlaylistSyncWorker>())

        val playlist = db.playlistDao().getPlaylistByDeviceId("screen-2")!!
        assertEquals(listOf("c1"), db.playlistDao().getPlaylistItems(playlist.id).map { it.creativeId })
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished("content_download").state)
        assertArrayEquals(bytes, contentRepository.getCachedFile("c1").getOrThrow()!!.readBytes())
    }

    @Test
    fun telemetryUploadSendsPendingEventsMarksThemAndRetriesOn429() = runBlocking {
        provision("screen-3")
        telemetryRepository.trackEvent(EventType.PLAY_START, "screen-3", "c1", "s1", null, null, null)
        telemetryRepository.trackEvent(EventType.PLAY_COMPLETE, "screen-3", "c1", "s1", 10, null, null)

        assertEquals(Result.success(), run<TelemetryUploadWorker>(workDataOf("batch_size" to 50)))
        assertEquals(2, backend.eventCount("screen-3"))
        assertEquals(0, db.telemetryDao().getPendingEventCount())

        telemetryRepository.trackEvent(EventType.PLAY_START, "screen-3", "c2", "s2", null, null, null)
        backend.throttleNext(1, 30)
        assertEquals(Result.retry(), run<TelemetryUploadWorker>())
        assertEquals(2, backend.eventCount("screen-3"))
        assertEquals(1, db.telemetryDao().getPendingEventCount())
    }

    @Test
    fun healthUploadPostsASampleTheBackendReceives() {
        provision("screen-4")
        assertEquals(Result.success(), run<HealthUploadWorker>())
        assertEquals(1, backend.healthReportCount("screen-4"))
    }

    @Test
    fun backOnlineThePendingEventsAreUploaded() = runBlocking {
        provision("screen-5")
        telemetryRepository.trackEvent(EventType.PLAY_START, "screen-5", "c1", "s1", null, null, null)
        val configRepository = ConfigRepositoryImpl(api, db.configDao(), cache, workManager)

        SyncScheduler(connectivity, telemetryRepository, configRepository, credentials, workManager).runPendingWork()

        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished("telemetry_upload_on_reconnect").state)
        assertEquals(1, backend.eventCount("screen-5"))
    }

    @Test
    fun missingScreenIdFailsWithoutARequest() {
        assertEquals(Result.failure(), run<ConfigSyncWorker>())
        assertEquals(Result.failure(), run<PlaylistSyncWorker>())
        assertEquals(Result.failure(), run<ContentDownloadWorker>())
        assertEquals(Result.failure(), run<TelemetryUploadWorker>())
        assertEquals(Result.failure(), run<HealthUploadWorker>())
        assertTrue(backend.requests.isEmpty())
    }
}
