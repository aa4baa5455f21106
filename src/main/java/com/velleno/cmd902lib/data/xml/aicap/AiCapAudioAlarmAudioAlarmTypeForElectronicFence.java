/*
 * Serializable holder for the "ForElectronicFence" settings: two Boolean flags and a nested
 * AudioType, bound to XML through TikXml annotations. Its adapter fills the fields through the
 * setters when reading and reads them through the getters when writing. A field stays null when
 * its element was absent.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(
        name = "ForElectronicFence"
)
public class AiCapAudioAlarmAudioAlarmTypeForElectronicFence implements Serializable {
    /**
     * Boxed Boolean, so null can mean "not present", which the adapter uses to decide whether to
     * write the element.
     */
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
