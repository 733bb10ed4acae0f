package app.sync

import com.mitefen.tvplayer.data.local.dao.TelemetryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TelemetryRepository(
    private val telemetryDao: TelemetryDao,
) {
    /**
     * The DAO query runs on the IO dispatcher, keeping callers' threads unblocked.
     */
    suspend fun getPendingEventCount(): Int = withContext(Dispatchers.IO) {
        telemetryDao.getPendingEventCount()
    }
}
