package com.calnobex.commons.data;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;

public class TransferableHashMap implements Transferable, Serializable {
	
    public static DataFlavor hashMapFlavor;

    static Class hashMapClass;

    private DataFlavor[] flavors = { hashMapFlavor };

    private HashMap map;

    public TransferableHashMap(HashMap h) {
        map = h;
    }

    public synchronized DataFlavor[] getTransferDataFlavors() {
        return flavors;
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return flavor.equals(hashMapFlavor);
    }

    public synchronized Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException, IOException {
        if (flavor.equals(hashMapFlavor)) {
            return map;
        }
        throw new UnsupportedFlavorException(hashMapFlavor);
    }

    private final static String[] strings;

    // decodes the obfuscated string constants and builds the flavor from them
    static {
        String key = ",\u000b{*)";
        char[] first = "".toCharArray(); //$NON-NLS-1$
        for (int i = 0; i < first.length; i++) {
            first[i] ^= key.charAt(i % 5);
        }
        char[] second = "".toCharArray(); //$NON-NLS-1$
        for (int i = 0; i < second.length; i++) {
            second[i] ^= key.charAt(i % 5);
        }
        strings = new String[] {
                new String(first).intern(),
                new String(second).intern(), };
        hashMapFlavor = new DataFlavor(hashMapClass == null ? (hashMapClass = loadClass(strings[1])) : hashMapClass, strings[0]);
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
}
