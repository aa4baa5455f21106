/*
 * Converts the <PanTile> element to and from a PanTile object with three optional nested parts:
 * LeftRight, UpDown and OneStep. Each child tag goes to the adapter that TikXmlConfig returns for
 * the matching class. After that adapter's fromXml returns, this loop calls endElement to close
 * the child tag. toXml does the reverse, asking the same adapters to write each non-null part
 * under a fixed tag name. The parts therefore always come out in the order LeftRight, UpDown,
 * OneStep, whatever order they were read in.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads and writes PanTile by hand, one binder per known child tag.
 */
public class PanTile$$TypeAdapter implements TypeAdapter<PanTile> {
    private Map<String, ChildElementBinder<PanTile>> childElementBinders = new HashMap<>();

    public PanTile$$TypeAdapter() {
        // These binders do not skip attributes themselves. That is left to the child adapter's
        // fromXml, as OneStep$$TypeAdapter does.
        childElementBinders.put("LeftRight", new ChildElementBinder<PanTile>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PanTile value) throws IOException {
                // The adapter is looked up from config on every call rather than kept in this
                // class.
                value.setLeftRight(config.getTypeAdapter(LeftRight.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("UpDown", new ChildElementBinder<PanTile>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PanTile value) throws IOException {
                value.setUpDown(config.getTypeAdapter(UpDown.class).fromXml(reader, config));
            }
        });
        childElementBinders.put("OneStep", new ChildElementBinder<PanTile>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, PanTile value) throws IOException {
                value.setOneStep(config.getTypeAdapter(OneStep.class).fromXml(reader, config));
            }
        });
    }

    @Override
    public PanTile fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
        PanTile value = new PanTile();
        skipAttributes(reader, config);
        while (true) {
            if (reader.hasElement()) {
                reader.beginElement();
                String elementName = reader.nextElementName();
                ChildElementBinder<PanTile> binder = childElementBinders.get(elementName);
                if (binder != null) {
                    // Repeated children overwrite each other:
                    // <PanTile><UpDown/><UpDown/></PanTile> leaves only the second UpDown set.
                    binder.fromXml(reader, config, value);
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class.");
                } else {
                    // This consumes the unknown child whole, so no endElement follows. In strict
                    // mode an unknown tag such as <Zoom> throws instead, with reader.getPath() in
                    // the message.
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + "' to java class.");
                }
                reader.skipTextContent();
            } else {
                // Returning while the closing </PanTile> is still unread lets the caller's
                // endElement match it.
                return value;
            }
        }
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, PanTile value, String elementName) throws IOException {
        if (value == null) {
            return;
        }
        writer.beginElement(elementName == null ? "PanTile" : elementName);
        if (value.getLeftRight() != null) {
            // The tag name is passed in explicitly, so the nested adapter's own default name is
            // not used here.
            config.getTypeAdapter(LeftRight.class).toXml(writer, config, value.getLeftRight(), "LeftRight");
        }
        if (value.getUpDown() != null) {
            config.getTypeAdapter(UpDown.class).toXml(writer, config, value.getUpDown(), "UpDown");
        }
        if (value.getOneStep() != null) {
            config.getTypeAdapter(OneStep.class).toXml(writer, config, value.getOneStep(), "OneStep");
        }
        writer.endElement();
    }

    /**
     * Attributes are never mapped: skipped, or rejected in strict mode unless they start with "xmlns".
     */
    private static void skipAttributes(XmlReader reader, TikXmlConfig config) throws IOException {
        while (reader.hasAttribute()) {
            String attribute = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class.");
            }
            reader.skipAttributeValue();
        }
    }
}
