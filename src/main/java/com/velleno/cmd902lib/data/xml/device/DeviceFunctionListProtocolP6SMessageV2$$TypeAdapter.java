/*
 * Maps a P6SMessageV2 element, reached from the Protocol adapter, to and from a
 * DeviceFunctionListProtocolP6SMessageV2 with a single Support flag. The Protocol adapter calls
 * fromXml after opening the element and closes it once fromXml returns. It calls toXml with
 * "P6SMessageV2" as the tag name. Unread attributes, tags or text fail the parse in strict mode
 * and are skipped otherwise.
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

public class DeviceFunctionListProtocolP6SMessageV2$$TypeAdapter implements TypeAdapter<DeviceFunctionListProtocolP6SMessageV2>{

  private Map<String,ChildElementBinder<DeviceFunctionListProtocolP6SMessageV2>> childElementBinders;

  public DeviceFunctionListProtocolP6SMessageV2$$TypeAdapter() {
    this.childElementBinders = new HashMap<>();
    // Support is the only child tag with a binder; every other name is treated as unknown.
    childElementBinders.put("Support", new ChildElementBinder<DeviceFunctionListProtocolP6SMessageV2>() {
          @Override
          public void fromXml(XmlReader reader,TikXmlConfig config, DeviceFunctionListProtocolP6SMessageV2 organizationPostShortcut) throws IOException {
            // Consumes any attributes on <Support> before its text. Namespace declarations are
            // tolerated even when strict mode is on.
            while(reader.hasAttribute()){
              String name = reader.nextAttributeName();
              if (config.exceptionOnUnreadXml() && !name.startsWith("xmlns")) {
                throw new IOException("Unread attribute '"+name+"' at path " + reader.getPath());
              } else {
                reader.skipAttributeValue();
              }
            }
            // The Support text sets the flag; when no <Support> child is present the field stays
            // null.
            organizationPostShortcut.setSupport(reader.nextTextContentAsBoolean());
          }
    });
  }

  @Override
  public DeviceFunctionListProtocolP6SMessageV2 fromXml(XmlReader reader,TikXmlConfig config) throws IOException {
    DeviceFunctionListProtocolP6SMessageV2 organizationPostShortcut = new DeviceFunctionListProtocolP6SMessageV2();
    // These are the attributes of <P6SMessageV2> itself, which are still pending because the
    // Protocol binder delegates straight here.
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
    // Reads children and text until the closing </P6SMessageV2> is next, then returns without
    // consuming it.
    while(true){
      if(reader.hasElement()){
        reader.beginElement();
        String name = reader.nextElementName();
        ChildElementBinder<DeviceFunctionListProtocolP6SMessageV2> childElementBinder = childElementBinders.get(name);
        if(childElementBinder != null){
          childElementBinder.fromXml(reader, config, organizationPostShortcut);
          // Closes <Support> so that the next pass sees the following sibling or the parent's end.
          reader.endElement();
        }else{
		      if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <"+name +"> at path '"+reader.getPath()+"' to java class. "
            + "Have you annotated such a field in your java class to map this xml attribute?"
            + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else{
            // In lenient mode an unknown child such as one added in newer XML is dropped, together
            // with its contents.
            reader.skipRemainingElement();
          }
        }
      } else if(reader.hasTextContent()){
        // Text sitting directly in <P6SMessageV2> has no mapped field.
        if (config.exceptionOnUnreadXml()) {
		      throw new IOException("Could not map the xml element's text content at path '"+reader.getPath() +  " to java class. "
          + "Have you annotated such a field in your java class to map the xml element's text content?"
          +" Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
	      } else {
          reader.skipTextContent();
        }
      }else{
        // The parent's closing tag is next; the Protocol adapter's endElement consumes it.
        break;
      }
    }
    return organizationPostShortcut;
  }

  @Override
  public void toXml(XmlWriter writer,TikXmlConfig config, DeviceFunctionListProtocolP6SMessageV2 deviceFunctionListProtocolP6SMessageV2, String parentElement) throws IOException {
    // Null writes nothing, although the Protocol adapter already checks for null before calling.
    if(deviceFunctionListProtocolP6SMessageV2 == null){
    } else{
      // The Protocol adapter passes "P6SMessageV2", so the fallback applies only when this adapter
      // is used on its own.
      if(parentElement == null){
        writer.beginElement("P6SMessageV2");
      }else{
        writer.beginElement(parentElement);
      }
      // Leaving out a null Support gives an empty element, which reads back as an object whose
      // Support is null.
      if(deviceFunctionListProtocolP6SMessageV2.getSupport() != null) {
        writer.beginElement("Support");
        if(deviceFunctionListProtocolP6SMessageV2.getSupport() != null){
          writer.textContent(deviceFunctionListProtocolP6SMessageV2.getSupport());
        }
        writer.endElement();
      }

      // Ends the P6SMessageV2 element, or the tag given by parentElement, before control returns
      // to the Protocol adapter.
      writer.endElement();
    }
  }

}
