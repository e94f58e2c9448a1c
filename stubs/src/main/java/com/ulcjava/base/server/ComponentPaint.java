// Stand-in for the server/client UI framework: an extra paint of a component, server side.
package com.ulcjava.base.server;

import java.io.Serializable;

public class ComponentPaint implements Serializable {
}
