/*
 * Carries one P2P entry's numeric ID, UUID string and SubKey string. All three are reference
 * types, so null marks a tag that was absent. The adapter writes only non-null fields back, in ID,
 * UUID, SubKey order.
 */
package com.velleno.cmd902lib.data.xml.p2plist;

import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

/**
 * One P2P service; ID 1 carries the push uuid.
 */
@Xml(name = "P2P")
public class P2PListP2P implements Serializable {
    @PropertyElement(name = "ID")
    private Integer id;
    @PropertyElement(name = "UUID")
    private String uuid;
    @PropertyElement(name = "SubKey")
    private String subKey;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getSubKey() {
        return subKey;
    }

    public void setSubKey(String subKey) {
        this.subKey = subKey;
    }
}
