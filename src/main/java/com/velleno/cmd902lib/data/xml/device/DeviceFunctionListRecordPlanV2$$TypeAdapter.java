/*
 * Converts between <RecordPlanV2> XML and DeviceFunctionListRecordPlanV2 objects carrying three
 * Boolean flags. The constructor registers one binder per child tag (Support, Main and Sub), and
 * each binder parses the child's text as a Boolean into the matching setter. fromXml walks the
 * children in whatever order they appear and dispatches by tag name. Unknown tags and stray text
 * are skipped, or they throw in strict mode. toXml writes each flag back only when it is non-null,
 * always in the order Support, Main, Sub.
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
 * Reads and writes DeviceFunctionListRecordPlanV2 by hand, one binder per known child tag.
 */
public class DeviceFunctionListRecordPlanV2$$TypeAdapter implements TypeAdapter<DeviceFunctionListRecordPlanV2> {
    /**
     * Holds three entries after construction, keyed by the exact tag names Support, Main and Sub;
     * any other name returns null.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListRecordPlanV2>> childElementBinders = new HashMap<>();

    public DeviceFunctionListRecordPlanV2$$TypeAdapter() {
        childElementBinders.put("Support", new ChildElementBinder<DeviceFunctionListRecordPlanV2>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListRecordPlanV2 value) throws IOException {
                skipAttributes(reader, config);
                // Attributes on the child are consumed first; after that the text is read as a
                // Boolean and the parent loop closes the element.
                value.setSupport(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Main", new ChildElementBinder<DeviceFunctionListRecordPlanV2>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListRecordPlanV2 value) throws IOException {
                skipAttributes(reader, config);
                value.setMain(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Sub", new ChildElementBinder<DeviceFunctionListRecordPlanV2>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListRecordPlanV2 value) throws IOException {
                skipAttributes(reader, config);
                value.setSub(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public DeviceFunctionListRecordPlanV2 fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        DeviceFunctionListRecordPlanV2 value = new DeviceFunctionListRecordPlanV2();
        skipAttributes(reader, config);
        // Children may arrive in any order and may repeat. For example,
        // <Sub>true</Sub><Main>false</Main><Sub>false</Sub> leaves sub=false, main=false and
        // support null.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<DeviceFunctionListRecordPlanV2> binder = childElementBinders.get(elementName);
                // On a match the binder reads the child's content, and endElement then closes that
                // child before the next iteration.
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Text directly inside <RecordPlanV2>, outside any child, cannot be mapped, so
                // strict mode rejects it.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "' to java class.");
                }
                reader.skipTextContent();
            } else {
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListRecordPlanV2 value, String elementName) throws IOException {
        // A null object produces no output at all.
        if (value == null) {
            return;
        }
        writer.beginElement(elementName == null ? "RecordPlanV2" : elementName);
        // Each flag is written only when non-null. For example, support=true, main=null and
        // sub=false yields Support and Sub children but no Main.
        if (value.getSupport() != null) {
            writer.beginElement("Support");
            writer.textContent(value.getSupport());
            writer.endElement();
        }
        if (value.getMain() != null) {
            writer.beginElement("Main");
            writer.textContent(value.getMain());
            writer.endElement();
        }
        if (value.getSub() != null) {
            writer.beginElement("Sub");
            writer.textContent(value.getSub());
            writer.endElement();
        }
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
