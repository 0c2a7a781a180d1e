/**
 *
 * Container class for clients. One UDP connection per client.
 *
 */
public class client {
    String addrs; // Host name or IP address
    int port;  // Port number

    boolean error = false;

    /**
     *
     * constructor function
     *
     * @param inAddrs host name or IP address
     * @param inPort port number
     */
    public client(String inAddrs, int inPort) {
	// Stored as given; the host name is resolved later, when udpsvr is built from it.
	addrs = inAddrs;
	port = inPort;
    }
}
