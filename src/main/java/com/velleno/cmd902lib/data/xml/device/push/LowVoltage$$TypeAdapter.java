/*
 * Serializes LowVoltage objects to XML and parses them back using the Tik XML reader and writer.
 * The constructor registers a binder for the "Support" child tag in a name-keyed map. fromXml
 * consumes the element's attributes and then dispatches children by name until the reader reaches
 * the end of the element's content. Unmapped attributes, elements and text either raise
 * IOException or are skipped, depending on exceptionOnUnreadXml, and toXml emits Support only when
 * it is non-null.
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

public class LowVoltage$$TypeAdapter implements TypeAdapter<LowVoltage> {
  /**
   * Read-only after construction. A lookup with any tag other than "Support" returns null, which
   * sends fromXml to its unknown-child handling.
   */
  private Map<String, ChildElementBinder<LowVoltage>> childElementBinders;

  public LowVoltage$$TypeAdapter() {
    childElementBinders = new HashMap<>();
    childElementBinders.put("Support", new ChildElementBinder<LowVoltage>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, LowVoltage instance) throws IOException {
        // Attributes on <Support> are never mapped. Those whose names start with "xmlns" are
        // always skipped, and the rest throw in strict mode.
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


        // The parsed primitive is boxed into the Boolean setter, so a Support that was read is
        // non-null. A second <Support> child overwrites the first.
        boolean support = reader.nextTextContentAsBoolean();
        instance.setSupport(support);

      }
    });
  }

  @Override
  public LowVoltage fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

    // A fresh instance has support null, which is what the caller gets when no <Support> child
    // appears.
    LowVoltage instance = new LowVoltage();

    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      // Namespace attributes pass even in strict mode, because LowVoltage itself declares no
      // attribute fields.
      if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. "
                + "Have you annotated such a field in your java class to map this xml attribute? "
                + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
        );
      } else {
        reader.skipAttributeValue();
      }
    }

    // The only exit is the else branch: once the reader shows neither a child element nor text,
    // the content of this element is done.
    while (true) {
      if (reader.hasElement()) {
        // Entering the child comes before reading its name. The matching endElement after the
        // binder keeps the reader's nesting balanced for the next iteration.
        reader.beginElement();
        String childElementName = reader.nextElementName();
        ChildElementBinder<LowVoltage> childElementBinder = childElementBinders.get(childElementName);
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
            // In lenient mode the unknown child is dropped along with everything inside it, and no
            // endElement is called afterwards.
            reader.skipRemainingElement();
          }
        }
      } else if (reader.hasTextContent()) {
        // Bare text inside the LowVoltage element has no field to receive it.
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
  public void toXml(XmlWriter writer, TikXmlConfig config, LowVoltage value, String elementName) throws IOException {

    // With a null value, no element is written.
    if (value != null) {

      // Without an explicit name, the tag is "LowVoltage", the same as the @Xml name. An explicit
      // "Y" would produce <Y> instead.
      if (elementName == null) {
        writer.beginElement("LowVoltage");

      } else {
        writer.beginElement(elementName);
      }

      // The Support child is omitted when the flag is null, so null survives a write-then-read
      // cycle as null.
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
