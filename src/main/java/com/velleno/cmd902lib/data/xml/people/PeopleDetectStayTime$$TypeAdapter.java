/*
 * Converts PeopleDetectStayTime objects to and from XML whose only mapped content is a StayTime
 * child holding an integer. Reading creates an empty object and checks the element's own
 * attributes. It then loops over the children and dispatches StayTime to the single binder in the
 * map. Unknown children and stray text are skipped or rejected depending on exceptionOnUnreadXml.
 * Writing emits StayTime only when it is set.
 */
package com.velleno.cmd902lib.data.xml.people;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PeopleDetectStayTime$$TypeAdapter implements TypeAdapter<PeopleDetectStayTime> {

  private Map<String, ChildElementBinder<PeopleDetectStayTime>> childElementBinders = new HashMap<>();

  public  PeopleDetectStayTime$$TypeAdapter() {
    // The binder handles the StayTime child's attributes under the same strict or lenient rule,
    // then parses its text as an int. A second StayTime overwrites the first.
    childElementBinders.put("StayTime", new ChildElementBinder<PeopleDetectStayTime>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetectStayTime instance)
          throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
          }
        }
        instance.setStayTime(reader.nextTextContentAsInt());
      }
    });
  }

  @Override
  public PeopleDetectStayTime fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    PeopleDetectStayTime instance = new PeopleDetectStayTime();

    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
        reader.skipAttributeValue();
      } else {
        throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath()	+
              " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }
    }

    while (true) {
      if (reader.hasElement()) {
        // Each child is opened and named before dispatch and ended after its binder, so the next
        // pass starts at sibling level.
        reader.beginElement();
        String tagName = reader.nextElementName();
        
        ChildElementBinder<PeopleDetectStayTime> binder = childElementBinders.get(tagName);
        if (binder != null) { 
          binder.fromXml(reader, config, instance);

          reader.endElement();
        } else if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() +
                                "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          // In lenient mode an unknown child is dropped along with everything nested inside it.
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() +
                                " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipTextContent();
        }
      } else {
        // With no element or text left, the end tag comes next, so the loop stops and leaves it
        // for the caller.
        break;
      }
    }

    return instance;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, PeopleDetectStayTime value, String tagName) throws IOException {
    if (value == null) {
      return;
    }

    if (tagName == null) {
      writer.beginElement("PeopleDetectStayTime");
    } else {
      writer.beginElement(tagName);
    }

    
    if (value.getStayTime() != null) {
      writer.beginElement("StayTime");
      
      if (value.getStayTime() != null) {
        writer.textContent(value.getStayTime());
      }
      
      writer.endElement();
    }

    writer.endElement();
  }
}
