/*
 * Holds the two optional detection flags, car and human, of an electronic-fence DetectTarget
 * element. Null means the child element was absent and will not be written.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "DetectTarget")
public class AiCapSmartDetectElectronicFenceDetectTarget implements Serializable {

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
