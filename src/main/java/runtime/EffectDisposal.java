package runtime;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Compose's DisposableEffectResult under the name the effect classes implement.
 */
public interface EffectDisposal extends DisposableEffectResult {
}
