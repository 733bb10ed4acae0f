package d0;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * Compose's DisposableEffectResult, with dispose named a.
 */
public interface o0_2 extends DisposableEffectResult {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
