/*
 * Runs cotd.main on a daemon thread with a temporary clients file that names one UDP listener and
 * has one malformed line, then sends FLIGHT_PARAM text to the bus port. It checks that the
 * listener and the fallback port each get a CoT event for the aircraft with the expected position,
 * time and stale.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The daemon's job, end to end: clients file in, FLIGHT_PARAM on the bus, CoT events out.
 */
public class cotdTest {

    @Test
    public void sendsBusUpdatesToEveryClientInTheFile() throws Exception {
	DatagramSocket listener = new DatagramSocket(0);
	DatagramSocket fallback = new DatagramSocket(8087); // the default a bad clients line adds
	File clients = File.createTempFile("clients", ".txt");
	clients.deleteOnExit();
	Files.writeString(clients.toPath(), "localhost:"+listener.getLocalPort()+"\nnot a client\n");

	Thread daemon = new Thread(() -> cotd.main(new String[] { clients.getPath() }));
	// A daemon thread, so that cotd.main, which the test never stops, does not keep the JVM
	// running.
	daemon.setDaemon(true);
	daemon.start();
	listener.setSoTimeout(5000);
	fallback.setSoTimeout(5000);
	listener.receive(new DatagramPacket(new byte[4096], 4096)); // the bus is open by now

	// The first message has an empty roll, which FlightParams rejects; the bus goes on.
	send("ground FLIGHT_PARAM 7 x");
	// Worked time: 1765000000 s after the epoch is 2025-12-06T05:46:40Z, and the .9 fraction is
	// dropped, giving .000 ms; stale comes out 20 s later.
	send("ground FLIGHT_PARAM 12 1.5 -2.0 90.0 43.4622 1.2729 15.2 88.0 185.3 0.5 45.0 1765000000.9 123456 14.0\n");

	for (DatagramSocket s : new DatagramSocket[] { listener, fallback }) {
	    String xml = awaitEvent(s, "AU.Skate_12");
	    assertEquals("43.4622", attr(xml, "lat"));
	    assertEquals("1.2729", attr(xml, "lon"));
	    assertEquals(185.3, Double.parseDouble(attr(xml, "hae")), 1e-3);
	    assertEquals("2025-12-06T05:46:40.000Z", attr(xml, "time"));
	    assertEquals("2025-12-06T05:47:00.000Z", attr(xml, "stale"));
	}
    }

    private static void send(String msg) throws Exception {
	byte[] b = msg.getBytes(StandardCharsets.UTF_8);
	try (DatagramSocket s = new DatagramSocket()) {
	    s.send(new DatagramPacket(b, b.length, InetAddress.getLoopbackAddress(), 2010));
	}
    }

    /**
     * Skips unrelated datagrams, taking at most 10 and waiting up to the socket's 5 s timeout for
     * each, so a missing event fails with SocketTimeoutException or AssertionError.
     */
    private static String awaitEvent(DatagramSocket s, String uid) throws Exception {
	for (int n = 0; n < 10; n++) {
	    DatagramPacket p = new DatagramPacket(new byte[4096], 4096);
	    s.receive(p);
	    String xml = new String(p.getData(), 0, p.getLength(), StandardCharsets.UTF_8);
	    if (uid.equals(attr(xml, "uid"))) {
		return xml;
	    }
	}
	throw new AssertionError("no event for "+uid);
    }

    private static String attr(String xml, String name) {
	// The leading space keeps a name from matching the tail of a longer attribute name.
	Matcher m = Pattern.compile(" "+name+"=\"([^\"]*)\"").matcher(xml);
	assertTrue(name+" in "+xml, m.find());
	return m.group(1);
    }
}
