package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <AuthV2>; no field of it is read.
 */
@Xml(name = "AuthV2")
public class DeviceFunctionListAuthV2 implements Serializable {
}
