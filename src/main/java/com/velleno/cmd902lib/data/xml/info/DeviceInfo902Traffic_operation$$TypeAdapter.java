/*
 * Converts a traffic_operation XML element to and from a DeviceInfo902Traffic_operation using the
 * TikXml reader and writer. The constructor fills a map from child tag name to a small binder.
 * fromXml walks the element's attributes and children and hands each known child to its binder,
 * and toXml writes the three properties back as child elements. The map is filled once in the
 * constructor and only read afterwards. TikXmlConfig.exceptionOnUnreadXml decides whether anything
 * unrecognised is skipped or raises an IOException.
 */
package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DeviceInfo902Traffic_operation$$TypeAdapter implements TypeAdapter<DeviceInfo902Traffic_operation> {
  /**
   * Keyed by the exact, case-sensitive tag name; fromXml treats a tag with no entry here as
   * unknown.
   */
  private Map<String, ChildElementBinder<DeviceInfo902Traffic_operation>> childElementBinders;

  public DeviceInfo902Traffic_operation$$TypeAdapter() {
    childElementBinders = new HashMap<>();

    childElementBinders.put("IsSupportActiveCode", new ChildElementBinder<DeviceInfo902Traffic_operation>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902Traffic_operation object) throws IOException {
        // Attributes on the child tag carry no data for this class. Names starting with xmlns are
        // always skipped, and any other name throws when exceptionOnUnreadXml is on.
        while (reader.hasAttribute()) {
        String attributeName = reader.nextAttributeName();
        if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
           throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
        } else {
           reader.skipAttributeValue();
        }
        }
        // Only this child is read as a Boolean; the other two keep their text as a String.
        object.setIsSupportActiveCode(reader.nextTextContentAsBoolean());
      }
    });

    childElementBinders.put("ActiveFunction", new ChildElementBinder<DeviceInfo902Traffic_operation>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902Traffic_operation object) throws IOException {
        while (reader.hasAttribute()) {
        String attributeName = reader.nextAttributeName();
        if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
           throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
        } else {
           reader.skipAttributeValue();
        }
        }
        // The text is stored as it comes from nextTextContent, with no parsing in this class.
        object.setActiveFunction(reader.nextTextContent());
      }
    });

    childElementBinders.put("ActiveStatus", new ChildElementBinder<DeviceInfo902Traffic_operation>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902Traffic_operation object) throws IOException {
        while (reader.hasAttribute()) {
        String attributeName = reader.nextAttributeName();
        if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
           throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
        } else {
           reader.skipAttributeValue();
        }
        }
        object.setActiveStatus(reader.nextTextContent());
      }
    });
  }

  /**
   * Reads the element's own attributes before its children, so the reader must sit just inside the
   * opening tag. The method never calls endElement for the element it was given; it returns once
   * neither a child element nor text content is left.
   */
  @Override
  public DeviceInfo902Traffic_operation fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    DeviceInfo902Traffic_operation result = new DeviceInfo902Traffic_operation();
    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        throw new IOException(
            "Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. "
                + "Have you annotated such a field in your java class to map this xml attribute? "
                + "Otherwise you can turn this error message off with "
                + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.skipAttributeValue();
      }
    }
    // Children may come in any order. For example, with exceptionOnUnreadXml off,
    // <ActiveStatus>1</ActiveStatus><Foo/> sets ActiveStatus to "1", skips Foo, and leaves the
    // other two fields null.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String elementName = reader.nextElementName();
        // If a tag appears twice, its binder runs twice and the last value wins.
        ChildElementBinder<DeviceInfo902Traffic_operation> binder = childElementBinders.get(elementName);
        if (binder != null) {
          binder.fromXml(reader, config, result);
          // Pairs with beginElement above, so the next pass starts at the following sibling.
          reader.endElement();
        } else {
          // Unlike the attribute check, this has no xmlns exemption: every unknown child tag
          // throws when the flag is on.
          if (config.exceptionOnUnreadXml()) {
            throw new IOException(
                "Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. "
                    + "Have you annotated such a field in your java class to map this xml attribute? "
                    + "Otherwise you can turn this error message off with "
                    + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else {
            reader.skipRemainingElement();
          }
        }
        continue;
      }
      // Text placed directly inside the element, outside any child, has no field to go to.
      if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. "
              + "Have you annotated such a field in your java class to map the xml element's text content? "
              + "Otherwise you can turn this error message off with "
              + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipTextContent();
        }
        continue;
      }
      break;
    }
    return result;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, DeviceInfo902Traffic_operation value, String elementName) throws IOException {
    // A null value writes nothing, not even an empty element.
    if (value == null) {
      return;
    }
    // The default name equals the @Xml name on the model class, so output written without a name
    // reads back with this same adapter.
    if (elementName == null) {
      writer.beginElement("traffic_operation");
    } else {
      writer.beginElement(elementName);
    }
    // Null fields are left out rather than written empty, so they read back as null. The fixed
    // write order does not matter to fromXml, which looks each tag up by name.
    if (value.getIsSupportActiveCode() != null) {
      writer.beginElement("IsSupportActiveCode");
      if (value.getIsSupportActiveCode() != null) {
        writer.textContent(value.getIsSupportActiveCode());
      }
      writer.endElement();
    }
    if (value.getActiveFunction() != null) {
      writer.beginElement("ActiveFunction");
      if (value.getActiveFunction() != null) {
        writer.textContent(value.getActiveFunction());
      }
      writer.endElement();
    }
    if (value.getActiveStatus() != null) {
      writer.beginElement("ActiveStatus");
      if (value.getActiveStatus() != null) {
        writer.textContent(value.getActiveStatus());
      }
      writer.endElement();
    }
    writer.endElement();
  }
}
