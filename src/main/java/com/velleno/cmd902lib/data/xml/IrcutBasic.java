/*
 * Holds six string properties that are read from and written to a Basic XML element, with one
 * child element per field and the field name as the tag name. Plain getters and setters are the
 * only access; the type adapter uses them to fill a new instance and to choose which children to
 * write. Any field may be null, which means its child was absent. Values are kept as raw text with
 * no parsing or range check.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Basic")
public class IrcutBasic implements Serializable {

    @PropertyElement
    private String NoiseReduce;
    @PropertyElement
    private String BLC;
    @PropertyElement
    private String WDR;
    @PropertyElement
    private String FlipMode;
    @PropertyElement
    private String powerLineFrequencyMode;
    @PropertyElement
    private String powerLineFrequencyStrength;

    public void setPowerLineFrequencyMode(String powerLineFrequencyMode) {
        this.powerLineFrequencyMode = powerLineFrequencyMode;
    }

    public String getPowerLineFrequencyMode() {
        return powerLineFrequencyMode;
    }

    public void setNoiseReduce(String NoiseReduce) {
        this.NoiseReduce = NoiseReduce;
    }

    public String getNoiseReduce() {
        return NoiseReduce;
    }

    public void setBLC(String BLC) {
        this.BLC = BLC;
    }

    public String getBLC() {
        return BLC;
    }

    public void setWDR(String WDR) {
        this.WDR = WDR;
    }

    public String getWDR() {
        return WDR;
    }

    public void setFlipMode(String FlipMode) {
        this.FlipMode = FlipMode;
    }

    public String getFlipMode() {
        return FlipMode;
    }

    public void setPowerLineFrequencyStrength(String powerLineFrequencyStrength) {
        this.powerLineFrequencyStrength = powerLineFrequencyStrength;
    }

    public String getPowerLineFrequencyStrength() {
        return powerLineFrequencyStrength;
    }
}
