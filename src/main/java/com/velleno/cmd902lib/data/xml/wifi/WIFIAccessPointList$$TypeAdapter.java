/*
 * Reads and writes a WIFIAccessPointList as XML through TikXml's XmlReader and XmlWriter. Reading
 * creates a fresh list object and skips or rejects its attributes. It then walks the child
 * elements, sending each "WIFIAccessPoint" child to a binder that uses the adapter registered for
 * WifiInfoBean and appends the result. Unknown attributes, unknown elements and stray text either
 * throw IOException or are skipped, depending on exceptionOnUnreadXml. Writing emits the list
 * element and one "WIFIAccessPoint" child per entry, in list order.
 */
package com.velleno.cmd902lib.data.xml.wifi;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WIFIAccessPointList$$TypeAdapter implements TypeAdapter<WIFIAccessPointList> {

    /**
     * Maps a child tag name to the binder that consumes it. It is filled once in the constructor,
     * and lookups match the tag name exactly and case-sensitively.
     */
    private Map<String, ChildElementBinder<WIFIAccessPointList>> childElementBinders = new HashMap<>();

    public WIFIAccessPointList$$TypeAdapter() {
        this.childElementBinders.put("WIFIAccessPoint", new ChildElementBinder<WIFIAccessPointList>() {
            @Override
            public void fromXml(XmlReader reader, TikXmlConfig config, WIFIAccessPointList autoTypeAdapterObject) throws IOException {
                // The list is created on the first matching child, so an element with no
                // WIFIAccessPoint children leaves the list null rather than empty.
                if (autoTypeAdapterObject.getWIFIAccessPoint() == null) {
                    autoTypeAdapterObject.setWIFIAccessPoint(new ArrayList<WifiInfoBean>());
                }

                // The nested adapter consumes the child's attributes and content; the endElement
                // call in fromXml closes the child afterwards.
                autoTypeAdapterObject.getWIFIAccessPoint().add(config.getTypeAdapter(WifiInfoBean.class).fromXml(reader, config));
            }
        });
    }

    @Override
    public WIFIAccessPointList fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

        WIFIAccessPointList instance = new WIFIAccessPointList();

        while (reader.hasAttribute()) {
            String name = reader.nextAttributeName();
            // Attributes starting with xmlns are namespace declarations, so they are skipped even
            // in strict mode.
            if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + name + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipAttributeValue();
            }
        }

        // The loop ends once the reader reports neither a child element nor text, meaning this
        // element's content is used up; the caller closes the element itself.
        for (; ; ) {
            if (reader.hasElement()) {
                reader.beginElement();

                String childElementName = reader.nextElementName();
                ChildElementBinder<WIFIAccessPointList> binder = childElementBinders.get(childElementName);
                if (binder != null) {
                    binder.fromXml(reader, config, instance);
                    // Only a bound child is closed here, because skipRemainingElement below
                    // consumes an unknown child through its end tag.
                    reader.endElement();
                } else if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipRemainingElement();
                }
            } else if (reader.hasTextContent()) {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    reader.skipTextContent();
                }
            } else {
                break;
            }
        }


        return instance;
    }

    @Override
    public void toXml(XmlWriter writer, TikXmlConfig config, WIFIAccessPointList value, String elementName) throws IOException {
        // A null value writes nothing at all, not even an empty element.
        if (value == null) {
            return;
        }

        // A null elementName falls back to the name declared in @Xml on the model class.
        if (elementName == null) {
            writer.beginElement("WIFIAccessPointList");
        } else {
            writer.beginElement(elementName);
        }

        // A null list still writes an empty list element; a null entry is handed to WifiInfoBean's
        // adapter, which writes nothing for it.
        if (value.getWIFIAccessPoint() != null) {
            List<WifiInfoBean> serializable = value.getWIFIAccessPoint();
            for (int i = 0, size = serializable.size(); i < size; i++) {
                WifiInfoBean person = serializable.get(i);
                config.getTypeAdapter(WifiInfoBean.class).toXml(writer, config, person, "WIFIAccessPoint");
            }
        }

        writer.endElement();
    }

}
