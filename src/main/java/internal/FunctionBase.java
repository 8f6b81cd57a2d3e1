package internal;

import core.Function;

public interface FunctionBase<R> extends Function<R> {
    /**
     * The number of parameters the function takes.
     */
    int getArity();
}
