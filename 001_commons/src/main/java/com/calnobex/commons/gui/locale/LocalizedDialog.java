/*
 * LocalizedDialog is a JDialog whose strings come from a DialogLocalizator. It also passes every
 * added component to LocalizedChecker, and it can size itself from one dimension through UiUtil's
 * golden-section helpers.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.locale.keysets.BundleDialogStringKeySet;
import com.calnobex.commons.gui.locale.keysets.DialogStringKeySet;
import com.calnobex.commons.util.LocalizedChecker;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class LocalizedDialog extends JDialog implements Localizable {
    private Localizator localizator;

    public LocalizedDialog(JFrame frame, StringKey key, boolean modal) {
        super(frame, modal);
        setLocalizator(new BundleDialogStringKeySet(key));
    }

    public LocalizedDialog(Frame frame, StringKey key, boolean modal) {
        super(frame, modal);
        setLocalizator(new BundleDialogStringKeySet(key));
    }

    public LocalizedDialog(Dialog dialog, StringKey key, boolean modal) {
        super(dialog, modal);
        setLocalizator(new BundleDialogStringKeySet(key));
    }

    /**
     * Each call builds a new localizator and drops the old one, then applies the default locale.
     */
    public void setLocalizator(DialogStringKeySet keySet) {
        localizator = new DialogLocalizator(this, keySet);
        localizator.setLocale(Locale.getDefault());
    }
    
    public Localizator getLocalizator() {
        return localizator;
    }

    /**
     * AWT sends every add overload through addImpl, so each component is checked here. This
     * includes the root pane that JDialog adds during its own construction, before any localizator
     * exists.
     */
    protected void addImpl(Component comp, Object constraints, int index) {
    	LocalizedChecker.check(comp);

      super.addImpl(comp, constraints, index);
    }
    
    /**
     * The width is given, and UiUtil derives the height from it; the other three setters pair a
     * fixed side with a derived side in the same way.
     */
    public void setGoldenWidth(int width) {
    	setSize(width, UiUtil.getGoldenSectionHeight(width));
    }

    public void setGoldenHeight(int height) {
    	setSize(UiUtil.getGoldenSectionWidth(height), height);
    }
    
    public void setVerticalGoldenWidth(int width) {
    	setSize(width, UiUtil.getVerticalGoldenSectionHeight(width));
    }

    public void setVerticalGoldenHeight(int height) {
    	setSize(UiUtil.getVerticalGoldenSectionWidth(height), height);
    }    
}
