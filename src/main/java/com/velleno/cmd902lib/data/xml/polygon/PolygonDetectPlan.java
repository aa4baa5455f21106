/*
 * Pairs an all-day flag with a TimeBlockList, each mapped to a child element of the same name and
 * set or read by the PolygonDetectPlan adapter.
 */
package com.velleno.cmd902lib.data.xml.polygon;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;
import com.velleno.cmd902lib.data.xml.schedule.TimeBlockList;

import java.io.Serializable;

@Xml(name = "PolygonDetectPlan")
public class PolygonDetectPlan implements Serializable {
    /**
     * A boxed Boolean, so an absent AllDay element stays null rather than false and is left out
     * when writing.
     */
    @PropertyElement
    private Boolean AllDay;
    @Element(name = "TimeBlockList")
    private TimeBlockList timeBlockList;

    public void setAllDay(Boolean AllDay) {
        this.AllDay = AllDay;
    }

    public Boolean getAllDay() {
        return AllDay;
    }

    public void setTimeBlockList(TimeBlockList timeBlockList) {
        this.timeBlockList = timeBlockList;
    }

    public TimeBlockList getTimeBlockList() {
        return timeBlockList;
    }
}
