package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device info <DL>; no field of it is read.
 */
@Xml(name = "DL")
public class DeviceInfo902DL implements Serializable {
}
