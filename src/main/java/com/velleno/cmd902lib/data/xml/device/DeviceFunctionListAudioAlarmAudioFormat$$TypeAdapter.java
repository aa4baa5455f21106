/*
 * Converts the AudioAlarmAudioFormat XML element to and from
 * DeviceFunctionListAudioAlarmAudioFormat. Its two boolean flags, AMR and G711u, are each carried
 * as the text of a child element. Reading goes through the childElementBinders map, keyed by tag
 * name. Unknown attributes, child elements and text are either rejected or skipped according to
 * config.exceptionOnUnreadXml(). Writing emits AMR before G711u and leaves out whichever flag is
 * null.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DeviceFunctionListAudioAlarmAudioFormat$$TypeAdapter implements TypeAdapter<com.velleno.cmd902lib.data.xml.device.DeviceFunctionListAudioAlarmAudioFormat> {

  /**
   * Holds exactly the AMR and G711u entries, which the initializer below adds. Lookups are
   * exact-match, so a tag such as amr, in a different case, is treated as unknown.
   */
  private Map<String, ChildElementBinder<com.velleno.cmd902lib.data.xml.device.DeviceFunctionListAudioAlarmAudioFormat>> childElementBinders = new HashMap<>();

  {

    childElementBinders.put("AMR", new ChildElementBinder<com.velleno.cmd902lib.data.xml.device.DeviceFunctionListAudioAlarmAudioFormat>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config,
          com.velleno.cmd902lib.data.xml.device.DeviceFunctionListAudioAlarmAudioFormat value) throws IOException {

        while (reader.hasAttribute()) {
          String attribute = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attribute + "' at path " +  reader.getPath());
          } else {
            reader.skipAttributeValue();
          }
        }

        // Reads the text as a boolean into the AMR field, so <AMR>true</AMR> sets it to true. A
        // second AMR child would replace the first value.
        value.setAMR(reader.nextTextContentAsBoolean());
      }
    });

    childElementBinders.put("G711u", new ChildElementBinder<com.velleno.cmd902lib.data.xml.device.DeviceFunctionListAudioAlarmAudioFormat>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config,
          com.velleno.cmd902lib.data.xml.device.DeviceFunctionListAudioAlarmAudioFormat value) throws IOException {

        while (reader.hasAttribute()) {
          String attribute = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attribute + "' at path " +  reader.getPath());
          } else {
            reader.skipAttributeValue();
          }
        }

        value.setG711u(reader.nextTextContentAsBoolean());
      }
    });
  }

  @Override public com.velleno.cmd902lib.data.xml.device.DeviceFunctionListAudioAlarmAudioFormat fromXml(XmlReader reader, TikXmlConfig config)
      throws IOException {

    com.velleno.cmd902lib.data.xml.device.DeviceFunctionListAudioAlarmAudioFormat value = new com.velleno.cmd902lib.data.xml.device.DeviceFunctionListAudioAlarmAudioFormat();

    // Handles attributes on AudioAlarmAudioFormat itself. Names starting with xmlns are always
    // skipped; any other name throws in strict mode and is skipped otherwise.
    while (reader.hasAttribute()) {
      String attribute = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '" + attribute
            + "' at path "
                + reader.getPath()
            + " to java class. Have you annotated such a field in your java class to"
            + " map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.skipAttributeValue();
      }
    }

    // Consumes the element's content piece by piece: each child element is bound or skipped, and
    // stray text is rejected or skipped. The loop ends once neither remains, and a flag whose
    // child never appeared stays null.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String tagName = reader.nextElementName();
        ChildElementBinder<com.velleno.cmd902lib.data.xml.device.DeviceFunctionListAudioAlarmAudioFormat> childElementBinder = childElementBinders.get(tagName);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, value);
          // Closes the child opened by beginElement above; the binder read only that child's
          // attributes and text.
          reader.endElement();
        } else {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '"
                    + reader.getPath()
                + "' to java class. Have you annotated such a field in your java class to"
                + " map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else {
            reader.skipRemainingElement();
          }
        }
        continue;
      }

      // Loose text directly inside AudioAlarmAudioFormat has no field to go to, so strict mode
      // throws and lenient mode discards it.
      if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" +  reader.getPath()
              + " to java class. Have you annotated such a field in your java class to"
              + " map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipTextContent();
        }
        continue;
      }

      break;
    }

    return value;
  }

  @Override public void toXml(XmlWriter writer, TikXmlConfig config,
      com.velleno.cmd902lib.data.xml.device.DeviceFunctionListAudioAlarmAudioFormat value, String elementName) throws IOException {

    // A null object writes nothing at all, not even an empty element.
    if (value == null) {
      return;
    }

    if (elementName == null) {
      // Default tag, used when the parent supplies no element name.
      writer.beginElement("AudioAlarmAudioFormat");
    }  else {
      writer.beginElement(elementName);
    }

    // AMR is written first even though the class declares G711u first, so output order follows
    // this method. For AMR=true and G711u=null, only <AMR>true</AMR> appears inside the element.
    if (value.getAMR() != null) {
        writer.beginElement("AMR");
        if (value.getAMR() != null) {
          writer.textContent(value.getAMR());
        }
        writer.endElement();
    }


    if (value.getG711u() != null) {
        writer.beginElement("G711u");
        if (value.getG711u() != null) {
          writer.textContent(value.getG711u());
        }
        writer.endElement();
    }


    writer.endElement();
  }
}
