/*
 * Abstract subtype of PresentationController that adds no members of its own.
 */
package com.calnobex.commons.controllers;

public abstract class ToolBarController extends PresentationController {
}
