/*
 * Registers this device with a remote API and remembers the result. isProvisioned checks for a
 * stored API key plus saved device and screen IDs. registerDevice first probes server health, then
 * polls the register endpoint with a pairing code until it succeeds, hits a terminal error or runs
 * out of time. storeCredentials persists the outcome. Progress goes to a caller callback at each
 * stage, every log line carries a per-call correlation ID, and parseApiError decides which HTTP
 * failures are retried. isProvisioned reads back exactly the credential-store key and preference
 * entries that storeCredentials writes, so the two share state through those stores.
 */
package app.sync

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.mitefen.tvplayer.data.remote.ApiErrorResponse
import com.mitefen.tvplayer.data.remote.ApiResponseValidator
import com.mitefen.tvplayer.data.remote.ApiService
import com.mitefen.tvplayer.data.remote.DeviceRegistrationRequest
import app.model.DeviceInfo
import app.model.ProvisioningProgress
import app.model.ProvisioningService
import app.model.RegistrationResult
import app.remote.ErrorBodyParser
import app.security.CredentialStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Response
import timber.log.Timber
import java.util.UUID

class DeviceProvisioner(private val apiService: ApiService, private val credentialStore: CredentialStore, private val context: Context, @JvmField val httpClient: OkHttpClient) : ProvisioningService {
    companion object {
        // A setting: runs and tests point it at another server with the TV_API_BASE_URL system property.
        private val API_BASE_URL: String get() = System.getProperty("TV_API_BASE_URL", "https://api.player.example/")
        /**
         * Regular wait between attempts; a 429 response waits twice this, 10000 ms, instead.
         */
        private const val POLL_INTERVAL_MS = 5000L
        /**
         * 300000 ms is five minutes, checked only at the top of the loop, so an attempt started
         * just before the limit still runs and total time can exceed it by one request plus one
         * wait.
         */
        private const val MAX_POLL_DURATION_MS = 300000L

        /**
         * One parser instance lives in the companion and is shared by every call to parseApiError.
         */
        private val errorBodyParser = ErrorBodyParser()

        /**
         * Maps an HTTP response and its already-read error body to a ParsedApiError. Null
         * means the pairing code is not activated yet and polling should continue.
         */
        fun parseApiError(response: Response<*>, errorBody: String?): ParsedApiError? {
            // The body is parsed only when it is non-blank; a parse exception, a failed cast or a
            // blank error field all give null, so the status-based fallback below is used instead.
            val parsed = if (!errorBody.isNullOrBlank()) {
                runCatching {
                    val apiError = errorBodyParser.parse(errorBody) as ApiErrorResponse
                    if (apiError.error.isBlank()) null else ParsedApiError(apiError.error, apiError.code)
                }.getOrNull()
            } else null

            // These status messages are used only when the body yielded no error of its own, since
            // a parsed body error takes precedence at the assignment below.
            val mappedError = when (response.code()) {
                410 -> "Provisioning code has expired. Please request a new code."
                422 -> "Provisioning code has already been used."
                409 -> "This device is already registered. Please contact support."
                else -> null
            }

            // Fallback order is mapped status message, then the non-blank HTTP reason phrase, then
            // generic text; a 503 with an empty body and reason "Service Unavailable" gives
            // ParsedApiError("Service Unavailable", null).
            val fallbackMessage = mappedError
                ?: response.message().takeIf { it.isNotBlank() }
                ?: "Unexpected server response"

            // effectiveError is never null, so every response except the not-activated 404 returns
            // a value, even a 200, where registerDevice passes a null body and the reason phrase
            // becomes the message; the success path ignores it.
            val effectiveError = parsed ?: ParsedApiError(fallbackMessage, null)

            // A 404 that reports the code as not found means it has not been activated yet
            val isCodeNotFound = response.code() == 404 &&
                (effectiveError.code == "PROVISIONING_CODE_NOT_FOUND" ||
                    effectiveError.message.equals("Provisioning code not found", ignoreCase = true))
            // A 404 with code PROVISIONING_CODE_NOT_FOUND returns null and polling continues,
            // while a 404 with any other code or message returns an error and registerDevice fails
            // in its final branch.
            return if (isCodeNotFound) null else effectiveError
        }
    }

    /**
     * Opened lazily on first use in private mode; holds the device, screen and tenant IDs, while
     * the API key lives in the credential store.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("device_provisioning", Context.MODE_PRIVATE)
    }

    /**
     * A credential-store failure is passed on as a failure, but a missing key or missing ID yields
     * success(false); the tenant ID is not part of the check.
     */
    override suspend fun isProvisioned(): Result<Boolean> = try {
        val apiKeyResult = credentialStore.getApiKey()
        if (apiKeyResult.isFailure) {
            Result.failure(apiKeyResult.exceptionOrNull() ?: Exception("Failed to check provisioning status"))
        } else {
            val apiKey = apiKeyResult.getOrNull()
            val provisioned = apiKey != null && preferences.getString("device_id", null) != null &&
                preferences.getString("screen_id", null) != null
            Timber.d("Device provisioning status: $provisioned")
            Result.success(provisioned)
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to check provisioning status")
        Result.failure(e)
    }

    override suspend fun registerDevice(
        pairingCode: String,
        deviceInfo: DeviceInfo,
        onProgress: (ProvisioningProgress) -> Unit
    ): Result<RegistrationResult> {
        // A fresh random ID per call tags every log line of this registration, and its first eight
        // characters appear in the first progress update so a screen report can be matched to the
        // logs.
        val correlationId = UUID.randomUUID().toString()
        onProgress(
            ProvisioningProgress(
                "Starting provisioning",
                "Correlation: ${correlationId.take(8)}"
            )
        )
        Timber.d("[$correlationId] Starting device registration polling")
        Timber.d("[$correlationId] API Base URL: $API_BASE_URL")
        // Only the first four pairing-code characters are logged, and MAC addresses show only
        // their first eight characters.
        Timber.d("[$correlationId] Pairing code (masked): ${pairingCode.take(4)}****")
        Timber.d("[$correlationId] Device Info: manufacturer=${deviceInfo.manufacturer}, model=${deviceInfo.model}, osVersion=${deviceInfo.osVersion}, appVersion=${deviceInfo.appVersion}")
        Timber.d("[$correlationId] Device Info: macAddress=${deviceInfo.macAddress.take(8)}****, ipAddress=${deviceInfo.ipAddress}")
        Timber.d("[$correlationId] Device Info: deviceName=${deviceInfo.deviceName}, locationHint=${deviceInfo.locationHint}")
        Timber.d("[$correlationId] Poll interval: ${POLL_INTERVAL_MS}ms, Max duration: ${MAX_POLL_DURATION_MS}ms")

        Timber.d("[$correlationId] Verifying API connectivity before registration")
        onProgress(
            ProvisioningProgress(
                "Checking API health",
                API_BASE_URL.trimEnd('/')
            )
        )
        // Connectivity is checked once before polling; if it is unreachable the call fails at once
        // with the probe's user message, or a generic one naming the base URL.
        val healthResult = checkApiHealth()
        if (!healthResult.isReachable) {
            Timber.e("[$correlationId] API server is not reachable at ${API_BASE_URL.trimEnd('/')}")
            Timber.e("[$correlationId] Connectivity reason: ${healthResult.diagnosticReason}")
            val message = healthResult.userMessage
                ?: "Cannot reach API server at ${API_BASE_URL.trimEnd('/')}. Please ensure the server is running and network connectivity is available."
            return Result.failure(ProvisioningException(message))
        }
        Timber.d("[$correlationId] API connectivity verified, starting registration polling")
        onProgress(
            ProvisioningProgress(
                "API reachable",
                "Starting registration polling"
            )
        )

        // Wall-clock start for both the timeout check and the elapsed seconds shown in progress.
        val startTime = System.currentTimeMillis()
        var attemptCount = 0

        // attemptCount counts every pass, including ones that end in an exception or a 429
        // back-off.
        while (System.currentTimeMillis() - startTime < MAX_POLL_DURATION_MS) {
            attemptCount++
            val elapsedTime = System.currentTimeMillis() - startTime
            Timber.d("[$correlationId] Registration attempt #$attemptCount (elapsed: ${elapsedTime}ms)")
            onProgress(
                ProvisioningProgress(
                    "Registration attempt #$attemptCount",
                    "Elapsed ${elapsedTime / 1000}s"
                )
            )

            try {
                // The request is rebuilt on each attempt, mapping the app-side DeviceInfo to the
                // remote DTO of the same name, which is fully qualified to avoid clashing with the
                // import; orientation is converted with toApiModel.
                val request = DeviceRegistrationRequest(
                    pairingCode = pairingCode,
                    deviceInfo = com.mitefen.tvplayer.data.remote.DeviceInfo(
                        manufacturer = deviceInfo.manufacturer,
                        model = deviceInfo.model,
                        osVersion = deviceInfo.osVersion,
                        appVersion = deviceInfo.appVersion,
                        macAddress = deviceInfo.macAddress,
                        ipAddress = deviceInfo.ipAddress,
                        deviceName = deviceInfo.deviceName,
                        locationHint = deviceInfo.locationHint,
                        leanback = deviceInfo.leanback,
                        orientation = deviceInfo.orientation.toApiModel()
                    )
                )

                Timber.d("[$correlationId] Request payload: {")
                Timber.d("[$correlationId]   pairingCode: ${pairingCode.take(4)}****")
                Timber.d("[$correlationId]   deviceInfo: {")
                Timber.d("[$correlationId]     manufacturer: ${request.deviceInfo.manufacturer}")
                Timber.d("[$correlationId]     model: ${request.deviceInfo.model}")
                Timber.d("[$correlationId]     osVersion: ${request.deviceInfo.osVersion}")
                Timber.d("[$correlationId]     appVersion: ${request.deviceInfo.appVersion}")
                Timber.d("[$correlationId]     macAddress: ${request.deviceInfo.macAddress.take(8)}****")
                Timber.d("[$correlationId]     ipAddress: ${request.deviceInfo.ipAddress}")
                Timber.d("[$correlationId]     deviceName: ${request.deviceInfo.deviceName}")
                Timber.d("[$correlationId]     locationHint: ${request.deviceInfo.locationHint}")
                Timber.d("[$correlationId]     leanback: ${request.deviceInfo.leanback}")
                Timber.d("[$correlationId]     orientation: ${request.deviceInfo.orientation}")
                Timber.d("[$correlationId]   }")
                Timber.d("[$correlationId] }")

                Timber.d("[$correlationId] Calling API: POST ${API_BASE_URL.trimEnd('/')}/devices/register")
                onProgress(ProvisioningProgress("Calling /devices/register", "Attempt #$attemptCount"))

                val response = apiService.registerDevice(request)
                val registrationBody = response.body()
                // The error body stream can be read only once, so it is read here for failed
                // responses and the same string is used for progress, logging and parseApiError.
                val errorBody = if (!response.isSuccessful) response.errorBody()?.string() else null

                val httpStatusCode = response.code()
                val httpStatusMessage = response.message()
                Timber.d("[$correlationId] HTTP Response Status: $httpStatusCode $httpStatusMessage")
                onProgress(
                    ProvisioningProgress(
                        "HTTP ${response.code()} ${response.message()}",
                        if (response.isSuccessful) {
                            "Registration response received"
                        } else {
                            // At most the first 160 characters of the error body are shown; with
                            // no body the detail is null.
                            errorBody?.take(160)
                        }
                    )
                )

                val headers = response.headers()
                Timber.d("[$correlationId] Response Headers:")
                headers.forEach { header ->
                    Timber.d("[$correlationId]   ${header.first}: ${header.second}")
                }

                if (!response.isSuccessful || registrationBody == null) {
                    Timber.d("[$correlationId] Response Body (error): $errorBody")
                } else {
                    Timber.d("[$correlationId] Response Body (success): {")
                    Timber.d("[$correlationId]   deviceId: ${registrationBody.deviceId}")
                    Timber.d("[$correlationId]   screenId: ${registrationBody.screenId}")
                    Timber.d("[$correlationId]   apiKey: ${registrationBody.apiKey.take(8)}****")
                    Timber.d("[$correlationId]   tenantId: ${registrationBody.tenantId}")
                    Timber.d("[$correlationId]   config: ${registrationBody.config}")
                    Timber.d("[$correlationId] }")
                }

                // Computed for every response; it matters only on the failure branch, which uses
                // it both to detect an unactivated code and to prefer the server's own message.
                val parsedError = parseApiError(response, errorBody)

                if (response.isSuccessful && registrationBody != null) {
                    // A body that fails schema validation ends registration immediately, with no
                    // retry.
                    val validated = ApiResponseValidator.validateDeviceRegistrationResponse(registrationBody)
                    if (validated.isFailure) {
                        val schemaError = validated.exceptionOrNull()
                        Timber.e(schemaError, "[$correlationId] Invalid registration response schema")
                        return Result.failure(ProvisioningException("Registration failed due to invalid server response."))
                    }
                    val registration = validated.getOrThrow()
                    Timber.i("[$correlationId] Device registration successful after $attemptCount attempts: deviceId=${registration.deviceId}, screenId=${registration.screenId}")
                    onProgress(
                        ProvisioningProgress(
                            "Registration succeeded",
                            "screenId=${registration.screenId}"
                        )
                    )
                    return Result.success(
                        RegistrationResult(
                            registration.deviceId,
                            registration.apiKey,
                            registration.tenantId,
                            registration.screenId,
                            registration.config
                        )
                    )
                } else {
                    val code = response.code()
                    // Branch order matters: only a 404 that parseApiError turned into null is
                    // retried, so any other 404 falls through to the final branch and fails, while
                    // 410, 422 and 409 are terminal and prefer the server's message over the
                    // built-in text.
                    when {
                        code == 404 && parsedError == null -> {
                            // The pairing code has not been activated yet
                            Timber.d("[$correlationId] Provisioning code not found (404), will retry in ${POLL_INTERVAL_MS}ms")
                            onProgress(
                                ProvisioningProgress(
                                    "Code not activated yet",
                                    "Retrying in ${POLL_INTERVAL_MS / 1000}s"
                                )
                            )
                        }
                        code == 410 -> {
                            Timber.w("[$correlationId] Provisioning code expired (410)")
                            return Result.failure(ProvisioningException(parsedError?.message ?: "Provisioning code has expired. Please request a new code."))
                        }
                        code == 422 -> {
                            Timber.w("[$correlationId] Provisioning code already used (422)")
                            return Result.failure(ProvisioningException(parsedError?.message ?: "Provisioning code has already been used."))
                        }
                        code == 409 -> {
                            Timber.w("[$correlationId] Device already registered (409)")
                            return Result.failure(ProvisioningException(parsedError?.message ?: "This device is already registered. Please contact support."))
                        }
                        code == 429 -> {
                            Timber.w("[$correlationId] Rate limit exceeded (429), backing off with double delay")
                            onProgress(ProvisioningProgress("Rate limited", "Backing off for ${(POLL_INTERVAL_MS * 2) / 1000}s"))
                            // The doubled delay replaces the regular wait at the end of the loop
                            delay(POLL_INTERVAL_MS * 2)
                            // Skips the regular wait at the bottom, so a 429 waits 10 s in total,
                            // not 15 s; the time limit is still checked at the top of the loop.
                            continue
                        }
                        code >= 500 -> {
                            // A 5xx whose body carries code DATABASE_ERROR is treated as final;
                            // any other 5xx, or one with no parsed error, is retried after the
                            // regular wait.
                            if (parsedError?.code == "DATABASE_ERROR") {
                                Timber.e("[$correlationId] Non-retriable server-side provisioning error (${response.code()}): ${parsedError.message}")
                                return Result.failure(ProvisioningException(parsedError.message))
                            }
                            Timber.w("[$correlationId] Server error (${response.code()}), will retry in ${POLL_INTERVAL_MS}ms")
                            onProgress(
                                ProvisioningProgress(
                                    "Server error ${response.code()}",
                                    "Retrying in ${POLL_INTERVAL_MS / 1000}s"
                                )
                            )
                        }
                        else -> {
                            Timber.e("[$correlationId] Registration failed with code ${response.code()}: ${response.message()}, body: $errorBody")
                            // Any other status, such as 400, 401 or 403, ends polling, using the
                            // parsed server message or else the HTTP reason phrase.
                            return Result.failure(ProvisioningException(parsedError?.message ?: "Registration failed: ${response.message()}"))
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "[$correlationId] Network error during registration attempt #$attemptCount")
                Timber.e("[$correlationId] Exception type: ${e.javaClass.name}")
                Timber.e("[$correlationId] Exception message: ${e.message}")
                Timber.e("[$correlationId] Stack trace:")
                e.stackTrace.forEach { element ->
                    Timber.e("[$correlationId]   at $element")
                }
                onProgress(ProvisioningProgress("Network error", e.message ?: e.javaClass.simpleName))
                // Continue polling even on network errors
            }

            Timber.d("[$correlationId] Waiting ${POLL_INTERVAL_MS}ms before next attempt")
            onProgress(
                ProvisioningProgress(
                    "Waiting before retry",
                    "${POLL_INTERVAL_MS / 1000}s"
                )
            )
            // Reached after an unactivated 404, a retriable 5xx or an exception; each of these
            // waits 5 s before the next attempt.
            delay(POLL_INTERVAL_MS)
        }

        // Reached only when the loop condition fails, because every terminal outcome returns from
        // inside the loop.
        val totalDuration = System.currentTimeMillis() - startTime
        Timber.e("[$correlationId] Registration polling timeout after $attemptCount attempts (total elapsed: ${totalDuration}ms)")
        onProgress(
            ProvisioningProgress(
                "Provisioning timeout",
                "Attempts: $attemptCount"
            )
        )
        return Result.failure(ProvisioningException("Registration timeout. Please try again or contact support."))
    }

    override suspend fun storeCredentials(
        apiKey: String,
        deviceId: String,
        screenId: String,
        tenantId: String
    ): Result<Unit> {
        Timber.d("Storing device credentials: deviceId=$deviceId, screenId=$screenId, tenantId=$tenantId")
        return try {
            // The API key is written first; if that fails the call returns before any IDs are
            // saved, so isProvisioned keeps reporting false.
            val storeResult = credentialStore.setApiKey(apiKey)
            if (storeResult.isFailure) {
                Timber.e("Failed to store API key")
                return Result.failure(storeResult.exceptionOrNull() ?: Exception("Failed to store API key"))
            }

            // The androidx edit helper applies by default, so the values are visible to later
            // reads at once and reach disk asynchronously; the tenant ID is saved even though
            // isProvisioned does not check it.
            preferences.edit {
                putString("device_id", deviceId)
                putString("screen_id", screenId)
                putString("tenant_id", tenantId)
            }
            Timber.i("Device credentials stored successfully")
            Result.success(Unit)
        } catch (e: Exception) {
            Timber.e(e, "Failed to store device credentials")
            Result.failure(e)
        }
    }

    suspend fun checkApiHealth(): ApiConnectivityResult {
        // The trailing slash is removed so the probe and the log messages can append paths with a
        // single separator.
        val baseUrl = API_BASE_URL.trimEnd('/')
        // The probe runs on the IO dispatcher so its blocking network work stays off the caller's
        // thread.
        return withContext(Dispatchers.IO) {
            HealthCheckAction(baseUrl, this@DeviceProvisioner, null).invokeSuspend(Unit) as ApiConnectivityResult
        }
    }
}
