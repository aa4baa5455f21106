package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * PTZ capability <Power>; no field of it is read.
 */
@Xml(name = "Power")
public class Power implements Serializable {
}
