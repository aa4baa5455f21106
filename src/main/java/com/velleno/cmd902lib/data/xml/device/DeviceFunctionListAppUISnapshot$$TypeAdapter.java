/*
 * Reads and writes the Snapshot XML element for DeviceFunctionListAppUISnapshot. fromXml creates
 * an empty object and checks its attributes. It then loops over the child elements, looking up
 * each tag name in childElementBinders: Support is read as boolean text, and ResList is handed to
 * the type adapter that config returns for DeviceFunctionListAppUISnapshotResList. toXml walks the
 * same two fields in the other direction and writes only those that are non-null, so an object
 * read from XML with a missing child writes back without that child.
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

public class DeviceFunctionListAppUISnapshot$$TypeAdapter implements TypeAdapter<DeviceFunctionListAppUISnapshot> {

  /**
   * Keyed by exact, case-sensitive child tag name. The initializer below fills it once per adapter
   * instance, and afterwards it is only read, so any tag not in it counts as unmapped in fromXml.
   */
  private Map<String, ChildElementBinder<DeviceFunctionListAppUISnapshot>> childElementBinders = new HashMap<>();

  {

    childElementBinders.put("Support", new ChildElementBinder<DeviceFunctionListAppUISnapshot>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config,
          DeviceFunctionListAppUISnapshot value) throws IOException {

        // Attributes on the Support element carry no data. In strict mode any name that does not
        // start with xmlns throws; otherwise each value is skipped, which leaves the reader at the
        // text content.
        while (reader.hasAttribute()) {
          String attribute = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attribute + "' at path " +  reader.getPath());
          } else {
            reader.skipAttributeValue();
          }
        }

        value.setSupport(reader.nextTextContentAsBoolean());
      }
    });

    childElementBinders.put("ResList", new ChildElementBinder<DeviceFunctionListAppUISnapshot>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config,
          DeviceFunctionListAppUISnapshot value) throws IOException {

        // Hands the whole ResList subtree to its own adapter. That adapter stops at the end of
        // ResList's content, and the endElement call in the loop below then closes the element.
        value.setResList(config.getTypeAdapter(DeviceFunctionListAppUISnapshotResList.class).fromXml(reader, config));
      }
    });
  }

  @Override public DeviceFunctionListAppUISnapshot fromXml(XmlReader reader, TikXmlConfig config)
      throws IOException {

    DeviceFunctionListAppUISnapshot value = new DeviceFunctionListAppUISnapshot();

    while (reader.hasAttribute()) {
      String attribute = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '" + attribute
            + "' at path "
                + reader.getPath()
            + " to java class. Have you annotated such a field in your java class to"
            + " map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.skipAttributeValue();
      }
    }

    // Runs until the Snapshot element has neither child elements nor text left. A repeated Support
    // or ResList child overwrites the earlier value through its setter, and a missing one leaves
    // the field null.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String tagName = reader.nextElementName();
        ChildElementBinder<DeviceFunctionListAppUISnapshot> childElementBinder = childElementBinders.get(tagName);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, value);
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '"
                    + reader.getPath()
                + "' to java class. Have you annotated such a field in your java class to"
                + " map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else {
            // No endElement follows in this branch; skipRemainingElement is relied on to consume
            // the rest of the unknown child. For example, an <Extra> child is dropped and the loop
            // moves on to the next sibling.
            reader.skipRemainingElement();
          }
        }
        continue;
      }

      if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" +  reader.getPath()
              + " to java class. Have you annotated such a field in your java class to"
              + " map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipTextContent();
        }
        continue;
      }

      break;
    }

    return value;
  }

  @Override public void toXml(XmlWriter writer, TikXmlConfig config,
      DeviceFunctionListAppUISnapshot value, String elementName) throws IOException {

    if (value == null) {
      return;
    }

    if (elementName == null) {
      // When the parent passes no name, the default Snapshot tag is used; a name supplied by the
      // parent takes precedence.
      writer.beginElement("Snapshot");
    }  else {
      writer.beginElement(elementName);
    }

    if (value.getSupport() != null) {
        writer.beginElement("Support");
        if (value.getSupport() != null) {
          writer.textContent(value.getSupport());
        }
        writer.endElement();
    }

    if (value.getResList() != null) {
        config.getTypeAdapter(DeviceFunctionListAppUISnapshotResList.class).toXml(writer, config, value.getResList(), "ResList");
    }

    writer.endElement();
  }
}
