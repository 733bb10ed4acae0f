package app.stats

/** One device health sample; its fields are those DeviceHealthRequest uploads. */
data class HealthSample(
    val cpuUsage: Double,
    val memoryUsedMb: Long,
    val memoryTotalMb: Long,
    val storageAvailableMb: Long,
    val storageTotalMb: Long,
    val networkLatencyMs: Long,
)
