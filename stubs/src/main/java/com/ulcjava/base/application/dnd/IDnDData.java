// Stand-in for the server/client UI framework: data of a drag.
package com.ulcjava.base.application.dnd;

public interface IDnDData {
}
