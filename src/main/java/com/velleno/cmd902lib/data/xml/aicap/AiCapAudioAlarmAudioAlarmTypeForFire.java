/*
 * Serializable model for the "ForFire" element, holding a support flag and a nested AudioType. Its
 * adapter reads and writes it through these accessors, and a null field means the element was
 * absent or will not be written.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(
        name = "ForFire"
)
public class AiCapAudioAlarmAudioAlarmTypeForFire implements Serializable {
    @PropertyElement(
            name = "support"
    )
    private Boolean support;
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

    public void setAudioType(AudioType AudioType) {
        this.AudioType = AudioType;
    }

    public AudioType getAudioType() {
        return this.AudioType;
    }
}
