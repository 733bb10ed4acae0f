/*
 * Resumption object for ConfigRepository.resolve, bound to a repository through host. Resuming
 * stores the incoming value in suspendResult, marks label, and calls the static resolve with host,
 * six nulls and itself, passing back whatever resolve returns. Apart from host in the constructor,
 * only suspendResult and label are written in this class.
 */
package app.render;

import a7.e_2;

import c7.c_2;

import m4.o_2;

import s4.j_2;

import s4.n_2;

public final class ResolveContinuation extends c_2 {
    public int label;

    public Object result;

    public n_2 stream;

    public h4.f_2 target;

    public j_2 session;
    public h4.c_2 request;

    public o_2 decoder;

    public ConfigRepository owner;

    public int state;

    public final ConfigRepository host;
    public Object suspendResult;

    public ResolveContinuation(ConfigRepository repository, e_2 continuation) {
        this.host = repository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Flags the continuation as resumed so the suspend function restores its saved state.
        this.label |= Integer.MIN_VALUE;
        return ConfigRepository.resolve(this.host, null, null, null, null, null, null, this);
    }
}
