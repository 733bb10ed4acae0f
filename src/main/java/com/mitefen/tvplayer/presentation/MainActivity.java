/*
 * Start-up screen: it keeps the splash up while screenState is Loading, forces landscape, starts
 * two coroutines in the lifecycle scope with this activity, and then hands the UI to Compose.
 * screenState is the shared state that the splash condition reads, and it starts at Loading.
 * applyConfig turns a stored config's orientation into the requested screen orientation.
 * onNewIntent swaps in a relaunch intent.
 */
package com.mitefen.tvplayer.presentation;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.core.splashscreen.SplashScreen;

import auth.CredentialsManager;

import dagger.hilt.android.AndroidEntryPoint;

import androidx.lifecycle.LifecycleOwnerKt;

import timber.log.Timber;

import app.model.ConfigRepository;
import app.model.Orientation;
import app.model.PlayerConfig;
import app.model.PlaylistRepository;
import app.model.ProvisioningService;

import startup.BaseActivity;
import startup.ConfigObserverCoroutine;
import startup.ProvisioningStateCoroutine;
import startup.ScreenState;
import startup.StartupContentKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

@AndroidEntryPoint
public final class MainActivity extends BaseActivity {
    public ProvisioningService provisioningRepository;
    public ConfigRepository configRepository;
    public PlaylistRepository playlistRepository;
    public CredentialsManager credentialsManager;
    /**
     * Structural equality means that writing an equal state triggers no recomposition.
     */
    public final MutableState<ScreenState> screenState = SnapshotStateKt.mutableStateOf(ScreenState.Loading, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The splash is installed and given its keep-on-screen condition before super.onCreate.
        // Keep that order. It stays until the startup state is known.
        SplashScreen.installSplashScreen(this).setKeepOnScreenCondition(() -> screenState.getValue() == ScreenState.Loading);

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra reads as false, so normal launches log nothing.
        if (intent != null && intent.getBooleanExtra("boot_source_auto", false)) {
            Timber.d("MainActivity launched from boot receiver");
        }

        // Landscape is the default until applyConfig requests another orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // The lifecycle scope ties both coroutines to the activity, so they are cancelled when it
        // is destroyed; nothing orders one before the other.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProvisioningStateCoroutine(this));

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ConfigObserverCoroutine(this));

        // Content is set last, after both coroutines have been launched.
        ComponentActivityKt.setContent(this, null, StartupContentKt.startupContent(this));
    }

    /**
     * Applies a stored config to the activity: its orientation. Before any config is stored (null)
     * the landscape set in onCreate stays.
     */
    public final void applyConfig(PlayerConfig config) {
        if (config == null) {
            return;
        }
        if (config.orientation == Orientation.PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (config.orientation == Orientation.LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // Any other orientation, including a null one, leaves the choice to the system.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent would still return the intent that first started the activity.
        setIntent(intent);

        if (intent != null && intent.getBooleanExtra("boot_source_auto", false)) {
            Timber.d("MainActivity launched from boot receiver");
        }
    }
}
