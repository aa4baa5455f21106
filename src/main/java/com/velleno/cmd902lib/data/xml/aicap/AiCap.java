/*
 * Holds four optional capability groups as nested objects, each read and written by its own
 * adapter under a tag equal to the field name. A null field means the capability element was
 * absent, and it is left out when writing.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Channel")
public class AiCap implements Serializable {
    @Element//视频遮挡报警
    private AiCapVideoShelter VideoShelter;
    @Element//烟火识别
    private AiCapFireDetect FireDetect;
    @Element//声音能力
    private AiCapAudioAlarm AudioAlarm;
    @Element//AI智能能力
    private AiCapSmartDetect SmartDetect;

    public void setSmartDetect(AiCapSmartDetect SmartDetect) {
        this.SmartDetect = SmartDetect;
    }

    public AiCapSmartDetect getSmartDetect() {
        return this.SmartDetect;
    }

    public void setAudioAlarm(AiCapAudioAlarm AudioAlarm) {
        this.AudioAlarm = AudioAlarm;
    }

    public AiCapAudioAlarm getAudioAlarm() {
        return this.AudioAlarm;
    }

    public void setFireDetect(AiCapFireDetect FireDetect) {
        this.FireDetect = FireDetect;
    }

    public AiCapFireDetect getFireDetect() {
        return this.FireDetect;
    }

    public void setVideoShelter(AiCapVideoShelter VideoShelter) {
        this.VideoShelter = VideoShelter;
    }

    public AiCapVideoShelter getVideoShelter() {
        return this.VideoShelter;
    }
}
