/*
 * Identity converter: both directions return the given value as it is, null included.
 */
package com.calnobex.commons.bind;

public class DirectConverter implements Converter {
	public Object convert1(Object sourceValue) {
		return sourceValue;
	}

	public Object convert2(Object targetValue) {
		return targetValue;
	}
}
