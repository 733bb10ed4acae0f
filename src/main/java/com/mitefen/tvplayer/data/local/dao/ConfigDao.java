package com.mitefen.tvplayer.data.local.dao;

import a7.e_2;

import com.mitefen.tvplayer.data.local.entity.DeviceConfigEntity;

import v7.f_2;

import w6.l_2;

    public interface ConfigDao {
    f_2 observeConfig();

    Object getConfig(e_2<? super DeviceConfigEntity> continuation);

    Object insertConfig(DeviceConfigEntity deviceConfigEntity, e_2<? super l_2> continuation);

    Object updateConfig(DeviceConfigEntity deviceConfigEntity, e_2<? super l_2> continuation);

    /**
     * Five positional values, four of them long. Swapping lastSyncAt, updatedAt, expiresAt or
     * nextPollAt still compiles, so callers must keep this order.
     */
    Object updateConfigFields(long lastSyncAt, long updatedAt, int version, long expiresAt, long nextPollAt, e_2<? super l_2> continuation);

    Object configExists(e_2<? super Boolean> continuation);

    Object deleteConfig(e_2<? super l_2> continuation);

    Object getConfigUpdateTimestamp(e_2<? super Long> continuation);
}
