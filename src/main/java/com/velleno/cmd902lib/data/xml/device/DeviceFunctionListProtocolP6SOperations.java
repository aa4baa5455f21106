package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <ProtocolP6SOperations>; no field of it is read.
 */
@Xml(name = "ProtocolP6SOperations")
public class DeviceFunctionListProtocolP6SOperations implements Serializable {
}
