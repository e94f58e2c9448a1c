/*
 * Abstract subtype of PresentationController that declares no members of its own.
 */
package com.calnobex.commons.controllers;

public abstract class StatusBarElementController extends PresentationController {
}
