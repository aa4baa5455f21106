/*
 * Holds one text setting of the cloud storage section; the value sits in a WorkMode child inside a
 * WorkMode root element, so the same tag name appears twice in the XML.
 */
package com.velleno.cmd902lib.data.xml.obs;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /Network/CloudStorage/WorkMode, e.g. domestic.
 */
@Xml(name = "WorkMode")
public class CloudStorageWorkModeBean implements Serializable {
    @PropertyElement(name = "WorkMode")
    private String workMode;

    public String getWorkMode() {
        return workMode;
    }

    public void setWorkMode(String workMode) {
        this.workMode = workMode;
    }
}
