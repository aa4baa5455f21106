/*
 * Converts a vehicle_registration_plate XML element to and from a
 * DeviceInfo902Vehicle_registration_plate with TikXml. The constructor registers one binder per
 * known child tag. fromXml checks the element's attributes, then loops over its children and text,
 * passing each known child to the binder found by tag name. toXml writes each non-null property as
 * its own child element. TikXmlConfig.exceptionOnUnreadXml decides whether unrecognised
 * attributes, tags or text are skipped or cause an IOException.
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

public class DeviceInfo902Vehicle_registration_plate$$TypeAdapter implements TypeAdapter<DeviceInfo902Vehicle_registration_plate> {
  /**
   * Filled only in the constructor. A lookup miss here is what marks a child tag as unknown in
   * fromXml.
   */
  private Map<String, ChildElementBinder<DeviceInfo902Vehicle_registration_plate>> childElementBinders;

  public DeviceInfo902Vehicle_registration_plate$$TypeAdapter() {
    childElementBinders = new HashMap<>();

    childElementBinders.put("IsSupportActiveCode", new ChildElementBinder<DeviceInfo902Vehicle_registration_plate>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902Vehicle_registration_plate object) throws IOException {
        // Runs before the text is read because attributes come first in the reader. Here
        // xmlns-prefixed names are always skipped, and others throw only when exceptionOnUnreadXml
        // is true.
        while (reader.hasAttribute()) {
        String attributeName = reader.nextAttributeName();
        if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
           throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
        } else {
           reader.skipAttributeValue();
        }
        }
        // The Boolean child; its text goes through nextTextContentAsBoolean instead of being kept
        // as a String.
        object.setIsSupportActiveCode(reader.nextTextContentAsBoolean());
      }
    });

    childElementBinders.put("ActiveFunction", new ChildElementBinder<DeviceInfo902Vehicle_registration_plate>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902Vehicle_registration_plate object) throws IOException {
        while (reader.hasAttribute()) {
        String attributeName = reader.nextAttributeName();
        if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
           throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
        } else {
           reader.skipAttributeValue();
        }
        }
        // Kept as the text nextTextContent returns; this class does not parse it further.
        object.setActiveFunction(reader.nextTextContent());
      }
    });

    childElementBinders.put("ActiveStatus", new ChildElementBinder<DeviceInfo902Vehicle_registration_plate>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902Vehicle_registration_plate object) throws IOException {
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
   * The reader must be inside the opening tag, since the element's attributes are consumed first.
   * The method does not call endElement for this element itself; it stops once neither a child
   * element nor text content remains.
   */
  @Override
  public DeviceInfo902Vehicle_registration_plate fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    DeviceInfo902Vehicle_registration_plate result = new DeviceInfo902Vehicle_registration_plate();
    // The element's own attributes map to no field, so with the flag off they are all skipped.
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
    // Each pass handles one child tag or one piece of text. For example, with exceptionOnUnreadXml
    // off, <IsSupportActiveCode>…</IsSupportActiveCode><Extra>x</Extra> fills only the Boolean,
    // skips Extra, and leaves ActiveStatus and ActiveFunction null.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String elementName = reader.nextElementName();
        // A repeated tag calls its setter again, so the value read last is kept.
        ChildElementBinder<DeviceInfo902Vehicle_registration_plate> binder = childElementBinders.get(elementName);
        if (binder != null) {
          binder.fromXml(reader, config, result);
          // Closes the child opened by beginElement above before the next sibling is examined.
          reader.endElement();
        } else {
          // No xmlns exemption applies to element names; any unmapped tag throws when the flag is
          // set.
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
      // Loose text between or around children has no target field.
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
      // Reached when neither a child element nor text content is left.
      break;
    }
    return result;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, DeviceInfo902Vehicle_registration_plate value, String elementName) throws IOException {
    // A null object produces no output at all.
    if (value == null) {
      return;
    }
    // Without an explicit name, the tag matches the model class's @Xml name, so fromXml on this
    // adapter can read the result back.
    if (elementName == null) {
      writer.beginElement("vehicle_registration_plate");
    } else {
      writer.beginElement(elementName);
    }
    // Absent values are omitted instead of written as empty tags, so a null field reads back as
    // null. The write order is fixed, but fromXml accepts children in any order.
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
