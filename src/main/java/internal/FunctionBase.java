/*
 * A function type that reports how many parameters it takes.
 */
package internal;

import kotlin.Function;

public interface FunctionBase<R> extends kotlin.jvm.internal.FunctionBase<R> {
    int getArity();
}
