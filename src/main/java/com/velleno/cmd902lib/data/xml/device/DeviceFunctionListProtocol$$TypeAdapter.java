/*
 * Converts a Protocol XML element to and from a DeviceFunctionListProtocol holding two nested
 * objects, P6SMessageV2 and P6SOperations. Neither child is parsed here. Each binder hands the
 * reader to the adapter that config registers for the child's class, and this adapter's loop
 * closes the child afterwards. Writing likewise delegates each non-null child to its adapter,
 * giving the tag name to use.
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

public class DeviceFunctionListProtocol$$TypeAdapter implements TypeAdapter<DeviceFunctionListProtocol>{

  private Map<String,ChildElementBinder<DeviceFunctionListProtocol>> childElementBinders;

  public DeviceFunctionListProtocol$$TypeAdapter() {
    this.childElementBinders = new HashMap<>();
    // The nested adapter reads the child's attributes itself, so unlike the text-property binders
    // these do not loop over attributes first.
    childElementBinders.put("P6SMessageV2", new ChildElementBinder<DeviceFunctionListProtocol>() {
          @Override
          public void fromXml(XmlReader reader,TikXmlConfig config, DeviceFunctionListProtocol organizationPostShortcut) throws IOException {
                // Looks up the adapter for the class in config and casts its result. That adapter
                // starts just after the <P6SMessageV2> name and returns before its closing tag.
                organizationPostShortcut.setP6SMessageV2((DeviceFunctionListProtocolP6SMessageV2) config.getTypeAdapter(DeviceFunctionListProtocolP6SMessageV2.class).fromXml(reader, config));
          }
    });
    childElementBinders.put("P6SOperations", new ChildElementBinder<DeviceFunctionListProtocol>() {
          @Override
          public void fromXml(XmlReader reader,TikXmlConfig config, DeviceFunctionListProtocol organizationPostShortcut) throws IOException {
                // Same delegation for <P6SOperations>, through the adapter config returns for
                // DeviceFunctionListProtocolP6SOperations.
                organizationPostShortcut.setP6SOperations((DeviceFunctionListProtocolP6SOperations) config.getTypeAdapter(DeviceFunctionListProtocolP6SOperations.class).fromXml(reader, config));
          }
    });
  }

  @Override
  public DeviceFunctionListProtocol fromXml(XmlReader reader,TikXmlConfig config) throws IOException {
    DeviceFunctionListProtocol organizationPostShortcut = new DeviceFunctionListProtocol();
    // Attributes on <Protocol> map to nothing. In strict mode they fail the parse unless the name
    // starts with xmlns.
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
    // Runs until the reader reaches Protocol's own closing tag, which the caller consumes.
    while(true){
      if(reader.hasElement()){
        reader.beginElement();
        String name = reader.nextElementName();
        ChildElementBinder<DeviceFunctionListProtocol> childElementBinder = childElementBinders.get(name);
        if(childElementBinder != null){
          childElementBinder.fromXml(reader, config, organizationPostShortcut);
          // Closes the child element that the nested adapter left open; the nested fromXml stops
          // before that tag.
          reader.endElement();
        }else{
		      if (config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <"+name +"> at path '"+reader.getPath()+"' to java class. "
            + "Have you annotated such a field in your java class to map this xml attribute?"
            + " Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else{
            // Skips the whole unknown child, including anything nested inside it, and needs no
            // endElement afterwards.
            reader.skipRemainingElement();
          }
        }
      } else if(reader.hasTextContent()){
        // Stray text inside <Protocol> is rejected in strict mode and skipped otherwise.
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
  public void toXml(XmlWriter writer,TikXmlConfig config, DeviceFunctionListProtocol deviceFunctionListProtocol, String parentElement) throws IOException {
    // A null Protocol writes no element at all.
    if(deviceFunctionListProtocol == null){
    } else{
      // Defaults the tag to Protocol when no enclosing adapter supplies a name.
      if(parentElement == null){
        writer.beginElement("Protocol");
      }else{
        writer.beginElement(parentElement);
      }
      // A null child is omitted. Reading the output back therefore leaves that field null, the
      // same as if the element had been missing.
      if(deviceFunctionListProtocol.getP6SMessageV2() != null) {
        // Passing "P6SMessageV2" makes the nested adapter open its element under that name, and it
        // also closes that element before returning.
        config.getTypeAdapter(DeviceFunctionListProtocolP6SMessageV2.class).toXml(writer, config, deviceFunctionListProtocol.getP6SMessageV2(), "P6SMessageV2");
      }
      // Children are written in a fixed order, P6SMessageV2 then P6SOperations. On reading, the
      // binders do not depend on the order in which the children appear.
      if(deviceFunctionListProtocol.getP6SOperations() != null) {
        config.getTypeAdapter(DeviceFunctionListProtocolP6SOperations.class).toXml(writer, config, deviceFunctionListProtocol.getP6SOperations(), "P6SOperations");
      }

      // Closes <Protocol> after both optional children.
      writer.endElement();
    }
  }

}
