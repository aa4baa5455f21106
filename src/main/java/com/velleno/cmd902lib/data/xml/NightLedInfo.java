/*
 * Holds a Boolean Enable and an Integer Duration for a NightLedInfo element. Both stay null until
 * set, and a null field is not written out by the adapter.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "NightLedInfo")
public class NightLedInfo implements Serializable {

    @PropertyElement
    private Boolean Enable;
    @PropertyElement
    private Integer Duration;

    public void setEnable(Boolean Enable) {
        this.Enable = Enable;
    }

    public Boolean getEnable() {
        return Enable;
    }

    public void setDuration(Integer Duration) {
        this.Duration = Duration;
    }

    public Integer getDuration() {
        return Duration;
    }
}
