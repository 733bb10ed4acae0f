/*
 * Holds the admin overlay's state. The writable flow is internal so the helpers in admin.overlay,
 * which receive this view model, can update it, while screens only see the read-only uiState. Both
 * coroutines run in viewModelScope and stop when the view model is cleared.
 */
package com.mitefen.tvplayer.presentation.admin

import admin.overlay.AdminOverlayUiState
import admin.overlay.autoRefreshLoop
import admin.overlay.refreshDiagnostics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.DiagnosticsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Holds the admin overlay's diagnostics: loaded when created, then every 10 s while it lives.
 * The overlay's buttons launch AdminRefreshJob and AdminClearJob in its scope.
 */
@HiltViewModel
class AdminOverlayViewModel @Inject constructor(
    val diagnosticsRepository: DiagnosticsRepository
) : ViewModel() {

    internal val mutableState = MutableStateFlow(AdminOverlayUiState(true, null, null, null, 0, null))
    val uiState: StateFlow<AdminOverlayUiState> = mutableState.asStateFlow()

    init {
        refresh()
        viewModelScope.launch { autoRefreshLoop(this, this@AdminOverlayViewModel) }
    }

    /**
     * Each call launches its own coroutine, so presses in quick succession can run side by side.
     */
    fun refresh() {
        viewModelScope.launch { refreshDiagnostics(this@AdminOverlayViewModel) }
    }
}
