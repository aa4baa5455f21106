/*
 * Serializable model for the "ForFace" element, holding Boolean flags for support and AudioVolume
 * plus a nested AudioType. The matching adapter accesses the fields only through these getters and
 * setters. Any field left null is omitted when the object is written back to XML.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(
        name = "ForFace"
)
public class AiCapAudioAlarmAudioAlarmTypeForFace implements Serializable {
    @PropertyElement(
            name = "support"
    )
    private Boolean support;
    @PropertyElement(
            name = "AudioVolume"
    )
    private Boolean AudioVolume;
    @Element(
            name = "AudioType"
    )
    private AudioType AudioType;

    public void setSupport(Boolean support) {
        this.support = support;
    }

    public Boolean getSupport() {
        return this.support;
    }

    public void setAudioVolume(Boolean AudioVolume) {
        this.AudioVolume = AudioVolume;
    }

    public Boolean getAudioVolume() {
        return this.AudioVolume;
    }

    public void setAudioType(AudioType AudioType) {
        this.AudioType = AudioType;
    }

    public AudioType getAudioType() {
        return this.AudioType;
    }
}
