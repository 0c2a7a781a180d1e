/*
 * Stand-in for the CoT event library's JDOMEventV2: a CoT event written as XML with the JDK's own
 * XML API.
 */
package org.mitre.cot.event.jdom;

import java.io.StringReader;
import java.io.StringWriter;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Date;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.mitre.cot.event.Point;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * Holds an event's fields and a Point, writes them with toXML as an event element with a point
 * child, and the String constructor parses such text back. Times use millisecond UTC. Failures
 * come out as IllegalArgumentException when reading and IllegalStateException when writing.
 */
public class JDOMEventV2 {
    /** CoT times, in UTC. */
    private static final DateTimeFormatter TIME =
        DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private String uid;
    private String type;
    private String version;
    private String how;
    private Point point;
    private Date time;
    private Date start;
    private Date stale;

    public JDOMEventV2() {
    }

    /**
     * Reads back an event that toXML wrote.
     *
     * @throws IllegalArgumentException if xml isn't a well-formed CoT event with a point
     */
    public JDOMEventV2(String xml) {
        Element event;
        try {
            event = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml))).getDocumentElement();
        } catch (Exception e) {
            throw new IllegalArgumentException("CoT event not well-formed: " + e.getMessage(), e);
        }
        Element pt = (Element) event.getElementsByTagName("point").item(0);
        if (!event.getTagName().equals("event") || pt == null) {
            throw new IllegalArgumentException("not a CoT event with a point: <" + event.getTagName() + ">");
        }
        uid = event.getAttribute("uid");
        type = event.getAttribute("type");
        version = event.getAttribute("version");
        how = event.getAttribute("how");
        time = date(event, "time");
        start = date(event, "start");
        stale = date(event, "stale");
        point = new Point(Double.parseDouble(pt.getAttribute("lat")),
                          Double.parseDouble(pt.getAttribute("lon")),
                          Double.parseDouble(pt.getAttribute("hae")),
                          Double.parseDouble(pt.getAttribute("ce")),
                          Double.parseDouble(pt.getAttribute("le")));
    }

    private static Date date(Element event, String name) {
        return Date.from(Instant.from(TIME.parse(event.getAttribute(name))));
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setHow(String how) {
        this.how = how;
    }

    public Point getPoint() {
        return point;
    }

    public void setPoint(Point point) {
        this.point = point;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public Date getStart() {
        return start;
    }

    public void setStart(Date start) {
        this.start = start;
    }

    public void setStale(Date stale) {
        this.stale = stale;
    }

    /**
     * @return the event as a CoT XML document
     */
    public String toXML() {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element event = doc.createElement("event");
            event.setAttribute("version", version);
            event.setAttribute("uid", uid);
            event.setAttribute("type", type);
            event.setAttribute("how", how);
            event.setAttribute("time", TIME.format(time.toInstant()));
            event.setAttribute("start", TIME.format(start.toInstant()));
            event.setAttribute("stale", TIME.format(stale.toInstant()));
            Element pt = doc.createElement("point");
            pt.setAttribute("lat", Double.toString(point.getLat()));
            pt.setAttribute("lon", Double.toString(point.getLon()));
            pt.setAttribute("hae", Double.toString(point.getHae()));
            pt.setAttribute("ce", Double.toString(point.getCe()));
            pt.setAttribute("le", Double.toString(point.getLe()));
            event.appendChild(pt);
            doc.appendChild(event);
            StringWriter out = new StringWriter();
            TransformerFactory.newInstance().newTransformer()
                .transform(new DOMSource(doc), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException("CoT event not written: " + e.getMessage(), e);
        }
    }
}
