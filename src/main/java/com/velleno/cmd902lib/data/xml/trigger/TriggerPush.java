/*
 * A Java bean read and written by TriggerPush$$TypeAdapter.
 */
package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Alarm linkage <Push>: whether an alarm is pushed.
 */
@Xml(name = "Push")
public class TriggerPush implements Serializable {
    /**
     * Null when <Enable> was absent, and then no <Enable> is written.
     */
    @PropertyElement(name = "Enable")
    private Boolean enable;

    public Boolean getEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }
}
