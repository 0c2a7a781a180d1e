/*
 * Stand-in for the Ivy bus library's IvyClient: the agent a message came from.
 */
package fr.dgac.ivy;

public class IvyClient {
}
