/*
 * Unchecked exception for a controller that fails to initialize, carrying either a message or a
 * cause.
 */
package com.calnobex.commons.controllers;

public class InitControllerException extends RuntimeException {
	public InitControllerException(String message) {
		super(message);
	}

	public InitControllerException(Throwable cause) {
		super(cause);
	}
}
