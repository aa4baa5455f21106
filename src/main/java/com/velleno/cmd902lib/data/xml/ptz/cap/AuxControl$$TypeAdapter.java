/*
 * Converts an AuxControl to and from XML with the TikXml reader and writer. Reading first skips
 * the element's attributes, then loops over its child elements and looks each tag name up in a
 * table of binders built once in the constructor. The Support child is parsed as boolean text,
 * while Light, Wipe, Fan, Heat, Power and Menu are handed to the type adapters that the config
 * returns for those classes. Writing emits each non-null field as a child element. In both
 * directions, config.exceptionOnUnreadXml() decides whether unknown attributes, elements or text
 * fail the parse or are skipped.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AuxControl$$TypeAdapter implements TypeAdapter<AuxControl> {

    /**
     * Maps an exact, case-sensitive child tag name to the code that fills the matching AuxControl
     * field. There is one map per adapter instance; it is filled only in the constructor and only
     * read afterwards.
     */
    private Map<String, ChildElementBinder<AuxControl>> childElementBinders = new HashMap<>();

    public AuxControl$$TypeAdapter(){
        // Support holds plain text, so its own attributes must be consumed before the text can be
        // read. In strict mode any attribute except an xmlns one fails the parse.
        childElementBinders.put("Support", new ChildElementBinder<AuxControl>(){
            @Override public void fromXml(XmlReader reader, TikXmlConfig config, AuxControl
            instance) throws IOException{
                while (reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml()) {
                        if (!attributeName.startsWith("xmlns")) {
                            throw new IOException("Unread attribute '" + attributeName + "' at path " +
                                    reader.getPath());
                        }
                    }
                    reader.skipAttributeValue();
                }

                // A repeated Support element runs this again, so the last value read wins.
                instance.setSupport(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Light", new ChildElementBinder<AuxControl>(){
            @Override public void fromXml(XmlReader reader, TikXmlConfig config, AuxControl
            instance) throws IOException{

                // The outer loop has already consumed the Light tag name, so the Light adapter
                // starts at that element's attributes. fromXml then calls endElement once this
                // returns.
                instance.setLight(config.getTypeAdapter(Light.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("Wipe", new ChildElementBinder<AuxControl>(){
            @Override public void fromXml(XmlReader reader, TikXmlConfig config, AuxControl
            instance) throws IOException{

                instance.setWipe(config.getTypeAdapter(Wipe.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("Fan", new ChildElementBinder<AuxControl>(){
            @Override public void fromXml(XmlReader reader, TikXmlConfig config, AuxControl
            instance) throws IOException{

                instance.setFan(config.getTypeAdapter(Fan.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("Heat", new ChildElementBinder<AuxControl>(){
            @Override public void fromXml(XmlReader reader, TikXmlConfig config, AuxControl
            instance) throws IOException{

                instance.setHeat(config.getTypeAdapter(Heat.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("Power", new ChildElementBinder<AuxControl>(){
            @Override public void fromXml(XmlReader reader, TikXmlConfig config, AuxControl
            instance) throws IOException{

                instance.setPower(config.getTypeAdapter(Power.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("Menu", new ChildElementBinder<AuxControl>(){
            @Override public void fromXml(XmlReader reader, TikXmlConfig config, AuxControl
            instance) throws IOException{

                instance.setMenu(config.getTypeAdapter(Menu.class).fromXml(reader, config));
            }
        });
    }

    @Override
    public AuxControl fromXml(XmlReader reader, TikXmlConfig config) throws IOException   {

        // Fields with no matching child element stay null, so an AuxControl element with no
        // children yields an object whose getters all return null.
        AuxControl xmlObject = new AuxControl();

        // Attributes must be consumed before children can be read. Names beginning with xmlns are
        // let through even in strict mode, so namespace declarations never fail the parse.
        while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml()) {
                if (!attributeName.startsWith("xmlns")) {
                    throw new IOException("Could not map the xml attribute with the name '" + attributeName +
                            "' at path " + reader.getPath() + " to java class. Have you annotated such a field " +
                            "in your java class to map this xml attribute? Otherwise you can turn this error " +
                            "message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
            }
            reader.skipAttributeValue();
        }

        // Runs until the reader reports neither a child element nor text, which is the end of
        // AuxControl's content; the closing tag is left to the caller.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String nextElementName = reader.nextElementName();
                ChildElementBinder<AuxControl> elementBinder =
                        childElementBinders.get(nextElementName);
                // For a mapped name, the binder reads the content and endElement closes the child.
                // An unmapped name with strictness off goes to skipRemainingElement instead, with
                // no endElement call here.
                if (elementBinder != null) {
                    elementBinder.fromXml(reader, config, xmlObject);
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" +
                                nextElementName + "> at path '" + reader.getPath() + "' to java class. Have" +
                                " you annotated such a field in your java class to map this xml attribute?" +
                                " Otherwise you can turn this error message off with TikXml.Builder()" +
                                ".exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipRemainingElement();
                    }
                }
            } else if (reader.hasTextContent()) {
                // Loose text placed directly inside AuxControl has no field to land in, so strict
                // mode fails and otherwise the text is discarded.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" +
                            reader.getPath() +  " to java class. Have you annotated such a field in your " +
                            "java class to map the xml element's text content? Otherwise you can turn " +
                            "this error message off with TikXml.Builder().exceptionOnUnreadXml(false)" +
                            ".build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                break;
            }
        }

        return xmlObject;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AuxControl objectValue, String
            elementName) throws IOException   {
        // A null object writes nothing at all, not even an empty element.
        if(objectValue == null){
            return;
        }

        // A null elementName falls back to AuxControl. The nested adapters below are always given
        // their own tag name, such as Fan.
        if (elementName == null) {
            writer.beginElement("AuxControl");
        } else {
            writer.beginElement(elementName);
        }

        // Children are written in the order Fan, Heat, Support, Light, Menu, Wipe, Power, which
        // differs from the binder order. Reading looks children up by name, so the output reads
        // back the same. Null fields are left out rather than written empty.
        if(objectValue.getFan() != null) {
            config.getTypeAdapter(Fan.class).toXml(writer, config, objectValue.getFan(), "Fan");
        }
        if(objectValue.getHeat() != null) {
            config.getTypeAdapter(Heat.class).toXml(writer, config, objectValue.getHeat(), "Heat");
        }
        if(objectValue.getSupport() != null) {
            writer.beginElement("Support");
            if (objectValue.getSupport() != null) {
                writer.textContent(objectValue.getSupport());
            }
            writer.endElement();
        }
        if(objectValue.getLight() != null) {
            config.getTypeAdapter(Light.class).toXml(writer, config, objectValue.getLight(),
                    "Light");
        }
        if(objectValue.getMenu() != null) {
            config.getTypeAdapter(Menu.class).toXml(writer, config, objectValue.getMenu(), "Menu");
        }
        if(objectValue.getWipe() != null) {
            config.getTypeAdapter(Wipe.class).toXml(writer, config, objectValue.getWipe(), "Wipe");
        }
        if(objectValue.getPower() != null) {
            config.getTypeAdapter(Power.class).toXml(writer, config, objectValue.getPower(),
                    "Power");
        }

        // Closes the element opened above, so each non-null call writes exactly one balanced
        // element.
        writer.endElement();
    }
}
