/*
 * Converts a Track to and from its XML element, using the TikXml reader, writer and configuration.
 * The constructor maps the two child tags, <Support> and <Count>, to binders that read their text
 * as a boolean and an int. fromXml rejects or skips attributes, routes each child through the map
 * and returns at the element's end. toXml writes the element with whichever of the two values are
 * non-null.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import java.util.HashMap;
import java.util.Map;

public class Track$$TypeAdapter implements com.tickaroo.tikxml.typeadapter.TypeAdapter<Track> {
    /**
     * Keys are exact, case-sensitive tag names; any other child is treated as unknown by fromXml.
     */
    private Map<String, com.tickaroo.tikxml.typeadapter.ChildElementBinder<Track>> childElementBinders = new HashMap<>();

    public  Track$$TypeAdapter() {
        // Attributes on <Support> must be consumed before the text can be read. "xmlns" attributes
        // are always skipped, and others throw only when exceptionOnUnreadXml is on.
        childElementBinders.put("Support", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<Track>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, Track value) throws java.io.IOException {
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
        // Count follows the same attribute rule but parses its text as an integer.
        childElementBinders.put("Count", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<Track>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, Track value) throws java.io.IOException {
                                              while(reader.hasAttribute()) {
                                            java.lang.String attribute = reader.nextAttributeName();
                                                 if(!config.exceptionOnUnreadXml() || attribute.startsWith("xmlns")) {
                                                      reader.skipAttributeValue();
                                                 }
                                                 else {
                                                      throw new java.io.IOException("Unread attribute \'" + attribute + "\' at path " + reader.getPath());
                                                 }
                                            }

                // Conversion of the text to an int is left to the reader; on success, the value is
                // stored boxed, so it is never null afterwards.
                value.setCount(reader.nextTextContentAsInt());
            }
        });
    }

    /**
     * The caller has already opened the Track element; this reads attributes, then children, and
     * returns at the element's end without closing it.
     */
    public Track fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config) throws java.io.IOException {
        Track value = new Track();
        while(reader.hasAttribute()) {
            java.lang.String attribute = reader.nextAttributeName();
            // The check is on this element's own attributes; for example, in strict mode mode="x"
            // throws while xmlns="..." is skipped.
            if(config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new java.io.IOException("Could not map the xml attribute with the name \'" + attribute + "\' at path " + reader.getPath() +" to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            else {
                reader.skipAttributeValue();
            }
        }
        while(true) {
            if(reader.hasElement()) {
                reader.beginElement();
                java.lang.String elementName = reader.nextElementName();
                com.tickaroo.tikxml.typeadapter.ChildElementBinder<Track> binder = childElementBinders.get(elementName);
                // A known child is read by its binder and then closed with endElement. A repeated
                // <Count> overwrites the earlier count.
                if(binder != null) {
                     binder.fromXml(reader, config, value);
                     reader.endElement();
                }
                else {
                             if(config.exceptionOnUnreadXml()) {
                                 throw new java.io.IOException("Could not map the xml element with the tag name <" + elementName + "> at path \'" + reader.getPath() + "\' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                             }
                             else {
                                 // In lenient mode an unknown child is skipped as a whole; for
                                 // example, <Track><Count>4</Count><Max>9</Max></Track> gives
                                 // Count=4 and ignores Max.
                                 reader.skipRemainingElement();
                             }
                }

                }
                else if(reader.hasTextContent()) {
                             // Text lying directly in <Track> matches no field, so it is fatal in
                             // strict mode and dropped otherwise.
                             if(config.exceptionOnUnreadXml()) {
                                 throw new java.io.IOException("Could not map the xml element\'s text content at path \'" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element\'s text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                             }
                             else {
                                 reader.skipTextContent();
                             }
                }
                else {
                         // Nothing left to read in this element: the Track is returned with unread
                         // fields still null.
                         return value;
                }

            }
        }

    /**
     * Writes nothing for a null Track; otherwise it writes one element holding the non-null
     * values.
     */
    public void toXml(com.tickaroo.tikxml.XmlWriter writer,com.tickaroo.tikxml.TikXmlConfig config, Track value, java.lang.String elementName) throws java.io.IOException {
        if(value == null) {
            return;
        }

        // PtzCap passes "Track" explicitly; the default here applies only when the caller gives no
        // name.
        if(elementName == null) {
              writer.beginElement("Track");
        }
        else {
              writer.beginElement(elementName);
        }

        if (value.getSupport() != null){
                             writer.beginElement("Support");

                             if(value.getSupport() != null) {
                                   writer.textContent(value.getSupport());
                             }

                          writer.endElement();
         }
         // Count is written only when set, so a Track with only Support produces
         // <Track><Support>…</Support></Track>.
         if (value.getCount() != null){
                             writer.beginElement("Count");

                             if(value.getCount() != null) {
                                   writer.textContent(value.getCount());
                             }

                          writer.endElement();
         }
                       // Closes the element opened at the top, after both optional children.
                       writer.endElement();
        }
}
