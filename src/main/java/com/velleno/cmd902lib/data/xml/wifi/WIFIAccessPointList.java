/*
 * Model for the WIFIAccessPointList XML element, holding the records read from or written as its
 * repeated WIFIAccessPoint children.
 */
package com.velleno.cmd902lib.data.xml.wifi;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;
import java.util.List;

@Xml(name = "WIFIAccessPointList")
public class WIFIAccessPointList implements Serializable {

    /**
     * Stays null until the adapter parses the first child or a list is set.
     */
    @Element
    private List<WifiInfoBean> WIFIAccessPoint;

    public void setWIFIAccessPoint(List<WifiInfoBean> WIFIAccessPoint) {
        this.WIFIAccessPoint = WIFIAccessPoint;
    }

    public List<WifiInfoBean> getWIFIAccessPoint() {
        return WIFIAccessPoint;
    }

}
