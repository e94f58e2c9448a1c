/*
 * Checked exception that holds only a message, so callers must declare or catch it.
 */
package com.valnevo.ulc.graph.event;

public class DuplicateIdException extends Exception
{
    public DuplicateIdException(String inMessage) {
        super(inMessage);
    }
}
