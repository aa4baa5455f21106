/*
 * Describes the name overlay: its text, an optional position and an optional on or off flag. Boxed
 * types let each value be absent, and an absent value is left out when the object is written.
 */
package com.velleno.cmd902lib.data.xml.osd;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * The name overlay and its position.
 */
@Xml(name = "DisplayName")
public class OSDDisplayName implements Serializable {
    @PropertyElement(name = "Name")
    private String name;
    /**
     * Null means the position was not given, as distinct from 0.
     */
    @PropertyElement(name = "PosX")
    private Integer posX;
    @PropertyElement(name = "PosY")
    private Integer posY;
    /**
     * Null means the flag was not given; it is not treated as false.
     */
    @PropertyElement(name = "Enable")
    private Boolean enable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPosX() {
        return posX;
    }

    public void setPosX(Integer posX) {
        this.posX = posX;
    }

    public Integer getPosY() {
        return posY;
    }

    public void setPosY(Integer posY) {
        this.posY = posY;
    }

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
