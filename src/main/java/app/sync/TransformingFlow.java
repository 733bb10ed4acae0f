package app.sync;

import kotlin.jvm.functions.Function2;
import callbacks.ObservableCallback;
import core.UnitValue;
import coroutines.Resumable;
import flows.MappingCollector;
import flows.PlaylistFlow;
import flows.ValueCollector;
import lambdas.ValueRef;
import suspension.CoroutineState;

/// Flow that collects the upstream flow through a wrapping collector chosen by mode.
public final class TransformingFlow implements PlaylistFlow {

    public final int mode;
    public final PlaylistFlow upstream;
    public final Object kind;

    public TransformingFlow(PlaylistFlow playlistFlow, Object obj, int i) {
        this.mode = i;
        this.upstream = playlistFlow;
        this.kind = obj;
    }

    @Override
    public final Object collect(ValueCollector collector, Resumable continuation) {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.mode) {
            case 0: {
                // Mode 0 needs kind to be a ConfigRepository, and every other mode needs a
                // Function2; a mismatched kind throws ClassCastException.
                Object collected = this.upstream.collect(new ObservableCallback(collector, 3, (ConfigRepository) this.kind), continuation);
                // A suspension is passed through. On completion, upstream's own result is dropped
                // in favour of Unit.
                return collected == CoroutineState.COROUTINE_SUSPENDED ? collected : unit;
            }
            default: {
                // Each collect gets a new ValueRef, so no state carries over between collections.
                ValueRef valueRef = new ValueRef();
                Object collected = this.upstream.collect(new MappingCollector(valueRef, collector, (Function2) this.kind), continuation);
                return collected == CoroutineState.COROUTINE_SUSPENDED ? collected : unit;
            }
        }
    }
}
