package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <LocalRecordDown>; no field of it is read.
 */
@Xml(name = "LocalRecordDown")
public class DeviceFunctionListLocalRecordDown implements Serializable {
}
