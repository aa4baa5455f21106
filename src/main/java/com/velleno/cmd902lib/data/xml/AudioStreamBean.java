/*
 * Carries a device's audio stream settings as nine nullable fields, each mapped to one child
 * element and filled or read by AudioStreamBean$$TypeAdapter through the setters and getters.
 * Every field uses a wrapper type, so null marks a setting that was absent from the XML, and the
 * adapter leaves null fields out when writing. Implementing Serializable lets instances go through
 * standard Java serialization.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * This name matches the default element name in the adapter's toXml, trailing space included.
 */
@Xml(name = "AudioStream ")
public class AudioStreamBean implements Serializable {

    /**
     * Field names match the element names the adapter reads and writes, for example AudioInMethod,
     * so a rename must be made in both places.
     */
    @PropertyElement
    private String  AudioInMethod;
    @PropertyElement
    private String  AudioInCodec;
    @PropertyElement
    private Integer AudioInVolume;
    @PropertyElement
    private Integer AudioOutVolume;
    @PropertyElement
    private Boolean EnableAlarmAudio;
    @PropertyElement
    private Boolean EnableAlarmFlashLight;
    @PropertyElement
    private Integer AlarmVolume;
    @PropertyElement
    private String  VoiceType;
    @PropertyElement
    private Integer AlarmDuration;

    /**
     * Strings are printed in quotes and numbers and booleans are not, so a null String field shows
     * as 'null' with quotes.
     */
    @Override
    public String toString() {
        return "AudioStreamBean{" +
                "AudioInMethod='" + AudioInMethod + '\'' +
                ", AudioInCodec='" + AudioInCodec + '\'' +
                ", AudioInVolume=" + AudioInVolume +
                ", AudioOutVolume=" + AudioOutVolume +
                ", EnableAlarmAudio=" + EnableAlarmAudio +
                ", EnableAlarmFlashLight=" + EnableAlarmFlashLight +
                ", AlarmVolume=" + AlarmVolume +
                ", VoiceType='" + VoiceType + '\'' +
                ", AlarmDuration=" + AlarmDuration +
                '}';
    }

    /**
     * fromXml creates the bean through this constructor and then fills it one setter at a time.
     */
    public AudioStreamBean() {
    }

    /**
     * Sets only the two volume fields; the other seven stay null, so toXml of such a bean writes
     * just AudioInVolume and AudioOutVolume.
     */
    public AudioStreamBean(Integer audioInVolume, Integer audioOutVolume) {
        AudioInVolume = audioInVolume;
        AudioOutVolume = audioOutVolume;
    }

    public void setAudioInMethod(String audioInMethod) {
        AudioInMethod = audioInMethod;
    }

    public String getAudioInMethod() {
        return AudioInMethod;
    }

    public void setAudioInCodec(String audioInCodec) {
        AudioInCodec = audioInCodec;
    }

    public String getAudioInCodec() {
        return AudioInCodec;
    }

    /**
     * Null is accepted and makes toXml leave this element out.
     */
    public void setAudioInVolume(Integer audioInVolume) {
        AudioInVolume = audioInVolume;
    }

    public Integer getAudioInVolume() {
        return AudioInVolume;
    }

    public void setAudioOutVolume(Integer audioOutVolume) {
        AudioOutVolume = audioOutVolume;
    }

    public Integer getAudioOutVolume() {
        return AudioOutVolume;
    }

    public void setEnableAlarmAudio(Boolean enableAlarmAudio) {
        EnableAlarmAudio = enableAlarmAudio;
    }

    public Boolean getEnableAlarmAudio() {
        return EnableAlarmAudio;
    }

    public void setEnableAlarmFlashLight(Boolean enableAlarmFlashLight) {
        EnableAlarmFlashLight = enableAlarmFlashLight;
    }

    public Boolean getEnableAlarmFlashLight() {
        return EnableAlarmFlashLight;
    }

    public void setAlarmVolume(Integer alarmVolume) {
        AlarmVolume = alarmVolume;
    }

    public Integer getAlarmVolume() {
        return AlarmVolume;
    }

    public void setVoiceType(String voiceType) {
        VoiceType = voiceType;
    }

    public String getVoiceType() {
        return VoiceType;
    }

    public void setAlarmDuration(Integer alarmDuration) {
        AlarmDuration = alarmDuration;
    }

    public Integer getAlarmDuration() {
        return AlarmDuration;
    }
}
