/*
 * Handles presses on the admin overlay buttons. Each call records the press time, increments the
 * interaction count and starts a job on the admin view model's coroutine scope. Kinds 0 and 2
 * launch AdminRefreshJob, while kind 1 and every other value launch AdminClearJob. invoke is the
 * Function0 entry point and always delegates to perform.
 */
package admin.overlay;

import com.mitefen.tvplayer.presentation.admin.AdminOverlayViewModel;


import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import java.util.Objects;

/**
 * Records an interaction and launches one of the admin view model's jobs, picked by kind.
 */
public final class OverlaySyncAction extends Lambda<Object> implements Function0<Object> {
    public final int kind;
    public final AdminOverlayViewModel model;
    /**
     * The interaction time and count are updated on every press before the job is launched, so
     * they advance even when the job later fails.
     */
    public final MutableLongState lastInteraction;
    public final MutableIntState interactionCount;

    public OverlaySyncAction(AdminOverlayViewModel adminOverlayViewModel, MutableLongState lastInteraction, MutableIntState interactionCount, int kind) {
        super(0);
        this.kind = kind;
        this.model = adminOverlayViewModel;
        this.lastInteraction = lastInteraction;
        this.interactionCount = interactionCount;
    }

    public final void perform() {
        int kind = this.kind;
        AdminOverlayViewModel adminOverlayViewModel = this.model;
        MutableIntState interactionCount = this.interactionCount;
        MutableLongState lastInteraction = this.lastInteraction;
        switch (kind) {
            case 0:
                lastInteraction.setLongValue(System.currentTimeMillis());
                interactionCount.setIntValue(interactionCount.getIntValue() + 1);
                // Throws NullPointerException for a null model before any job starts, after the
                // time and count have already been updated.
                Objects.requireNonNull(adminOverlayViewModel);
                // launch returns at once; the job runs in viewModelScope and is cancelled when the
                // view model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(adminOverlayViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdminRefreshJob(adminOverlayViewModel, null));
                return;
            case 1:
                lastInteraction.setLongValue(System.currentTimeMillis());
                interactionCount.setIntValue(interactionCount.getIntValue() + 1);
                Objects.requireNonNull(adminOverlayViewModel);
                BuildersKt.launch(ViewModelKt.getViewModelScope(adminOverlayViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdminClearJob(adminOverlayViewModel, null));
                return;
            case 2:
                lastInteraction.setLongValue(System.currentTimeMillis());
                interactionCount.setIntValue(interactionCount.getIntValue() + 1);
                Objects.requireNonNull(adminOverlayViewModel);
                // Kind 2 repeats kind 0 and starts the refresh job.
                BuildersKt.launch(ViewModelKt.getViewModelScope(adminOverlayViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdminRefreshJob(adminOverlayViewModel, null));
                return;
            default:
                lastInteraction.setLongValue(System.currentTimeMillis());
                interactionCount.setIntValue(interactionCount.getIntValue() + 1);
                Objects.requireNonNull(adminOverlayViewModel);
                // The default branch covers kind 3 and any unexpected value, and starts the clear
                // job as kind 1 does.
                BuildersKt.launch(ViewModelKt.getViewModelScope(adminOverlayViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdminClearJob(adminOverlayViewModel, null));
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Every branch calls perform and returns Unit, and perform does the per-kind switch.
        switch (this.kind) {
            case 0:
                perform();
                return Unit.INSTANCE;
            case 1:
                perform();
                return Unit.INSTANCE;
            case 2:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }
}
