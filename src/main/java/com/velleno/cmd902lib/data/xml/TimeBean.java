/*
 * Holds the device clock text of a Time element; TimeBean$$TypeAdapter fills it from the
 * SystemTime child and writes it back only when it is not null.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /System/Time: the device clock as text.
 */
@Xml(name = "Time")
public class TimeBean implements Serializable {
    @PropertyElement(name = "SystemTime")
    private String systemTime;

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }
}
