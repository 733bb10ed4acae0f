/*
 * Builds the admin overlay, playback or provisioning ViewModel, chosen by a fixed integer id. Each
 * instance pairs the root singleton component with one id. get() pulls every constructor argument
 * from that component's static provider accessors before it calls the constructor. The provider
 * type is raw, so each fetched dependency is cast from Object, and a wrong binding surfaces as a
 * ClassCastException at that cast rather than at compile time. Nothing is cached here: two get()
 * calls with id 1 create two separate PlaybackViewModel instances.
 */
package com.mitefen.tvplayer;

import android.content.Context;

import com.mitefen.tvplayer.data.local.dao.PlaylistDao;
import com.mitefen.tvplayer.presentation.admin.AdminOverlayViewModel;
import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel;
import com.mitefen.tvplayer.presentation.provisioning.ProvisioningViewModel;

import auth.CredentialsManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import device.DeviceCapabilities;

import app.model.ConfigRepository;
import app.model.DiagnosticsRepository;
import app.model.PlaylistRepository;
import app.model.ProvisioningService;
import app.model.TelemetryRepository;

import app.playback2.PlaybackStateTracker;

import app.player.ExoPlayerHost;
import app.player.PlaylistManager;

import app.sync.ContentRepository;

import androidx.work.WorkManager;

/**
 * Creates one of three ViewModels by providerId. Each get() builds a new ViewModel, while its
 * dependencies come from the singleton component's providers.
 */
public final class ViewModelSwitchingProvider implements Provider {

    /**
     * Root component whose static get...Provider accessors supply every dependency; it is set once
     * in the constructor and never replaced.
     */
    public final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl component;

    /**
     * Selects the branch taken in get(); being final, one instance always builds the same
     * ViewModel type.
     */
    public final int providerId;

    public ViewModelSwitchingProvider(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl component,
            int providerId) {
        this.component = component;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        int id = this.providerId;
        DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl component = this.component;
        // Id 0 maps to AdminOverlayViewModel, 1 to PlaybackViewModel and 2 to
        // ProvisioningViewModel. These ids must match the ids the component assigns.
        if (id == 0) {
            // Fetched anew on every get() call, so each AdminOverlayViewModel receives whatever
            // the diagnostics provider returns at that moment.
            final DiagnosticsRepository diagnosticsRepository = (DiagnosticsRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDiagnosticsRepositoryProvider(component).get();
            return new AdminOverlayViewModel(diagnosticsRepository);
        } else if (id == 1) {
            // All eleven dependencies are fetched one after another before the constructor runs;
            // if any provider throws, no PlaybackViewModel is created and the error propagates out
            // of get().
            PlaylistDao playlistDao = (PlaylistDao) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlaylistDaoProvider(component).get();
            PlaylistManager playlistManager = (PlaylistManager) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getPlaylistManagerProvider(component).get();
            PlaylistRepository playlistRepository = (PlaylistRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlaylistRepositoryProvider(component).get();
            // The player comes from the accessor named getContentPlayerProvider and is cast to
            // ExoPlayerHost, so that cast fails at run time if the provider yields another type.
            ExoPlayerHost exoPlayerHost = (ExoPlayerHost) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getContentPlayerProvider(component).get();
            ContentRepository contentRepository = (ContentRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getContentRepositoryProvider(component).get();
            TelemetryRepository telemetryRepository = (TelemetryRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getTelemetryRepositoryProvider(component).get();
            ConfigRepository configRepository = (ConfigRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideConfigRepositoryProvider(component).get();
            CredentialsManager credentialsManager = (CredentialsManager) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getCredentialsManagerProvider(component).get();
            WorkManager workManager = (WorkManager) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getWorkManagerProvider(component).get();
            PlaybackStateTracker playbackStateTracker = (PlaybackStateTracker) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getPlaybackStateTrackerProvider(component).get();
            // The same DeviceCapabilities accessor also serves id 2, so the playback and
            // provisioning ViewModels take capabilities from one provider.
            DeviceCapabilities deviceCapabilities = (DeviceCapabilities) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceCapabilitiesProvider(component).get();
            // Several arguments here are interface types, so a reordering mistake would not always
            // fail to compile. The order must match PlaybackViewModel's constructor exactly.
            return new PlaybackViewModel(playlistDao, playlistManager, playlistRepository, exoPlayerHost, contentRepository, telemetryRepository, configRepository, credentialsManager, workManager, playbackStateTracker, deviceCapabilities);
        } else if (id == 2) {
            final ProvisioningService provisioningService = (ProvisioningService) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideProvisioningRepositoryProvider(component).get();
            final DeviceCapabilities deviceCapabilities = (DeviceCapabilities) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideDeviceCapabilitiesProvider(component).get();
            // Unlike the other arguments, the context is not taken from a provider but read
            // straight from the application context module the component holds.
            final Context context = ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component));
            // The context passed here is the application context, not an activity context.
            return new ProvisioningViewModel(provisioningService, deviceCapabilities, context);
        } else {
            // Any id other than 0, 1 or 2 is a wiring error and fails at once with the id in the
            // error.
            throw new AssertionError(id);
        }
    }
}
