package com.mitefen.tvplayer.presentation.provisioning

import android.content.Context
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.net.auth.ApiKeyInterceptor
import app.net.auth.HttpsOnlyInterceptor
import app.security.CredentialStore
import app.sync.DeviceProvisioner
import auth.CredentialsManager
import com.mitefen.tvplayer.data.remote.ApiService
import device.DeviceCapabilities
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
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
import org.robolectric.shadows.ShadowLooper
import provisioning.ProvisioningStatus
import provisioning.ProvisioningUiState
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInBackend
import standin.StandInKeyStore
import java.util.concurrent.TimeUnit

/**
 * The provisioning screen over its view model as ViewModelProvider (id 2) builds it, with the
 * DeviceProvisioner and stores SwitchProvider gives it, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner::class)
class ProvisioningScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: StandInBackend
    private lateinit var credentialStore: CredentialStore
    private lateinit var provisioner: DeviceProvisioner
    private val viewModels = mutableListOf<ProvisioningViewModel>()
    private var screen: ActivityController<ComponentActivity>? = null
    private var provisionedCalls = 0

    @Before
    fun setUp() {
        StandInKeyStore.install()
        backend = StandInBackend().start().useAsApiBase().trustInThisJvm()
        credentialStore = CredentialStore(context)
        val client = OkHttpClient.Builder().addInterceptor(HttpsOnlyInterceptor()).addInterceptor(ApiKeyInterceptor(credentialStore)).build()
        val api = Retrofit.Builder().baseUrl(System.getProperty("TV_API_BASE_URL")!!).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        provisioner = DeviceProvisioner(api, credentialStore, context, client)
    }

    @After
    fun tearDown() {
        // Neither polling nor a Compose frame may stay pending into the next test.
        viewModels.forEach { it.activeJob?.cancel() }
        screen?.destroy()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        backend.shutdown()
    }

    private fun newViewModel() = ProvisioningViewModel(provisioner, DeviceCapabilities(true, false), context).also { viewModels += it }

    /** The view model shown in the provisioning screen, as StartupContent shows it. */
    private fun shown(viewModel: ProvisioningViewModel): ProvisioningViewModel {
        screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        screen!!.get().setContent { ProvisioningScreen(onProvisioned = { provisionedCalls++ }, viewModel = viewModel) }
        ShadowLooper.idleMainLooper()
        return viewModel
    }

    private fun composeRoot(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeRoot(group.getChildAt(it)) } }

    /** The screen's text nodes by their text. */
    private fun onScreen() = composeRoot(screen!!.get().window.decorView)!!.semanticsOwner.getAllSemanticsNodes(true)
        .flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text to node } }.toMap()

    /** Runs the main looper (the view model's scope) until [done]; virtual time covers the 5 s poll waits. */
    private fun runUntil(viewModel: ProvisioningViewModel, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done()) {
            check(System.currentTimeMillis() < deadline) { "timed out in ${viewModel.uiState.value}" }
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            Thread.sleep(10)
        }
    }

    private fun registerCalls() = backend.requests.count { it.path == "/devices/register" }

    @Test
    fun freshDeviceShowsCodeThenRegistersOnceTheCodeIsActivated() {
        val viewModel = shown(newViewModel())
        val pairingCode = (viewModel.uiState.value as ProvisioningUiState).pairingCode
        assertTrue(pairingCode.matches(Regex("\\d{6}")))
        assertTrue(pairingCode in onScreen())

        // Until the operator activates the code, the device polls and the wait keeps the last step in view.
        runUntil(viewModel) { (viewModel.uiState.value as? ProvisioningUiState)?.waitDetail != null }
        val waiting = viewModel.uiState.value as ProvisioningUiState
        assertEquals(ProvisioningUiState(pairingCode, "Waiting before retry", "5s", "Code not activated yet", "Retrying in 5s", "5s"), waiting)

        backend.activate(pairingCode, "screen-lobby")
        runUntil(viewModel) { viewModel.uiState.value == ProvisioningStatus.Provisioned }
        assertEquals(2, registerCalls())
        // The screen hands over to provisionAndPreload once.
        runUntil(viewModel) { provisionedCalls == 1 }

        val apiKey = runBlocking { credentialStore.getApiKey().getOrThrow() }!!
        val stored = Base64.decode(credentialStore.preferences.getString("encrypted_api_key", null), Base64.NO_WRAP)
        assertFalse(String(stored, Charsets.ISO_8859_1).contains(apiKey))
        val credentials = CredentialsManager(context)
        assertEquals("screen-lobby", credentials.getScreenId())
        assertNotNull(credentials.getDeviceId())
    }

    @Test
    fun expiredCodeShowsTheRegistrationErrorStoresNothingAndTryAgainGivesANewCode() {
        val viewModel = shown(newViewModel())
        val pairingCode = (viewModel.uiState.value as ProvisioningUiState).pairingCode
        backend.activate(pairingCode, "screen-hall", validForSeconds = -1)
        runUntil(viewModel) { viewModel.uiState.value is ProvisioningStatus.ErrorStatus }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue("Registration failed: Provisioning code has expired. Please request a new code." in onScreen())
        assertNull(credentialStore.preferences.getString("encrypted_api_key", null))
        assertNull(CredentialsManager(context).getScreenId())

        onScreen().getValue("Try again").config[SemanticsActions.OnClick].action!!()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val newCode = (viewModel.uiState.value as ProvisioningUiState).pairingCode
        assertNotEquals(pairingCode, newCode)
        assertTrue(newCode in onScreen())
    }

    @Test
    fun storedCredentialsSkipRegistration() {
        runBlocking { provisioner.storeCredentials("key-1", "device-1", "screen-1", "tenant-1").getOrThrow() }
        val viewModel = newViewModel()
        runUntil(viewModel) { viewModel.uiState.value == ProvisioningStatus.Provisioned }
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        assertEquals(0, registerCalls())
    }
}
