/*
 * Maps the ForCar element to an AiCapAudioAlarmAudioAlarmTypeForCar object and back, using
 * TikXml's reader and writer. The constructor registers two binders: AudioType hands the child to
 * the adapter the config holds for AudioType, and support parses the child's text as a Boolean.
 * fromXml skips ForCar's own attributes, dispatches each child through that table and stops at the
 * end tag, which it leaves to the caller. toXml writes AudioType and then support, omitting either
 * when it is null.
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

public class AiCapAudioAlarmAudioAlarmTypeForCar$$TypeAdapter implements TypeAdapter<AiCapAudioAlarmAudioAlarmTypeForCar> {
  private Map<String, ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForCar>> childElementBinders = new HashMap<>();
  
  public AiCapAudioAlarmAudioAlarmTypeForCar$$TypeAdapter() {
    // The AudioType adapter consumes the child's attributes and content; the loop below closes the
    // child with endElement after this returns.
    this.childElementBinders.put("AudioType", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForCar>() {
          public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForCar value) throws IOException {
            value.setAudioType(config.getTypeAdapter(AudioType.class).fromXml(reader, config));
          }
        });
    // The tag is lowercase support and is matched case-sensitively, so <Support> is treated as an
    // unknown element.
    this.childElementBinders.put("support", new ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForCar>() {
          public void fromXml(XmlReader reader, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForCar value) throws IOException {
            // Attributes must be drained before the text can be read. Only xmlns names are exempt
            // from the strict-mode error.
            while (reader.hasAttribute()) {
              String attributeName = reader.nextAttributeName();
              if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
              reader.skipAttributeValue();
            } 
            value.setSupport(reader.nextTextContentAsBoolean());
          }
        });
  }
  
  public AiCapAudioAlarmAudioAlarmTypeForCar fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    AiCapAudioAlarmAudioAlarmTypeForCar value = new AiCapAudioAlarmAudioAlarmTypeForCar();
    // ForCar maps no attributes, so each non-xmlns attribute is an error in strict mode and is
    // skipped otherwise.
    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns"))
        throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."); 
      reader.skipAttributeValue();
    } 
    // Each pass handles one child or one text run. The loop breaks only when neither is left, that
    // is, at ForCar's end tag.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String childElementName = reader.nextElementName();
        ChildElementBinder<AiCapAudioAlarmAudioAlarmTypeForCar> childElementBinder = this.childElementBinders.get(childElementName);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, value);
          reader.endElement();
          continue;
        } 
        if (config.exceptionOnUnreadXml())
          throw new IOException("Could not map the xml element with the tag name <" + childElementName + "> at path '" + reader
              .getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."); 
        // Lenient mode drops the unknown child together with its subtree and end tag, so no
        // endElement follows.
        reader.skipRemainingElement();
        continue;
      } 
      if (reader.hasTextContent()) {
        if (config.exceptionOnUnreadXml())
          throw new IOException("Could not map the xml element's text content at path '" + reader
              .getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build()."); 
        reader.skipTextContent();
        continue;
      } 
      break;
    } 
    return value;
  }
  
  public void toXml(XmlWriter writer, TikXmlConfig config, AiCapAudioAlarmAudioAlarmTypeForCar value, String elementName) throws IOException {
    if (value != null) {
      // Without a name from the caller, the element is written as ForCar.
      if (elementName == null) {
        writer.beginElement("ForCar");
      } else {
        writer.beginElement(elementName);
      }  
      if (value.getAudioType() != null)
        config.getTypeAdapter(AudioType.class).toXml(writer, config, value.getAudioType(), "AudioType"); 
      if (value.getSupport() != null) {
        writer.beginElement("support");
        if (value.getSupport() != null)
          writer.textContent(value.getSupport().booleanValue()); 
        writer.endElement();
      } 
      writer.endElement();
    }
  }
}
