/*
 * Declares two singleton connectivity states and the checker contract that returns them.
 */
package network

/** Online state of the device as the connectivity monitor sees it. */
sealed interface ConnectivityState {
    data object Online : ConnectivityState
    data object Offline : ConnectivityState
}

/** Connectivity monitor that downloads, sync and diagnostics ask before going to the network. */
interface ConnectivityChecker {
    fun state(): ConnectivityState

    /**
     * Defaults to state(), so an implementation only has to supply that one method.
     */
    fun currentState(): ConnectivityState = state()
}
