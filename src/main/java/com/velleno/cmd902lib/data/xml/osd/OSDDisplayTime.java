/*
 * Describes the time overlay: an optional position and an optional on or off flag. The boxed types
 * let each value be absent, and an absent value is not written.
 */
package com.velleno.cmd902lib.data.xml.osd;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * The time overlay and its position.
 */
@Xml(name = "DisplayTime")
public class OSDDisplayTime implements Serializable {
    /**
     * Null means the coordinate was not supplied, which is distinct from 0.
     */
    @PropertyElement(name = "PosX")
    private Integer posX;
    @PropertyElement(name = "PosY")
    private Integer posY;
    /**
     * Null means the flag was not supplied; it is not read as false.
     */
    @PropertyElement(name = "Enable")
    private Boolean enable;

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
