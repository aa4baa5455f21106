/*
 * Holds what a ForTraversePlane element carries: two Boolean flags and a nested AudioType. All
 * three stay null until the matching TypeAdapter sets them through the setters, and toXml reads
 * them back through the getters.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "ForTraversePlane")
public class AiCapAudioAlarmAudioAlarmTypeForTraversePlane implements Serializable {
    /**
     * Boxed Boolean rather than boolean, so null can stand for an absent tag, and the adapter then
     * leaves the tag out when writing.
     */
    @PropertyElement
    private Boolean support;
    @PropertyElement
    private Boolean AudioVolume;
    @Element
    private com.velleno.cmd902lib.data.xml.aicap.AudioType AudioType;

    public void setSupport(Boolean support) {
        this.support = support;
    }

    public Boolean getSupport() {
        return support;
    }

    public void setAudioVolume(Boolean AudioVolume) {
        this.AudioVolume = AudioVolume;
    }

    public Boolean getAudioVolume() {
        return AudioVolume;
    }

    public void setAudioType(com.velleno.cmd902lib.data.xml.aicap.AudioType AudioType) {
        this.AudioType = AudioType;
    }

    public com.velleno.cmd902lib.data.xml.aicap.AudioType getAudioType() {
        return AudioType;
    }

}
