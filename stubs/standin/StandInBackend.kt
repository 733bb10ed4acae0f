// STAND-IN, NOT THE PRODUCT'S BACKEND. No backend exists on this machine: this small HTTPS server does
// the backend's work from its callers' contract (pairing, registration, per-screen config and playlist,
// event and health intake, /health, creative files) so that tests and local runs have a real peer.
// Its certificate is self-signed; trustInThisJvm() makes the app's own OkHttp client trust it, and
// useAsApiBase() points the app's base-URL setting (system property TV_API_BASE_URL) and its latency
// probe (TV_LATENCY_PROBE_HOST/PORT) at it.
package standin

import com.google.gson.Gson
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.Buffer
import java.io.File
import java.security.KeyStore
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

class StandInBackend {
    private class Pairing(val screenId: String, val expiresAt: Long) {
        @Volatile var used = false
    }

    private class Device(val deviceId: String, val screenId: String, val apiKey: String, val macAddress: String?)

    private val gson = Gson()
    private val certificate = HeldCertificate.Builder()
        .addSubjectAlternativeName("localhost")
        .addSubjectAlternativeName("127.0.0.1")
        .build()
    private val server = MockWebServer()

    private val pairings = ConcurrentHashMap<String, Pairing>()
    private val devices = CopyOnWriteArrayList<Device>()
    private val configs = ConcurrentHashMap<String, Map<String, Any?>>()
    private val playlists = ConcurrentHashMap<String, Map<String, Any?>>()
    private val creatives = ConcurrentHashMap<String, ByteArray>()
    private val events = ConcurrentHashMap<String, MutableList<Any?>>()
    private val healthReports = ConcurrentHashMap<String, MutableList<Any?>>()
    private val throttledRequests = AtomicInteger()
    @Volatile private var retryAfterSeconds = 0
    private val propertiesSet = mutableSetOf<String>()

    /** Every request served, in order. */
    val requests: MutableList<RecordedRequest> = CopyOnWriteArrayList()

    @Volatile var healthy = true

    /** False: creative requests ignore Range and get the whole file with 200, as some CDNs do. */
    @Volatile var rangeRequests = true
    var tenantId = "tenant-standin"

    val baseUrl: String get() = server.url("/").toString()

    fun start(): StandInBackend {
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(certificate).build().sslSocketFactory(), false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests.add(request)
                return handle(request)
            }
        }
        server.start()
        return this
    }

    /** Stops the server and takes back the system properties it set. */
    fun shutdown() {
        server.shutdown()
        propertiesSet.forEach { System.clearProperty(it) }
    }

    /** Points the app's base-URL setting, and its latency probe's address, at this server. */
    fun useAsApiBase(): StandInBackend {
        setProperty("TV_API_BASE_URL", baseUrl)
        setProperty("TV_LATENCY_PROBE_HOST", server.hostName)
        setProperty("TV_LATENCY_PROBE_PORT", server.port.toString())
        return this
    }

    /**
     * Makes the JVM's default trust (which OkHttp's platform trust manager reads) accept this
     * server's certificate, through a one-entry trust store.
     */
    fun trustInThisJvm(): StandInBackend {
        val trustStore = KeyStore.getInstance("PKCS12").apply {
            load(null, null)
            setCertificateEntry("standin", certificate.certificate)
        }
        val file = File.createTempFile("standin-trust", ".p12").apply { deleteOnExit() }
        file.outputStream().use { trustStore.store(it, "standin".toCharArray()) }
        setProperty("javax.net.ssl.trustStore", file.absolutePath)
        setProperty("javax.net.ssl.trustStorePassword", "standin")
        setProperty("javax.net.ssl.trustStoreType", "PKCS12")
        return this
    }

    private fun setProperty(name: String, value: String) {
        System.setProperty(name, value)
        propertiesSet += name
    }

    /** What an operator does in the dashboard: the code shown on the TV now belongs to a screen. */
    fun activate(pairingCode: String, screenId: String = "screen-" + UUID.randomUUID(), validForSeconds: Long = 600): String {
        pairings[pairingCode] = Pairing(screenId, System.currentTimeMillis() + validForSeconds * 1000)
        return screenId
    }

    fun setConfig(screenId: String, config: Map<String, Any?>) {
        configs[screenId] = config
    }

    fun setPlaylist(screenId: String, version: Int, items: List<Map<String, Any?>>, validForSeconds: Long = 86_400) {
        playlists[screenId] = mapOf(
            "id" to "playlist-$screenId",
            "tenantId" to tenantId,
            "screenId" to screenId,
            "status" to "active",
            "version" to version,
            "validUntil" to System.currentTimeMillis() / 1000 + validForSeconds,
            "items" to items
        )
    }

    /** Serves the file and returns the URL a playlist item names it by. */
    fun addCreative(creativeId: String, bytes: ByteArray): String {
        creatives[creativeId] = bytes
        return baseUrl + "creatives/" + creativeId
    }

    /** The next [count] device API requests are refused with 429 and Retry-After. */
    fun throttleNext(count: Int, retryAfterSeconds: Int) {
        this.retryAfterSeconds = retryAfterSeconds
        throttledRequests.set(count)
    }

    fun eventCount(screenId: String): Int = events[screenId]?.size ?: 0

    fun healthReportCount(screenId: String): Int = healthReports[screenId]?.size ?: 0

    private fun handle(request: RecordedRequest): MockResponse {
        val path = request.requestUrl?.encodedPath ?: "/"
        return when {
            path == "/health" ->
                if (healthy) json(200, mapOf("status" to "ok")) else error(503, "Service unavailable", "UNHEALTHY")
            path.startsWith("/creatives/") && request.method == "GET" ->
                creative(path.removePrefix("/creatives/"), request.getHeader("Range"))
            !path.startsWith("/devices/") -> error(404, "Not found", "NOT_FOUND")
            throttledRequests.getAndUpdate { if (it > 0) it - 1 else 0 } > 0 ->
                error(429, "Too many requests", "RATE_LIMITED").setHeader("Retry-After", retryAfterSeconds)
            path == "/devices/register" && request.method == "POST" -> register(request)
            else -> deviceCall(request, path)
        }
    }

    private fun register(request: RecordedRequest): MockResponse {
        val body = runCatching { gson.fromJson(request.body.readUtf8(), Map::class.java) }.getOrNull()
        val code = body?.get("pairingCode") as? String
        val deviceInfo = body?.get("deviceInfo") as? Map<*, *>
            ?: return error(400, "pairingCode and deviceInfo are required", "INVALID_REQUEST")
        val macAddress = deviceInfo["macAddress"] as? String
        val pairing = code?.let { pairings[it] }
        return when {
            // An unknown code is one nobody has activated yet: the device keeps polling.
            pairing == null -> error(404, "Provisioning code not found", "PROVISIONING_CODE_NOT_FOUND")
            pairing.used -> error(422, "Provisioning code has already been used.", "PROVISIONING_CODE_USED")
            System.currentTimeMillis() > pairing.expiresAt ->
                error(410, "Provisioning code has expired. Please request a new code.", "PROVISIONING_CODE_EXPIRED")
            macAddress != null && devices.any { it.macAddress == macAddress } ->
                error(409, "This device is already registered. Please contact support.", "DEVICE_ALREADY_REGISTERED")
            else -> {
                pairing.used = true
                val device = Device("device-" + UUID.randomUUID(), pairing.screenId, UUID.randomUUID().toString().replace("-", ""), macAddress)
                devices.add(device)
                json(200, mapOf(
                    "deviceId" to device.deviceId,
                    "screenId" to device.screenId,
                    "apiKey" to device.apiKey,
                    "tenantId" to tenantId,
                    "config" to mapOf(
                        "syncIntervalMinutes" to 15,
                        "heartbeatIntervalMinutes" to 5,
                        "cachePolicy" to mapOf("maxSizeGB" to 2, "retentionDays" to 7)
                    )
                ))
            }
        }
    }

    private fun deviceCall(request: RecordedRequest, path: String): MockResponse {
        val (id, resource) = Regex("/devices/([^/]+)/([a-z]+)").matchEntire(path)?.destructured
            ?: return error(404, "Not found", "NOT_FOUND")
        // Every device call carries the API key the device got at registration.
        val device = devices.find { "Bearer ${it.apiKey}" == request.getHeader("Authorization") }
        if (device == null || (id != device.screenId && id != device.deviceId)) {
            return error(401, "Unauthorized", "UNAUTHORIZED")
        }
        val screenId = device.screenId
        return when ("${request.method} $resource") {
            "GET config" -> configs[screenId]?.let { json(200, mapOf("screenId" to screenId, "config" to it)) }
                ?: error(404, "Config not found", "CONFIG_NOT_FOUND")
            "GET playlist" -> playlists[screenId]?.let { json(200, it).setHeader("X-Playlist-Version", it["version"]!!) }
                ?: error(404, "Playlist not found", "PLAYLIST_NOT_FOUND")
            "POST events" -> {
                val batch = (gson.fromJson(request.body.readUtf8(), Map::class.java)?.get("events") as? List<*>).orEmpty()
                events.getOrPut(screenId) { CopyOnWriteArrayList() }.addAll(batch)
                json(200, mapOf("received" to batch.size))
            }
            "POST telemetry" -> {
                healthReports.getOrPut(screenId) { CopyOnWriteArrayList() }.add(gson.fromJson(request.body.readUtf8(), Map::class.java))
                json(200, mapOf("ok" to true))
            }
            else -> error(404, "Not found", "NOT_FOUND")
        }
    }

    /** Whole file, or the tail from a `Range: bytes=N-` (or `N-M`) request. */
    private fun creative(creativeId: String, range: String?): MockResponse {
        val bytes = creatives[creativeId] ?: return error(404, "Creative not found", "CREATIVE_NOT_FOUND")
        val response = MockResponse().setHeader("Accept-Ranges", "bytes").setHeader("Content-Type", "application/octet-stream")
        val (first, last) = range?.takeIf { rangeRequests }?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it)?.destructured }
            ?: return response.setResponseCode(200).setBody(Buffer().write(bytes))
        val start = first.toLong()
        val end = if (last.isEmpty()) bytes.size - 1L else minOf(last.toLong(), bytes.size - 1L)
        if (start >= bytes.size || start > end) {
            return response.setResponseCode(416).setHeader("Content-Range", "bytes */${bytes.size}")
        }
        return response.setResponseCode(206)
            .setHeader("Content-Range", "bytes $start-$end/${bytes.size}")
            .setBody(Buffer().write(bytes, start.toInt(), (end - start + 1).toInt()))
    }

    private fun json(code: Int, body: Any): MockResponse =
        MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(gson.toJson(body))

    private fun error(code: Int, message: String, errorCode: String): MockResponse =
        json(code, mapOf("error" to message, "code" to errorCode))
}
