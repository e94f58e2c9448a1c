/*
 * Holds an age as separate counts of years, months and days. An Age can be built from explicit
 * counts, from a past date measured against today, or from a packed integer string. serialize
 * packs the three counts into one int, one byte each, and the String constructor unpacks it.
 * toString joins the nonzero parts with labels, and getDate moves a calendar back by the counts to
 * recover a date.
 */
package com.calnobex.commons.data;

import java.util.Calendar;
import java.util.Date;

public class Age {
    private int years;
    private int months;
    private int days;

    // Labels are stored XOR-encoded and decoded on class load
    private static final String[] strings = {
            decode(""),
            decode(""),
            decode(""),
            decode("")
    };

    /**
     * Turns each char back by XOR with a key picked by the char's position modulo 5, then interns
     * the result.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 14;
                    break;
                case 1:
                    key = 69;
                    break;
                case 2:
                    key = 19;
                    break;
                case 3:
                    key = 19;
                    break;
                default:
                    key = 7;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    public Age(int years, int months, int days) {
        this.years = years;
        this.months = months;
        this.days = days;
    }

    public Age(Date date) {
        Calendar cd = Calendar.getInstance();
        cd.setTime(date);

        Calendar ca = Calendar.getInstance();

        // Each part starts as a plain difference of calendar fields, then borrows fix negatives:
        // birth on the 20th and today the 5th gives days -15, then 16 with one month taken.
        years = ca.get(Calendar.YEAR) - cd.get(Calendar.YEAR);
        months = ca.get(Calendar.MONTH) - cd.get(Calendar.MONTH);
        days = ca.get(Calendar.DATE) - cd.get(Calendar.DATE);
        while (days < 0) {
            --months;
            days += 31;
        }
        // A negative month count borrows a year: months -3 becomes 9 and years drops by one.
        while (months < 0) {
            --years;
            months += 12;
        }
    }

    public Age(String serialized) {
        int c = Integer.parseInt(serialized);
        // Years sit in bits 16-23, months in 8-15 and days in 0-7; 2 years 3 months 4 days is
        // 0x020304, that is 131844. A non-numeric string throws NumberFormatException.
        years = (c & 0x00ff0000) >>> 16;
        months = (c & 0x0000ff00) >>> 8;
        days = (c & 0x000000ff);
    }

    public String toString() {
        StringBuffer buf = new StringBuffer();

        // strings[1], strings[0] and strings[2] label years, months and days; days are shown only
        // when years is zero.
        appendPart(buf, years, strings[1]);
        appendPart(buf, months, strings[0]);
        if (years == 0) {
            appendPart(buf, days, strings[2]);
        }

        return buf.toString();
    }

    /**
     * Skips parts of zero or less, puts strings[3] before any part after the first, and appends
     * "s" when the count exceeds one.
     */
    private static void appendPart(StringBuffer buf, int part, String name) {
        if (part > 0) {
            if (buf.length() > 0) {
                buf.append(strings[3]);
            }
            buf.append(part);
            buf.append(' ');
            buf.append(name);
            if (part > 1) {
                buf.append("s");
            }
        }
    }

    public String serialize() {
        // Counts must stay within 0..255 to come back unchanged through the String constructor,
        // since each gets one byte.
        return Integer.toString((years << 16) | (months << 8) | days);
    }

    public int hashCode() {
        // Equal counts give equal hashes, matching equals.
        return years * 365 + months * 30 + days;
    }

    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }

        if (obj == this) {
            return true;
        }

        // There is no type check, so a non-Age argument throws ClassCastException.
        Age a = (Age)obj;

        return (years == a.years
                && months == a.months
                && days == a.days);
    }

    public int getYears() {
        return years;
    }

    public int getMonths() {
        return months;
    }

    public int getDays() {
        return days;
    }

    public Date getDate() {
        Calendar cd = Calendar.getInstance();
        getDate(cd);
        return cd.getTime();
    }

    /**
     * Changes the given calendar in place, moving it back by years, then months, then days.
     */
    public void getDate(Calendar cd) {
        cd.add(Calendar.YEAR, -years);
        cd.add(Calendar.MONTH, -months);
        cd.add(Calendar.DATE, -days);
    }
    
   
}
