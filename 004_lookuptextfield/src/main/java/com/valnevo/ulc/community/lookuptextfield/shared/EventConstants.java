package com.valnevo.ulc.community.lookuptextfield.shared;

/**
 * Values for event routing and matching
 */
public abstract class EventConstants {
	/**
	 * Client and server must use this exact string for selection events to match.
	 */
	@SuppressWarnings({"JavaDoc"})
    public static final String LOOKUP_TEXT_FIELD_SELECTION_EVENT_CATEGORY = "lookupTextFieldSelection";

	private EventConstants() {
	}

}
