/*
 * Converts AlarmOverlayInfo objects to and from XML through TikXml's XmlReader and XmlWriter. The
 * constructor fills a map from child tag name to a binder. fromXml then walks the element's
 * attributes, its child elements and its text, and hands each known child to its binder. Each
 * binder parses the child's text as a Boolean and stores it through the matching setter. toXml
 * goes the other way, writing one child element for each non-null getter in a fixed order. At
 * every step, the config's exceptionOnUnreadXml flag decides whether input with no matching
 * property throws an IOException or is skipped.
 */
package com.velleno.cmd902lib.data.xml.alarm;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * After the constructor finishes, the only state is the binder map. Each fromXml call builds and
 * returns a new AlarmOverlayInfo rather than reusing one.
 */
public class AlarmOverlayInfo$$TypeAdapter implements TypeAdapter<AlarmOverlayInfo>{

    /**
     * Keys are the exact, case-sensitive child tag names. A lookup for any other tag returns null,
     * which sends that tag down the unknown-element branch of fromXml. The map is filled once in
     * the constructor and is only read afterwards.
     */
    private Map<String,ChildElementBinder<AlarmOverlayInfo>> childElementBinders;

    /**
     * Registers 16 binders, one for each Boolean property. Each key is the same string that toXml
     * writes for that property, so a document produced by toXml reads back into the same
     * properties.
     */
    public AlarmOverlayInfo$$TypeAdapter() {
        childElementBinders = new HashMap<>();
        // A binder runs after fromXml has begun the child element and read its name, and before
        // fromXml ends it. It consumes the child's attributes first and then its text content, the
        // same order fromXml uses for the outer element.
        childElementBinders.put("SubStreamFaceOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                // An attribute on a child, such as id in <MainStreamOverlay id="1">, has no
                // property to go to. Each one is read by name so it can be checked and then
                // discarded.
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    // Worked case: with exceptionOnUnreadXml true, an attribute named id throws
                    // here, while one named xmlns or xmlns:a is skipped. With the flag false,
                    // every attribute is skipped, so namespace declarations are never an error.
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        // The value is still consumed, so the reader moves past this attribute
                        // before the next hasAttribute check.
                        reader.skipAttributeValue();
                    }
                }

                // The child's text is parsed as a Boolean and stored through the setter. If the
                // same tag appears twice, this binder runs again and the later value overwrites
                // the earlier one.
                inst.setSubStreamFaceOverlay(reader.nextTextContentAsBoolean());  }
        });

        // Attribute handling and Boolean parsing are the same as in the binder above; only the tag
        // key and the setter differ. Both must name the same property, or a value read here lands
        // in the wrong field.
        childElementBinders.put("SubStreamFireOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setSubStreamFireOverlay(reader.nextTextContentAsBoolean());  }
        });

        // Main-stream and sub-stream variants have separate keys and setters, so
        // MainStreamPeopleOverlay and SubStreamPeopleOverlay are stored independently of each
        // other.
        childElementBinders.put("MainStreamPeopleOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setMainStreamPeopleOverlay(reader.nextTextContentAsBoolean());  }
        });

        childElementBinders.put("SubStreamPeopleOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setSubStreamPeopleOverlay(reader.nextTextContentAsBoolean());  }
        });

        childElementBinders.put("MainStreamPFStatisticsOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setMainStreamPFStatisticsOverlay(reader.nextTextContentAsBoolean());  }
        });

        childElementBinders.put("SubStreamPFStatisticsOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setSubStreamPFStatisticsOverlay(reader.nextTextContentAsBoolean());  }
        });

        // The key SubStreamOverlay is matched as a whole string, not as a prefix, so it never
        // catches longer tags such as SubStreamCarOverlay.
        childElementBinders.put("SubStreamOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setSubStreamOverlay(reader.nextTextContentAsBoolean());  }
        });

        childElementBinders.put("MainStreamCarOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setMainStreamCarOverlay(reader.nextTextContentAsBoolean());  }
        });

        // This key must be spelled exactly like the tag toXml writes for this property,
        // SubStreamAssisstantLineOverlay. Otherwise a written document would not read back into
        // it.
        childElementBinders.put("SubStreamAssisstantLineOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setSubStreamAssisstantLineOverlay(reader.nextTextContentAsBoolean());  }
        });

        childElementBinders.put("MainStreamFireOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setMainStreamFireOverlay(reader.nextTextContentAsBoolean());  }
        });

        childElementBinders.put("MainStreamOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setMainStreamOverlay(reader.nextTextContentAsBoolean());  }
        });

        childElementBinders.put("MainStreamAreaOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setMainStreamAreaOverlay(reader.nextTextContentAsBoolean());  }
        });

        childElementBinders.put("SubStreamCarOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setSubStreamCarOverlay(reader.nextTextContentAsBoolean());  }
        });

        childElementBinders.put("MainStreamFaceOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setMainStreamFaceOverlay(reader.nextTextContentAsBoolean());  }
        });

        // As with the sub-stream entry, the key MainStreamAssisstantLineOverlay must match the
        // string used in toXml character for character.
        childElementBinders.put("MainStreamAssisstantLineOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setMainStreamAssisstantLineOverlay(reader.nextTextContentAsBoolean());  }
        });

        // This is the last of the 16 registrations. A property added to AlarmOverlayInfo needs
        // both an entry here and a matching block in toXml. Without them, the element is treated
        // as unknown on read and is never written.
        childElementBinders.put("SubStreamAreaOverlay", new ChildElementBinder<AlarmOverlayInfo>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, AlarmOverlayInfo inst) throws IOException {
                // Read attributes if present
                String attributePropertyPath;
                while (reader.hasAttribute()) {
                    attributePropertyPath = reader.nextAttributeName();
                    if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                        throw new IOException("Unread attribute '" + attributePropertyPath + "' at path " + reader.getPath());
                    }else {
                        reader.skipAttributeValue();
                    }
                }

                inst.setSubStreamAreaOverlay(reader.nextTextContentAsBoolean());  }
        });
    }

    /**
     * Builds a fresh AlarmOverlayInfo from the element the reader is already inside. It reads the
     * outer attributes at once, then loops over children and text until neither is left. The outer
     * element is never begun or ended here, so the caller handles both.
     */
    public AlarmOverlayInfo fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        // Every property starts as null and stays null unless its child element appears. Callers
        // must therefore treat a null Boolean as absent, not as false.
        AlarmOverlayInfo inst = new AlarmOverlayInfo();
        // Read attributes if present
        String attributePropertyPath;
        String elementPropertyPath;
        while (reader.hasAttribute()) {
            attributePropertyPath = reader.nextAttributeName();
            // The same xmlns rule as in the binders applies to the outer element's own attributes;
            // only the error text differs.
            if(config.exceptionOnUnreadXml() && !attributePropertyPath.startsWith("xmlns")){
                throw new IOException("Could not map the xml attribute with the name '" + attributePropertyPath + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }else {
                reader.skipAttributeValue();
            }
        }

        // Iterate over elements and text content until neither is left
        while (true) {
            // Each pass handles one child element or one run of text. The return below is the
            // loop's only normal exit, so the loop ends either there or with an exception.
            if (reader.hasElement()) {
                reader.beginElement();
                elementPropertyPath = reader.nextElementName();
                // A null binder means the tag is not one of the 16 registered names.
                ChildElementBinder<AlarmOverlayInfo> binder = childElementBinders.get(elementPropertyPath);
                if (binder != null) {
                    binder.fromXml(reader, config, inst);
                    // The binder reads only attributes and text, so the child is closed here after
                    // it returns. This leaves the reader ready for the next sibling.
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementPropertyPath + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }else {
                        // skipRemainingElement consumes the rest of the unknown child, which is
                        // why no endElement call follows on this branch.
                        reader.skipRemainingElement();
                    }
                }
            } else if (reader.hasTextContent()) {
                // Text placed directly inside the outer element, outside any child, maps to no
                // property. With the flag false, that text is dropped.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }else {
                    reader.skipTextContent();
                }
            } else {
                // Neither an element nor text remains, so the object is complete. An empty element
                // yields an instance with all 16 properties null.
                return inst;
            }
        }
    }
    /**
     * Writes inst as one element with a child for each non-null property. A null inst writes
     * nothing at all, not even an empty element.
     */
    public void toXml(XmlWriter writer, TikXmlConfig config, AlarmOverlayInfo inst, String elementName) throws IOException {
        if(inst != null){
            // When elementName is null, the tag falls back to AlarmOverlayInfo, which matches the
            // @Xml name on the class. A non-null name writes the same children under that tag
            // instead.
            if(elementName == null){
                writer.beginElement("AlarmOverlayInfo");
            }else{
			    writer.beginElement(elementName);                
            }

                        // A null property is left out entirely rather than written empty, so it
                        // reads back as null. The children come out in this fixed order, while
                        // fromXml looks children up by name and accepts any order.
                        if(inst.getSubStreamFaceOverlay() != null){
            writer.beginElement("SubStreamFaceOverlay");
                // The Boolean is written as the element's text, which the matching binder parses
                // back with nextTextContentAsBoolean.
                if(inst.getSubStreamFaceOverlay()!= null ){writer.textContent(inst.getSubStreamFaceOverlay());}
            // Each child is closed before the next one begins, which keeps the children as
            // siblings under the outer element.
            writer.endElement();
            }
                            if(inst.getSubStreamFireOverlay() != null){
            writer.beginElement("SubStreamFireOverlay");
                if(inst.getSubStreamFireOverlay()!= null ){writer.textContent(inst.getSubStreamFireOverlay());}
            writer.endElement();
            }
                            if(inst.getMainStreamPeopleOverlay() != null){
            writer.beginElement("MainStreamPeopleOverlay");
                if(inst.getMainStreamPeopleOverlay()!= null ){writer.textContent(inst.getMainStreamPeopleOverlay());}
            writer.endElement();
            }
                            if(inst.getSubStreamPeopleOverlay() != null){
            writer.beginElement("SubStreamPeopleOverlay");
                if(inst.getSubStreamPeopleOverlay()!= null ){writer.textContent(inst.getSubStreamPeopleOverlay());}
            writer.endElement();
            }
                            if(inst.getMainStreamPFStatisticsOverlay() != null){
            writer.beginElement("MainStreamPFStatisticsOverlay");
                if(inst.getMainStreamPFStatisticsOverlay()!= null ){writer.textContent(inst.getMainStreamPFStatisticsOverlay());}
            writer.endElement();
            }
                            if(inst.getSubStreamPFStatisticsOverlay() != null){
            writer.beginElement("SubStreamPFStatisticsOverlay");
                if(inst.getSubStreamPFStatisticsOverlay()!= null ){writer.textContent(inst.getSubStreamPFStatisticsOverlay());}
            writer.endElement();
            }
                            if(inst.getSubStreamOverlay() != null){
            writer.beginElement("SubStreamOverlay");
                if(inst.getSubStreamOverlay()!= null ){writer.textContent(inst.getSubStreamOverlay());}
            writer.endElement();
            }
                            if(inst.getMainStreamCarOverlay() != null){
            writer.beginElement("MainStreamCarOverlay");
                if(inst.getMainStreamCarOverlay()!= null ){writer.textContent(inst.getMainStreamCarOverlay());}
            writer.endElement();
            }
                            if(inst.getSubStreamAssisstantLineOverlay() != null){
            // This tag string must stay identical to the binder key registered for this property
            // in the constructor.
            writer.beginElement("SubStreamAssisstantLineOverlay");
                if(inst.getSubStreamAssisstantLineOverlay()!= null ){writer.textContent(inst.getSubStreamAssisstantLineOverlay());}
            writer.endElement();
            }
                            if(inst.getMainStreamFireOverlay() != null){
            writer.beginElement("MainStreamFireOverlay");
                if(inst.getMainStreamFireOverlay()!= null ){writer.textContent(inst.getMainStreamFireOverlay());}
            writer.endElement();
            }
                            if(inst.getMainStreamOverlay() != null){
            writer.beginElement("MainStreamOverlay");
                if(inst.getMainStreamOverlay()!= null ){writer.textContent(inst.getMainStreamOverlay());}
            writer.endElement();
            }
                            if(inst.getMainStreamAreaOverlay() != null){
            writer.beginElement("MainStreamAreaOverlay");
                if(inst.getMainStreamAreaOverlay()!= null ){writer.textContent(inst.getMainStreamAreaOverlay());}
            writer.endElement();
            }
                            if(inst.getSubStreamCarOverlay() != null){
            writer.beginElement("SubStreamCarOverlay");
                if(inst.getSubStreamCarOverlay()!= null ){writer.textContent(inst.getSubStreamCarOverlay());}
            writer.endElement();
            }
                            if(inst.getMainStreamFaceOverlay() != null){
            writer.beginElement("MainStreamFaceOverlay");
                if(inst.getMainStreamFaceOverlay()!= null ){writer.textContent(inst.getMainStreamFaceOverlay());}
            writer.endElement();
            }
                            if(inst.getMainStreamAssisstantLineOverlay() != null){
            writer.beginElement("MainStreamAssisstantLineOverlay");
                if(inst.getMainStreamAssisstantLineOverlay()!= null ){writer.textContent(inst.getMainStreamAssisstantLineOverlay());}
            writer.endElement();
            }
                            // This is the last child block; any new property's block belongs
                            // before the closing endElement below.
                            if(inst.getSubStreamAreaOverlay() != null){
            writer.beginElement("SubStreamAreaOverlay");
                if(inst.getSubStreamAreaOverlay()!= null ){writer.textContent(inst.getSubStreamAreaOverlay());}
            writer.endElement();
            }
            
            // Closes the outer element opened by one of the two beginElement calls above, so a
            // non-null inst always yields one balanced element.
            writer.endElement(); // End of writing object
        }
    }
}
