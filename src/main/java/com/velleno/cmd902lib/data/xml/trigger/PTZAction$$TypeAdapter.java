/*
 * Converts PTZAction objects to and from XML with the TikXml reader and writer, in the same way as
 * AIIntelligentTrack$$TypeAdapter. A map built in the constructor sends each child tag to a binder
 * that reads it into the object under construction. All three children, ActionName, ActionNum and
 * ChannelID, are text, and the last two are parsed as int. toXml writes them back in that order
 * and leaves out nulls.
 */
package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PTZAction$$TypeAdapter implements TypeAdapter<PTZAction> {

    /**
     * Holds three entries keyed by exact tag name; fromXml treats a tag missing from the map as
     * unmapped.
     */
    private Map<String, ChildElementBinder<PTZAction>> childElementBinders = new HashMap<>();


    public  PTZAction$$TypeAdapter() {
        this.childElementBinders.put("ActionName", new ChildElementBinder<PTZAction>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, PTZAction value) throws IOException {
                // Child attributes are consumed before the text: xmlns-prefixed names are always
                // skipped, and others throw only when exceptionOnUnreadXml is on.
                while (xmlReader.hasAttribute()) {
                    final String attrName = xmlReader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && ! attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + xmlReader.getPath());
                    } else {
                        xmlReader.skipAttributeValue();
                    }
                }
                value.setActionName(xmlReader.nextTextContent());
            }
        });

        this.childElementBinders.put("ActionNum", new ChildElementBinder<PTZAction>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, PTZAction value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    final String attrName = xmlReader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && ! attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + xmlReader.getPath());
                    } else {
                        xmlReader.skipAttributeValue();
                    }
                }
                // nextTextContentAsInt turns the text into an int, which is autoboxed into the
                // Integer field; <ActionNum>3</ActionNum> sets ActionNum to 3.
                value.setActionNum(xmlReader.nextTextContentAsInt());
            }
        });

        this.childElementBinders.put("ChannelID", new ChildElementBinder<PTZAction>() {
            @Override
            public void fromXml(XmlReader xmlReader, TikXmlConfig config, PTZAction value) throws IOException {
                while (xmlReader.hasAttribute()) {
                    final String attrName = xmlReader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && ! attrName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attrName + "' at path " + xmlReader.getPath());
                    } else {
                        xmlReader.skipAttributeValue();
                    }
                }
                // Parsed the same way as ActionNum; a repeated <ChannelID> overwrites the earlier
                // value.
                value.setChannelID(xmlReader.nextTextContentAsInt());
            }
        });

    }

    @Override
    public PTZAction fromXml(XmlReader xmlReader, TikXmlConfig config) throws IOException {
        PTZAction result = new PTZAction();

        while (xmlReader.hasAttribute()) {
            final String attrName = xmlReader.nextAttributeName();
            // Attributes on this element have no mapping; only namespace declarations get past
            // strict mode.
            if (config.exceptionOnUnreadXml() && ! attrName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '"
                        + attrName + "' at path " + xmlReader.getPath() +" to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                xmlReader.skipAttributeValue();
            }
        }

        // Now process child elements

        while (true) {
            if (xmlReader.hasElement()) {
                // The child is entered before its binder runs and left by endElement after it, so
                // each binder reads only that child's attributes and text.
                xmlReader.beginElement();
                final String nextElementName = xmlReader.nextElementName();

                ChildElementBinder<PTZAction> elementBinder = this.childElementBinders.get(nextElementName);
                if (elementBinder != null) {
                    elementBinder.fromXml(xmlReader, config, result);
                    xmlReader.endElement();
                    // After child element has been processed, continue with next child element (if exists)
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <"
                                + nextElementName + "> at path '" + xmlReader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        // Drops the whole unknown child so the loop resumes at its next sibling.
                        xmlReader.skipRemainingElement();
                    }
                }
            } else if (xmlReader.hasTextContent()) {
                // Text directly inside <PTZAction>, outside the three children, cannot be stored.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + xmlReader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    xmlReader.skipTextContent();
                }
            } else {
                // No child or text is left, so the element's content is done.
                break;
            }
        }

        return result;
    }

    @Override
    public void toXml(XmlWriter xmlWriter, TikXmlConfig config, PTZAction value, String elementName) throws IOException {
        if (value != null) {
            if (elementName == null) {
                xmlWriter.beginElement("PTZAction");
            } else {
                xmlWriter.beginElement(elementName);
            }
            if (value.getActionName() != null) {
                xmlWriter.beginElement("ActionName");
                if (value.getActionName() != null) {
                    xmlWriter.textContent(value.getActionName());
                }
                xmlWriter.endElement();
            }
            // Each number is written only when non-null, so a PTZAction built without ActionNum
            // produces no <ActionNum> tag and reads back with ActionNum null.
            if (value.getActionNum() != null) {
                xmlWriter.beginElement("ActionNum");
                if (value.getActionNum() != null) {
                    xmlWriter.textContent(value.getActionNum());
                }
                xmlWriter.endElement();
            }
            if (value.getChannelID() != null) {
                xmlWriter.beginElement("ChannelID");
                if (value.getChannelID() != null) {
                    xmlWriter.textContent(value.getChannelID());
                }
                xmlWriter.endElement();
            }
            // Closes the PTZAction element, or the one named by elementName.
            xmlWriter.endElement();
        }
    }

}
