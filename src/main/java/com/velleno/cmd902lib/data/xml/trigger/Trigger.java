/*
 * Holds one Trigger configuration block as twelve optional sections, one object per kind of
 * action, filled and read through plain setters and getters. Each field is annotated as a child
 * element. The type adapter in this package routes tag names to these setters when reading and
 * calls the getters when writing. A null field means the section was absent from the input and is
 * left out on output, so setting a field to null drops that section from what is written. No
 * setter checks or copies its argument.
 */
package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * The annotation's name is the same tag the adapter writes when no element name is given.
 */
@Xml(name = "Trigger")
public class Trigger implements Serializable {
    /**
     * Field names are spelled exactly like the XML tag names the adapter matches, capital first
     * letter included.
     */
    @Element
    private TriggerNotifyAMS NotifyAMS;
    @Element
    private TriggerBeepAlert BeepAlert;
    @Element
    private TriggerFullScreen FullScreen;
    @Element
    private TriggerMail Mail;
    @Element
    private TriggerFtp Ftp;
    @Element
    private TriggerPush Push;
    @Element
    private  TriggerAlarmOut AlarmOut;
    @Element
    private  TriggerSnapshot Snapshot;
    @Element
    private  TriggerRecord Record;
    @Element
    private  TriggerPTZ PTZ;
    @Element
    private  TriggerFaceMask FaceMask;
    @Element
    private  TriggerLightAlarm LightAlarm;

    public void setNotifyAMS(TriggerNotifyAMS notifyAMS) {
        NotifyAMS = notifyAMS;
    }

    public TriggerNotifyAMS getNotifyAMS() {
        return NotifyAMS;
    }

    public void setBeepAlert(TriggerBeepAlert beepAlert) {
        BeepAlert = beepAlert;
    }

    public TriggerBeepAlert getBeepAlert() {
        return BeepAlert;
    }

    public void setFullScreen(TriggerFullScreen fullScreen) {
        FullScreen = fullScreen;
    }

    public TriggerFullScreen getFullScreen() {
        return FullScreen;
    }

    public void setMail(TriggerMail mail) {
        Mail = mail;
    }

    public TriggerMail getMail() {
        return Mail;
    }

    public void setFtp(TriggerFtp ftp) {
        Ftp = ftp;
    }

    public TriggerFtp getFtp() {
        return Ftp;
    }

    public void setPush(TriggerPush push) {
        Push = push;
    }

    public TriggerPush getPush() {
        return Push;
    }

    public void setAlarmOut(TriggerAlarmOut alarmOut) {
        AlarmOut = alarmOut;
    }

    public TriggerAlarmOut getAlarmOut() {
        return AlarmOut;
    }

    public void setSnapshot(TriggerSnapshot snapshot) {
        Snapshot = snapshot;
    }

    public TriggerSnapshot getSnapshot() {
        return Snapshot;
    }

    public void setRecord(TriggerRecord record) {
        Record = record;
    }

    public TriggerRecord getRecord() {
        return Record;
    }

    public void setPTZ(TriggerPTZ PTZ) {
        this.PTZ = PTZ;
    }

    public TriggerPTZ getPTZ() {
        return PTZ;
    }

    public void setFaceMask(TriggerFaceMask faceMask) {
        FaceMask = faceMask;
    }

    public TriggerFaceMask getFaceMask() {
        return FaceMask;
    }

    public void setLightAlarm(TriggerLightAlarm lightAlarm) {
        LightAlarm = lightAlarm;
    }

    public TriggerLightAlarm getLightAlarm() {
        return LightAlarm;
    }
}
