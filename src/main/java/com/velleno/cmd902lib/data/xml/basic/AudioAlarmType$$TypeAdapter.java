/*
 * Maps AudioAlarmType to and from XML as twenty independent Boolean flags, each in its own child
 * tag. The constructor fills a tag-to-binder map once per adapter. fromXml looks up each child by
 * exact tag name, so input order does not matter, while toXml always writes the set flags in one
 * fixed order, Custom first and Classification last. A new flag needs both a binder here and a
 * matching block in toXml; otherwise it is read but never written, or the reverse. For example,
 * <AudioAlarmType><Dog>true</Dog></AudioAlarmType> yields dog true and every other flag null.
 */
package com.velleno.cmd902lib.data.xml.basic;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes AudioAlarmType by hand, one binder per known child tag.
 */
public class AudioAlarmType$$TypeAdapter implements TypeAdapter<AudioAlarmType> {
    /**
     * Lookup is exact and case-sensitive, so "ClassificationAll" and "Classification" never
     * collide, and "dog" would miss "Dog" and be handled as unknown.
     */
    private Map<String, ChildElementBinder<AudioAlarmType>> childElementBinders = new HashMap<>();

    /**
     * The binders hold no state of their own. Each writes one setter of the object passed in, so
     * one adapter instance can decode many elements in turn.
     */
    public AudioAlarmType$$TypeAdapter() {
        childElementBinders.put("Custom", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                // Attributes on the Custom tag are consumed first because they precede its text.
                // In strict mode a stray attribute here aborts the whole read.
                skipAttributes(reader, config);
                // The reader parses the text as a boolean and it is boxed, so a read flag is never
                // null; only an absent tag leaves the field null.
                value.setCustom(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Alarm", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                // A second Alarm tag in the same element overwrites the first, so the last
                // occurrence wins.
                value.setAlarm(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Dog", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                // Each flag is read on its own; setting Dog has no effect on any other field.
                value.setDog(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Warning", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setWarning(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Monitoring", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setMonitoring(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Welcome", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setWelcome(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("DeepWater", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setDeepWater(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("PrivateTerritory", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setPrivateTerritory(reader.nextTextContentAsBoolean());
            }
        });
        // DangerZone follows the same pattern: attributes first, then the boolean text into its
        // setter.
        childElementBinders.put("DangerZone", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setDangerZone(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("ValuableObjects", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setValuableObjects(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("HighWarning", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setHighWarning(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("PrivateParking", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setPrivateParking(reader.nextTextContentAsBoolean());
            }
        });
        // The key must match MindPersonalBelongings letter for letter, or the tag is skipped or
        // rejected as unknown.
        childElementBinders.put("MindPersonalBelongings", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setMindPersonalBelongings(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("CatchThief", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setCatchThief(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Help", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setHelp(reader.nextTextContentAsBoolean());
            }
        });
        // HazardousWaste and the three waste tags after it are separate flags; nothing ties their
        // values together.
        childElementBinders.put("HazardousWaste", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setHazardousWaste(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("ResidualWaste", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setResidualWaste(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("HouseholdFoodWaste", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setHouseholdFoodWaste(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("RecyclableWaste", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setRecyclableWaste(reader.nextTextContentAsBoolean());
            }
        });
        // ClassificationAll has its own key and setter; reading it never touches the
        // Classification flag, and vice versa.
        childElementBinders.put("ClassificationAll", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setClassificationAll(reader.nextTextContentAsBoolean());
            }
        });
        // Last binder registered. Because lookup is by key, its position in the map has no effect
        // on reading order.
        childElementBinders.put("Classification", new ChildElementBinder<AudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioAlarmType value) throws IOException {
                skipAttributes(reader, config);
                value.setClassification(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public AudioAlarmType fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // A fresh object per call with every flag null, so an empty element produces an all-null
        // result.
        AudioAlarmType value = new AudioAlarmType();
        // Attributes of AudioAlarmType itself are handled before any child, since they arrive
        // first from the start tag.
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                // Null for any tag outside the twenty registered names.
                ChildElementBinder<AudioAlarmType> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    binder.fromXml(reader, config, value);
                    // The binder reads only the text, so the child's closing tag is consumed here
                    // before the next loop pass.
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // Lenient mode drops an unknown child whole, nested content included, and
                    // continues with the next sibling. Its value is not kept and so is lost on
                    // write-back.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Loose text between flag tags is an error only when exceptionOnUnreadXml is set.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "' to java class.");
                }
                reader.skipTextContent();
            } else {
                // Returns when the parent's content is used up; that closing tag is the caller's
                // to consume.
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AudioAlarmType value, String elementName) throws IOException {
        // A null object writes nothing at all, not even an empty element.
        if (value == null) {
            return;
        }
        // The default tag name applies only when elementName is null.
        writer.beginElement(elementName == null ? "AudioAlarmType" : elementName);
        // Each flag is guarded on its own, so a half-filled object writes only its set tags; with
        // only dog true, the output holds just a Dog child.
        if (value.getCustom() != null) {
            writer.beginElement("Custom");
            // False is written just as true is, so only null suppresses a tag.
            writer.textContent(value.getCustom());
            writer.endElement();
        }
        if (value.getAlarm() != null) {
            writer.beginElement("Alarm");
            writer.textContent(value.getAlarm());
            writer.endElement();
        }
        if (value.getDog() != null) {
            writer.beginElement("Dog");
            writer.textContent(value.getDog());
            writer.endElement();
        }
        if (value.getWarning() != null) {
            writer.beginElement("Warning");
            writer.textContent(value.getWarning());
            writer.endElement();
        }
        if (value.getMonitoring() != null) {
            writer.beginElement("Monitoring");
            writer.textContent(value.getMonitoring());
            writer.endElement();
        }
        if (value.getWelcome() != null) {
            writer.beginElement("Welcome");
            writer.textContent(value.getWelcome());
            writer.endElement();
        }
        // DeepWater is written after Welcome whatever order the input used, so a round trip may
        // reorder the children.
        if (value.getDeepWater() != null) {
            writer.beginElement("DeepWater");
            writer.textContent(value.getDeepWater());
            writer.endElement();
        }
        if (value.getPrivateTerritory() != null) {
            writer.beginElement("PrivateTerritory");
            writer.textContent(value.getPrivateTerritory());
            writer.endElement();
        }
        if (value.getDangerZone() != null) {
            writer.beginElement("DangerZone");
            writer.textContent(value.getDangerZone());
            writer.endElement();
        }
        if (value.getValuableObjects() != null) {
            writer.beginElement("ValuableObjects");
            writer.textContent(value.getValuableObjects());
            writer.endElement();
        }
        if (value.getHighWarning() != null) {
            writer.beginElement("HighWarning");
            writer.textContent(value.getHighWarning());
            writer.endElement();
        }
        // PrivateParking follows HighWarning in the output regardless of where it appeared when
        // read.
        if (value.getPrivateParking() != null) {
            writer.beginElement("PrivateParking");
            writer.textContent(value.getPrivateParking());
            writer.endElement();
        }
        if (value.getMindPersonalBelongings() != null) {
            writer.beginElement("MindPersonalBelongings");
            writer.textContent(value.getMindPersonalBelongings());
            writer.endElement();
        }
        if (value.getCatchThief() != null) {
            writer.beginElement("CatchThief");
            writer.textContent(value.getCatchThief());
            writer.endElement();
        }
        if (value.getHelp() != null) {
            writer.beginElement("Help");
            writer.textContent(value.getHelp());
            writer.endElement();
        }
        // The waste flags are written as a block in the order hazardous, residual, household food,
        // recyclable.
        if (value.getHazardousWaste() != null) {
            writer.beginElement("HazardousWaste");
            writer.textContent(value.getHazardousWaste());
            writer.endElement();
        }
        if (value.getResidualWaste() != null) {
            writer.beginElement("ResidualWaste");
            writer.textContent(value.getResidualWaste());
            writer.endElement();
        }
        if (value.getHouseholdFoodWaste() != null) {
            writer.beginElement("HouseholdFoodWaste");
            writer.textContent(value.getHouseholdFoodWaste());
            writer.endElement();
        }
        if (value.getRecyclableWaste() != null) {
            writer.beginElement("RecyclableWaste");
            writer.textContent(value.getRecyclableWaste());
            writer.endElement();
        }
        // ClassificationAll is always written before Classification, whatever order they were read
        // in.
        if (value.getClassificationAll() != null) {
            writer.beginElement("ClassificationAll");
            writer.textContent(value.getClassificationAll());
            writer.endElement();
        }
        // Last optional child; after it the element is closed.
        if (value.getClassification() != null) {
            writer.beginElement("Classification");
            writer.textContent(value.getClassification());
            writer.endElement();
        }
        // Closes the element opened above, after up to twenty optional children.
        writer.endElement();
    }

    /**
     * Attributes are never mapped: skipped, or rejected in strict mode unless they start with "xmlns".
     */
    private static void skipAttributes(XmlReader reader, TikXmlConfig config) throws IOException {
        // Loops until the start tag holds no more attributes, reading each name so it can be
        // checked and then skipping its value.
        while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            // The prefix test passes both xmlns and xmlns:ns declarations; any other name, such as
            // id, throws when strict.
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
