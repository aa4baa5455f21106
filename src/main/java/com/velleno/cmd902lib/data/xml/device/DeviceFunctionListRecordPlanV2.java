/*
 * Holds the three flags of a <RecordPlanV2> element (Support, Main and Sub) as boxed Booleans. A
 * null field means the tag was absent, and the adapter omits it when writing.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <RecordPlanV2>.
 */
@Xml(name = "RecordPlanV2")
public class DeviceFunctionListRecordPlanV2 implements Serializable {
    /**
     * Each field's element name matches the binder key used by the adapter; renaming one side
     * alone would stop that child from being read.
     */
    @PropertyElement(name = "Support")
    private Boolean support;
    @PropertyElement(name = "Main")
    private Boolean main;
    @PropertyElement(name = "Sub")
    private Boolean sub;

    public Boolean getSupport() {
        return support;
    }

    public void setSupport(Boolean support) {
        this.support = support;
    }

    public Boolean getMain() {
        return main;
    }

    public void setMain(Boolean main) {
        this.main = main;
    }

    public Boolean getSub() {
        return sub;
    }

    public void setSub(Boolean sub) {
        this.sub = sub;
    }
}
