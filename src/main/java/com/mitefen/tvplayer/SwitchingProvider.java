/*
 * Serves every binding of the root component through one class. Each instance carries the
 * component and a numeric id, and get() switches on that id to construct the matching object.
 * Nothing is passed in and nothing is cached here; each branch asks the component's provider
 * accessors for its inputs, so building one object can set off a chain of other get() calls. For
 * example, the config repository needs an ApiService, and the ApiService branch itself needs a
 * Retrofit instance. Whether a value is shared between callers depends on how the component wraps
 * each provider.
 */
package com.mitefen.tvplayer;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.TlsVersion;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.security.CredentialStore;

import app.cache2.CreativeCache;

import com.mitefen.tvplayer.data.local.PlayerDatabase;
import com.mitefen.tvplayer.data.local.dao.CacheDao;
import com.mitefen.tvplayer.data.local.dao.ConfigDao;
import com.mitefen.tvplayer.data.local.dao.PlaylistDao;
import com.mitefen.tvplayer.data.local.dao.TelemetryDao;
import com.mitefen.tvplayer.data.remote.ApiService;

import auth.CredentialsManager;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import device.DeviceCapabilities;

import app.net.auth.ApiKeyInterceptor;
import di.DatabaseMigrations;
import app.net.auth.HttpsOnlyInterceptor;

import app.display.DisplayManagerHolder;
import app.display.DisplayService;
import app.display.ScreenSessionManager;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.model.ConfigRepository;
import app.model.PlaylistRepository;
import app.model.TelemetryRepository;

import network.ConnectionState;
import network.ConnectivityChecker;
import network.SyncScheduler;

import app.playback2.PlaybackStateTracker;

import app.player.ExoPlayerHost;
import app.player.PlaylistManager;

import app.sync.ConfigRepositoryImpl;
import app.sync.ContentRepository;
import app.sync.DeviceProvisioner;
import app.sync.PlaylistHealthMonitor;
import app.sync.PlaylistRepositoryImpl;
import app.sync.ScreenStateStore;
import app.sync.TelemetryRepositoryImpl;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import stats.DeviceHealthMonitor;

import androidx.work.WorkManager;

import app.watchdog.AnrWatchdog;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import timber.log.Timber;

/**
 * Hands out one dependency per providerId, so each instance serves exactly one binding and the
 * component holds one SwitchingProvider per id it needs.
 */
public final class SwitchingProvider implements Provider {

    /**
     * The root component whose provider accessors every branch of get() uses;
     * AssistedWorkerFactory also reads it through this provider.
     */
    public final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl component;

    /**
     * Selects the branch in get(); valid values run from 0 to 34 and are fixed at construction.
     */
    public final int providerId;

    public SwitchingProvider(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl component,
            int providerId) {
        this.component = component;
        this.providerId = providerId;
    }

    /**
     * Builds the dependency selected by providerId and fetches its own inputs from the component's
     * other providers on every call.
     */
    @Override
    public final Object get() {
        int id = this.providerId;
        // Each branch looks up its inputs through the component's static accessors, which take the
        // component as an argument rather than being called on it.
        final DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl component = this.component;
        switch (id) {
        case 0:
            // Ids 0, 12, 16, 18 and 21 all yield AssistedWorkerFactory and differ only in the
            // second argument (0 to 4), so these pairs must stay matched when ids are renumbered.
            return new AssistedWorkerFactory(this, 0);
        // ConfigRepositoryImpl needs four dependencies, all fetched before any check runs. The
        // Kotlin null checks then throw with the given parameter name, such as configDao, if a
        // provider yields null.
        case 1:
            ApiService apiService = (ApiService) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideApiServiceProvider(component).get();
            ConfigDao configDao = (ConfigDao) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideConfigDaoProvider(component).get();
            CreativeCache cacheManager = (CreativeCache) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getCacheManagerProvider(component).get();
            WorkManager workManager = (WorkManager) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getWorkManagerProvider(component).get();
            // All four are checked before construction, so a null from one provider fails here
            // under that parameter's name rather than later inside the repository.
            Intrinsics.checkNotNullParameter(apiService, "apiService");
            Intrinsics.checkNotNullParameter(configDao, "configDao");
            Intrinsics.checkNotNullParameter(cacheManager, "cacheManager");
            Intrinsics.checkNotNullParameter(workManager, "workManager");
            return new ConfigRepositoryImpl(apiService, configDao, cacheManager, workManager);
        case 2:
            Retrofit retrofit = (Retrofit) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideRetrofitProvider(component).get();
            Intrinsics.checkNotNullParameter(retrofit, "retrofit");
            // ApiService comes from the Retrofit instance built with the base URL below, so every
            // ApiService call targets that host.
            ApiService service = retrofit.create(ApiService.class);
            // Retrofit's create() returns a proxy whose interface methods become HTTP calls; this
            // check only guards against a null result.
            Intrinsics.checkNotNullExpressionValue(service, "create(...)");
            return service;
        case 3:
            // Retrofit is bound to whatever client the client provider returns, so all ApiService
            // traffic uses that client's interceptors and timeouts. The base URL below comes from
            // the TV_API_BASE_URL system property when it is set, and from the default string
            // otherwise.
            OkHttpClient client = (OkHttpClient) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideOkHttpClientProvider(component).get();
            Intrinsics.checkNotNullParameter(client, "okHttpClient");
            // Retrofit requires the base URL to end in "/". The same literal is used for pinning
            // below, so changing one without the other leaves the pins on a host requests no
            // longer go to.
            Retrofit retrofitInstance = new Retrofit.Builder().baseUrl(System.getProperty("TV_API_BASE_URL", "https://api.player-service.example/")).client(client).addConverterFactory(GsonConverterFactory.create()).build();
            Intrinsics.checkNotNullExpressionValue(retrofitInstance, "build(...)");
            return retrofitInstance;
        case 4:
            // Builds the HTTP client. The credential store feeds the key interceptor, then pins,
            // the TLS spec, protocols and timeouts are applied to one builder before build().
            CredentialStore credentialStore = (CredentialStore) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApiKeyManagerProvider(component).get();
            Intrinsics.checkNotNullParameter(credentialStore, "apiKeyManager");
            // OkHttp's log output goes to Timber at debug level. BASIC records request and
            // response lines without headers or bodies.
            okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(message -> Timber.d(message));
            loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC);
            ApiKeyInterceptor apiKeyInterceptor = new ApiKeyInterceptor(credentialStore);
            // Both interceptors are created anew on each call. The HTTPS-only interceptor takes no
            // inputs, while the key interceptor reads from the credential store fetched above.
            HttpsOnlyInterceptor httpsOnlyInterceptor = new HttpsOnlyInterceptor();
            // Stays empty unless at least one pin survives the filter below, in which case the
            // pinner built later checks nothing.
            ArrayList pins = new ArrayList();
            // Pins are split from a comma-separated list; an empty list leaves pinning disabled
            Iterable pinParts = StringsKt.split("", new char[]{','}, false, 0);
            // The list is sized from the split result, with 10 used only when that size is
            // unknown. Each part is trimmed so that surrounding spaces do not become part of a
            // pin.
            ArrayList trimmedPins = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pinParts, 10));
            for (String str : (Iterable<String>) pinParts) {
                trimmedPins.add(StringsKt.trim((CharSequence) str).toString());
            }
            // Entries whose length is zero after trimming are dropped, so stray or trailing commas
            // add no pin.
            ArrayList nonEmptyPins = new ArrayList();
            Iterator it = trimmedPins.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                String pin = (String) next;
                if (pin.length() > 0) {
                    nonEmptyPins.add(next);
                }
            }
            // Pinning is switched on only by a non-empty pin list; otherwise a warning is logged
            // and the client is still built.
            if (!nonEmptyPins.isEmpty()) {
                String host;
                try {
                    // Pins are keyed by host name, so only the host part of the base URL is kept,
                    // without scheme, port or path.
                    host = new URL(System.getProperty("TV_API_BASE_URL", "https://api.player-service.example/")).getHost();
                } catch (Exception e) {
                    // If the base URL cannot be parsed, the error is logged and the pins fall back
                    // to the default host instead of aborting client creation.
                    Timber.e(e, "Failed to parse API base URL: https://api.player-service.example/");
                    host = "api.player-service.example";
                }
                Iterator pinIterator = nonEmptyPins.iterator();
                // Every pin is bound to the one API host: three pins give three entries for that
                // host.
                while (pinIterator.hasNext()) {
                    // Each trimmed entry is used as is. OkHttp's Pin constructor rejects a
                    // malformed pin by throwing, which aborts this get() call.
                    String pinValue = (String) pinIterator.next();
                    Intrinsics.checkNotNull(host);
                    pins.add(new okhttp3.CertificatePinner.Pin(host, pinValue));
                }
                // The log reports only the host and the count, so two pins give "with 2 pins"; the
                // pin values themselves are never logged.
                Timber.i("Certificate pinning enabled for " + host + " with " + nonEmptyPins.size() + " pins");
            } else {
                Timber.w("Certificate pinning disabled for https://api.player-service.example/. Configure TV_RELEASE_CERTIFICATE_PINS to enable it.");
            }
            // Built even when pins is empty, so the client always has a pinner set.
            okhttp3.CertificatePinner certificatePinner = new okhttp3.CertificatePinner(CollectionsKt.toSet(pins), null);
            // Starts from OkHttp's MODERN_TLS spec, keeping its cipher suites, and narrows only
            // the TLS versions.
            okhttp3.ConnectionSpec.Builder specBuilder = new okhttp3.ConnectionSpec.Builder(okhttp3.ConnectionSpec.MODERN_TLS);
            // The first connection spec allows only TLS 1.3 and TLS 1.2.
            specBuilder.tlsVersions(TlsVersion.TLS_1_3, TlsVersion.TLS_1_2);
            okhttp3.ConnectionSpec connectionSpec = specBuilder.build();
            // One builder collects every setting below, and nothing takes effect until build() at
            // the end of this branch.
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            List interceptors = builder.interceptors();
            // Interceptors are added in a fixed order: the HTTPS check first, then the key
            // interceptor, with logging last.
            interceptors.add(httpsOnlyInterceptor);
            interceptors.add(apiKeyInterceptor);
            interceptors.add(loggingInterceptor);
            builder.certificatePinner(certificatePinner);
            // The restricted spec is listed ahead of CLEARTEXT, and both end up in the builder.
            List connectionSpecs = Arrays.asList(new okhttp3.ConnectionSpec[]{connectionSpec, okhttp3.ConnectionSpec.CLEARTEXT});
            builder.connectionSpecs(connectionSpecs);
            // This list must pass the checks below, or get() throws IllegalArgumentException when
            // the client is requested. HTTP_2 with HTTP_1_1 passes because HTTP_1_1 is present.
            List protocols = CollectionsKt.toMutableList(Arrays.asList(new Protocol[]{Protocol.HTTP_2, Protocol.HTTP_1_1}));
            // Held in a local because it is checked twice: once for presence and once for being
            // the only entry.
            Protocol h2PriorKnowledge = Protocol.H2_PRIOR_KNOWLEDGE;
            if (!protocols.contains(h2PriorKnowledge) && !protocols.contains(Protocol.HTTP_1_1)) {
                throw new IllegalArgumentException(("protocols must contain h2_prior_knowledge or http/1.1: " + protocols).toString());
            }
            // H2_PRIOR_KNOWLEDGE may only appear alone. For example, adding it next to HTTP_2 is
            // rejected.
            if (protocols.contains(h2PriorKnowledge) && protocols.size() > 1) {
                throw new IllegalArgumentException(("protocols containing h2_prior_knowledge cannot use other protocols: " + protocols).toString());
            }
            // HTTP/1.0 is rejected outright, even when valid protocols are also present.
            if (protocols.contains(Protocol.HTTP_1_0)) {
                throw new IllegalArgumentException(("protocols must not contain http/1.0: " + protocols).toString());
            }
            // Checked last, so a list holding both null and HTTP/1.0 reports the HTTP/1.0 error
            // first.
            if (protocols.contains(null)) {
                throw new IllegalArgumentException("protocols must not contain null".toString());
            }
            // SPDY_3 is dropped quietly rather than rejected.
            protocols.remove(Protocol.SPDY_3);
            // The builder keeps a read-only view, so the list cannot be changed through the
            // builder afterwards.
            List immutableProtocols = Collections.unmodifiableList(protocols);
            Intrinsics.checkNotNullExpressionValue(immutableProtocols, "unmodifiableList(protocolsCopy)");
            builder.protocols(immutableProtocols);
            // The connect, read and write timeouts are each 30 seconds and apply independently. A
            // server may take up to 30 seconds to accept the connection and then up to 30 seconds
            // between reads.
            TimeUnit timeUnit = TimeUnit.SECONDS;
            Intrinsics.checkNotNullParameter(timeUnit, "unit");
            builder.connectTimeout(30, timeUnit);
            builder.readTimeout(30, timeUnit);
            builder.writeTimeout(30, timeUnit);
            // Lets OkHttp retry a request on another route or connection after a connection-level
            // failure instead of failing it at once.
            builder.retryOnConnectionFailure(true);
            // Each call returns a new client with its own default connection pool; whether callers
            // share one depends on how the component scopes this provider.
            return builder.build();
        case 5:
            // CredentialStore is tied to the application context, not to any activity.
            return new CredentialStore(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component)));
        case 6:
            // DAO ids 6, 9, 15 and 23 all read from the one PlayerDatabase provider, so they share
            // its migrations and file.
            PlayerDatabase database = (PlayerDatabase) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlayerDatabaseProvider(component).get();
            Intrinsics.checkNotNullParameter(database, "database");
            // No DAO branch opens anything itself; each asks the database provider for the
            // PlayerDatabase and returns one of its DAO accessors.
            ConfigDao providedConfigDao = database.configDao();
            // Dagger's check turns a null DAO from Room into an immediate error at this provider
            // rather than a later failure in the caller.
            Preconditions.checkNotNullFromProvides(providedConfigDao);
            return providedConfigDao;
        case 7:
            // The application context is always used, so the database is not tied to any
            // activity's lifetime.
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component));
            Intrinsics.checkNotNullParameter(context, "context");
            // "player_database" names the stored database. Renaming it opens a different database
            // and leaves existing device data behind.
            RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context, PlayerDatabase.class, "player_database");
            // Migrations are registered before build(), so an older stored schema is upgraded
            // through DatabaseMigrations.MIGRATIONS when the database is opened.
            databaseBuilder.addMigrations(DatabaseMigrations.MIGRATIONS);
            // Room opens the file lazily, so build() itself does no disk work. No destructive
            // fallback is set, so if the stored version has no migration path, the first access
            // fails instead of wiping the data.
            return (PlayerDatabase) databaseBuilder.build();
        case 8:
            // The creative cache receives the application context and a cache DAO from the
            // component; as in every branch, a new object is made per call.
            return new CreativeCache(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component)), (CacheDao) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideCacheDaoProvider(component).get());
        case 9:
            PlayerDatabase database2 = (PlayerDatabase) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlayerDatabaseProvider(component).get();
            Intrinsics.checkNotNullParameter(database2, "database");
            CacheDao providedCacheDao = database2.cacheDao();
            // The same null guard as the config DAO branch: a null from Room fails here.
            Preconditions.checkNotNullFromProvides(providedCacheDao);
            return providedCacheDao;
        case 10:
            Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component));
            Intrinsics.checkNotNullParameter(context2, "context");
            // Taken from the application context, so callers receive the process-wide WorkManager
            // instance.
            WorkManager workManagerInstance = WorkManager.getInstance(context2);
            Intrinsics.checkNotNullExpressionValue(workManagerInstance, "getInstance(...)");
            return workManagerInstance;
        case 11:
            // Built from the application context alone. AssistedWorkerFactory and several branches
            // below fetch it through the component's credentials provider rather than from here.
            return new CredentialsManager(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component)));
        case 12:
            return new AssistedWorkerFactory(this, 1);
        case 13:
            // Downloads use the client from the same accessor that the Retrofit branch reads. They
            // therefore follow that client's interceptors, pins and timeouts.
            return new ContentRepository((OkHttpClient) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideOkHttpClientProvider(component).get(), (CreativeCache) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getCacheManagerProvider(component).get(), (ConnectivityChecker) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getAndroidConnectivityMonitorProvider(component).get());
        case 14:
            return new ConnectionState(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component)));
        case 15:
            PlayerDatabase database3 = (PlayerDatabase) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlayerDatabaseProvider(component).get();
            Intrinsics.checkNotNullParameter(database3, "database");
            PlaylistDao providedPlaylistDao = database3.playlistDao();
            Preconditions.checkNotNullFromProvides(providedPlaylistDao);
            return providedPlaylistDao;
        case 16:
            return new AssistedWorkerFactory(this, 2);
        case 17:
            return new DeviceHealthMonitor(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component)));
        case 18:
            return new AssistedWorkerFactory(this, 3);
        case 19:
            // Five inputs are fetched first and then null-checked in argument order, so the first
            // null reported is the earliest missing argument.
            ApiService apiService2 = (ApiService) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideApiServiceProvider(component).get();
            PlaylistDao playlistDao = (PlaylistDao) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlaylistDaoProvider(component).get();
            Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component));
            ConnectivityChecker connectivityMonitor = (ConnectivityChecker) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getAndroidConnectivityMonitorProvider(component).get();
            // The sync status store accessor is read here and again by the PlaylistHealthMonitor
            // branch. Both hold the same store only if the component scopes that provider.
            ScreenStateStore syncStatusStore = (ScreenStateStore) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getPlaylistSyncStatusStoreProvider(component).get();
            Intrinsics.checkNotNullParameter(apiService2, "apiService");
            Intrinsics.checkNotNullParameter(playlistDao, "playlistDao");
            Intrinsics.checkNotNullParameter(context3, "context");
            Intrinsics.checkNotNullParameter(connectivityMonitor, "connectivityMonitor");
            Intrinsics.checkNotNullParameter(syncStatusStore, "playlistSyncStatusStore");
            return new PlaylistRepositoryImpl(apiService2, playlistDao, context3, connectivityMonitor, syncStatusStore);
        case 20:
            return new ScreenStateStore(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component)));
        case 21:
            return new AssistedWorkerFactory(this, 4);
        case 22:
            // Same pattern as the playlist repository: fetch every input, null-check each under
            // its parameter name, then construct.
            ApiService apiService3 = (ApiService) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideApiServiceProvider(component).get();
            TelemetryDao telemetryDao = (TelemetryDao) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideTelemetryDaoProvider(component).get();
            ConnectivityChecker connectivityMonitor2 = (ConnectivityChecker) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getAndroidConnectivityMonitorProvider(component).get();
            Intrinsics.checkNotNullParameter(apiService3, "apiService");
            Intrinsics.checkNotNullParameter(telemetryDao, "telemetryDao");
            Intrinsics.checkNotNullParameter(connectivityMonitor2, "connectivityMonitor");
            return new TelemetryRepositoryImpl(apiService3, telemetryDao, connectivityMonitor2);
        case 23:
            PlayerDatabase database4 = (PlayerDatabase) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlayerDatabaseProvider(component).get();
            Intrinsics.checkNotNullParameter(database4, "database");
            TelemetryDao providedTelemetryDao = database4.telemetryDao();
            Preconditions.checkNotNullFromProvides(providedTelemetryDao);
            return providedTelemetryDao;
        case 24:
            // Five dependencies are fetched in constructor order. Unlike the repository branches,
            // no null checks run here before construction.
            return new SyncScheduler(
                    (ConnectivityChecker) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getAndroidConnectivityMonitorProvider(component).get(),
                    (TelemetryRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getTelemetryRepositoryProvider(component).get(),
                    (ConfigRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideConfigRepositoryProvider(component).get(),
                    (CredentialsManager) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getCredentialsManagerProvider(component).get(),
                    (WorkManager) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getWorkManagerProvider(component).get());
        case 25:
            // The session manager receives the display holder, the playlist repository and the
            // credentials manager, all fetched again on each call.
            return new ScreenSessionManager(
                    ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component)),
                    (DisplayManagerHolder) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getAndroidTvDisplayManagerProvider(component).get(),
                    (PlaylistRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlaylistRepositoryProvider(component).get(),
                    (CredentialsManager) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getCredentialsManagerProvider(component).get());
        case 26:
            return new DisplayService(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component)));
        case 27:
            // The watchdog receives the whole PlayerDatabase rather than one DAO, through the same
            // database accessor the DAO branches use.
            return new AnrWatchdog(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component)), (PlayerDatabase) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlayerDatabaseProvider(component).get());
        case 28:
            ApiService apiService4 = (ApiService) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideApiServiceProvider(component).get();
            // Read through the same accessor as the HTTP client branch. The provisioner and the
            // key interceptor therefore work with one store whenever that provider is scoped.
            CredentialStore credentialStore2 = (CredentialStore) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApiKeyManagerProvider(component).get();
            Context context4 = ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component));
            OkHttpClient client2 = (OkHttpClient) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideOkHttpClientProvider(component).get();
            Intrinsics.checkNotNullParameter(apiService4, "apiService");
            Intrinsics.checkNotNullParameter(credentialStore2, "apiKeyManager");
            Intrinsics.checkNotNullParameter(context4, "context");
            Intrinsics.checkNotNullParameter(client2, "okHttpClient");
            // DeviceProvisioner receives both ApiService and the raw client, so requests it makes
            // outside ApiService still go through a client from the client provider.
            return new DeviceProvisioner(apiService4, credentialStore2, context4, client2);
        case 29:
            // Returns the instance from the implementation provider instead of constructing a
            // second DiagnosticsRepositoryImpl here.
            PlaylistHealthMonitor diagnosticsRepository = (PlaylistHealthMonitor) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getDiagnosticsRepositoryImplProvider(component).get();
            // Reached only after the cast to PlaylistHealthMonitor succeeds, so the implementation
            // provider must return that type. The null check then names the value
            // diagnosticsRepositoryImpl.
            Intrinsics.checkNotNullParameter(diagnosticsRepository, "diagnosticsRepositoryImpl");
            return diagnosticsRepository;
        case 30:
            // This branch pulls in nine providers in argument order. Asking for it first can
            // therefore build the client, the database and several repositories as a side effect.
            return new PlaylistHealthMonitor(
                    (ConnectivityChecker) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getAndroidConnectivityMonitorProvider(component).get(),
                    (PlaylistDao) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvidePlaylistDaoProvider(component).get(),
                    (ContentRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getContentRepositoryProvider(component).get(),
                    (TelemetryRepository) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getTelemetryRepositoryProvider(component).get(),
                    (CredentialsManager) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getCredentialsManagerProvider(component).get(),
                    (PlaybackStateTracker) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getPlaybackStateTrackerProvider(component).get(),
                    (OkHttpClient) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getProvideOkHttpClientProvider(component).get(),
                    (WorkManager) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getWorkManagerProvider(component).get(),
                    (ScreenStateStore) DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getPlaylistSyncStatusStoreProvider(component).get());
        case 31:
            // Takes no dependencies, and every call returns a new tracker.
            return new PlaybackStateTracker();
        case 32:
            PlaylistManager playlistManager = new PlaylistManager();
            // Set straight after construction, so the manager leaves this provider with a non-null
            // list. The list is Kotlin's read-only empty list, so adding items means replacing it
            // rather than appending.
            playlistManager.items = CollectionsKt.emptyList();
            return playlistManager;
        case 33:
            return new ExoPlayerHost(ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component)));
        case 34:
            final Context context5 = ApplicationContextModule_ProvideContextFactory.provideContext(DaggerPlayerApplication_HiltComponents_SingletonC$SingletonCImpl.getApplicationContextModule(component));
            Intrinsics.checkNotNullParameter(context5, "context");
            // The feature flags come from the application context's package manager, so they
            // describe the device rather than any one activity.
            PackageManager packageManager = context5.getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
            // Leanback and touchscreen support are read once when this is built, and later changes
            // on the device are not reflected.
            return new DeviceCapabilities(packageManager.hasSystemFeature("android.software.leanback"), packageManager.hasSystemFeature("android.hardware.touchscreen"));
        default:
            // Any id outside 0 to 34 is a wiring error and fails at once with the id in the error.
            throw new AssertionError(id);
        }
    }
}
