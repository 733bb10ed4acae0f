/*
 * Suspension state for DeviceProvisioner.isProvisioned; resuming stores the incoming value and
 * re-enters that method, passing this object as its continuation.
 */
package app.sync;

import continuations.ContinuationImpl;
import core.ResultBox;
import coroutines.Continuation;
import intrinsics.CoroutineState;
import java.io.Serializable;

public final class FetchContinuation extends ContinuationImpl {
    public DeviceProvisioner L$0;
    public Object result;
    public int label;
    public final DeviceProvisioner this$0;

    public FetchContinuation(DeviceProvisioner deviceProvisioner, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceProvisioner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Serializable serializableVerifyIntegrity = this.this$0.isProvisioned(this);
        // The COROUTINE_SUSPENDED marker is returned as is; any other value is wrapped in a
        // ResultBox first.
        return serializableVerifyIntegrity == CoroutineState.COROUTINE_SUSPENDED ? serializableVerifyIntegrity : new ResultBox(serializableVerifyIntegrity);
    }
}
