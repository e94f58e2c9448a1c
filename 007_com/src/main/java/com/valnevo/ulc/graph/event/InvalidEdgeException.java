/*
 * Checked exception that holds only a message, so callers must declare or catch it.
 */
package com.valnevo.ulc.graph.event;

public class InvalidEdgeException extends Exception
{
    public InvalidEdgeException(String inMessage) {
        super(inMessage);
    }
}
