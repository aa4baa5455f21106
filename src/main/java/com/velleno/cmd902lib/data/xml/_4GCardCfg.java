/*
 * Carries one optional integer, filled from the SignalVal child by its type adapter. Null means
 * the tag was absent, and nothing here checks the stated range.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /Network/Interfaces/3/4GCardCfg of older 4G devices; SignalVal is 0 to 100.
 */
@Xml(name = "_4GCardCfg")
public class _4GCardCfg implements Serializable {
    @PropertyElement(name = "SignalVal")
    private Integer signalVal;

    public Integer getSignalVal() {
        return signalVal;
    }

    public void setSignalVal(Integer signalVal) {
        this.signalVal = signalVal;
    }
}
