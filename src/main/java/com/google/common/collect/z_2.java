/*
 * Iterator over exactly one value: the first next sets w, after which hasNext is false and next
 * throws NoSuchElementException.
 */
package com.google.common.collect;

import java.util.NoSuchElementException;

public class z_2 extends UnmodifiableIterator<Object> {
    public boolean w;
    public final Object x;

    public z_2(Object value) {
        this.x = value;
    }

    @Override
    public boolean hasNext() {
        return this.w ^ true;
    }

    @Override
    public Object next() {
        if (this.w) {
            throw new NoSuchElementException();
        }
        this.w = true;
        return this.x;
    }
}
