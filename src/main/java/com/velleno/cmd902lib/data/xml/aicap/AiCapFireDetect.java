/*
 * Holds the optional support flag of a FireDetect element. Null means the element was absent when
 * read, and it is left out when written.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "FireDetect")
public class AiCapFireDetect implements Serializable {

    @PropertyElement(name = "support")
    private Boolean support;

    public void setSupport(Boolean support) {
        this.support = support;
    }

    public Boolean getSupport() {
        return this.support;
    }

}
