/*
 * Data holder for a Zoom element: a nullable Support flag and an optional nested AFTrack, both
 * filled and written by Zoom$$TypeAdapter.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Zoom")
public class Zoom  implements Serializable {

    @PropertyElement
    private Boolean Support;

    /**
     * Null when the XML has no AFTrack child; the adapter then writes none.
     */
    @Element
    private AFTrack AFTrack;

    public void setSupport(Boolean support) {
        Support = support;
    }
    public Boolean getSupport() {
        return Support;
    }

    public void setAFTrack(AFTrack AFTrack) {
        this.AFTrack = AFTrack;
    }

    public AFTrack getAFTrack() {
        return AFTrack;
    }
}
