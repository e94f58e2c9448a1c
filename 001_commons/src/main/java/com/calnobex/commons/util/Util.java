/*
 * Static helpers for null-tolerant equality and ordering, linear membership tests on arrays,
 * handling thread interruption, folders taken from system properties, and binary search over a
 * slice of a list. The Object array search goes through equals, so contains(array, null) finds a
 * null element rather than failing.
 */
package com.calnobex.commons.util;

import java.io.File;
import java.util.Comparator;
import java.util.List;

public class Util {

	private Util() {
	}

	public static boolean equals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	/** Compares two comparable values; null comes first. */
	public static int compare(Object a, Object b) {
		if (a == null || b == null) {
			// Two nulls compare as 0, and a single null sorts before any value: compare(null, 5)
			// gives -1 and compare(5, null) gives 1.
			return a == b ? 0 : a == null ? -1 : 1;
		}
		// When both are non-null, a must be Comparable and accept b, or a ClassCastException
		// follows.
		return ((Comparable) a).compareTo(b);
	}

	public static boolean contains(Object[] array, Object o) {
		for (int i = 0; i < array.length; i++) {
			if (equals(array[i], o)) {
				return true;
			}
		}
		return false;
	}

	public static boolean contains(int[] array, int value) {
		for (int i = 0; i < array.length; i++) {
			if (array[i] == value) {
				return true;
			}
		}
		return false;
	}

	public static void checkInterrupted() throws InterruptedException {
		// Thread.interrupted clears the flag, so the thrown exception is what carries the
		// interruption from here on.
		if (Thread.interrupted()) {
			throw new InterruptedException();
		}
	}

	public static void delayy(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			// Sets the interrupt flag again, because catching the exception cleared it; the sleep
			// ends early, and callers can still see the interruption.
			Thread.currentThread().interrupt();
		}
	}

	public static File getProjectsFolder() {
		return new File(System.getProperty("user.home"));
	}

	public static File getResourcesFolder(String name) {
		return new File(System.getProperty("user.dir"), name);
	}

	/**
	 * Binary search in list between from (inclusive) and to (exclusive); returns the index
	 * of the key, or (-(insertion point) - 1).
	 */
	public static int indexedBinarySearch(List list, Object key, int from, int to, Comparator comparator) {
		int low = from;
		int high = to - 1;
		while (low <= high) {
			// The unsigned shift keeps the midpoint right even when low + high overflows int.
			int mid = (low + high) >>> 1;
			int cmp = comparator.compare(list.get(mid), key);
			if (cmp < 0) {
				low = mid + 1;
			} else if (cmp > 0) {
				high = mid - 1;
			} else {
				return mid;
			}
		}
		// Here low is the insertion point. Searching 4 in [1, 3, 5] over 0..3 ends with low 2 and
		// returns -3. An empty range (from == to) returns -(from + 1).
		return -(low + 1);
	}
}
