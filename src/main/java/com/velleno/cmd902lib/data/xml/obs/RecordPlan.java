/*
 * Carries a recording plan in three optional parts: a nested TimeBlockList element and the
 * RecordMode and StreamMode text values. RecordPlan$$TypeAdapter fills it through the setters when
 * reading, and reads it through the getters when writing.
 */
package com.velleno.cmd902lib.data.xml.obs;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;
import com.velleno.cmd902lib.data.xml.schedule.TimeBlockList;

import java.io.Serializable;

/**
 * /Network/CloudStorage/RecordPlan: the week's cloud recording slots.
 */
@Xml(name = "RecordPlan")
public class RecordPlan implements Serializable {
    /**
     * Each field stays null when its tag is missing from the input and is then left out on output,
     * so null means absent rather than empty.
     */
    @Element(name = "TimeBlockList")
    private TimeBlockList timeBlockList;
    @PropertyElement(name = "RecordMode")
    private String recordMode;
    @PropertyElement(name = "StreamMode")
    private String streamMode;

    public TimeBlockList getTimeBlockList() {
        return timeBlockList;
    }

    public void setTimeBlockList(TimeBlockList timeBlockList) {
        this.timeBlockList = timeBlockList;
    }

    public String getRecordMode() {
        return recordMode;
    }

    public void setRecordMode(String recordMode) {
        this.recordMode = recordMode;
    }

    public String getStreamMode() {
        return streamMode;
    }

    public void setStreamMode(String streamMode) {
        this.streamMode = streamMode;
    }
}
