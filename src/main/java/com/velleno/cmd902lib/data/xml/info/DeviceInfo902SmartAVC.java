package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device info <SmartAVC>; no field of it is read.
 */
@Xml(name = "SmartAVC")
public class DeviceInfo902SmartAVC implements Serializable {
}
