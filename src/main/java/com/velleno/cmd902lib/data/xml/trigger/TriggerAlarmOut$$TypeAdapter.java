/*
 * Converts the AlarmOut section, made of a text mask and an enable flag, between XML and a
 * TriggerAlarmOut object. Reading takes the same shape as the Trigger adapter. Attributes on the
 * AlarmOut tag are dropped or rejected, then each child tag goes through a name table to a binder
 * that sets one property. Anything unmatched is skipped, or raised as an IOException under the
 * strict config flag. Writing emits each of the two children only when its value is non-null.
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

public class TriggerAlarmOut$$TypeAdapter  implements TypeAdapter<TriggerAlarmOut> {

  /**
   * Holds two entries, AlarmOutMask and Enable, matched by exact tag name; any other child tag
   * falls to the skip-or-throw branch in fromXml.
   */
  private  Map<String, ChildElementBinder<TriggerAlarmOut>> childElementBinders = new HashMap<>();

  public TriggerAlarmOut$$TypeAdapter() {
    childElementBinders.put("AlarmOutMask", new ChildElementBinder<TriggerAlarmOut>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, TriggerAlarmOut object) throws IOException {
        // Attributes on a property element map to nothing, so they are consumed before the
        // element's text is read.
        while(reader.hasAttribute()) {
          String name = reader.nextAttributeName();
          if(config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
          } else {
            reader.skipAttributeValue();
          }
        }
        // The mask is stored as raw text with no parsing or checking, so a value such as 0011 is
        // kept and later written back as that same string.
        object.setAlarmOutMask(reader.nextTextContent());
      }
    });
    childElementBinders.put("Enable", new ChildElementBinder<TriggerAlarmOut>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, TriggerAlarmOut object) throws IOException {
        while(reader.hasAttribute()) {
          String name = reader.nextAttributeName();
          if(config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
          } else {
            reader.skipAttributeValue();
          }
        }
        // Enable goes through the reader's boolean conversion instead of being kept as text, so
        // the stored value is a Boolean.
        object.setEnable(reader.nextTextContentAsBoolean());
      }
    });
  }

  @Override
  public TriggerAlarmOut fromXml(XmlReader reader,TikXmlConfig config) throws IOException {
    TriggerAlarmOut mResult = new TriggerAlarmOut();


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

    // Follows the same loop as the Trigger adapter. A repeated AlarmOutMask or Enable child
    // overwrites the value set by the earlier one.
    while(true) {
      if(reader.hasElement()) {
        reader.beginElement();
        String name = reader.nextElementName();
        ChildElementBinder<TriggerAlarmOut> binder = childElementBinders.get(name);
        if(binder != null) {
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

  public void toXml(XmlWriter writer, TikXmlConfig config, TriggerAlarmOut mTriggerAlarmOut, String elementName) throws IOException {
    if(mTriggerAlarmOut == null) {
      return;
    }



    if(elementName == null) {
      writer.beginElement("AlarmOut");
    } else {
      writer.beginElement(elementName);
    }

    // Each property becomes its own child only when non-null. A TriggerAlarmOut with just Enable
    // set is written as an AlarmOut element holding only an Enable child.
    if(mTriggerAlarmOut.getAlarmOutMask()  != null) {
      writer.beginElement("AlarmOutMask");
      if(mTriggerAlarmOut.getAlarmOutMask()  != null) {
        writer.textContent(mTriggerAlarmOut.getAlarmOutMask() );
      }
      writer.endElement();
    }
    if(mTriggerAlarmOut.getEnable()  != null) {
      writer.beginElement("Enable");
      if(mTriggerAlarmOut.getEnable()  != null) {
        writer.textContent(mTriggerAlarmOut.getEnable());
      }
      writer.endElement();
    }
    writer.endElement();
  }
}
