/*
 * Converts between a DeviceInfo XML element and a DeviceInfo902 object for the TikXml library. The
 * constructor fills a map from child tag name to a small binder object. fromXml walks the
 * element's content and hands each known child to its binder, which either reads the text into a
 * setter (as a String, int or boolean) or delegates to the TypeAdapter that the TikXmlConfig holds
 * for a nested type. Unknown attributes, elements and text are rejected or skipped depending on
 * config.exceptionOnUnreadXml(). toXml goes the other way, writing each non-null field in a fixed
 * order under the same tag names the binders are keyed by.
 */
package com.velleno.cmd902lib.data.xml.info;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements TikXml's TypeAdapter for DeviceInfo902. It keeps no per-document state: each fromXml
 * call builds a new value, and the parse position lives in the XmlReader, so one instance can
 * serve repeated sequential reads and writes.
 */
public class DeviceInfo902$$TypeAdapter implements TypeAdapter<DeviceInfo902> {
  /**
   * Maps an exact, case-sensitive child tag name to the code that reads that child into a
   * DeviceInfo902. A tag missing from the map counts as unread XML in fromXml. Each key is
   * registered once, so no binder replaces another. A new property needs a put here with the same
   * tag name that toXml writes, or written output will not read back.
   */
  private Map<String, ChildElementBinder<DeviceInfo902>> childElementBinders = new HashMap<>();

  /**
   * Registers every binder up front, so fromXml does one hash lookup per child element.
   * Registration order has no effect on parsing because the map is a HashMap; it only happens to
   * match the order toXml writes in.
   */
  public DeviceInfo902$$TypeAdapter() {
    // Nested-object child: the nested type's adapter reads this element's attributes and children
    // itself, and the loop in fromXml closes the element afterwards. A second megvii_face_snapshot
    // element replaces the first object rather than merging into it.
    childElementBinders.put("megvii_face_snapshot", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        // The adapter is fetched from the config on every call rather than cached, so whatever
        // adapter the config holds at parse time is the one used.
        DeviceInfo902Megvii_face_snapshot object = config.getTypeAdapter(DeviceInfo902Megvii_face_snapshot.class).fromXml(reader, config);
        value.setMegviiFaceSnapshot(object);
      }
    });
    // Text property: the element's attributes are read off before its text. Strict mode rejects
    // them because this property has no attribute mapping, and lenient mode discards them.
    childElementBinders.put("DeviceTypeName", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        // Repeats until the element has no attributes left, so <DeviceTypeName a="1" b="2"> passes
        // through the body twice before the text is read.
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          // Names starting with xmlns are namespace declarations and are let through even in
          // strict mode. Any other name, such as id, throws with the reader's current path in the
          // message.
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          // Reading the name alone leaves the value pending; skipping it moves the reader on to
          // the next attribute or to the element's content.
          reader.skipAttributeValue();
        }
        // Stores the text unconverted. If the tag appears twice, the second call overwrites the
        // first value, so the last occurrence wins.
        value.setDeviceTypeName( reader.nextTextContent());
      }
    });
    childElementBinders.put("RTMP", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902RTMP object = config.getTypeAdapter(DeviceInfo902RTMP.class).fromXml(reader, config);
        value.setRTMP(object);
      }
    });
    // Matched exactly, so a child spelled dl or Dl finds no binder and goes down the
    // unknown-element path in fromXml.
    childElementBinders.put("DL", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902DL object = config.getTypeAdapter(DeviceInfo902DL.class).fromXml(reader, config);
        value.setDL(object);
      }
    });
    // Integer property: attributes are handled as for the text properties, but the reader converts
    // the text to an int before it reaches the Integer setter, so <CustomerID>42</CustomerID>
    // stores 42.
    childElementBinders.put("CustomerID", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setCustomerID( reader.nextTextContentAsInt());
      }
    });
    childElementBinders.put("ActiveStatus", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setActiveStatus( reader.nextTextContent());
      }
    });
    childElementBinders.put("BoardId", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setBoardId( reader.nextTextContent());
      }
    });
    childElementBinders.put("SerialNum", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setSerialNum( reader.nextTextContent());
      }
    });
    // Boolean property: the reader converts the text to a boolean, which is autoboxed into the
    // Boolean field. An absent element leaves the field null, which stays distinct from false.
    childElementBinders.put("TwoWayAudio", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setTwoWayAudio( reader.nextTextContentAsBoolean());
      }
    });
    // The tag uses underscores while the setter is camel case. The link between them exists only
    // in this key and the matching name passed in toXml.
    childElementBinders.put("vehicle_registration_plate", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902Vehicle_registration_plate object = config.getTypeAdapter(DeviceInfo902Vehicle_registration_plate.class).fromXml(reader, config);
        value.setVehicleRegistrationPlate(object);
      }
    });
    childElementBinders.put("BoardType", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setBoardType( reader.nextTextContentAsInt());
      }
    });
    // Written through setIsSupportActiveCode and read back in toXml with getIsSupportActiveCode;
    // both touch the same IsSupportActiveCode field.
    childElementBinders.put("IsSupportActiveCode", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setIsSupportActiveCode( reader.nextTextContentAsBoolean());
      }
    });
    childElementBinders.put("HardWareVersion", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setHardWareVersion( reader.nextTextContent());
      }
    });
    childElementBinders.put("ai_stick", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902Ai_stick object = config.getTypeAdapter(DeviceInfo902Ai_stick.class).fromXml(reader, config);
        value.setAiStick(object);
      }
    });
    childElementBinders.put("people_track", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902People_track object = config.getTypeAdapter(DeviceInfo902People_track.class).fromXml(reader, config);
        value.setPeopleTrack(object);
      }
    });
    childElementBinders.put("SpotOutChannels", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setSpotOutChannels( reader.nextTextContentAsInt());
      }
    });
    // AF and CAY_AF are separate keys bound to separate nested types, so each tag fills only its
    // own field.
    childElementBinders.put("AF", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902AF object = config.getTypeAdapter(DeviceInfo902AF.class).fromXml(reader, config);
        value.setAF(object);
      }
    });
    childElementBinders.put("AlarmInputChannels", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setAlarmInputChannels( reader.nextTextContentAsInt());
      }
    });
    childElementBinders.put("traffic_operation", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902Traffic_operation object = config.getTypeAdapter(DeviceInfo902Traffic_operation.class).fromXml(reader, config);
        value.setTrafficOperation(object);
      }
    });
    childElementBinders.put("face_snapshot", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902Face_snapshot object = config.getTypeAdapter(DeviceInfo902Face_snapshot.class).fromXml(reader, config);
        value.setFaceSnapshot(object);
      }
    });
    childElementBinders.put("VideoInputChannels", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setVideoInputChannels( reader.nextTextContentAsInt());
      }
    });
    childElementBinders.put("RejectEmptyPassword", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setRejectEmptyPassword( reader.nextTextContentAsBoolean());
      }
    });
    childElementBinders.put("ActiveCode", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setActiveCode( reader.nextTextContent());
      }
    });
    // Repeatable child: unlike every other binder, each <SmartAVC> element adds one entry instead
    // of replacing a value, so the list keeps document order.
    childElementBinders.put("SmartAVC", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        // The list is created only when the first SmartAVC element arrives, so a document with
        // none leaves getSmartAVCList() null rather than empty. Example: three SmartAVC siblings
        // create the list once and then append three times, giving size 3.
        if (value.getSmartAVCList() == null) {
          value.setSmartAVCList( new ArrayList<DeviceInfo902SmartAVC>());
        }
        // Each element is parsed by the SmartAVC adapter into its own object, which is then
        // appended.
        DeviceInfo902SmartAVC object = config.getTypeAdapter(DeviceInfo902SmartAVC.class).fromXml(reader, config);
        value.getSmartAVCList().add(object);
      }
    });
    childElementBinders.put("face_recognition", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902Face_recognition object = config.getTypeAdapter(DeviceInfo902Face_recognition.class).fromXml(reader, config);
        value.setFaceRecognition(object);
      }
    });
    childElementBinders.put("AudioChannels", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setAudioChannels( reader.nextTextContentAsInt());
      }
    });
    childElementBinders.put("gas_detection", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902Gas_detection object = config.getTypeAdapter(DeviceInfo902Gas_detection.class).fromXml(reader, config);
        value.setGasDetection(object);
      }
    });
    childElementBinders.put("TransferFileTypeEncryptionType", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setTransferFileTypeEncryptionType( reader.nextTextContentAsInt());
      }
    });
    childElementBinders.put("MonitorCount", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setMonitorCount( reader.nextTextContentAsInt());
      }
    });
    childElementBinders.put("ChipID", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setChipID( reader.nextTextContent());
      }
    });
    // The XML tag isCustom feeds setCustom, so the tag and the field name differ. toXml writes the
    // same isCustom tag from getCustom, which keeps the round trip intact.
    childElementBinders.put("isCustom", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setCustom( reader.nextTextContentAsInt());
      }
    });
    childElementBinders.put("consum_uvc", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902Consum_uvc object = config.getTypeAdapter(DeviceInfo902Consum_uvc.class).fromXml(reader, config);
        value.setConsumUvc(object);
      }
    });
    childElementBinders.put("face_detection", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902Face_detection object = config.getTypeAdapter(DeviceInfo902Face_detection.class).fromXml(reader, config);
        value.setFaceDetection(object);
      }
    });
    childElementBinders.put("SoftWareVersion", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setSoftWareVersion( reader.nextTextContent());
      }
    });
    // The CAY_AF tag is stored through setCAYAF; the underscore appears only in the tag.
    childElementBinders.put("CAY_AF", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        DeviceInfo902CAY_AF object = config.getTypeAdapter(DeviceInfo902CAY_AF.class).fromXml(reader, config);
        value.setCAYAF(object);
      }
    });
    childElementBinders.put("CustomerVersion", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setCustomerVersion( reader.nextTextContent());
      }
    });
    childElementBinders.put("AlarmOutputChannels", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setAlarmOutputChannels( reader.nextTextContentAsInt());
      }
    });
    // customVersion and CustomerVersion are different keys because the lookup is exact and
    // case-sensitive, so the two tags fill two separate fields.
    childElementBinders.put("customVersion", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setCustomVersion( reader.nextTextContent());
      }
    });
    // Last registration. The map now holds exactly one binder for each field of DeviceInfo902, and
    // each key matches a tag that toXml can write.
    childElementBinders.put("DeviceName", new ChildElementBinder<DeviceInfo902>() {
      public void fromXml(XmlReader reader, TikXmlConfig config, DeviceInfo902 value)
          throws IOException {
        while (reader.hasAttribute()) {
          String xmlAttributeName = reader.nextAttributeName();
          if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + xmlAttributeName + "' at path " + reader.getPath());
          }
          reader.skipAttributeValue();
        }
        value.setDeviceName( reader.nextTextContent());
      }
    });
  }

  /**
   * Reads one DeviceInfo element whose start tag the caller has already consumed, and returns a
   * populated object. It rejects or skips the root's attributes, then loops over the content,
   * dispatching each child element by name, until neither a child element nor text remains. The
   * caller then closes the root element. Children may arrive in any order, and a child that never
   * appears leaves its field null.
   */
  public DeviceInfo902 fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // A new object is made for every call, so nothing carries over between parses, and every field
    // starts null because DeviceInfo902 has no initializers.
    DeviceInfo902 value = new DeviceInfo902();
    // Attributes on the DeviceInfo element itself have no field to go to. The xmlns exemption
    // matches the one in the child binders.
    while (reader.hasAttribute()) {
      String xmlAttributeName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !xmlAttributeName.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '" + xmlAttributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }
      reader.skipAttributeValue();
    }
    // Runs until the reader reports neither a child element nor text at this level, which is how
    // the end of the DeviceInfo element is detected. An exception is the only other exit.
    while (true) {
      if (reader.hasElement()) {
        // beginElement comes before nextElementName so that the child's tag name can be read. For
        // a known tag, the binder then continues from the child's attributes.
        reader.beginElement();
        String xmlElementName = reader.nextElementName();
        // Exact lookup: a tag that differs only in case, such as devicename, gets null here and
        // takes the unknown path.
        ChildElementBinder<DeviceInfo902> childElementBinder = childElementBinders.get(xmlElementName);
        if (childElementBinder != null) {
          childElementBinder.fromXml(reader, config, value);
          // Binders read the child's content but do not close it, so the close happens here, once
          // for every known child, leaving the reader ready for the next sibling.
          reader.endElement();
        } else {
          // Unknown child: strict mode fails with the tag name and path. Lenient mode calls
          // skipRemainingElement, which consumes the rest of the element including anything nested
          // in it, which is why endElement is not called on this path.
          if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + xmlElementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to " +
                  "map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else {
            reader.skipRemainingElement();
          }
        }
      } else if(reader.hasTextContent()) {
        // Loose text directly inside DeviceInfo, between child elements, has no field to go to.
        // Strict mode throws and lenient mode drops it.
        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to " +
                "map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipTextContent();
        }
      } else {
        // Nothing is left at this level. The root's end tag is left for the caller to consume.
        break;
      }
    }
    // Fields whose tags were absent stay null, including SmartAVCList when no SmartAVC element
    // appeared.
    return value;
  }

  /**
   * Writes value as one element, named elementName when given and DeviceInfo otherwise, with a
   * child for each non-null field in a fixed order that matches the binder order in the
   * constructor. Unlike fromXml, this method writes both the start and end tags itself. Null
   * fields produce no element, so reading the output back with fromXml leaves them null again.
   */
  public void toXml(XmlWriter writer, TikXmlConfig config, DeviceInfo902 value,
      String elementName) throws IOException {
    // A null value writes nothing at all, not even an empty element, so a parent can pass an
    // absent field straight through.
    if (value == null) {
      return;
    }
    // With no name supplied, the tag falls back to DeviceInfo, the same name DeviceInfo902's @Xml
    // annotation declares. A caller writing this object as a child passes its own tag instead.
    if (elementName == null) {
      writer.beginElement("DeviceInfo");
    } else {
      writer.beginElement(elementName);
    }
    // Nested objects are written by their own adapters, which receive the tag name to write them
    // under.
    if(value.getMegviiFaceSnapshot() !=null) {
      config.getTypeAdapter(DeviceInfo902Megvii_face_snapshot.class).toXml(writer, config, value.getMegviiFaceSnapshot(), "megvii_face_snapshot");
    }

    // Only null is skipped, so an empty string still produces a DeviceTypeName element with no
    // text.
    if(value.getDeviceTypeName() !=null) {
      writer.beginElement("DeviceTypeName");
      if(value.getDeviceTypeName() !=null) {
        writer.textContent(value.getDeviceTypeName());
      }
      writer.endElement();
    }

    if(value.getRTMP() !=null) {
      config.getTypeAdapter(DeviceInfo902RTMP.class).toXml(writer, config, value.getRTMP(), "RTMP");
    }

    if(value.getDL() !=null) {
      config.getTypeAdapter(DeviceInfo902DL.class).toXml(writer, config, value.getDL(), "DL");
    }

    // Integer and Boolean fields go through the same null test, so 0 and false are still written;
    // only null is left out.
    if(value.getCustomerID() !=null) {
      writer.beginElement("CustomerID");
      if(value.getCustomerID() !=null) {
        writer.textContent(value.getCustomerID());
      }
      writer.endElement();
    }

    if(value.getActiveStatus() !=null) {
      writer.beginElement("ActiveStatus");
      if(value.getActiveStatus() !=null) {
        writer.textContent(value.getActiveStatus());
      }
      writer.endElement();
    }

    if(value.getBoardId() !=null) {
      writer.beginElement("BoardId");
      if(value.getBoardId() !=null) {
        writer.textContent(value.getBoardId());
      }
      writer.endElement();
    }

    if(value.getSerialNum() !=null) {
      writer.beginElement("SerialNum");
      if(value.getSerialNum() !=null) {
        writer.textContent(value.getSerialNum());
      }
      writer.endElement();
    }

    if(value.getTwoWayAudio() !=null) {
      writer.beginElement("TwoWayAudio");
      if(value.getTwoWayAudio() !=null) {
        writer.textContent(value.getTwoWayAudio());
      }
      writer.endElement();
    }

    if(value.getVehicleRegistrationPlate() !=null) {
      config.getTypeAdapter(DeviceInfo902Vehicle_registration_plate.class).toXml(writer, config, value.getVehicleRegistrationPlate(), "vehicle_registration_plate");
    }

    if(value.getBoardType() !=null) {
      writer.beginElement("BoardType");
      if(value.getBoardType() !=null) {
        writer.textContent(value.getBoardType());
      }
      writer.endElement();
    }

    // Read with getIsSupportActiveCode; getSupportActiveCode on DeviceInfo902 returns the same
    // field.
    if(value.getIsSupportActiveCode() !=null) {
      writer.beginElement("IsSupportActiveCode");
      if(value.getIsSupportActiveCode() !=null) {
        writer.textContent(value.getIsSupportActiveCode());
      }
      writer.endElement();
    }

    if(value.getHardWareVersion() !=null) {
      writer.beginElement("HardWareVersion");
      if(value.getHardWareVersion() !=null) {
        writer.textContent(value.getHardWareVersion());
      }
      writer.endElement();
    }

    if(value.getAiStick() !=null) {
      config.getTypeAdapter(DeviceInfo902Ai_stick.class).toXml(writer, config, value.getAiStick(), "ai_stick");
    }

    if(value.getPeopleTrack() !=null) {
      config.getTypeAdapter(DeviceInfo902People_track.class).toXml(writer, config, value.getPeopleTrack(), "people_track");
    }

    if(value.getSpotOutChannels() !=null) {
      writer.beginElement("SpotOutChannels");
      if(value.getSpotOutChannels() !=null) {
        writer.textContent(value.getSpotOutChannels());
      }
      writer.endElement();
    }

    if(value.getAF() !=null) {
      config.getTypeAdapter(DeviceInfo902AF.class).toXml(writer, config, value.getAF(), "AF");
    }

    if(value.getAlarmInputChannels() !=null) {
      writer.beginElement("AlarmInputChannels");
      if(value.getAlarmInputChannels() !=null) {
        writer.textContent(value.getAlarmInputChannels());
      }
      writer.endElement();
    }

    if(value.getTrafficOperation() !=null) {
      config.getTypeAdapter(DeviceInfo902Traffic_operation.class).toXml(writer, config, value.getTrafficOperation(), "traffic_operation");
    }

    if(value.getFaceSnapshot() !=null) {
      config.getTypeAdapter(DeviceInfo902Face_snapshot.class).toXml(writer, config, value.getFaceSnapshot(), "face_snapshot");
    }

    if(value.getVideoInputChannels() !=null) {
      writer.beginElement("VideoInputChannels");
      if(value.getVideoInputChannels() !=null) {
        writer.textContent(value.getVideoInputChannels());
      }
      writer.endElement();
    }

    if(value.getRejectEmptyPassword() !=null) {
      writer.beginElement("RejectEmptyPassword");
      if(value.getRejectEmptyPassword() !=null) {
        writer.textContent(value.getRejectEmptyPassword());
      }
      writer.endElement();
    }

    if(value.getActiveCode() !=null) {
      writer.beginElement("ActiveCode");
      if(value.getActiveCode() !=null) {
        writer.textContent(value.getActiveCode());
      }
      writer.endElement();
    }
    
    // Each list item becomes its own SmartAVC sibling with no wrapping element, mirroring how the
    // reader appends one item per element. An empty list writes nothing, so after a round trip it
    // comes back as null rather than empty.
    if(value.getSmartAVCList() !=null) {
      List<DeviceInfo902SmartAVC> list = value.getSmartAVCList();
      // The size is taken once before looping. Items added during the loop are not written, and
      // removing items would make list.get fail.
      for(int i = 0, size = list.size(); i < size; i++) {
        DeviceInfo902SmartAVC item = list.get(i);
        config.getTypeAdapter(DeviceInfo902SmartAVC.class).toXml(writer, config, item, "SmartAVC");
      }
    }

    if(value.getFaceRecognition() !=null) {
      config.getTypeAdapter(DeviceInfo902Face_recognition.class).toXml(writer, config, value.getFaceRecognition(), "face_recognition");
    }

    if(value.getAudioChannels() !=null) {
      writer.beginElement("AudioChannels");
      if(value.getAudioChannels() !=null) {
        writer.textContent(value.getAudioChannels());
      }
      writer.endElement();
    }

    if(value.getGasDetection() !=null) {
      config.getTypeAdapter(DeviceInfo902Gas_detection.class).toXml(writer, config, value.getGasDetection(), "gas_detection");
    }

    if(value.getTransferFileTypeEncryptionType() !=null) {
      writer.beginElement("TransferFileTypeEncryptionType");
      if(value.getTransferFileTypeEncryptionType() !=null) {
        writer.textContent(value.getTransferFileTypeEncryptionType());
      }
      writer.endElement();
    }

    if(value.getMonitorCount() !=null) {
      writer.beginElement("MonitorCount");
      if(value.getMonitorCount() !=null) {
        writer.textContent(value.getMonitorCount());
      }
      writer.endElement();
    }

    if(value.getChipID() !=null) {
      writer.beginElement("ChipID");
      if(value.getChipID() !=null) {
        writer.textContent(value.getChipID());
      }
      writer.endElement();
    }

    // The getter is getCustom but the tag is isCustom, the same key the reader uses to call
    // setCustom.
    if(value.getCustom() !=null) {
      writer.beginElement("isCustom");
      if(value.getCustom() !=null) {
        writer.textContent(value.getCustom());
      }
      writer.endElement();
    }

    if(value.getConsumUvc() !=null) {
      config.getTypeAdapter(DeviceInfo902Consum_uvc.class).toXml(writer, config, value.getConsumUvc(), "consum_uvc");
    }

    if(value.getFaceDetection() !=null) {
      config.getTypeAdapter(DeviceInfo902Face_detection.class).toXml(writer, config, value.getFaceDetection(), "face_detection");
    }

    if(value.getSoftWareVersion() !=null) {
      writer.beginElement("SoftWareVersion");
      if(value.getSoftWareVersion() !=null) {
        writer.textContent(value.getSoftWareVersion());
      }
      writer.endElement();
    }

    if(value.getCAYAF() !=null) {
      config.getTypeAdapter(DeviceInfo902CAY_AF.class).toXml(writer, config, value.getCAYAF(), "CAY_AF");
    }

    if(value.getCustomerVersion() !=null) {
      writer.beginElement("CustomerVersion");
      if(value.getCustomerVersion() !=null) {
        writer.textContent(value.getCustomerVersion());
      }
      writer.endElement();
    }

    if(value.getAlarmOutputChannels() !=null) {
      writer.beginElement("AlarmOutputChannels");
      if(value.getAlarmOutputChannels() !=null) {
        writer.textContent(value.getAlarmOutputChannels());
      }
      writer.endElement();
    }

    if(value.getCustomVersion() !=null) {
      writer.beginElement("customVersion");
      if(value.getCustomVersion() !=null) {
        writer.textContent(value.getCustomVersion());
      }
      writer.endElement();
    }

    // Last child written. The order of these blocks affects only output order, since the reader
    // accepts children in any order.
    if(value.getDeviceName() !=null) {
      writer.beginElement("DeviceName");
      if(value.getDeviceName() !=null) {
        writer.textContent(value.getDeviceName());
      }
      writer.endElement();
    }
    // Closes the element opened at the top, after all children, whichever tag name was chosen.
    writer.endElement();
  }
}
