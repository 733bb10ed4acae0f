/*
 * Resumption object for ConfigRepository.load. On resume it records the incoming value in
 * suspendResult, marks label, and calls load on host with five nulls and itself, returning that
 * call's result. Apart from host in the constructor, only suspendResult and label are written in
 * this class.
 */
package app.render;

import a7.e_2;

import c7.c_2;

import s4.j_2;

import s4.n_2;

public final class LoadContinuation extends c_2 {
    public final ConfigRepository host;
    public h4.c_2 request;
    public Object result;
    public int label;
    public Object suspendResult;

    public LoadContinuation(ConfigRepository repository, e_2 continuation) {
        this.host = repository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Flags the continuation as resumed so the suspend function restores its saved state.
        this.label |= Integer.MIN_VALUE;
        return this.host.load(null, null, null, null, null, this);
    }

    public h4.f_2 target;
    public n_2 stream;
    public int state;

    public ConfigRepository owner;

    public j_2 session;
}
