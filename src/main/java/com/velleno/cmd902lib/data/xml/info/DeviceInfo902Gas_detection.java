package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device info <Gas_detection>; no field of it is read.
 */
@Xml(name = "Gas_detection")
public class DeviceInfo902Gas_detection implements Serializable {
}
