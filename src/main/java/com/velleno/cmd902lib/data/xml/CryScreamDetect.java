/*
 * Maps a CryScreamDetect XML element for Tik-XML: two text child elements fill boxed fields, and
 * Polygon, Trigger and Schedule child elements fill nested objects reached through getter and
 * setter pairs.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;
import com.velleno.cmd902lib.data.xml.basic.Polygon;
import com.velleno.cmd902lib.data.xml.schedule.Schedule;
import com.velleno.cmd902lib.data.xml.trigger.Trigger;

import java.io.Serializable;

@Xml(name = "CryScreamDetect")
public class CryScreamDetect implements Serializable {
    /**
     * Without a name, the tag is the field name, so renaming Enable or Senstive changes the XML;
     * an absent element leaves null.
     */
    @PropertyElement
    private Boolean Enable;

    @PropertyElement
    private String Senstive;

    /**
     * Java serialization of this class succeeds only if Polygon, Trigger and Schedule are
     * serializable too.
     */
    @Element(name = "Polygon")
    Polygon polygon;
    @Element(name = "Trigger")
    Trigger trigger;

    @Element(name = "Schedule")
    Schedule schedule;


    public void setEnable(Boolean enable) {
        Enable = enable;
    }

    public Boolean getEnable() {
        return Enable;
    }

    public void setSenstive(String senstive) {
        Senstive = senstive;
    }

    public String getSenstive() {
        return Senstive;
    }

    public Polygon getPolygon() {
        return polygon;
    }

    public void setPolygon(Polygon polygon) {
        this.polygon = polygon;
    }

    public Trigger getTrigger() {
        return trigger;
    }

    public void setTrigger(Trigger trigger) {
        this.trigger = trigger;
    }

    public Schedule getSchedule() {
        return schedule;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }
}
