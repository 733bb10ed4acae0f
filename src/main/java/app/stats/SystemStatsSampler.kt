/*
 * Gathers one device health snapshot: CPU load, memory used and total, storage free and total, and
 * network latency, returned as a HealthSample. Each reading sits in its own try block, so one
 * failure is logged through Timber and replaced by a fallback while the others still report. Byte
 * counts are converted to whole mebibytes by truncating division.
 */
package app.stats

import android.app.ActivityManager
import android.content.Context
import android.os.StatFs
import timber.log.Timber
import java.io.File
import java.net.InetSocketAddress
import java.net.Socket
import stats.DeviceHealthMonitor

class SystemStatsSampler(private val monitor: DeviceHealthMonitor) {
    suspend fun sample(): HealthSample {
        val context = monitor.context
        val cpuUsage = try {
            // The first line of /proc/stat holds the aggregate CPU counters since boot; a missing
            // line becomes an empty string, which yields no numeric values and so 0.0.
            val stats = (File("/proc/stat").readLines().firstOrNull()?.trim() ?: "").split(Regex("\\s+"))
            // Skip the leading label of the line
            val values = stats.drop(1).mapNotNull { it.toLongOrNull() }
            if (values.size >= 4) {
                val sum = values.sum()
                // The fourth counter is idle time. With values 100 0 50 850 the sum is 1000, so
                // usage is 100 × 150 / 1000 = 15.0 percent.
                val idle = values[3]
                if (sum != 0L) 100.0 * ((sum - idle).toDouble() / sum) else 0.0
            } else {
                0.0
            }
        } catch (error: Exception) {
            Timber.e(error, "Failed to read CPU usage")
            0.0
        }
        val memoryUsedMb = try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(info)
            (info.totalMem - info.availMem) / (1024L * 1024L)
        } catch (error: Exception) {
            Timber.e(error, "Failed to read memory usage")
            0L
        }
        val memoryTotalMb = try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val info = ActivityManager.MemoryInfo()
            manager.getMemoryInfo(info)
            info.totalMem / (1024L * 1024L)
        } catch (error: Exception) {
            Timber.e(error, "Failed to read total memory")
            0L
        }
        val storageAvailableMb = try {
            // StatFs reports on the partition holding the app's files directory.
            StatFs(context.filesDir.absolutePath).availableBytes / (1024L * 1024L)
        } catch (error: Exception) {
            Timber.e(error, "Failed to read storage availability")
            0L
        }
        val storageTotalMb = try {
            StatFs(context.filesDir.absolutePath).totalBytes / (1024L * 1024L)
        } catch (error: Exception) {
            Timber.e(error, "Failed to read total storage")
            0L
        }
        val networkLatencyMs = try {
            val start = System.currentTimeMillis()
            val socket = Socket()
            socket.use {
                    // Latency is the time to open a TCP connection, limited by a 1500 ms connect
                    // timeout; closing the socket is not timed.
                    it.connect(InetSocketAddress(probeHost(), probePort()), 1_500)
            }
            (System.currentTimeMillis() - start).coerceAtLeast(0L)
        } catch (error: Exception) {
            Timber.e(error, "Failed to measure network latency")
            -1L
        }
        return HealthSample(
            cpuUsage,
            memoryUsedMb,
            memoryTotalMb,
            storageAvailableMb,
            storageTotalMb,
            networkLatencyMs
        )
    }

    // The TV_LATENCY_PROBE_HOST / TV_LATENCY_PROBE_PORT system properties point runs and tests at
    // another address; the defaults are 1.1.1.1:443.
    private fun probeHost(): String = System.getProperty("TV_LATENCY_PROBE_HOST", "1.1.1.1")

    /**
     * Integer.getInteger falls back to 443 when the property is unset or not a valid integer.
     */
    private fun probePort(): Int = Integer.getInteger("TV_LATENCY_PROBE_PORT", 443)
}
