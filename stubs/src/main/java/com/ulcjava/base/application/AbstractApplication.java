// Stand-in for the server/client UI framework: an application, started by a runner.
package com.ulcjava.base.application;

import java.io.Serializable;

public abstract class AbstractApplication implements Serializable {
    public abstract void start();
}
