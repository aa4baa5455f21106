/*
 * Holds the one SleepControl value of a DeviceSleepControl element for tik-xml binding; the boxed
 * Integer stays null until a setter fills it, which keeps unset apart from 0.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /System/DeviceSleepControl: 0 puts the device to sleep, 1 wakes it.
 */
@Xml(name = "DeviceSleepControl")
public class DeviceSleepControl implements Serializable {
    @PropertyElement(name = "SleepControl")
    private Integer sleepControl;

    public Integer getSleepControl() {
        return sleepControl;
    }

    public void setSleepControl(Integer sleepControl) {
        this.sleepControl = sleepControl;
    }
}
