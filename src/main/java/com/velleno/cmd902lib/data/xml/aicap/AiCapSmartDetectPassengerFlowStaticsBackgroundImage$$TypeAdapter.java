/*
 * Maps the BackgroundImage element, which has a single Boolean child called "Support", to and from
 * its model object. It follows the same pattern as the parent adapter: the constructor registers
 * one binder keyed by tag name, fromXml walks the children and dispatches by exact name, and toXml
 * writes the child only when it is set. The parent adapter calls this one for its BackgroundImage
 * child and closes the element after this fromXml returns.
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

public class AiCapSmartDetectPassengerFlowStaticsBackgroundImage$$TypeAdapter implements TypeAdapter<AiCapSmartDetectPassengerFlowStaticsBackgroundImage> {

  /**
   * Holds exactly one entry; any other child tag counts as unmapped.
   */
  private Map<String, ChildElementBinder<AiCapSmartDetectPassengerFlowStaticsBackgroundImage>> childElementBinders;

  public AiCapSmartDetectPassengerFlowStaticsBackgroundImage$$TypeAdapter() {
    childElementBinders = new  HashMap<String,ChildElementBinder<AiCapSmartDetectPassengerFlowStaticsBackgroundImage>>();
    // Capital "S" here, unlike the lowercase "support" key in the parent element, so the two tags
    // are not interchangeable.
    childElementBinders.put("Support", new ChildElementBinder<AiCapSmartDetectPassengerFlowStaticsBackgroundImage>() {
      @Override()
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectPassengerFlowStaticsBackgroundImage instance) throws IOException {
              {
                while(reader.hasAttribute()){
                  String attribute = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
                  }else{
                    reader.skipAttributeValue();
                  }
                }
                  // Attributes are read or skipped first, because the element's text can only be
                  // taken after them; the text then becomes a Boolean.
                  instance.setSupport(reader.nextTextContentAsBoolean());
              }
      }
    });
  }

  @Override()
  public AiCapSmartDetectPassengerFlowStaticsBackgroundImage fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // Support stays null when the tag is missing.
    AiCapSmartDetectPassengerFlowStaticsBackgroundImage instance = new AiCapSmartDetectPassengerFlowStaticsBackgroundImage();
    // reading attributes
    while(reader.hasAttribute()){
      // Attributes of BackgroundImage itself have no field; xmlns ones always pass, and others
      // throw only in strict mode.
      String attribute = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }else{
        reader.skipAttributeValue();
      }
    }
    // Loops over children until the reader reports neither an element nor text, then leaves the
    // closing tag for the caller.
    OUTER:
    while(true) {
      if(reader.hasElement()) {
        reader.beginElement();
        String nextElementName = reader.nextElementName();
        ChildElementBinder<AiCapSmartDetectPassengerFlowStaticsBackgroundImage> childElementBinder = childElementBinders.get(nextElementName);
        if(childElementBinder != null) {
          childElementBinder.fromXml(reader, config, instance);
          // Closes <Support> after its text is read; a repeated <Support> overwrites the earlier
          // value.
          reader.endElement();
        } else {
          if(config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + nextElementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else {
            // Lenient mode drops an unknown child along with its whole subtree.
            reader.skipRemainingElement();
          }
        }
      }else if(reader.hasTextContent()){
        // Stray text inside BackgroundImage has no field, so it is handled like an unmapped
        // element.
        if(config.exceptionOnUnreadXml()){
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }else{
          reader.skipTextContent();
        }
      }else{
        // The parent's binder loop closes BackgroundImage with endElement after this method
        // returns.
        break OUTER;
      }
    }
    return instance;
  }

@Override()
public void toXml(XmlWriter writer, TikXmlConfig config, AiCapSmartDetectPassengerFlowStaticsBackgroundImage value, String elementName) throws IOException {
// A null value writes nothing.
if (value == null) {
// do not write null objects
return;
}
// Falls back to the @Xml name when the caller supplies none; the parent adapter always passes
// "BackgroundImage".
if (elementName == null) {
writer.beginElement("BackgroundImage");
} else {
writer.beginElement(elementName);
}
// <Support> is written only when the value is set, so an unset value yields an empty
// <BackgroundImage/> element.
if (value.getSupport() != null) {
writer.beginElement("Support");
if(value.getSupport() != null){
writer.textContent(value.getSupport());
}
writer.endElement();
}
writer.endElement();
}
}
