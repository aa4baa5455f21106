/*
 * Wraps the single fastPlayback flag of a FunctionListSdCard XML element, which Tik XML fills
 * through the setter. The boxed Boolean stays null when the element is never set.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "FunctionListSdCard")
public class DeviceFunctionListAboutChannelFunctionListSdCard implements Serializable {
    /**
     * 是否支持录像定位
     */
    @PropertyElement(name = "fastPlayback")
    private Boolean fastPlayback;


    @Override
    public String toString() {
        return "DeviceFunctionListAboutChannelFunctionListSdCard{" +
                "fastPlayback=" + fastPlayback +
                '}';
    }

    public void setFastPlayback(Boolean fastPlayback) {
        this.fastPlayback = fastPlayback;
    }

    /**
     * This may return null, so compare it with Boolean.TRUE before unboxing.
     */
    public Boolean getFastPlayback() {
        return fastPlayback;
    }
}
