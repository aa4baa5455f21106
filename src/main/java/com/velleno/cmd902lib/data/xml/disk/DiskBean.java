/*
 * Holds every <Disk> child of a <DiskList> element, in document order.
 */
package com.velleno.cmd902lib.data.xml.disk;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;
import java.util.List;

/**
 * /Disk: one entry per storage card.
 */
@Xml(name = "DiskList")
public class DiskBean implements Serializable {
    /**
     * Null, not empty, when no <Disk> was read, because the adapter creates it lazily.
     */
    @Element(name = "Disk")
    private List<DiskBeanDisk> disk;

    public List<DiskBeanDisk> getDisk() {
        return disk;
    }

    public void setDisk(List<DiskBeanDisk> disk) {
        this.disk = disk;
    }
}
