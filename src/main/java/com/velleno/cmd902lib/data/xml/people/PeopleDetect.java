/*
 * Holds the people-detection settings exchanged as XML, with TikXml annotations telling the
 * PeopleDetect adapter which child elements map to which fields. Every scalar field uses a boxed
 * type so that null can stand for an absent element, which the adapter leaves unset on reading and
 * omits on writing.
 */
package com.velleno.cmd902lib.data.xml.people;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;
import com.velleno.cmd902lib.data.xml.schedule.Schedule;
import com.velleno.cmd902lib.data.xml.trigger.Trigger;

import java.io.Serializable;
import java.util.List;

@Xml(name = "PeopleDetect")
public class PeopleDetect implements Serializable {

    /**
     * No element name is given, so the element name is the field name. These capitalised
     * spellings, Senstive included, are the exact tags the adapter matches. SenstiveV1 holds an
     * integer, while Senstive keeps the raw text.
     */
    @PropertyElement
    private Integer SenstiveV1;

    @PropertyElement
    private Boolean Enable;

    @PropertyElement
    private String Senstive;

    @PropertyElement
    private Boolean Track;

    @PropertyElement
    private Boolean AIH265Plus;

    @PropertyElement
    private Boolean AIFace;

    @PropertyElement
    private Boolean MainStreamOverlay;

    @PropertyElement
    private Boolean SubStreamOverlay;

    @PropertyElement
    private Boolean IsPushPeopleImage;

    @PropertyElement
    private Boolean TrackZoom;

    /**
     * Trigger and Schedule are nested objects with their own adapters, read and written under the
     * tags Trigger and Schedule.
     */
    @Element(name = "Trigger")
    private Trigger trigger;

    @Element(name = "Schedule")
    private Schedule schedule;

    /**
     * Filled by the adapter from repeated Region children, with each item appended in document
     * order. It stays null when no Region appears.
     */
    @Element
    private List<Region> PeopleDetectRegionList;

    public Integer getSenstiveV1() {
        return SenstiveV1;
    }

    public void setSenstiveV1(Integer senstiveV1) {
        SenstiveV1 = senstiveV1;
    }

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

    public void setTrack(Boolean track) {
        Track = track;
    }

    public Boolean getTrack() {
        return Track;
    }

    public void setAIH265Plus(Boolean AIH265Plus) {
        this.AIH265Plus = AIH265Plus;
    }

    public Boolean getAIH265Plus() {
        return AIH265Plus;
    }

    public void setAIFace(Boolean AIFace) {
        this.AIFace = AIFace;
    }

    public Boolean getAIFace() {
        return AIFace;
    }

    public void setMainStreamOverlay(Boolean mainStreamOverlay) {
        MainStreamOverlay = mainStreamOverlay;
    }

    public Boolean getMainStreamOverlay() {
        return MainStreamOverlay;
    }

    public void setSubStreamOverlay(Boolean subStreamOverlay) {
        SubStreamOverlay = subStreamOverlay;
    }

    public Boolean getSubStreamOverlay() {
        return SubStreamOverlay;
    }

    public void setIsPushPeopleImage(Boolean IsPushPeopleImage) {
        this.IsPushPeopleImage = IsPushPeopleImage;
    }

    public Boolean getIsPushPeopleImage() {
        return IsPushPeopleImage;
    }

    public void setTrackZoom(Boolean trackZoom) {
        TrackZoom = trackZoom;
    }

    public Boolean getTrackZoom() {
        return TrackZoom;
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

    /**
     * Returns the stored list itself, and the adapter adds to it through this getter. Changes made
     * through the returned list therefore affect this object.
     */
    public List<Region> getPeopleDetectRegionList() {
        return PeopleDetectRegionList;
    }

    public void setPeopleDetectRegionList(List<Region> peopleDetectRegionList) {
        PeopleDetectRegionList = peopleDetectRegionList;
    }
}
