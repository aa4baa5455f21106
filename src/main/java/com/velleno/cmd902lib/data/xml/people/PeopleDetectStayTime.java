/*
 * Holds one optional stay-time integer bound to a StayTime child element; null means the element
 * is absent and is not written.
 */
package com.velleno.cmd902lib.data.xml.people;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "PeopleDetectStayTime")
public class PeopleDetectStayTime implements Serializable {

    @PropertyElement
    private Integer StayTime;

    public void setStayTime(Integer stayTime) {
        StayTime = stayTime;
    }

    public Integer getStayTime() {
        return StayTime;
    }
}
