/*
 * Holds one optional preset number read from a Preset child element. The field stays null until
 * its setter runs, so callers must expect null.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * The preset the camera returns to when tracking ends.
 */
@Xml(name = "WatchCarePreset")
public class WatchCarePreset implements Serializable {
    @PropertyElement(name = "Preset")
    private Integer preset;

    public Integer getPreset() {
        return preset;
    }

    public void setPreset(Integer preset) {
        this.preset = preset;
    }
}
