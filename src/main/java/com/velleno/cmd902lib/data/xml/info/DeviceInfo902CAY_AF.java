package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device info <CAY_AF>; no field of it is read.
 */
@Xml(name = "CAY_AF")
public class DeviceInfo902CAY_AF implements Serializable {
}
