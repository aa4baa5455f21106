/*
 * Holds the settings for one audio alarm: a channel number, an on/off flag, several audio type
 * strings, and integer values for output delay, volume and two play counts. Every field uses a
 * nullable wrapper type, so a property that was missing from the XML stays distinguishable from 0
 * or false. The TikXml adapter fills the fields through the setters and writes back only the
 * non-null ones, using the same tag names that the annotations declare. The class is Serializable,
 * and every field type is Serializable as well.
 */
package com.velleno.cmd902lib.data.xml.alarm;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * "AudioAlarmConfig" here matches the default tag that the adapter writes when no element name is
 * given.
 */
@Xml(name = "AudioAlarmConfig")
public class AudioAlarmConfig implements Serializable {

    /**
     * ChannelID is null until it is set. The getter returns it as stored, with no default value.
     */
    @PropertyElement(name = "ChannelID")
    private Integer ChannelID;

    /**
     * Enable is a Boolean, so it has three states: null (not given), true and false.
     */
    @PropertyElement(name = "Enable")
    private Boolean Enable;

    @PropertyElement(name = "PeopleAudioType")
    private String PeopleAudioType;

    @PropertyElement(name = "CarAudioType")
    private String CarAudioType;

    @PropertyElement(name = "FireAudioType")
    private String FireAudioType;

    @PropertyElement(name = "CryScreamAudioType")
    private String CryScreamAudioType;

    @PropertyElement(name = "PassengerInAudioType")
    private String PassengerInAudioType;

    @PropertyElement(name = "PassengerOutAudioType")
    private String PassengerOutAudioType;

    @PropertyElement(name = "IntelligenceTrackAudioType")
    private String IntelligenceTrackAudioType;

    /**
     * The three Integer values below are stored as read, with no bounds, so a negative number from
     * the XML is kept unchanged.
     */
    @PropertyElement(name = "AudioOutputDelay")
    private Integer AudioOutputDelay;

    @PropertyElement(name = "AudioVolume")
    private Integer AudioVolume;

    @PropertyElement(name = "AudioPlayTimes")
    private Integer AudioPlayTimes;

    @PropertyElement(name = "AudioPlayCustomTimes")
    private Integer AudioPlayCustomTimes;

    /**
     * The setters assign without validation and accept null, which is how a property is cleared so
     * that toXml leaves it out.
     */
    public void setChannelID(Integer value){
        this.ChannelID = value;
    }

    public Integer getChannelID(){
        return ChannelID;
    }

    public void setEnable(Boolean value){
        this.Enable = value;
    }

    public Boolean getEnable(){
        return Enable;
    }

    public void setPeopleAudioType(String value){
        this.PeopleAudioType = value;
    }

    public String getPeopleAudioType(){
        return PeopleAudioType;
    }

    public void setCarAudioType(String value){
        this.CarAudioType = value;
    }

    public String getCarAudioType(){
        return CarAudioType;
    }

    public void setFireAudioType(String value){
        this.FireAudioType = value;
    }

    public String getFireAudioType(){
        return FireAudioType;
    }

    public void setCryScreamAudioType(String value){
        this.CryScreamAudioType = value;
    }

    public String getCryScreamAudioType(){
        return CryScreamAudioType;
    }

    public void setPassengerInAudioType(String value){
        this.PassengerInAudioType = value;
    }

    public String getPassengerInAudioType(){
        return PassengerInAudioType;
    }

    public void setPassengerOutAudioType(String value){
        this.PassengerOutAudioType = value;
    }

    public String getPassengerOutAudioType(){
        return PassengerOutAudioType;
    }

    public void setIntelligenceTrackAudioType(String value){
        this.IntelligenceTrackAudioType = value;
    }

    public String getIntelligenceTrackAudioType(){
        return IntelligenceTrackAudioType;
    }

    public void setAudioOutputDelay(Integer value){
        this.AudioOutputDelay = value;
    }

    public Integer getAudioOutputDelay(){
        return AudioOutputDelay;
    }

    public void setAudioVolume(Integer value){
        this.AudioVolume = value;
    }

    public Integer getAudioVolume(){
        return AudioVolume;
    }

    public void setAudioPlayTimes(Integer value){
        this.AudioPlayTimes = value;
    }

    public Integer getAudioPlayTimes(){
        return AudioPlayTimes;
    }

    public void setAudioPlayCustomTimes(Integer value){
        this.AudioPlayCustomTimes = value;
    }

    public Integer getAudioPlayCustomTimes(){
        return AudioPlayCustomTimes;
    }

}
