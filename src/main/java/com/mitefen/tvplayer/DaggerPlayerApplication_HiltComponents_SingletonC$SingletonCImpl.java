package com.mitefen.tvplayer;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.u0_2;
import androidx.work.ListenableWorker;

import com.mitefen.tvplayer.data.local.PlayerDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import display.MultiScreenCoordinator;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import offline.OfflineModeManager;

import app.watchdog.AnrWatchdog;

import s5.j1_2;
import s5.k1_2;

/**
 * Application-wide root component. Every provider field is assigned in initialize during
 * construction, and sibling component classes read these fields through the static getters in this
 * class.
 */
final class DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl extends PlayerApplication_HiltComponents$SingletonC {
  private final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  private final ApplicationContextModule applicationContextModule;

  private v6.b_2 apiKeyManagerProvider;

  private v6.b_2 provideOkHttpClientProvider;

  private v6.b_2 provideRetrofitProvider;

  private v6.b_2 provideApiServiceProvider;

  private v6.b_2 providePlayerDatabaseProvider;

  private v6.b_2 provideConfigDaoProvider;

  private v6.b_2 provideCacheDaoProvider;

  private v6.b_2 cacheManagerProvider;

  private v6.b_2 provideWorkManagerProvider;

  private v6.b_2 provideConfigRepositoryProvider;

  private v6.b_2 credentialsManagerProvider;

  private v6.b_2 configSyncWorker_AssistedFactoryProvider;

  private v6.b_2 androidConnectivityMonitorProvider;

  private v6.b_2 contentRepositoryProvider;

  private v6.b_2 providePlaylistDaoProvider;

  private v6.b_2 contentDownloadWorker_AssistedFactoryProvider;

  private v6.b_2 deviceHealthMonitorProvider;

  private v6.b_2 healthUploadWorker_AssistedFactoryProvider;

  private v6.b_2 playlistSyncStatusStoreProvider;

  private v6.b_2 providePlaylistRepositoryProvider;

  private v6.b_2 playlistSyncWorker_AssistedFactoryProvider;

  private v6.b_2 provideTelemetryDaoProvider;

  private v6.b_2 provideTelemetryRepositoryProvider;

  private v6.b_2 telemetryUploadWorker_AssistedFactoryProvider;

  private v6.b_2 offlineModeManagerImplProvider;

  private v6.b_2 androidTvDisplayManagerProvider;

  private v6.b_2 multiScreenCoordinatorImplProvider;

  private v6.b_2 appRecoveryManagerProvider;

  private v6.b_2 provideProvisioningRepositoryProvider;

  private v6.b_2 playbackStateTrackerProvider;

  private v6.b_2 diagnosticsRepositoryImplProvider;

  private v6.b_2 provideDiagnosticsRepositoryProvider;

  private v6.b_2 playlistManagerProvider;

  private v6.b_2 contentPlayerProvider;

  private v6.b_2 provideDeviceCapabilitiesProvider;

  public DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam, int marker) {
    this(applicationContextModuleParam);
  }

  private DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam) {
    // The module is stored before initialize runs, so getApplicationContextModule already returns
    // it while the providers are being created.
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);

  }

  /**
   * These static accessors let other component classes in this package read the private provider
   * fields. Called before initialize finishes they would return null, but after construction every
   * field is set.
   */
  public static v6.b_2 getTelemetryRepositoryProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideTelemetryRepositoryProvider;
  }

  public static v6.b_2 getWorkManagerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideWorkManagerProvider;
  }

  public static v6.b_2 getAndroidConnectivityMonitorProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.androidConnectivityMonitorProvider;
  }

  public static v6.b_2 getAndroidTvDisplayManagerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.androidTvDisplayManagerProvider;
  }

  public static v6.b_2 getApiKeyManagerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.apiKeyManagerProvider;
  }

  public static ApplicationContextModule getApplicationContextModule(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.applicationContextModule;
  }

  public static v6.b_2 getCacheManagerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.cacheManagerProvider;
  }

  public static v6.b_2 getContentPlayerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.contentPlayerProvider;
  }

  public static v6.b_2 getContentRepositoryProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.contentRepositoryProvider;
  }

  public static v6.b_2 getCredentialsManagerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.credentialsManagerProvider;
  }

  /**
   * Builds a new map and a new HiltWorkerFactory on each call. It is called once per
   * injectPlayerApplication2.
   */
  private HiltWorkerFactory hiltWorkerFactory() {
    Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> map = mapOfStringAndProviderOfWorkerAssistedFactoryOf();
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
  }

  public static v6.b_2 getDeviceHealthMonitorProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.deviceHealthMonitorProvider;
  }

  /**
   * Each field gets a SwitchingProvider with its own id, from 0 to 34, and no two fields share an
   * id. The ids do not follow field order (for example 5, 4, 3, 2, 7), so match a field to its id
   * by the number passed here. A new binding needs an unused id such as 35.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.apiKeyManagerProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 5));
    this.provideOkHttpClientProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 4));
    this.provideRetrofitProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 3));
    this.provideApiServiceProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 2));
    this.providePlayerDatabaseProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 7));
    this.provideConfigDaoProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 6));
    this.provideCacheDaoProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 9));
    this.cacheManagerProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 8));
    this.provideWorkManagerProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 10));
    this.provideConfigRepositoryProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 1));
    this.credentialsManagerProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 11));
    // The five worker factory fields (ids 0, 12, 16, 18, 21) are wrapped with v6.c_2.a, while
    // every other field here uses v6.a_2.a.
    this.configSyncWorker_AssistedFactoryProvider = v6.c_2.a(new SwitchingProvider(singletonCImpl, 0));
    this.androidConnectivityMonitorProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 14));
    this.contentRepositoryProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 13));
    this.providePlaylistDaoProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 15));
    this.contentDownloadWorker_AssistedFactoryProvider = v6.c_2.a(new SwitchingProvider(singletonCImpl, 12));
    this.deviceHealthMonitorProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 17));
    this.healthUploadWorker_AssistedFactoryProvider = v6.c_2.a(new SwitchingProvider(singletonCImpl, 16));
    this.playlistSyncStatusStoreProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 20));
    this.providePlaylistRepositoryProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 19));
    this.playlistSyncWorker_AssistedFactoryProvider = v6.c_2.a(new SwitchingProvider(singletonCImpl, 18));
    this.provideTelemetryDaoProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 23));
    this.provideTelemetryRepositoryProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 22));
    this.telemetryUploadWorker_AssistedFactoryProvider = v6.c_2.a(new SwitchingProvider(singletonCImpl, 21));
    this.offlineModeManagerImplProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 24));
    this.androidTvDisplayManagerProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 26));
    this.multiScreenCoordinatorImplProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 25));
    this.appRecoveryManagerProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 27));
    this.provideProvisioningRepositoryProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 28));
    this.playbackStateTrackerProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 31));
    this.diagnosticsRepositoryImplProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 30));
    this.provideDiagnosticsRepositoryProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 29));
    this.playlistManagerProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 32));
    this.contentPlayerProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 33));
    this.provideDeviceCapabilitiesProvider = v6.a_2.a(new SwitchingProvider(singletonCImpl, 34));
  }

  private PlayerApplication injectPlayerApplication2(PlayerApplication instance) {
    // The worker factory is built from fields that were assigned in the constructor, so it is
    // ready at this point.
    instance.workerFactory = hiltWorkerFactory();
    // These three fields are typed by interface but filled from the ...Impl providers. Each cast
    // assumes the implementation provider yields an instance of that interface.
    instance.offlineModeManager = (OfflineModeManager) offlineModeManagerImplProvider.get();
    instance.multiScreenCoordinator = (MultiScreenCoordinator) multiScreenCoordinatorImplProvider.get();
    instance.appRecoveryManager = (AnrWatchdog) appRecoveryManagerProvider.get();
    // This is the same database provider field that getProvidePlayerDatabaseProvider exposes to
    // other components.
    instance.database = (PlayerDatabase) providePlayerDatabaseProvider.get();
    return instance;
  }

  public static v6.b_2 getDiagnosticsRepositoryImplProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.diagnosticsRepositoryImplProvider;
  }

  public static v6.b_2 getPlaybackStateTrackerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.playbackStateTrackerProvider;
  }

  public static v6.b_2 getPlaylistManagerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.playlistManagerProvider;
  }

  public static v6.b_2 getPlaylistSyncStatusStoreProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.playlistSyncStatusStoreProvider;
  }

  // Worker class names mapped to their assisted factories.
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
    // Each provider is read into a local once, so the calls below and the returned map use the
    // same references.
    v6.b_2 configSyncWorker_AssistedFactoryProvider = this.configSyncWorker_AssistedFactoryProvider;
    v6.b_2 contentDownloadWorker_AssistedFactoryProvider = this.contentDownloadWorker_AssistedFactoryProvider;
    v6.b_2 healthUploadWorker_AssistedFactoryProvider = this.healthUploadWorker_AssistedFactoryProvider;
    v6.b_2 playlistSyncWorker_AssistedFactoryProvider = this.playlistSyncWorker_AssistedFactoryProvider;
    v6.b_2 telemetryUploadWorker_AssistedFactoryProvider = this.telemetryUploadWorker_AssistedFactoryProvider;
    u0_2.s("com.mitefen.tvplayer.data.worker.ConfigSyncWorker", configSyncWorker_AssistedFactoryProvider);
    u0_2.s("com.mitefen.tvplayer.data.worker.ContentDownloadWorker", contentDownloadWorker_AssistedFactoryProvider);
    u0_2.s("com.mitefen.tvplayer.data.worker.HealthUploadWorker", healthUploadWorker_AssistedFactoryProvider);
    u0_2.s("com.mitefen.tvplayer.data.worker.PlaylistSyncWorker", playlistSyncWorker_AssistedFactoryProvider);
    u0_2.s("com.mitefen.tvplayer.data.worker.TelemetryUploadWorker", telemetryUploadWorker_AssistedFactoryProvider);
    // The first argument is the pair count: 5 pairs fill 10 array slots, alternating class name
    // and provider. Adding a worker means a new field, a new line above, a new pair here and a
    // count of 6. The keys are fully qualified worker class names.
    return j1_2.e(5, new Object[] {
        "com.mitefen.tvplayer.data.worker.ConfigSyncWorker", configSyncWorker_AssistedFactoryProvider,
        "com.mitefen.tvplayer.data.worker.ContentDownloadWorker", contentDownloadWorker_AssistedFactoryProvider,
        "com.mitefen.tvplayer.data.worker.HealthUploadWorker", healthUploadWorker_AssistedFactoryProvider,
        "com.mitefen.tvplayer.data.worker.PlaylistSyncWorker", playlistSyncWorker_AssistedFactoryProvider,
        "com.mitefen.tvplayer.data.worker.TelemetryUploadWorker", telemetryUploadWorker_AssistedFactoryProvider
      }, null);
  }

  public static v6.b_2 getProvideApiServiceProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideApiServiceProvider;
  }

  public static v6.b_2 getProvideCacheDaoProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideCacheDaoProvider;
  }

  public static v6.b_2 getProvideConfigDaoProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideConfigDaoProvider;
  }

  public static v6.b_2 getProvideConfigRepositoryProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideConfigRepositoryProvider;
  }

  public static v6.b_2 getProvideDeviceCapabilitiesProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDeviceCapabilitiesProvider;
  }

  public static v6.b_2 getProvideDiagnosticsRepositoryProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDiagnosticsRepositoryProvider;
  }

  public static v6.b_2 getProvideOkHttpClientProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideOkHttpClientProvider;
  }

  public static v6.b_2 getProvidePlayerDatabaseProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.providePlayerDatabaseProvider;
  }

  public static v6.b_2 getProvidePlaylistDaoProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.providePlaylistDaoProvider;
  }

  public static v6.b_2 getProvidePlaylistRepositoryProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.providePlaylistRepositoryProvider;
  }

  public static v6.b_2 getProvideProvisioningRepositoryProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideProvisioningRepositoryProvider;
  }

  public static v6.b_2 getProvideRetrofitProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideRetrofitProvider;
  }

  public static v6.b_2 getProvideTelemetryDaoProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideTelemetryDaoProvider;
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return k1_2.u;
  }

  @Override
  public void injectPlayerApplication(PlayerApplication playerApplication) {
    // The returned instance is discarded, because injection works by setting fields on
    // playerApplication.
    injectPlayerApplication2(playerApplication);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // One builder type serves both retained and service components, and it receives only the
    // singleton. serviceComponentBuilder below returns the same kind.
    return new RetainedAndServiceCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new RetainedAndServiceCBuilder(singletonCImpl);
  }
}
