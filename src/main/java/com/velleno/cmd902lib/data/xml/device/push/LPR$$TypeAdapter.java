/*
 * Maps LPR objects to and from XML through the Tik XML streaming reader and writer. The
 * constructor sets up one binder per supported child tag, and fromXml dispatches each child
 * element it meets through that lookup. Attributes, unknown children and stray text are either
 * rejected with an IOException or skipped, as exceptionOnUnreadXml dictates. toXml opens the
 * element, writes Support only if it is set, and closes it.
 */
package com.velleno.cmd902lib.data.xml.device.push;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LPR$$TypeAdapter implements TypeAdapter<LPR> {
  /**
   * Built once per adapter and only read afterwards. "Support" is its single key, so it is the one
   * child tag that reaches a setter.
   */
  private Map<String, ChildElementBinder<LPR>> childElementBinders;

  public LPR$$TypeAdapter() {
    childElementBinders = new HashMap<>();
    childElementBinders.put("Support", new ChildElementBinder<LPR>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, LPR instance) throws IOException {
        // <Support> carries no mapped attributes. Strict mode rejects any of them except names
        // beginning with "xmlns", and lenient mode skips them all.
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


        // Parsed as a primitive boolean and then boxed, so after a read the field holds TRUE or
        // FALSE, never null. A repeated <Support> overwrites the earlier value.
        boolean support = reader.nextTextContentAsBoolean();
        instance.setSupport(support);

      }
    });
  }

  @Override
  public LPR fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

    // Starts with support null. It stays null unless a <Support> child is bound below.
    LPR instance = new LPR();

    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      // Namespace declarations are exempt from the strict check because LPR maps no attributes of
      // its own.
      if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. "
                + "Have you annotated such a field in your java class to map this xml attribute? "
                + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
        );
      } else {
        reader.skipAttributeValue();
      }
    }

    // Each pass handles one child element or one text run. The loop returns once neither is next,
    // which marks the end of this element's content.
    while (true) {
      if (reader.hasElement()) {
        // The reader must enter the child before nextElementName is valid. The endElement below,
        // after the binder, puts it back at the LPR level.
        reader.beginElement();
        String childElementName = reader.nextElementName();
        ChildElementBinder<LPR> childElementBinder = childElementBinders.get(childElementName);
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
            // Skips the rest of the unknown child, including any nested elements. No separate
            // endElement call follows here.
            reader.skipRemainingElement();
          }
        }
      } else if (reader.hasTextContent()) {
        // Text directly under the LPR element, outside <Support>, cannot be mapped to a field.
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
  public void toXml(XmlWriter writer, TikXmlConfig config, LPR value, String elementName) throws IOException {

    // Writes nothing when value is null.
    if (value != null) {

      // Defaults to the tag "LPR" when no name is passed. A caller passing "X" gets <X> wrapping
      // the same content.
      if (elementName == null) {
        writer.beginElement("LPR");

      } else {
        writer.beginElement(elementName);
      }

      // A null Support leaves out the child element entirely, so reading the output back yields
      // null again.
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
