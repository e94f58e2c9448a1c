package com.calnobex.commons.dynatags;

/**
 * A template could not be transformed; the position is the offset of the
 * faulty tag in the template text, or -1 when it is not known.
 */
public class TagException extends Exception {

	/**
	 * Taken from the tag's position, so it is -1 also when no offset was set.
	 */
	private final int position;

	public TagException(String message, int position) {
		super(message);
		this.position = position;
	}

	public int getPosition() {
		return position;
	}
}
