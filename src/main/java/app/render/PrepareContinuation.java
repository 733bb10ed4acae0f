package app.render;

import a7.e_2;

import c7.c_2;

/**
 * Saved frame for ConfigRepository.prepare. state keeps a RenderChain across suspension.
 */
public final class PrepareContinuation extends c_2 {
    public Object suspendResult;
    public final ConfigRepository host;
    public int label;
    public ConfigRepository owner;
    public RenderChain state;

    public PrepareContinuation(ConfigRepository repository, e_2 continuation) {
        this.host = repository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Flags the continuation as resumed so the suspend function restores its saved state.
        this.label |= Integer.MIN_VALUE;
        // Re-enters prepare on host with this continuation and returns its result.
        return this.host.prepare(null, this);
    }
}
