/*
 * Reads and writes AFTrack objects as XML, where the only mapped child is Support, holding boolean
 * text. fromXml consumes the parent's attributes, then dispatches each child tag through the
 * binder map. Unknown attributes, tags and loose text either throw an IOException or are skipped,
 * depending on the config's exceptionOnUnreadXml flag. toXml writes Support only when it is set.
 */
package com.velleno.cmd902lib.data.xml.ptz.cap;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class AFTrack$$TypeAdapter implements TypeAdapter<AFTrack> {
  /**
   * Holds a single entry, Support, added in the constructor.
   */
  private Map<String, ChildElementBinder<AFTrack>> childElementBinders = new HashMap<>();

  public  AFTrack$$TypeAdapter() {
    childElementBinders.put("Support", new ChildElementBinder<AFTrack>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, AFTrack value) throws IOException {
        // Namespace attributes whose names start with xmlns are always skipped; any other
        // attribute on Support throws in strict mode and is skipped otherwise.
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
        // Each Support tag overwrites the previous value, so with duplicates the last one wins.
        value.setSupport(reader.nextTextContentAsBoolean());
      }
    });
  }

  /**
   * Starts inside an opened AFTrack element and returns without closing it; a missing Support
   * child leaves the flag null.
   */
  @Override
  public AFTrack fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    final AFTrack result = new AFTrack();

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
      // Loops until neither a child element nor text remains, so an empty <AFTrack/> returns an
      // object whose Support is null.
      if (reader.hasElement()) {
        reader.beginElement();
        String nextChildElementTagName = reader.nextElementName();
        ChildElementBinder<AFTrack> childElementBinder = childElementBinders.get(nextChildElementTagName);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, result); // Internal call to the corresponding childelementbinder
          // The binder does not close Support, so it is closed here.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) {
            String msg = "Could not map the xml element with the tag name <" + nextChildElementTagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().";
            throw new IOException(msg);
          } else {
            // The unknown element is already open, so all of it, including nested children, is
            // skipped.
            reader.skipRemainingElement();
          }
        }
      } else {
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
   * Writes nothing for a null value; otherwise it opens elementName, or AFTrack when that is null,
   * and always closes it, even with Support unset.
   */
  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, AFTrack value, String elementName)
      throws IOException {
    if (value == null) {
      return;
    }
    if (elementName == null) {
      writer.beginElement("AFTrack");
    } else {
      writer.beginElement(elementName);
    }
    // Null is omitted rather than written, so it reads back as null.
    if (value .getSupport() != null) {
      writer.beginElement("Support");
        if (value .getSupport() != null) {
          writer.textContent(value .getSupport());
        }
      writer.endElement();
    }
    writer.endElement();
  }
}
