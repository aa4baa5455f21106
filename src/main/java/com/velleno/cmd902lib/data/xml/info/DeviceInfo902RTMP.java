package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device info <RTMP>; no field of it is read.
 */
@Xml(name = "RTMP")
public class DeviceInfo902RTMP implements Serializable {
}
