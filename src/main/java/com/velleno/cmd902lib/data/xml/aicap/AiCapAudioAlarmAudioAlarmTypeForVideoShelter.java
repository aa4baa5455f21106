/*
 * Holds the support flag and nested AudioType read from a ForVideoShelter element; unlike the
 * other two alarm types here, it has no AudioVolume field.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "ForVideoShelter")
public class AiCapAudioAlarmAudioAlarmTypeForVideoShelter implements Serializable {
    /**
     * Boxed, so null means the tag was absent and toXml will leave it out.
     */
    @PropertyElement
    private Boolean support;
    @Element
    private com.velleno.cmd902lib.data.xml.aicap.AudioType AudioType;

    public void setSupport(Boolean support) {
        this.support = support;
    }

    public Boolean getSupport() {
        return support;
    }

    public void setAudioType(com.velleno.cmd902lib.data.xml.aicap.AudioType AudioType) {
        this.AudioType = AudioType;
    }

    public com.velleno.cmd902lib.data.xml.aicap.AudioType getAudioType() {
        return AudioType;
    }

}
