/*
 * Maps a PowerLineFrequencyStrength XML element to and from a
 * DeviceFunctionListPowerLineFrequencyStrength object, whose only field is the Support flag.
 * fromXml starts just after the caller has opened the element and stops before its closing tag.
 * toXml writes the whole element, including its end. Unknown attributes, child tags and loose text
 * fail the parse or are skipped, depending on config.exceptionOnUnreadXml().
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

public class DeviceFunctionListPowerLineFrequencyStrength$$TypeAdapter implements TypeAdapter<DeviceFunctionListPowerLineFrequencyStrength>{

  private Map<String,ChildElementBinder<DeviceFunctionListPowerLineFrequencyStrength>> childElementBinders;

  /**
   * Registers the single known child, Support. Any other tag name has no binder and falls into the
   * unknown-element branch of fromXml.
   */
  public DeviceFunctionListPowerLineFrequencyStrength$$TypeAdapter() {
    this.childElementBinders = new HashMap<>();
    childElementBinders.put("Support", new ChildElementBinder<DeviceFunctionListPowerLineFrequencyStrength>() {
          @Override
          public void fromXml(XmlReader reader,TikXmlConfig config, DeviceFunctionListPowerLineFrequencyStrength organizationPostShortcut) throws IOException {
            // The binder runs right after the <Support> tag name is read, so the attributes of
            // that child come next and must be consumed before its text can be read.
            while(reader.hasAttribute()){
              String name = reader.nextAttributeName();
              if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new IOException("Unread attribute '"+name+"' at path " + reader.getPath());
              } else {
                reader.skipAttributeValue();
              }
            }
            // Reads the child's text as a boolean. If <Support> appears twice, the second value
            // replaces the first.
            organizationPostShortcut.setSupport(reader.nextTextContentAsBoolean());
          }
    });
  }

  @Override
  public DeviceFunctionListPowerLineFrequencyStrength fromXml(XmlReader reader,TikXmlConfig config) throws IOException {
    DeviceFunctionListPowerLineFrequencyStrength organizationPostShortcut = new DeviceFunctionListPowerLineFrequencyStrength();
    // Attributes are handled before any children because the reader presents them first. Names
    // beginning with xmlns pass even in strict mode.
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
    // Each pass handles one child element or one text run. The loop exits once neither is next,
    // which leaves the closing tag of PowerLineFrequencyStrength to the caller.
    while(true){
      if(reader.hasElement()){
        reader.beginElement();
        String name = reader.nextElementName();
        // A null result here means the tag is not Support.
        ChildElementBinder<DeviceFunctionListPowerLineFrequencyStrength> childElementBinder = childElementBinders.get(name);
        if(childElementBinder != null){
          childElementBinder.fromXml(reader, config, organizationPostShortcut);
          // Ends the <Support> child whose start tag was begun above, returning the reader to the
          // parent's content.
          reader.endElement();
        }else{
		      if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <"+name +"> at path '"+reader.getPath()+"' to java class. "
            + "Have you annotated such a field in your java class to map this xml attribute?"
            + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else{
            // With strict mode off, the unmapped element is skipped to its end, so the loop
            // continues at the next sibling.
            reader.skipRemainingElement();
          }
        }
      } else if(reader.hasTextContent()){
        // Text mixed directly into the parent element has no field to go to.
        if (config.exceptionOnUnreadXml()) {
		      throw new IOException("Could not map the xml element's text content at path '"+reader.getPath() +  " to java class. "
          + "Have you annotated such a field in your java class to map the xml element's text content?"
          +" Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
	      } else {
          reader.skipTextContent();
        }
      }else{
        // Reached when the closing tag of PowerLineFrequencyStrength is next; this method does not
        // consume it.
        break;
      }
    }
    return organizationPostShortcut;
  }

  @Override
  public void toXml(XmlWriter writer,TikXmlConfig config, DeviceFunctionListPowerLineFrequencyStrength deviceFunctionListPowerLineFrequencyStrength, String parentElement) throws IOException {
    // Null input writes nothing, so an absent object simply has no element in the output.
    if(deviceFunctionListPowerLineFrequencyStrength == null){
    } else{
      // A non-null parentElement renames the outer tag, which lets an enclosing adapter choose the
      // name.
      if(parentElement == null){
        writer.beginElement("PowerLineFrequencyStrength");
      }else{
        writer.beginElement(parentElement);
      }
      // A null Support is left out entirely, giving an empty <PowerLineFrequencyStrength/> element
      // that reads back with Support null.
      if(deviceFunctionListPowerLineFrequencyStrength.getSupport() != null) {
        writer.beginElement("Support");
        if(deviceFunctionListPowerLineFrequencyStrength.getSupport() != null){
          writer.textContent(deviceFunctionListPowerLineFrequencyStrength.getSupport());
        }
        writer.endElement();
      }

      // Matches the beginElement call for the outer tag.
      writer.endElement();
    }
  }

}
