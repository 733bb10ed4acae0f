/*
 * Supplies a context to the stats sampler.
 */
package stats

import android.content.Context
import app.stats.HealthSample
import app.stats.SystemStatsSampler

/**
 * Device health monitor (Hilt id 17): holds the application context that SystemStatsSampler
 * reads, and takes one sample per health upload.
 */
class DeviceHealthMonitor(val context: Context) {
    /**
     * Builds a new SystemStatsSampler around this monitor on each call instead of keeping one.
     */
    suspend fun sample(): HealthSample = SystemStatsSampler(this).sample()
}
