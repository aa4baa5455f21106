/*
 * Converts a Trigger and its twelve optional child sections between XML and objects. Reading
 * expects the reader to be just inside the Trigger start tag. It consumes attributes first, then
 * looks up each child element's name in a table built once by the constructor, and the matching
 * entry hands that element to the adapter the config returns for the section's class. Writing
 * walks the same twelve sections in a fixed order and emits only the non-null ones. In both phases
 * a config flag decides whether unrecognised input is skipped or raises an IOException.
 */
package com.velleno.cmd902lib.data.xml.trigger;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Trigger$$TypeAdapter  implements TypeAdapter<Trigger> {

  /**
   * Maps each accepted child tag name to the code that parses that child into the matching Trigger
   * setter. Lookup is by exact, case-sensitive tag name, and the map is only filled in the
   * constructor and only read afterwards.
   */
  private  Map<String, ChildElementBinder<Trigger>> childElementBinders = new HashMap<>();

  public Trigger$$TypeAdapter() {
    childElementBinders.put("AlarmOut", new ChildElementBinder<Trigger>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, Trigger object) throws IOException {
          // Each entry passes the whole child element to the adapter registered for the section's
          // class, so a section's own fields are parsed there, not here. Because every entry just
          // calls a setter, a tag that appears twice is parsed twice and the later section
          // replaces the earlier one.
          object.setAlarmOut(config.getTypeAdapter(TriggerAlarmOut.class).fromXml(reader,config));
      }
    });
    childElementBinders.put("Snapshot", new ChildElementBinder<Trigger>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, Trigger object) throws IOException {
          object.setSnapshot(config.getTypeAdapter(TriggerSnapshot.class).fromXml(reader,config));
      }
    });
    childElementBinders.put("Mail", new ChildElementBinder<Trigger>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, Trigger object) throws IOException {
          object.setMail(config.getTypeAdapter(TriggerMail.class).fromXml(reader,config));
      }
    });
    childElementBinders.put("Ftp", new ChildElementBinder<Trigger>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, Trigger object) throws IOException {
          object.setFtp(config.getTypeAdapter(TriggerFtp.class).fromXml(reader,config));
      }
    });
    childElementBinders.put("LightAlarm", new ChildElementBinder<Trigger>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, Trigger object) throws IOException {
          object.setLightAlarm(config.getTypeAdapter(TriggerLightAlarm.class).fromXml(reader,config));
      }

    });
    childElementBinders.put("PTZ", new ChildElementBinder<Trigger>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, Trigger object) throws IOException {

          object.setPTZ(config.getTypeAdapter(TriggerPTZ.class).fromXml(reader,config));


      }



    });
    childElementBinders.put("BeepAlert", new ChildElementBinder<Trigger>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, Trigger object) throws IOException {

          object.setBeepAlert(config.getTypeAdapter(TriggerBeepAlert.class).fromXml(reader,config));
      }
    });
    childElementBinders.put("Record", new ChildElementBinder<Trigger>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, Trigger object) throws IOException {
          object.setRecord(config.getTypeAdapter(TriggerRecord.class).fromXml(reader,config));
      }
    });
    childElementBinders.put("FaceMask", new ChildElementBinder<Trigger>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, Trigger object) throws IOException {
          object.setFaceMask(config.getTypeAdapter(TriggerFaceMask.class).fromXml(reader,config));
      }
    });
    childElementBinders.put("Push", new ChildElementBinder<Trigger>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, Trigger object) throws IOException {
          object.setPush(config.getTypeAdapter(TriggerPush.class).fromXml(reader,config));
      }
    });
    childElementBinders.put("FullScreen", new ChildElementBinder<Trigger>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, Trigger object) throws IOException {
          object.setFullScreen(config.getTypeAdapter(TriggerFullScreen.class).fromXml(reader,config));
      }
    });
    childElementBinders.put("NotifyAMS", new ChildElementBinder<Trigger>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, Trigger object) throws IOException {
          object.setNotifyAMS(config.getTypeAdapter(TriggerNotifyAMS.class).fromXml(reader,config));
      }
    });
  }

  @Override
  public Trigger fromXml(XmlReader reader,TikXmlConfig config) throws IOException {
    // Sections never seen in the input stay null, and toXml later treats them as absent and writes
    // nothing for them.
    Trigger mResult = new Trigger();


    // Attributes on the Trigger tag carry no data. In strict mode any attribute whose name does
    // not start with xmlns fails; otherwise each value is skipped so the reader can move on to the
    // children.
    while(reader.hasAttribute()) {
      String name = reader.nextAttributeName();
      if(config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '"
                + name + "' at path "+ reader.getPath() +" to java class. "
                + "Have you annotated such a field in your java class to map this xml attribute? "
                + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.skipAttributeValue();
      }
    }

    // Loops until neither a child element nor text content is left, which leaves the reader before
    // the closing tag for the caller to end. Example with strict mode off: for
    // <Trigger><Mail>…</Mail><Foo/></Trigger>, Mail finds its binder, is parsed and then closed by
    // endElement, while Foo has no binder and is discarded by skipRemainingElement. With strict
    // mode on, Foo raises an IOException naming its tag and path.
    while(true) {
      if(reader.hasElement()) {
        reader.beginElement();
        String name = reader.nextElementName();
        ChildElementBinder<Trigger> binder = childElementBinders.get(name);
        if(binder != null) {
          // endElement must follow the binder because the delegated adapter stops before the
          // child's closing tag. This mirrors the beginElement and nextElementName calls made just
          // above.
          binder.fromXml(reader, config, mResult);
          reader.endElement();
        }   else {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <"
                    + name + "> at path '" + reader.getPath() + "' to java class. "
                    + "Have you annotated such a field in your java class to map this xml attribute? "
                    + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else {
            reader.skipRemainingElement();
          }
        }
      } else if(reader.hasTextContent()) {
        // Text sitting directly inside Trigger, outside any child, maps to no field, so it is
        // either rejected or skipped.
        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. "
                  + "Have you annotated such a field in your java class to map the xml element's text content? "
                  + "Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipTextContent();
        }
      } else {
        break;
      }
    }

    return mResult;
  }

  /**
   * A null Trigger writes nothing, so a parent can pass an absent section without checking it
   * first. elementName lets the caller choose the tag, and null falls back to Trigger.
   */
  public void toXml(XmlWriter writer, TikXmlConfig config, Trigger mTrigger, String elementName) throws IOException {
    if(mTrigger == null) {
      return;
    }



    if(elementName == null) {
      writer.beginElement("Trigger");
    } else {
      writer.beginElement(elementName);
    }

    // Children are written in this fixed order whatever order they were read in, so reading and
    // then writing can reorder elements. Each call passes its tag name explicitly, and each child
    // adapter closes its own element.
    if(mTrigger.getAlarmOut()  != null) {
      config.getTypeAdapter(TriggerAlarmOut.class).toXml(writer, config, mTrigger.getAlarmOut(), "AlarmOut");
    }

    if(mTrigger.getSnapshot()  != null) {
      config.getTypeAdapter(TriggerSnapshot.class).toXml(writer, config, mTrigger.getSnapshot(), "Snapshot");
    }
    if(mTrigger.getMail()  != null) {
      config.getTypeAdapter(TriggerMail.class).toXml(writer, config, mTrigger.getMail(), "Mail");
    }
    if(mTrigger.getFtp()  != null) {
      config.getTypeAdapter(TriggerFtp.class).toXml(writer, config, mTrigger.getFtp(), "Ftp");
    }
    if(mTrigger.getLightAlarm()  != null) {
      config.getTypeAdapter(TriggerLightAlarm.class).toXml(writer, config, mTrigger.getLightAlarm(), "LightAlarm");
    }
    if(mTrigger.getPTZ()  != null) {
      config.getTypeAdapter(TriggerPTZ.class).toXml(writer, config, mTrigger.getPTZ(), "PTZ");
    }
    if(mTrigger.getBeepAlert()  != null) {
      config.getTypeAdapter(TriggerBeepAlert.class).toXml(writer, config, mTrigger.getBeepAlert(), "BeepAlert");
    }
    if(mTrigger.getRecord()  != null) {
      config.getTypeAdapter(TriggerRecord.class).toXml(writer, config, mTrigger.getRecord(), "Record");
    }
    if(mTrigger.getFaceMask()  != null) {
      config.getTypeAdapter(TriggerFaceMask.class).toXml(writer, config, mTrigger.getFaceMask(), "FaceMask");
    }
    if(mTrigger.getPush()  != null) {
      config.getTypeAdapter(TriggerPush.class).toXml(writer, config, mTrigger.getPush(), "Push");
    }
    if(mTrigger.getFullScreen()  != null) {
      config.getTypeAdapter(TriggerFullScreen.class).toXml(writer, config, mTrigger.getFullScreen(), "FullScreen");
    }
    if(mTrigger.getNotifyAMS()  != null) {
      config.getTypeAdapter(TriggerNotifyAMS.class).toXml(writer, config, mTrigger.getNotifyAMS(), "NotifyAMS");
    }
    // Closes the element opened above after all children are written, so the begin and end calls
    // stay balanced. When every section is null the result is an empty Trigger element.
    writer.endElement();
  }
}
