/*
 * Converts PolygonUseful objects to and from XML using tikxml's streaming reader and writer. The
 * constructor fills a map from child tag name to binder. fromXml consumes the parent's attributes,
 * then walks its child elements and looks each tag up in that map, so the binder can parse the
 * tag's text into the matching boolean setter. toXml does the reverse and writes each non-null
 * flag as its own child. Throughout, the config's exceptionOnUnreadXml setting decides whether
 * unmapped attributes, tags or stray text throw an IOException or are skipped.
 */
package com.velleno.cmd902lib.data.xml.polygon;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PolygonUseful$$TypeAdapter implements TypeAdapter<PolygonUseful> {
  /**
   * Filled once in the constructor and only read afterwards; keys are matched exactly, so tag
   * names are case-sensitive.
   */
  private Map<String, ChildElementBinder<PolygonUseful>> childElementBinders = new HashMap<>();

  public  PolygonUseful$$TypeAdapter() {
    // Called after the reader has entered the child element and read its name, so it starts at
    // that child's attributes; it parses the text but leaves closing the element to fromXml.
    childElementBinders.put("UseForPeopleDetect", new ChildElementBinder<PolygonUseful>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config,
          PolygonUseful value) throws IOException {
        // Child attributes are never mapped: in strict mode any name not starting with xmlns
        // throws, while namespace declarations, and every attribute when strict mode is off, are
        // skipped.
        while (reader .hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          boolean exceptionWasThrown = false;
          if (config.exceptionOnUnreadXml()) {
            // If this XmlAttribute is not an namespace, throw an Exception
            if (!attributeName.startsWith("xmlns")) {
              String msg = "Unread attribute '" + attributeName + "' at path " + reader.getPath();
              exceptionWasThrown = true;
              throw new IOException(msg);
            }
          }
          if (!exceptionWasThrown) {
            // Jump over unknown attribute
            reader.skipAttributeValue();
          }
        }
        // Attributes have to be consumed before the text can be read. A repeated tag calls the
        // setter again, so its last value wins.
        value.setUseForPeopleDetect(reader.nextTextContentAsBoolean());
      }
    });
    childElementBinders.put("UseForMotionDetect", new ChildElementBinder<PolygonUseful>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config,
          PolygonUseful value) throws IOException {
        while (reader .hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          boolean exceptionWasThrown = false;
          if (config.exceptionOnUnreadXml()) {
            // If this XmlAttribute is not an namespace, throw an Exception
            if (!attributeName.startsWith("xmlns")) {
              String msg = "Unread attribute '" + attributeName + "' at path " + reader.getPath();
              exceptionWasThrown = true;
              throw new IOException(msg);
            }
          }
          if (!exceptionWasThrown) {
            // Jump over unknown attribute
            reader.skipAttributeValue();
          }
        }
        value.setUseForMotionDetect(reader.nextTextContentAsBoolean());
      }
    });
    childElementBinders.put("UseForFaceDetect", new ChildElementBinder<PolygonUseful>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config,
          PolygonUseful value) throws IOException {
        while (reader .hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          boolean exceptionWasThrown = false;
          if (config.exceptionOnUnreadXml()) {
            // If this XmlAttribute is not an namespace, throw an Exception
            if (!attributeName.startsWith("xmlns")) {
              String msg = "Unread attribute '" + attributeName + "' at path " + reader.getPath();
              exceptionWasThrown = true;
              throw new IOException(msg);
            }
          }
          if (!exceptionWasThrown) {
            // Jump over unknown attribute
            reader.skipAttributeValue();
          }
        }
        value.setUseForFaceDetect(reader.nextTextContentAsBoolean());
      }
    });
  }

  /**
   * Expects the reader to be inside an already opened PolygonUseful element; it opens and closes
   * only the children and leaves the parent's closing tag to the caller.
   */
  @Override
  public PolygonUseful fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    final PolygonUseful result = new PolygonUseful();

    // Extract XmlAttributes
    while (reader .hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      boolean exceptionWasThrown = false;
      if (config.exceptionOnUnreadXml()) {
        // If this XmlAttribute is not an namespace, throw an Exception
        if (!attributeName.startsWith("xmlns")) {
          String msg = "Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().";
          exceptionWasThrown = true;
          throw new IOException(msg);
        }
      }
      if (!exceptionWasThrown) {
        // Jump over unknown attribute
        reader.skipAttributeValue();
      }
    }


    // Extract XmlElement
    while (reader.hasElement() || reader.hasTextContent()) {
      // Dispatch is by name, so children may come in any order. With strict mode off, for example,
      // <UseForFaceDetect>true</UseForFaceDetect><Extra/> sets only the face flag, skips Extra
      // whole and leaves the people and motion flags null.
      if (reader.hasElement()) {
        reader.beginElement();
        String nextChildElementTagName = reader.nextElementName();
        ChildElementBinder<PolygonUseful> childElementBinder = childElementBinders.get(nextChildElementTagName);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, result); // Internal call to the corresponding childelementbinder
          // Closes the child the binder just read, so the loop resumes at the parent level.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) {
            String msg = "Could not map the xml element with the tag name <" + nextChildElementTagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().";
            throw new IOException(msg);
          } else {
            // beginElement has already entered the unknown tag, so the rest of it, nested content
            // included, must be skipped.
            reader.skipRemainingElement();
          }
        }
      } else {
        // Loose text directly inside the parent has no field to go to.
        if (config.exceptionOnUnreadXml()) {
          String msg = "Could not map the xml element's text content at path '" + reader.getPath()  + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().";
          throw new IOException(msg);
        } else {
          reader.skipTextContent();
        }
      }
    }
    return result;
  }

  /**
   * A null value writes nothing. A null elementName falls back to the PolygonUseful tag, and any
   * other name replaces it, for instance when the object sits under a different parent tag.
   */
  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, PolygonUseful value, String elementName)
      throws IOException {
    if (value == null) {
      return;
    }
    if (elementName == null) {
      writer.beginElement("PolygonUseful");
    } else {
      writer.beginElement(elementName);
    }
    // Null flags are omitted rather than written empty, so reading the output back yields null for
    // them again.
    if (value .getUseForPeopleDetect() != null) {
      writer.beginElement("UseForPeopleDetect");
        if (value .getUseForPeopleDetect() != null) {
          writer.textContent(value .getUseForPeopleDetect());
        }
      writer.endElement();
    }
    if (value .getUseForMotionDetect() != null) {
      writer.beginElement("UseForMotionDetect");
        if (value .getUseForMotionDetect() != null) {
          writer.textContent(value .getUseForMotionDetect());
        }
      writer.endElement();
    }
    if (value .getUseForFaceDetect() != null) {
      writer.beginElement("UseForFaceDetect");
        if (value .getUseForFaceDetect() != null) {
          writer.textContent(value .getUseForFaceDetect());
        }
      writer.endElement();
    }
    // Runs even when all three flags are null, giving an empty element.
    writer.endElement();
  }
}
