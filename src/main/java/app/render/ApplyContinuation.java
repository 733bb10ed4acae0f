/*
 * Resumption object for ConfigRepository.apply, tied to one repository through host. On resume it
 * stores the incoming value in suspendResult, marks label, and calls apply with host, four nulls
 * and itself, returning what apply returns.
 */
package app.render;

import a7.e_2;

import c7.c_2;

import j7.u_2;

import s4.j_2;

public final class ApplyContinuation extends c_2 {
    public Object second;

    public final ConfigRepository host;

    public u_2 left;

    public u_2 middle;
    public Object suspendResult;

    public u_2 right;

    public u_2 last;

    public ConfigRepository owner;

    public Object first;

    public j_2 session;

    public ApplyContinuation(ConfigRepository repository, e_2 continuation) {
        this.host = repository;
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResult = obj;
        // Flags the continuation as resumed so the suspend function restores its saved state.
        this.label |= Integer.MIN_VALUE;
        return ConfigRepository.apply(this.host, null, null, null, null, this);
    }
    /**
     * Declared after invokeSuspend yet used there; in Java, field order does not limit access from
     * methods.
     */
    public int label;
}
