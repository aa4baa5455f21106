/*
 * Converts a VideoShelter XML element to and from AiCapVideoShelter through TikXml. fromXml skips
 * the element's attributes, then feeds each child element to a binder looked up by tag name in
 * childElementBinders; the only registered tag, "support", has its text read as a boolean into
 * setSupport. When config.exceptionOnUnreadXml() is on, unknown children, stray text and
 * non-namespace attributes raise an IOException; otherwise they are skipped. toXml writes the
 * wrapper, plus a <support> child only when the value is non-null.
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

public class AiCapVideoShelter$$TypeAdapter implements TypeAdapter<AiCapVideoShelter> {

    /**
     * Holds one entry per mapped child tag, here only "support". It is built in the constructor
     * and only read by fromXml.
     */
    private Map<String, ChildElementBinder<AiCapVideoShelter>> childElementBinders = new HashMap<>();

    public AiCapVideoShelter$$TypeAdapter() {
        childElementBinders.put("support", new ChildElementBinder<AiCapVideoShelter>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AiCapVideoShelter target) throws IOException {
                while (reader.hasAttribute()) {
                    String attributeValue = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !attributeValue.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + attributeValue + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }
                // A repeated <support> child simply overwrites the value read before it.
                target.setSupport(reader.nextTextContentAsBoolean());
            }
        });
    }

    @Override
    public AiCapVideoShelter fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        AiCapVideoShelter target = new AiCapVideoShelter();
        // Attributes on the root are consumed first, so the reader sits at the element's content
        // when the child loop starts.
        while (reader.hasAttribute()) {
            String attributeValue = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeValue.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeValue + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }


        // Reads children until neither an element nor text remains. For example, <VideoShelter/>
        // returns at once with support still null.
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String childElementName = reader.nextElementName();

                ChildElementBinder<AiCapVideoShelter> childElementBinder = childElementBinders.get(childElementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, target);
                    // Closes the child after its binder has read it, so the next pass of the loop
                    // sees the following sibling.
                    reader.endElement();
                    continue;
                }

                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // Lenient mode drops the whole unknown subtree, nested children included.
                    reader.skipRemainingElement();
                }
                continue;
            }

            if (!reader.hasTextContent()) {
                return target;
            }
            if (config.exceptionOnUnreadXml()) {
                throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipTextContent();
            }
        }
    }


    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, AiCapVideoShelter target, String elementName) throws IOException {
        if (target != null) {
            // Without an explicit name, the tag defaults to VideoShelter.
            if (elementName == null) {
                writer.beginElement("VideoShelter");
            } else {
                writer.beginElement(elementName);
            }


            // Null support means no <support> element at all, so an object read from
            // <VideoShelter/> is written back as an empty VideoShelter element.
            if (target.getSupport() != null) {
                writer.beginElement("support");
                if (target.getSupport() != null) {
                    writer.textContent(target.getSupport());
                }

                writer.endElement();
            }

            writer.endElement();
        }
    }

}
