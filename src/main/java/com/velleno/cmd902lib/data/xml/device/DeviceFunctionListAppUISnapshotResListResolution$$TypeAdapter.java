/*
 * Maps the Resolution XML element to DeviceFunctionListAppUISnapshotResListResolution and back.
 * The instance initializer registers one binder for each integer child: SrcWidth, SrcHeight,
 * DstWidth and DstHeight. fromXml first rejects or skips the element's own attributes, then loops
 * over its children. Each known tag goes to its binder, and everything else is either thrown on or
 * skipped, depending on config.exceptionOnUnreadXml(). toXml writes the four values in a fixed
 * order and omits any that are null.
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

public class DeviceFunctionListAppUISnapshotResListResolution$$TypeAdapter implements TypeAdapter<DeviceFunctionListAppUISnapshotResListResolution> {

  /**
   * One map per adapter instance, keyed by exact tag name. All four entries are in place before
   * any fromXml call, because the initializer runs during construction.
   */
  private Map<String, ChildElementBinder<DeviceFunctionListAppUISnapshotResListResolution>> childElementBinders = new HashMap<>();

  {

    childElementBinders.put("SrcWidth", new ChildElementBinder<DeviceFunctionListAppUISnapshotResListResolution>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config,
          DeviceFunctionListAppUISnapshotResListResolution value) throws IOException {

        // An attribute on SrcWidth is tolerated only when strict mode is off or its name starts
        // with xmlns, such as xmlns:x. Each tolerated value is skipped before the integer text is
        // read.
        while (reader.hasAttribute()) {
          String attribute = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attribute + "' at path " +  reader.getPath());
          } else {
            reader.skipAttributeValue();
          }
        }

        // Parses the element text as an int and boxes it into the field, so
        // <SrcWidth>1920</SrcWidth> sets the field to 1920. The enclosing loop closes the element,
        // not this binder.
        value.setSrcWidth(reader.nextTextContentAsInt());
      }
    });

    childElementBinders.put("SrcHeight", new ChildElementBinder<DeviceFunctionListAppUISnapshotResListResolution>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config,
          DeviceFunctionListAppUISnapshotResListResolution value) throws IOException {

        while (reader.hasAttribute()) {
          String attribute = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attribute + "' at path " +  reader.getPath());
          } else {
            reader.skipAttributeValue();
          }
        }

        value.setSrcHeight(reader.nextTextContentAsInt());
      }
    });

    childElementBinders.put("DstWidth", new ChildElementBinder<DeviceFunctionListAppUISnapshotResListResolution>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config,
          DeviceFunctionListAppUISnapshotResListResolution value) throws IOException {

        while (reader.hasAttribute()) {
          String attribute = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attribute + "' at path " +  reader.getPath());
          } else {
            reader.skipAttributeValue();
          }
        }

        value.setDstWidth(reader.nextTextContentAsInt());
      }
    });

    // Last of the four binders. All of them share the same attribute handling and differ only in
    // the setter they call, so a new integer child needs its own entry here and a matching block
    // in toXml.
    childElementBinders.put("DstHeight", new ChildElementBinder<DeviceFunctionListAppUISnapshotResListResolution>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config,
          DeviceFunctionListAppUISnapshotResListResolution value) throws IOException {

        while (reader.hasAttribute()) {
          String attribute = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attribute + "' at path " +  reader.getPath());
          } else {
            reader.skipAttributeValue();
          }
        }

        value.setDstHeight(reader.nextTextContentAsInt());
      }
    });
  }

  @Override public DeviceFunctionListAppUISnapshotResListResolution fromXml(XmlReader reader, TikXmlConfig config)
      throws IOException {

    DeviceFunctionListAppUISnapshotResListResolution value = new DeviceFunctionListAppUISnapshotResListResolution();

    // Attributes on Resolution itself map to no field. Strict mode throws on the first name that
    // does not start with xmlns; otherwise all of them are skipped before the children are read.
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

    // Example with strict mode off: <Resolution><SrcWidth>1920</SrcWidth><Note/>text</Resolution>
    // sets SrcWidth to 1920, skips Note and the text, and then breaks once nothing is left. The
    // other three fields stay null.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String tagName = reader.nextElementName();
        ChildElementBinder<DeviceFunctionListAppUISnapshotResListResolution> childElementBinder = childElementBinders.get(tagName);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, value);
          // Closes the child that beginElement opened above; the binder consumed only that child's
          // attributes and text.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '"
                    + reader.getPath()
                + "' to java class. Have you annotated such a field in your java class to"
                + " map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else {
            // This branch has no endElement of its own; skipRemainingElement is relied on to
            // consume the rest of the unknown child.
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

      // Reached when the reader has neither another child element nor text at this level, meaning
      // the element's content is used up. Closing Resolution is left to the caller.
      break;
    }

    return value;
  }

  @Override public void toXml(XmlWriter writer, TikXmlConfig config,
      DeviceFunctionListAppUISnapshotResListResolution value, String elementName) throws IOException {

    if (value == null) {
      return;
    }

    if (elementName == null) {
      // Default tag, used when the parent passes no element name.
      writer.beginElement("Resolution");
    }  else {
      writer.beginElement(elementName);
    }

    // Null fields are left out rather than written as empty elements. The example above therefore
    // writes back as just <Resolution><SrcWidth>1920</SrcWidth></Resolution>.
    if (value.getSrcWidth() != null) {
        writer.beginElement("SrcWidth");
        if (value.getSrcWidth() != null) {
          writer.textContent(value.getSrcWidth());
        }
        writer.endElement();
    }


    if (value.getSrcHeight() != null) {
        writer.beginElement("SrcHeight");
        if (value.getSrcHeight() != null) {
          writer.textContent(value.getSrcHeight());
        }
        writer.endElement();
    }


    if (value.getDstWidth() != null) {
        writer.beginElement("DstWidth");
        if (value.getDstWidth() != null) {
          writer.textContent(value.getDstWidth());
        }
        writer.endElement();
    }


    if (value.getDstHeight() != null) {
        writer.beginElement("DstHeight");
        if (value.getDstHeight() != null) {
          writer.textContent(value.getDstHeight());
        }
        writer.endElement();
    }


    writer.endElement();
  }
}
