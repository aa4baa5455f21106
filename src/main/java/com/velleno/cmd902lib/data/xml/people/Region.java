/*
 * Holds one rectangular region as an ID plus the coordinates of its top-left and bottom-right
 * corners. The Region adapter fills and reads it only through these getters and setters.
 */
package com.velleno.cmd902lib.data.xml.people;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Region")
public class Region implements Serializable {
    /**
     * Every field is a boxed Integer, so a missing XML element leaves it null and the adapter
     * leaves it out when writing. Each field name matches the child tag name the adapter reads and
     * writes.
     */
    @PropertyElement
    private Integer BottomRightX;
    @PropertyElement
    private Integer BottomRightY;
    @PropertyElement
    private Integer ID;
    @PropertyElement
    private Integer TopLeftX;
    @PropertyElement
    private Integer TopLeftY;

    /**
     * The label in this text differs from the XML tag name. ID is printed first whatever the field
     * order, and null fields print as null.
     */
    @Override
    public String toString() {
        return "PeopleDetectRegion{" +
                "ID=" + ID +
                ", TopLeftX=" + TopLeftX +
                ", TopLeftY=" + TopLeftY +
                ", BottomRightX=" + BottomRightX +
                ", BottomRightY=" + BottomRightY +
                '}';
    }

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public Integer getID() {
        return ID;
    }

    public void setTopLeftX(Integer TopLeftX) {
        this.TopLeftX = TopLeftX;
    }

    public Integer getTopLeftX() {
        return TopLeftX;
    }

    public void setTopLeftY(Integer TopLeftY) {
        this.TopLeftY = TopLeftY;
    }

    public Integer getTopLeftY() {
        return TopLeftY;
    }

    public void setBottomRightX(Integer BottomRightX) {
        this.BottomRightX = BottomRightX;
    }

    public Integer getBottomRightX() {
        return BottomRightX;
    }

    public void setBottomRightY(Integer BottomRightY) {
        this.BottomRightY = BottomRightY;
    }

    public Integer getBottomRightY() {
        return BottomRightY;
    }
}
