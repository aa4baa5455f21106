/*
 * Reads and writes LowerPower objects as XML using the Tik XML streaming API. The constructor maps
 * three child tag names, Than20, Support and Than10, to binders that each parse one boolean.
 * fromXml skips or rejects the element's attributes, then looks up every child element by name and
 * passes it to the matching binder. Anything unmapped either throws or is skipped according to
 * exceptionOnUnreadXml, and the loop ends when no child or text follows. toXml writes the three
 * flags in a fixed order and leaves out any that are null.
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

public class LowerPower$$TypeAdapter implements TypeAdapter<LowerPower> {
  /**
   * Three keys. Lookup is by exact tag name, so children may appear in any order when reading, and
   * a tag like "than10" in another case does not match.
   */
  private Map<String, ChildElementBinder<LowerPower>> childElementBinders;

  public LowerPower$$TypeAdapter() {
    childElementBinders = new HashMap<>();
    // Handles <Than20>. It is reached only after fromXml has entered the child and read its name.
    childElementBinders.put("Than20", new ChildElementBinder<LowerPower>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, LowerPower instance) throws IOException {
        // The same attribute rule applies in all three binders: "xmlns" names are always skipped,
        // and any other attribute throws in strict mode or is skipped otherwise.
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


        // Boxed from a primitive, so a Than20 that was read is never null. A repeated <Than20>
        // replaces the earlier value.
        boolean than20 = reader.nextTextContentAsBoolean();
        instance.setThan20(than20);

      }
    });
    childElementBinders.put("Support", new ChildElementBinder<LowerPower>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, LowerPower instance) throws IOException {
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


        // Sets support independently of the two threshold flags. No binder reads or checks another
        // field.
        boolean support = reader.nextTextContentAsBoolean();
        instance.setSupport(support);

      }
    });
    childElementBinders.put("Than10", new ChildElementBinder<LowerPower>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, LowerPower instance) throws IOException {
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


        // Like the other binders, this overwrites than10 on each occurrence of <Than10>.
        boolean than10 = reader.nextTextContentAsBoolean();
        instance.setThan10(than10);

      }
    });
  }

  @Override
  public LowerPower fromXml(XmlReader reader, TikXmlConfig config) throws IOException {

    // All three flags start as null. Each one remains null unless its child is present. For
    // example, content of only <Than10>true</Than10> yields support null, than10 TRUE and than20
    // null.
    LowerPower instance = new LowerPower();

    while (reader.hasAttribute()) {
      String attrName = reader.nextAttributeName();
      // The xmlns exemption lets namespace declarations through in strict mode, since LowerPower
      // maps no attributes.
      if (config.exceptionOnUnreadXml() && !attrName.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '" + attrName + "' at path " + reader.getPath() + " to java class. "
                + "Have you annotated such a field in your java class to map this xml attribute? "
                + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."
        );
      } else {
        reader.skipAttributeValue();
      }
    }

    // Each iteration consumes one child element or one text run. The method returns when neither
    // comes next, leaving its own element open for the caller.
    while (true) {
      if (reader.hasElement()) {
        // The reader must be inside the child before nextElementName works. The endElement after
        // the binder restores the LowerPower level.
        reader.beginElement();
        String childElementName = reader.nextElementName();
        ChildElementBinder<LowerPower> childElementBinder = childElementBinders.get(childElementName);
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
            // Consumes the unknown child and all its descendants, so no endElement is issued on
            // this path.
            reader.skipRemainingElement();
          }
        }
      } else if (reader.hasTextContent()) {
        // Text directly inside the LowerPower element, outside the three child tags, is not
        // mapped.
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
  public void toXml(XmlWriter writer, TikXmlConfig config, LowerPower value, String elementName) throws IOException {

    // A null value writes nothing.
    if (value != null) {

      // The default tag is "LowerPower". Passing "Z" as elementName wraps the same children in
      // <Z>.
      if (elementName == null) {
        writer.beginElement("LowerPower");

      } else {
        writer.beginElement(elementName);
      }

      // Output order is Than20, Support, Than10, whatever order they were read in. Each child is
      // written only when non-null, so an object with only than10 set produces a single <Than10>
      // child.
      if (value.getThan20() != null) {
        writer.beginElement("Than20");

        if (value.getThan20() != null) {
        writer.textContent(value.getThan20());
        }

        writer.endElement();
      }
      if (value.getSupport() != null) {
        writer.beginElement("Support");

        if (value.getSupport() != null) {
        writer.textContent(value.getSupport());
        }

        writer.endElement();
      }
      if (value.getThan10() != null) {
        writer.beginElement("Than10");

        if (value.getThan10() != null) {
        writer.textContent(value.getThan10());
        }

        writer.endElement();
      }
      writer.endElement();
    }
  }
}
