/*
 * Reads and writes the XML element for one channel's capability flags, using
 * DeviceFunctionListAboutChannelChannelListChannel as the in-memory form. The constructor fills a
 * map from child tag name to a binder. fromXml walks the children of the element and hands each
 * one to its binder, which either parses the text as a Boolean or Integer or passes the work to
 * the adapter that config supplies for a nested type. toXml writes the same tags back in a fixed
 * order and leaves out every field that is null. The config.exceptionOnUnreadXml() flag decides
 * what happens to unmapped attributes, tags or text: when true they throw IOException, except
 * xmlns-prefixed attributes, and when false they are skipped.
 */
package com.velleno.cmd902lib.data.xml.device;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.velleno.cmd902lib.data.xml.basic.AudioAlarmType;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * The binder map is filled only in the constructor, and after that fromXml only reads it.
 */
public class DeviceFunctionListAboutChannelChannelListChannel$$TypeAdapter implements TypeAdapter<DeviceFunctionListAboutChannelChannelListChannel> {
  /**
   * Keys are the exact tag names as they appear in the XML, such as "mosd_cnt" and not "mosdCnt".
   * HashMap lookup on String keys is case-sensitive, so a tag spelled "motion" has no binder and
   * counts as unread XML.
   */
  private Map<String, ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>> childElementBinders;

  public DeviceFunctionListAboutChannelChannelListChannel$$TypeAdapter() {
    childElementBinders = new HashMap<>();
    // Simple-value binders first drain the child's attributes, so the reader reaches the element's
    // content before the text is parsed.
    childElementBinders.put("Motion", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          // Attribute names that start with "xmlns" are always skipped, even in strict mode, so
          // namespace declarations such as xmlns:x never throw. Every other attribute throws only
          // when strict mode is on.
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        // The primitive boolean result is autoboxed, so once a Motion tag has been read the field
        // is non-null.
        value.setMotion(reader.nextTextContentAsBoolean());
      }
    });
    // Uses the same attribute handling as Motion and stores its value through setRTMP.
    childElementBinders.put("RTMP", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        value.setRTMP(reader.nextTextContentAsBoolean());
      }
    });
    // Uses the same attribute handling, but the text is read as an int and boxed into mosdCnt.
    childElementBinders.put("mosd_cnt", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        value.setMosdCnt(reader.nextTextContentAsInt());
      }
    });
    // This binder has no attribute loop because the nested adapter handles the child's attributes
    // and children itself. It works only if config can supply an adapter for the IrCutMode class.
    childElementBinders.put("IrCutMode", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        value.setIrCutMode((DeviceFunctionListAboutChannelChannelListChannelIrCutMode) config.getTypeAdapter(DeviceFunctionListAboutChannelChannelListChannelIrCutMode.class).fromXml(reader, config));
      }
    });
    childElementBinders.put("ColorNight", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        value.setColorNight(reader.nextTextContentAsBoolean());
      }
    });
    // Passes the work to the ImageMode adapter, in the same way as IrCutMode.
    childElementBinders.put("ImageMode", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        value.setImageMode((DeviceFunctionListAboutChannelChannelListChannelImageMode) config.getTypeAdapter(DeviceFunctionListAboutChannelChannelListChannelImageMode.class).fromXml(reader, config));
      }
    });
    childElementBinders.put("mosd_cord", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        value.setMosdCord(reader.nextTextContentAsInt());
      }
    });
    childElementBinders.put("multi_osd", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        value.setMultiOsd(reader.nextTextContentAsBoolean());
      }
    });
    // Passes the work to the adapter for the SmartEvent type. No attributes are read here.
    childElementBinders.put("SmartEvent", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        value.setSmartEvent((DeviceFunctionListAboutChannelChannelListChannelSmartEvent) config.getTypeAdapter(DeviceFunctionListAboutChannelChannelListChannelSmartEvent.class).fromXml(reader, config));
      }
    });
    childElementBinders.put("LocalRecordFormat", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        value.setLocalRecordFormat((DeviceFunctionListAboutChannelChannelListChannelLocalRecordFormat) config.getTypeAdapter(DeviceFunctionListAboutChannelChannelListChannelLocalRecordFormat.class).fromXml(reader, config));
      }
    });
    childElementBinders.put("PTZAdvanceCruise", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        value.setPTZAdvanceCruise(reader.nextTextContentAsBoolean());
      }
    });
    childElementBinders.put("HumanSensitivity", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        value.setHumanSensitivity((DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity) config.getTypeAdapter(DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity.class).fromXml(reader, config));
      }
    });
    childElementBinders.put("IntelligentNight", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        value.setIntelligentNight(reader.nextTextContentAsBoolean());
      }
    });
    // The tag key uses the same spelling as the field and setter, so the spelling in the XML must
    // match exactly.
    childElementBinders.put("MotionSenstive", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        value.setMotionSenstive((DeviceFunctionListAboutChannelChannelListChannelMotionSenstive) config.getTypeAdapter(DeviceFunctionListAboutChannelChannelListChannelMotionSenstive.class).fromXml(reader, config));
      }
    });
    // Reads an integer through the same attribute-drain pattern. A child
    // <mosd_char_count_every_line>16</mosd_char_count_every_line> sets mosdCharCountEveryLine to
    // 16.
    childElementBinders.put("mosd_char_count_every_line", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        value.setMosdCharCountEveryLine(reader.nextTextContentAsInt());
      }
    });
    childElementBinders.put("Audio", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        value.setAudio(reader.nextTextContentAsBoolean());
      }
    });
    // AudioAlarmType comes from another package, but it is resolved through config in the same way
    // as the nested device types.
    childElementBinders.put("AudioAlarmType", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        value.setAudioAlarmType((AudioAlarmType) config.getTypeAdapter(AudioAlarmType.class).fromXml(reader, config));
      }
    });
    childElementBinders.put("mosd_line_every_osd", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        value.setMosdLineEveryOsd(reader.nextTextContentAsInt());
      }
    });
    childElementBinders.put("NormalInfrared", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        value.setNormalInfrared(reader.nextTextContentAsBoolean());
      }
    });
    childElementBinders.put("PTZAdvanceWatch", new ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel>() {
      @Override
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value) throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath()); 
          } else {
            reader.skipAttributeValue();
          } 
        } 
        value.setPTZAdvanceWatch(reader.nextTextContentAsBoolean());
      }
    });
  }

  /**
   * The caller must already have called beginElement and nextElementName for this element, and it
   * calls endElement afterwards. The binder pattern shown for the nested types follows this order.
   * A field whose tag never appears stays null, and toXml relies on that null to leave the field
   * out.
   */
  public DeviceFunctionListAboutChannelChannelListChannel fromXml(XmlReader reader, TikXmlConfig config)throws IOException{
    DeviceFunctionListAboutChannelChannelListChannel value = new DeviceFunctionListAboutChannelChannelListChannel();
    // Channel has no mapped attributes of its own, so each attribute on it either throws in strict
    // mode or is skipped.
    while(reader.hasAttribute()) {
       String attributeName = reader.nextAttributeName();
       if(config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
         throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
       } else {
         reader.skipAttributeValue();
       } 
    } 
    // The loop ends only when neither a child element nor text content is next, which means the
    // closing tag of this element is reached.
    while(true) {
       if(reader.hasElement()) {
         reader.beginElement();
         String tagName = reader.nextElementName();
         // A repeated tag runs its binder again and the later value overwrites the earlier one.
         // Two <Motion> children holding true and then false leave Motion as false.
         ChildElementBinder<DeviceFunctionListAboutChannelChannelListChannel> childElementBinder = childElementBinders.get(tagName);
         if(childElementBinder != null) {
           childElementBinder.fromXml(reader, config, value);
           reader.endElement();
         } else if(config.exceptionOnUnreadXml()) {
           throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "\' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
         } else {
           // skipRemainingElement consumes the unknown child through its end tag, so endElement is
           // not called on this path.
           reader.skipRemainingElement();
         } 
       } else if(!reader.hasTextContent()) {
         // When neither a child element nor text content is next, the closing tag of this Channel
         // has been reached.
         break;
       } else if(config.exceptionOnUnreadXml()) {
         // Text placed directly inside Channel, outside any child tag, has no field to go into.
         throw new IOException("Could not map the xml element\'s text content at path \'" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element\'s text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
       } else {
         reader.skipTextContent();
       } 
    } 
    // The object is returned as it stands. No check is made that any field was filled.
    return value;}

  /**
   * A null value writes nothing at all, not even an empty element. The write order below is fixed
   * here and does not follow the map or the field order in the class.
   */
  public void toXml(XmlWriter writer, TikXmlConfig config, DeviceFunctionListAboutChannelChannelListChannel value, String tagName)throws IOException{
    if(value == null) {
      return;}
    // A null tagName falls back to "Channel", which matches the @Xml name on the model. A nested
    // caller can pass its own tag instead.
    if (tagName == null) {
      writer.beginElement("Channel");
    } else {
      writer.beginElement(tagName);
    } if (value.getMotion() != null) {
      writer.beginElement("Motion");
      if (value.getMotion() != null) {
        writer.textContent(value.getMotion());
      } 
      writer.endElement();
    } if (value.getRTMP() != null) {
      writer.beginElement("RTMP");
      if (value.getRTMP() != null) {
        writer.textContent(value.getRTMP());
      } 
      writer.endElement();
    } if (value.getMosdCnt() != null) {
      writer.beginElement("mosd_cnt");
      if (value.getMosdCnt() != null) {
        writer.textContent(value.getMosdCnt());
      } 
      writer.endElement();
    } if (value.getIrCutMode() != null) {
      // The explicit "IrCutMode" tag name is passed so the nested adapter writes that tag. The
      // nested adapter opens and closes its own element, so no beginElement or endElement calls
      // surround it here.
      config.getTypeAdapter(DeviceFunctionListAboutChannelChannelListChannelIrCutMode.class).toXml(writer, config, value.getIrCutMode(), "IrCutMode");
    } if (value.getColorNight() != null) {
      writer.beginElement("ColorNight");
      if (value.getColorNight() != null) {
        writer.textContent(value.getColorNight());
      } 
      writer.endElement();
    } if (value.getImageMode() != null) {
      config.getTypeAdapter(DeviceFunctionListAboutChannelChannelListChannelImageMode.class).toXml(writer, config, value.getImageMode(), "ImageMode");
    } if (value.getMosdCord() != null) {
      writer.beginElement("mosd_cord");
      if (value.getMosdCord() != null) {
        writer.textContent(value.getMosdCord());
      } 
      writer.endElement();
    } if (value.getMultiOsd() != null) {
      writer.beginElement("multi_osd");
      if (value.getMultiOsd() != null) {
        writer.textContent(value.getMultiOsd());
      } 
      writer.endElement();
    } if (value.getSmartEvent() != null) {
      config.getTypeAdapter(DeviceFunctionListAboutChannelChannelListChannelSmartEvent.class).toXml(writer, config, value.getSmartEvent(), "SmartEvent");
    } if (value.getLocalRecordFormat() != null) {
      config.getTypeAdapter(DeviceFunctionListAboutChannelChannelListChannelLocalRecordFormat.class).toXml(writer, config, value.getLocalRecordFormat(), "LocalRecordFormat");
    } if (value.getPTZAdvanceCruise() != null) {
      writer.beginElement("PTZAdvanceCruise");
      if (value.getPTZAdvanceCruise() != null) {
        writer.textContent(value.getPTZAdvanceCruise());
      } 
      writer.endElement();
    } if (value.getHumanSensitivity() != null) {
      config.getTypeAdapter(DeviceFunctionListAboutChannelChannelListChannelHumanSensitivity.class).toXml(writer, config, value.getHumanSensitivity(), "HumanSensitivity");
    } if (value.getIntelligentNight() != null) {
      writer.beginElement("IntelligentNight");
      if (value.getIntelligentNight() != null) {
        writer.textContent(value.getIntelligentNight());
      } 
      writer.endElement();
    } if (value.getMotionSenstive() != null) {
      config.getTypeAdapter(DeviceFunctionListAboutChannelChannelListChannelMotionSenstive.class).toXml(writer, config, value.getMotionSenstive(), "MotionSenstive");
    } if (value.getMosdCharCountEveryLine() != null) {
      writer.beginElement("mosd_char_count_every_line");
      if (value.getMosdCharCountEveryLine() != null) {
        writer.textContent(value.getMosdCharCountEveryLine());
      } 
      writer.endElement();
    } if (value.getAudio() != null) {
      writer.beginElement("Audio");
      if (value.getAudio() != null) {
        writer.textContent(value.getAudio());
      } 
      writer.endElement();
    } if (value.getAudioAlarmType() != null) {
      // AudioAlarmType is written by its own adapter under the tag "AudioAlarmType", which is the
      // same key fromXml uses to read it back.
      config.getTypeAdapter(AudioAlarmType.class).toXml(writer, config, value.getAudioAlarmType(), "AudioAlarmType");
    } if (value.getMosdLineEveryOsd() != null) {
      writer.beginElement("mosd_line_every_osd");
      if (value.getMosdLineEveryOsd() != null) {
        writer.textContent(value.getMosdLineEveryOsd());
      } 
      writer.endElement();
    } if (value.getNormalInfrared() != null) {
      writer.beginElement("NormalInfrared");
      if (value.getNormalInfrared() != null) {
        writer.textContent(value.getNormalInfrared());
      } 
      writer.endElement();
    } if (value.getPTZAdvanceWatch() != null) {
      writer.beginElement("PTZAdvanceWatch");
      if (value.getPTZAdvanceWatch() != null) {
        writer.textContent(value.getPTZAdvanceWatch());
      } 
      writer.endElement();
    } 
    writer.endElement();}

}
