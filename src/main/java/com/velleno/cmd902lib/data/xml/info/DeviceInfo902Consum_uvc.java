package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device info <Consum_uvc>; no field of it is read.
 */
@Xml(name = "Consum_uvc")
public class DeviceInfo902Consum_uvc implements Serializable {
}
