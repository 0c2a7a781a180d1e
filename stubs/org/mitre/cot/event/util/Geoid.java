/*
 * Stand-in for the CoT event library's geoid model. No served package carries one, so this takes
 * the geoid as lying on the WGS 84 ellipsoid (undulation 0): HAE equals MSL.
 */
package org.mitre.cot.event.util;

public class Geoid {
    /**
     * @param name name of the geoid model to load
     */
    public Geoid(String name) {
    }

    /**
     * @return height above ellipsoid, in meters
     */
    public float mslToHae(float lat, float lon, float msl) {
        return msl;
    }
}
