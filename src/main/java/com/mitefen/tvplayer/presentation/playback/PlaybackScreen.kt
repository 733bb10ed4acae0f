/*
 * Draws the playback view model's state as a Compose screen. On entry it starts playback and takes
 * key focus, and a lifecycle effect keyed on the owner is set up through OverlayHandlers. The
 * black, focusable Box shows a gray loading text, a white error text, or the playing creative,
 * with video going to a PlayerView and images to a decoded bitmap. An admin overlay is drawn on
 * top while its flag is set.
 */
package com.mitefen.tvplayer.presentation.playback

import android.graphics.BitmapFactory
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import admin.overlay.AdminOverlay
import admin.overlay.OverlayHandlers
import app.playback.ErrorState
import app.playback.adminOverlayHold
import app.playback.LoadingState
import app.playback.PlayingState
import app.playback.imageCreativeDisplayJob
import app.playback.loadCachedFilePath
import com.google.android.exoplayer2.ui.PlayerView
import java.util.Locale

/**
 * Full-screen playback: a loading or error message, or the current creative, cross-faded over
 * 500 ms into the next one.
 */
@Composable
fun PlaybackScreen(viewModel: PlaybackViewModel = viewModel()) {
    val state by viewModel.exposedState.collectAsState()
    // The requester is remembered so that the one attached to the Box and the one asked for focus
    // in the effect are the same object.
    val focusRequester = remember { FocusRequester() }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, this runs once when the screen enters composition, after the Box with its
    // focus modifiers exists. Recompositions do not call startPlayback again.
    LaunchedEffect(Unit) {
        viewModel.startPlayback()
        focusRequester.requestFocus()
    }
    // The screen's lifecycle observer while shown; on leaving, playback stops.
    DisposableEffect(lifecycleOwner) {
        OverlayHandlers(lifecycleOwner, 1, viewModel).invoke(this) as DisposableEffectResult
    }
    // A 3 s touch-hold opens the admin overlay over the playback.
    val adminOverlayShown = remember { mutableStateOf(false) }
    // focusRequester sits before focusable in the chain, which is the order Compose needs for the
    // request to reach this node.
    Box(
        Modifier.fillMaxSize().background(Color.Black).focusRequester(focusRequester).focusable()
            .adminOverlayHold(!adminOverlayShown.value, viewModel, adminOverlayShown),
        contentAlignment = Alignment.Center
    ) {
        // Copying into current lets the branches smart-cast it, since a delegated property cannot
        // be smart-cast. Within PlayingState, contentKey makes only a change of creativeId start
        // the 500 ms cross-fade. For example, a new state with the same id updates the content in
        // place.
        when (val current = state) {
            is LoadingState -> LoadingMessage(current.message)
            is ErrorState -> ErrorMessage(current.message)
            is PlayingState -> AnimatedContent(
                targetState = current,
                transitionSpec = { fadeIn(tween(500)) togetherWith fadeOut(tween(500)) },
                contentKey = { it.creativeId },
                label = "creative"
            ) { target ->
                // Each creative is drawn by its own type, also while it fades out.
                when (target.creativeType.lowercase(Locale.ROOT)) {
                    "video" -> VideoPlayer(viewModel, target.creativeId)
                    "image" -> ImageCreative(target.creativeId, target.duration, viewModel)
                    else -> ErrorMessage("Unsupported creative type: " + target.creativeType)
                }
            }
        }
        // The overlay is drawn after the content, so it appears above it in the Box, and
        // dismissing it clears the flag.
        if (adminOverlayShown.value) {
            AdminOverlay(onDismiss = { adminOverlayShown.value = false })
        }
    }
}

// The content player's ExoPlayer shown in a PlayerView, without playback controls.
@Composable
private fun VideoPlayer(viewModel: PlaybackViewModel, creativeId: String) {
    // During a cross-fade each slot holds its own PlayerView. update hands the view and this
    // creative's id to OverlayHandlers.
    AndroidView(
        factory = { context -> PlayerView(context).apply { useController = false } },
        modifier = Modifier.fillMaxSize(),
        update = { playerView -> OverlayHandlers(viewModel, 2, creativeId).invoke(playerView) }
    )
}

// The cached image file, shown for the creative's duration before the playlist moves on.
@Composable
private fun ImageCreative(creativeId: String, durationSec: Int, viewModel: PlaybackViewModel) {
    // The state is keyed on creativeId, so a new creative starts with no path and shows nothing
    // until its path arrives.
    val mediaPath = remember(creativeId) { mutableStateOf<String?>(null) }
    // The path load and the display job are separate effects on the same key. Both start together,
    // neither waits for the other, and both are cancelled when the id changes or the image leaves
    // composition.
    LaunchedEffect(creativeId) { loadCachedFilePath(viewModel, creativeId, mediaPath) }
    LaunchedEffect(creativeId) { imageCreativeDisplayJob(creativeId, durationSec, viewModel) }
    // The bitmap is decoded once per path rather than on every recomposition. If decodeFile cannot
    // read the file it returns null, and only the black background shows.
    val bitmap = remember(mediaPath.value) { mediaPath.value?.let { BitmapFactory.decodeFile(it) } }
    if (bitmap != null) {
        Image(
            bitmap.asImageBitmap(),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Fit
        )
    }
}

/**
 * The error and loading texts differ only in color, white against gray, and both are centred by
 * the Box.
 */
@Composable
private fun ErrorMessage(message: String) {
    Text(message, color = Color.White)
}

@Composable
private fun LoadingMessage(message: String) {
    Text(message, color = Color.Gray)
}
