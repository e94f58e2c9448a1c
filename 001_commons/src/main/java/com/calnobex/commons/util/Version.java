/*
 * Parses and orders dotted version numbers, treating missing trailing parts as zero so that 1.2
 * equals 1.2.0. compareTo, equals and hashCode all follow this rule, and hashCode ignores trailing
 * zeros so that equal versions hash alike.
 */
package com.calnobex.commons.util;

/**
 * A dotted version number such as 1.2 or 1.2.3; missing parts count as 0.
 */
public class Version implements Comparable<Version> {

	private final int[] parts;

	public Version(String version) {
		// Each dot-separated piece must be a decimal integer; "1.x" or an empty piece such as in
		// "1..2" throws NumberFormatException.
		String[] split = version.trim().split("\\.");
		parts = new int[split.length];
		for (int i = 0; i < split.length; i++) {
			parts[i] = Integer.parseInt(split[i].trim());
		}
	}

	public Version(int major, int minor) {
		parts = new int[] {major, minor};
	}

	public Version(int major, int minor, int revision) {
		parts = new int[] {major, minor, revision};
	}

	public int compareTo(Version other) {
		// The shorter version is padded with zeros: comparing 1.2 with 1.2.1 reaches index 2,
		// compares 0 with 1 and returns -1.
		for (int i = 0; i < Math.max(parts.length, other.parts.length); i++) {
			int a = i < parts.length ? parts[i] : 0;
			int b = i < other.parts.length ? other.parts[i] : 0;
			if (a != b) {
				return a < b ? -1 : 1;
			}
		}
		return 0;
	}

	public boolean equals(Object o) {
		return o instanceof Version && compareTo((Version) o) == 0;
	}

	public int hashCode() {
		int hash = 0;
		int length = parts.length;
		// Dropping trailing zeros makes 1.2 and 1.2.0 hash the same, as equals requires.
		while (length > 0 && parts[length - 1] == 0) {
			length--;
		}
		for (int i = 0; i < length; i++) {
			hash = hash * 31 + parts[i];
		}
		return hash;
	}

	public String toString() {
		StringBuilder b = new StringBuilder();
		// Prints the parts exactly as stored, so 1.2.0 keeps its trailing zero even though it
		// equals 1.2.
		for (int i = 0; i < parts.length; i++) {
			if (i > 0) {
				b.append('.');
			}
			b.append(parts[i]);
		}
		return b.toString();
	}
}
