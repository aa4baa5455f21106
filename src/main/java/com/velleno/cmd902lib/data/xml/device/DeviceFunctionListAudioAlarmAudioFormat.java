/*
 * Holds the AMR and G711u flags of an AudioAlarmAudioFormat element. The fields are mapped by
 * their annotations and accessed by the paired type adapter through these getters and setters.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "AudioAlarmAudioFormat")
public class DeviceFunctionListAudioAlarmAudioFormat implements Serializable {

    /**
     * Boxed so that a missing G711u element stays null and is left out on write, which keeps it
     * distinct from false.
     */
    @PropertyElement(name = "G711u")
    private Boolean G711u;

    @PropertyElement(name = "AMR")
    private Boolean AMR;

    @Override
    public String toString() {
        return "DeviceFunctionListAudioAlarmAudioFormat{" +
                "G711u=" + G711u +
                ", AMR=" + AMR +
                '}';
    }

    public void setG711u(Boolean G711u) {
        this.G711u = G711u;
    }

    public Boolean getG711u() {
        return G711u;
    }

    public void setAMR(Boolean AMR) {
        this.AMR = AMR;
    }

    public Boolean getAMR() {
        return AMR;
    }
}
