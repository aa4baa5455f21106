/*
 * Carries the PassengerEnter settings: the support and AudioVolume flags plus a nested AudioType.
 * The matching TypeAdapter fills all three through these setters and reads them back through the
 * getters when writing.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "PassengerEnter")
public class AiCapAudioAlarmAudioAlarmTypePassengerEnter implements Serializable {
    /**
     * Both flags are Boolean rather than boolean, so null can mark an absent tag; the adapter
     * writes neither tag while its value is null.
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
