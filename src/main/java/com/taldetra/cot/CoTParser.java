package com.taldetra.cot;

import com.taldetra.udmapps.FlightParams;

/**
 * Base class for parsing CoT.
 */
public abstract class CoTParser {
    /**
     * Generate CoT XML.
     * 
     * @param fp FlightParams-like object to generate event from
     * @return String containing CoT event
     */
    public abstract String toCoTXML(FlightParams fp);

    /**
     * Create new FlightParams out of XML/CoT.
     * 
     * @param CoTXML String containing CoT representation of FlightParams-like object.
     * @return FlightParams-like object
     */
    public abstract FlightParams fromCoTXML(String CoTXML);
}
