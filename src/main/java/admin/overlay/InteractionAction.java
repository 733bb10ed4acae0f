/*
 * Wraps an overlay action as a Kotlin zero-argument function that first stamps the interaction
 * time and bumps the interaction count, then runs the action. AdminOverlay passes its own two
 * state holders to the wrapper, so invoking it restarts the idle timeout watched there.
 */
package admin.overlay;


import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableLongState;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Records an interaction, then runs the wrapped action.
 */
public final class InteractionAction extends Lambda<Object> implements Function0<Object> {
    /**
     * kind does not change behaviour, because both branches of perform are identical.
     */
    public final int kind;
    /**
     * Runs on every invoke and can be any zero-argument function.
     */
    public final Function0<Object> action;
    /**
     * Also read by the idle watcher, which compares it with the current time.
     */
    public final MutableLongState lastInteraction;
    /**
     * Its value is the key of the idle watcher's LaunchedEffect, so what matters is that it
     * changes, not the exact count.
     */
    public final MutableIntState interactionCount;

    public InteractionAction(Function0<Object> action, MutableLongState lastInteraction, MutableIntState interactionCount, int kind) {
        // The Lambda superclass takes the function's arity, here 0.
        super(0);
        this.kind = kind;
        this.action = action;
        this.lastInteraction = lastInteraction;
        this.interactionCount = interactionCount;
    }

    /**
     * The interaction is recorded before the wrapped action runs. If the action throws, the time
     * and count have already been updated.
     */
    public final void perform() {
        int kind = this.kind;
        Function0<Object> action = this.action;
        MutableIntState interactionCount = this.interactionCount;
        MutableLongState lastInteraction = this.lastInteraction;
        switch (kind) {
            case 0:
                lastInteraction.setLongValue(System.currentTimeMillis());
                interactionCount.setIntValue(interactionCount.getIntValue() + 1);
                // The action's return value is discarded.
                action.invoke();
                return;
            default:
                lastInteraction.setLongValue(System.currentTimeMillis());
                interactionCount.setIntValue(interactionCount.getIntValue() + 1);
                action.invoke();
                return;
        }
    }

    @Override
    public final Object invoke() {
        // Returns Unit.INSTANCE, which is the result Kotlin callers expect from a () -> Unit.
        switch (this.kind) {
            case 0:
                perform();
                return Unit.INSTANCE;
            default:
                perform();
                return Unit.INSTANCE;
        }
    }
}
