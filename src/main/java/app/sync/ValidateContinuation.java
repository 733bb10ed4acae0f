/*
 * Suspension state for DeviceProvisioner.storeCredentials, holding a provisioner and three strings
 * in its slots, none of which is written in this class.
 */
package app.sync;

import continuations.ContinuationImpl;
import core.ResultBox;
import coroutines.Continuation;
import intrinsics.CoroutineState;

public final class ValidateContinuation extends ContinuationImpl {
    public DeviceProvisioner L$0;
    public String L$1;
    public String L$2;
    public String L$3;
    public Object result;
    public int label;
    public final DeviceProvisioner this$0;

    public ValidateContinuation(DeviceProvisioner deviceProvisioner, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceProvisioner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resumes by calling storeCredentials with four null arguments and itself; a non-suspended
        // result is wrapped in a ResultBox, the suspension marker is passed through.
        Object storedCredentials = this.this$0.storeCredentials(null, null, null, null, this);
        return storedCredentials == CoroutineState.COROUTINE_SUSPENDED ? storedCredentials : new ResultBox(storedCredentials);
    }
}
