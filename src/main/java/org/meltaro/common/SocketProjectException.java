/*
 * Checked exception carrying only a message, thrown on engine failures.
 */
package org.meltaro.common;

public class SocketProjectException extends Exception {
    public SocketProjectException(String message) {
        super(message);
    }
}
