/*
 * Base for lambda objects: it keeps the arity passed at construction and renders toString through
 * Kotlin reflection's lambda description instead of the default object string.
 */
package internal;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class Lambda<R> implements FunctionBase<R>, Serializable {
    private final int arity;

    public Lambda(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public String toString() {
        String s = Reflection.renderLambdaToString(this);
        // Throws if rendering gives null, so toString never returns null.
        Intrinsics.checkNotNullExpressionValue(s, "renderLambdaToString(this)");
        return s;
    }
}
