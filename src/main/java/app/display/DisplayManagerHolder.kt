/*
 * Gives code that needs it access to the system display manager.
 */
package app.display

import android.hardware.display.DisplayManager

/**
 * Gives access to the system DisplayManager (Hilt's androidTvDisplayManager).
 */
interface DisplayManagerHolder {
    val displayManager: DisplayManager
}
