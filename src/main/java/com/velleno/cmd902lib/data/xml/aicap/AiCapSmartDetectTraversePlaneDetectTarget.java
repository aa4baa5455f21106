/*
 * Holds two nullable Booleans, for cars and for humans, as detection targets. Null records that
 * the matching XML child element was absent, so it stays distinct from false.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "DetectTarget")
public class AiCapSmartDetectTraversePlaneDetectTarget implements Serializable {
    @PropertyElement
    private Boolean car;
    @PropertyElement
    private Boolean human;

    public void setHuman(Boolean human) {
        this.human = human;
    }

    public Boolean getHuman() {
        return human;
    }

    public void setCar(Boolean car) {
        this.car = car;
    }

    public Boolean getCar() {
        return car;
    }
}
