/*
 * Stateless player state with one shared instance and no creative id.
 */
package app.player;

public final class IdleState extends PlayerState {
    public static final IdleState INSTANCE = new IdleState();
}
