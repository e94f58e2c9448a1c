/*
 * Tests the localized Swing components, whose texts come from key sets or string keys read for a
 * locale. RuntimeI18N.setLocale on a container relocalizes the localized components below it,
 * including ones inside plain panels. Every test builds its widgets on the event thread, starts
 * from English and restores the default locale afterwards, because the key sets read the JVM
 * default. TestTexts and its German variant supply the key k as one and eins.
 */
package com.calnobex.commons.gui.locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.calnobex.commons.gui.locale.keysets.LabelStringKeySet;
import com.calnobex.commons.gui.locale.keysets.TestTexts;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.RuntimeI18N;
import com.calnobex.commons.util.StringKey;

import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.MissingResourceException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LocalizedWidgetsTest {

    /**
     * JUnit creates a new instance for each test, so this holds the default locale from before
     * that test.
     */
    private final Locale saved = Locale.getDefault();

    // a label key set whose text is the language of the default locale
    static class LanguageKeySet implements LabelStringKeySet {
        public String getText() {
            return Locale.getDefault().getLanguage();
        }

        /**
         * There is never an icon here, so building a label with this key set must cope with
         * MissingResourceException.
         */
        public ImageIcon getIcon() {
            throw new MissingResourceException("", "", "");
        }

        public String getTooltip() {
            return null;
        }
    }

    @Before
    public void english() {
        Locale.setDefault(Locale.ENGLISH);
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(saved);
    }

    // Localized components are built in the error-proof (event dispatch) thread, as the program does.
    private static void onEdt(Runnable task) throws Throwable {
        try {
            SwingUtilities.invokeAndWait(task);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    /**
     * Hidden texts may come out as null or as empty; the text itself is the failure message.
     */
    private static void assertBlank(String text) {
        assertTrue(text, text == null || text.length() == 0);
    }

    @Test
    public void changingTheLocaleRelocalizesNestedWidgets() throws Throwable {
        onEdt(new Runnable() {
            public void run() {
                LocalizedPanel panel = new LocalizedPanel();
                JPanel inner = new JPanel();
                LocalizedLabel label = new LocalizedLabel(new LanguageKeySet());
                panel.add(inner);
                inner.add(label);
                assertEquals("en", label.getText());

                // The label sits inside a plain JPanel, yet it shows de, so the default locale was
                // German when it was relocalized.
                RuntimeI18N.setLocale(panel, Locale.GERMAN);
                assertEquals("de", label.getText());
            }
        });
    }

    @Test
    public void dialogTitleFollowsTheLocale() throws Throwable {
        onEdt(new Runnable() {
            public void run() {
                LocalizedDialog dialog = new LocalizedDialog((Frame) null, new StringKey(TestTexts.STORAGE, "k"), false);
                assertEquals("one", dialog.getTitle());
                RuntimeI18N.setLocale(dialog, Locale.GERMAN);
                // eins comes from TestTexts_de after the change.
                assertEquals("eins", dialog.getTitle());
                dialog.dispose();
            }
        });
    }

    @Test
    public void tabLocalizatorRenamesItsOwnTab() throws Throwable {
        onEdt(new Runnable() {
            public void run() {
                LocalizedTabbedPane pane = new LocalizedTabbedPane();
                pane.insertTab(new StringKey(TestTexts.STORAGE, "k"), null, new JLabel(), null, 0);
                // Both tabs use the same key, and the second insert at index 0 pushes the first
                // tab to index 1.
                pane.insertTab(new StringKey(TestTexts.STORAGE, "k"), null, new JLabel(), null, 0);
                RuntimeI18N.setLocale(pane, Locale.GERMAN);
                assertEquals("eins", pane.getTitleAt(0));
                // After the change only index 0 reads eins, while index 1 keeps one.
                assertEquals("one", pane.getTitleAt(1));
            }
        });
    }

    @Test
    public void keySetCanBeReplaced() throws Throwable {
        onEdt(new Runnable() {
            public void run() {
                LocalizedLabel label = new LocalizedLabel(new CommonsStringKey(""));
                // The new key set takes effect at once, without a locale change.
                label.setKeySet(new LanguageKeySet());
                assertEquals("en", label.getText());
            }
        });
    }

    @Test
    public void hiddenKeysLeaveTextsBlankAndNothingThrows() throws Throwable {
        onEdt(new Runnable() {
            public void run() {
                StringKey key = new CommonsStringKey("");
                LocalizedPanel panel = new LocalizedPanel();
                LocalizedLabel label = new LocalizedLabel(key);
                LocalizedCheckBox checkBox = new LocalizedCheckBox(key);
                LocalizedRadioButton radioButton = new LocalizedRadioButton(key);
                // All these widgets get a key with an empty name, whose texts stay hidden.
                LocalizedURLLabel urlLabel = new LocalizedURLLabel(key);
                LocalizedMenu menu = new LocalizedMenu(key);
                panel.add(label);
                panel.add(checkBox);
                panel.add(radioButton);
                panel.add(urlLabel);
                // The frame is a window of its own and not under the panel, so it is relocalized
                // in a separate call.
                LocalizedFrame frame = new LocalizedFrame(key);

                RuntimeI18N.setLocale(panel, Locale.GERMAN);
                RuntimeI18N.setLocale(frame, Locale.GERMAN);
                // The menu is in no container here, so its localizator is called directly.
                menu.getLocalizator().setLocale(Locale.GERMAN);
                assertBlank(label.getText());
                assertBlank(checkBox.getText());
                assertBlank(radioButton.getText());
                assertBlank(urlLabel.getText());
                assertBlank(menu.getText());
                assertBlank(frame.getTitle());
                frame.dispose();
            }
        });
    }
}
