/*
 * Turns a PowerConfig element into a PowerConfig object and back without reflection. The
 * constructor registers one binder per known child tag, and each binder reads that child's text as
 * an int, a boolean or a string to match the setter it feeds. fromXml loops over the children and
 * dispatches through the map until no child or text remains. toXml writes the non-null getters in
 * a fixed order. Unknown tags, stray text and attributes either throw or are skipped, depending on
 * the config's strict flag.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes PowerConfig by hand, one binder per known child tag.
 */
public class PowerConfig$$TypeAdapter implements TypeAdapter<PowerConfig> {
    /**
     * Built once per instance in the constructor and only read by fromXml; a tag missing from this
     * map takes the unknown-element path.
     */
    private Map<String, ChildElementBinder<PowerConfig>> childElementBinders = new HashMap<>();

    public PowerConfig$$TypeAdapter() {
        childElementBinders.put("WakeUpDuration", new ChildElementBinder<PowerConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PowerConfig value) throws IOException {
                skipAttributes(reader, config);
                // The reader call must match the setter's parameter type: the numeric tags use
                // nextTextContentAsInt, the switch tags use nextTextContentAsBoolean, and
                // RecordType stays raw text.
                value.setWakeUpDuration(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("RecordType", new ChildElementBinder<PowerConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PowerConfig value) throws IOException {
                skipAttributes(reader, config);
                value.setRecordType(reader.nextTextContent());
            }
        });
        childElementBinders.put("LowBatteryAlarmSwitch", new ChildElementBinder<PowerConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PowerConfig value) throws IOException {
                skipAttributes(reader, config);
                value.setLowBatteryAlarmSwitch(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("ShutdownAlarmSwitch", new ChildElementBinder<PowerConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PowerConfig value) throws IOException {
                skipAttributes(reader, config);
                value.setShutdownAlarmSwitch(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("CurrentPowerPercentage", new ChildElementBinder<PowerConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PowerConfig value) throws IOException {
                skipAttributes(reader, config);
                value.setCurrentPowerPercentage(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("PowerStatus", new ChildElementBinder<PowerConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PowerConfig value) throws IOException {
                skipAttributes(reader, config);
                value.setPowerStatus(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("WakeUpIntervalTime", new ChildElementBinder<PowerConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PowerConfig value) throws IOException {
                skipAttributes(reader, config);
                value.setWakeUpIntervalTime(reader.nextTextContentAsInt());
            }
        });
        childElementBinders.put("WakeUpIntervalTimeSwitch", new ChildElementBinder<PowerConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PowerConfig value) throws IOException {
                skipAttributes(reader, config);
                value.setWakeUpIntervalTimeSwitch(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("PsmState", new ChildElementBinder<PowerConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PowerConfig value) throws IOException {
                skipAttributes(reader, config);
                // PowerConfig has no setter for psmState, so this binder assigns the
                // package-private field directly; that only compiles while the adapter and the
                // model share a package.
                value.psmState = reader.nextTextContentAsInt();
            }
        });
        childElementBinders.put("SetPowerSavingPercentage", new ChildElementBinder<PowerConfig>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PowerConfig value) throws IOException {
                skipAttributes(reader, config);
                value.setSetPowerSavingPercentage(reader.nextTextContentAsInt());
            }
        });
    }

    @Override
    public PowerConfig fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        PowerConfig value = new PowerConfig();
        // Attributes on the PowerConfig element itself come before its children and have to be
        // consumed first.
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                // A repeated child calls its binder again and overwrites the earlier value.
                ChildElementBinder<PowerConfig> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    // The binder has consumed the text, so the child element is closed here before
                    // the loop looks for the next sibling.
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // For input with an unknown Foo child followed by PowerStatus 2, lenient mode
                    // skips Foo whole and returns an object with only powerStatus set to 2; strict
                    // mode throws at Foo before PowerStatus is read.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "' to java class.");
                }
                // Text lying directly inside PowerConfig, between its children, is rejected in
                // strict mode and dropped otherwise.
                reader.skipTextContent();
            } else {
                // No further child or text means the closing tag is next; it is left for the
                // caller to consume.
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, PowerConfig value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        // A null element name falls back to PowerConfig, the same root name the model's @Xml
        // annotation declares.
        writer.beginElement(elementName == null ? "PowerConfig" : elementName);
        // Tags come out in this fixed order whatever order they were read in, and null getters
        // produce no tag, so an object holding only CurrentPowerPercentage 80 writes a PowerConfig
        // element with that single child.
        if (value.getWakeUpDuration() != null) {
            writer.beginElement("WakeUpDuration");
            writer.textContent(value.getWakeUpDuration());
            writer.endElement();
        }
        if (value.getRecordType() != null) {
            writer.beginElement("RecordType");
            writer.textContent(value.getRecordType());
            writer.endElement();
        }
        if (value.getLowBatteryAlarmSwitch() != null) {
            writer.beginElement("LowBatteryAlarmSwitch");
            writer.textContent(value.getLowBatteryAlarmSwitch());
            writer.endElement();
        }
        if (value.getShutdownAlarmSwitch() != null) {
            writer.beginElement("ShutdownAlarmSwitch");
            writer.textContent(value.getShutdownAlarmSwitch());
            writer.endElement();
        }
        if (value.getCurrentPowerPercentage() != null) {
            writer.beginElement("CurrentPowerPercentage");
            writer.textContent(value.getCurrentPowerPercentage());
            writer.endElement();
        }
        if (value.getPowerStatus() != null) {
            writer.beginElement("PowerStatus");
            writer.textContent(value.getPowerStatus());
            writer.endElement();
        }
        if (value.getWakeUpIntervalTime() != null) {
            writer.beginElement("WakeUpIntervalTime");
            writer.textContent(value.getWakeUpIntervalTime());
            writer.endElement();
        }
        if (value.getWakeUpIntervalTimeSwitch() != null) {
            writer.beginElement("WakeUpIntervalTimeSwitch");
            writer.textContent(value.getWakeUpIntervalTimeSwitch());
            writer.endElement();
        }
        if (value.getSetPowerSavingPercentage() != null) {
            writer.beginElement("SetPowerSavingPercentage");
            writer.textContent(value.getSetPowerSavingPercentage());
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
            // Only the name prefix is tested, so namespace declarations pass strict mode while any
            // other attribute fails it.
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
