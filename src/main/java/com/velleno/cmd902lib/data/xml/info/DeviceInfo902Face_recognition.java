package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device info <Face_recognition>; no field of it is read.
 */
@Xml(name = "Face_recognition")
public class DeviceInfo902Face_recognition implements Serializable {
}
