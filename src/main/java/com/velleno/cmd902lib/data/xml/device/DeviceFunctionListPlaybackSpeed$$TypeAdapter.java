/*
 * Reads and writes a PlaybackSpeed XML element as a DeviceFunctionListPlaybackSpeed object with
 * TikXml's reader and writer. Reading expects the caller to have opened the element already.
 * Attributes are checked first, then each child tag is sent to a binder looked up by tag name, and
 * the caller closes the element afterwards. Writing emits only the non-null fields, Support before
 * Max.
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

public class DeviceFunctionListPlaybackSpeed$$TypeAdapter implements TypeAdapter<DeviceFunctionListPlaybackSpeed>{

  /**
   * Maps a child tag name to the code that reads that child into the object. It is filled once in
   * the constructor and afterwards only read by fromXml.
   */
  private Map<String,ChildElementBinder<DeviceFunctionListPlaybackSpeed>> childElementBinders;

  public DeviceFunctionListPlaybackSpeed$$TypeAdapter() {
    this.childElementBinders = new HashMap<>();
    childElementBinders.put("Support", new ChildElementBinder<DeviceFunctionListPlaybackSpeed>() {
          @Override
          public void fromXml(XmlReader reader,TikXmlConfig config, DeviceFunctionListPlaybackSpeed organizationPostShortcut) throws IOException {
            // Attributes on <Support> feed no field. In strict mode any name not starting with
            // xmlns aborts the parse, while namespace declarations are always skipped.
            while(reader.hasAttribute()){
              String name = reader.nextAttributeName();
              if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new IOException("Unread attribute '"+name+"' at path " + reader.getPath());
              } else {
                reader.skipAttributeValue();
              }
            }
            // The element's text becomes the Boolean. A missing <Support> child leaves the field
            // null, and a repeated one overwrites the earlier value.
            organizationPostShortcut.setSupport(reader.nextTextContentAsBoolean());
          }
    });
    childElementBinders.put("Max", new ChildElementBinder<DeviceFunctionListPlaybackSpeed>() {
          @Override
          public void fromXml(XmlReader reader,TikXmlConfig config, DeviceFunctionListPlaybackSpeed organizationPostShortcut) throws IOException {
            while(reader.hasAttribute()){
              String name = reader.nextAttributeName();
              if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new IOException("Unread attribute '"+name+"' at path " + reader.getPath());
              } else {
                reader.skipAttributeValue();
              }
            }
            // Same pattern as Support, but the text is read as an int and boxed into the Integer
            // field.
            organizationPostShortcut.setMax(reader.nextTextContentAsInt());
          }
    });
  }

  @Override
  public DeviceFunctionListPlaybackSpeed fromXml(XmlReader reader,TikXmlConfig config) throws IOException {
    DeviceFunctionListPlaybackSpeed organizationPostShortcut = new DeviceFunctionListPlaybackSpeed();
    // Attributes on PlaybackSpeed itself map to no field, so they follow the same strict-or-skip
    // rule as in the binders.
    while(reader.hasAttribute()){
      String name = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '"+name+"' at path " + reader.getPath() + " to java class. "
        + "Have you annotated such a field in your java class to map this xml attribute?"
        + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        reader.skipAttributeValue();
      }
    }
    // Consumes content until neither a child element nor text is next, which means the closing tag
    // is reached; that tag is left for the caller to end.
    while(true){
      if(reader.hasElement()){
        reader.beginElement();
        String name = reader.nextElementName();
        // The lookup matches the exact tag name, so for example <max> finds no binder and is
        // handled as unknown.
        ChildElementBinder<DeviceFunctionListPlaybackSpeed> childElementBinder = childElementBinders.get(name);
        if(childElementBinder != null){
          childElementBinder.fromXml(reader, config, organizationPostShortcut);
          // Binders read only the child's attributes and text, so the child's closing tag is
          // consumed here. Without it the loop would stay positioned inside <Support> or <Max>.
          reader.endElement();
        }else{
		      if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <"+name +"> at path '"+reader.getPath()+"' to java class. "
            + "Have you annotated such a field in your java class to map this xml attribute?"
            + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else{
            // Skips the rest of the unknown element, which is why no endElement call follows in
            // this branch.
            reader.skipRemainingElement();
          }
        }
      } else if(reader.hasTextContent()){
        // Loose text directly inside PlaybackSpeed is an error in strict mode and is discarded
        // otherwise.
        if (config.exceptionOnUnreadXml()) {
		      throw new IOException("Could not map the xml element's text content at path '"+reader.getPath() +  " to java class. "
          + "Have you annotated such a field in your java class to map the xml element's text content?"
          +" Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
	      } else {
          reader.skipTextContent();
        }
      }else{
        break;
      }
    }
    return organizationPostShortcut;
  }

  @Override
  public void toXml(XmlWriter writer,TikXmlConfig config, DeviceFunctionListPlaybackSpeed deviceFunctionListPlaybackSpeed, String parentElement) throws IOException {
    // A null object produces no output at all, not even an empty element.
    if(deviceFunctionListPlaybackSpeed == null){
    } else{
      // A caller that embeds this object under its own tag passes that name; null falls back to
      // PlaybackSpeed.
      if(parentElement == null){
        writer.beginElement("PlaybackSpeed");
      }else{
        writer.beginElement(parentElement);
      }
      // Null fields are omitted instead of being written empty. With Support=true and Max=null
      // only a Support child is written, and reading that back leaves Max null again.
      if(deviceFunctionListPlaybackSpeed.getSupport() != null) {
        writer.beginElement("Support");
        if(deviceFunctionListPlaybackSpeed.getSupport() != null){
          writer.textContent(deviceFunctionListPlaybackSpeed.getSupport());
        }
        writer.endElement();
      }
      if(deviceFunctionListPlaybackSpeed.getMax() != null) {
        writer.beginElement("Max");
        if(deviceFunctionListPlaybackSpeed.getMax() != null){
          writer.textContent(deviceFunctionListPlaybackSpeed.getMax());
        }
        writer.endElement();
      }

      // Closes the outer element opened above, whichever name it was given.
      writer.endElement();
    }
  }

}
