package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <CloudUpgrade>; no field of it is read.
 */
@Xml(name = "CloudUpgrade")
public class DeviceFunctionListCloudUpgrade implements Serializable {
}
