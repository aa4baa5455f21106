/*
 * Serializable holder for one Schedule element: an AllDay flag and an optional TimeBlockList,
 * filled and read by Schedule$$TypeAdapter through its setters and getters.
 */
package com.velleno.cmd902lib.data.xml.schedule;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * 每天的计划时间（周计划）
 */
@Xml(name = "Schedule")
public class Schedule implements Serializable {

    /**
     * Starts as false; setAllDay accepts null, which makes the writer omit AllDay.
     */
    @PropertyElement
    private Boolean AllDay = false;



    @Element(name = "TimeBlockList")
    private TimeBlockList timeBlockList;

    public void setAllDay(Boolean allDay){
        AllDay = allDay;
    }

    public Boolean getAllDay(){
        return AllDay;
    }


    public void setTimeBlockList(TimeBlockList timeBlockList){
        this.timeBlockList = timeBlockList;
    }



    public TimeBlockList getTimeBlockList(){
        return timeBlockList;
    }




}
