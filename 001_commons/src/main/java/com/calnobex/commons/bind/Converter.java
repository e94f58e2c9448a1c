package com.calnobex.commons.bind;

/** Converts a source value to a target value (convert1) and back (convert2). */
public interface Converter {
	Object convert1(Object sourceValue);

	/**
	 * Applied to values coming back from the target side.
	 */
	Object convert2(Object targetValue);
}
