/*
 * Holds two optional integers, Lweekday and Lhour, that SleepEndTime$$TypeAdapter fills from child
 * tags with the same names. Null means the tag was absent, and such a value is left out on write.
 */
package com.velleno.cmd902lib.data.xml.sleep;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "SleepEndTime")
public class SleepEndTime implements Serializable {
    @PropertyElement
    private Integer Lweekday;
    @PropertyElement
    private Integer Lhour;

    public void setLhour(Integer lhour) {
        Lhour = lhour;
    }

    public Integer getLhour() {
        return Lhour;
    }

    public void setLweekday(Integer lweekday) {
        Lweekday = lweekday;
    }

    public Integer getLweekday() {
        return Lweekday;
    }
}
