package com.valnevo.ulc.community.lookuptextfield.shared;

/**
 * Values shared by client and server
 */
public abstract class Constants {
	/**
	 * Private constructor keeps this constants holder from being instantiated.
	 */
	private Constants() {
	}

	public static final String ELLIPSIS = "...";
}
