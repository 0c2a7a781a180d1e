package com.taldetra.udmapps;

/**
 * Structure to perform flight parameters correct parsing.
 */
public class FlightParams
{
    /**
     * UID of the object, if applicable to the protocol
     */
    private String uid;

    /**
     * Id of the object
     */
    private String id;

    /**
     * Roll, in degrees
     */
    private double roll;

    /**
     * Pitch, in degrees
     */
    private double pitch;

    /**
     * Heading, in degrees
     */
    private double heading;

    /**
     * Latitude, in degrees
     */
    private double lat;

    /**
     * Longitude, in degrees
     */
    private double lon;

    /**
     * Speed, in meters per second
     */
    private double speed;

    /**
     * Course, in degrees
     */
    private double course;

    /**
     * Altitude, in meters MSL
     */
    private double alt;

    /**
     * Climb rate, in meters per second
     */
    private double climb;

    /**
     * Altitude above ground level, in meters
     */
    private double agl;

    /**
     * Unix time, in seconds
     */
    private long unix_time;

    /**
     * iTOW
     */
    private int itow;

    /**
     * Height above ellipsoid (HAE)
     */
    private double hae;

    /**
     * Constructor. Initializes all fields to default values.
     */
    public FlightParams()
    {
        // These are the values sent until the first bus message arrives: position 0,0 and time 0.
        this.setUid("");
        this.setId("");
        this.setRoll(0.0);
        this.setPitch(0.0);
        this.setHeading(0.0);
        this.setLat(0.0);
        this.setLon(0.0);
        this.setSpeed(0.0);
        this.setCourse(0.0);
        this.setAlt(0.0);
        this.setClimb(0.0);
        this.setAgl(0.0);
        this.setUnix_time(0);
        this.setItow(0);
        this.setHae(0.0);
    }

    /**
     * Posts back crafted ivy regex
     */
    public String getIvyRegex()
    {
        // Thirteen capture groups follow FLIGHT_PARAM. The first allows letters, digits and "-/.",
        // and the other twelve allow only digits and "-/.". Any group may match empty, and the
        // numeric setters then reject it. Anything after the thirteenth group is ignored through
        // ".*".
        return "FLIGHT_PARAM[ \t]*([a-zA-Z-/.0-9]*)[ \t]*([-/.0-9]*)[ \t]*([-/.0-9]*)[ \t]*([-/.0-9]*)[ \t]*([-/.0-9]*)[ \t]*([-/.0-9]*)[ \t]*([-/.0-9]*)[ \t]*([-/.0-9]*)[ \t]*([-/.0-9]*)[ \t]*([-/.0-9]*)[ \t]*([-/.0-9]*)[ \t]*([-/.0-9]*)[ \t]*([-/.0-9]*).*";
    }

    /**
     * Populates own fields. Takes String[] of arguments.
     */
    public void update(String[] args)
    {
        // args must hold at least 13 entries in regex group order, or an
        // ArrayIndexOutOfBoundsException is thrown. Fields are set one at a time, so a parse
        // failure partway through leaves earlier fields updated and later ones unchanged. uid and
        // hae are never set here.
        this.setId(args[0]);
        this.setRoll(args[1]);
        this.setPitch(args[2]);
        this.setHeading(args[3]);
        this.setLat(args[4]);
        this.setLon(args[5]);
        this.setSpeed(args[6]);
        this.setCourse(args[7]);
        this.setAlt(args[8]);
        this.setClimb(args[9]);
        this.setAgl(args[10]);
        this.setUnix_time(args[11]);
        this.setItow(args[12]);
    }

    /**
     * @return uid
     */
    public String getUid()
    {
        return uid;
    }

    /**
     * @param uid new uid to set
     */
    public void setUid (final String uid)
    {
        this.uid = uid;
    }

    /**
     * @return id
     */
    public String getId()
    {
        return id;
    }

    /**
     * @param id new id to set
     */
    public void setId (final String id)
    {
        this.id = id;
    }

    /**
     * @return roll
     */
    public double getRoll()
    {
        return roll;
    }

    /**
     * @param roll new roll to set
     */
    public void setRoll (final double roll)
    {
        this.roll = roll;
    }

    /**
     * @param rollStr roll value as a string
     */
    public void setRoll(final String rollStr)
    {
        // This accepts whatever Double.parseDouble accepts. An empty string throws
        // NumberFormatException and null throws NullPointerException. The other double string
        // setters behave the same way.
        this.roll = Double.parseDouble(rollStr);
    }

    /**
     * @return pitch
     */
    public double getPitch()
    {
        return pitch;
    }

    /**
     * @param pitch new pitch to set
     */
    public void setPitch (final double pitch)
    {
        this.pitch = pitch;
    }

    /**
     * @param pitchStr pitch value as a string
     */
    public void setPitch(final String pitchStr)
    {
        this.pitch = Double.parseDouble(pitchStr);
    }

    /**
     * @return heading
     */
    public double getHeading()
    {
        return heading;
    }

    /**
     * @param heading new heading to set
     */
    public void setHeading (final double heading)
    {
        this.heading = heading;
    }

    /**
     * @param headingStr heading value as a string
     */
    public void setHeading(final String headingStr)
    {
        this.heading = Double.parseDouble(headingStr);
    }

    /**
     * @return lat
     */
    public double getLat()
    {
        return lat;
    }

    /**
     * @param lat new lat to set
     */
    public void setLat (final double lat)
    {
        this.lat = lat;
    }

    /**
     * @param latStr lat value as a string
     */
    public void setLat(final String latStr)
    {
        this.lat = Double.parseDouble(latStr);
    }

    /**
     * @return lon
     */
    public double getLon()
    {
        return lon;
    }

    /**
     * @param lon new lon to set
     */
    public void setLon (final double lon)
    {
        this.lon = lon;
    }

    /**
     * @param lonStr lon value as a string
     */
    public void setLon(final String lonStr)
    {
        this.lon = Double.parseDouble(lonStr);
    }

    /**
     * @return speed
     */
    public double getSpeed()
    {
        return speed;
    }

    /**
     * @param speed new speed to set
     */
    public void setSpeed (final double speed)
    {
        this.speed = speed;
    }

    /**
     * @param speedStr speed value as a string
     */
    public void setSpeed(final String speedStr)
    {
        this.speed = Double.parseDouble(speedStr);
    }

    /**
     * @return course
     */
    public double getCourse()
    {
        return course;
    }

    /**
     * @param course new course to set
     */
    public void setCourse (final double course)
    {
        this.course = course;
    }

    /**
     * @param courseStr course value as a string
     */
    public void setCourse(final String courseStr)
    {
        this.course = Double.parseDouble(courseStr);
    }

    /**
     * @return alt
     */
    public double getAlt()
    {
        return alt;
    }

    /**
     * @param alt new alt to set
     */
    public void setAlt (final double alt)
    {
        this.alt = alt;
    }

    /**
     * @param altStr alt value as a string
     */
    public void setAlt(final String altStr)
    {
        // The value is MSL. DOMCoTParser converts it to HAE itself rather than reading the hae
        // field.
        this.alt = Double.parseDouble(altStr);
    }

    /**
     * @return climb
     */
    public double getClimb()
    {
        return climb;
    }

    /**
     * @param climb new climb to set
     */
    public void setClimb (final double climb)
    {
        this.climb = climb;
    }

    /**
     * @param climbStr climb value as a string
     */
    public void setClimb(final String climbStr)
    {
        this.climb = Double.parseDouble(climbStr);
    }

    /**
     * @return agl
     */
    public double getAgl()
    {
        return agl;
    }

    /**
     * @param agl new agl to set
     */
    public void setAgl (final double agl)
    {
        this.agl = agl;
    }

    /**
     * @param aglStr agl value as a string
     */
    public void setAgl(final String aglStr)
    {
        this.agl = Double.parseDouble(aglStr);
    }

    /**
     * @return unix_time
     */
    public long getUnix_time()
    {
        return unix_time;
    }

    /**
     * @param unixTime new unix_time to set
     */
    public void setUnix_time (final long unixTime)
    {
        this.unix_time = unixTime;
    }

    /**
     * @param unixTimeStr unixTime value as a string
     */
    public void setUnix_time(final String unixTimeStr)
    {
        // The value is parsed as a double and then truncated toward zero, so "1234.9" gives 1234.
        this.unix_time = (long) Double.parseDouble(unixTimeStr);
    }

    /**
     * @return itow
     */
    public int getItow()
    {
        return itow;
    }

    /**
     * @param itow new itow to set
     */
    public void setItow (final int itow)
    {
        this.itow = itow;
    }

    /**
     * @param itowStr itow value as a string
     */
    public void setItow(final String itowStr)
    {
        // The value must be a plain integer within int range. Unlike unix_time, "12.0" throws
        // NumberFormatException here.
        this.itow = Integer.parseInt(itowStr);
    }

    /**
     * @return hae
     */
    public double getHae()
    {
        return hae;
    }

    /**
     * @param hae new hae to set
     */
    public void setHae (final double hae)
    {
        this.hae = hae;
    }

    /**
     * @param haeStr hae value as a string
     */
    public void setHae(final String haeStr)
    {
        this.hae = Double.parseDouble(haeStr);
    }
}
