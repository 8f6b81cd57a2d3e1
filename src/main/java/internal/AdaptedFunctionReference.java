/*
 * Function-reference constructors that pass straight to FunctionReference: one uses the library's
 * NO_RECEIVER for an unbound reference, the other binds the given receiver.
 */
package internal;

import kotlin.jvm.internal.FunctionReference;

public class AdaptedFunctionReference extends FunctionReference {
    public AdaptedFunctionReference(int arity, Class owner, String name, String signature, int flags) {
        super(arity, kotlin.jvm.internal.CallableReference.NO_RECEIVER, owner, name, signature, flags);
    }

    public AdaptedFunctionReference(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }
}
