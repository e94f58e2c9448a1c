// Stand-in for the server/client UI framework: told when the server side of the application
// starts. Implementations are found through java.util.ServiceLoader
// (META-INF/services/com.ulcjava.base.server.IServerApplicationListener).
package com.ulcjava.base.server;

public interface IServerApplicationListener {
    void applicationInitialized(ServerApplicationEvent event);
}
