// Stand-in for the server/client UI framework: told when the client side of the application
// starts. Implementations are found through java.util.ServiceLoader
// (META-INF/services/com.ulcjava.base.client.IClientApplicationListener).
package com.ulcjava.base.client;

public interface IClientApplicationListener {
    void applicationInitialized(ClientApplicationEvent event);
}
