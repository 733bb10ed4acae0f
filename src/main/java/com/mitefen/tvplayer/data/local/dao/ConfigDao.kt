/*
 * Reads, watches, writes and deletes the device configuration record, either as a whole entity or
 * by updating five sync fields at once.
 */
package com.mitefen.tvplayer.data.local.dao

import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity

import kotlinx.coroutines.flow.Flow

    public interface ConfigDao {
    fun observeConfig(): Flow<DeviceConfigEntity?>

    /**
     * Nullable, so callers must handle the case where no configuration entity is stored.
     */
    suspend fun getConfig(): DeviceConfigEntity?

    suspend fun insertConfig(deviceConfigEntity: DeviceConfigEntity)

    suspend fun updateConfig(deviceConfigEntity: DeviceConfigEntity)

    /**
     * Five positional values, four of them long. Swapping lastSyncAt, updatedAt, expiresAt or
     * nextPollAt still compiles, so callers must keep this order.
     */
    suspend fun updateConfigFields(lastSyncAt: Long, updatedAt: Long, version: Int, expiresAt: Long, nextPollAt: Long)

    suspend fun configExists(): Boolean

    suspend fun deleteConfig()

    suspend fun getConfigUpdateTimestamp(): Long?
}
