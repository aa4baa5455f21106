/*
 * Serializable holder for a detection area given as its ordered list of points, bound to <Polygon>
 * with one <Point> element per entry.
 */
package com.velleno.cmd902lib.data.xml.basic;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;
import java.util.List;

/**
 * A detection area as its corner points.
 */
@Xml(name = "Polygon")
public class Polygon implements Serializable {
    @Element(name = "Point")
    private List<Point> point;

    public List<Point> getPoint() {
        return point;
    }

    public void setPoint(List<Point> point) {
        this.point = point;
    }
}
