/*
 * Holds the power settings read from a PowerMode element: five nullable Booleans and a nullable
 * Integer version, each null when its child element is absent. The adapter reaches every field
 * only through these getters and setters.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

@Xml(name = "PowerMode")
public class DeviceFunctionListAppUIPowerMode {
    @PropertyElement(name = "ACBetteryPower")
    private Boolean ACBetteryPower;
    @PropertyElement(name = "AOVPower")
    private Boolean AOVPower;
    @PropertyElement(name = "KeepPowerOn")
    private Boolean keepPowerOn;
    @PropertyElement(name = "LowPower")
    private Boolean lowPower;
    @PropertyElement(name = "PowerSaving")
    private Boolean powerSaving;
    /**
     * The only Integer field, read from the element's text as an int.
     */
    @PropertyElement(name = "Version")
    private Integer version;

    @Override
    public String toString() {
        // Lists the fields in a different order from both the declarations and the XML output, so
        // do not use it to infer document order.
        return "DeviceFunctionListAppUIPowerMode{" +
                "version=" + version +
                ", keepPowerOn=" + keepPowerOn +
                ", ACBetteryPower=" + ACBetteryPower +
                ", lowPower=" + lowPower +
                ", powerSaving=" + powerSaving +
                ", AOVPower=" + AOVPower +
                '}';
    }

    public Integer getVersion() {


        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public Boolean getKeepPowerOn() {
        return keepPowerOn;
    }

    public void setKeepPowerOn(Boolean keepPowerOn) {
        this.keepPowerOn = keepPowerOn;
    }

    public Boolean getACBetteryPower() {
        return ACBetteryPower;
    }

    public void setACBetteryPower(Boolean ACBetteryPower) {
        this.ACBetteryPower = ACBetteryPower;
    }

    public Boolean getLowPower() {
        return lowPower;
    }

    public void setLowPower(Boolean lowPower) {
        this.lowPower = lowPower;
    }

    public Boolean getPowerSaving() {
        return powerSaving;
    }

    public void setPowerSaving(Boolean powerSaving) {
        this.powerSaving = powerSaving;
    }

    public Boolean getAOVPower() {
        return AOVPower;
    }

    public void setAOVPower(Boolean AOVPower) {
        this.AOVPower = AOVPower;
    }
}
