// Stand-in for the server/client UI framework: holds client data that is sent to the server when
// the session flushes.
package com.ulcjava.base.client;

public interface IDirtyDataOwner {
    void flushDirtyData();
}
