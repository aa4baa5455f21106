/*
 * Serializable bean for an Alarm element whose only child, LightAlarm, is kept as a nested object.
 * DeviceFunctionListAlarm$$TypeAdapter fills and reads it through the getter and setter.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <Alarm>.
 */
@Xml(name = "Alarm")
public class DeviceFunctionListAlarm implements Serializable {
    @Element(name = "LightAlarm")
    private DeviceFunctionListAlarmLightAlarm lightAlarm;

    public DeviceFunctionListAlarmLightAlarm getLightAlarm() {
        return lightAlarm;
    }

    public void setLightAlarm(DeviceFunctionListAlarmLightAlarm lightAlarm) {
        this.lightAlarm = lightAlarm;
    }
}
