/*
 * Stand-in for the Ivy bus library's IvyException: the bus could not be started.
 */
package fr.dgac.ivy;

public class IvyException extends Exception {
    public IvyException(String message) {
        super(message);
    }
}
