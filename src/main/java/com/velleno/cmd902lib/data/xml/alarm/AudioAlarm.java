/*
 * Holds an audio alarm's enable flag, type text, delay and volume as nullable boxed values, each
 * marked for TikXml as a child element of AudioAlarm. A null field means that element was absent
 * when reading, and that element is left out when writing.
 */
package com.velleno.cmd902lib.data.xml.alarm;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "AudioAlarm")
public class AudioAlarm implements Serializable {

    @PropertyElement
    private Boolean Enable;
    public void setEnable(Boolean Enable) { this.Enable = Enable; }
    public Boolean getEnable() { return Enable; }

    @PropertyElement
    private String Type;
    public void setType(String Type) { this.Type = Type; }
    public String getType() { return Type; }

    @PropertyElement
    private Integer Delay;
    public void setDelay(Integer Delay) { this.Delay = Delay; }
    public Integer getDelay() { return Delay; }

    @PropertyElement
    private Integer Volume;
    public void setVolume(Integer Volume) { this.Volume = Volume; }
    public Integer getVolume() { return Volume; }
}
