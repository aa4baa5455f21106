/*
 * Holds sixteen optional Boolean properties, each read from and written to a child element of the
 * same name by AlarmOverlayInfo$$TypeAdapter. Every property is a plain field with a getter and a
 * setter and no checks. A null value means the element was absent on read, and it keeps the
 * element out of the output on write. The class is Serializable and every field is a Boolean, so
 * instances can also go through standard Java serialization.
 */
package com.velleno.cmd902lib.data.xml.alarm;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * This name matches the tag the adapter writes when toXml is given no element name.
 */
@Xml(name = "AlarmOverlayInfo")
public class AlarmOverlayInfo implements Serializable {
    @PropertyElement
    private Boolean MainStreamOverlay;
    @PropertyElement
    private Boolean SubStreamOverlay;
    @PropertyElement
    private Boolean MainStreamPeopleOverlay;
    @PropertyElement
    private Boolean MainStreamFaceOverlay;
    @PropertyElement
    private Boolean MainStreamAreaOverlay;
    @PropertyElement
    private Boolean MainStreamAssisstantLineOverlay;
    @PropertyElement
    private Boolean MainStreamPFStatisticsOverlay;
    @PropertyElement
    private Boolean SubStreamPeopleOverlay;
    @PropertyElement
    private Boolean SubStreamFaceOverlay;
    @PropertyElement
    private Boolean SubStreamAreaOverlay;
    @PropertyElement
    private Boolean SubStreamAssisstantLineOverlay;
    @PropertyElement
    private Boolean SubStreamPFStatisticsOverlay;
    @PropertyElement
    private Boolean MainStreamCarOverlay;
    @PropertyElement
    private Boolean SubStreamCarOverlay;
    @PropertyElement
    private Boolean MainStreamFireOverlay;
    @PropertyElement
    private Boolean SubStreamFireOverlay;

    /**
     * Setters store the value as given, including null, with no validation. The adapter calls a
     * setter once for each matching child element, so the last occurrence in the XML wins.
     */
    public void setMainStreamOverlay(Boolean MainStreamOverlay) {
        this.MainStreamOverlay = MainStreamOverlay;
    }

    /**
     * Getters return the stored Boolean, which may be null. Unboxing it into a boolean without a
     * check throws NullPointerException for any property that was never set.
     */
    public Boolean getMainStreamOverlay() {
        return MainStreamOverlay;
    }

    public void setSubStreamOverlay(Boolean SubStreamOverlay) {
        this.SubStreamOverlay = SubStreamOverlay;
    }

    public Boolean getSubStreamOverlay() {
        return SubStreamOverlay;
    }

    public void setMainStreamPeopleOverlay(Boolean MainStreamPeopleOverlay) {
        this.MainStreamPeopleOverlay = MainStreamPeopleOverlay;
    }

    public Boolean getMainStreamPeopleOverlay() {
        return MainStreamPeopleOverlay;
    }

    public void setMainStreamFaceOverlay(Boolean MainStreamFaceOverlay) {
        this.MainStreamFaceOverlay = MainStreamFaceOverlay;
    }

    public Boolean getMainStreamFaceOverlay() {
        return MainStreamFaceOverlay;
    }

    public void setMainStreamAreaOverlay(Boolean MainStreamAreaOverlay) {
        this.MainStreamAreaOverlay = MainStreamAreaOverlay;
    }

    public Boolean getMainStreamAreaOverlay() {
        return MainStreamAreaOverlay;
    }

    public void setMainStreamAssisstantLineOverlay(Boolean MainStreamAssisstantLineOverlay) {
        this.MainStreamAssisstantLineOverlay = MainStreamAssisstantLineOverlay;
    }

    public Boolean getMainStreamAssisstantLineOverlay() {
        return MainStreamAssisstantLineOverlay;
    }

    public void setMainStreamPFStatisticsOverlay(Boolean MainStreamPFStatisticsOverlay) {
        this.MainStreamPFStatisticsOverlay = MainStreamPFStatisticsOverlay;
    }

    public Boolean getMainStreamPFStatisticsOverlay() {
        return MainStreamPFStatisticsOverlay;
    }

    public void setSubStreamPeopleOverlay(Boolean SubStreamPeopleOverlay) {
        this.SubStreamPeopleOverlay = SubStreamPeopleOverlay;
    }

    public Boolean getSubStreamPeopleOverlay() {
        return SubStreamPeopleOverlay;
    }

    public void setSubStreamFaceOverlay(Boolean SubStreamFaceOverlay) {
        this.SubStreamFaceOverlay = SubStreamFaceOverlay;
    }

    public Boolean getSubStreamFaceOverlay() {
        return SubStreamFaceOverlay;
    }

    public void setSubStreamAreaOverlay(Boolean SubStreamAreaOverlay) {
        this.SubStreamAreaOverlay = SubStreamAreaOverlay;
    }

    public Boolean getSubStreamAreaOverlay() {
        return SubStreamAreaOverlay;
    }

    public void setSubStreamAssisstantLineOverlay(Boolean SubStreamAssisstantLineOverlay) {
        this.SubStreamAssisstantLineOverlay = SubStreamAssisstantLineOverlay;
    }

    public Boolean getSubStreamAssisstantLineOverlay() {
        return SubStreamAssisstantLineOverlay;
    }

    public void setSubStreamPFStatisticsOverlay(Boolean SubStreamPFStatisticsOverlay) {
        this.SubStreamPFStatisticsOverlay = SubStreamPFStatisticsOverlay;
    }

    public Boolean getSubStreamPFStatisticsOverlay() {
        return SubStreamPFStatisticsOverlay;
    }

    public void setMainStreamCarOverlay(Boolean MainStreamCarOverlay) {
        this.MainStreamCarOverlay = MainStreamCarOverlay;
    }

    public Boolean getMainStreamCarOverlay() {
        return MainStreamCarOverlay;
    }

    public void setSubStreamCarOverlay(Boolean SubStreamCarOverlay) {
        this.SubStreamCarOverlay = SubStreamCarOverlay;
    }

    public Boolean getSubStreamCarOverlay() {
        return SubStreamCarOverlay;
    }

    public void setMainStreamFireOverlay(Boolean MainStreamFireOverlay) {
        this.MainStreamFireOverlay = MainStreamFireOverlay;
    }

    public Boolean getMainStreamFireOverlay() {
        return MainStreamFireOverlay;
    }

    public void setSubStreamFireOverlay(Boolean SubStreamFireOverlay) {
        this.SubStreamFireOverlay = SubStreamFireOverlay;
    }

    /**
     * Like every getter here, this returns the field itself, so the adapter's null check on it
     * decides whether SubStreamFireOverlay is written.
     */
    public Boolean getSubStreamFireOverlay() {
        return SubStreamFireOverlay;
    }
}
