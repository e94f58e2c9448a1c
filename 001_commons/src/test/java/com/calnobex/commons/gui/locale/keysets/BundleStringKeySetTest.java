/*
 * Checks the bundle-backed key sets: they look up their text in the resource bundle of the current
 * default locale on every call, and a key that is absent from the bundle raises
 * MissingResourceException.
 */
package com.calnobex.commons.gui.locale.keysets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.calnobex.commons.util.StringKey;

import java.util.Locale;
import java.util.MissingResourceException;

import org.junit.After;
import org.junit.Test;

public class BundleStringKeySetTest {

    private final Locale saved = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    @Test
    public void readsTheEntryOfTheCurrentLocale() {
        // Built before the locale is set, so the title is looked up at call time, not at
        // construction.
        BundleDialogStringKeySet keySet = new BundleDialogStringKeySet(new StringKey(TestTexts.STORAGE, "k"));
        Locale.setDefault(Locale.ENGLISH);
        assertEquals("one", keySet.getTitle());
        Locale.setDefault(Locale.GERMAN);
        assertEquals("eins", keySet.getTitle());
    }

    @Test
    public void missingEntryRaisesMissingResourceException() {
        try {
            // The bundles hold only k; fail is reached only if getText returns.
            new BundleOptionPaneStringKeySet(new StringKey(TestTexts.STORAGE, "absent")).getText();
            fail();
        } catch (MissingResourceException expected) {
        }
    }
}
