/*
 * Converts an UpDown to and from an XML element whose only recognised child is <Support>, read and
 * written as a boolean text value. fromXml must be called with the reader already inside the
 * element. It rejects or skips attributes and unknown content depending on exceptionOnUnreadXml,
 * and returns at the element's end. toXml writes the element with <Support> only when the flag is
 * set.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import java.util.HashMap;
import java.util.Map;

public class UpDown$$TypeAdapter implements com.tickaroo.tikxml.typeadapter.TypeAdapter<UpDown> {
    /**
     * Holds a single entry, for "Support"; every other child tag counts as unknown.
     */
    private Map<String, com.tickaroo.tikxml.typeadapter.ChildElementBinder<UpDown>> childElementBinders = new HashMap<>();

    public  UpDown$$TypeAdapter() {
        // The binder drains the child's attributes, dropping "xmlns" ones and failing on others in
        // strict mode, before it reads the boolean text.
        childElementBinders.put("Support", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<UpDown>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, UpDown value) throws java.io.IOException {
                                              while(reader.hasAttribute()) {
                                            java.lang.String attribute = reader.nextAttributeName();
                                                 if(!config.exceptionOnUnreadXml() || attribute.startsWith("xmlns")) {
                                                      reader.skipAttributeValue();
                                                 }
                                                 else {
                                                      throw new java.io.IOException("Unread attribute \'" + attribute + "\' at path " + reader.getPath());
                                                 }
                                            }

                value.setSupport(reader.nextTextContentAsBoolean());
            }
        });
    }

    /**
     * Returns a new UpDown whose Support is null unless a <Support> child was read; the last of
     * several <Support> children wins.
     */
    public UpDown fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config) throws java.io.IOException {
        UpDown value = new UpDown();
        while(reader.hasAttribute()) {
            java.lang.String attribute = reader.nextAttributeName();
            if(config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new java.io.IOException("Could not map the xml attribute with the name \'" + attribute + "\' at path " + reader.getPath() +" to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            else {
                reader.skipAttributeValue();
            }
        }
        while(true) {
            // Each child is opened, matched by name, and then either bound and closed or skipped
            // whole.
            if(reader.hasElement()) {
                reader.beginElement();
                java.lang.String elementName = reader.nextElementName();
                com.tickaroo.tikxml.typeadapter.ChildElementBinder<UpDown> binder = childElementBinders.get(elementName);
                if(binder != null) {
                     binder.fromXml(reader, config, value);
                     reader.endElement();
                }
                else {
                             if(config.exceptionOnUnreadXml()) {
                                 throw new java.io.IOException("Could not map the xml element with the tag name <" + elementName + "> at path \'" + reader.getPath() + "\' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                             }
                             else {
                                 // Lenient mode skips an unknown child in full instead of calling
                                 // endElement.
                                 reader.skipRemainingElement();
                             }
                }

                }
                else if(reader.hasTextContent()) {
                             if(config.exceptionOnUnreadXml()) {
                                 throw new java.io.IOException("Could not map the xml element\'s text content at path \'" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element\'s text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                             }
                             else {
                                 reader.skipTextContent();
                             }
                }
                else {
                         // Reached at the end of the element's content; the caller is responsible
                         // for closing the element.
                         return value;
                }

            }
        }

    /**
     * Null input writes nothing; otherwise it writes exactly one element.
     */
    public void toXml(com.tickaroo.tikxml.XmlWriter writer,com.tickaroo.tikxml.TikXmlConfig config, UpDown value, java.lang.String elementName) throws java.io.IOException {
        if(value == null) {
            return;
        }

        // Falls back to <UpDown> when no element name is supplied.
        if(elementName == null) {
              writer.beginElement("UpDown");
        }
        else {
              writer.beginElement(elementName);
        }

        // An unset flag leaves the element empty: <UpDown></UpDown> or the writer's equivalent.
        if (value.getSupport() != null){
                             writer.beginElement("Support");

                             if(value.getSupport() != null) {
                                   writer.textContent(value.getSupport());
                             }

                          writer.endElement();
         }
                       // Closes the element opened at the top.
                       writer.endElement();
        }
}
