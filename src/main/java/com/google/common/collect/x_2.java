/*
 * Builds immutable hashed sets from arrays or collections. r removes duplicates from the first n
 * elements in place, using a linear-probing table sized by q, and then returns the shared empty
 * set, a singleton, or a RegularImmutableSet that keeps the table, mask and hash sum. t reuses an
 * immutable set it is given when it can; otherwise it copies the collection to an array and calls
 * r. w clones arrays of two or more elements before calling r. equals uses fast hash codes to
 * reject unequal sets early, asList builds its list view once and caches it in x, and
 * serialization writes an a_2 holding the elements, which readResolve rebuilds through w.
 */
package com.google.common.collect;

import com.google.j2objc.annotations.RetainedWith;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class x_2<E> extends ImmutableSet<E> implements Set<E> {
    public static final int y;
    /**
     * Holds the list from the first asList call and stays null until then; it is transient, so it
     * is never serialized.
     */
    @RetainedWith
    public transient ImmutableList<E> x;

    public static class a_2 implements Serializable {
        public final Object[] w;

        public a_2(Object[] elements) {
            this.w = elements;
        }

        public Object readResolve() {
            return x_2.w(this.w);
        }
    }

    static {
        y = 0;
    }

    // Power-of-two hash table size that keeps the load under 0.7
    public static int q(int setSize) {
        // Raising the size to at least 2 keeps setSize - 1 at 1 or more, so highestOneBit yields a
        // table of at least 2 slots.
        setSize = Math.max(setSize, 2);
        // The bound is 0.7 times 2^30, rounded down; below it the doubling loop ends before the
        // table passes 2^30.
        if (setSize < 751619276) {
            // Starts at the smallest power of two at or above setSize. For setSize 5:
            // highestOneBit(4) is 4, shifted to 8, and 8 * 0.7 = 5.6 >= 5 gives 8. For setSize 6
            // the loop runs once, because 5.6 < 6, giving 16.
            int tableSize = Integer.highestOneBit(setSize - 1) << 1;
            while (((double) tableSize) * 0.7d < ((double) setSize)) {
                tableSize <<= 1;
            }
            return tableSize;
        }
        // Between the bound and 2^30 the table is capped at 2^30 even though the load goes above
        // 0.7; 2^30 elements or more throws.
        if (setSize >= 1073741824) {
            throw new IllegalArgumentException("collection too large");
        }
        return 1073741824;
    }

    // Drops duplicates from the first n elements and builds a hashed set from the rest
    @SuppressWarnings("unchecked")
    public static <E> ImmutableSet<E> r(int n, Object... elements) {
        Object element;
        if (n != 0) {
            if (n == 1) {
                element = elements[0];
                Objects.requireNonNull(element);
                return new SingletonImmutableSet<>((E) element);
            }
            int tableSize = q(n);
            Object[] hashTable = new Object[tableSize];
            int mask = tableSize - 1;
            int hashSum = 0;
            int uniques = 0;
            for (int index = 0; index < n; index++) {
                Object candidate = elements[index];
                // A null at any index throws and names that index.
                ObjectArrays.checkElementNotNull(candidate, index);
                int hash = candidate.hashCode();
                // smear spreads the hash bits before masking. A collision moves to the next slot,
                // and the mask wraps the probe back to slot 0.
                int slot = Hashing.smear(hash);
                while (true) {
                    int position = slot & mask;
                    Object existing = hashTable[position];
                    if (existing == null) {
                        // uniques never exceeds index, so this write only overwrites a slot that
                        // has already been read.
                        elements[uniques] = candidate;
                        hashTable[position] = candidate;
                        // Adds the raw hashCode of each distinct element, which is the Set
                        // hashCode; int overflow wraps.
                        hashSum += hash;
                        uniques++;
                        break;
                    } else if (existing.equals(candidate)) {
                        break;
                    } else {
                        slot++;
                    }
                }
            }
            // Clears the positions left over from dropped duplicates, so the array holds no stale
            // references below n.
            Arrays.fill(elements, uniques, n, null);
            // Reached when all n inputs are equal to one element.
            if (uniques == 1) {
                element = elements[0];
                Objects.requireNonNull(element);
                return new SingletonImmutableSet<>((E) element);
            }
            // If removing duplicates shrank the set enough, r runs again on the compacted prefix
            // with a smaller table. For n = 8, q gives 16; if only 2 are distinct, q(2) = 4 < 8,
            // so r rebuilds.
            if (q(uniques) < tableSize / 2) {
                return r(uniques, elements);
            }
            int length = elements.length;
            // Trims only when uniques is below three quarters of the array. For length 8 the limit
            // is 6: with 5 unique the array is copied to 5, and with 6 or 7 the whole array is
            // kept.
            Object[] copyOf = uniques < (length >> 1) + (length >> 2) ? Arrays.copyOf(elements, uniques) : elements;
            return new RegularImmutableSet<>(copyOf, hashSum, hashTable, mask, uniques);
        }
        return (ImmutableSet<E>) RegularImmutableSet.EMPTY;
    }

    @SuppressWarnings("unchecked")
    public static <E> ImmutableSet<E> t(Collection<? extends E> collection) {
        // An existing instance of this set type is reused as is, unless it is a sorted set or isPartialView()
        // returns true.
        if (!(!(collection instanceof ImmutableSet) || (collection instanceof SortedSet))) {
            ImmutableSet<E> set = (ImmutableSet<E>) collection;
            if (!set.isPartialView()) {
                return set;
            }
        }
        // Collection.toArray returns a new array, so r can reorder and null its entries without
        // changing the collection.
        Object[] array = collection.toArray();
        return r(array.length, array);
    }

    /**
     * Arrays of two or more are cloned because r rewrites its array in place. A one-element array
     * goes straight to a singleton.
     */
    @SuppressWarnings("unchecked")
    public static <E> ImmutableSet<E> w(E[] elements) {
        int length = elements.length;
        if (length != 0) {
            if (length != 1) {
                return r(elements.length, (Object[]) elements.clone());
            }
            E element = elements[0];
            return new SingletonImmutableSet<>(element);
        }
        return (ImmutableSet<E>) RegularImmutableSet.EMPTY;
    }

    /**
     * The varargs array is newly made for each call, so r can rewrite it; equal arguments collapse
     * to fewer elements.
     */
    public static <E> ImmutableSet<E> y(E first, E second, E third) {
        return r(3, first, second, third);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Only when both sets report fast hash codes do different hashes return false at once.
        // Equal hashes, or slow hashes, fall through to the full comparison.
        if ((other instanceof x_2) && isHashCodeFast()) {
            x_2<?> that = (x_2<?>) other;
            Objects.requireNonNull(that);
            if (that.isHashCodeFast() && hashCode() != other.hashCode()) {
                return false;
            }
        }
        return Sets.equalsImpl(this, other);
    }

    /**
     * Builds a new list over a copy of the elements from toArray; asList calls it only when no
     * list is cached.
     */
    public ImmutableList<E> x() {
        return ImmutableList.asImmutableList(toArray());
    }

    @Override
    public int hashCode() {
        return Sets.hashCodeImpl(this);
    }

    /**
     * There is no locking, so two threads calling first may each build a list; the last write
     * stays, and both lists hold the same elements.
     */
    @Override
    public ImmutableList<E> asList() {
        ImmutableList<E> list = this.x;
        if (list != null) {
            return list;
        }
        list = x();
        this.x = list;
        return list;
    }

    @Override
    public abstract UnmodifiableIterator<E> iterator();

    /**
     * Serializes an a_2 holding the elements from toArray instead of this object.
     */
    @Override
    public Object writeReplace() {
        return new x_2.a_2(toArray());
    }
}
