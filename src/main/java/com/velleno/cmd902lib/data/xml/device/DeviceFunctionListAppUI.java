/*
 * Serializable bean for the AppUI capability element: three Boolean flags read from text children
 * and three nested capability objects. Each stays null until its tag is bound or its setter is
 * called. DeviceFunctionListAppUI$$TypeAdapter fills the bean field by field through the setters
 * and writes back only the non-null fields. Boolean wrappers rather than primitives keep an absent
 * flag distinct from false.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <AppUI>.
 */
@Xml(name = "AppUI")
public class DeviceFunctionListAppUI implements Serializable {
    @PropertyElement(name = "AdvancedPeopleTrack")
    private Boolean advancedPeopleTrack;
    @PropertyElement(name = "FlipSwitch")
    private Boolean flipSwitch;
    /**
     * The field keeps its upper-case name, matching the getAIOTConfigV1 and setAIOTConfigV1 that
     * the adapter calls.
     */
    @PropertyElement(name = "AIOTConfigV1")
    private Boolean AIOTConfigV1;
    /**
     * The nested objects are stored as the references passed to their setters, so later changes to
     * those objects show through this bean.
     */
    @Element(name = "DigitZoom")
    private DeviceFunctionListAppUIDigitZoom digitZoom;
    @Element(name = "PeoplePolygonRegion")
    private DeviceFunctionListAppUIPeoplePolygonRegion peoplePolygonRegion;
    @Element(name = "PowerMode")
    private DeviceFunctionListAppUIPowerMode powerMode;

    public Boolean getAdvancedPeopleTrack() {
        return advancedPeopleTrack;
    }

    public void setAdvancedPeopleTrack(Boolean advancedPeopleTrack) {
        this.advancedPeopleTrack = advancedPeopleTrack;
    }

    public Boolean getFlipSwitch() {
        return flipSwitch;
    }

    public void setFlipSwitch(Boolean flipSwitch) {
        this.flipSwitch = flipSwitch;
    }

    public Boolean getAIOTConfigV1() {
        return AIOTConfigV1;
    }

    public void setAIOTConfigV1(Boolean AIOTConfigV1) {
        this.AIOTConfigV1 = AIOTConfigV1;
    }

    public DeviceFunctionListAppUIDigitZoom getDigitZoom() {
        return digitZoom;
    }

    public void setDigitZoom(DeviceFunctionListAppUIDigitZoom digitZoom) {
        this.digitZoom = digitZoom;
    }

    public DeviceFunctionListAppUIPeoplePolygonRegion getPeoplePolygonRegion() {
        return peoplePolygonRegion;
    }

    public void setPeoplePolygonRegion(DeviceFunctionListAppUIPeoplePolygonRegion peoplePolygonRegion) {
        this.peoplePolygonRegion = peoplePolygonRegion;
    }

    public DeviceFunctionListAppUIPowerMode getPowerMode() {
        return powerMode;
    }

    public void setPowerMode(DeviceFunctionListAppUIPowerMode powerMode) {
        this.powerMode = powerMode;
    }
}
