/*
 * Maps an IrcutBasic to and from an XML element whose children each hold one string property as
 * text. The constructor fills a map from exact child tag names to binders. fromXml is called with
 * the reader already inside the opened parent; it drains the parent's attributes, then hands each
 * child to its binder, which checks the child's attributes and stores the text through a setter.
 * toXml writes the parent, then one child per non-null property in a fixed order, then closes the
 * parent. TikXmlConfig.exceptionOnUnreadXml decides whether unknown attributes, elements or stray
 * text throw IOException or are skipped.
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
 * TypeAdapter for reading and writing {@link IrcutBasic} to xml via the TikXml library.
 *
 * @see TypeAdapter
 * @see com.tickaroo.tikxml.TikXml TikXml
 */
public class IrcutBasic$$TypeAdapter implements TypeAdapter<IrcutBasic> {
    // Binder map for children elements
    private Map<String, ChildElementBinder<IrcutBasic>> childElementBinders;


    // Constructor for binding element names to their binders
    public IrcutBasic$$TypeAdapter() {
        // The map is filled only here and only read afterwards, so every fromXml call on this
        // adapter sees the same six binders. Keys match exactly and by case: a child named
        // noisereduce finds no binder and goes to the unknown-element branch.
        childElementBinders = new HashMap<String, ChildElementBinder<IrcutBasic>>();
        // A binder runs after fromXml has opened the child and read its name, and before fromXml
        // closes it. It must consume only the child's attributes and text. If a child appears
        // twice, the second call overwrites the value set by the first.
        childElementBinders.put("NoiseReduce", new ChildElementBinder<IrcutBasic>() {
            @Override public void fromXml(XmlReader reader, final TikXmlConfig config, IrcutBasic value) throws IOException  {
                // check if all attributes are read
                while(reader.hasAttribute()) {
                    // A property child has no field for attributes. With exceptionOnUnreadXml on,
                    // any name not starting with xmlns throws, so a namespace declaration such as
                    // xmlns:x passes while an attribute named unit fails.
                    String attributeKey = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeKey + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
                }

                
                // The text is stored as read, with no parsing, so <NoiseReduce>2</NoiseReduce>
                // sets the field to the string 2.
                value.setNoiseReduce(reader.nextTextContent());
            }
        });
        // This tag and powerLineFrequencyMode begin with a lower-case letter and must appear that
        // way in the XML. WDR, BLC and FlipMode below use the same steps as the others.
        childElementBinders.put("powerLineFrequencyStrength", new ChildElementBinder<IrcutBasic>() {
            @Override public void fromXml(XmlReader reader, final TikXmlConfig config, IrcutBasic value) throws IOException  {
                // check if all attributes are read
                while(reader.hasAttribute()) {
                    String attributeKey = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeKey + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
                }

                
                value.setPowerLineFrequencyStrength(reader.nextTextContent());
            }
        });
        childElementBinders.put("powerLineFrequencyMode", new ChildElementBinder<IrcutBasic>() {
            @Override public void fromXml(XmlReader reader, final TikXmlConfig config, IrcutBasic value) throws IOException  {
                // check if all attributes are read
                while(reader.hasAttribute()) {
                    String attributeKey = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeKey + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
                }

                
                value.setPowerLineFrequencyMode(reader.nextTextContent());
            }
        });
        childElementBinders.put("WDR", new ChildElementBinder<IrcutBasic>() {
            @Override public void fromXml(XmlReader reader, final TikXmlConfig config, IrcutBasic value) throws IOException  {
                // check if all attributes are read
                while(reader.hasAttribute()) {
                    String attributeKey = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeKey + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
                }

                
                value.setWDR(reader.nextTextContent());
            }
        });
        childElementBinders.put("BLC", new ChildElementBinder<IrcutBasic>() {
            @Override public void fromXml(XmlReader reader, final TikXmlConfig config, IrcutBasic value) throws IOException  {
                // check if all attributes are read
                while(reader.hasAttribute()) {
                    String attributeKey = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeKey + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
                }

                
                value.setBLC(reader.nextTextContent());
            }
        });
        childElementBinders.put("FlipMode", new ChildElementBinder<IrcutBasic>() {
            @Override public void fromXml(XmlReader reader, final TikXmlConfig config, IrcutBasic value) throws IOException  {
                // check if all attributes are read
                while(reader.hasAttribute()) {
                    String attributeKey = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeKey + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
                }

                
                value.setFlipMode(reader.nextTextContent());
            }
        });

    }

    /**
     * Builds a new IrcutBasic on each call; a field stays null when its child is absent. The
     * reader must already be inside the opened parent. The method reads up to the parent's end but
     * never closes the parent, which is left to the caller.
     */
    @Override
    public IrcutBasic fromXml(XmlReader reader, final TikXmlConfig config) throws IOException {

        IrcutBasic value = new IrcutBasic();
        // check if all attributes are read
        while(reader.hasAttribute()) {
            // Parent attributes come before any child content, so they are drained first. None of
            // them maps to a field, so each one is either rejected or skipped.
            String attributeKey = reader.nextAttributeName();
            if(config.exceptionOnUnreadXml() && ! attributeKey.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeKey + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue(); // Skip unrecognized attribute to be tolerant for broken api's
        }

        String currentXmlPath;

        // Each pass handles one item at the current level: a child element, a run of text, or the
        // parent's end, which breaks the loop.
        while(true) {

            if(reader.hasElement()) {
                reader.beginElement();

                    String elementName = reader.nextElementName();

                    ChildElementBinder<IrcutBasic> binder = childElementBinders.get(elementName);

                    // A known child is closed here once its binder has read the text. The continue
                    // skips the unknown-element handling below.
                    if(binder != null) {
                        binder.fromXml(reader, config, value);
                        reader.endElement();
                        continue;
                    }

                    // An unknown child either aborts the whole read with its path or is passed
                    // over with skipRemainingElement instead of being closed with endElement.
                    if(config.exceptionOnUnreadXml()) {
                        currentXmlPath = reader.getPath();
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + currentXmlPath + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipRemainingElement();
                    }

            } else if(reader.hasTextContent()) {
                // Text sitting directly in the parent, outside any child, also has no field. The
                // same setting decides whether it is rejected or skipped.
                if(config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                // Neither a child nor text is next, so the parent's end has been reached; the loop
                // stops without consuming it.
                break;
            }
        }




        return value;
    }
    @Override
    public void toXml(XmlWriter writer, final TikXmlConfig config, IrcutBasic value, String elementName) throws IOException {
        if(value == null) { return; }
        if(elementName == null) {
            writer.beginElement("Basic");
        } else {
            writer.beginElement(elementName);
        }
        
        
        
        // A null property produces no child element, so it reads back as null.
        if(value.getNoiseReduce() != null) {
            writer.beginElement("NoiseReduce");


            if(value.getNoiseReduce() != null) {
                writer.textContent(value.getNoiseReduce());
            }



            writer.endElement();
        }
        
        
        // Children are written in the order NoiseReduce, powerLineFrequencyStrength,
        // powerLineFrequencyMode, WDR, BLC, FlipMode, which differs from the field order. fromXml
        // accepts any order because it looks each child up by name.
        if(value.getPowerLineFrequencyStrength() != null) {
            writer.beginElement("powerLineFrequencyStrength");


            if(value.getPowerLineFrequencyStrength() != null) {
                writer.textContent(value.getPowerLineFrequencyStrength());
            }



            writer.endElement();
        }
        
        
        if(value.getPowerLineFrequencyMode() != null) {
            writer.beginElement("powerLineFrequencyMode");


            if(value.getPowerLineFrequencyMode() != null) {
                writer.textContent(value.getPowerLineFrequencyMode());
            }



            writer.endElement();
        }
        
        
        if(value.getWDR() != null) {
            writer.beginElement("WDR");


            if(value.getWDR() != null) {
                writer.textContent(value.getWDR());
            }



            writer.endElement();
        }
        
        
        if(value.getBLC() != null) {
            writer.beginElement("BLC");


            if(value.getBLC() != null) {
                writer.textContent(value.getBLC());
            }



            writer.endElement();
        }
        
        
        if(value.getFlipMode() != null) {
            writer.beginElement("FlipMode");


            if(value.getFlipMode() != null) {
                writer.textContent(value.getFlipMode());
            }



            writer.endElement();
        }
        
        // Closes the parent opened at the top. Each child block closes its own element, so the
        // begin and end calls stay balanced.
        writer.endElement();
    }
}
