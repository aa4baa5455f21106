/*
 * Holds a nullable Support flag and a nullable integer Max, which TikXml annotations map to child
 * elements of the same names under a PlaybackSpeed element.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "PlaybackSpeed")
public class DeviceFunctionListPlaybackSpeed implements Serializable {

    /**
     * Boxed so that a missing element stays null rather than reading as false.
     */
    @PropertyElement(name = "Support")
    private Boolean Support;

    public void setSupport(Boolean Support) {
        this.Support = Support;
    }

    public Boolean getSupport() {
        return this.Support;
    }

    @PropertyElement(name = "Max")
    private Integer Max;

    public void setMax(Integer Max) {
        this.Max = Max;
    }

    public Integer getMax() {
        return this.Max;
    }


}
