/*
 * Holds the three PassengerLeave settings, which the matching TypeAdapter fills while reading and
 * reads back while writing. Each one stays null until its element is seen, and a null field is
 * left out on output.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "PassengerLeave")
public class AiCapAudioAlarmAudioAlarmTypePassengerLeave implements Serializable {

    @PropertyElement(name = "Support")
    private Boolean Support;

    /**
     * Its type is resolved to an adapter through the TikXml config, not handled by the
     * PassengerLeave adapter.
     */
    @Element(name = "AudioType")
    private AudioType AudioType;

    @PropertyElement(name = "AudioVolume")
    private Boolean AudioVolume;

    public void setSupport(Boolean Support){
        this.Support = Support;
    }
    public Boolean getSupport(){
        return this.Support;
    }
    public void setAudioVolume(Boolean AudioVolume){
        this.AudioVolume = AudioVolume;
    }
    public Boolean getAudioVolume(){
        return this.AudioVolume;
    }
    public void setAudioType(AudioType AudioType){
        this.AudioType = AudioType;
    }
    public AudioType getAudioType(){
        return this.AudioType;
    }

}
