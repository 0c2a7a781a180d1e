package com.taldetra.udmapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

/**
 * The Ivy regex and update, on the FLIGHT_PARAM lines the bus carries.
 */
public class FlightParamsTest {
    private static final String LINE =
        "ground FLIGHT_PARAM 12 1.5 -2.0 90.0 43.4622 1.2729 15.2 88.0 185.3 0.5 45.0 1234.9 123456 14.0";

    /**
     * @return the capture groups of the Ivy regex found in line
     */
    private static String[] groups(String line) {
        Matcher m = Pattern.compile(new FlightParams().getIvyRegex()).matcher(line);
        m.find();
        String[] args = new String[m.groupCount()];
        for (int i = 0; i < args.length; i++) {
            args[i] = m.group(i + 1);
        }
        return args;
    }

    @Test
    public void updatesEveryFieldInRegexOrder() {
        FlightParams fp = new FlightParams();
        fp.update(groups(LINE));
        assertEquals("12", fp.getId());
        assertEquals(1.5, fp.getRoll(), 0);
        assertEquals(90.0, fp.getHeading(), 0);
        assertEquals(43.4622, fp.getLat(), 0);
        assertEquals(1.2729, fp.getLon(), 0);
        assertEquals(185.3, fp.getAlt(), 0);
        assertEquals(45.0, fp.getAgl(), 0);
        assertEquals(1234, fp.getUnix_time());
        assertEquals(123456, fp.getItow());
    }

    @Test
    public void rejectsEmptyShortAndFractionalFields() {
        FlightParams fp = new FlightParams();
        // The empty roll stops the update after id, so the later fields keep their values.
        assertThrows(NumberFormatException.class, () -> fp.update(groups("FLIGHT_PARAM 7 x 2.0")));
        assertEquals("7", fp.getId());
        assertEquals(0.0, fp.getPitch(), 0);

        assertThrows(ArrayIndexOutOfBoundsException.class,
                     () -> fp.update(new String[] {"12", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"}));
        assertThrows(NumberFormatException.class, () -> fp.setItow("12.0"));
    }
}
