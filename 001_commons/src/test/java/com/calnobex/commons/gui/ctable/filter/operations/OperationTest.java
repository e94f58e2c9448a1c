/*
 * Checks two table filter operations by calling accept with no table context (a null first
 * argument), a cell value and the filter text.
 */
package com.calnobex.commons.gui.ctable.filter.operations;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;

import org.junit.Test;

public class OperationTest {
    @Test
    public void toStringContainsIgnoresCase() {
        // This matches only when case is ignored, because the text contains "o Wo".
        assertTrue(Operation.TO_STRING_CONTAINS_OPERATION.accept(null, "Hello World", "o wo"));
        // Non-strings are matched through their string form, here "1234".
        assertTrue(Operation.TO_STRING_CONTAINS_OPERATION.accept(null, Integer.valueOf(1234), "23"));
        // A null cell never matches, not even the empty filter.
        assertFalse(Operation.TO_STRING_CONTAINS_OPERATION.accept(null, null, ""));
    }

    @Test
    public void homePageMatchesOnlyTheSiteRoot() throws Exception {
        Operation homePage = new URLHomePageOperation();
        assertTrue(homePage.accept(null, new URL("http://www.example.com/"), "example"));
        assertFalse(homePage.accept(null, new URL("http://www.example.com/a.html"), "example"));
        // The host must contain the filter text; a root URL alone is not enough.
        assertFalse(homePage.accept(null, new URL("http://www.other.com"), "example"));
    }
}
