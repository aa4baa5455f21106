/*
 * Holds the PTZ capability data read from and written to a <Channel> element. Each field matches
 * the child tag of the same name in PtzCap$$TypeAdapter. The nested capability objects and the two
 * Boolean flags stay null when their tag is absent, and the adapter then leaves them out on write.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.annotation.Element;
import com.tickaroo.tikxml.annotation.PropertyElement;
import com.tickaroo.tikxml.annotation.Xml;

import java.io.Serializable;

@Xml(name = "Channel")
public class PtzCap implements Serializable {
    /**
     * Filled from the <AuxControl> child by the adapter for AuxControl; null when the child is
     * missing.
     */
    @Element
    private AuxControl AuxControl;
    /**
     * Boxed Boolean so that three states exist: true, false, or null when <Support> was absent.
     */
    @PropertyElement
    private Boolean Support;
    @Element
    private Cruise Cruise;
    @Element
    private PanTile PanTile;
    @Element
    private Focus Focus;
    @Element
    private Preset Preset;
    @Element
    private AutoScan AutoScan;
    @Element
    private Zoom Zoom;
    @Element
    private Guard Guard;
    /**
     * Also boxed; null means no <IgnoreShakingHead> tag, which differs from an explicit false.
     */
    @PropertyElement
    private Boolean IgnoreShakingHead;
    @Element
    private Aperture Aperture;
    @Element
    private Track Track;

    /**
     * The adapter's toXml calls this to decide whether to write the tag at all.
     */
    public Boolean getIgnoreShakingHead() {
        return IgnoreShakingHead;
    }

    /**
     * Called by the adapter once per <IgnoreShakingHead> tag, so the last occurrence wins.
     */
    public void setIgnoreShakingHead(Boolean ignoreShakingHead) {
        IgnoreShakingHead = ignoreShakingHead;
    }

    /**
     * Set from the text of <Support> while parsing; null clears it, and the tag is then omitted on
     * write.
     */
    public void setSupport(Boolean support) {
        this.Support = support;
    }

    public Boolean getSupport() {
        return this.Support;
    }

    public void setPanTile(PanTile panTile) {
        this.PanTile = panTile;
    }

    public PanTile getPanTile() {
        return this.PanTile;
    }

    public void setZoom(Zoom zoom) {
        this.Zoom = zoom;
    }

    public Zoom getZoom() {
        return this.Zoom;
    }

    public void setFocus(Focus focus) {
        this.Focus = focus;
    }

    public Focus getFocus() {
        return this.Focus;
    }

    public void setAperture(Aperture aperture) {
        this.Aperture = aperture;
    }

    public Aperture getAperture() {
        return this.Aperture;
    }

    public void setPreset(Preset preset) {
        this.Preset = preset;
    }

    public Preset getPreset() {
        return this.Preset;
    }

    public void setCruise(Cruise cruise) {
        this.Cruise = cruise;
    }

    public Cruise getCruise() {
        return this.Cruise;
    }

    public void setTrack(Track track) {
        this.Track = track;
    }

    public Track getTrack() {
        return this.Track;
    }

    public void setAutoScan(AutoScan autoScan) {
        this.AutoScan = autoScan;
    }

    public AutoScan getAutoScan() {
        return this.AutoScan;
    }

    public void setGuard(Guard guard) {
        this.Guard = guard;
    }

    public Guard getGuard() {
        return this.Guard;
    }

    /**
     * Replaces any earlier AuxControl; the adapter calls this each time an <AuxControl> child is
     * read.
     */
    public void setAuxControl(AuxControl auxControl) {
        this.AuxControl = auxControl;
    }

    public AuxControl getAuxControl() {
        return this.AuxControl;
    }

}
