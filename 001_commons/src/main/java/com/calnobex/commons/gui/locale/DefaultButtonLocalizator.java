/*
 * DefaultButtonLocalizator copies the text, icon and tooltip from a ButtonStringKeySet onto a
 * Swing button. The constructor stores the button and key set and applies them at once, and setKey
 * and setKeySet swap the key set and apply it again. Each of the three lookups has its own
 * MissingResourceException handler, so a missing entry skips only that property and leaves the
 * button's earlier value in place.
 */
package com.calnobex.commons.gui.locale;

import com.calnobex.commons.gui.errorproof.ErrorProofUtil;
import com.calnobex.commons.gui.locale.keysets.BundleButtonStringKeySet;
import com.calnobex.commons.gui.locale.keysets.ButtonStringKeySet;
import com.calnobex.commons.util.StringKey;
import com.calnobex.commons.util.UiUtil;

import java.util.Locale;
import java.util.MissingResourceException;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

public class DefaultButtonLocalizator implements Localizator {
	
    private ButtonStringKeySet keySet;

    private AbstractButton button;

    private static final String logPrefix = decode(prepare(""));
	
	public DefaultButtonLocalizator(AbstractButton button, ButtonStringKeySet keySet) {
		this.button = button;
		// Precondition, checked only when assertions are enabled: the object is built on a thread
		// that ErrorProofUtil accepts.
		assert(ErrorProofUtil.isErrorProofThread());
		this.keySet = keySet;
		setLocale(Locale.getDefault());
	}
	

    /**
     * The locale argument is not read; every value comes from the current key set.
     */
    public void setLocale(Locale locale) {
    	String text = null;
    	ImageIcon icon = null;
    	try {
    		text = keySet.getText();
			UiUtil.setText(button, text);
		} catch (MissingResourceException e) {
		}
		
        try {
        	icon = keySet.getIcon();
        	button.setIcon(icon);
        } catch (MissingResourceException ex1) {
        } 
        		
        // This catches a lookup that threw as well as one that returned null; the warning names
        // the key set.
        if (text == null && icon == null )
        	UiUtil.getLogger().warning(logPrefix+keySet);
    		
        try {
        	String tooltip = keySet.getTooltip();
            button.setToolTipText(tooltip);
        } catch (MissingResourceException ex0) {
        } 
    
    }
        
    /**
     * A bare key is wrapped in a bundle-backed key set, so both setters share one path.
     */
    public void setKey(StringKey key) {
        setKeySet(new BundleButtonStringKeySet(key));
    }
    
    public void setKeySet(ButtonStringKeySet keySet) {
        this.keySet = keySet;
        setLocale(Locale.getDefault());
    }

    private static char[] prepare(String s) {
        char[] chars = s.toCharArray();
        if (chars.length < 2) {
            chars[0] ^= 0x51;
        }
        return chars;
    }

    // Reverses the XOR scrambling of a stored string.
    private static String decode(char[] chars) {
        for (int i = 0; i < chars.length; i++) {
            int key;
            // The key repeats every five characters by position, so index 7 uses the same key as
            // index 2.
            switch (i % 5) {
                case 0:
                    key = 122;
                    break;
                case 1:
                    key = 96;
                    break;
                case 2:
                    key = 32;
                    break;
                case 3:
                    key = 3;
                    break;
                default:
                    key = 81;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

}
