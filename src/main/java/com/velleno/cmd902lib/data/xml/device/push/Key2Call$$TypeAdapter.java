/*
 * Converts Key2Call objects to and from XML using the Tik XML reader and writer. The constructor
 * fills a map from child tag name to a binder, and that map is the only state shared between
 * calls. fromXml first handles the element's own attributes. It then walks the children, hands
 * each known tag to its binder, and either throws or skips anything unknown depending on
 * exceptionOnUnreadXml. toXml does the reverse and writes only the non-null fields.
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

public class Key2Call$$TypeAdapter implements TypeAdapter<Key2Call> {
  /**
   * Keyed by child tag name. Only "Support" is registered, so any other child tag gets a null
   * lookup in fromXml and falls into the unknown-element branch.
   */
  private Map<String, ChildElementBinder<Key2Call>> childElementBinders;

  public Key2Call$$TypeAdapter() {
    childElementBinders = new HashMap<>();
    // The binder is invoked after the reader has entered <Support> and read its name, so it starts
    // at that element's attributes.
    childElementBinders.put("Support", new ChildElementBinder<Key2Call>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, Key2Call instance) throws IOException {
        // No attribute of <Support> is mapped. In strict mode any attribute throws unless its name
        // starts with "xmlns", while in lenient mode every attribute value is skipped.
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


        // The text is parsed as a primitive boolean and autoboxed into the Boolean setter, so a
        // Support that was read is never null. If several <Support> children appear, the last one
        // wins.
        boolean support = reader.nextTextContentAsBoolean();
        instance.setSupport(support);

      }
    });
  }

  @Override
  public Key2Call fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

    // Fields start as null, so a Key2Call with no <Support> child comes back with getSupport()
    // returning null.
    Key2Call instance = new Key2Call();

    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      // The xmlns exemption lets namespace declarations pass even when exceptionOnUnreadXml is on,
      // because Key2Call maps no attributes at all.
      if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. "
                + "Have you annotated such a field in your java class to map this xml attribute? "
                + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
        );
      } else {
        reader.skipAttributeValue();
      }
    }

    // Runs until the reader is positioned at neither a child element nor text. That position is
    // taken as the end of this element's content, and this method never closes its own element.
    while (true) {
      if (reader.hasElement()) {
        // beginElement has to run before nextElementName can yield the tag. The endElement after
        // the binder returns the reader to this level before the next pass.
        reader.beginElement();
        String childElementName = reader.nextElementName();
        ChildElementBinder<Key2Call> childElementBinder = childElementBinders.get(childElementName);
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
            // An unknown child is consumed whole, including its subtree. That is why no endElement
            // call follows on this branch.
            reader.skipRemainingElement();
          }
        }
      } else if (reader.hasTextContent()) {
        // Text placed directly inside the Key2Call element, rather than in <Support>, has no field
        // to land in.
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
  public void toXml(XmlWriter writer, TikXmlConfig config, Key2Call value, String elementName) throws IOException {

    // A null value produces no output at all, not even an empty element.
    if (value != null) {

      // A null elementName falls back to "Key2Call", matching the @Xml name. For example, toXml(w,
      // c, v, "Foo") opens <Foo> instead.
      if (elementName == null) {
        writer.beginElement("Key2Call");

      } else {
        writer.beginElement(elementName);
      }

      // Support is written only when it is non-null, which mirrors the reader: an unset flag
      // round-trips as an absent child rather than as an empty or false one.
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
