/*
 * Converts between an AssistantInterfaceList XML element and a PilotLampBean through the TikXml
 * reader and writer. fromXml expects the caller to have already opened the element and consumed
 * its name, and it leaves closing the element to the caller. It first drains the attributes, then
 * loops over the children. Each AssistantInterface child is handed to the adapter that config
 * holds for PilotLampBeanAssistantInterface, and the result is appended to the bean's list. toXml
 * reverses this and writes one child per list entry, with unread input either skipped or rejected
 * depending on exceptionOnUnreadXml.
 */
package com.velleno.cmd902lib.data.xml;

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

public class PilotLampBean$$TypeAdapter implements TypeAdapter<PilotLampBean> {
  /**
   * Maps an exact, case-sensitive child tag name to the binder that reads it; it is filled once in
   * the constructor and only looked up afterwards.
   */
  private Map<String, ChildElementBinder<PilotLampBean>> childElementBinders = new HashMap<>();

  public PilotLampBean$$TypeAdapter() {
    this.childElementBinders.put("AssistantInterface", new ChildElementBinder<PilotLampBean>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, PilotLampBean value) throws
          IOException {
        // A new bean's list is null, so the first AssistantInterface child creates it; an element
        // with no such child leaves getAssistantInterface returning null, not an empty list.
        if (value.getAssistantInterface() == null) {
          value.setAssistantInterface(new ArrayList<>());
        }
        // Each child appends one entry in document order, so repeated children all end up in the
        // list.
        value.getAssistantInterface().add(config.getTypeAdapter(PilotLampBeanAssistantInterface.class).fromXml(reader, config));
      }
    });
  }

  public PilotLampBean fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    PilotLampBean entity = new PilotLampBean();
    // Attributes must be consumed before child elements can be read; xmlns-prefixed names are
    // skipped even in strict mode.
    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name \'" + attributeName + "\' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.skipAttributeValue();
      }
    }

    // Runs until neither a child element nor text content remains; leaving the loop returns
    // without closing this element.
    while (true) {
      if (reader.hasElement()) {
        // Opening the child and reading its name here means a binder starts at the child's
        // attributes, and the endElement after it closes that child.
        reader.beginElement();
        String elementName = reader.nextElementName();
        ChildElementBinder<PilotLampBean> binder = this.childElementBinders.get(elementName);
        if (binder != null) {
          binder.fromXml(reader, config, entity);
          reader.endElement();
          continue;
        }

        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path \'" + reader.getPath() + "\' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }

        // Drops the unmapped child together with everything nested inside it.
        reader.skipRemainingElement();
        continue;
      }

      if (!reader.hasTextContent()) {
        return entity;
      }

      if (config.exceptionOnUnreadXml()) {
        throw new IOException("Could not map the xml element\'s text content at path \'" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element\'s text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }

      // Stray text between children is discarded in lenient mode, and the loop goes on looking for
      // more children.
      reader.skipTextContent();
    }
  }

  public void toXml(XmlWriter writer, TikXmlConfig config, PilotLampBean value, String tagName)
      throws IOException {
    // A null bean writes nothing, not even an empty element.
    if (value != null) {
      // With no tag name given, the root name from the @Xml annotation is used.
      if (tagName == null) {
        writer.beginElement("AssistantInterfaceList");
      } else {
        writer.beginElement(tagName);
      }
      // A null list and an empty list both produce an empty wrapper element, which reads back as a
      // null list.
      if (value.getAssistantInterface() != null) {

        List<PilotLampBeanAssistantInterface> valueList = value.getAssistantInterface();
        int size = valueList.size();
        for (int i = 0; i < size; i++) {
          PilotLampBeanAssistantInterface plbai = valueList.get(i);
          // Every entry is written under the tag AssistantInterface; a null entry writes nothing
          // because that adapter ignores null values.
          config.getTypeAdapter(PilotLampBeanAssistantInterface.class).toXml(writer, config, plbai, "AssistantInterface");
        }
      }
      writer.endElement();
    }
  }
}
