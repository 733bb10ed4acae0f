package admin.overlay

import com.mitefen.tvplayer.presentation.admin.AdminOverlayViewModel

/**
 * Clears the cache, reports the outcome in the overlay's action message and
 * reloads the overlay.
 */
internal suspend fun clearCacheAction(viewModel: AdminOverlayViewModel) {
    // The Result from clearCache alone decides which message is shown.
    val result = viewModel.diagnosticsRepository.clearCache()
    viewModel.mutableState.value = viewModel.mutableState.value.copy(
        actionMessage = when {
            // A failure with a null exception message still shows the prefix, ending after the
            // colon.
            result.isSuccess -> "Cache cleared."
            else -> "Failed to clear cache: ${result.exceptionOrNull()?.message.orEmpty()}"
        },
    )
    viewModel.refresh()
}
