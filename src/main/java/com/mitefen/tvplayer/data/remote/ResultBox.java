/*
 * Any value that is not a Result.Failure, null included, counts as success and gives null.
 */
package com.mitefen.tvplayer.data.remote;

import kotlin.Result;

/** kotlin.Result helpers over a result in its unboxed form (the value itself or a Result.Failure). */
public final class ResultBox {
    public static Throwable exceptionOrNull(Object result) { return result instanceof Result.Failure f ? f.exception : null; }
}
