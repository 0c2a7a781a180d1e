package com.taldetra.cotdom;

import com.taldetra.cot.CoTParser;
import com.taldetra.udmapps.AuroraConstants;
import com.taldetra.udmapps.FlightParams;

import java.util.Date;

import org.mitre.cot.event.Point;
import org.mitre.cot.event.jdom.JDOMEventV2;
import org.mitre.cot.event.util.Geoid;

/**
 * Builds CoT events from FlightParams. Altitude is taken as MSL and converted to HAE through the
 * geoid model.
 */
public class DOMCoTParser extends CoTParser {
    private Geoid geoid = new Geoid("geoid");

    @Override
    public String toCoTXML(FlightParams fp) {
        JDOMEventV2 ev = new JDOMEventV2();
        Point pt;
        // CE and LE are set to 100.0
        pt = new Point(fp.getLat(),
                       fp.getLon(),
                       getHae(fp.getLat(),fp.getLon(),fp.getAlt()),
                       100.0,
                       100.0);
        // Populate Event element
        fp.setUid(AuroraConstants.CoTPrefix+fp.getId());
        // fp's uid is overwritten on each call with prefix plus id. For example, id "12" gives
        // "AU.Skate_12".
        ev.setUid(fp.getUid());
        ev.setType(AuroraConstants.CoTAssetType);
        ev.setVersion(AuroraConstants.CoTVersion);
        ev.setHow(AuroraConstants.CoTHow);
        ev.setPoint(pt);
        // unix_time is in seconds and Date takes milliseconds, so 1000 s becomes 1000000 ms. Time
        // and start are always equal.
        Date eTime  = new Date(fp.getUnix_time()*1000);
        Date eStart = new Date(fp.getUnix_time()*1000);
        // The event goes stale 20 s after its time: time 1000 gives stale 1020 s.
        Date eStale = new Date((fp.getUnix_time()+20)*1000);
        ev.setTime(eTime);
        ev.setStart(eStart);
        ev.setStale(eStale);

        // Let's go
        return ev.toXML();
    }

    @Override
    public FlightParams fromCoTXML(String CoTXML) {
        // uid, position and time come from the CoTXML event; the fields CoT doesn't carry are zeroed.
        JDOMEventV2 ev = new JDOMEventV2(CoTXML);
        FlightParams fp = new FlightParams();
        fp.setUid(ev.getUid());
        fp.setId("");
        fp.setRoll(0.0);
        fp.setPitch(0.0);
        fp.setHeading(0.0);
        Point pt = ev.getPoint();
        fp.setLat(pt.getLat());
        fp.setLon(pt.getLon());
        fp.setAlt(0.0);
        fp.setHae(pt.getHae());
        fp.setSpeed(0.0);
        fp.setCourse(0.0);
        fp.setClimb(0.0);
        fp.setAgl(0.0);
        Date dt = ev.getStart();
        fp.setUnix_time(dt.getTime()/1000);
        fp.setItow(0);

        return fp;
    }

    /**
     * Convert MSL to HAE.
     *
     * @param lat Latitude, in degrees.
     * @param lon Longitude, in degrees.
     * @param alt Altitude, in meters MSL.
     * @return HAE, in meters.
     */

    public double getHae (final double lat, final double lon, final double alt) {
        // All three inputs are narrowed to float before conversion, which keeps only about 7
        // significant digits.
        return geoid.mslToHae((float)lat,(float)lon,(float)alt);
    }
}
