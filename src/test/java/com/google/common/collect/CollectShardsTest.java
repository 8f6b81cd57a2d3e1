/*
 * A single JUnit test checks the expected results of x_2, y_2 and z_2 on a duplicated array,
 * varargs, a number, a filtered iteration and a one-element iteration.
 */
package com.google.common.collect;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.junit.Test;

public class CollectShardsTest {

    @Test
    public void buildsSetsAndIterates() {
        String[] letters = {"b", "a", "b", "c"};
        ImmutableSet<String> set = x_2.w(letters);
        // The expected order keeps each element where it first appears, so the second "b" at index
        // 2 is dropped.
        assertEquals(Arrays.asList("b", "a", "c"), set.asList());
        assertArrayEquals(new String[] {"b", "a", "b", "c"}, letters);
        assertEquals(ImmutableSet.of("x"), x_2.y("x", "x", "x"));
        assertEquals(8, x_2.q(5));

        // The cast binds tighter than %, so each Object is unboxed before the test. Of 1 to 4,
        // only 2 and 4 give 0.
        Iterator<Object> evens = new y_2(Arrays.asList(1, 2, 3, 4).iterator(), n -> (Integer) n % 2 == 0);
        assertEquals(Arrays.asList(2, 4), ImmutableList.copyOf(evens));

        z_2 one = new z_2("only");
        assertEquals("only", one.next());
        assertFalse(one.hasNext());
        assertThrows(NoSuchElementException.class, one::next);
    }
}
