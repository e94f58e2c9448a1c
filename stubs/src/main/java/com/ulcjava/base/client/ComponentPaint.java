// Stand-in for the server/client UI framework: an extra paint of a component, client side.
package com.ulcjava.base.client;

public class ComponentPaint {
}
