package app.sync

import app.cache2.CreativeCache
import network.ConnectivityChecker
import network.ConnectivityState
import com.mitefen.tvplayer.data.local.entity.PlaylistItemEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.net.URI
import java.security.MessageDigest
import java.util.Locale

/**
 * Handles downloading and caching of ad creatives.
 *
 * This class is responsible for:
 * - Downloading creative files from creative_url
 * - Verifying file checksums for integrity
 * - Caching downloaded creatives on local storage
 * - Checking cache status
 * - Managing cache storage
 *
 * Integrates with:
 * - [CreativeCache] for file storage and retrieval
 * - OkHttp for HTTP file downloads
 */
class ContentRepository(
    private val okHttpClient: OkHttpClient,
    internal val cacheManager: CreativeCache,
    private val connectivityMonitor: ConnectivityChecker
) {

    /**
     * Compute SHA-256 checksum of a file.
     *
     * @param file The file to checksum
     * @return Hex string representation of SHA-256 hash
     */
    private fun computeSha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        FileInputStream(file).use { inputStream ->
            val buffer = ByteArray(8192)
            var bytesRead: Int
            // `read` returns -1 at end of stream. `also` captures the count for the loop body.
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                digest.update(buffer, 0, bytesRead)
            }
        }
        // Each byte becomes two lowercase hex digits, so 32 digest bytes give 64 characters.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }

    /**
     * Rewrite URLs that point at a localhost or private host to the base URI's authority.
     * Returns the original URL if it can't be parsed or needs no change.
     */
    private fun normalizeUrl(url: String): String {
        return try {
            val uri = URI(url)
            // URLs without a host, such as relative or opaque ones, are returned unchanged.
            val host = uri.host?.lowercase(Locale.ROOT) ?: return url

            // Check if this is a localhost/private IP address
            if (isPrivateHost(host)) {
                // Swap in the base URI's authority, keeping path, query and fragment
                URI(ApiClientProvider.backendBaseUrl()).let { hostUri ->
                    val authority = hostUri.authority ?: return@let url
                    URI(
                        hostUri.scheme ?: uri.scheme ?: "http",
                        authority,
                        uri.path,
                        uri.query,
                        uri.fragment
                    ).toString()
                }
            } else {
                // Not a private host, use URL as-is
                url
            }
        } catch (e: Exception) {
            // Unparseable URLs fall back to the original string instead of failing the download.
            Timber.w(e, "Failed to normalize creative URL, using original value")
            url
        }
    }

    /**
     * Check if a host is a localhost or private network address.
     */
    private fun isPrivateHost(host: String): Boolean {
        val normalizedHost = host.lowercase(Locale.ROOT)

        // Check for localhost variations and fixed loopback/emulator addresses
        if (normalizedHost == "localhost" || normalizedHost.endsWith(".localhost") ||
            normalizedHost == "127.0.0.1" || normalizedHost == "0.0.0.0" || normalizedHost == "10.0.2.2"
        ) return true

        // Check for numeric IP address (IPv4)
        val parts = normalizedHost.split(".")
        if (parts.size == 4) {
            // Try parsing as IPv4
            val octets = parts.mapNotNull { it.toIntOrNull()?.takeIf { o -> o in 0..255 } }
            if (octets.size == 4) {
                val first = octets[0]
                val second = octets[1]
                return when {
                    first == 10 -> true                           // 10.0.0.0/8 - private
                    first == 192 && second == 168 -> true         // 192.168.0.0/16 - private
                    first == 172 && (second in 16..31) -> true    // 172.16.0.0/12 - private
                    else -> false
                }
            }
        }

        // Hostnames other than the localhost forms, and IPv6 literals, count as not private.
        return false
    }

    /**
     * Clear cached creatives in IO context.
     *
     * @return Result of the clear operation
     */
    suspend fun clearCache(): Result<Unit> = withContext(Dispatchers.IO) {
        // Failures from clearing are returned inside the Result instead of being thrown.
        ClearCacheJob(this@ContentRepository)()
    }

    /**
     * Get total cache size in IO context.
     *
     * @return Total bytes used by cache
     */
    suspend fun cacheSize(): Long = withContext(Dispatchers.IO) {
        cacheManager.getTotalCacheSize()
    }

    /**
     * Check if creative is cached in IO context.
     *
     * @param creativeId Creative identifier
     * @return true if cached, false otherwise
     */
    suspend fun isCreativeCached(creativeId: String): Boolean = withContext(Dispatchers.IO) {
        cacheManager.isCached(creativeId)
    }

    /**
     * Retrieve cached file in IO context.
     *
     * @param creativeId Creative identifier
     * @return Result.success with the cached file (null if not found), or Result.failure with exception
     */
    suspend fun getCachedFile(creativeId: String): Result<File?> = withContext(Dispatchers.IO) {
        try {
            val file = cacheManager.getCachedCreative(creativeId)
            Result.success(file)
        } catch (e: Exception) {
            Timber.e(e, "Failed to get cached creative $creativeId")
            // Every exception from the cache lookup is reported as NetworkException, with the
            // cause kept.
            Result.failure(NetworkException("Failed to retrieve cached file: ${e.message}", e))
        }
    }

    fun getPartialFile(creativeId: String): File {
        // The file name is fixed per creativeId, so repeated calls for the same creative share one
        // partial file in the JVM temp directory.
        val baseDir = File(System.getProperty("java.io.tmpdir"), "tvplayer-partial-downloads")
        if (!baseDir.exists()) baseDir.mkdirs()
        return File(baseDir, "creative_$creativeId.part")
    }

    /**
     * Download a creative from the provided URL and cache it for playback.
     *
     * @param entity Playlist item with the creative's id, URL and checksum
     * @return Result.success with cached file, or Result.failure with exception
     */
    suspend fun downloadCreative(
        entity: PlaylistItemEntity
    ): Result<File> = withContext(Dispatchers.IO) {
        try {
            // Offline devices fail fast, before cache lookup or file access.
            if (connectivityMonitor.state() !is ConnectivityState.Online) {
                Timber.w("Skipping creative download while offline: ${entity.creativeId}")
                return@withContext Result.failure(
                    OfflineException("Device is offline. Download skipped for creative ${entity.creativeId}.")
                )
            }

            Timber.i("Starting download for creative ${entity.creativeId}")

            // Check if already cached
            val cachedFile = cacheManager.getCachedCreative(entity.creativeId)
            if (cachedFile != null) {
                Timber.i("Creative ${entity.creativeId} already cached")
                return@withContext Result.success(cachedFile)
            }

            val partialFile = getPartialFile(entity.creativeId)
            // The resume offset is whatever length an earlier interrupted attempt left on disk.
            var downloaded = if (partialFile.exists()) partialFile.length() else 0L

            if (downloaded > 0) {
                Timber.i("Resuming download from byte $downloaded")
            }

            // Normalize URL for localhost and private hosts
            val normalizedUrl = normalizeUrl(entity.creativeUrl)
            if (normalizedUrl != entity.creativeUrl) {
                Timber.d("Normalized creative URL for ${entity.creativeId}: ${entity.creativeUrl} -> $normalizedUrl")
            }

            // Build request with resume support
            val requestBuilder = Request.Builder().url(normalizedUrl)
            if (downloaded > 0) {
                // This asks only for the remaining bytes. For example, 5000 bytes on disk produces
                // "bytes=5000-".
                requestBuilder.addHeader("Range", "bytes=$downloaded-")
            }
            val request = requestBuilder.build()

            val response = okHttpClient.newCall(request).execute()
            val responseCode = response.code

            if (!response.isSuccessful) {
                // Any non-2xx status discards the partial, so the next attempt starts from byte
                // zero.
                partialFile.delete()
                response.close()
                return@withContext Result.failure(
                    NetworkException("Download failed with HTTP $responseCode: ${response.message}")
                )
            }

            // Only a 206 status means the server honoured the Range header.
            val acceptRanges = responseCode == 206

            // A plain 200 reply to a Range request carries the whole file from byte zero.
            // Appending it to the partial would duplicate the leading bytes, so the count resets
            // and the write below then truncates instead of appending.
            if (downloaded > 0 && !acceptRanges) {
                Timber.w("Server doesn't support range requests, restarting download")
                partialFile.delete()
                // The parent directory is recreated so the FileOutputStream below can create the
                // file.
                partialFile.parentFile?.mkdirs()
                downloaded = 0
            }

            val body = response.body
            if (body == null) {
                partialFile.delete()
                return@withContext Result.failure(
                    NetworkException("Response body is null")
                )
            }

            // Download file appending to existing partial file
            body.use { responseBody ->
                val inputStream = responseBody.byteStream()
                // The append flag follows `downloaded`. Resuming appends after the existing bytes,
                // while a fresh or restarted download truncates the partial file.
                FileOutputStream(partialFile, downloaded > 0).use { outputStream ->
                    val buffer = ByteArray(8192)
                    var bytesRead: Int

                    while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                        outputStream.write(buffer, 0, bytesRead)
                        downloaded += bytesRead

                        // The running total includes resumed bytes. Progress is logged only when
                        // it lands exactly on a 1 MiB multiple, so reads of uneven size can skip a
                        // boundary without logging it.
                        if (downloaded % (1024 * 1024) == 0L) {
                            Timber.i(
                                "Downloaded ${downloaded / 1024 / 1024}MB for ${entity.creativeId}"
                            )
                        }
                    }

                    outputStream.flush()
                }

                Timber.i("Download complete for ${entity.creativeId}: ${downloaded / 1024}KB")
            }

            // Verify checksum if provided
            if (entity.checksum.isNotEmpty()) {
                // The hash covers the whole file, including bytes from earlier attempts. The
                // comparison is case-sensitive against lowercase hex.
                val computedChecksum = computeSha256(partialFile)
                if (computedChecksum != entity.checksum) {
                    Timber.e(
                        "Checksum mismatch for ${entity.creativeId}: " +
                            "expected ${entity.checksum}, got $computedChecksum"
                    )
                    // A file that fails the check is deleted rather than kept, so it is never
                    // resumed.
                    partialFile.delete()
                    return@withContext Result.failure(
                        NetworkException("Checksum verification failed. File may be corrupted.")
                    )
                }
                Timber.i("Checksum verified for ${entity.creativeId}")
            } else {
                Timber.w("No checksum provided for ${entity.creativeId}, skipping verification")
            }

            // Cache the downloaded file
            val cacheResult = cacheManager.cacheCreative(entity.creativeId, partialFile)
            if (cacheResult.isFailure) {
                partialFile.delete()
                return@withContext Result.failure(
                    cacheResult.exceptionOrNull() ?: NetworkException("Failed to cache file")
                )
            }
            // The partial is removed only after the cache accepts it. The caller receives the
            // cache's file, not the partial.
            partialFile.delete()

            // Get cached file path
            val cachedFilePath = cacheManager.getCachedCreative(entity.creativeId)
            // The cache reported success, but the lookup still found nothing.
            if (cachedFilePath == null) {
                return@withContext Result.failure(
                    NetworkException("Failed to retrieve cached file after download")
                )
            }

            Timber.d("Successfully downloaded and cached creative ${entity.creativeId}")
            Result.success(cachedFilePath)
        } catch (e: Exception) {
            // The partial file is left in place here, so a later call resumes from its current
            // length.
            Timber.e(e, "Failed to download creative ${entity.creativeId}")
            Result.failure(
                NetworkException("Download failed: ${e.message}", e)
            )
        }
    }
}
