/*
 * Converts a PtzCap to and from the XML element that holds its children, using the TikXml reader,
 * writer and configuration. The constructor fills a map from child tag name to a binder. fromXml
 * creates an empty PtzCap and rejects or skips this element's attributes. It then sends each child
 * element to its binder until the element has no content left. Nested objects are handed to the
 * adapter that config returns for their class, and the two Boolean flags are read as text. toXml
 * does the reverse and writes only non-null fields, in a fixed order.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import java.util.HashMap;
import java.util.Map;

public class PtzCap$$TypeAdapter implements com.tickaroo.tikxml.typeadapter.TypeAdapter<PtzCap> {
    /**
     * Lookup table from exact child tag name to the code that fills the matching PtzCap field; it
     * is filled once in the constructor and only read by fromXml, so a tag missing here counts as
     * unknown input.
     */
    private Map<String, com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>> childElementBinders = new HashMap<>();

    public  PtzCap$$TypeAdapter() {
        // Each object-valued child works the same way: the adapter that config returns for the
        // child's class reads the whole child, and the result is stored through the setter, so a
        // repeated tag replaces the earlier value.
        childElementBinders.put("AuxControl", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value) throws java.io.IOException {
                 value.setAuxControl(config.getTypeAdapter(AuxControl.class).fromXml(reader, config));
            }
        });
        // Boolean children carry their value as text; attributes on <Support> are consumed first
        // because the reader has to pass them before it can reach the text content.
        childElementBinders.put("Support", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value) throws java.io.IOException {
                                              // Attributes whose names start with "xmlns" are
                                              // always skipped; any other attribute is skipped
                                              // only when exceptionOnUnreadXml is off, otherwise
                                              // reading stops with an IOException naming it and
                                              // the reader path.
                                              while(reader.hasAttribute()) {
                                            java.lang.String attribute = reader.nextAttributeName();
                                                 if(!config.exceptionOnUnreadXml() || attribute.startsWith("xmlns")) {
                                                      reader.skipAttributeValue();
                                                 }
                                                 else {
                                                      throw new java.io.IOException("Unread attribute \'" + attribute + "\' at path " + reader.getPath());
                                                 }
                                            }

                // How the text is converted to a Boolean, and what happens on text that does not
                // convert, is decided by the reader, not here.
                value.setSupport(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Cruise", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value) throws java.io.IOException {
                 value.setCruise(config.getTypeAdapter(Cruise.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("PanTile", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value) throws java.io.IOException {
                 value.setPanTile(config.getTypeAdapter(PanTile.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("Focus", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value) throws java.io.IOException {
                 value.setFocus(config.getTypeAdapter(Focus.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("Preset", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value) throws java.io.IOException {
                 value.setPreset(config.getTypeAdapter(Preset.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("AutoScan", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value) throws java.io.IOException {
                 value.setAutoScan(config.getTypeAdapter(AutoScan.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("Zoom", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value) throws java.io.IOException {
                 value.setZoom(config.getTypeAdapter(Zoom.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("Guard", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value) throws java.io.IOException {
                 value.setGuard(config.getTypeAdapter(Guard.class).fromXml(reader, config));
            }
        });
        // Same handling as <Support>: attributes are checked and skipped, then the text content
        // becomes the IgnoreShakingHead flag.
        childElementBinders.put("IgnoreShakingHead", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value) throws java.io.IOException {
                                              while(reader.hasAttribute()) {
                                            java.lang.String attribute = reader.nextAttributeName();
                                                 if(!config.exceptionOnUnreadXml() || attribute.startsWith("xmlns")) {
                                                      reader.skipAttributeValue();
                                                 }
                                                 else {
                                                      throw new java.io.IOException("Unread attribute \'" + attribute + "\' at path " + reader.getPath());
                                                 }
                                            }

                value.setIgnoreShakingHead(reader.nextTextContentAsBoolean());
            }
        });
        childElementBinders.put("Aperture", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value) throws java.io.IOException {
                 value.setAperture(config.getTypeAdapter(Aperture.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("Track", new com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap>() {
            public void fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value) throws java.io.IOException {
                 value.setTrack(config.getTypeAdapter(Track.class).fromXml(reader, config));
            }
        });
    }

    /**
     * The caller must already have entered this element and read its name; this method consumes
     * only its attributes and children and returns when it reaches the element's end, leaving the
     * closing step to the caller.
     */
    public PtzCap fromXml(com.tickaroo.tikxml.XmlReader reader,com.tickaroo.tikxml.TikXmlConfig config) throws java.io.IOException {
        // Every field starts as null, so any child that never appears stays null in the result.
        PtzCap value = new PtzCap();
        while(reader.hasAttribute()) {
            java.lang.String attribute = reader.nextAttributeName();
            // For example, with exceptionOnUnreadXml on, xmlns:a="..." is skipped but id="3"
            // throws; with it off, both are skipped.
            if(config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new java.io.IOException("Could not map the xml attribute with the name \'" + attribute + "\' at path " + reader.getPath() +" to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            else {
                reader.skipAttributeValue();
            }
        }
        // The loop runs once per child element or text run and ends only through the return below
        // or a thrown IOException.
        while(true) {
            if(reader.hasElement()) {
                reader.beginElement();
                java.lang.String elementName = reader.nextElementName();
                // The lookup is case-sensitive, so <support> finds no binder and is treated as
                // unknown.
                com.tickaroo.tikxml.typeadapter.ChildElementBinder<PtzCap> binder = childElementBinders.get(elementName);
                if(binder != null) {
                     // The binder reads inside the child that beginElement opened, and endElement
                     // then closes that child. Without the close, the next hasElement check would
                     // still be positioned inside the child.
                     binder.fromXml(reader, config, value);
                     reader.endElement();
                }
                else {
                             if(config.exceptionOnUnreadXml()) {
                                 throw new java.io.IOException("Could not map the xml element with the tag name <" + elementName + "> at path \'" + reader.getPath() + "\' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                             }
                             else {
                                 // Unknown children are skipped whole instead of being closed with
                                 // endElement. For example,
                                 // <Channel><Support>true</Support><Foo/></Channel> yields
                                 // Support=true with Foo ignored, or an IOException naming <Foo>
                                 // when exceptionOnUnreadXml is on.
                                 reader.skipRemainingElement();
                             }
                }

                }
                else if(reader.hasTextContent()) {
                             // Loose text directly inside the element maps to no field, so it is
                             // an error in strict mode and is discarded otherwise.
                             if(config.exceptionOnUnreadXml()) {
                                 throw new java.io.IOException("Could not map the xml element\'s text content at path \'" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element\'s text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                             }
                             else {
                                 reader.skipTextContent();
                             }
                }
                else {
                         // No child and no text left means the end of this element has been
                         // reached; the partly or fully filled value is returned as is.
                         return value;
                }

            }
        }

    /**
     * Writes value as one element holding its non-null children, and always closes the element it
     * opened.
     */
    public void toXml(com.tickaroo.tikxml.XmlWriter writer,com.tickaroo.tikxml.TikXmlConfig config, PtzCap value, java.lang.String elementName) throws java.io.IOException {
        // A null value produces no output at all, not even an empty element.
        if(value == null) {
            return;
        }

        // With no name given the element is written as <Channel>, the same tag the class's @Xml
        // annotation declares.
        if(elementName == null) {
              writer.beginElement("Channel");
        }
        else {
              writer.beginElement(elementName);
        }

        // Children are written in this fixed order whatever order they were read in, and each null
        // field is left out, so absent data stays absent after a read and write.
        if (value.getAuxControl() != null){
                              // The explicit "AuxControl" name overrides whatever default tag the
                              // nested adapter would use.
                              config.getTypeAdapter(AuxControl.class).toXml(writer, config, value.getAuxControl(), "AuxControl");
         }
         // Boolean flags are written as a <Support> element whose text is the value.
         if (value.getSupport() != null){
                             writer.beginElement("Support");

                             if(value.getSupport() != null) {
                                   writer.textContent(value.getSupport());
                             }

                          writer.endElement();
         }
         if (value.getCruise() != null){
                              config.getTypeAdapter(Cruise.class).toXml(writer, config, value.getCruise(), "Cruise");
         }
         if (value.getPanTile() != null){
                              config.getTypeAdapter(PanTile.class).toXml(writer, config, value.getPanTile(), "PanTile");
         }
         if (value.getFocus() != null){
                              config.getTypeAdapter(Focus.class).toXml(writer, config, value.getFocus(), "Focus");
         }
         if (value.getPreset() != null){
                              config.getTypeAdapter(Preset.class).toXml(writer, config, value.getPreset(), "Preset");
         }
         if (value.getAutoScan() != null){
                              config.getTypeAdapter(AutoScan.class).toXml(writer, config, value.getAutoScan(), "AutoScan");
         }
         if (value.getZoom() != null){
                              config.getTypeAdapter(Zoom.class).toXml(writer, config, value.getZoom(), "Zoom");
         }
         if (value.getGuard() != null){
                              config.getTypeAdapter(Guard.class).toXml(writer, config, value.getGuard(), "Guard");
         }
         // Written like <Support>, as an element with the flag's value as text.
         if (value.getIgnoreShakingHead() != null){
                             writer.beginElement("IgnoreShakingHead");

                             if(value.getIgnoreShakingHead() != null) {
                                   writer.textContent(value.getIgnoreShakingHead());
                             }

                          writer.endElement();
         }
         if (value.getAperture() != null){
                              config.getTypeAdapter(Aperture.class).toXml(writer, config, value.getAperture(), "Aperture");
         }
         if (value.getTrack() != null){
                              config.getTypeAdapter(Track.class).toXml(writer, config, value.getTrack(), "Track");
         }
                       // Closes the <Channel> or named element opened above, after all children.
                       writer.endElement();
        }
}
