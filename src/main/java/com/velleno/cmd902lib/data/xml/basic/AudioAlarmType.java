/*
 * Holds one optional on/off flag per alarm sound, each bound by its annotation to a same-named
 * child element of <AudioAlarmType>. There is no logic beyond a plain getter and setter per field,
 * and the class is Serializable so an instance can be stored or passed as a whole. Every flag is a
 * boxed Boolean, so it has three states: true, false, or null when nothing has been set.
 */
package com.velleno.cmd902lib.data.xml.basic;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Alarm sounds a channel can play.
 */
@Xml(name = "AudioAlarmType")
public class AudioAlarmType implements Serializable {
    /**
     * The string in the annotation, not the Java field name, is the XML tag, so renaming a field
     * leaves the binding alone while editing the name string changes which element it reads and
     * writes.
     */
    @PropertyElement(name = "Custom")
    private Boolean custom;
    @PropertyElement(name = "Alarm")
    private Boolean alarm;
    @PropertyElement(name = "Dog")
    private Boolean dog;
    @PropertyElement(name = "Warning")
    private Boolean warning;
    @PropertyElement(name = "Monitoring")
    private Boolean monitoring;
    @PropertyElement(name = "Welcome")
    private Boolean welcome;
    /**
     * Every flag from here down is its own field with no link to the others; a setter only ever
     * writes its own field, so setting one flag never clears or implies another.
     */
    @PropertyElement(name = "DeepWater")
    private Boolean deepWater;
    @PropertyElement(name = "PrivateTerritory")
    private Boolean privateTerritory;
    @PropertyElement(name = "DangerZone")
    private Boolean dangerZone;
    @PropertyElement(name = "ValuableObjects")
    private Boolean valuableObjects;
    @PropertyElement(name = "HighWarning")
    private Boolean highWarning;
    @PropertyElement(name = "PrivateParking")
    private Boolean privateParking;
    /**
     * The name string must match the element character for character, case included, so a tag such
     * as MindPersonalBelongings has to keep its exact camel case.
     */
    @PropertyElement(name = "MindPersonalBelongings")
    private Boolean mindPersonalBelongings;
    @PropertyElement(name = "CatchThief")
    private Boolean catchThief;
    @PropertyElement(name = "Help")
    private Boolean help;
    /**
     * The four waste flags that start here are separate fields, and nothing in this class keeps
     * them consistent with ClassificationAll or Classification.
     */
    @PropertyElement(name = "HazardousWaste")
    private Boolean hazardousWaste;
    @PropertyElement(name = "ResidualWaste")
    private Boolean residualWaste;
    @PropertyElement(name = "HouseholdFoodWaste")
    private Boolean householdFoodWaste;
    @PropertyElement(name = "RecyclableWaste")
    private Boolean recyclableWaste;
    /**
     * ClassificationAll and Classification are stored independently; neither is derived from the
     * waste flags above.
     */
    @PropertyElement(name = "ClassificationAll")
    private Boolean classificationAll;
    @PropertyElement(name = "Classification")
    private Boolean classification;

    /**
     * Returns null, not false, when the flag was never set, so a caller that unboxes straight to
     * boolean gets a NullPointerException.
     */
    public Boolean getCustom() {
        return custom;
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setCustom(Boolean custom) {
        this.custom = custom;
    }

    public Boolean getAlarm() {
        return alarm;
    }

    public void setAlarm(Boolean alarm) {
        this.alarm = alarm;
    }

    public Boolean getDog() {
        return dog;
    }

    public void setDog(Boolean dog) {
        this.dog = dog;
    }

    public Boolean getWarning() {
        return warning;
    }

    public void setWarning(Boolean warning) {
        this.warning = warning;
    }

    public Boolean getMonitoring() {
        return monitoring;
    }

    public void setMonitoring(Boolean monitoring) {
        this.monitoring = monitoring;
    }

    public Boolean getWelcome() {
        return welcome;
    }

    public void setWelcome(Boolean welcome) {
        this.welcome = welcome;
    }

    public Boolean getDeepWater() {
        return deepWater;
    }

    public void setDeepWater(Boolean deepWater) {
        this.deepWater = deepWater;
    }

    public Boolean getPrivateTerritory() {
        return privateTerritory;
    }

    public void setPrivateTerritory(Boolean privateTerritory) {
        this.privateTerritory = privateTerritory;
    }

    public Boolean getDangerZone() {
        return dangerZone;
    }

    public void setDangerZone(Boolean dangerZone) {
        this.dangerZone = dangerZone;
    }

    public Boolean getValuableObjects() {
        return valuableObjects;
    }

    public void setValuableObjects(Boolean valuableObjects) {
        this.valuableObjects = valuableObjects;
    }

    public Boolean getHighWarning() {
        return highWarning;
    }

    public void setHighWarning(Boolean highWarning) {
        this.highWarning = highWarning;
    }

    public Boolean getPrivateParking() {
        return privateParking;
    }

    public void setPrivateParking(Boolean privateParking) {
        this.privateParking = privateParking;
    }

    public Boolean getMindPersonalBelongings() {
        return mindPersonalBelongings;
    }

    public void setMindPersonalBelongings(Boolean mindPersonalBelongings) {
        this.mindPersonalBelongings = mindPersonalBelongings;
    }

    public Boolean getCatchThief() {
        return catchThief;
    }

    public void setCatchThief(Boolean catchThief) {
        this.catchThief = catchThief;
    }

    public Boolean getHelp() {
        return help;
    }

    public void setHelp(Boolean help) {
        this.help = help;
    }

    public Boolean getHazardousWaste() {
        return hazardousWaste;
    }

    public void setHazardousWaste(Boolean hazardousWaste) {
        this.hazardousWaste = hazardousWaste;
    }

    public Boolean getResidualWaste() {
        return residualWaste;
    }

    public void setResidualWaste(Boolean residualWaste) {
        this.residualWaste = residualWaste;
    }

    public Boolean getHouseholdFoodWaste() {
        return householdFoodWaste;
    }

    public void setHouseholdFoodWaste(Boolean householdFoodWaste) {
        this.householdFoodWaste = householdFoodWaste;
    }

    public Boolean getRecyclableWaste() {
        return recyclableWaste;
    }

    public void setRecyclableWaste(Boolean recyclableWaste) {
        this.recyclableWaste = recyclableWaste;
    }

    public Boolean getClassificationAll() {
        return classificationAll;
    }

    public void setClassificationAll(Boolean classificationAll) {
        this.classificationAll = classificationAll;
    }

    public Boolean getClassification() {
        return classification;
    }

    /**
     * Adding a sound means adding another annotated Boolean field with its own getter and setter
     * in this same pattern.
     */
    public void setClassification(Boolean classification) {
        this.classification = classification;
    }
}
