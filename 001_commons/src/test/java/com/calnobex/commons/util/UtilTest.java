/*
 * Checks Util's comparison that puts null first, its binary search over part of a list, its array
 * membership tests, and its interruption check.
 */
package com.calnobex.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.junit.Test;

public class UtilTest {

    /**
     * Wraps Util.compare so the binary search can take it as a Comparator.
     */
    private static final Comparator<Object> ORDER = new Comparator<Object>() {
        public int compare(Object a, Object b) {
            return Util.compare(a, b);
        }
    };

    @Test
    public void comparesWithNullFirst() {
        assertTrue(Util.compare(null, "a") < 0);
        assertTrue(Util.compare("a", null) > 0);
        assertEquals(0, Util.compare(null, null));
        // Numbers compare by value rather than as text, so 2 comes before 10.
        assertTrue(Util.compare(2, 10) < 0);
    }

    @Test
    public void searchesWithinRangeAndGivesInsertionPoint() {
        List<Integer> list = Arrays.asList(1, 3, 5, 7, 9);
        assertEquals(2, Util.indexedBinarySearch(list, 5, 0, 5, ORDER));
        // A missing key gives minus the insertion point minus one: 6 belongs at index 3, giving
        // -4.
        assertEquals(-4, Util.indexedBinarySearch(list, 6, 0, 5, ORDER));
        // 1 lies outside the range searched: it goes at the range's start
        assertEquals(-3, Util.indexedBinarySearch(list, 1, 2, 5, ORDER));
        // 10 goes past the end at index 5, giving -6.
        assertEquals(-6, Util.indexedBinarySearch(list, 10, 0, 5, ORDER));
    }

    @Test
    public void findsInArrays() {
        assertTrue(Util.contains(new String[] {"a", null}, null));
        assertFalse(Util.contains(new String[] {"a"}, "b"));
        assertTrue(Util.contains(new int[] {4, 2}, 2));
    }

    @Test(expected = InterruptedException.class)
    public void reportsInterruption() throws InterruptedException {
        // Setting the current thread's interrupt flag first makes checkInterrupted throw.
        Thread.currentThread().interrupt();
        Util.checkInterrupted();
    }
}
