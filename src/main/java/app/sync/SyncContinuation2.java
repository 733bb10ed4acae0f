/*
 * Suspension state for DeviceProvisioner.registerDevice, with slots for a provisioner, two
 * strings, a DeviceInfo, a Function1, a long and an int; none of them is written here.
 */
package app.sync;

import app.model.DeviceInfo;
import kotlin.jvm.functions.Function1;
import continuations.ContinuationImpl;
import core.ResultBox;
import coroutines.Continuation;
import intrinsics.CoroutineState;

public final class SyncContinuation2 extends ContinuationImpl {
    public DeviceProvisioner L$0;
    public String L$1;
    public DeviceInfo L$2;
    public Function1 L$3;
    public String L$4;
    public long J$0;
    public int I$0;
    public Object result;
    public int label;
    public final DeviceProvisioner this$0;

    public SyncContinuation2(DeviceProvisioner deviceProvisioner, Continuation continuation) {
        super(continuation);
        this.this$0 = deviceProvisioner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the three regular arguments and this object as the
        // continuation; the suspension marker is returned as is, anything else boxed.
        Object objRegisterDevice = this.this$0.registerDevice(null, null, null, this);
        return objRegisterDevice == CoroutineState.COROUTINE_SUSPENDED ? objRegisterDevice : new ResultBox(objRegisterDevice);
    }
}
