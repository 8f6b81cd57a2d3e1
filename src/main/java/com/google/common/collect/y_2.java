/*
 * Lazily yields only those elements of iterator y that predicate z accepts, consuming the source
 * up to the next match on each computeNext call.
 */
package com.google.common.collect;

import java.util.Iterator;

import com.google.common.base.Predicate;

public class y_2 extends AbstractIterator<Object> {
    public final Iterator y;
    public final Predicate z;

    public y_2(Iterator all, Predicate predicate) {
        this.y = all;
        this.z = predicate;
    }

    @Override
    protected Object computeNext() {
        while (this.y.hasNext()) {
            Object next = this.y.next();
            if (this.z.apply(next)) {
                return next;
            }
        }
        // nothing left that matches
        endOfData();
        // The null return is ignored once endOfData has marked the end.
        return null;
    }
}
