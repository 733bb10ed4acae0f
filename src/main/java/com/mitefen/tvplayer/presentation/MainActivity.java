package com.mitefen.tvplayer.presentation;

import activity.ContentLayout;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.u0_2;

import com.mitefen.tvplayer.R;
import com.google.android.exoplayer2.offline.g_2;

import composable.ComposableBlock;

import credentials.CredentialsManager;

import dagger.hilt.android.AndroidEntryPoint;

import lifecycle.ViewModelKt;

import logging.Log2;

import model.ConfigRepository;
import app.model.Orientation;
import model.PlaylistRepository;
import app.model.ProvisioningService;

import app.player.CollectionFactory;

import snapshot.SnapshotState;
import snapshot.StructuralPolicy;

import splash.Api31SplashController;
import splash.SplashController;

import startup.BaseActivity;
import startup.ConfigObserverCoroutine;
import startup.ProvisioningStateCoroutine;
import startup.ScreenState;
import startup.StartupContent;

import state.StateFactory;

import support.Intrinsics;

import ui.ComposeHostView;

@AndroidEntryPoint
public final class MainActivity extends BaseActivity {
    public ProvisioningService provisioningService;
    public ConfigRepository configRepository;
    public PlaylistRepository playlistRepository;
    public CredentialsManager credentialsManager;
    public final SnapshotState screenState = StateFactory.mutableStateOf(ScreenState.Loading, StructuralPolicy.INSTANCE);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The splash controller is chosen by API level, using the API 31 variant on Android 12 and
        // later.
        SplashController splashController;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            splashController = new Api31SplashController(this);
        } else {
            splashController = new SplashController(this);
        }
        // The splash is installed and given its keep-on-screen condition before super.onCreate.
        // Keep that order.
        splashController.install();
        splashController.setKeepOnScreenCondition(new g_2(this));

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // The boot_source_auto extra only adds a log line. Launches with or without it otherwise
        // behave the same.
        if (intent != null && intent.getBooleanExtra("boot_source_auto", false)) {
            Log2.INSTANCE.d("MainActivity launched from boot receiver");
        }

        CollectionFactory factory = Orientation.FACTORY;
        // Landscape is requested on every creation, before any config is observed.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Both coroutines run in lifecycleScope, so they are cancelled when the activity is
        // destroyed.
        Intrinsics.launch(ViewModelKt.lifecycleScope(this), null, 0, new ProvisioningStateCoroutine(this, null), 3);

        Intrinsics.launch(ViewModelKt.lifecycleScope(this), null, 0, new ConfigObserverCoroutine(this, null), 3);

        StartupContent content = new StartupContent(this, 2);
        ComposableBlock block = new ComposableBlock(-1327753496, content, true);
        ViewGroup.LayoutParams defaultParams = ContentLayout.DEFAULT_PARAMS;
        // Reuse an existing compose host if one is already attached
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView existingView;
        if (childAt instanceof ComposeHostView) {
            existingView = (ComposeHostView) childAt;
        } else {
            existingView = null;
        }
        // On reuse, only the content of the existing host is replaced. No second view is added.
        if (existingView != null) {
            existingView.setParentCompositionContext(null);
            existingView.setContent(block);
        } else {
            ComposeHostView hostView = new ComposeHostView(this);
            hostView.setParentCompositionContext(null);
            hostView.setContent(block);
            View decorView = getWindow().getDecorView();
            // The lifecycle, view-model-store and saved-state owners are set on the decor view
            // only when missing. This happens before setContentView, so the new host can find them
            // once it is attached.
            if (u0_2.N(decorView) == null) {
                u0_2.f0(decorView, this);
            }
            if (u0_2.O(decorView) == null) {
                decorView.setTag(R.id.view_tree_view_model_store_owner, this);
            }
            if (u0_2.P(decorView) == null) {
                decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
            }
            setContentView(hostView, ContentLayout.DEFAULT_PARAMS);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent instead of the one that first
        // launched the activity.
        setIntent(intent);

        if (intent != null && intent.getBooleanExtra("boot_source_auto", false)) {
            Log2.INSTANCE.d("MainActivity launched from boot receiver");
        }
    }
}
