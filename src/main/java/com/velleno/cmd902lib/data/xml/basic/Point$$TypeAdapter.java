/*
 * Converts Point objects to and from XML with TikXml's reader and writer. An instance initializer
 * fills a map from child tag name to a binder, and fromXml walks the children of the current
 * element, handing each known tag to its binder, which skips or rejects the child's attributes and
 * stores its text as an int. toXml does the reverse and emits only non-null fields. Both
 * directions use the config flag exceptionOnUnreadXml, which decides whether an attribute, tag or
 * loose text that the adapter cannot map raises an IOException or is skipped.
 */
package com.velleno.cmd902lib.data.xml.basic;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Point$$TypeAdapter implements TypeAdapter<Point> {

    /**
     * Lookup table keyed by exact child tag name; fromXml consults it for each child, and a name
     * with no entry counts as unread XML.
     */
    private Map<String, ChildElementBinder<Point>> childElementBinders;

    {
        // Built once per adapter instance, before any call, so the map is complete by the time
        // fromXml runs; the three binders share one shape and differ only in tag and setter.
        this.childElementBinders = new HashMap<String, ChildElementBinder<Point>>();

        com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.basic.Point> PosXBinder =
                new com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.basic.Point>() {
                    @Override
                    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, com.velleno.cmd902lib.data.xml.basic.Point object
                    ) throws java.io.IOException {
                        // The child's attributes must be consumed before its text can be read;
                        // namespace declarations starting with xmlns are skipped even in strict
                        // mode.
                        while (reader.hasAttribute()) {
                            String currentAttributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !currentAttributeName.startsWith("xmlns")) {
                                throw new java.io.IOException("Unread attribute '" + currentAttributeName + "' at path " + reader.getPath());
                            } else {
                                reader.skipAttributeValue();
                            }
                        }

                        // Text is parsed as an int and boxed into the Integer field; if the same
                        // tag appears twice the later value wins, so <PosX>1</PosX><PosX>5</PosX>
                        // leaves PosX at 5.
                        object.setPosX(reader.nextTextContentAsInt());
                    }
                };
        this.childElementBinders.put("PosX", PosXBinder);

        com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.basic.Point> PosYBinder =
                new com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.basic.Point>() {
                    @Override
                    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, com.velleno.cmd902lib.data.xml.basic.Point object
                    ) throws java.io.IOException {
                        while (reader.hasAttribute()) {
                            String currentAttributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !currentAttributeName.startsWith("xmlns")) {
                                throw new java.io.IOException("Unread attribute '" + currentAttributeName + "' at path " + reader.getPath());
                            } else {
                                reader.skipAttributeValue();
                            }
                        }

                        object.setPosY(reader.nextTextContentAsInt());
                    }
                };
        this.childElementBinders.put("PosY", PosYBinder);

        com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.basic.Point> IDBinder =
                new com.tickaroo.tikxml.typeadapter.ChildElementBinder<com.velleno.cmd902lib.data.xml.basic.Point>() {
                    @Override
                    public void fromXml(com.tickaroo.tikxml.XmlReader reader, com.tickaroo.tikxml.TikXmlConfig config, com.velleno.cmd902lib.data.xml.basic.Point object
                    ) throws java.io.IOException {
                        while (reader.hasAttribute()) {
                            String currentAttributeName = reader.nextAttributeName();
                            if (config.exceptionOnUnreadXml() && !currentAttributeName.startsWith("xmlns")) {
                                throw new java.io.IOException("Unread attribute '" + currentAttributeName + "' at path " + reader.getPath());
                            } else {
                                reader.skipAttributeValue();
                            }
                        }

                        object.setID(reader.nextTextContentAsInt());
                    }
                };
        // Keys here must match the tag names toXml writes, otherwise a round trip would lose the
        // field or, in strict mode, fail.
        this.childElementBinders.put("ID", IDBinder);

    }

    @Override
    public Point fromXml(XmlReader reader, TikXmlConfig config)
            throws IOException {
        // Every field starts null and stays null when its tag is absent, which toXml later treats
        // as nothing to write.
        Point result = new Point();
        // Attributes of the Point element itself: none are mapped, so each is skipped or, in
        // strict mode, rejected unless it is an xmlns declaration.
        while (reader.hasAttribute()) {
            String currentAttributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() &&
                    !currentAttributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '"
                        + currentAttributeName + "' at path " + reader.getPath() + " to java class."
                        + " Have you annotated such a field in your java class to map this xml attribute?"
                        + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipAttributeValue();
            }
        }

        // Consumes children until the element has neither a child element nor text left; the
        // closing tag of this element is left for the caller to consume.
        while (true) {
            if (reader.hasElement()) {

                // Opens the child so its name can be read; the matching endElement after the
                // binder closes it.
                reader.beginElement();

                String elementName = reader.nextElementName();

                ChildElementBinder<com.velleno.cmd902lib.data.xml.basic.Point> binder =
                        childElementBinders.get(elementName);

                if (binder != null) {
                    binder.fromXml(reader, config, result);
                    // Needed only on the binder path, because the skip branch below consumes the
                    // whole child itself.
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new java.io.IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class." + " Have you annotated such a field in your java class to map this xml attribute?" + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    } else {
                        reader.skipRemainingElement();
                    }
                }

            } else if (reader.hasTextContent()) {
                // Text directly inside Point, not wrapped in a child tag, has no field to go to.
                if (config.exceptionOnUnreadXml()) {
                    throw new java.io.IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class." + " Have you annotated such a field in your java class to map the xml element's text content?" + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                //no more element and textContent
                break;
            }
        }

        return result;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, Point value,
                      String elementName) throws IOException {
        // A null Point produces no output at all, not even an empty element.
        if (value == null) {
            return;
        }

        // Null means the caller gave no tag, so the class's own tag is used; a parent adapter
        // passes its field's tag instead.
        if (elementName == null) {
            writer.beginElement("Point");
        } else {
            writer.beginElement(elementName);
        }

        // Children come out in the order PosX, PosY, ID: for PosX=3, PosY=null, ID=7 the output is
        // <Point><PosX>3</PosX><ID>7</ID></Point>.
        if (value.getPosX() != null) {
            writer.beginElement("PosX");

            //Text Content
            if (value.getPosX() != null) {
                writer.textContent(value.getPosX());
            }

            writer.endElement();
        }

        if (value.getPosY() != null) {
            writer.beginElement("PosY");

            //Text Content
            if (value.getPosY() != null) {
                writer.textContent(value.getPosY());
            }

            writer.endElement();
        }

        if (value.getID() != null) {
            writer.beginElement("ID");

            //Text Content
            if (value.getID() != null) {
                writer.textContent(value.getID());
            }

            writer.endElement();
        }

        // Closes the element opened above, under whichever name it was given.
        writer.endElement();
    }
}
