/*
 * Holds one channel's capability entry as nullable Boolean, Integer and nested-object fields,
 * where null means the matching tag was absent. TikXml annotations tie each field to a tag name.
 * The adapter reads fields through the setters and writes them through the getters. Java
 * serialization is available through Serializable, and toString gives a one-line summary of part
 * of the fields.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;
import com.velleno.cmd902lib.data.xml.basic.AudioAlarmType;

import java.io.Serializable;

/**
 * "Channel" is the default element name, and the adapter's toXml uses it when no tag name is
 * passed.
 */
@Xml(name = "Channel")
public class DeviceFunctionListAboutChannelChannelListChannel implements Serializable {

    @Element(name = "AudioAlarmType")
    private AudioAlarmType audioAlarmType;

    /**
     * The XML tag is snake_case while the Java field is camelCase. The name string here and the
     * tag strings in the adapter must stay the same, or the value is treated as unread.
     */
    @PropertyElement(name = "mosd_char_count_every_line")
    private Integer mosdCharCountEveryLine;

    @PropertyElement(name = "mosd_line_every_osd")
    private Integer mosdLineEveryOsd;

    @PropertyElement(name = "NormalInfrared")
    private Boolean NormalInfrared;

    /**
     * With no name given, the field name itself is the tag, so renaming this field would change
     * the expected tag <RTMP>.
     */
    @PropertyElement
    private Boolean RTMP;

    @PropertyElement
    private Boolean Audio;

    @PropertyElement
    private Boolean Motion;

    @PropertyElement
    private Boolean ColorNight;

    @PropertyElement
    private Boolean IntelligentNight;

    @Element
    private DeviceFunctionListAboutChannelChannelListChannelLocalRecordFormat LocalRecordFormat;

    /**
     * The tag takes this exact spelling from the field name, so the XML must use the same
     * spelling.
     */
    @Element
    private DeviceFunctionListAboutChannelChannelListChannelMotionSenstive MotionSenstive;

    @PropertyElement(name = "multi_osd")
    private Boolean multiOsd;

    public AudioAlarmType getAudioAlarmType() {
        return audioAlarmType;
    }

    /**
     * Where a field sits in the class has no effect on the order of the output, which the
     * adapter's toXml fixes.
     */
    @PropertyElement(name = "mosd_cnt")
    private Integer mosdCnt;

    @PropertyElement(name = "mosd_cord")
    private Integer mosdCord;

    @Element
    private DeviceFunctionListAboutChannelChannelListChannelIrCutMode IrCutMode;

    @Element
    private DeviceFunctionListAboutChannelChannelListChannelImageMode ImageMode;

    @PropertyElement
    private Boolean PTZAdvanceCruise;

    @PropertyElement
    private Boolean PTZAdvanceWatch;

    /**
     * For Java serialization to work, a non-null nested value such as this one must be
     * serializable itself.
     */
    @Element
    private DeviceFunctionListAboutChannelChannelListChannelSmartEvent SmartEvent;

    @Element
    private DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity HumanSensitivity;

    public DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity getHumanSensitivity() {
        return HumanSensitivity;
    }

    /**
     * The lowercase parameter is a different name from the capitalised field, so the assignment
     * reaches the field without needing this.
     */
    public void setHumanSensitivity(DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity humanSensitivity) {
        HumanSensitivity = humanSensitivity;
    }

    /**
     * The setter stores the reference as given, and null is accepted to clear the field.
     */
    public void setAudioAlarmType(AudioAlarmType audioAlarmType) {
        this.audioAlarmType = audioAlarmType;
    }

    public Boolean getNormalInfrared() {
        return NormalInfrared;
    }

    public void setNormalInfrared(Boolean normalInfrared) {
        NormalInfrared = normalInfrared;
    }

    public Integer getMosdCharCountEveryLine() {
        return mosdCharCountEveryLine;
    }

    public void setMosdCharCountEveryLine(Integer mosdCharCountEveryLine) {
        this.mosdCharCountEveryLine = mosdCharCountEveryLine;
    }

    public Integer getMosdLineEveryOsd() {
        return mosdLineEveryOsd;
    }

    public void setMosdLineEveryOsd(Integer mosdLineEveryOsd) {
        this.mosdLineEveryOsd = mosdLineEveryOsd;
    }

    public void setRTMP(Boolean RTMP){
        this.RTMP = RTMP;
    }
    public Boolean getRTMP(){
        return this.RTMP;
    }

    public void setAudio(Boolean Audio){
        this.Audio = Audio;
    }
    public Boolean getAudio(){
        return this.Audio;
    }

    public void setMotion(Boolean Motion){
        this.Motion = Motion;
    }
    public Boolean getMotion(){
        return this.Motion;
    }

    public void setColorNight(Boolean ColorNight){
        this.ColorNight = ColorNight;
    }
    public Boolean getColorNight(){
        return this.ColorNight;
    }

    public void setIntelligentNight(Boolean IntelligentNight){
        this.IntelligentNight = IntelligentNight;
    }
    public Boolean getIntelligentNight(){
        return this.IntelligentNight;
    }

    public void setLocalRecordFormat(DeviceFunctionListAboutChannelChannelListChannelLocalRecordFormat LocalRecordFormat){
        this.LocalRecordFormat = LocalRecordFormat;
    }
    public DeviceFunctionListAboutChannelChannelListChannelLocalRecordFormat getLocalRecordFormat(){
        return this.LocalRecordFormat;
    }

    public void setMotionSenstive(DeviceFunctionListAboutChannelChannelListChannelMotionSenstive MotionSenstive){
        this.MotionSenstive = MotionSenstive;
    }
    public DeviceFunctionListAboutChannelChannelListChannelMotionSenstive getMotionSenstive(){
        return this.MotionSenstive;
    }

    public void setMultiOsd(Boolean multiOsd){
        this.multiOsd = multiOsd;
    }
    public Boolean getMultiOsd(){
        return this.multiOsd;
    }

    /**
     * The value is boxed, so null and 0 are different. Null leaves the tag out when writing, while
     * 0 is written.
     */
    public void setMosdCnt(Integer mosdCnt) {
        this.mosdCnt = mosdCnt;
    }

    public Integer getMosdCnt() {
        return mosdCnt;
    }

    public void setMosdCord(Integer mosdCord) {
        this.mosdCord = mosdCord;
    }

    public Integer getMosdCord() {
        return mosdCord;
    }

    public void setIrCutMode(DeviceFunctionListAboutChannelChannelListChannelIrCutMode IrCutMode){
        this.IrCutMode = IrCutMode;
    }
    public DeviceFunctionListAboutChannelChannelListChannelIrCutMode getIrCutMode(){
        return this.IrCutMode;
    }

    public void setImageMode(DeviceFunctionListAboutChannelChannelListChannelImageMode ImageMode){
        this.ImageMode = ImageMode;
    }
    public DeviceFunctionListAboutChannelChannelListChannelImageMode getImageMode(){
        return this.ImageMode;
    }

    public void setPTZAdvanceCruise(Boolean PTZAdvanceCruise){
        this.PTZAdvanceCruise = PTZAdvanceCruise;
    }
    public Boolean getPTZAdvanceCruise(){
        return this.PTZAdvanceCruise;
    }

    public void setPTZAdvanceWatch(Boolean PTZAdvanceWatch){
        this.PTZAdvanceWatch = PTZAdvanceWatch;
    }
    public Boolean getPTZAdvanceWatch(){
        return this.PTZAdvanceWatch;
    }

    public void setSmartEvent(DeviceFunctionListAboutChannelChannelListChannelSmartEvent SmartEvent){
        this.SmartEvent = SmartEvent;
    }
    public DeviceFunctionListAboutChannelChannelListChannelSmartEvent getSmartEvent(){
        return this.SmartEvent;
    }

    @Override
    public String toString() {
        return "DeviceFunctionListAboutChannelChannelListChannel{" +
                "RTMP=" + RTMP +
                ", Audio=" + Audio +
                ", Motion=" + Motion +
                ", ColorNight=" + ColorNight +
                ", IntelligentNight=" + IntelligentNight +
                ", LocalRecordFormat=" + LocalRecordFormat +
                ", MotionSenstive=" + MotionSenstive +
                ", multiOsd=" + multiOsd +
                ", mosdCnt=" + mosdCnt +
                ", mosdCord=" + mosdCord +
                ", IrCutMode=" + IrCutMode +
                ", ImageMode=" + ImageMode +
                ", PTZAdvanceCruise=" + PTZAdvanceCruise +
                ", PTZAdvanceWatch=" + PTZAdvanceWatch +
                ", SmartEvent=" + SmartEvent +
                '}';
    }
}
