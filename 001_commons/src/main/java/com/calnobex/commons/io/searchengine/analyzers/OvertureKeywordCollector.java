/*
 * Provides a lazily created singleton keyword collector, whose concrete class is named by a string
 * held in a static table, plus helpers that turn a keyword search count into display text. The
 * table is filled once by the static initializer; getStr maps the two negative sentinel codes to
 * fixed text when PopularityAnalyzersList.rawValueMode is 0, and otherwise prints the number as
 * is.
 */
package com.calnobex.commons.io.searchengine.analyzers;

import com.calnobex.commons.io.PageReader;

import java.io.IOException;
import java.util.List;

public abstract class OvertureKeywordCollector {

    /**
     * Negative codes that getStr turns into special text instead of digits when rawValueMode is 0.
     */
    public static final int NOT_YET_CHECKED = -2;
    public static final int ERROR = -3;
    private static OvertureKeywordCollector instance;
    private static final String[] lookupStrings;

    public abstract int getKeywordSearchNum(PageReader pageReader, String keyword) throws InterruptedException;

    public abstract List getKeywords(PageReader pageReader, String keyword) throws IOException, InterruptedException;

    public static OvertureKeywordCollector getInstance() {
        // If creation fails the stack trace is printed, instance stays null and null is returned;
        // the next call tries again.
        if(instance == null) {
            try {
                instance = (OvertureKeywordCollector)Class.forName(lookupStrings[1]).newInstance();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return instance;
    }

    public static String getStr(int recommendedLinksNum) {
        int rawValueMode = PopularityAnalyzersList.rawValueMode;
        // With rawValueMode 0, ERROR yields the first table entry and NOT_YET_CHECKED yields empty
        // text; any other mode or value is printed in decimal, so getStr(-3) in mode 1 gives "-3".
        if(recommendedLinksNum == -3 && rawValueMode == 0) {
            return lookupStrings[0];
        }

        if(recommendedLinksNum == -2 && rawValueMode == 0) {
            return "";
        }

        return Integer.toString(recommendedLinksNum);
    }

    public static String getStr(Integer recommendedLinksNum) {
        // A null count is treated as NOT_YET_CHECKED.
        return getStr(recommendedLinksNum != null ? recommendedLinksNum.intValue() : -2);
    }


    // decodes the lookup strings
    static {
        // Slot 0 holds the text getStr shows for ERROR and slot 1 the class name getInstance
        // loads.
        String[] strings = new String[2];

        char[] chars = "".toCharArray();
        int length = chars.length;
        int index = 0;
        int limit = length;
        boolean decoded = length > 1;
        while(true) {
            if(!decoded) {
                int position = index;
                while(true) {
                    char symbol = chars[position];
                    int key;
                    // Each character is XORed in place with one of five keys picked by its index
                    // modulo 5, so the key sequence repeats every five characters.
                    switch(index % 5) {
                        case 0:
                            key = 50;
                            break;
                        case 1:
                            key = 23;
                            break;
                        case 2:
                            key = 11;
                            break;
                        case 3:
                            key = 22;
                            break;
                        default:
                            key = 118;
                            break;
                    }
                    chars[position] = (char)(symbol ^ key);
                    index++;
                    if(limit != 0) {
                        break;
                    }
                    position = limit;
                }
                decoded = true;
                continue;
            }
            if(limit <= index) {
                break;
            }
            decoded = false;
        }
        // Interned so the decoded text is shared with equal string constants.
        strings[0] = (new String(chars)).intern();

        char[] chars1 = "".toCharArray();
        int length1 = chars1.length;
        int index1 = 0;
        int limit1 = length1;
        boolean decoded1 = length1 > 1;
        while(true) {
            if(!decoded1) {
                int position = index1;
                while(true) {
                    char symbol = chars1[position];
                    int key;
                    switch(index1 % 5) {
                        case 0:
                            key = 50;
                            break;
                        case 1:
                            key = 23;
                            break;
                        case 2:
                            key = 11;
                            break;
                        case 3:
                            key = 22;
                            break;
                        default:
                            key = 118;
                            break;
                    }
                    chars1[position] = (char)(symbol ^ key);
                    index1++;
                    if(limit1 != 0) {
                        break;
                    }
                    position = limit1;
                }
                decoded1 = true;
                continue;
            }
            if(limit1 <= index1) {
                break;
            }
            decoded1 = false;
        }
        strings[1] = (new String(chars1)).intern();

        // Published only after both entries are built.
        lookupStrings = strings;
    }
}
