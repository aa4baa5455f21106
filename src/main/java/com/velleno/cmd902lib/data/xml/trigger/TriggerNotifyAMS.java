package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * Alarm linkage <NotifyAMS>; no field of it is read.
 */
@Xml(name = "NotifyAMS")
public class TriggerNotifyAMS implements Serializable {
}
