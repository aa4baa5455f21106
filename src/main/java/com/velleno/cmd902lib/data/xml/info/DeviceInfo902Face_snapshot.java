package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device info <Face_snapshot>; no field of it is read.
 */
@Xml(name = "Face_snapshot")
public class DeviceInfo902Face_snapshot implements Serializable {
}
