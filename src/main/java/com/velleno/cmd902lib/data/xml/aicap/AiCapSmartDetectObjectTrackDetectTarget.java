/*
 * Holds the car and human detection flags nested inside an ObjectTrack element. Each flag is null
 * when its child element was missing.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "DetectTarget")
public class AiCapSmartDetectObjectTrackDetectTarget implements Serializable {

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
