/*
 * Holds the single flag of a <MultiLens> element, the <SplitCh1To2> child, as a serializable bean
 * with a plain getter and setter.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <MultiLens>.
 */
@Xml(name = "MultiLens")
public class DeviceFunctionListMultiLens implements Serializable {
    /**
     * A boxed Boolean, so it stays null until a value is set.
     */
    @PropertyElement(name = "SplitCh1To2")
    private Boolean splitCh1To2;

    public Boolean getSplitCh1To2() {
        return splitCh1To2;
    }

    public void setSplitCh1To2(Boolean splitCh1To2) {
        this.splitCh1To2 = splitCh1To2;
    }
}
