/*
 * Holds three nullable flags, AB, A-B and BA, which the matching type adapter reads from and
 * writes to a Direction element. A null field means its child element was absent, which is
 * different from false.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Direction")
public class DeviceFunctionListDetectRegionTraverseLineDirection implements Serializable {
    @PropertyElement
    private Boolean AB;

    /**
     * Bound to the XML tag A-B, which is not a legal Java identifier.
     */
    @PropertyElement(name = "A-B")
    private Boolean A_B;

    @PropertyElement
    private Boolean BA;

    public void setAB(Boolean AB) {
        this.AB = AB;
    }

    public Boolean getAB() {
        return AB;
    }

    public void setBA(Boolean BA) {
        this.BA = BA;
    }

    public Boolean getBA() {
        return BA;
    }

    public void setA_B(Boolean A_B) {
        this.A_B = A_B;
    }

    public Boolean getA_B() {
        return A_B;
    }
}
