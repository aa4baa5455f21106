package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * PTZ capability <Light>; no field of it is read.
 */
@Xml(name = "Light")
public class Light implements Serializable {
}
