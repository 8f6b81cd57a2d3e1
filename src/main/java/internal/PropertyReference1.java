/*
 * A reference to a property with one receiver: computeReflected builds its reflective form, both
 * getter queries go to the delegate, and invoking reads the property from the given receiver.
 */
package internal;

import reflect.KCallable;
import reflect.KProperty;
import reflect.KProperty1;

public abstract class PropertyReference1 extends PropertyReference implements KProperty1 {
    public PropertyReference1(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    
    @Override
    public KCallable computeReflected() {
        return Reflection.property1(this);
    }

    
    @Override
    public KProperty1.Getter getGetter() {
        return ((KProperty1) getDelegate()).getGetter();
    }

    
    @Override
    public KProperty.Getter getKPropertyGetter() {
        return ((KProperty1) getDelegate()).getKPropertyGetter();
    }

    
    @Override
    public Object invoke(Object receiver) {
        // Reading goes through a downcast to PropertyReference1Impl, so a subclass of another kind
        // fails with ClassCastException here.
        return ((PropertyReference1Impl) this).get(receiver);
    }
}
