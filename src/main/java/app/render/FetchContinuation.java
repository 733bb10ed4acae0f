package app.render;

import a7.e_2;

import c7.c_2;

/**
 * Saved frame for RenderChain.fetch. It keeps the chain and the next stage across suspension.
 */
public final class FetchContinuation extends c_2 {
    public RenderStage next;
    public int label;
    public RenderChain state;
    public final RenderChain host;
    public Object suspendResult;

    public FetchContinuation(RenderChain chain, e_2 continuation) {
        this.host = chain;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Flags the continuation as resumed so the suspend function restores its saved state.
        this.label |= Integer.MIN_VALUE;
        // Re-enters fetch on host with this continuation and returns its result.
        return this.host.fetch(null, this);
    }
}
