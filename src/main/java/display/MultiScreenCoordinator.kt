/*
 * Declares the one suspend hook through which a removed display's id is reported.
 */
package display

/**
 * Coordinates the playback sessions of the attached displays (Hilt binds ScreenSessionManager).
 */
interface MultiScreenCoordinator {
    suspend fun onDisplayRemoved(displayId: Int)
}
