package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device info <People_track>; no field of it is read.
 */
@Xml(name = "People_track")
public class DeviceInfo902People_track implements Serializable {
}
