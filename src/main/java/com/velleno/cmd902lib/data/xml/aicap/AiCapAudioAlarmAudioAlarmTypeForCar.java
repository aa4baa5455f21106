/*
 * Holds one ForCar element's contents, a nested AudioType child and a nullable support flag, both
 * filled through the setters by its type adapter, which writes back only the non-null ones.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "ForCar")
public class AiCapAudioAlarmAudioAlarmTypeForCar implements Serializable {

    @Element
    private AudioType AudioType;

    @PropertyElement
    private Boolean support;

    public void setSupport(Boolean support) {
        this.support = support;
    }

    public Boolean getSupport() {
        return support;
    }

    public void setAudioType(AudioType audioType) {
        AudioType = audioType;
    }

    public AudioType getAudioType() {
        return AudioType;
    }
}
