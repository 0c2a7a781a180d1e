import com.taldetra.cotdom.DOMCoTParser;
import com.taldetra.udmapps.FlightParams;

import fr.dgac.ivy.IvyException;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class cotd {


    static FlightParams fp;

    static DOMCoTParser cp; // Hardcode alert: should change everywhere when switch between parsers
    static ivycomm ivy;
    static List<udpsvr> udp;

    static String msg;

    static int period; // Hardcode alert: in milliseconds

    /**
     * @param args either a client file, host and port, or host, port and period in milliseconds
     */
    public static void main(String[] args) {

	List<client> clients = new ArrayList<client>();
	client defaultClient = new client("localhost",8087);
	
	period = 1000;

	/* Parse command line argument */
	switch(args.length) {
        // Host and port only, so the send period stays at the 1000 ms default.
        case 2: {
	    clients.add(new client(args[0],Integer.parseInt(args[1])));
	}
	    break;
	case 3: {
	    period = Integer.parseInt(args[2]);
	    clients.add(new client(args[0],Integer.parseInt(args[1])));
	}
	    break;
	// A file of host:port lines. A line that does not split into exactly two parts on ':' adds the
	// localhost:8087 default instead. A file that can't be read, or a port that isn't a number,
	// ends the program.
	case 1: {
	    try (BufferedReader in = new BufferedReader(new FileReader(args[0]))) {
		String line;
		while((line=in.readLine()) != null) {
		    String[] items = line.split(":");
		    if (items.length != 2) {
			System.out.println("Unable to read client information from "+args[0]+":\nUsing defaults.");
			clients.add(defaultClient);
		    } else {
			clients.add(new client(items[0],Integer.parseInt(items[1])));
		    }
		}
	    } catch (FileNotFoundException e) {
		e.printStackTrace();
		System.exit(1);
	    } catch (NumberFormatException e) {
		e.printStackTrace();
		System.exit(1);
	    } catch (IOException e) {
		e.printStackTrace();
		System.exit(1);
	    }
	}
	    break;
	// With no arguments, or more than three, the target is localhost:8087.
	case 0:
	default: {
	    clients.add(defaultClient);
	}
	    break;
	}

	fp = new FlightParams();
	cp = new DOMCoTParser();
	
	// If the bus fails to start, fp keeps its constructor defaults and those are still sent every
	// period.
	try {
	    ivy = new ivycomm(fp);
	} catch (IvyException e) {
	    e.printStackTrace();
	}

	udp = new ArrayList<udpsvr>();

	Timer t = new Timer();
	
	// Add clients to the list; a client whose host can't be resolved ends the program.
	Iterator<client> i = clients.iterator();
	
	while(i.hasNext()) {
	    client c = i.next();
	    try {
		udp.add(new udpsvr(c.addrs,c.port));
	    } catch (UnknownHostException e) {
		System.exit(1);
	    }
	}
	
	// Each tick builds the XML from the shared fp once per target.
	class mTimerTask extends TimerTask {
	    @Override
	    public void run() {
		Iterator<udpsvr> j = udp.iterator();
		while(j.hasNext()) {
		    udpsvr u = j.next();
		    u.serve(cp.toCoTXML(fp));
		}
	    }
	}
	
	mTimerTask taskCoTUpdate = new mTimerTask();

	// The first send is immediate, then one every period ms. A period of zero or less makes
	// scheduleAtFixedRate throw IllegalArgumentException.
	t.scheduleAtFixedRate(taskCoTUpdate, 0, period);
	while(true){
	}
    }
}
