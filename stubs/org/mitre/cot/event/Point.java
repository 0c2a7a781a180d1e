/*
 * Stand-in for the CoT event library's Point: a CoT event's position and its error estimates.
 */
package org.mitre.cot.event;

public class Point {
    private final double lat;
    private final double lon;
    private final double hae;
    private final double ce;
    private final double le;

    /**
     * @param lat latitude, in degrees
     * @param lon longitude, in degrees
     * @param hae height above ellipsoid, in meters
     * @param ce circular error, in meters
     * @param le linear error, in meters
     */
    public Point(double lat, double lon, double hae, double ce, double le) {
        this.lat = lat;
        this.lon = lon;
        this.hae = hae;
        this.ce = ce;
        this.le = le;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public double getHae() {
        return hae;
    }

    public double getCe() {
        return ce;
    }

    public double getLe() {
        return le;
    }
}
