/*
 * Holds the capability flags read from a SmartEvent XML element, with one Boolean field per child
 * element, an accessor pair for each, and a toString that prints every flag. Tik XML fills the
 * private fields through the setters during parsing, and callers read them back through the
 * getters. The fields use the boxed Boolean type, so a flag whose element was never set stays null
 * rather than false.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * 设备智能功能
 */
@Xml(name = "SmartEvent")
public class DeviceFunctionListAboutChannelChannelListChannelSmartEvent implements Serializable {

    /**
     * 是否支持人体侦测
     */
    @PropertyElement(name = "PeopleDetect")
    private Boolean PeopleDetect;


    /**
     * 是否支持人脸和人形侦测
     */
    @PropertyElement(name = "Ai265Plus")
    private Boolean Ai265Plus;

    /**
     * 是否是人脸版
     */
    @PropertyElement(name = "AiFace")
    private Boolean AiFace;


    /**
     * 是否支持人形跟踪
     */
    @PropertyElement(name = "PeopleTrack")
    private Boolean PeopleTrack;

    /**
     * 是否支持人脸抓拍
     */
    @PropertyElement(name = "FaceSnap")
    private Boolean FaceSnap;

    /**
     * 是否支持人脸识别
     */
    @PropertyElement(name = "FaceReco")
    private Boolean FaceReco;

    /**
     * 是否支持人脸库(人脸布控)
     */
    @PropertyElement(name = "FaceBase")
    private Boolean FaceBase;


    /**
     * 是否支持行为分析
     */
    @PropertyElement(name = "BehaviorAnalysis")
    private Boolean BehaviorAnalysis;


    /**
     * 是否支持被动红外报警
     */
    @PropertyElement(name = "PIR")
    private Boolean PIR;

    /**
     * Mapped from the TalkingForward child element in the same way as the flags above.
     */
    @PropertyElement(name = "TalkingForward")
    private Boolean TalkingForward;


    public void setPeopleDetect(Boolean peopleDetect) {
        PeopleDetect = peopleDetect;
    }

    /**
     * Returns the value exactly as stored. Unboxing it straight into a boolean throws
     * NullPointerException when the element was never set, so callers should check for null or
     * compare with Boolean.TRUE.
     */
    public Boolean getPeopleDetect() {
        return PeopleDetect;
    }

    public void setAi265Plus(Boolean ai265Plus) {
        Ai265Plus = ai265Plus;
    }

    public Boolean getAi265Plus() {
        return Ai265Plus;
    }

    public void setAiFace(Boolean aiFace) {
        AiFace = aiFace;
    }

    public Boolean getAiFace() {
        return AiFace;
    }

    public void setPeopleTrack(Boolean peopleTrack) {
        PeopleTrack = peopleTrack;
    }

    public Boolean getPeopleTrack() {
        return PeopleTrack;
    }

    public void setFaceSnap(Boolean faceSnap) {
        FaceSnap = faceSnap;
    }

    public Boolean getFaceSnap() {
        return FaceSnap;
    }

    public void setFaceReco(Boolean faceReco) {
        FaceReco = faceReco;
    }

    public Boolean getFaceReco() {
        return FaceReco;
    }

    public void setFaceBase(Boolean faceBase) {
        FaceBase = faceBase;
    }

    public Boolean getFaceBase() {
        return FaceBase;
    }

    public void setBehaviorAnalysis(Boolean behaviorAnalysis) {
        BehaviorAnalysis = behaviorAnalysis;
    }

    public Boolean getBehaviorAnalysis() {
        return BehaviorAnalysis;
    }

    /**
     * The parameter has the same name as the field, so this.PIR is needed here. A bare PIR = PIR
     * would assign the parameter to itself and leave the field unchanged.
     */
    public void setPIR(Boolean PIR) {
        this.PIR = PIR;
    }

    public Boolean getPIR() {
        return PIR;
    }

    public void setTalkingForward(Boolean talkingForward) {
        TalkingForward = talkingForward;
    }

    public Boolean getTalkingForward() {
        return TalkingForward;
    }

    @Override
    public String toString() {
        // String concatenation prints unset flags as null, so log output tells a missing element
        // apart from an explicit false.
        return "DeviceFunctionListAboutChannelChannelListChannelSmartEvent{" +
                "PeopleDetect=" + PeopleDetect +
                ", Ai265Plus=" + Ai265Plus +
                ", AiFace=" + AiFace +
                ", PeopleTrack=" + PeopleTrack +
                ", FaceSnap=" + FaceSnap +
                ", FaceReco=" + FaceReco +
                ", FaceBase=" + FaceBase +
                ", BehaviorAnalysis=" + BehaviorAnalysis +
                ", PIR=" + PIR +
                ", TalkingForward=" + TalkingForward +
                '}';
    }
}
