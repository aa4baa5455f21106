/*
 * Holds the parsed Snapshot element: a Support flag and a nested ResList. Both fields are
 * annotated with the element names that the paired type adapter reads and writes through these
 * getters and setters.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Snapshot")
public class DeviceFunctionListAppUISnapshot implements Serializable {
    /**
     * Boxed so that an absent Support element stays null. toXml treats null as omit, which keeps
     * it distinct from an explicit false.
     */
    @PropertyElement(name = "Support")
    private Boolean Support;

    @Element(name = "ResList")
    private DeviceFunctionListAppUISnapshotResList ResList;

    @Override
    public String toString() {
        return "DeviceFunctionListAppUISnapshot{" +
                "Support=" + Support +
                ", ResList=" + ResList +
                '}';
    }

    public void setSupport(Boolean support) {
        Support = support;
    }

    public Boolean getSupport() {
        return Support;
    }

    public void setResList(DeviceFunctionListAppUISnapshotResList ResList) {
        this.ResList = ResList;
    }

    public DeviceFunctionListAppUISnapshotResList getResList() {
        return ResList;
    }
}
