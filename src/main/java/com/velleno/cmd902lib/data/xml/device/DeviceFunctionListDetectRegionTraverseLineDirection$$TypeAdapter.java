/*
 * Reads and writes a Direction element whose optional children AB, A-B and BA each hold a boolean.
 * The constructor fills a map from child tag name to a binder, and each binder skips the child's
 * attributes and stores the child's text as a Boolean on the target object. fromXml creates an
 * empty object, skips the outer element's attributes, then loops over the content, sending known
 * tags through the map and skipping unknown elements and stray text. toXml does the reverse and
 * writes only non-null fields, in the fixed order AB, A-B, BA.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DeviceFunctionListDetectRegionTraverseLineDirection$$TypeAdapter implements TypeAdapter<DeviceFunctionListDetectRegionTraverseLineDirection> {

    /**
     * Keys are exact, case-sensitive tag names. The map is filled once in the constructor and only
     * read after that, so a tag such as ab or B-A finds no binder and is handled as an unknown
     * element.
     */
    private Map<String, ChildElementBinder<DeviceFunctionListDetectRegionTraverseLineDirection>> childElementBinders = new HashMap<>();

    public DeviceFunctionListDetectRegionTraverseLineDirection$$TypeAdapter() {
        // A binder runs with the reader already inside the child: fromXml has called beginElement
        // and nextElementName before it, and calls endElement after it returns.
        childElementBinders.put("AB", new ChildElementBinder<DeviceFunctionListDetectRegionTraverseLineDirection>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListDetectRegionTraverseLineDirection direction) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    // Attribute names starting with xmlns are skipped even in strict mode. Any
                    // other attribute on a child ends the parse when exceptionOnUnreadXml is on
                    // and is silently dropped when it is off.
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }

                // The child's text becomes the field's value. The setter is reached only if the
                // reader's conversion returns normally.
                java.lang.Boolean ab = reader.nextTextContentAsBoolean();
                direction.setAB(ab);
            }
        });
        // The hyphenated tag A-B is bound to the A_B field because a Java name cannot contain a
        // hyphen. toXml writes it back under the same hyphenated tag.
        childElementBinders.put("A-B", new ChildElementBinder<DeviceFunctionListDetectRegionTraverseLineDirection>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListDetectRegionTraverseLineDirection direction) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }

                java.lang.Boolean a_b = reader.nextTextContentAsBoolean();
                direction.setA_B(a_b);
            }
        });
        childElementBinders.put("BA", new ChildElementBinder<DeviceFunctionListDetectRegionTraverseLineDirection>() {

            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListDetectRegionTraverseLineDirection direction) throws IOException {
                while (reader.hasAttribute()) {
                    String name = reader.nextAttributeName();
                    if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                        throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
                    }
                    reader.skipAttributeValue();
                }

                java.lang.Boolean ba = reader.nextTextContentAsBoolean();
                direction.setBA(ba);
            }
        });
    }

    @Override
    public DeviceFunctionListDetectRegionTraverseLineDirection fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        final DeviceFunctionListDetectRegionTraverseLineDirection direction = new DeviceFunctionListDetectRegionTraverseLineDirection();
        // Attributes have to be consumed before the children can be read, so this loop runs first.
        while (reader.hasAttribute()) {
            String name = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + ""
                        + " to java class. Have you annotated such a field in your java class to map "
                        + "this xml attribute? Otherwise you can turn this error message off with "
                        + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
            }
            reader.skipAttributeValue();
        }

        // Each pass consumes one child element or one run of text. Example: for
        // <Direction><AB>true</AB><X/></Direction> with strict mode off, AB is set to true, X is
        // skipped, A_B and BA stay null, and the third pass breaks.
        while(true) {
            if(reader.hasElement()) {

                reader.beginElement();
                String elementName = reader.nextElementName();

                ChildElementBinder<DeviceFunctionListDetectRegionTraverseLineDirection> childElementBinder = childElementBinders.get(elementName);
                if (childElementBinder != null) {
                    childElementBinder.fromXml(reader, config, direction);
                    // Closes the child after the binder has read its text. Without this call, the
                    // next hasElement check would still be looking inside the child.
                    reader.endElement();
                } else {
                    if (config.exceptionOnUnreadXml()) {
                        throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map "
                                + "this xml attribute? Otherwise you can turn this error message off with "
                                + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
                    }
                    // Skips the unknown element together with everything nested in it, so parsing
                    // picks up again at its next sibling.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                // Text placed directly in the parent, outside any child, has no field to go to.
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map "
                            + "the xml element's text content? Otherwise you can turn this error message off with "
                            + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
                }

                reader.skipTextContent();
            } else {
                // No more children; the caller reads the closing element
                break;
            }
        }
        // Fields whose children were absent stay null, so callers must tell an absent flag apart
        // from false.
        return direction;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListDetectRegionTraverseLineDirection value, String elementName) throws IOException {
        // A null value writes nothing, not even an empty element.
        if (value != null) {
            // Falls back to Direction, the name in the class's @Xml annotation. A caller nesting
            // the object under a different tag passes that tag instead.
            if(elementName == null) {
                elementName = "Direction";
            }
            writer.beginElement(elementName);

                // A null field is left out rather than written as an empty element, so reading the
                // output back gives null for it again.
                if (value.getAB() != null) {
                    writer.beginElement("AB");
                    if (value.getAB() != null) {
                        writer.textContent(value.getAB());
                    }
                    writer.endElement();
                }

                if (value.getA_B() != null) {
                    writer.beginElement("A-B");
                    if (value.getA_B() != null) {
                        writer.textContent(value.getA_B());
                    }
                    writer.endElement();
                }

                if (value.getBA() != null) {
                    writer.beginElement("BA");
                    if (value.getBA() != null) {
                        writer.textContent(value.getBA());
                    }
                    writer.endElement();
                }

            // Pairs with beginElement(elementName) above to keep the writer's nesting balanced.
            writer.endElement();
        }

    }

}
