package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device info <Megvii_face_snapshot>; no field of it is read.
 */
@Xml(name = "Megvii_face_snapshot")
public class DeviceInfo902Megvii_face_snapshot implements Serializable {
}
