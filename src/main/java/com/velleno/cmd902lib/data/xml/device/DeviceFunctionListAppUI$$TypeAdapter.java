/*
 * Maps an AppUI element to DeviceFunctionListAppUI and back. The constructor registers six child
 * binders. Three read a Boolean flag from the child's text after clearing its attributes. The
 * other three hand DigitZoom, PeoplePolygonRegion and PowerMode to the adapters the TikXmlConfig
 * returns for their classes. fromXml accepts these children in any order, lets a repeated tag
 * overwrite the earlier value, and skips or rejects anything unknown according to
 * exceptionOnUnreadXml. toXml writes only non-null fields, always in a fixed order: the three
 * flags, then the three nested objects.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes DeviceFunctionListAppUI by hand, one binder per known child tag.
 */
public class DeviceFunctionListAppUI$$TypeAdapter implements TypeAdapter<DeviceFunctionListAppUI> {
    /**
     * Keyed by exact tag name. A child whose tag differs only in case, such as flipSwitch, finds
     * no binder and is skipped or rejected.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListAppUI>> childElementBinders = new HashMap<>();

    public DeviceFunctionListAppUI$$TypeAdapter() {
        childElementBinders.put("AdvancedPeopleTrack", new ChildElementBinder<DeviceFunctionListAppUI>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUI value) throws IOException {
                // Clears AdvancedPeopleTrack's own attributes before its text is parsed, so strict
                // mode rejects any non-xmlns attribute there. FlipSwitch and AIOTConfigV1 below
                // follow the same pattern.
                skipAttributes(reader, config);
                value.setAdvancedPeopleTrack(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("FlipSwitch", new ChildElementBinder<DeviceFunctionListAppUI>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUI value) throws IOException {
                skipAttributes(reader, config);
                value.setFlipSwitch(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("AIOTConfigV1", new ChildElementBinder<DeviceFunctionListAppUI>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUI value) throws IOException {
                skipAttributes(reader, config);
                value.setAIOTConfigV1(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("DigitZoom", new ChildElementBinder<DeviceFunctionListAppUI>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUI value) throws IOException {
                // Nested adapters are looked up from the config on every read rather than held
                // here. The adapter for DigitZoom's class consumes the child's attributes and
                // content, and the loop's endElement then closes the DigitZoom tag.
                value.setDigitZoom(config.getTypeAdapter(DeviceFunctionListAppUIDigitZoom.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("PeoplePolygonRegion", new ChildElementBinder<DeviceFunctionListAppUI>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUI value) throws IOException {
                value.setPeoplePolygonRegion(config.getTypeAdapter(DeviceFunctionListAppUIPeoplePolygonRegion.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("PowerMode", new ChildElementBinder<DeviceFunctionListAppUI>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAppUI value) throws IOException {
                value.setPowerMode(config.getTypeAdapter(DeviceFunctionListAppUIPowerMode.class).fromXml(reader, config));
            }
        });
    }

    @Override
    public DeviceFunctionListAppUI fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DeviceFunctionListAppUI value = new DeviceFunctionListAppUI();
        skipAttributes(reader, config);
        // Example: PowerMode followed by FlipSwitch inside AppUI sets powerMode first, then
        // flipSwitch. Input order does not matter, and tags that never appear leave their fields
        // null.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<DeviceFunctionListAppUI> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    // Closes the child after its binder has consumed the content; both Boolean and
                    // nested binders leave the closing tag to this call.
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // An unknown child is discarded whole, closing tag included, so no endElement
                    // is called for it.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "' to java class.");
                }
                // Loose text between AppUI's children is discarded unless the config demands
                // exceptions.
                reader.skipTextContent();
            } else {
                // Returned once the reader shows neither a child nor text. Closing the AppUI tag
                // itself is left to the caller.
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListAppUI value, String elementName) throws IOException {
        // A null AppUI writes nothing, not even an empty tag.
        if (value == null) {
            return;
        }
        // Tag defaults to AppUI when the caller passes no name.
        writer.beginElement(elementName == null ? "AppUI" : elementName);
        // Each flag is written only when non-null, so an unset flag is absent rather than written
        // as false.
        if (value.getAdvancedPeopleTrack() != null) {
            writer.beginElement("AdvancedPeopleTrack");
            writer.textContent(value.getAdvancedPeopleTrack());
            writer.endElement();
        }
        if (value.getFlipSwitch() != null) {
            writer.beginElement("FlipSwitch");
            writer.textContent(value.getFlipSwitch());
            writer.endElement();
        }
        if (value.getAIOTConfigV1() != null) {
            writer.beginElement("AIOTConfigV1");
            writer.textContent(value.getAIOTConfigV1());
            writer.endElement();
        }
        // Nested objects are written under explicit tag names, so their adapters' default names
        // never appear in the output here.
        if (value.getDigitZoom() != null) {
            config.getTypeAdapter(DeviceFunctionListAppUIDigitZoom.class).toXml(writer, config, value.getDigitZoom(), "DigitZoom");
        }
        if (value.getPeoplePolygonRegion() != null) {
            config.getTypeAdapter(DeviceFunctionListAppUIPeoplePolygonRegion.class).toXml(writer, config, value.getPeoplePolygonRegion(), "PeoplePolygonRegion");
        }
        if (value.getPowerMode() != null) {
            config.getTypeAdapter(DeviceFunctionListAppUIPowerMode.class).toXml(writer, config, value.getPowerMode(), "PowerMode");
        }
        // The closing tag is written even when every field is null, giving an AppUI element with
        // no children.
        writer.endElement();
    }

    /**
     * Attributes are never mapped: skipped, or rejected in strict mode unless they start with "xmlns".
     */
    private static void skipAttributes(XmlReader reader, TikXmlConfig config) throws IOException {
        while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
