// Stand-in for the XPCOM engine's unchecked exception (no registry serves it).
package org.mozilla.xpcom;

public class XPCOMException extends RuntimeException {
    public XPCOMException(String message, Throwable cause) {
        super(message, cause);
    }
}
