package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <DetectRegion>; no field of it is read.
 */
@Xml(name = "DetectRegion")
public class DeviceFunctionListDetectRegion implements Serializable {
}
