/*
 * Runs when its effect is disposed and removes FLAG_SECURE, which blocks screenshots and display
 * on non-secure screens, unless keepSecure is true or there is no window.
 */
package admin.overlay;

import android.view.Window;
import android.view.WindowManager;

import androidx.compose.runtime.DisposableEffectResult;

/**
 * On dispose, clears FLAG_SECURE from the window unless it should stay secure.
 */
public final class SecureWindowEffect implements DisposableEffectResult {
    public final boolean keepSecure;
    public final Window window;

    public SecureWindowEffect(boolean keepSecure, Window window) {
        this.keepSecure = keepSecure;
        this.window = window;
    }

    @Override
    public final void dispose() {
        if (this.keepSecure) {
            return;
        }
        Window window = this.window;
        // With a null window, disposal does nothing.
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
