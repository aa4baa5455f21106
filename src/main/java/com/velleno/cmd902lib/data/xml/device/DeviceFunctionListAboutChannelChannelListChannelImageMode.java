/*
 * Holds the three nullable boolean options of an ImageMode element, Normal, FaceNoExposure and
 * LicensePlate, which the matching type adapter sets and reads through the accessors; the class is
 * marked Serializable.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "ImageMode")
public class DeviceFunctionListAboutChannelChannelListChannelImageMode implements Serializable {
    @PropertyElement
    private Boolean Normal;

    @PropertyElement
    private Boolean FaceNoExposure;

    @PropertyElement
    private Boolean LicensePlate;

    /**
     * Prints all three fields and shows null for any option that was never set, such as one
     * missing from the source XML.
     */
    @Override
    public String toString() {
        return "DeviceFunctionListAboutChannelChannelListChannelImageMode{" +
                "Normal=" + Normal +
                ", FaceNoExposure=" + FaceNoExposure +
                ", LicensePlate=" + LicensePlate +
                '}';
    }

    public void setNormal(Boolean Normal) {
        this.Normal = Normal;
    }

    public Boolean getNormal() {
        return this.Normal;
    }

    public void setFaceNoExposure(Boolean FaceNoExposure) {
        this.FaceNoExposure = FaceNoExposure;
    }

    public Boolean getFaceNoExposure() {
        return this.FaceNoExposure;
    }

    public void setLicensePlate(Boolean LicensePlate) {
        this.LicensePlate = LicensePlate;
    }

    public Boolean getLicensePlate() {
        return this.LicensePlate;
    }
}
