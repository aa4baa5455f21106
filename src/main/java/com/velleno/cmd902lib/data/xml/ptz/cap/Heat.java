package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * PTZ capability <Heat>; no field of it is read.
 */
@Xml(name = "Heat")
public class Heat implements Serializable {
}
