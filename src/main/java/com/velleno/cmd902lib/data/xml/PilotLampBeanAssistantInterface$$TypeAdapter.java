/*
 * Converts between a single AssistantInterface element and a PilotLampBeanAssistantInterface.
 * fromXml drains the element's attributes, then dispatches each child element by name to a binder
 * that sets one property from the child's text. Unknown children, unknown attributes and stray
 * text are skipped or raise IOException depending on exceptionOnUnreadXml. toXml writes back only
 * the non-null properties. Like the list adapter, fromXml relies on its caller to open the element
 * before the call and to close it afterwards.
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PilotLampBeanAssistantInterface$$TypeAdapter implements TypeAdapter<PilotLampBeanAssistantInterface> {
  /**
   * Holds one binder per child tag (Status, AssistantInterfaceType and ChannelID), keyed by exact
   * tag name.
   */
  private Map<String, ChildElementBinder<PilotLampBeanAssistantInterface>> childElementBinders = new HashMap<>();

  public PilotLampBeanAssistantInterface$$TypeAdapter() {
    this.childElementBinders.put("Status", new ChildElementBinder<PilotLampBeanAssistantInterface>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config,
          PilotLampBeanAssistantInterface value) throws IOException {
        // Attributes on the child itself are never stored; they must be consumed before its text
        // can be read.
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute \'" + attributeName + "\' at path " + reader.getPath());
          }
        }
        // Takes the child's text as the status string; a second Status child overwrites the first,
        // because the setter simply replaces the value.
        value.setStatus(reader.nextTextContent());
      }
    });
    this.childElementBinders.put("AssistantInterfaceType", new ChildElementBinder<PilotLampBeanAssistantInterface>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config,
          PilotLampBeanAssistantInterface value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute \'" + attributeName + "\' at path " + reader.getPath());
          }
        }
        value.setAssistantInterfaceType(reader.nextTextContent());
      }
    });
    this.childElementBinders.put("ChannelID", new ChildElementBinder<PilotLampBeanAssistantInterface>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config,
          PilotLampBeanAssistantInterface value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute \'" + attributeName + "\' at path " + reader.getPath());
          }
        }
        // The text is read as an int and boxed into the Integer field; for example,
        // <ChannelID>3</ChannelID> sets ChannelID to 3.
        value.setChannelID(reader.nextTextContentAsInt());
      }
    });
  }

  public PilotLampBeanAssistantInterface fromXml(XmlReader reader, TikXmlConfig config) throws
      IOException {
    PilotLampBeanAssistantInterface entity = new PilotLampBeanAssistantInterface();
    // These are the attributes of the AssistantInterface element itself, none of which map to a
    // property.
    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name \'" + attributeName + "\' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.skipAttributeValue();
      }
    }

    // Children may come in any order because dispatch goes by name; for example, ChannelID 3
    // followed by Status "on" sets those two fields and leaves the type null.
    while (true) {
      if (reader.hasElement()) {
        // Opening the child here puts the reader at the child's attributes for the binder, and the
        // endElement below closes it.
        reader.beginElement();
        String elementName = reader.nextElementName();
        ChildElementBinder<PilotLampBeanAssistantInterface> binder = this.childElementBinders.get(elementName);
        if (binder != null) {
          binder.fromXml(reader, config, entity);
          reader.endElement();
          continue;
        }

        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path \'" + reader.getPath() + "\' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }

        // Skips the unmapped child along with its nested content.
        reader.skipRemainingElement();
        continue;
      }

      // When no children and no text remain, the entity is complete, and fields whose child never
      // appeared stay null.
      if (!reader.hasTextContent()) {
        return entity;
      }

      if (config.exceptionOnUnreadXml()) {
        throw new IOException("Could not map the xml element\'s text content at path \'" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element\'s text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }

      // Text between the children is discarded in lenient mode.
      reader.skipTextContent();
    }
  }

  public void toXml(XmlWriter writer, TikXmlConfig config, PilotLampBeanAssistantInterface value,
      String tagName) throws IOException {
    // A null value emits nothing, so nothing is written for that list entry.
    if (value != null) {
      // The list adapter always passes "AssistantInterface", so this fallback only applies to
      // direct callers.
      if (tagName == null) {
        writer.beginElement("AssistantInterface");
      } else {
        writer.beginElement(tagName);
      }
      // Null properties are left out entirely, so reading the output back restores them as null.
      if (value.getStatus() != null) {
        writer.beginElement("Status");
        if (value.getStatus() != null) {
          writer.textContent(value.getStatus());
        }
        writer.endElement();
      }
      // Output order is Status, AssistantInterfaceType, ChannelID, which the reader accepts
      // because it matches children by name.
      if (value.getAssistantInterfaceType() != null) {
        writer.beginElement("AssistantInterfaceType");
        if (value.getAssistantInterfaceType() != null) {
          writer.textContent(value.getAssistantInterfaceType());
        }
        writer.endElement();
      }
      if (value.getChannelID() != null) {
        writer.beginElement("ChannelID");
        if (value.getChannelID() != null) {
          writer.textContent(value.getChannelID());
        }
        writer.endElement();
      }
      // Closes the wrapper element opened above.
      writer.endElement();
    }
  }
}
