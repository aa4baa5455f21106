/*
 * Holds the DeviceWorkMode number of a DevicePowerManageCfg element. The field is Integer rather
 * than int, so null can mean the element was absent; the adapter then writes no DeviceWorkMode
 * child.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /System/DevicePowerManageCfg: work mode 0 hybrid, 1 low power, 2 power saving, 3 keep power on.
 */
@Xml(name = "DevicePowerManageCfg")
public class DevicePowerManageCfg implements Serializable {
    @PropertyElement(name = "DeviceWorkMode")
    private Integer deviceWorkMode;

    public Integer getDeviceWorkMode() {
        return deviceWorkMode;
    }

    public void setDeviceWorkMode(Integer deviceWorkMode) {
        this.deviceWorkMode = deviceWorkMode;
    }
}
