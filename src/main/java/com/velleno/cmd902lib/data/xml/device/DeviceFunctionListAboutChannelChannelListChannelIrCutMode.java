/*
 * Holds the two nullable boolean flags of an IrCutMode element, VariableInfrared and
 * VariableWhite. The matching type adapter sets and reads them only through the setters and
 * getters, because both fields are private.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "IrCutMode")
public class DeviceFunctionListAboutChannelChannelListChannelIrCutMode implements Serializable {

    /**
     * Lists VariableInfrared before VariableWhite and prints null for a flag that was never set,
     * such as one absent from the XML.
     */
    @Override
    public String toString() {
        return "DeviceFunctionListAboutChannelChannelListChannelIrCutMode{" +
                "VariableInfrared=" + VariableInfrared +
                ", VariableWhite=" + VariableWhite +
                '}';
    }

    @PropertyElement
    private Boolean VariableInfrared;

    public void setVariableInfrared(Boolean VariableInfrared) {
        this.VariableInfrared = VariableInfrared;
    }

    public Boolean getVariableInfrared() {
        return this.VariableInfrared;
    }

    @PropertyElement
    private Boolean VariableWhite;

    public void setVariableWhite(Boolean VariableWhite) {
        this.VariableWhite = VariableWhite;
    }

    public Boolean getVariableWhite() {
        return this.VariableWhite;
    }
}
