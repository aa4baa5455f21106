/*
 * Turns a VideoException into XML and back with TikXml, binding only a Support child element that
 * carries a boolean. The constructor registers that binder. fromXml creates a blank entity,
 * handles the root's attributes, then dispatches each child element by tag to its binder, so only
 * Support changes the entity. config.exceptionOnUnreadXml() selects whether unmapped attributes,
 * elements or text throw or are skipped. toXml writes the inverse form, skipping a null Support.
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

public class VideoException$$TypeAdapter implements TypeAdapter<VideoException> {

  /**
   * A lookup from exact tag name to binder, filled only in the constructor; a name with no entry
   * is unmapped.
   */
  private Map<String, ChildElementBinder<VideoException>> childElementBinders = new HashMap<>();

  public VideoException$$TypeAdapter() {

    this.childElementBinders.put("Support", new ChildElementBinder<VideoException>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, VideoException value) throws IOException {

        while(reader.hasAttribute()) {
          String attributeList = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeList.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeList + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        // Reads the text as a Boolean and sets it; with several Support elements, the final one
        // decides the value.
        Boolean textContent = reader.nextTextContentAsBoolean();
        value.setSupport(textContent);
      }
    });
  }

  public VideoException fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    VideoException entity = new VideoException();

    // attributes
    while (reader.hasAttribute()) {
      String attribute = reader.nextAttributeName();
      // Names starting with xmlns are namespace declarations and are allowed even when strict
      // checking is on.
      if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {

        throw new IOException(
            "Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath()
                + " to java class. Have you annotated such a field in your java class to map this xml attribute? "
                + "Otherwise you can turn this error message off with "
                + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }

      reader.skipAttributeValue();
    }

    // Elements and text can alternate, so after skipping text the loop scans for elements again,
    // breaking only when neither is left.
    while (true) {

      // child elements of the xml
      while (reader.hasElement()) {
        reader.beginElement();
        String elementName = reader.nextElementName();
        // For instance, <Support>true</Support> resolves to the binder and sets support to true;
        // other tags resolve to null.
        ChildElementBinder<VideoException> childElementBinder = childElementBinders.get(elementName);

        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, entity);
          // Ending the element here matches the beginElement before the lookup, since the binder
          // reads only content.
          reader.endElement();
        } else if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name <" + elementName
              + "> at path '" + reader.getPath()
              + "' to java class. Have you annotated such a field in your java class to map this xml attribute? "
              + "Otherwise you can turn this error message off with "
              + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipRemainingElement();
        }
      }

      // content of the xml element
      if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath()
              + " to java class. Have you annotated such a field in your java class to map the xml element's text content? "
              + "Otherwise you can turn this error message off with "
              + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipTextContent();
        }
      } else {
        break;
      }

    }

    return entity;
  }

  /**
   * No output is written for a null entity, and a null elementName makes the root tag
   * VideoException.
   */
  public void toXml(XmlWriter writer, TikXmlConfig config, VideoException entity, String elementName) throws IOException {
    if(entity != null) {
      if (elementName == null) {
        writer.beginElement("VideoException");
      }else{
        writer.beginElement(elementName);
      }

      // Omitting Support when null keeps the output free of empty elements and round-trips back to
      // null.
      if(entity.getSupport() != null) {
        writer.beginElement("Support");
        if(entity.getSupport() != null) {
          writer.textContent(entity.getSupport());
        }
        writer.endElement();
      }

      writer.endElement();
    }
  }
}
