package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device info <AF>; no field of it is read.
 */
@Xml(name = "AF")
public class DeviceInfo902AF implements Serializable {
}
