package com.calnobex.commons.util;

import java.util.Random;

public class MathUtil {

	private static final Random RANDOM = new Random();

	private MathUtil() {
	}

	/** Where point lies between left (0) and right (1). */
	public static double getProportion(double left, double right, double point) {
		// Equal ends give 0 rather than dividing by zero; left 2, right 6 and point 3 give 0.25.
		return left == right ? 0 : (point - left) / (right - left);
	}

	/** A random number from 0 up to, not including, bound. */
	public static int random(int bound) {
		// bound must be positive, or nextInt throws.
		return RANDOM.nextInt(bound);
	}
}
