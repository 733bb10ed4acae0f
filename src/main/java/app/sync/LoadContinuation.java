/*
 * Suspension frame for ConfigRepository.fetchConfig, which is re-entered with a null first
 * argument and this frame once the resumed value is stored.
 */
package app.sync;

import continuations.ContinuationFrame;
import core.ResultBox;
import coroutines.Resumable;
import suspension.CoroutineState;

public final class LoadContinuation extends ContinuationFrame {

    public int label;

    public Object result;

    public final ConfigRepository repository;

    public LoadContinuation(ConfigRepository configRepository, Resumable continuation) {
        super(continuation);
        this.repository = configRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objFetchConfig = this.repository.fetchConfig(null, this);
        // The suspension marker passes through; any other result is wrapped in a ResultBox.
        return objFetchConfig == CoroutineState.COROUTINE_SUSPENDED ? objFetchConfig : new ResultBox(objFetchConfig);
    }
}
