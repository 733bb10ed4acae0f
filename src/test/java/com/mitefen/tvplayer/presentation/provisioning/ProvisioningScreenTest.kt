/*
 * Drives device provisioning end to end under Robolectric. setUp installs the in-memory
 * AndroidKeyStore provider and starts StandInBackend, with the app's base URL and trust pointed at
 * it. launch then starts MainActivity and waits until the Compose tree shows text, and each test
 * plays the operator through the backend's activate and setConfig. Checks read the activity's
 * screenState, the ProvisioningViewModel's uiState, the semantics nodes, stored credentials and
 * the backend's request log. Every wait goes through runUntil, which idles the main looper while
 * the app's requests run on other threads.
 */
package com.mitefen.tvplayer.presentation.provisioning

import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.security.CredentialStore
import auth.CredentialsManager
import com.mitefen.tvplayer.PlayerApplication
import com.mitefen.tvplayer.presentation.MainActivity
import device.DeviceCapabilities
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLooper
import provisioning.ProvisioningStatus
import provisioning.ProvisioningUiState
import standin.StandInBackend
import standin.StandInKeyStore
import startup.ScreenState
import java.util.concurrent.TimeUnit

/**
 * Provisioning as the app runs it: MainActivity on a fresh install, with the stand-in backend as its
 * server. The application starts with the activity, after the stand-in is up, so its client is built for it.
 */
@LazyApplication(LazyLoad.ON)
@RunWith(RobolectricTestRunner::class)
class ProvisioningScreenTest {
    /**
     * A getter rather than a stored value: under LazyApplication the application is only created
     * on first access, which comes after setUp has set the backend's system properties.
     */
    private val app get() = RuntimeEnvironment.getApplication() as PlayerApplication
    private val credentialStore get() = CredentialStore(app)
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Every view model a test obtains, so tearDown can cancel its polling job even when a test
     * fails midway.
     */
    private val viewModels = mutableListOf<ProvisioningViewModel>()
    private lateinit var backend: StandInBackend

    @Before
    fun setUp() {
        // Must come before launch, so that key generation during provisioning finds this provider
        // under the AndroidKeyStore name.
        StandInKeyStore.install()
        // useAsApiBase reads the server's host and port, so it follows start; all properties are
        // in place before the application and its HTTP client exist.
        backend = StandInBackend().start().useAsApiBase().trustInThisJvm()
    }

    @After
    fun tearDown() {
        // Neither polling nor a Compose frame may stay pending into the next test.
        viewModels.forEach { it.activeJob?.cancel() }
        // Destroyed only after polling is cancelled; the one-second idle then runs whatever the
        // teardown posted to the main looper.
        controller?.destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        // Also clears the system properties the backend set, so the next test starts from its own
        // server.
        backend.shutdown()
    }

    /** Starts MainActivity as the launcher does and runs it until the provisioning screen shows its pairing code. */
    private fun launch(): ProvisioningViewModel {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // A fresh install has no credentials, so leaving Loading must land on Provisioning.
        runUntil { controller!!.get().screenState.value != ScreenState.Loading }
        assertEquals(ScreenState.Provisioning, controller!!.get().screenState.value)
        runUntil { onScreen().isNotEmpty() }
        // The screen's view model, from the activity's store.
        return ViewModelProvider(controller!!.get())[ProvisioningViewModel::class.java].also { viewModels += it }
    }

    /**
     * Depth-first search of the view tree for the first view implementing ViewRootForTest, the
     * Compose host; null if none is found.
     */
    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /** The screen's text nodes by their text. */
    private fun onScreen() = composeRoot(controller!!.get().window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node } }.toMap()

    /**
     * Runs the main thread until [done], its clock at twice the real pace: the 5 s poll waits pass
     * quickly, while a request in flight stays well inside the client's timeouts (which read that clock).
     */
    private fun runUntil(done: () -> Boolean) {
        // A wall-clock limit of 20 s; the failure message carries the last view model's state.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out in ${viewModels.lastOrNull()?.uiState?.value}" }
            // Each round moves the looper clock 20 ms while sleeping 10 ms, so a 5 s poll wait
            // passes in about 2.5 s of real time.
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /**
     * Throws ClassCastException once the state is no longer a ProvisioningUiState, for example
     * Provisioned.
     */
    private fun pairingCode(viewModel: ProvisioningViewModel) = (viewModel.uiState.value as ProvisioningUiState).pairingCode

    @Test
    fun freshInstallShowsACodeAndOnceItIsActivatedRegistersPreloadsAndPlays() {
        val viewModel = launch()
        val code = pairingCode(viewModel)
        assertTrue(code.matches(Regex("\\d{6}")) && code in onScreen())

        // Until the operator activates the code, the device polls and the wait keeps the last step in view.
        runUntil { (viewModel.uiState.value as? ProvisioningUiState)?.waitDetail != null }
        assertEquals(
            ProvisioningUiState(code, "Waiting before retry", "5s", "Code not activated yet", "Retrying in 5s", "5s"),
            viewModel.uiState.value
        )

        // Set before activation, so the config preload after registration finds it instead of a
        // 404.
        backend.setConfig("screen-lobby", mapOf("playlistSyncInterval" to 5, "eventBatchSize" to 50, "eventUploadInterval" to 15,
            "maxCacheSize" to 1_000_000_000L, "heartbeatInterval" to 5))
        backend.activate(code, "screen-lobby")
        runUntil { controller!!.get().screenState.value == ScreenState.Playback }

        val apiKey = runBlocking { credentialStore.getApiKey().getOrThrow() }!!
        // Decoding as ISO_8859_1 maps each stored byte to one char, so a plaintext key would show
        // up as a substring.
        val stored = Base64.decode(credentialStore.preferences.getString("encrypted_api_key", null), Base64.NO_WRAP)
        assertFalse(String(stored, Charsets.ISO_8859_1).contains(apiKey))
        val credentials = CredentialsManager(app)
        assertEquals("screen-lobby", credentials.getScreenId())
        assertNotNull(credentials.getDeviceId())
        // The config was preloaded before playback.
        assertNotNull(runBlocking { app.database.configDao().getConfig() })
    }

    @Test
    fun expiredCodeShowsTheRegistrationErrorStoresNothingAndTryAgainGivesANewCode() {
        val viewModel = launch()
        val code = pairingCode(viewModel)
        // A validity of -1 s puts the expiry one second in the past, so the next poll gets 410
        // expired.
        backend.activate(code, "screen-hall", validForSeconds = -1)
        val error = "Registration failed: Provisioning code has expired. Please request a new code."
        runUntil { error in onScreen() }
        assertNull(credentialStore.preferences.getString("encrypted_api_key", null))
        assertNull(CredentialsManager(app).getScreenId())

        // Runs the button's click action through semantics; getValue throws if no "Try again" text
        // is shown.
        onScreen().getValue("Try again").config[SemanticsActions.OnClick].action!!()
        runUntil { viewModel.uiState.value is ProvisioningUiState && pairingCode(viewModel) in onScreen() }
        assertNotEquals(code, pairingCode(viewModel))
    }

    @Test
    fun storedCredentialsEndProvisioningWithoutRegistering() {
        // The service the screen's view model got from the graph; the screen itself stops polling.
        val service = launch().also { it.activeJob?.cancel() }.provisioningRepository
        runBlocking { service.storeCredentials("key-1", "device-1", "screen-1", "tenant-1").getOrThrow() }
        // Baseline count of registration requests before the second view model starts.
        val registrations = backend.requests.count { it.path == "/devices/register" }
        val viewModel = ProvisioningViewModel(service, DeviceCapabilities(true, false), app).also { viewModels += it }
        runUntil { viewModel.uiState.value == ProvisioningStatus.Provisioned }
        // Ten seconds covers two 5 s poll waits, so an unchanged count shows that no registration
        // was attempted.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(registrations, backend.requests.count { it.path == "/devices/register" })
    }
}
