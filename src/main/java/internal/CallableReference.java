/*
 * Base for references to functions and properties: it stores the receiver, owner class, name and
 * signature, and hands every reflective query to a delegate that subclasses supply. The reflected
 * callable is built once by computeReflected and cached in a transient field, so it is rebuilt on
 * first use after deserialization.
 */
package internal;

import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;
import kotlin.reflect.KParameter;
import kotlin.reflect.KType;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;
import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

public abstract class CallableReference implements KCallable, Serializable {
    /**
     * This int constant is distinct from NoReceiver.INSTANCE, which is what the no-argument
     * constructor stores.
     */
    public static final int NO_RECEIVER = 0;

    // Bound receiver, or NoReceiver.INSTANCE for an unbound reference
    public final Object receiver;

    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    /**
     * readResolve returns the singleton, so deserializing yields the same INSTANCE and identity
     * checks against it keep working.
     */
    public static class NoReceiver implements Serializable {
        public static final NoReceiver INSTANCE = new NoReceiver();
        
        private Object readResolve() {
            return INSTANCE;
        }
    }

    public transient KCallable reflected;

    public CallableReference() {
        this(NoReceiver.INSTANCE, null, null, null, false);
    }

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    public KDeclarationContainer getOwner() {
        if (owner == null) return null;

        // A top-level declaration's owner is treated as a Kotlin package with an empty module
        // name; otherwise the owner is a Kotlin class. A null owner gives null.
        return isTopLevel ? Reflection.getOrCreateKotlinPackage(owner, "") : Reflection.getOrCreateKotlinClass(owner);
    }

    @Override
    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }

    @Override
    public List<KParameter> getParameters() {
        return getDelegate().getParameters();
    }

    @Override
    public KType getReturnType() {
        return getDelegate().getReturnType();
    }

    @Override
    public List<Annotation> getAnnotations() {
        return getDelegate().getAnnotations();
    }

    @Override
    public Object callBy(Map args) {
        return getDelegate().callBy(args);
    }

    public abstract KCallable computeReflected();

    public abstract KCallable getDelegate();

    // Computes the reflected callable once and caches it
    public KCallable getReflected() {
        KCallable result = reflected;

        // Without a lock, two threads calling at once may each compute a value; each gets its own
        // result and the last write stays cached.
        return result != null
            ? result
            : (reflected = computeReflected());
    }
}
