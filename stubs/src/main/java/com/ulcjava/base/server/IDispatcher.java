// Stand-in for the server/client UI framework: receives a server half's requests from its client
// half (update<State>, create<Category>Event, process<Category>Event).
package com.ulcjava.base.server;

public interface IDispatcher {
}
