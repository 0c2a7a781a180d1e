/*
 * Stand-in for the Ivy bus library's IvyMessageListener.
 */
package fr.dgac.ivy;

public interface IvyMessageListener {
    /**
     * @param client the agent the message came from
     * @param args the capture groups of the bound regex, in order
     */
    void receive(IvyClient client, String[] args);
}
