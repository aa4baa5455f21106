/*
 * Converts the BeepAlert section, which holds a single enable flag, between XML and a
 * TriggerBeepAlert object. Attributes are dropped or rejected, and the one known child tag,
 * Enable, is bound through a name table. Unknown children or loose text are skipped unless the
 * strict config flag turns them into an IOException.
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

public class TriggerBeepAlert$$TypeAdapter  implements TypeAdapter<TriggerBeepAlert> {

  /**
   * Holds a single entry, Enable, so every other child of BeepAlert goes to the unmatched branch
   * of fromXml.
   */
  private  Map<String, ChildElementBinder<TriggerBeepAlert>> childElementBinders = new HashMap<>();

  public TriggerBeepAlert$$TypeAdapter() {
    childElementBinders.put("Enable", new ChildElementBinder<TriggerBeepAlert>() {
      @Override
      public void fromXml(XmlReader reader,TikXmlConfig config, TriggerBeepAlert object) throws IOException {
        // Attributes on Enable are consumed or rejected first, because its text can only be read
        // once the reader has passed them.
        while(reader.hasAttribute()) {
          String name = reader.nextAttributeName();
          if(config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
            throw new IOException("Unread attribute '" + name + "' at path " + reader.getPath());
          } else {
            reader.skipAttributeValue();
          }
        }
        object.setEnable(reader.nextTextContentAsBoolean());
      }
    });
  }

  @Override
  public TriggerBeepAlert fromXml(XmlReader reader,TikXmlConfig config) throws IOException {
    TriggerBeepAlert mResult = new TriggerBeepAlert();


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

    // For <BeepAlert><Enable>…</Enable></BeepAlert>, the loop binds Enable once, then finds no
    // further element or text and breaks. This leaves the closing BeepAlert tag for the caller to
    // end.
    while(true) {
      if(reader.hasElement()) {
        reader.beginElement();
        String name = reader.nextElementName();
        ChildElementBinder<TriggerBeepAlert> binder = childElementBinders.get(name);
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

  /**
   * A null object writes nothing. Otherwise the tag defaults to BeepAlert when no name is given,
   * and a BeepAlert whose Enable is null is written as an empty BeepAlert element.
   */
  public void toXml(XmlWriter writer, TikXmlConfig config, TriggerBeepAlert mTriggerBeepAlert, String elementName) throws IOException {
    if(mTriggerBeepAlert == null) {
      return;
    }



    if(elementName == null) {
      writer.beginElement("BeepAlert");
    } else {
      writer.beginElement(elementName);
    }

    if(mTriggerBeepAlert.getEnable()  != null) {
      writer.beginElement("Enable");
      if(mTriggerBeepAlert.getEnable()  != null) {
        writer.textContent(mTriggerBeepAlert.getEnable());
      }
      writer.endElement();
    }
    writer.endElement();
  }
}
