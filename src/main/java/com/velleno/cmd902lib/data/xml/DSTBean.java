/*
 * Maps a DST XML element for Tik-XML onto seven boxed fields, each filled from the child element
 * named exactly like the field and reached through its getter and setter pair.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "DST")
public class DSTBean implements Serializable {
    /**
     * Boxed types let an absent element stay null, so getEnable and getTimeDifference may return
     * null, and unboxing that result throws NullPointerException.
     */
    @PropertyElement
    private Boolean Enable;
    @PropertyElement
    private String Mode;
    /**
     * Renaming any field here, such as TimeDifference, renames its XML tag and breaks reading
     * existing documents.
     */
    @PropertyElement
    private Integer TimeDifference;
    /**
     * The start and stop values stay as raw strings; this class checks neither their format nor
     * their order.
     */
    @PropertyElement
    private String DateModeStart;
    @PropertyElement
    private String DateModeStop;
    @PropertyElement
    private String WeekModeStart;
    @PropertyElement
    private String WeekModeStop;

    public void setEnable(Boolean enable) {
        Enable = enable;
    }

    public Boolean getEnable() {
        return Enable;
    }

    public void setMode(String mode) {
        Mode = mode;
    }

    public String getMode() {
        return Mode;
    }

    public void setTimeDifference(Integer timeDifference) {
        TimeDifference = timeDifference;
    }

    public Integer getTimeDifference() {
        return TimeDifference;
    }

    public void setDateModeStart(String dateModeStart) {
        DateModeStart = dateModeStart;
    }

    public String getDateModeStart() {
        return DateModeStart;
    }

    public void setDateModeStop(String dateModeStop) {
        DateModeStop = dateModeStop;
    }

    public String getDateModeStop() {
        return DateModeStop;
    }

    public void setWeekModeStart(String weekModeStart) {
        WeekModeStart = weekModeStart;
    }

    public String getWeekModeStart() {
        return WeekModeStart;
    }

    public void setWeekModeStop(String weekModeStop) {
        WeekModeStop = weekModeStop;
    }

    public String getWeekModeStop() {
        return WeekModeStop;
    }
}
