/*
 * Maps the Plan element, which carries a single Boolean Support child, to and from
 * AiCapAudioAlarmAudioAlarmParaPlan. Reading starts with an empty object and skips or rejects
 * attributes. It then loops over child tags: Support is parsed as a boolean through its binder,
 * and anything else is skipped or rejected depending on the config's exceptionOnUnreadXml. Writing
 * opens Plan or the name the caller passes, adds Support only when it is non-null, and closes the
 * element.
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

public class AiCapAudioAlarmAudioAlarmParaPlan$$TypeAdapter implements TypeAdapter<AiCapAudioAlarmAudioAlarmParaPlan> {

    /**
     * Holds only one entry, so every child tag other than <Support> takes the unknown-element path
     * in fromXml.
     */
    private Map<String, ChildElementBinder<AiCapAudioAlarmAudioAlarmParaPlan>> childElementBinders = new HashMap<>();

    public AiCapAudioAlarmAudioAlarmParaPlan$$TypeAdapter() {
    // Stores the parsed text through setSupport. A repeated <Support> tag keeps the value of the
    // last one.
    childElementBinders.put("Support", new ChildElementBinder<AiCapAudioAlarmAudioAlarmParaPlan>() {
            @Override
            public void fromXml(XmlReader __reader, TikXmlConfig __config, AiCapAudioAlarmAudioAlarmParaPlan instance) throws IOException {
                // Attributes on <Support> are consumed so the text can be read. Any whose name
                // does not start with "xmlns" fails the read when exceptionOnUnreadXml is on.
                while(__reader.hasAttribute()) {
                    String attributeName = __reader.nextAttributeName();
                    if(__config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + __reader.getPath());
                    }
                    __reader.skipAttributeValue();
                }
                // property element
                instance.setSupport(__reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public AiCapAudioAlarmAudioAlarmParaPlan fromXml(XmlReader __reader, TikXmlConfig __config) throws IOException {
        // Support stays null unless a <Support> tag is read, so <Plan/> yields an object whose
        // getSupport() returns null.
        AiCapAudioAlarmAudioAlarmParaPlan __newObject = new AiCapAudioAlarmAudioAlarmParaPlan();
        while(__reader.hasAttribute()) {
            String attributeName = __reader.nextAttributeName();
            if(__config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + __reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            __reader.skipAttributeValue();
        }

        // Repeats until no child element or text remains at this level, then returns without
        // consuming the closing tag, which the caller closes.
        while(true) {
            if(__reader.hasElement()) {
                __reader.beginElement();
                String elementName = __reader.nextElementName();
                ChildElementBinder<AiCapAudioAlarmAudioAlarmParaPlan> childElementBinder = childElementBinders.get(elementName);
                if(childElementBinder != null) {
                    childElementBinder.fromXml(__reader, __config, __newObject);
                    // Closes <Support> after the binder has read its text, so the next pass starts
                    // at the following sibling.
                    __reader.endElement();
                } else {
                    if(__config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + __reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    // With exceptions off, an unknown tag and all its nested content are dropped.
                    __reader.skipRemainingElement();
                }
            } else if(__reader.hasTextContent()) {
                if(__config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + __reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
                __reader.skipTextContent();
            } else {
                // Reached at the end of the element's content, whether or not Support was present.
                return __newObject;
            }
        }
    }


    @Override
    public void toXml(XmlWriter __writer, TikXmlConfig __config, AiCapAudioAlarmAudioAlarmParaPlan __value, String elementName) throws IOException {
        // A null Plan writes nothing, not even an empty tag.
        if(__value == null) {
            return;
        }

        // "Plan" is the @Xml name, used only when the caller gives no tag name of its own.
        if(elementName == null) {
            __writer.beginElement("Plan");
        } else {
            __writer.beginElement(elementName);
        }
        // begin Property Support
        if(__value.getSupport() != null) {
            // The outer tags are written whether or not Support is set. With Support null the
            // result is a Plan element with no children; otherwise it holds one <Support> child.
            __writer.beginElement("Support");
            if(__value.getSupport() != null) {
                __writer.textContent(__value.getSupport());
            }
            __writer.endElement();
        }
        // end Property Support

        __writer.endElement();
    }
}
