/*
 * Holds one nullable Boolean read from and written to <EnableStatus> by BaseConfig$$TypeAdapter;
 * null means the child was absent.
 */
package com.velleno.cmd902lib.data.xml.obs;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * /Network/CloudStorage/BaseConfig: cloud recording on or off.
 */
@Xml(name = "BaseConfig")
public class BaseConfig implements Serializable {
    @PropertyElement(name = "EnableStatus")
    private Boolean enableStatus;

    public Boolean getEnableStatus() {
        return enableStatus;
    }

    public void setEnableStatus(Boolean enableStatus) {
        this.enableStatus = enableStatus;
    }
}
