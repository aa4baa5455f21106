/*
 * Holds the parsed contents of an AudioAlarmType element: two text properties and eleven nested
 * child objects, each with a plain getter and setter. The type adapter creates an instance and
 * calls a setter each time it reads a matching child. When writing, the adapter calls each getter
 * and skips null results. Every field starts null, so an unset field and an absent element look
 * the same. Serializing a populated instance also needs each nested field type to be Serializable.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "AudioAlarmType")
public class AiCapAudioAlarmAudioAlarmType implements Serializable {

    @PropertyElement
    private String ControlMode;

    /**
     * The Boolean wrapper keeps three states: null when the element is absent, otherwise true or
     * false.
     */
    @PropertyElement
    private Boolean ReuseControlMode;

    @Element
    private AiCapAudioAlarmAudioAlarmTypeForHuman ForHuman;

    @Element
    private AiCapAudioAlarmAudioAlarmTypeForCar ForCar;

    @Element
    private AiCapAudioAlarmAudioAlarmTypeForFire ForFire;

    @Element
    private AiCapAudioAlarmAudioAlarmTypeForElectronicFence ForElectronicFence;

    @Element
    private AiCapAudioAlarmAudioAlarmTypeForTraversePlane ForTraversePlane;

    @Element
    private AiCapAudioAlarmAudioAlarmTypeForOffDutyDetect ForOffDutyDetect;

    @Element
    private AiCapAudioAlarmAudioAlarmTypeForVideoShelter ForVideoShelter;

    @Element
    private AiCapAudioAlarmAudioAlarmTypePassengerEnter PassengerEnter;

    @Element
    private AiCapAudioAlarmAudioAlarmTypePassengerLeave PassengerLeave;

    @Element
    private AiCapAudioAlarmAudioAlarmTypeForFace ForFace;

    @Element
    private AiCapAudioAlarmAudioAlarmTypeForMask ForMask;

    /**
     * Setters store the argument as given, with no check. Passing null clears the field and drops
     * it from written XML.
     */
    public void setControlMode(String controlMode) {
        ControlMode = controlMode;
    }

    public String getControlMode() {
        return ControlMode;
    }

    public void setReuseControlMode(Boolean reuseControlMode) {
        ReuseControlMode = reuseControlMode;
    }

    public Boolean getReuseControlMode() {
        return ReuseControlMode;
    }

    public void setForHuman(AiCapAudioAlarmAudioAlarmTypeForHuman forHuman) {
        ForHuman = forHuman;
    }

    public AiCapAudioAlarmAudioAlarmTypeForHuman getForHuman() {
        return ForHuman;
    }

    public void setForCar(AiCapAudioAlarmAudioAlarmTypeForCar forCar) {
        ForCar = forCar;
    }

    public AiCapAudioAlarmAudioAlarmTypeForCar getForCar() {
        return ForCar;
    }

    public void setForFire(AiCapAudioAlarmAudioAlarmTypeForFire forFire) {
        ForFire = forFire;
    }

    public AiCapAudioAlarmAudioAlarmTypeForFire getForFire() {
        return ForFire;
    }

    public void setForElectronicFence(AiCapAudioAlarmAudioAlarmTypeForElectronicFence forElectronicFence) {
        ForElectronicFence = forElectronicFence;
    }

    public AiCapAudioAlarmAudioAlarmTypeForElectronicFence getForElectronicFence() {
        return ForElectronicFence;
    }

    public void setForTraversePlane(AiCapAudioAlarmAudioAlarmTypeForTraversePlane forTraversePlane) {
        ForTraversePlane = forTraversePlane;
    }

    public AiCapAudioAlarmAudioAlarmTypeForTraversePlane getForTraversePlane() {
        return ForTraversePlane;
    }

    public void setForOffDutyDetect(AiCapAudioAlarmAudioAlarmTypeForOffDutyDetect forOffDutyDetect) {
        ForOffDutyDetect = forOffDutyDetect;
    }

    public AiCapAudioAlarmAudioAlarmTypeForOffDutyDetect getForOffDutyDetect() {
        return ForOffDutyDetect;
    }

    public void setForVideoShelter(AiCapAudioAlarmAudioAlarmTypeForVideoShelter forVideoShelter) {
        ForVideoShelter = forVideoShelter;
    }

    public AiCapAudioAlarmAudioAlarmTypeForVideoShelter getForVideoShelter() {
        return ForVideoShelter;
    }

    public void setPassengerEnter(AiCapAudioAlarmAudioAlarmTypePassengerEnter passengerEnter) {
        PassengerEnter = passengerEnter;
    }

    public AiCapAudioAlarmAudioAlarmTypePassengerEnter getPassengerEnter() {
        return PassengerEnter;
    }

    public void setPassengerLeave(AiCapAudioAlarmAudioAlarmTypePassengerLeave passengerLeave) {
        PassengerLeave = passengerLeave;
    }

    public AiCapAudioAlarmAudioAlarmTypePassengerLeave getPassengerLeave() {
        return PassengerLeave;
    }

    public void setForFace(AiCapAudioAlarmAudioAlarmTypeForFace forFace) {
        ForFace = forFace;
    }

    public AiCapAudioAlarmAudioAlarmTypeForFace getForFace() {
        return ForFace;
    }

    public void setForMask(AiCapAudioAlarmAudioAlarmTypeForMask forMask) {
        ForMask = forMask;
    }

    public AiCapAudioAlarmAudioAlarmTypeForMask getForMask() {
        return ForMask;
    }
}
