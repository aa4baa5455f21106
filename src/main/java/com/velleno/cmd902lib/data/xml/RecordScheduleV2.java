/*
 * Holds the recording schedule of a RecordScheduleV2 element as three plain strings.
 * RecordScheduleV2$$TypeAdapter fills them through the setters and writes back only the non-null
 * ones; neither class checks the allowed values.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /Record/1/RecordScheduleV2: record type (Disable, SequenceRecord, EventRecord), stream (main or sub)
 * and the daily range "hh:mm-hh:mm".
 */
@Xml(name = "RecordScheduleV2")
public class RecordScheduleV2 implements Serializable {
    @PropertyElement(name = "RecordType")
    private String recordType;
    @PropertyElement(name = "StreamType")
    private String streamType;
    /**
     * Bound to the tag TimeBlock_0; the adapter keys its binder on that tag and calls
     * setTimeBlock0, so a rename must change both.
     */
    @PropertyElement(name = "TimeBlock_0")
    private String timeBlock0;

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getTimeBlock0() {
        return timeBlock0;
    }

    public void setTimeBlock0(String timeBlock0) {
        this.timeBlock0 = timeBlock0;
    }
}
