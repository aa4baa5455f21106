/*
 * Holds the power settings and battery state of a PowerConfig element in boxed fields, so each one
 * stays null when its tag was not in the input. PowerConfig$$TypeAdapter fills the fields through
 * the setters, except psmState, which it assigns directly. On writing, the adapter goes through
 * the getters and skips the null ones, so a partly filled object writes only the tags that were
 * set.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /System/PowerConfig of a battery camera. PowerStatus 2 means charging; durations are seconds.
 */
@Xml(name = "PowerConfig")
public class PowerConfig implements Serializable {
    @PropertyElement(name = "WakeUpDuration")
    private Integer wakeUpDuration;
    /**
     * Kept as raw text; neither this class nor the adapter checks which values it may hold.
     */
    @PropertyElement(name = "RecordType")
    private String recordType;
    @PropertyElement(name = "LowBatteryAlarmSwitch")
    private Boolean lowBatteryAlarmSwitch;
    @PropertyElement(name = "ShutdownAlarmSwitch")
    private Boolean shutdownAlarmSwitch;
    @PropertyElement(name = "CurrentPowerPercentage")
    private Integer currentPowerPercentage;
    @PropertyElement(name = "PowerStatus")
    private Integer powerStatus;
    @PropertyElement(name = "WakeUpIntervalTime")
    private Integer wakeUpIntervalTime;
    @PropertyElement(name = "WakeUpIntervalTimeSwitch")
    private Boolean wakeUpIntervalTimeSwitch;
    @PropertyElement(name = "SetPowerSavingPercentage")
    private Integer setPowerSavingPercentage;
    /**
     * Package-private and without a setter: PowerConfig$$TypeAdapter writes this field directly,
     * so both classes must stay in this package.
     */
    @PropertyElement(name = "PsmState")
    Integer psmState;

    /**
     * The only accessor for psmState, and the only way to read it from outside the package.
     */
    public Integer getIsPsmState() {
        return psmState;
    }

    public Integer getWakeUpDuration() {
        return wakeUpDuration;
    }

    public void setWakeUpDuration(Integer wakeUpDuration) {
        this.wakeUpDuration = wakeUpDuration;
    }

    public String getRecordType() {
        return recordType;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public Boolean getLowBatteryAlarmSwitch() {
        return lowBatteryAlarmSwitch;
    }

    public void setLowBatteryAlarmSwitch(Boolean lowBatteryAlarmSwitch) {
        this.lowBatteryAlarmSwitch = lowBatteryAlarmSwitch;
    }

    public Boolean getShutdownAlarmSwitch() {
        return shutdownAlarmSwitch;
    }

    public void setShutdownAlarmSwitch(Boolean shutdownAlarmSwitch) {
        this.shutdownAlarmSwitch = shutdownAlarmSwitch;
    }

    public Integer getCurrentPowerPercentage() {
        return currentPowerPercentage;
    }

    public void setCurrentPowerPercentage(Integer currentPowerPercentage) {
        this.currentPowerPercentage = currentPowerPercentage;
    }

    public Integer getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(Integer powerStatus) {
        this.powerStatus = powerStatus;
    }

    public Integer getWakeUpIntervalTime() {
        return wakeUpIntervalTime;
    }

    public void setWakeUpIntervalTime(Integer wakeUpIntervalTime) {
        this.wakeUpIntervalTime = wakeUpIntervalTime;
    }

    public Boolean getWakeUpIntervalTimeSwitch() {
        return wakeUpIntervalTimeSwitch;
    }

    public void setWakeUpIntervalTimeSwitch(Boolean wakeUpIntervalTimeSwitch) {
        this.wakeUpIntervalTimeSwitch = wakeUpIntervalTimeSwitch;
    }

    /**
     * The doubled Set comes from the field name setPowerSavingPercentage; the adapter calls these
     * exact names, so renaming one side means renaming the other.
     */
    public Integer getSetPowerSavingPercentage() {
        return setPowerSavingPercentage;
    }

    public void setSetPowerSavingPercentage(Integer setPowerSavingPercentage) {
        this.setPowerSavingPercentage = setPowerSavingPercentage;
    }
}
