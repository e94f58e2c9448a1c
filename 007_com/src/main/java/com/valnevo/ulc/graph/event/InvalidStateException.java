/*
 * Checked exception that holds only a message, so callers must declare or catch it.
 */
package com.valnevo.ulc.graph.event;

public class InvalidStateException extends Exception
{
    public InvalidStateException(String inMessage) {
        super(inMessage);
    }
}
