/*
 * Packs several one-argument callbacks into one class, selected by kind, with target and payload
 * holding what each callback needs. Kind 0 handles key events, 1 registers a lifecycle observer
 * for playback, 2 attaches the player to a player view, and 3 turns provisioning progress into a
 * new provisioning UI state. Kind 4 removes a pending Handler callback, and any other kind unlocks
 * a mutex. Kinds 0 to 3 return from inside the first switch.
 */
package admin.overlay;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;
import androidx.lifecycle.LifecycleOwner;

import com.mitefen.tvplayer.presentation.playback.PlaybackViewModel;
import com.mitefen.tvplayer.presentation.provisioning.ProvisioningViewModel;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import app.model.ProvisioningProgress;

import androidx.compose.runtime.DisposableEffectScope;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * One-argument handlers shared by the overlay, playback and provisioning screens, picked by kind.
 */
public final class OverlayHandlers extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * target and payload change meaning with the kind. Each branch casts them, so a mismatched
     * pair fails with ClassCastException when invoked.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public OverlayHandlers(Object target, int kind, Object payload) {
        super(1);
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0:
                KeyEvent keyEvent = ((androidx.compose.ui.input.key.KeyEvent) obj).getNativeKeyEvent();
                Intrinsics.checkNotNullParameter(keyEvent, "event");
                // On key down, record the interaction time and bump the interaction counter
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    ((MutableLongState) target).setLongValue(System.currentTimeMillis());
                    MutableIntState interactionCount = (MutableIntState) payload;
                    interactionCount.setIntValue(interactionCount.getIntValue() + 1);
                }
                // Returns false so the key event is not consumed and keeps propagating.
                return Boolean.FALSE;
            case 1:
                DisposableEffectScope effectScope = (DisposableEffectScope) obj;
                Intrinsics.checkNotNullParameter(effectScope, "$this$DisposableEffect");
                PlaybackViewModel playbackModel = (PlaybackViewModel) payload;
                observers.ViewModelLifecycleObserver observer = new observers.ViewModelLifecycleObserver(1, playbackModel);
                LifecycleOwner owner = (LifecycleOwner) target;
                // Registers the observer on the owner's lifecycle and returns the effect result
                // built from the model, the owner and the observer.
                owner.getLifecycle().addObserver(observer);
                return new app.playback2.PlaybackDisposer(playbackModel, owner, observer, 1);
            case 2:
                PlayerView playerView = (PlayerView) obj;
                Intrinsics.checkNotNullParameter(playerView, "playerView");
                // The creative id in payload is used only in the log line. When there is no player
                // yet, the view is left unchanged and a warning is logged.
                ExoPlayer player = ((PlaybackViewModel) target).getContentPlayer().player;
                if (player != null) {
                    playerView.setPlayer(player);
                    Timber.d("ExoPlayer attached to PlayerView for creative " + (String) payload);
                } else {
                    Timber.w("ExoPlayer is null, cannot attach to PlayerView");
                }
                return unit;
            case 3:
                ProvisioningProgress provisioningProgress = (ProvisioningProgress) obj;
                Intrinsics.checkNotNullParameter(provisioningProgress, "progress");
                ProvisioningViewModel provisioningModel = (ProvisioningViewModel) target;
                Object value = provisioningModel.uiState.getValue();
                provisioning.ProvisioningUiState previous = value instanceof provisioning.ProvisioningUiState ? (provisioning.ProvisioningUiState) value : null;
                String status = provisioningProgress.stage;
                // Only the exact stage text Waiting before retry counts as waiting; any other
                // stage is shown directly, with its own detail.
                boolean waiting = Intrinsics.areEqual(status, "Waiting before retry");
                // While waiting for a retry, keep showing the last step and detail shown before
                if (waiting && (previous == null || (status = previous.lastStatus) == null)) {
                    if (previous != null) {
                        status = previous.status;
                    } else {
                        status = null;
                    }
                }
                // While waiting, the detail prefers the previous lastDetail, then the previous
                // detail, then null. Example: a previous state with lastStatus Downloading,
                // lastDetail null and detail 3 of 5, followed by a waiting progress, gives status
                // Downloading and detail 3 of 5.
                String detail;
                if (waiting) {
                    if (previous != null) {
                        detail = previous.lastDetail;
                        if (detail == null) {
                            if (previous != null) {
                                detail = previous.detail;
                            } else {
                                detail = null;
                            }
                        }
                    } else if (previous != null) {
                        detail = previous.detail;
                    } else {
                        detail = null;
                    }
                } else {
                    detail = provisioningProgress.detail;
                }
                String progressDetail = provisioningProgress.detail;
                // The new state receives the payload, the raw stage and detail, and the chosen
                // status and detail. It receives the raw detail once more only while waiting;
                // otherwise that last argument is null.
                provisioning.ProvisioningUiState newState = new provisioning.ProvisioningUiState((String) payload, provisioningProgress.stage, progressDetail, status, detail, waiting ? progressDetail : null);
                provisioningModel.uiState.setValue(newState);
                return unit;
        }
        // Remaining kinds are cancellation callbacks
        Throwable th = (Throwable) obj;
        switch (kind) {
            case 4:
                ((android.os.Handler) target).removeCallbacks((Runnable) payload);
                break;
            default:
                ((kotlinx.coroutines.sync.Mutex) target).unlock(payload);
                break;
        }
        return unit;
    }
}
