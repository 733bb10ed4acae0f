/*
 * Tests DeviceProvisioner over HTTPS against StandInBackend, using a client built with the app's
 * interceptors and TLS settings and a Retrofit ApiService. The ApiService reads its base URL from
 * the TV_API_BASE_URL system property and falls back to a fixed URL when it is unset. The cases
 * cover polling until an operator activates a pairing code, encrypted storage of the returned key
 * and its use as a bearer token, refusal of plain HTTP, an expired code, a failing health check
 * and a rate-limited attempt. Progress callbacks report stage names, which the tests collect to
 * see which branches ran.
 */
package app.sync

import android.content.Context
import android.util.Base64
import org.robolectric.RuntimeEnvironment
import app.model.DeviceInfo
import app.model.Orientation
import app.net.auth.ApiKeyInterceptor
import app.net.auth.HttpsOnlyInterceptor
import app.security.CredentialStore
import auth.CredentialsManager
import com.mitefen.tvplayer.data.remote.ApiService
import kotlinx.coroutines.test.runTest
import okhttp3.CertificatePinner
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.TlsVersion
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.StandInBackend
import standin.StandInKeyStore
import timber.log.Timber
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class DeviceProvisionerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var backend: StandInBackend
    private lateinit var credentialStore: CredentialStore
    private lateinit var client: OkHttpClient
    private lateinit var api: ApiService
    private lateinit var provisioner: DeviceProvisioner
    private val deviceInfo = DeviceInfo("Acme", "TV-1", "14", "0A:1B:2C:3D:4E:5F", "10.0.0.7", "lobby", true, Orientation.LANDSCAPE)

    @Before
    fun setUp() {
        StandInKeyStore.install()
        backend = StandInBackend().start().useAsApiBase().trustInThisJvm()
        credentialStore = CredentialStore(context)
        client = appClient(credentialStore)
        // The backend must already be started and set as the API base here, or the fallback URL is
        // used.
        api = Retrofit.Builder().baseUrl(System.getProperty("TV_API_BASE_URL", "https://api.player-service.example/"))
            .client(client).addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
        provisioner = DeviceProvisioner(api, credentialStore, context, client)
    }

    @After
    fun tearDown() {
        backend.shutdown()
    }

    /** The client as SwitchProvider (id 4) builds it: same interceptors, pinner, specs, protocols, timeouts. */
    private fun appClient(store: CredentialStore): OkHttpClient {
        val tlsSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2).build()
        val builder = OkHttpClient.Builder()
            .addInterceptor(HttpsOnlyInterceptor())
            .addInterceptor(ApiKeyInterceptor(store))
            .addInterceptor(HttpLoggingInterceptor { Timber.d(it) }.setLevel(HttpLoggingInterceptor.Level.BASIC))
            .certificatePinner(CertificatePinner.Builder().build())
            .connectionSpecs(listOf(tlsSpec, ConnectionSpec.CLEARTEXT))
            .protocols(listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
            .connectTimeout(30, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
        return builder.build()
    }

    @Test
    fun registrationPollsUntilCodeIsActivatedThenStoredKeyIsSentAsBearer() = runTest {
        val stages = mutableListOf<String>()
        // The callback runs on every poll. Activating the code at the first not-activated stage
        // lets the next poll succeed, so that stage is seen exactly once.
        val registration = provisioner.registerDevice("TV4821", deviceInfo) { progress ->
            stages += progress.stage
            // The operator activates the code while the device is polling.
            if (progress.stage == "Code not activated yet") backend.activate("TV4821", "screen-lobby")
        }.getOrThrow()
        assertEquals("screen-lobby", registration.screenId)
        assertEquals(1, stages.count { it == "Code not activated yet" })
        // Registration alone stores nothing; the device counts as provisioned only after
        // storeCredentials.
        assertFalse(provisioner.isProvisioned().getOrThrow())

        provisioner.storeCredentials(registration.apiKey, registration.deviceId, registration.screenId, registration.tenantId).getOrThrow()
        assertTrue(provisioner.isProvisioned().getOrThrow())
        // The preference holds Base64 of the encrypted key. Reading those bytes as ISO-8859-1 maps
        // each byte to one character, so the plaintext key cannot sit among them unnoticed.
        val encrypted = Base64.decode(credentialStore.preferences.getString("encrypted_api_key", null), Base64.NO_WRAP)
        assertFalse(String(encrypted, Charsets.ISO_8859_1).contains(registration.apiKey))
        assertEquals(registration.apiKey, credentialStore.getApiKey().getOrThrow())

        backend.setConfig("screen-lobby", mapOf("playlistSyncInterval" to 5, "eventBatchSize" to 50, "eventUploadInterval" to 15,
            "maxCacheSize" to 1_000_000_000L, "heartbeatInterval" to 5))
        // The screen id is read back through CredentialsManager from what storeCredentials saved,
        // not taken from the registration result.
        val screenId = CredentialsManager(context).getScreenId()!!
        assertEquals(200, api.getConfig(screenId).code())
        // Calls after storeCredentials carry the stored key, while every register call went out
        // with no Authorization header.
        assertEquals("Bearer ${registration.apiKey}", backend.requests.last().getHeader("Authorization"))
        assertTrue(backend.requests.filter { it.path == "/devices/register" }.all { it.getHeader("Authorization") == null })
    }

    @Test
    fun plainHttpIsRefusedBeforeAnyConnection() {
        val url = backend.baseUrl.replace("https://", "http://") + "health"
        // HttpsOnlyInterceptor throws SecurityException before the chain connects, so the backend
        // records no request at all.
        assertThrows(SecurityException::class.java) { client.newCall(Request.Builder().url(url).build()).execute() }
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun expiredCodeEndsRegistrationWithoutRetry() = runTest {
        // A negative validity makes the code already expired when the device first asks.
        backend.activate("TV0001", "screen-hall", validForSeconds = -1)
        val error = provisioner.registerDevice("TV0001", deviceInfo) {}.exceptionOrNull()
        assertTrue(error is ProvisioningException)
        assertEquals("Provisioning code has expired. Please request a new code.", error!!.message)
        // There is exactly one register request, because an expired code ends registration, unlike
        // the not-activated and rate-limited answers.
        assertEquals(1, backend.requests.count { it.path == "/devices/register" })
    }

    @Test
    fun unhealthyApiFailsBeforePolling() = runTest {
        // The health check returns 503, so registration stops before sending any register request.
        backend.healthy = false
        val error = provisioner.registerDevice("TV0002", deviceInfo) {}.exceptionOrNull()
        assertTrue(error!!.message!!.startsWith("API health check failed with HTTP 503"))
        assertNull(backend.requests.find { it.path == "/devices/register" })
    }

    @Test
    fun rateLimitedAttemptIsRetried() = runTest {
        backend.activate("TV0003", "screen-bar")
        // Only the next request is throttled, with a retry-after of 10, so the second register
        // request succeeds.
        backend.throttleNext(1, 10)
        val stages = mutableListOf<String>()
        assertTrue(provisioner.registerDevice("TV0003", deviceInfo) { stages += it.stage }.isSuccess)
        assertTrue("Rate limited" in stages)
        assertEquals(2, backend.requests.count { it.path == "/devices/register" })
    }
}
