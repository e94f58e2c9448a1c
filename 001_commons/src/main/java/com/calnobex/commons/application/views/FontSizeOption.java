package com.calnobex.commons.application.views;

import com.calnobex.commons.util.CommonsStringKey;

/**
 * The menu text of a font size step: larger or smaller.
 */
class FontSizeOption extends CommonsStringKey {
    FontSizeOption(double fontSizeDelta) {
        // Any positive delta reads as larger; zero and negatives read as smaller.
        super(fontSizeDelta > 0 ? "menu.font.larger" : "menu.font.smaller");
    }
}
