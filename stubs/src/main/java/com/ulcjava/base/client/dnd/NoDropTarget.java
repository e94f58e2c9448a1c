// Stand-in for the server/client UI framework: the drop target of a component that takes no drops.
package com.ulcjava.base.client.dnd;

import java.awt.dnd.DropTarget;

public class NoDropTarget extends DropTarget {
}
