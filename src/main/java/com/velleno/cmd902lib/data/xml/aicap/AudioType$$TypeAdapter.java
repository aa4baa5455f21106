/*
 * Converts AudioType objects to and from XML through the TikXml XmlReader and XmlWriter. On read,
 * fromXml builds a fresh AudioType, skips the root element's attributes, and passes each child
 * element by its tag name to a binder from childElementBinders; each binder skips the child's
 * attributes and stores the child's text as a Boolean in one property. On write, toXml opens one
 * element and writes a child element for each non-null property, then closes it.
 * config.exceptionOnUnreadXml() decides whether unmapped attributes, elements and text throw an
 * IOException or are skipped.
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

/**
 * The adapter shares the element names with AudioType, and lookups match exact case: lower-case
 * keys such as "warning", "monitoring", "welcome" and "dog" sit beside capitalised ones. toXml
 * writes the same strings that the binders are registered under, so the output it produces is
 * accepted by fromXml.
 */
public class AudioType$$TypeAdapter implements TypeAdapter<AudioType> {

    /**
     * Maps an exact child tag name to the code that fills the matching AudioType property. It is
     * filled once per adapter instance by the initializer below and only read afterwards, in
     * fromXml. HashMap lookup is case-sensitive, so a child named "Warning" would not find the
     * "warning" binder and would be treated as unmapped.
     */
    private Map<String, ChildElementBinder<AudioType>> childElementBinders = new HashMap<String, ChildElementBinder<AudioType>>();

    {
        // Every binder in this block follows one pattern. It consumes all of the child's
        // attributes first, because the reader has to move past them before it can read text. It
        // then turns the child's text into a Boolean and assigns it. If the child appears twice,
        // the later occurrence overwrites the earlier value.
        childElementBinders.put("NoParking", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    // Attributes whose names start with "xmlns" are namespace declarations. They
                    // are skipped even in strict mode, so declaring a namespace on a child element
                    // never causes an exception.
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                // NoParking, HasFaceMask, NoFaceMask and YouHaveOffDuty are public fields on
                // AudioType, so their binders assign them directly. The binders for the other
                // properties go through setters.
                object.NoParking = reader.nextTextContentAsBoolean();
                
            }
        });
        childElementBinders.put("HasFaceMask", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.HasFaceMask = reader.nextTextContentAsBoolean();
                
            }
        });
        childElementBinders.put("NoFaceMask", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.NoFaceMask = reader.nextTextContentAsBoolean();
                
            }
        });
        childElementBinders.put("YouHaveOffDuty", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.YouHaveOffDuty = reader.nextTextContentAsBoolean();
                
            }
        });
        childElementBinders.put("Custom", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                // Custom is private in AudioType, so the value has to pass through setCustom. The
                // same reasoning applies to every binder from here on.
                object.setCustom(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("Alarm", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setAlarm(reader.nextTextContentAsBoolean());
                
            }
        });
        // The key is lower case to match the field name "monitoring". A capitalised <Monitoring>
        // element would not match this binder.
        childElementBinders.put("monitoring", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setMonitoring(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("ClassificationAll", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setClassificationAll(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("HazardousWaste", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setHazardousWaste(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("PrivateTerritory", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setPrivateTerritory(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("welcome", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setWelcome(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("DeepWater", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setDeepWater(reader.nextTextContentAsBoolean());
                
            }
        });
        // The key is lower case to match the field name "warning". The separate "HighWarning"
        // binder is a different property and does not overlap with this one.
        childElementBinders.put("warning", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setWarning(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("PrivateParking", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setPrivateParking(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("Classification", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setClassification(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("HighWarning", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setHighWarning(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("DangerZone", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setDangerZone(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("ValuableObjects", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setValuableObjects(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("MindPersonalBelongings", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setMindPersonalBelongings(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("CatchThief", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setCatchThief(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("Help", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setHelp(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("RecyclableWaste", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setRecyclableWaste(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("ResidualWaste", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setResidualWaste(reader.nextTextContentAsBoolean());
                
            }
        });
        // The lower-case key "dog" matches the lower-case field in AudioType and the tag that
        // toXml writes.
        childElementBinders.put("dog", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setDog(reader.nextTextContentAsBoolean());
                
            }
        });
        childElementBinders.put("HouseholdFoodWaste", new ChildElementBinder<AudioType>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AudioType object) throws IOException {
                
                while(reader.hasAttribute()) {
                    final String attributeName = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                
                object.setHouseholdFoodWaste(reader.nextTextContentAsBoolean());
                
            }
        });
    }

    /**
     * Reads one AudioType element whose start tag the caller has already consumed. This method
     * never calls endElement for that element, so closing it is left to the caller.
     */
    @Override
    public AudioType fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        
        // A fresh instance is created on every call, and all of its Boolean properties start as
        // null. Any child missing from the XML therefore stays null, and toXml later leaves it
        // out, so absence survives a read followed by a write.
        final AudioType result = new AudioType();
        
        // AudioType has no properties mapped to attributes. Each attribute on the root element
        // therefore throws in strict mode, except xmlns declarations, or is skipped in lenient
        // mode.
        while(reader.hasAttribute()) {
            final String attributeName = reader.nextAttributeName();
            if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }

        // Child elements and text content may alternate; keep reading until neither is left
        while (true) {
            // The inner loop handles runs of consecutive child elements. beginElement must come
            // before nextElementName so that the tag name can be read and used to look up a
            // binder.
            while (reader.hasElement()) {
                reader.beginElement();
                final String nextElement = reader.nextElementName();
                final ChildElementBinder<AudioType> childElementBinder = childElementBinders.get(nextElement);
                
                if(childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, result);
                    // A binder reads the child's attributes and text but not its closing tag, so
                    // endElement is needed here to leave the reader ready for the next sibling.
                    reader.endElement();
                } else {
                    if(config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + nextElement + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    // Used for an unknown tag in lenient mode. skipRemainingElement takes the
                    // place of both the binder and endElement, so no endElement follows in this
                    // branch.
                    reader.skipRemainingElement();
                }
            }

            // The loop ends only when the reader finds neither a child element nor text content.
            // That is the normal way out of this method, returning whatever properties were
            // filled.
            if(!reader.hasTextContent()) {
                return result;
            }
            // Loose text between children cannot be mapped. In lenient mode it is skipped and the
            // outer loop looks for more children. For example, with
            // <AudioType>x<Help>true</Help></AudioType>, the first pass finds no element, skips
            // "x", and the second pass binds Help.
            if(config.exceptionOnUnreadXml()) {
                throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipTextContent();
        }
    }

    /**
     * Writes value as one element with a child per non-null property. Children are written in the
     * fixed order below, which differs from the order the binders were registered in. fromXml
     * looks children up by name, so it does not depend on that order.
     */
    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AudioType value, String elementName) throws IOException {
        // A null value produces no output at all, not even an empty element.
        if(value == null) {
            return; 
        }

        // When no name is given, the tag falls back to "AudioType", the same name declared by @Xml
        // on the class.
        if(elementName == null) {
            writer.beginElement("AudioType");
        } else {
            writer.beginElement(elementName);
        }

        
        // Each property is written only when it is non-null. For example, an object with only Help
        // and dog set produces <AudioType><Help>…</Help><dog>…</dog></AudioType>, and every other
        // property is omitted rather than written as an empty element.
        if(value.getHelp() != null) {
            writer.beginElement("Help");
            if(value.getHelp() != null) { writer.textContent(value.getHelp());  }
            writer.endElement();
        }
        
        if(value.getRecyclableWaste() != null) {
            writer.beginElement("RecyclableWaste");
            if(value.getRecyclableWaste() != null) { writer.textContent(value.getRecyclableWaste());  }
            writer.endElement();
        }
        
        if(value.getMindPersonalBelongings() != null) {
            writer.beginElement("MindPersonalBelongings");
            if(value.getMindPersonalBelongings() != null) { writer.textContent(value.getMindPersonalBelongings());  }
            writer.endElement();
        }
        
        if(value.getHighWarning() != null) {
            writer.beginElement("HighWarning");
            if(value.getHighWarning() != null) { writer.textContent(value.getHighWarning());  }
            writer.endElement();
        }
        
        if(value.getDangerZone() != null) {
            writer.beginElement("DangerZone");
            if(value.getDangerZone() != null) { writer.textContent(value.getDangerZone());  }
            writer.endElement();
        }
        
        // NoFaceMask, HasFaceMask, YouHaveOffDuty and NoParking are read as public fields rather
        // than through their getters. Both paths return the same field.
        if(value.NoFaceMask != null) {
            writer.beginElement("NoFaceMask");
            if(value.NoFaceMask != null) { writer.textContent(value.NoFaceMask);  }
            writer.endElement();
        }
        
        if(value.HasFaceMask != null) {
            writer.beginElement("HasFaceMask");
            if(value.HasFaceMask != null) { writer.textContent(value.HasFaceMask);  }
            writer.endElement();
        }
        
        if(value.getClassification() != null) {
            writer.beginElement("Classification");
            if(value.getClassification() != null) { writer.textContent(value.getClassification());  }
            writer.endElement();
        }
        
        if(value.getPrivateParking() != null) {
            writer.beginElement("PrivateParking");
            if(value.getPrivateParking() != null) { writer.textContent(value.getPrivateParking());  }
            writer.endElement();
        }
        
        if(value.getWarning() != null) {
            // The tag is written in lower case so that it matches the "warning" binder key.
            // Changing the case here alone would produce XML that fromXml rejects in strict mode.
            writer.beginElement("warning");
            if(value.getWarning() != null) { writer.textContent(value.getWarning());  }
            writer.endElement();
        }
        
        if(value.getDeepWater() != null) {
            writer.beginElement("DeepWater");
            if(value.getDeepWater() != null) { writer.textContent(value.getDeepWater());  }
            writer.endElement();
        }
        
        if(value.getWelcome() != null) {
            writer.beginElement("welcome");
            if(value.getWelcome() != null) { writer.textContent(value.getWelcome());  }
            writer.endElement();
        }
        
        if(value.getPrivateTerritory() != null) {
            writer.beginElement("PrivateTerritory");
            if(value.getPrivateTerritory() != null) { writer.textContent(value.getPrivateTerritory());  }
            writer.endElement();
        }
        
        if(value.YouHaveOffDuty != null) {
            writer.beginElement("YouHaveOffDuty");
            if(value.YouHaveOffDuty != null) { writer.textContent(value.YouHaveOffDuty);  }
            writer.endElement();
        }
        
        if(value.getHazardousWaste() != null) {
            writer.beginElement("HazardousWaste");
            if(value.getHazardousWaste() != null) { writer.textContent(value.getHazardousWaste());  }
            writer.endElement();
        }
        
        if(value.getClassificationAll() != null) {
            writer.beginElement("ClassificationAll");
            if(value.getClassificationAll() != null) { writer.textContent(value.getClassificationAll());  }
            writer.endElement();
        }
        
        if(value.getCustom() != null) {
            writer.beginElement("Custom");
            if(value.getCustom() != null) { writer.textContent(value.getCustom());  }
            writer.endElement();
        }
        
        if(value.getMonitoring() != null) {
            writer.beginElement("monitoring");
            if(value.getMonitoring() != null) { writer.textContent(value.getMonitoring());  }
            writer.endElement();
        }
        
        if(value.getAlarm() != null) {
            writer.beginElement("Alarm");
            if(value.getAlarm() != null) { writer.textContent(value.getAlarm());  }
            writer.endElement();
        }
        
        if(value.NoParking != null) {
            writer.beginElement("NoParking");
            if(value.NoParking != null) { writer.textContent(value.NoParking);  }
            writer.endElement();
        }
        
        if(value.getValuableObjects() != null) {
            writer.beginElement("ValuableObjects");
            if(value.getValuableObjects() != null) { writer.textContent(value.getValuableObjects());  }
            writer.endElement();
        }
        
        if(value.getCatchThief() != null) {
            writer.beginElement("CatchThief");
            if(value.getCatchThief() != null) { writer.textContent(value.getCatchThief());  }
            writer.endElement();
        }
        
        if(value.getResidualWaste() != null) {
            writer.beginElement("ResidualWaste");
            if(value.getResidualWaste() != null) { writer.textContent(value.getResidualWaste());  }
            writer.endElement();
        }
        
        if(value.getDog() != null) {
            writer.beginElement("dog");
            if(value.getDog() != null) { writer.textContent(value.getDog());  }
            writer.endElement();
        }
        
        if(value.getHouseholdFoodWaste() != null) {
            writer.beginElement("HouseholdFoodWaste");
            if(value.getHouseholdFoodWaste() != null) { writer.textContent(value.getHouseholdFoodWaste());  }
            writer.endElement();
        }
        

        // Closes the element opened by one of the two beginElement calls above. Each child block
        // ends its own element before this point, so the begin and end calls stay balanced.
        writer.endElement();
    }
}
