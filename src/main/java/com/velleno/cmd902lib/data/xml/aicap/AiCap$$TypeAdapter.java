/*
 * Converts between an AiCap object and an XML element, named "Channel" by default, that groups up
 * to four capability sub-elements. fromXml consumes and checks the outer element's attributes,
 * then dispatches each child tag through childElementBinders. Each binder hands the whole child to
 * the adapter that TikXmlConfig holds for the matching capability class and stores the object it
 * returns. toXml does the reverse, passing each non-null capability to that class's adapter under
 * the property's tag name. Unexpected attributes, tags or text either fail the read or are
 * skipped, depending on exceptionOnUnreadXml.
 */
package com.velleno.cmd902lib.data.xml.aicap;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("all")
public class AiCap$$TypeAdapter implements TypeAdapter<AiCap> {
  /**
   * Tag name to binder, filled once in the constructor; tags must match exactly, case included.
   */
  private Map<String, ChildElementBinder<AiCap>> childElementBinders = new HashMap<>();

  public AiCap$$TypeAdapter() {
      childElementBinders.put("VideoShelter", new ChildElementBinder<AiCap>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCap instance)
          throws IOException {

            // The binder reads no attributes itself; everything inside <VideoShelter> is left to
            // the nested adapter, and the outer loop calls endElement once it returns.
            instance.setVideoShelter(config.getTypeAdapter(AiCapVideoShelter.class).fromXml(reader, config));
      }
    });
      childElementBinders.put("FireDetect", new ChildElementBinder<AiCap>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCap instance)
          throws IOException {

            instance.setFireDetect(config.getTypeAdapter(AiCapFireDetect.class).fromXml(reader, config));
      }
    });
      childElementBinders.put("AudioAlarm", new ChildElementBinder<AiCap>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCap instance)
          throws IOException {

            instance.setAudioAlarm(config.getTypeAdapter(AiCapAudioAlarm.class).fromXml(reader, config));
      }
    });
      childElementBinders.put("SmartDetect", new ChildElementBinder<AiCap>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCap instance)
          throws IOException {

            instance.setSmartDetect(config.getTypeAdapter(AiCapSmartDetect.class).fromXml(reader, config));
      }
    });
  }

  @Override
  public AiCap fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // Fresh object per call; any capability whose tag is absent stays null.
    AiCap instance = new AiCap();

    while (reader.hasAttribute()) {
        String attributeName = reader.nextAttributeName();
        if (config.exceptionOnUnreadXml()) {
            if (!attributeName.startsWith("xmlns")) {
                throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. " +
              "Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipAttributeValue();
            }
        } else {
            reader.skipAttributeValue();
        }
    }
    // Child order is free, and a repeated tag replaces the earlier value, since the binder just
    // calls the setter again. The loop stops when no element or text remains, and the outer
    // closing tag is left to the caller.
    while (true) {
        if (reader.hasElement()) {
            reader.beginElement();
            String elementName = reader.nextElementName();
            ChildElementBinder<AiCap> childElementBinder = childElementBinders.get(elementName);
            if (childElementBinder != null) {
                childElementBinder.fromXml(reader, config, instance);
                reader.endElement();
            } else {
                if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <" + elementName +"> at path '" + reader.getPath() 
                                            + "' to java class. Have you annotated such a field in your java class to map this xml attribute? " +
            "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                } else {
                    // No endElement follows this branch, so skipRemainingElement is what leaves
                    // the unknown child, nested content included.
                    reader.skipRemainingElement(); 
                }
            }
        } else if (reader.hasTextContent()) {
            if (config.exceptionOnUnreadXml()) {
                throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. " +
              "Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
            } else {
                reader.skipTextContent();
            }
        } else {
            break;
        } 
    }
    return instance;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, AiCap value, String elementName)
      throws IOException {
    if (value == null) {
        return;
    } else {
        // Defaults to "Channel", the same name as the class's @Xml annotation, when the caller
        // gives no tag.
        if (elementName == null) {
          writer.beginElement("Channel");
        } else {
          writer.beginElement(elementName);
        }
    }

      // Each present capability is written through its own adapter with the property name as the
      // tag, in the order VideoShelter, FireDetect, AudioAlarm, SmartDetect. For example, an AiCap
      // with only FireDetect set yields a Channel element holding just the FireDetect child.
      if (value.getVideoShelter() != null) {
            config.getTypeAdapter(AiCapVideoShelter.class).toXml(writer, config, value.getVideoShelter(), "VideoShelter");
      }
      if (value.getFireDetect() != null) {
            config.getTypeAdapter(AiCapFireDetect.class).toXml(writer, config, value.getFireDetect(), "FireDetect");
      }
      if (value.getAudioAlarm() != null) {
            config.getTypeAdapter(AiCapAudioAlarm.class).toXml(writer, config, value.getAudioAlarm(), "AudioAlarm");
      }
      if (value.getSmartDetect() != null) {
            config.getTypeAdapter(AiCapSmartDetect.class).toXml(writer, config, value.getSmartDetect(), "SmartDetect");
      }

    // Reached only for a non-null value, since the null case returned before anything was opened.
    writer.endElement();
  }
}
