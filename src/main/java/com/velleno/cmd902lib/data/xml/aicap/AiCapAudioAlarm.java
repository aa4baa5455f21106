/*
 * Holds the values of one AudioAlarm XML element: a Boolean flag plus three nested objects, all
 * nullable. The AiCapAudioAlarm$$TypeAdapter fills and reads the object through its setters and
 * getters.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "AudioAlarm")
public class AiCapAudioAlarm implements Serializable {

    /**
     * A boxed Boolean rather than boolean, so a missing tag stays null and is not written back
     * out. The field names match the tag names the adapter reads and writes.
     */
    @PropertyElement
    private Boolean AudioAlarm;

    //region AudioAlarmAudioFormat
    @Element
    private AiCapAudioAlarmAudioAlarmAudioFormat AudioAlarmAudioFormat;
    //endregion

    //region AudioAlarmPara
    @Element
    private AiCapAudioAlarmAudioAlarmPara AudioAlarmPara;
    //endregion

    //region AudioAlarmType
    @Element
    private AiCapAudioAlarmAudioAlarmType AudioAlarmType;
    //endregion

    public AiCapAudioAlarm() {
    }

    /**
     * Setters store the reference as given, with no checks. The adapter calls them once per
     * matching tag, so a repeated tag keeps the last value.
     */
    public void setAudioAlarm(Boolean audioAlarm) {
        this.AudioAlarm = audioAlarm;
    }

    public Boolean getAudioAlarm() {
        return AudioAlarm;
    }

    public void setAudioAlarmAudioFormat(AiCapAudioAlarmAudioAlarmAudioFormat audioAlarmAudioFormat) {
        this.AudioAlarmAudioFormat = audioAlarmAudioFormat;
    }

    public AiCapAudioAlarmAudioAlarmAudioFormat getAudioAlarmAudioFormat() {
        return AudioAlarmAudioFormat;
    }


    public void setAudioAlarmPara(AiCapAudioAlarmAudioAlarmPara audioAlarmPara) {
        this.AudioAlarmPara = audioAlarmPara;
    }

    public AiCapAudioAlarmAudioAlarmPara getAudioAlarmPara() {
        return AudioAlarmPara;
    }

    public void setAudioAlarmType(AiCapAudioAlarmAudioAlarmType audioAlarmType) {
        this.AudioAlarmType = audioAlarmType;
    }

    public AiCapAudioAlarmAudioAlarmType getAudioAlarmType() {
        return AudioAlarmType;
    }
}
