/*
 * Round-trips a FlightParams through DOMCoTParser's toCoTXML and fromCoTXML, and checks that text
 * that is not XML is rejected with IllegalArgumentException.
 */
package com.taldetra.cotdom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.taldetra.udmapps.FlightParams;

import org.junit.Test;

/**
 * CoT XML out of FlightParams and back.
 */
public class DOMCoTParserTest {

    @Test
    public void readsBackWhatItWrites() {
        DOMCoTParser cp = new DOMCoTParser();
        FlightParams sent = new FlightParams();
        sent.setId("12");
        sent.setLat(43.4622);
        sent.setLon(1.2729);
        sent.setAlt(185.3);
        sent.setUnix_time(1765000000L);

        FlightParams got = cp.fromCoTXML(cp.toCoTXML(sent));
        // The uid is built from the id: id "12" comes back as "AU.Skate_12".
        assertEquals("AU.Skate_12", got.getUid());
        assertEquals(43.4622, got.getLat(), 0);
        assertEquals(1.2729, got.getLon(), 0);
        // The hae read back may differ slightly from the alt that was set, so it gets a 1e-3
        // tolerance, while lat and lon must match exactly.
        assertEquals(185.3, got.getHae(), 1e-3);
        assertEquals(1765000000L, got.getUnix_time());
    }

    @Test
    public void rejectsTextThatIsNotXml() {
        assertThrows(IllegalArgumentException.class, () -> new DOMCoTParser().fromCoTXML("FLIGHT_PARAM 12"));
    }
}
