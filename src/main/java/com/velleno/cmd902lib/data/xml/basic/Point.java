/*
 * Plain holder for a point element: three nullable Integer fields, each read from and written to a
 * child tag of the same name, with a getter and setter per field and no other logic.
 */
package com.velleno.cmd902lib.data.xml.basic;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Point")
public class Point implements Serializable {

    @PropertyElement
    private Integer ID;
    @PropertyElement
    private Integer PosX;
    @PropertyElement
    private Integer PosY;

    public void setID(Integer ID) {
        this.ID = ID;
    }

    public Integer getID() {
        return ID;
    }

    public void setPosX(Integer PosX) {
        this.PosX = PosX;
    }

    public Integer getPosX() {
        return PosX;
    }

    public void setPosY(Integer PosY) {
        this.PosY = PosY;
    }

    public Integer getPosY() {
        return PosY;
    }
}
