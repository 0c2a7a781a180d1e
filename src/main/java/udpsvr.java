import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

/**
 * 
 * This class implements a UDP server object. It takes a port number and destination IP 
 * address, and a message to serve. 
 *
 */
public class udpsvr {
    private byte[] sendData = new byte[1024];
    private DatagramSocket svrSocket;

    private InetAddress cliIp;
    private int cliPort;

    /** Constructor function
     * 
     * @param cliAddrs IP address
     * @param cliPort Port
     * @throws UnknownHostException if the client's address can't be resolved
     */

    public udpsvr(String cliAddrs, int cliPort) throws UnknownHostException {
	try {
	    this.cliIp = InetAddress.getByName(cliAddrs);
	} catch (UnknownHostException e1) {
	    System.out.println("udpsvr(): "+e1.getMessage());
	    throw e1;
	}
	this.cliPort=cliPort;

	try {
	    // With no port given, the socket binds an ephemeral local port, which is logged.
	    this.svrSocket = new DatagramSocket();
	    System.out.println("Serving "+cliAddrs+":"+cliPort+" on port "+this.svrSocket.getLocalPort());
	} catch (SocketException e) {
	    System.out.println("udpsvr(): "+e.getMessage());
	}
    }

    /** 
     * Sends the given message to the client.
     * 
     */
    public void serve(String msg){

	// getBytes uses the platform default charset. The buffer is replaced on every call, so the
	// initial 1024-byte array is never what gets sent.
	this.sendData=msg.getBytes();

	// The whole message goes in one datagram. Send failures are only logged, and that message is
	// dropped.
	DatagramPacket sendPacket = new DatagramPacket(this.sendData, sendData.length, this.cliIp, this.cliPort);

	try {
	    this.svrSocket.send(sendPacket);
	} catch (SocketException e) {
	    System.out.println("udpsvr.serve(): "+e.getMessage());
	} catch (IOException io_e) {
	    System.out.println("udpsvr.serve(): "+io_e.getMessage());
	}
    }

}
