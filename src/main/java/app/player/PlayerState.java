package app.player;

/**
 * State of the content player, published by ExoPlayerHost: Idle, Preparing, Ready, Playing,
 * Paused, Ended or Error.
 */
public abstract class PlayerState {
}
