/*
 * Tests that a Version survives being written with toString and parsed back. It also checks that
 * versions compare their dot-separated parts as numbers, treat missing trailing parts as zero for
 * equality and hashing, and reject parts that are not numbers.
 */
package com.calnobex.commons.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {

    @Test
    public void writtenVersionIsReadBack() {
        // Database writes toString() and reads it back with the String constructor
        assertEquals(0, new Version(new Version(1, 1, 1).toString()).compareTo(new Version(1, 1, 1)));
        assertEquals("4.6", new Version(4, 6).toString());
        // Surrounding blanks are dropped, so the parts still parse.
        assertEquals("1.2.3", new Version(" 1.2.3 ").toString());
    }

    @Test
    public void comparesPartsAsNumbers() {
        // As text "1.10" would sort before "1.9"; as numbers 10 is greater than 9.
        assertTrue(new Version("1.10").compareTo(new Version("1.9")) > 0);
        // The missing third part counts as 0, which is less than 1.
        assertTrue(new Version(1, 1).compareTo(new Version(1, 1, 1)) < 0);
        assertTrue(new Version(1, 2).compareTo(new Version(1, 1, 1)) > 0);
        assertEquals(0, new Version("1.1.0").compareTo(new Version(1, 1)));
        assertEquals(new Version("1.1.0"), new Version(1, 1));
        assertEquals(new Version("1.1.0").hashCode(), new Version(1, 1).hashCode());
    }

    @Test(expected = NumberFormatException.class)
    public void rejectsNonNumbers() {
        new Version("1.x");
    }
}
