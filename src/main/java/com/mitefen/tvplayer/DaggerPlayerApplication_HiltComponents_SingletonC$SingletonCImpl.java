/*
 * Root component that holds one Provider field per application-wide binding. The constructor
 * stores the application context module and calls initialize, which puts a SwitchingProvider
 * carrying a numeric id into each field, so nothing is built until that provider's get runs.
 * Static getters expose these fields to the other component classes, which read dependencies
 * through them rather than holding copies. injectPlayerApplication fills the application's fields,
 * including a worker factory whose map ties worker class names to their factory providers. The
 * retained and service builders receive this instance, which makes it the shared parent of every
 * lower component.
 */
package com.mitefen.tvplayer;

import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.ListenableWorker;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.mitefen.tvplayer.data.local.PlayerDatabase;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import display.MultiScreenCoordinator;

import java.util.Map;
import java.util.Set;

import offline.OfflineModeManager;

import app.watchdog.AnrWatchdog;

final class DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl extends PlayerApplication_HiltComponents$SingletonC {
  private final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  /**
   * Returned through getApplicationContextModule; it is the only input this component takes at
   * construction.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * These Provider fields are raw, so get returns Object and each caller casts to the type it
   * expects, as injectMainActivity2 and injectPlayerApplication2 do.
   */
  private Provider apiKeyManagerProvider;

  private Provider provideOkHttpClientProvider;

  private Provider provideRetrofitProvider;

  private Provider provideApiServiceProvider;

  private Provider providePlayerDatabaseProvider;

  private Provider provideConfigDaoProvider;

  private Provider provideCacheDaoProvider;

  private Provider cacheManagerProvider;

  private Provider provideWorkManagerProvider;

  private Provider provideConfigRepositoryProvider;

  private Provider credentialsManagerProvider;

  private Provider configSyncWorker_AssistedFactoryProvider;

  private Provider androidConnectivityMonitorProvider;

  private Provider contentRepositoryProvider;

  private Provider providePlaylistDaoProvider;

  private Provider contentDownloadWorker_AssistedFactoryProvider;

  private Provider deviceHealthMonitorProvider;

  private Provider healthUploadWorker_AssistedFactoryProvider;

  private Provider playlistSyncStatusStoreProvider;

  private Provider providePlaylistRepositoryProvider;

  private Provider playlistSyncWorker_AssistedFactoryProvider;

  private Provider provideTelemetryDaoProvider;

  private Provider provideTelemetryRepositoryProvider;

  private Provider telemetryUploadWorker_AssistedFactoryProvider;

  private Provider offlineModeManagerImplProvider;

  private Provider androidTvDisplayManagerProvider;

  private Provider multiScreenCoordinatorImplProvider;

  private Provider appRecoveryManagerProvider;

  private Provider provideProvisioningRepositoryProvider;

  private Provider playbackStateTrackerProvider;

  private Provider diagnosticsRepositoryImplProvider;

  private Provider provideDiagnosticsRepositoryProvider;

  private Provider playlistManagerProvider;

  private Provider contentPlayerProvider;

  private Provider provideDeviceCapabilitiesProvider;

  public DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam, int marker) {
    // The int argument is not read; the work happens in the one-argument constructor.
    this(applicationContextModuleParam);
  }

  private DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // initialize must run here because every static getter below returns a field it sets, and
    // those fields stay null until it runs.
    initialize(applicationContextModuleParam);

  }

  /**
   * Each static accessor takes the component as a parameter and returns the field itself, so every
   * caller shares the same cached provider rather than a separate one.
   */
  public static Provider getTelemetryRepositoryProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideTelemetryRepositoryProvider;
  }

  public static Provider getWorkManagerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideWorkManagerProvider;
  }

  public static Provider getAndroidConnectivityMonitorProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.androidConnectivityMonitorProvider;
  }

  public static Provider getAndroidTvDisplayManagerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.androidTvDisplayManagerProvider;
  }

  public static Provider getApiKeyManagerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.apiKeyManagerProvider;
  }

  /**
   * Unlike the other accessors, this returns the module itself and not a provider.
   */
  public static ApplicationContextModule getApplicationContextModule(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.applicationContextModule;
  }

  public static Provider getCacheManagerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.cacheManagerProvider;
  }

  public static Provider getContentPlayerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.contentPlayerProvider;
  }

  public static Provider getContentRepositoryProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.contentRepositoryProvider;
  }

  public static Provider getCredentialsManagerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.credentialsManagerProvider;
  }

  /**
   * Builds a new map and a new HiltWorkerFactory on each call. It is called once per
   * injectPlayerApplication2.
   */
  private HiltWorkerFactory hiltWorkerFactory() {
    // The map holds the five assisted factory providers keyed by worker class name, and
    // provideFactory wraps that map in a HiltWorkerFactory.
    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> map = mapOfStringAndProviderOfWorkerAssistedFactoryOf();
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(map);
  }

  public static Provider getDeviceHealthMonitorProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.deviceHealthMonitorProvider;
  }

  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // No get is called inside initialize, so the order of these assignments does not change what
    // is built; what sets each SwitchingProvider apart is its id, and ids 0 to 34 each appear
    // exactly once across the 35 fields.
    this.apiKeyManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 5));
    // DoubleCheck.provider caches the first result under a lock, so each DoubleCheck field yields
    // one instance for the life of this component.
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 4));
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 3));
    this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 2));
    this.providePlayerDatabaseProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 7));
    this.provideConfigDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 6));
    this.provideCacheDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 9));
    this.cacheManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 8));
    this.provideWorkManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 10));
    this.provideConfigRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 1));
    this.credentialsManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 11));
    // The five worker factory fields (ids 0, 12, 16, 18, 21) are wrapped with SingleCheck.provider, while
    // every other field here uses DoubleCheck.provider.
    this.configSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 0));
    this.androidConnectivityMonitorProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 14));
    this.contentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 13));
    this.providePlaylistDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 15));
    // SingleCheck also caches the first result but takes no lock, so concurrent first calls may
    // create the factory more than once; after that, every get returns the cached value.
    this.contentDownloadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 12));
    this.deviceHealthMonitorProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 17));
    this.healthUploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 16));
    this.playlistSyncStatusStoreProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 20));
    this.providePlaylistRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 19));
    this.playlistSyncWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 18));
    this.provideTelemetryDaoProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 23));
    this.provideTelemetryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 22));
    this.telemetryUploadWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider(singletonCImpl, 21));
    this.offlineModeManagerImplProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 24));
    this.androidTvDisplayManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 26));
    this.multiScreenCoordinatorImplProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 25));
    this.appRecoveryManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 27));
    this.provideProvisioningRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 28));
    this.playbackStateTrackerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 31));
    this.diagnosticsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 30));
    this.provideDiagnosticsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 29));
    this.playlistManagerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 32));
    this.contentPlayerProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 33));
    this.provideDeviceCapabilitiesProvider = DoubleCheck.provider(new SwitchingProvider(singletonCImpl, 34));
  }

  /**
   * Returns the same instance it receives, and injectPlayerApplication ignores the return value.
   * The four get calls create those singleton-scoped objects now, at application injection, if
   * they do not yet exist.
   */
  private PlayerApplication injectPlayerApplication2(PlayerApplication instance) {
    // The worker factory is new on each injection, but its map points at the cached SingleCheck
    // providers, so the assisted factories inside it are reused.
    instance.workerFactory = hiltWorkerFactory();
    instance.offlineModeManager = (OfflineModeManager) offlineModeManagerImplProvider.get();
    instance.multiScreenCoordinator = (MultiScreenCoordinator) multiScreenCoordinatorImplProvider.get();
    // The object from appRecoveryManagerProvider is cast to AnrWatchdog, so the binding behind id
    // 27 must produce that type or this line throws ClassCastException.
    instance.appRecoveryManager = (AnrWatchdog) appRecoveryManagerProvider.get();
    instance.database = (PlayerDatabase) providePlayerDatabaseProvider.get();
    return instance;
  }

  /**
   * Some getters expose intermediate providers: diagnosticsRepositoryImplProvider (id 30) sits
   * next to provideDiagnosticsRepositoryProvider (id 29), and each has its own DoubleCheck cache.
   */
  public static Provider getDiagnosticsRepositoryImplProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.diagnosticsRepositoryImplProvider;
  }

  public static Provider getPlaybackStateTrackerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.playbackStateTrackerProvider;
  }

  public static Provider getPlaylistManagerProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.playlistManagerProvider;
  }

  public static Provider getPlaylistSyncStatusStoreProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.playlistSyncStatusStoreProvider;
  }

  // Worker class names mapped to their assisted factories.
  private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
    // Each provider is read into a local once, so the returned map uses the same references.
    Provider configSyncWorker_AssistedFactoryProvider = this.configSyncWorker_AssistedFactoryProvider;
    Provider contentDownloadWorker_AssistedFactoryProvider = this.contentDownloadWorker_AssistedFactoryProvider;
    Provider healthUploadWorker_AssistedFactoryProvider = this.healthUploadWorker_AssistedFactoryProvider;
    Provider playlistSyncWorker_AssistedFactoryProvider = this.playlistSyncWorker_AssistedFactoryProvider;
    // ImmutableMap.of below throws IllegalArgumentException on a repeated key, so two entries with
    // the same worker class name would make injectPlayerApplication fail.
    Provider telemetryUploadWorker_AssistedFactoryProvider = this.telemetryUploadWorker_AssistedFactoryProvider;
    // Pairs of class name and provider. Adding a worker means a new field, a new line above and a
    // new pair here. The keys are fully qualified worker class names.
    return ImmutableMap.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>of(
        "com.mitefen.tvplayer.data.worker.ConfigSyncWorker", configSyncWorker_AssistedFactoryProvider,
        "com.mitefen.tvplayer.data.worker.ContentDownloadWorker", contentDownloadWorker_AssistedFactoryProvider,
        "com.mitefen.tvplayer.data.worker.HealthUploadWorker", healthUploadWorker_AssistedFactoryProvider,
        "com.mitefen.tvplayer.data.worker.PlaylistSyncWorker", playlistSyncWorker_AssistedFactoryProvider,
        "com.mitefen.tvplayer.data.worker.TelemetryUploadWorker", telemetryUploadWorker_AssistedFactoryProvider
      );
  }

  public static Provider getProvideApiServiceProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideApiServiceProvider;
  }

  public static Provider getProvideCacheDaoProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideCacheDaoProvider;
  }

  public static Provider getProvideConfigDaoProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideConfigDaoProvider;
  }

  public static Provider getProvideConfigRepositoryProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideConfigRepositoryProvider;
  }

  public static Provider getProvideDeviceCapabilitiesProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDeviceCapabilitiesProvider;
  }

  public static Provider getProvideDiagnosticsRepositoryProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideDiagnosticsRepositoryProvider;
  }

  public static Provider getProvideOkHttpClientProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideOkHttpClientProvider;
  }

  public static Provider getProvidePlayerDatabaseProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.providePlayerDatabaseProvider;
  }

  public static Provider getProvidePlaylistDaoProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.providePlaylistDaoProvider;
  }

  public static Provider getProvidePlaylistRepositoryProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.providePlaylistRepositoryProvider;
  }

  public static Provider getProvideProvisioningRepositoryProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideProvisioningRepositoryProvider;
  }

  public static Provider getProvideRetrofitProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideRetrofitProvider;
  }

  public static Provider getProvideTelemetryDaoProvider(
      DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideTelemetryDaoProvider;
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Returns an empty immutable set, so readers find no values, and any attempt to add to it
    // throws UnsupportedOperationException.
    return ImmutableSet.of();
  }

  @Override
  public void injectPlayerApplication(PlayerApplication playerApplication) {
    // The argument is filled in place, so dropping the returned reference loses nothing.
    injectPlayerApplication2(playerApplication);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Retained and service builders are the same class bound to this component, so both kinds of
    // child component share this parent and its cached providers.
    return new RetainedAndServiceCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new RetainedAndServiceCBuilder(singletonCImpl);
  }
}
