package app.display

import android.hardware.display.DisplayManager

/** Gives access to the system display manager. */
interface DisplayManagerHolder {
    val displayManager: DisplayManager
}
