/*
 * Holds the 25 yes/no flags of an audio-type record as nullable Booleans, where null means the
 * flag is absent from the XML. @Xml and @PropertyElement bind each field to a child element tag
 * equal to its field name, and AudioType$$TypeAdapter uses those names for reading and writing.
 * Four fields are public and also have accessors, and the rest are private and reached only
 * through their getter and setter pairs.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * The name "AudioType" is the same tag that the adapter's toXml writes when it is given no element
 * name.
 */
@Xml(name = "AudioType")
public class AudioType implements Serializable {

    public Boolean getNoParking() {
        return NoParking;
    }

    public void setNoParking(Boolean noParking) {
        NoParking = noParking;
    }

    /**
     * This field is public, so the adapter reads and writes it directly as well as through the
     * accessors. Its name "NoParking" is the XML tag the adapter matches.
     */
    @PropertyElement
    public Boolean NoParking;

    public Boolean getHasFaceMask() {
        return HasFaceMask;
    }

    public void setHasFaceMask(Boolean hasFaceMask) {
        HasFaceMask = hasFaceMask;
    }

    @PropertyElement
    public Boolean HasFaceMask;

    public Boolean getNoFaceMask() {
        return NoFaceMask;
    }

    public void setNoFaceMask(Boolean noFaceMask) {
        NoFaceMask = noFaceMask;
    }

    @PropertyElement
    public Boolean NoFaceMask;

    public Boolean getYouHaveOffDuty() {
        return YouHaveOffDuty;
    }

    public void setYouHaveOffDuty(Boolean youHaveOffDuty) {
        YouHaveOffDuty = youHaveOffDuty;
    }

    @PropertyElement
    public Boolean YouHaveOffDuty;

    public void setCustom(Boolean custom) {
        Custom = custom;
    }

    public Boolean getCustom() {
        return Custom;
    }

    /**
     * Custom is private, so the adapter's binder has to set it through setCustom. Removing the
     * setter would leave the adapter unable to fill this property.
     */
    @PropertyElement
    private Boolean Custom;



    public void setAlarm(Boolean alarm) {
        Alarm = alarm;
    }

    public Boolean getAlarm() {
        return Alarm;
    }

    @PropertyElement
    private Boolean Alarm;



    public void setDog(Boolean dog) {
        this.dog = dog;
    }

    public Boolean getDog() {
        return dog;
    }

    /**
     * The lower-case field name matches the "dog" tag used in the adapter. Renaming the field
     * without also changing the tag strings in AudioType$$TypeAdapter breaks that mapping.
     */
    @PropertyElement
    private Boolean dog;


    public void setWarning(Boolean warning) {
        this.warning = warning;
    }

    public Boolean getWarning() {
        return warning;
    }

    /**
     * The tag "warning" is lower case like this field. It is unrelated to HighWarning, which maps
     * to its own element.
     */
    @PropertyElement
    private Boolean warning;

    public void setMonitoring(Boolean monitoring) {
        this.monitoring = monitoring;
    }

    public Boolean getMonitoring() {
        return monitoring;
    }

    /**
     * The lower-case field name gives the lower-case "monitoring" tag that the adapter reads and
     * writes.
     */
    @PropertyElement
    private Boolean monitoring;

    public void setWelcome(Boolean welcome) {
        this.welcome = welcome;
    }

    public Boolean getWelcome() {
        return welcome;
    }

    @PropertyElement
    private Boolean welcome;

    public void setDeepWater(Boolean deepWater) {
        DeepWater = deepWater;
    }

    public Boolean getDeepWater() {
        return DeepWater;
    }

    @PropertyElement
    private Boolean DeepWater;

    public void setPrivateTerritory(Boolean privateTerritory) {
        PrivateTerritory = privateTerritory;
    }

    public Boolean getPrivateTerritory() {
        return PrivateTerritory;
    }

    @PropertyElement
    private Boolean PrivateTerritory;

    public void setDangerZone(Boolean dangerZone) {
        DangerZone = dangerZone;
    }

    public Boolean getDangerZone() {
        return DangerZone;
    }

    @PropertyElement
    private Boolean DangerZone;

    public void setValuableObjects(Boolean valuableObjects) {
        ValuableObjects = valuableObjects;
    }

    public Boolean getValuableObjects() {
        return ValuableObjects;
    }

    @PropertyElement
    private Boolean ValuableObjects;

    public void setHighWarning(Boolean highWarning) {
        HighWarning = highWarning;
    }

    public Boolean getHighWarning() {
        return HighWarning;
    }

    @PropertyElement
    private Boolean HighWarning;

    public void setPrivateParking(Boolean privateParking) {
        PrivateParking = privateParking;
    }

    public Boolean getPrivateParking() {
        return PrivateParking;
    }

    @PropertyElement
    private Boolean PrivateParking;

    public void setMindPersonalBelongings(Boolean mindPersonalBelongings) {
        MindPersonalBelongings = mindPersonalBelongings;
    }

    public Boolean getMindPersonalBelongings() {
        return MindPersonalBelongings;
    }

    @PropertyElement
    private Boolean MindPersonalBelongings;

    public void setCatchThief(Boolean catchThief) {
        CatchThief = catchThief;
    }

    public Boolean getCatchThief() {
        return CatchThief;
    }

    @PropertyElement
    private Boolean CatchThief;

    public void setHelp(Boolean help) {
        Help = help;
    }

    public Boolean getHelp() {
        return Help;
    }

    @PropertyElement
    private Boolean Help;

    public void setClassification(Boolean classification) {
        Classification = classification;
    }

    public Boolean getClassification() {
        return Classification;
    }

    @PropertyElement
    private Boolean Classification;

    public void setRecyclableWaste(Boolean recyclableWaste) {
        RecyclableWaste = recyclableWaste;
    }

    public Boolean getRecyclableWaste() {
        return RecyclableWaste;
    }

    @PropertyElement
    private Boolean RecyclableWaste;

    public void setHouseholdFoodWaste(Boolean householdFoodWaste) {
        HouseholdFoodWaste = householdFoodWaste;
    }

    public Boolean getHouseholdFoodWaste() {
        return HouseholdFoodWaste;
    }

    @PropertyElement
    private Boolean HouseholdFoodWaste;

    public void setHazardousWaste(Boolean hazardousWaste) {
        HazardousWaste = hazardousWaste;
    }

    public Boolean getHazardousWaste() {
        return HazardousWaste;
    }

    @PropertyElement
    private Boolean HazardousWaste;


    public void setResidualWaste(Boolean residualWaste) {
        ResidualWaste = residualWaste;
    }

    public Boolean getResidualWaste() {
        return ResidualWaste;
    }

    /**
     * Like every field here, this is a boxed Boolean rather than a primitive, so it can hold null
     * for "not present". Boolean is Serializable, so the field takes part in Java serialization.
     */
    @PropertyElement
    private Boolean ResidualWaste;

    public void setClassificationAll(Boolean classificationAll) {
        ClassificationAll = classificationAll;
    }

    public Boolean getClassificationAll() {
        return ClassificationAll;
    }

    /**
     * ClassificationAll and Classification are separate properties with separate tags. Setting one
     * never changes the other.
     */
    @PropertyElement
    private Boolean ClassificationAll;
}
