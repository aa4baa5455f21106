/*
 * Holds four optional values that DeviceSleepInfo$$TypeAdapter reads from and writes to a
 * DeviceSleepInfo XML element. Every field is an object type, so null stands for a child tag that
 * was absent and is left out on write.
 */
package com.velleno.cmd902lib.data.xml.sleep;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;
import com.velleno.cmd902lib.data.xml.schedule.Schedule;

import java.io.Serializable;

@Xml(name = "DeviceSleepInfo")
public class DeviceSleepInfo implements Serializable {
    /**
     * SleepStatus and Enable are matched by tags spelled exactly like these capitalised field
     * names. The getters return the stored references.
     */
    @PropertyElement
    private Integer SleepStatus;
    @PropertyElement
    private Boolean Enable;
    @Element(name = "SleepEndTime")
    private SleepEndTime sleepEndTime;
    @Element(name = "Schedule")
    private Schedule schedule;

    public void setSleepStatus(Integer sleepStatus) {
        SleepStatus = sleepStatus;
    }

    public Integer getSleepStatus() {
        return SleepStatus;
    }

    public void setEnable(Boolean enable) {
        Enable = enable;
    }

    public Boolean getEnable() {
        return Enable;
    }

    public void setSleepEndTime(SleepEndTime sleepEndTime) {
        this.sleepEndTime = sleepEndTime;
    }

    public SleepEndTime getSleepEndTime() {
        return sleepEndTime;
    }

    public void setSchedule(Schedule schedule) {
        this.schedule = schedule;
    }

    public Schedule getSchedule() {
        return schedule;
    }
}
