// Stand-in for the embedded browser's status listener (a renderer no registry serves).
package com.jniwrapper.jxbrowser.event;

public interface StatusChangeListener {
    void statusChange(StatusChangeEvent event);
}
