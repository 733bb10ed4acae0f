/*
 * Exposes the platform DisplayManager, obtained from the given context, as a DisplayManagerHolder.
 */
package app.display

import android.content.Context
import android.hardware.display.DisplayManager

class DisplayService(context: Context) : DisplayManagerHolder {
    override val displayManager =
        context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
}
