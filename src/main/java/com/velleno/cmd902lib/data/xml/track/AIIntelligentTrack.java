/*
 * Holds the settings of one AIIntelligentTrack XML element as a Serializable object, read and
 * written by AIIntelligentTrack$$TypeAdapter under the tag names its annotations give. Every
 * property is an object type that stays null until set, and the adapter omits any null property
 * when writing.
 */
package com.velleno.cmd902lib.data.xml.track;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;
import com.velleno.cmd902lib.data.xml.schedule.Schedule;
import com.velleno.cmd902lib.data.xml.trigger.Trigger;

import java.io.Serializable;

@Xml(name = "AIIntelligentTrack")
public class AIIntelligentTrack implements Serializable {
    @Element(name = "Trigger")
    private Trigger trigger;
    /**
     * The capitalised field names equal the child tag names the adapter uses as keys, for example
     * VoiceAlarm for <VoiceAlarm>.
     */
    @PropertyElement
    private String VoiceAlarm;
    @Element(name = "Schedule")
    private Schedule schedule;
    @PropertyElement
    private String DetectTarget;
    /**
     * A boxed Boolean, so an absent <Enable> tag stays null instead of defaulting to false.
     */
    @PropertyElement
    private Boolean Enable;
    @PropertyElement
    private String Polygon;
    @PropertyElement
    private String Sensitivity;

    public void setEnable(Boolean enable) {
        Enable = enable;
    }

    public Boolean getEnable() {
        return Enable;
    }

    public void setDetectTarget(String detectTarget) {
        DetectTarget = detectTarget;
    }

    public String getDetectTarget() {
        return DetectTarget;
    }

    public void setSensitivity(String sensitivity) {
        Sensitivity = sensitivity;
    }

    public String getSensitivity() {
        return Sensitivity;
    }

    public void setPolygon(String polygon) {
        Polygon = polygon;
    }

    public String getPolygon() {
        return Polygon;
    }

    public void setVoiceAlarm(String voiceAlarm) {
        VoiceAlarm = voiceAlarm;
    }

    public String getVoiceAlarm() {
        return VoiceAlarm;
    }

    public void setTrigger(Trigger trigger) {
        this.trigger = trigger;
    }

    public Trigger getTrigger() {
        return trigger;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
