/*
 * Stand-in for the Ivy bus library: plain UDP text messages on the bus port instead of the Ivy
 * wire protocol. Each datagram is one message; every binding whose regex is found in it is called
 * with the regex's capture groups.
 */
package fr.dgac.ivy;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Ivy {
    /** Bus port used when start is given no domain. */
    public static final int DEFAULT_PORT = 2010;

    private final Map<Pattern, IvyMessageListener> bindings = new LinkedHashMap<>();

    /**
     * @param name agent name
     * @param readyMessage message the agent announces once connected
     * @param appListener application listener, may be null
     */
    public Ivy(String name, String readyMessage, Object appListener) {
    }

    /**
     * Calls listener with the capture groups of every message in which regex is found.
     */
    public void bindMsg(String regex, IvyMessageListener listener) {
        bindings.put(Pattern.compile(regex), listener);
    }

    /**
     * Opens the bus and reads its messages on a daemon thread.
     *
     * @param domain "host:port", or null for the default bus port
     * @throws IvyException if the bus port can't be opened
     */
    public void start(String domain) throws IvyException {
        int port = domain == null ? DEFAULT_PORT
            : Integer.parseInt(domain.substring(domain.lastIndexOf(':') + 1));
        DatagramSocket socket;
        try {
            socket = new DatagramSocket(port);
        } catch (SocketException e) {
            throw new IvyException("Ivy bus port " + port + ": " + e.getMessage());
        }
        Thread reader = new Thread(() -> read(socket), "ivy-bus");
        reader.setDaemon(true);
        reader.start();
    }

    private void read(DatagramSocket socket) {
        byte[] buf = new byte[65535];
        while (true) {
            DatagramPacket packet = new DatagramPacket(buf, buf.length);
            try {
                socket.receive(packet);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
            String msg = new String(buf, 0, packet.getLength(), StandardCharsets.UTF_8);
            if (msg.endsWith("\n")) {
                msg = msg.substring(0, msg.length() - 1);
            }
            for (Map.Entry<Pattern, IvyMessageListener> binding : bindings.entrySet()) {
                Matcher m = binding.getKey().matcher(msg);
                if (!m.find()) {
                    continue;
                }
                String[] args = new String[m.groupCount()];
                for (int i = 0; i < args.length; i++) {
                    args[i] = m.group(i + 1);
                }
                try {
                    binding.getValue().receive(new IvyClient(), args);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
