import com.taldetra.udmapps.FlightParams;

import fr.dgac.ivy.Ivy;
import fr.dgac.ivy.IvyClient;
import fr.dgac.ivy.IvyException;
import fr.dgac.ivy.IvyMessageListener;

/**
 * This class implements the ability to read from the ivy bus, presented as a generic IvyClient object
 * 
 *
 */
public class ivycomm implements IvyMessageListener {

    Ivy bus; 
    FlightParams fp;

    /** Constructor
     * 
     * @param f flight param object to update
     * @throws IvyException
     */
    public ivycomm(FlightParams f) throws IvyException {
	bus = new Ivy("IvyTranslater","IvyTranslate  Ready",null);
	fp = f;
	// Each matching message calls receive with the regex capture groups, in the order
	// FlightParams.update reads them.
	bus.bindMsg(fp.getIvyRegex(), this);   
	bus.start(null);
    }

    /**
     * This runs on the Ivy thread, while the timer thread reads the same fp.
     */
    public void receive(IvyClient client, String args[]) {
	fp.update(args);
    }

}
