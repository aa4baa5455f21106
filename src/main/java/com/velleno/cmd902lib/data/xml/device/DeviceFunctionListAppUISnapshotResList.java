package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Device capability <AppUISnapshotResList>; no field of it is read.
 */
@Xml(name = "AppUISnapshotResList")
public class DeviceFunctionListAppUISnapshotResList implements Serializable {
}
