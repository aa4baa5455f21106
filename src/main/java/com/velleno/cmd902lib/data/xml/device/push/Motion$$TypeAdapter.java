package com.velleno.cmd902lib.data.xml.device.push;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Converts Motion objects to and from XML with the Tik XML reader and writer. The constructor
 * registers one binder, for the "Support" child tag, in a lookup map. fromXml processes the
 * element's attributes, then feeds each child element to its binder, or throws or skips it per
 * exceptionOnUnreadXml, until no content remains. toXml opens the element, writes Support when it
 * is set, and closes the element.
 */
public class Motion$$TypeAdapter implements TypeAdapter<Motion> {
  /**
   * Filled once in the constructor. "Support" is its only key, so every other child tag is handled
   * as unknown.
   */
  private Map<String, ChildElementBinder<Motion>> childElementBinders;

  public Motion$$TypeAdapter() {
    childElementBinders = new HashMap<>();
    childElementBinders.put("Support", new ChildElementBinder<Motion>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, Motion instance) throws IOException {
        // Attributes on <Support> are not mapped. Names starting with "xmlns" are always skipped,
        // while any other attribute is an error in strict mode and skipped otherwise.
        while (reader.hasAttribute()) {
          String attrName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
            throw new IOException(
                    "Unread attribute '" + attrName + "' at path " + reader.getPath()
            );
          } else {
            reader.skipAttributeValue();
          }
        }


        // After autoboxing, the stored Support is TRUE or FALSE, never null. Later <Support>
        // children overwrite earlier ones.
        boolean support = reader.nextTextContentAsBoolean();
        instance.setSupport(support);

      }
    });
  }

  @Override
  public Motion fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

    // support begins as null and stays null if no <Support> child is found.
    Motion instance = new Motion();

    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      // Namespace declarations are tolerated even in strict mode, because Motion maps no
      // attributes.
      if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. "
                + "Have you annotated such a field in your java class to map this xml attribute? "
                + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
        );
      } else {
        reader.skipAttributeValue();
      }
    }

    // The loop ends only when the reader offers neither a child element nor text. This method does
    // not call endElement for the Motion element itself.
    while (true) {
      if (reader.hasElement()) {
        // beginElement precedes nextElementName, and the endElement after the binder returns the
        // reader to the Motion level so the next child can be examined.
        reader.beginElement();
        String childElementName = reader.nextElementName();
        ChildElementBinder<Motion> childElementBinder = childElementBinders.get(childElementName);
        if (childElementBinder != null) {

          childElementBinder.fromXml(reader, config, instance);
          reader.endElement();

        } else {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader.getPath() + "' to java class. "
                    + "Have you annotated such a field in your java class to map this xml attribute? "
                    + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
            );
          } else {
            // The unknown child is skipped together with its nested content, and no endElement
            // call is made afterwards.
            reader.skipRemainingElement();
          }
        }
      } else if (reader.hasTextContent()) {
        // Text directly inside the Motion element has no mapped field.
        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. "
                  + "Have you annotated such a field in your java class to map the xml element's text content? "
                  + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
          );
        } else {
          reader.skipTextContent();
        }
      } else {
        return instance;
      }
    }

  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, Motion value, String elementName) throws IOException {

    // Nothing is written when value is null.
    if (value != null) {

      // Uses "Motion" when elementName is null. Otherwise the caller's name is used, so "W" gives
      // <W>.
      if (elementName == null) {
        writer.beginElement("Motion");

      } else {
        writer.beginElement(elementName);
      }

      // A null Support is omitted rather than written as empty, so reading the output back
      // restores null.
      if (value.getSupport() != null) {
        writer.beginElement("Support");

        if (value.getSupport() != null) {
        writer.textContent(value.getSupport());
        }

        writer.endElement();
      }
      writer.endElement();
    }
  }
}
