/*
 * Reads and writes, for TikXml, a FireDetect element whose only mapped child is a Boolean called
 * support. fromXml creates an empty AiCapFireDetect and skips or rejects its attributes. It then
 * loops through the child content, handing a support element to its binder and skipping or
 * rejecting anything else according to exceptionOnUnreadXml. toXml writes the element under the
 * caller's tag name, or FireDetect by default, and includes support only when it is non-null.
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

public class AiCapFireDetect$$TypeAdapter implements TypeAdapter<AiCapFireDetect> {

    /**
     * Holds the single binder, keyed by the lowercase tag support. Lookups are case-sensitive, so
     * <Support> counts as unknown here.
     */
    private Map<String, ChildElementBinder<AiCapFireDetect>> childElementBinders = new HashMap<>();

    {
        childElementBinders.put("support", new ChildElementBinder<AiCapFireDetect>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapFireDetect value) throws IOException {
                // Namespace declarations always pass. Any other attribute on support is skipped
                // only when unread XML is tolerated; otherwise an IOException reports the path.
                while(reader.hasAttribute()) {
                    String attributeName = reader.nextAttributeName();
                    if(!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                        reader.skipAttributeValue();
                    } else {
                        throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
                    }
                }
                // For <support>true</support> this sets support to TRUE. A repeated element
                // overwrites the earlier value.
                Boolean supportConverted = reader.nextTextContentAsBoolean();

                value.setSupport(supportConverted);
            }
        });
    }

    @Override
    public AiCapFireDetect fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // support stays null if no support child is read.
        AiCapFireDetect entity = new AiCapFireDetect();
        while(reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if(!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                reader.skipAttributeValue();
            } else {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
        }
        // Stops once neither a child element nor text remains. The FireDetect end tag itself is
        // left for the caller.
        while (true) {
            if(reader.hasElement()) {
                reader.beginElement();
                String tagName = reader.nextElementName();
                ChildElementBinder<AiCapFireDetect> binder = childElementBinders.get(tagName);
                if (binder != null) {
                    binder.fromXml(reader, config, entity);
                    // Needed only after a binder, which reads the content but not the closing tag.
                    // The skip branch deals with the whole unknown element.
                    reader.endElement();
                } else if(!config.exceptionOnUnreadXml()) {
                    reader.skipRemainingElement();
                } else {
                    throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
            } else if(reader.hasTextContent()) {
                if (!config.exceptionOnUnreadXml()) {
                    reader.skipTextContent();
                } else {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }
            } else {
                break;
            }
        }
        return entity;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AiCapFireDetect value, String tagName) throws IOException {
        // A null entity produces no output at all, not an empty FireDetect element.
        if(value == null) {
            return;
        }
        if(tagName == null) {
            writer.beginElement("FireDetect");
        } else {
            writer.beginElement(tagName);
        }
        // A null support is left out instead of written empty, so reading the result back gives
        // null again.
        if(value.getSupport() != null) {
            writer.beginElement("support");
            if(value.getSupport() != null) {
                writer.textContent(value.getSupport());
            }
            writer.endElement();
        }


        // Closes the element opened with the chosen tag name.
        writer.endElement();
    }
}
