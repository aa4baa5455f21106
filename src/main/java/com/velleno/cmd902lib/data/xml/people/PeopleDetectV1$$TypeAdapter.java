/*
 * Reads a <PeopleDetectV1> element with the PeopleDetect adapter, then copies every field of the
 * result into a new PeopleDetectV1. Writing hands the subclass instance to that same adapter under
 * the PeopleDetectV1 tag.
 */
package com.velleno.cmd902lib.data.xml.people;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;

/**
 * Reads and writes PeopleDetectV1 through the PeopleDetect adapter, as both share one layout.
 */
public class PeopleDetectV1$$TypeAdapter implements TypeAdapter<PeopleDetectV1> {
    private final PeopleDetect$$TypeAdapter peopleDetectAdapter = new PeopleDetect$$TypeAdapter();

    @Override
    public PeopleDetectV1 fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        PeopleDetect read = peopleDetectAdapter.fromXml(reader, config);
        // The copy is field by field, so a field added to PeopleDetect is lost on read unless it
        // is also copied below.
        PeopleDetectV1 value = new PeopleDetectV1();
        value.setSenstiveV1(read.getSenstiveV1());
        value.setEnable(read.getEnable());
        value.setSenstive(read.getSenstive());
        value.setTrack(read.getTrack());
        value.setAIH265Plus(read.getAIH265Plus());
        value.setAIFace(read.getAIFace());
        value.setMainStreamOverlay(read.getMainStreamOverlay());
        value.setSubStreamOverlay(read.getSubStreamOverlay());
        value.setIsPushPeopleImage(read.getIsPushPeopleImage());
        value.setTrackZoom(read.getTrackZoom());
        value.setTrigger(read.getTrigger());
        value.setSchedule(read.getSchedule());
        value.setPeopleDetectRegionList(read.getPeopleDetectRegionList());
        return value;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, PeopleDetectV1 value, String elementName) throws IOException {
        // The name is passed explicitly, so a null elementName still yields <PeopleDetectV1>
        // rather than whatever default that adapter uses.
        peopleDetectAdapter.toXml(writer, config, value, elementName == null ? "PeopleDetectV1" : elementName);
    }
}
