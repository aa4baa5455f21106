package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Channel resources of a recorder; no field of it is read.
 */
@Xml(name = "XVRChnResource")
public class DeviceXVRChnResource implements Serializable {
}
