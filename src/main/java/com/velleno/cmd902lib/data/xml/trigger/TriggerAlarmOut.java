/*
 * Carries the AlarmOut section: a Boolean enable flag and a mask kept as text, each null when its
 * element was missing from the input.
 */
package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "AlarmOut")
public class TriggerAlarmOut implements Serializable {

    @PropertyElement
    private Boolean Enable;
    @PropertyElement
    private String AlarmOutMask;

    public void setEnable(Boolean enable) {
        Enable = enable;
    }

    public Boolean getEnable() {
        return Enable;
    }

    public void setAlarmOutMask(String alarmOutMask) {
        AlarmOutMask = alarmOutMask;
    }

    public String getAlarmOutMask() {
        return AlarmOutMask;
    }
}
