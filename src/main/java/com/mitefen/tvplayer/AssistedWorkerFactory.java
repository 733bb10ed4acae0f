/*
 * Creates one kind of WorkManager worker per factory instance. SwitchingProvider makes five of
 * these, each fixed to one kind. create() reaches the root component through that provider to
 * fetch the worker's repositories, DAO or API service. It then hands them to the worker
 * constructor together with the context and parameters that WorkManager supplies.
 */
package com.mitefen.tvplayer;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.model.ConfigRepository;
import app.model.PlaylistRepository;
import app.model.TelemetryRepository;
import app.sync.ContentRepository;

import auth.CredentialsManager;

import com.mitefen.tvplayer.data.local.dao.PlaylistDao;
import com.mitefen.tvplayer.data.remote.ApiService;
import com.mitefen.tvplayer.data.worker.ConfigSyncWorker;
import com.mitefen.tvplayer.data.worker.ContentDownloadWorker;
import com.mitefen.tvplayer.data.worker.HealthUploadWorker;
import com.mitefen.tvplayer.data.worker.PlaylistSyncWorker;
import com.mitefen.tvplayer.data.worker.TelemetryUploadWorker;

import stats.DeviceHealthMonitor;

/**
 * The assisted factory of one worker, by kind: 0 ConfigSyncWorker, 1 ContentDownloadWorker,
 * 2 HealthUploadWorker, 3 PlaylistSyncWorker, 4 TelemetryUploadWorker. WorkManager supplies the
 * context and parameters; the other constructor arguments come from the component's providers.
 */
final class AssistedWorkerFactory implements WorkerAssistedFactory<ListenableWorker> {

    /**
     * Used only for its component field, which is the root component through which every
     * dependency below is looked up.
     */
    private final SwitchingProvider provider;

    /**
     * Fixed at construction and not checked there; a value outside 0 to 4 fails only when create()
     * reaches the default branch.
     */
    private final int kind;

    AssistedWorkerFactory(SwitchingProvider provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public ListenableWorker create(Context context, WorkerParameters params) {
        DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl component = provider.component;
        // Fetched before the switch because all five worker kinds take it as their last argument.
        // Even an invalid kind fetches it before the throw.
        CredentialsManager credentialsManager = (CredentialsManager) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getCredentialsManagerProvider(component).get();
        switch (kind) {
        case 0:
            // The providers are asked again on every create() call. Whether two workers share a
            // repository therefore depends on how the component scopes that provider, not on this
            // factory.
            return new ConfigSyncWorker(context, params,
                    (ConfigRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideConfigRepositoryProvider(component).get(),
                    credentialsManager);
        case 1:
            return new ContentDownloadWorker(context, params,
                    (ContentRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getContentRepositoryProvider(component).get(),
                    (PlaylistDao) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlaylistDaoProvider(component).get(),
                    credentialsManager);
        case 2:
            return new HealthUploadWorker(context, params,
                    (ApiService) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideApiServiceProvider(component).get(),
                    (DeviceHealthMonitor) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getDeviceHealthMonitorProvider(component).get(),
                    credentialsManager);
        case 3:
            return new PlaylistSyncWorker(context, params,
                    (PlaylistRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlaylistRepositoryProvider(component).get(),
                    credentialsManager);
        case 4:
            return new TelemetryUploadWorker(context, params,
                    (TelemetryRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getTelemetryRepositoryProvider(component).get(),
                    credentialsManager);
        default:
            // The bad kind becomes the error message, so a miswired factory shows its value in the
            // crash.
            throw new AssertionError(kind);
        }
    }
}
