/*
 * Holds the four values of one Disk element: format status and storage attribute as text,
 * available and total capacity as numbers. DiskBeanDisk$$TypeAdapter fills and writes it through
 * these getters and setters.
 */
package com.velleno.cmd902lib.data.xml.disk;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * One storage card; capacities are in MB, states as in CmdConstant.Sdcard.
 */
@Xml(name = "Disk")
public class DiskBeanDisk implements Serializable {
    @PropertyElement(name = "DiskFormatStatus")
    private String diskFormatStatus;
    @PropertyElement(name = "DiskStorageAttribute")
    private String diskStorageAttribute;
    /**
     * Boxed Long, so a missing element stays null and can be told apart from a capacity of 0.
     */
    @PropertyElement(name = "AvailableCapacity")
    private Long availableCapacity;
    @PropertyElement(name = "TotalCapacity")
    private Long totalCapacity;

    public String getDiskFormatStatus() {
        return diskFormatStatus;
    }

    public void setDiskFormatStatus(String diskFormatStatus) {
        this.diskFormatStatus = diskFormatStatus;
    }

    public String getDiskStorageAttribute() {
        return diskStorageAttribute;
    }

    public void setDiskStorageAttribute(String diskStorageAttribute) {
        this.diskStorageAttribute = diskStorageAttribute;
    }

    public Long getAvailableCapacity() {
        return availableCapacity;
    }

    public void setAvailableCapacity(Long availableCapacity) {
        this.availableCapacity = availableCapacity;
    }

    public Long getTotalCapacity() {
        return totalCapacity;
    }

    public void setTotalCapacity(Long totalCapacity) {
        this.totalCapacity = totalCapacity;
    }
}
