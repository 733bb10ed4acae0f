/*
 * Runs each background worker of the app end to end under Robolectric. Workers come from the
 * application's own worker factory, talk to a StandInBackend started in setUp, and use the
 * application's database. setUp installs StandInKeyStore, starts the backend and clears
 * WorkManager's static instances before the lazily loaded application starts, so the app builds
 * its client and WorkManager for this test. Helpers provision the device, seed pending telemetry,
 * set connectivity, run one worker directly and poll unique work until it finishes. The tests
 * check what each worker stores, schedules or sends, and that none sends a request without a
 * stored screen id.
 */
package com.mitefen.tvplayer.data.worker

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.work.ListenableWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.workDataOf
import app.cache2.CreativeCache
import app.model.DeviceInfo
import app.model.Orientation
import app.playback.PlayingState
import app.security.CredentialStore
import app.sync.DeviceProvisioner
import com.mitefen.tvplayer.PlayerApplication
import com.mitefen.tvplayer.data.local.entity.TelemetryEventEntity
import com.mitefen.tvplayer.data.remote.ApiService
import com.mitefen.tvplayer.presentation.MainActivity
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInBackend
import standin.StandInKeyStore
import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.time.Duration

/**
 * Each worker as the app runs it: built by the app's Hilt worker factory from the app's graph, its
 * database and WorkManager, against the stand-in backend. The application starts in each test after
 * the stand-in is up, so its client is built for it.
 */
@LazyApplication(LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class WorkersTest {
    /**
     * A getter rather than a stored value: the application is lazily loaded, so it starts only
     * when first read, after setUp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PlayerApplication
    private val db get() = app.database
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        StandInKeyStore.install()
        backend = StandInBackend().start().useAsApiBase().trustInThisJvm()
        // WorkManager is process-wide: the app about to start initializes it anew, with its own configuration.
        for (field in listOf("sDefaultInstance", "sDelegatedInstance")) {
            // Clears both static instances by reflection. Without this, WorkManager.getInstance
            // would return the instance built for an earlier test's application.
            WorkManagerImpl::class.java.getDeclaredField(field).apply { isAccessible = true }.set(null, null)
        }
    }

    @After
    fun tearDown() = backend.shutdown()

    /** Robolectric's default network has no internet access; [online] gives it that. */
    private fun online(online: Boolean = true) {
        val cm = app.getSystemService(ConnectivityManager::class.java)!!
        // Replaces the active network's capabilities. With online false the new set has no
        // internet capability, so the network reads as offline.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
            .also { if (online) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
    }

    /** Pairs the device with [screenId] the way provisioning does. */
    private fun provision(screenId: String) = runBlocking {
        // The backend links pairing code TV1234 to screenId, and registerDevice below sends the
        // same code.
        backend.activate("TV1234", screenId)
        val client = OkHttpClient()
        val api = Retrofit.Builder().baseUrl(backend.baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        // Built from a separate Retrofit client, not the app's graph. The credentials it stores
        // are what the app's workers read afterwards.
        val provisioner = DeviceProvisioner(api, CredentialStore(app), app, client)
        val info = DeviceInfo("Acme", "TV-1", "14", "0A:1B:2C:3D:4E:5F", "10.0.0.7", "lobby", true, Orientation.LANDSCAPE)
        val registration = provisioner.registerDevice("TV1234", info) {}.getOrThrow()
        // getOrThrow fails the test at once if registration or storing the credentials did not
        // succeed.
        provisioner.storeCredentials(registration.apiKey, registration.deviceId, registration.screenId, registration.tenantId).getOrThrow()
    }

    /** A play event waiting in the app's database for upload. */
    private fun pendingEvent(screenId: String, type: String, creativeId: String) = runBlocking {
        // The screen id goes in the playlistId position, and the timestamp is in seconds since the
        // epoch.
        db.telemetryDao().insertEvent(TelemetryEventEntity(0, type, null, creativeId, screenId, System.currentTimeMillis() / 1000, null, null, null))
    }

    /**
     * Builds the worker through the application's worker factory, so it gets the app's own
     * dependencies. startWork().get() blocks until the worker's Result is ready.
     */
    private inline fun <reified W : ListenableWorker> run(input: androidx.work.Data = androidx.work.Data.EMPTY): Result =
        TestListenableWorkerBuilder.from(app, W::class.java).setWorkerFactory(app.workManagerConfiguration.workerFactory)
            .setInputData(input).build().startWork().get()

    /**
     * Polls the last WorkInfo for a unique work name until done holds, draining the main looper
     * each round so main-thread callbacks run. It throws once timeoutMs has passed. By default any
     * finished state ends the wait.
     */
    private fun awaitFinished(uniqueName: String, timeoutMs: Long = 10_000, done: (WorkInfo) -> Boolean = { it.state.isFinished }): WorkInfo {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            val info = WorkManager.getInstance(app).getWorkInfosForUniqueWork(uniqueName).get().lastOrNull()
            if (info != null && done(info)) return info
            Thread.sleep(50)
        }
        throw AssertionError("$uniqueName did not finish")
    }

    @Test
    fun configSyncStoresTheConfigAndSchedulesTheWork() = runBlocking {
        provision("screen-1")
        // The backend's intervals are in minutes; the stored config holds milliseconds, as the
        // checks below show.
        backend.setConfig("screen-1", mapOf("playlistSyncInterval" to 10, "eventBatchSize" to 20, "eventUploadInterval" to 30,
            "maxCacheSize" to 500_000_000L, "heartbeatInterval" to 5))

        // Success means the config was fetched and stored, and the follow-up work was scheduled.
        assertEquals(Result.success(), run<ConfigSyncWorker>())

        val stored = db.configDao().getConfig()!!
        // eventBatchSize from the backend lands in telemetryBatchSize unchanged.
        assertEquals(20, stored.telemetryBatchSize)
        // playlistSyncInterval of 10 minutes becomes 10 × 60 × 1000 = 600000 ms.
        assertEquals(600_000L, stored.playlistRefreshInterval)
        val scheduled = mapOf("playlist_sync" to PlaylistSyncWorker::class, "telemetry_upload" to TelemetryUploadWorker::class,
            "health_upload" to HealthUploadWorker::class)
        for ((name, worker) in scheduled) {
            // Each unique name must hold exactly one request, tagged with its worker's class name,
            // which WorkManager adds as a tag by default.
            assertTrue(name, worker.java.name in WorkManager.getInstance(app).getWorkInfosForUniqueWork(name).get().single().tags)
        }
    }

    @Test
    fun playlistSyncStoresThePlaylistThenTheDownloadWorkerCachesItsCreatives() = runBlocking {
        // Downloads need internet, so the default network is given that capability first.
        online()
        provision("screen-2")
        val bytes = ByteArray(4096) { it.toByte() }
        // Lower-case hex SHA-256 of the bytes, the form the checksum field carries.
        val checksum = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        // A download pass whose creative never matches its checksum waits to retry; the pass for the
        // next stored playlist replaces it rather than waiting behind it.
        backend.setPlaylist("screen-2", 2, listOf(mapOf("creativeId" to "c0", "creativeUrl" to backend.addCreative("c0", bytes),
            "creativeType" to "image", "duration" to 10, "checksum" to "0".repeat(64))))
        assertEquals(Result.success(), run<PlaylistSyncWorker>())
        // Waits until the first download pass has failed its checksum once and sits enqueued for a
        // retry.
        awaitFinished("content_download") { it.runAttemptCount == 1 && it.state == WorkInfo.State.ENQUEUED }
        backend.setPlaylist("screen-2", 3, listOf(mapOf("creativeId" to "c1", "creativeUrl" to backend.addCreative("c1", bytes),
            "creativeType" to "image", "duration" to 10, "checksum" to checksum)))

        // The second sync stores version 3 and enqueues a new download pass under the same unique
        // name.
        assertEquals(Result.success(), run<PlaylistSyncWorker>())

        val playlist = db.playlistDao().getPlaylistByDeviceId("screen-2")!!
        assertEquals(listOf("c1"), db.playlistDao().getPlaylistItems(playlist.id).map { it.creativeId })
        // The newest content_download entry must succeed within the default timeout, which needs
        // the waiting retry to be replaced rather than run first.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished("content_download").state)
        // The cached file holds exactly the served bytes, read back through a fresh CreativeCache
        // over the same cache table.
        assertArrayEquals(bytes, CreativeCache(app, db.cacheDao()).getCachedCreative("c1")!!.readBytes())
    }

    @Test
    fun aNewPlaylistVersionIsFetchedStoredAndPlayedAfterTheCreativeOnScreen() = runBlocking {
        online()
        provision("screen-6")
        // A real 4×4 PNG, so the image creatives decode.
        val picture = ByteArrayOutputStream().also {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }.toByteArray()
        fun items(duration: Int, vararg ids: String) = ids.map {
            mapOf("creativeId" to it, "creativeUrl" to backend.addCreative(it, picture), "creativeType" to "image", "duration" to duration)
        }
        // Version 1 items last 4 s each.
        backend.setPlaylist("screen-6", 1, items(4, "v1-a", "v1-b"))
        // The paired screen as the app shows it, and its view model from the activity's store.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val screen = ViewModelProvider(activity)[PlaybackViewModel::class.java]
        val onScreen = mutableListOf<String>()
        // Advances looper and real time by 20 ms per round and records each creative id that
        // differs from the last one recorded. It stops when until holds or after 20 s.
        fun watch(until: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!until() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(20)
                val id = (screen.exposedState.value as? PlayingState)?.creativeId
                if (id != null && id != onScreen.lastOrNull()) onScreen += id
            }
        }
        watch { onScreen.isNotEmpty() }
        // Exactly one version 1 creative has appeared, the one on screen now.
        assertTrue(onScreen.single().startsWith("v1-"))

        // Version 2 items last 1 s each, so the rest of the five creatives arrive well within
        // watch's 20 s limit.
        backend.setPlaylist("screen-6", 2, items(1, "v2-a", "v2-b", "v2-c"))
        // Counts earlier playlist requests, so the next check shows the worker made exactly one
        // more.
        val playlistRequests = backend.requests.count { it.path == "/devices/screen-6/playlist" }
        assertEquals(Result.success(), run<PlaylistSyncWorker>())

        assertEquals(playlistRequests + 1, backend.requests.count { it.path == "/devices/screen-6/playlist" })
        val stored = db.playlistDao().getPlaylistByDeviceId("screen-6")!!
        assertEquals(2, stored.version)
        assertEquals(listOf("v2-a", "v2-b", "v2-c"), db.playlistDao().getPlaylistItems(stored.id).map { it.creativeId })
        // The creative on screen plays out; every one after it comes from version 2.
        watch { onScreen.size >= 5 }
        // Only the version 1 creative already on screen appears; its playlist neighbour never
        // shows once version 2 is stored.
        assertEquals(1, onScreen.count { it.startsWith("v1-") })
        assertEquals(5, onScreen.size)
    }

    @Test
    fun telemetryUploadSendsPendingEventsMarksThemAndRetriesOn429() = runBlocking {
        online()
        provision("screen-3")
        pendingEvent("screen-3", "PLAY_START", "c1")
        pendingEvent("screen-3", "PLAY_COMPLETE", "c1")

        // A batch size of 50 covers both events, so one pass sends them all.
        assertEquals(Result.success(), run<TelemetryUploadWorker>(workDataOf("batch_size" to 50)))
        assertEquals(2, backend.eventCount("screen-3"))
        // Events the backend accepted no longer count as pending.
        assertEquals(0, db.telemetryDao().getPendingEventCount())

        pendingEvent("screen-3", "PLAY_START", "c2")
        // The backend answers the next upload with 429.
        backend.throttleNext(1, 30)
        // A 429 yields retry rather than failure.
        assertEquals(Result.retry(), run<TelemetryUploadWorker>())
        // Nothing new reached the backend, and the third event stays pending for the retry.
        assertEquals(2, backend.eventCount("screen-3"))
        assertEquals(1, db.telemetryDao().getPendingEventCount())
    }

    @Test
    fun healthUploadPostsASampleTheBackendReceives() {
        // No online() call here: the health upload succeeds on Robolectric's default network.
        provision("screen-4")
        assertEquals(Result.success(), run<HealthUploadWorker>())
        assertEquals(1, backend.healthReportCount("screen-4"))
    }

    @Test
    fun backOnlineTheAppUploadsThePendingEvents() {
        // The app started offline; its offline mode manager took that state when it was built.
        provision("screen-5")
        pendingEvent("screen-5", "PLAY_START", "c1")
        // The app runs offline for a while before the network gains internet.
        Thread.sleep(500)
        online()

        // Its next connectivity check (every 10 s) sees the device back online and runs the upload.
        assertEquals(WorkInfo.State.SUCCEEDED, awaitFinished("telemetry_upload_on_reconnect", 15_000).state)
        assertEquals(1, backend.eventCount("screen-5"))
    }

    @Test
    fun missingScreenIdFailsWithoutARequest() {
        // No provisioning, so no screen id is stored: every worker fails outright instead of
        // retrying.
        assertEquals(Result.failure(), run<ConfigSyncWorker>())
        assertEquals(Result.failure(), run<PlaylistSyncWorker>())
        assertEquals(Result.failure(), run<ContentDownloadWorker>())
        assertEquals(Result.failure(), run<TelemetryUploadWorker>())
        assertEquals(Result.failure(), run<HealthUploadWorker>())
        // Not a single request reached the backend.
        assertTrue(backend.requests.isEmpty())
    }
}
