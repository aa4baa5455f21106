/*
 * Describes one polygon setting: a channel number, a list of Points, a PolygonLineNum value, a
 * direction string, and nested Trigger and PolygonUseful objects. The PolygonConfig adapter fills
 * and reads all of them through these accessors.
 */
package com.velleno.cmd902lib.data.xml.polygon;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;
import com.velleno.cmd902lib.data.xml.basic.Point;
import com.velleno.cmd902lib.data.xml.trigger.Trigger;

import java.io.Serializable;
import java.util.List;

@Xml(name = "PolygonConfig")
public class PolygonConfig implements Serializable {
    /**
     * Boxed types let an absent element stay null, and the adapter skips null fields when writing.
     */
    @PropertyElement
    private Integer ChannelID;
    @Element(name = "Trigger")
    private Trigger trigger;
    /**
     * The field name differs from the tag, so the tag name is given explicitly. The list holds one
     * entry per Point element, in document order.
     */
    @Element(name = "Point")
    private List<Point> point;
    @PropertyElement
    private Integer PolygonLineNum;
    @PropertyElement
    private String Direction;
    @Element
    private PolygonUseful PolygonUseful;

    public Trigger getTrigger() {
        return trigger;
    }

    public void setTrigger(Trigger trigger) {
        this.trigger = trigger;
    }

    public void setChannelID(Integer ChannelID) {
        this.ChannelID = ChannelID;
    }

    public Integer getChannelID() {
        return ChannelID;
    }

    public void setPolygonLineNum(Integer PolygonLineNum) {
        this.PolygonLineNum = PolygonLineNum;
    }

    public Integer getPolygonLineNum() {
        return PolygonLineNum;
    }

    public void setDirection(String Direction) {
        this.Direction = Direction;
    }

    public String getDirection() {
        return Direction;
    }

    public void setPoint(List<Point> point) {
        this.point = point;
    }

    /**
     * Returns the stored list itself, and the adapter appends to that list while reading. It is
     * null until a list is set or a first Point is read.
     */
    public List<Point> getPoint() {
        return point;
    }

    public void setPolygonUseful(com.velleno.cmd902lib.data.xml.polygon.PolygonUseful PolygonUseful) {
        this.PolygonUseful = PolygonUseful;
    }

    public com.velleno.cmd902lib.data.xml.polygon.PolygonUseful getPolygonUseful() {
        return PolygonUseful;
    }
}
