/*
 * Controls an OK/cancel dialog that hosts a table-columns panel controller. initController creates
 * that content controller from a class loaded by name, and setCustomizableTable forwards the table
 * to it, so setCustomizableTable works only after initialization. viewCreated sizes the dialog
 * before packing it, and refreshData has nothing to reload.
 */
package com.calnobex.commons.gui.ctable;

import com.calnobex.commons.controllers.OkCancelDialogController;
import com.calnobex.commons.gui.ctable.viewsets.controllers.DirectTableColumnsPanelController;
import com.calnobex.commons.gui.locale.LocalizedDialog;
import com.calnobex.commons.util.CommonsStringKey;
import com.calnobex.commons.util.UiUtil;

public class TableColumnsDialogController extends OkCancelDialogController {
    private DirectTableColumnsPanelController contentController;
    /**
     * The class is looked up once and then shared by every instance of this controller.
     */
    static Class contentControllerClass;
    private static final String[] STRINGS;

    static {
        // Both entries pass through decode when the class loads; entry 0 serves as the dialog
        // title key and entry 1 as the content controller class name.
        String[] strings = new String[2];
        strings[0] = decode("");
        strings[1] = decode("");
        STRINGS = strings;
    }

    public TableColumnsDialogController() {
        super(new CommonsStringKey(STRINGS[0]), true);
    }

    @Override
    protected void viewCreated(LocalizedDialog dialog) {
        // The width is computed from the 220 height by UiUtil.getGoldenSectionWidth.
        dialog.setSize(UiUtil.getGoldenSectionWidth(220), 220);
        dialog.pack();
    }

    @Override
    protected void initController() throws Exception {
        // The class is loaded by name only on first use; later calls reuse contentControllerClass.
        this.contentController = (DirectTableColumnsPanelController)setContentPane(
                contentControllerClass == null ? (contentControllerClass = classForName(STRINGS[1])) : contentControllerClass);
    }

    @Override
    protected void refreshData() {}

    public void setCustomizableTable(CustomizableTable customizableTable) {
        // contentController is set only in initController, so calling this earlier throws
        // NullPointerException.
        contentController.setCustomizableTable(customizableTable);
    }

    static Class classForName(String className) {
        try {
            // A missing class is rethrown as NoClassDefFoundError with the ClassNotFoundException
            // as its cause, so callers do not have to catch a checked exception.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    // XOR-decodes an encoded string literal with a five-value repeating key
    private static String decode(String encoded) {
        // Each character is XORed with the key chosen by its position modulo 5, so position 7 uses
        // the case 2 key; XOR with the same key undoes itself.
        char[] chars = encoded.toCharArray();
        for (int index = 0; index < chars.length; index++) {
            int key;
            switch (index % 5) {
                case 0:
                    key = 48;
                    break;
                case 1:
                    key = 94;
                    break;
                case 2:
                    key = 108;
                    break;
                case 3:
                    key = 13;
                    break;
                default:
                    key = 116;
                    break;
            }
            chars[index] = (char) (chars[index] ^ key);
        }
        // Interning makes equal results share one String instance.
        return new String(chars).intern();
    }
}
