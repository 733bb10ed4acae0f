package stats

import android.content.Context
import app.stats.ConfigException
import app.stats.SystemStatsSampler

/**
 * Device health monitor (Hilt id 17): holds the application context that SystemStatsSampler
 * reads, and takes one sample per health upload.
 */
class StatsStore(val context: Context) {
    suspend fun sample(): ConfigException = SystemStatsSampler(this).sample()
}

/** The name HealthUploadWorker uses. */
typealias DeviceHealthMonitor = StatsStore
