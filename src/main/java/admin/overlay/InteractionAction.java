package admin.overlay;

import androidx.lifecycle.u0_2;

import runtime.IntState;
import runtime.IntStateImpl;
import runtime.LongState;

import app.util.functions.NullaryFunction;

/**
 * Records an interaction, then runs the wrapped action.
 */
public final class InteractionAction extends lambdas.Lambda implements NullaryFunction {
    /**
     * kind does not change behaviour, because both branches of perform are identical.
     */
    public final int kind;
    public final NullaryFunction action;
    public final LongState lastInteraction;
    public final IntState interactionCount;

    public InteractionAction(NullaryFunction action, LongState lastInteraction, IntState interactionCount, int kind) {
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
        NullaryFunction nullaryFunction = this.action;
        IntState interactionCount = this.interactionCount;
        LongState lastInteraction = this.lastInteraction;
        switch (kind) {
            case 0:
                u0_2.i(lastInteraction, System.currentTimeMillis());
                u0_2.h(interactionCount, ((IntStateImpl) interactionCount).intValue() + 1);
                // The action's return value is discarded.
                nullaryFunction.get();
                return;
            default:
                u0_2.i(lastInteraction, System.currentTimeMillis());
                u0_2.h(interactionCount, ((IntStateImpl) interactionCount).intValue() + 1);
                nullaryFunction.get();
                return;
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                perform();
                return base.Unit.INSTANCE;
            default:
                perform();
                return base.Unit.INSTANCE;
        }
    }
}
