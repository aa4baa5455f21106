/*
 * Maps the AudioAlarmType XML element to an AiCapAudioAlarmAudioAlarmType object and back, using
 * TikXml's streaming reader and writer. The constructor fills a table from child tag name to
 * binder. fromXml skips the element's own attributes, then walks its children and looks each tag
 * up in that table. A matched child is either handed to the adapter the config holds for the
 * nested class or has its text read directly. toXml writes the fields in a fixed order and leaves
 * out every null one. fromXml expects its own start tag and name to be consumed already, as its
 * child loop does before calling a binder, and it leaves the end tag to the caller.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AiCapAudioAlarmAudioAlarmType$$TypeAdapter implements TypeAdapter<AiCapAudioAlarmAudioAlarmType> {
    /**
     * Keyed by the exact, case-sensitive tag name, filled once in the constructor and only read
     * afterwards. fromXml treats any tag missing from this table as unknown, so adding a field
     * means adding both a binder here and a write step in toXml.
     */
    private Map<String, ChildElementBinder<AiCapAudioAlarmAudioAlarmType>> childElementBinders = new HashMap<>();

    /**
     * Registers thirteen binders, one per field. Eleven hand the child to the nested type's
     * adapter, and two, ControlMode and ReuseControlMode, read the child's text themselves.
     */
    public AiCapAudioAlarmAudioAlarmType$$TypeAdapter() {
        childElementBinders.put("ForFace", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                // The nested adapter reads the child's attributes and content but not its end tag;
                // the loop in fromXml calls endElement after the binder returns. A repeated
                // ForFace element calls the setter again, so the last one wins, and the same holds
                // for every binder here.
                value.setForFace(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForFace.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("PassengerEnter", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                value.setPassengerEnter(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypePassengerEnter.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("ControlMode", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                // Attributes on a text element are drained first so the reader sits at the
                // element's text. Under exceptionOnUnreadXml, any attribute other than an xmlns
                // declaration aborts the parse; otherwise the attribute is skipped.
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }

                // Stored as the raw text, with no check on its value.
                value.setControlMode(reader.nextTextContent());
            }
        });
        childElementBinders.put("PassengerLeave", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                value.setPassengerLeave(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypePassengerLeave.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("ForTraversePlane", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                value.setForTraversePlane(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForTraversePlane.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("ForOffDutyDetect", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                value.setForOffDutyDetect(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForOffDutyDetect.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("ReuseControlMode", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }

                // The reader parses the text to a Boolean, which is kept in the wrapper field.
                value.setReuseControlMode(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("ForCar", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                value.setForCar(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForCar.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("ForElectronicFence", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                value.setForElectronicFence(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForElectronicFence.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("ForFire", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                value.setForFire(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForFire.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("ForVideoShelter", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                value.setForVideoShelter(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForVideoShelter.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("ForMask", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                value.setForMask(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForMask.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("ForHuman", new ChildElementBinder<AiCapAudioAlarmAudioAlarmType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value) throws IOException {
                value.setForHuman(config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForHuman.class).fromXml(reader, config));
            }
        });
    }

    @Override
    public AiCapAudioAlarmAudioAlarmType fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Fields start null and stay null for every child element that is absent, and toXml later
        // treats null as "omit".
        AiCapAudioAlarmAudioAlarmType value = new AiCapAudioAlarmAudioAlarmType();

        // The type maps no attributes, so each attribute on AudioAlarmType is either an error
        // under exceptionOnUnreadXml or skipped. Names starting with xmlns are skipped in both
        // modes, so namespace declarations never fail the parse.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }

//read element content
        while (true) {
            // The loop ends only when the reader finds neither a child element nor text, meaning
            // it has reached this element's end tag; breaking out leaves that tag unconsumed for
            // the caller. Example: <AudioAlarmType><ControlMode>x</ControlMode></AudioAlarmType>
            // runs one binder pass, then breaks.
            if (reader.hasElement()) {
                reader.beginElement();

                String childElementName = reader.nextElementName();

                // The lookup uses the exact tag, so <controlMode> would not match ControlMode and
                // would take the unknown-element branch.
                ChildElementBinder<AiCapAudioAlarmAudioAlarmType> childElementBinder = childElementBinders.get(childElementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, value);
                    reader.endElement();
                } else {
                    // In lenient mode, skipRemainingElement discards the unknown child's whole
                    // subtree including its end tag, which is why endElement is called only in the
                    // matched branch.
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipRemainingElement();
                    }
                }
            } else if (reader.hasTextContent()) {
                // Text directly inside AudioAlarmType maps to no field, so strict mode rejects it
                // and lenient mode drops it before looking for the next child.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                break;
            }
        }

        return value;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AiCapAudioAlarmAudioAlarmType value, String elementName) throws IOException {
        // A null value writes nothing at all, not even an empty element.
        if (value != null) {
            // A null name falls back to AudioAlarmType, the name in the class's @Xml annotation; a
            // parent adapter passes its own tag name instead.
            if (elementName == null) {
                writer.beginElement("AudioAlarmType");
            } else {
                writer.beginElement(elementName);
            }

            // Children are written in this fixed sequence, starting with ForFace and
            // PassengerEnter, not in the order the fields are declared. fromXml accepts children
            // in any order, so a read-then-write round trip can reorder elements.
            if (value.getForFace() != null) {
                config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForFace.class).toXml(writer, config, value.getForFace(), "ForFace");
            }
            if (value.getPassengerEnter() != null) {
                config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypePassengerEnter.class).toXml(writer, config, value.getPassengerEnter(), "PassengerEnter");
            }
            // Text properties are written inline as a start tag, the text and an end tag, with no
            // adapter lookup.
            if (value.getControlMode() != null) {
                writer.beginElement("ControlMode");
                if (value.getControlMode() != null) { writer.textContent(value.getControlMode()); }
                writer.endElement();
            }
            if (value.getPassengerLeave() != null) {
                config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypePassengerLeave.class).toXml(writer, config, value.getPassengerLeave(), "PassengerLeave");
            }
            if (value.getForTraversePlane() != null) {
                config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForTraversePlane.class).toXml(writer, config, value.getForTraversePlane(), "ForTraversePlane");
            }
            if (value.getForOffDutyDetect() != null) {
                config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForOffDutyDetect.class).toXml(writer, config, value.getForOffDutyDetect(), "ForOffDutyDetect");
            }
            if (value.getReuseControlMode() != null) {
                writer.beginElement("ReuseControlMode");
                if (value.getReuseControlMode() != null) { writer.textContent(value.getReuseControlMode()); }
                writer.endElement();
            }
            if (value.getForCar() != null) {
                config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForCar.class).toXml(writer, config, value.getForCar(), "ForCar");
            }
            if (value.getForElectronicFence() != null) {
                config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForElectronicFence.class).toXml(writer, config, value.getForElectronicFence(), "ForElectronicFence");
            }
            if (value.getForFire() != null) {
                config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForFire.class).toXml(writer, config, value.getForFire(), "ForFire");
            }
            if (value.getForVideoShelter() != null) {
                config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForVideoShelter.class).toXml(writer, config, value.getForVideoShelter(), "ForVideoShelter");
            }
            if (value.getForMask() != null) {
                config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForMask.class).toXml(writer, config, value.getForMask(), "ForMask");
            }
            if (value.getForHuman() != null) {
                config.getTypeAdapter(AiCapAudioAlarmAudioAlarmTypeForHuman.class).toXml(writer, config, value.getForHuman(), "ForHuman");
            }

            // Closes the element opened above, whichever name it used.
            writer.endElement();
        }
    }
}
