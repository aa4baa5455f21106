/*
 * Holds the two-way XML mapping for the passenger-flow capability record, used through the TikXml
 * library's TypeAdapter contract. Reading starts in fromXml, which makes an empty instance and
 * then, for each child tag, looks up a binder by exact tag name in the map built by the
 * constructor; the binder parses the tag's text into the matching setter or hands the whole
 * subtree to the nested type's adapter. Writing in toXml goes the other way and emits one child
 * element per non-null getter, in a fixed order. Every parse rule depends on
 * config.exceptionOnUnreadXml(): it either throws on unmapped input or skips it.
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

public class AiCapSmartDetectPassengerFlowStatics$$TypeAdapter implements TypeAdapter<AiCapSmartDetectPassengerFlowStatics> {

  /**
   * Maps each child tag name to the code that fills the matching field; filled once in the
   * constructor and only read by fromXml, so the keys must match tag names exactly, case included.
   */
  private Map<String, ChildElementBinder<AiCapSmartDetectPassengerFlowStatics>> childElementBinders;

  public AiCapSmartDetectPassengerFlowStatics$$TypeAdapter() {
    childElementBinders = new  HashMap<String,ChildElementBinder<AiCapSmartDetectPassengerFlowStatics>>();
    // Nested object: the resolved adapter reads this element's attributes and children itself and
    // stops before the closing tag, which the loop in fromXml then closes with endElement.
    childElementBinders.put("MaxManagerRegion", new ChildElementBinder<AiCapSmartDetectPassengerFlowStatics>() {
      @Override()
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectPassengerFlowStatics instance) throws IOException {
              {
                  instance.setMaxManagerRegion(config.getTypeAdapter(AiCapSmartDetectPassengerFlowStaticsMaxManagerRegion.class).fromXml(reader, config));
              }
      }
    });
    childElementBinders.put("PassengerFlowStatisticsQuery", new ChildElementBinder<AiCapSmartDetectPassengerFlowStatics>() {
      @Override()
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectPassengerFlowStatics instance) throws IOException {
              {
                // Attributes on a simple property element are never stored; names starting with
                // xmlns are always skipped, and any other name throws in strict mode or is skipped
                // otherwise.
                while(reader.hasAttribute()){
                  String attribute = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
                  }else{
                    reader.skipAttributeValue();
                  }
                }
                  // The element's text becomes a Boolean; if the tag is missing, the field stays
                  // null rather than false.
                  instance.setPassengerFlowStatisticsQuery(reader.nextTextContentAsBoolean());
              }
      }
    });
    childElementBinders.put("MutuallyExclusive", new ChildElementBinder<AiCapSmartDetectPassengerFlowStatics>() {
      @Override()
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectPassengerFlowStatics instance) throws IOException {
              {
                while(reader.hasAttribute()){
                  String attribute = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
                  }else{
                    reader.skipAttributeValue();
                  }
                }
                  // Kept as raw text with no parsing, so any content the device sends is accepted.
                  instance.setMutuallyExclusive(reader.nextTextContent());
              }
      }
    });
    childElementBinders.put("BackgroundImage", new ChildElementBinder<AiCapSmartDetectPassengerFlowStatics>() {
      @Override()
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectPassengerFlowStatics instance) throws IOException {
              {
                  // Same hand-off as MaxManagerRegion: the BackgroundImage adapter parses the
                  // subtree and the caller closes it.
                  instance.setBackgroundImage(config.getTypeAdapter(AiCapSmartDetectPassengerFlowStaticsBackgroundImage.class).fromXml(reader, config));
              }
      }
    });
    childElementBinders.put("OverlayStatics", new ChildElementBinder<AiCapSmartDetectPassengerFlowStatics>() {
      @Override()
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectPassengerFlowStatics instance) throws IOException {
              {
                while(reader.hasAttribute()){
                  String attribute = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
                  }else{
                    reader.skipAttributeValue();
                  }
                }
                  // Text is read as an int and boxed, so <OverlayStatics>2</OverlayStatics> sets
                  // overlayStatics to 2.
                  instance.setOverlayStatics(reader.nextTextContentAsInt());
              }
      }
    });
    childElementBinders.put("OverlayObject", new ChildElementBinder<AiCapSmartDetectPassengerFlowStatics>() {
      @Override()
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectPassengerFlowStatics instance) throws IOException {
              {
                while(reader.hasAttribute()){
                  String attribute = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
                  }else{
                    reader.skipAttributeValue();
                  }
                }
                  instance.setOverlayObject(reader.nextTextContentAsInt());
              }
      }
    });
    // The key is lowercase here, while the BackgroundImage adapter uses "Support"; because the
    // lookup is case-sensitive, <Support> directly under this element counts as unmapped.
    childElementBinders.put("support", new ChildElementBinder<AiCapSmartDetectPassengerFlowStatics>() {
      @Override()
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectPassengerFlowStatics instance) throws IOException {
              {
                while(reader.hasAttribute()){
                  String attribute = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
                  }else{
                    reader.skipAttributeValue();
                  }
                }
                  instance.setSupport(reader.nextTextContentAsBoolean());
              }
      }
    });
    childElementBinders.put("PassengerFlowStatisticsOverlay", new ChildElementBinder<AiCapSmartDetectPassengerFlowStatics>() {
      @Override()
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectPassengerFlowStatics instance) throws IOException {
              {
                while(reader.hasAttribute()){
                  String attribute = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
                  }else{
                    reader.skipAttributeValue();
                  }
                }
                  instance.setPassengerFlowStatisticsOverlay(reader.nextTextContentAsBoolean());
              }
      }
    });
    childElementBinders.put("OverlayArea", new ChildElementBinder<AiCapSmartDetectPassengerFlowStatics>() {
      @Override()
      public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectPassengerFlowStatics instance) throws IOException {
              {
                while(reader.hasAttribute()){
                  String attribute = reader.nextAttributeName();
                  if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
                    throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
                  }else{
                    reader.skipAttributeValue();
                  }
                }
                  instance.setOverlayArea(reader.nextTextContentAsInt());
              }
      }
    });
  }

  @Override()
  public AiCapSmartDetectPassengerFlowStatics fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // Starts with every field null; only tags actually present get set, so absent tags stay
    // distinguishable from false or 0.
    AiCapSmartDetectPassengerFlowStatics instance = new AiCapSmartDetectPassengerFlowStatics();
    // reading attributes
    while(reader.hasAttribute()){
      // The root element's own attributes map to nothing; xmlns declarations pass in both modes,
      // and any other attribute throws only in strict mode.
      String attribute = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
        throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }else{
        reader.skipAttributeValue();
      }
    }
    // Consumes this element's content one child or text run per pass until the reader reports
    // neither, which marks the end of the content.
    OUTER:
    while(true) {
      if(reader.hasElement()) {
        reader.beginElement();
        String nextElementName = reader.nextElementName();
        // A HashMap lookup on the exact tag name; null means the tag has no field in this class.
        ChildElementBinder<AiCapSmartDetectPassengerFlowStatics> childElementBinder = childElementBinders.get(nextElementName);
        if(childElementBinder != null) {
          // A tag that repeats calls its setter again, so the last occurrence wins; endElement
          // then closes the child, after the binder has read its content.
          childElementBinder.fromXml(reader, config, instance);
          reader.endElement();
        } else {
          // In lenient mode, skipRemainingElement discards the unknown child with everything
          // inside it, so parsing continues at its next sibling.
          if(config.exceptionOnUnreadXml()) {
            throw new IOException("Could not map the xml element with the tag name <" + nextElementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          } else {
            reader.skipRemainingElement();
          }
        }
      }else if(reader.hasTextContent()){
        // Loose text between child elements has no field to go to, so it is rejected or skipped by
        // the same strict flag.
        if(config.exceptionOnUnreadXml()){
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }else{
          reader.skipTextContent();
        }
      }else{
        // Returns with the closing tag of this element still unread; the caller, such as a
        // parent's binder loop, must call endElement.
        break OUTER;
      }
    }
    return instance;
  }

@Override()
public void toXml(XmlWriter writer, TikXmlConfig config, AiCapSmartDetectPassengerFlowStatics value, String elementName) throws IOException {
// A null value produces no element at all, not an empty tag.
if (value == null) {
// do not write null objects
return;
}
// Without a caller-supplied name, the root tag is the one declared in @Xml on the model class;
// nested callers pass their own name.
if (elementName == null) {
writer.beginElement("PassengerFlowStatics");
} else {
writer.beginElement(elementName);
}
// The nested adapter opens and closes its own element under the name passed here; for a null field
// it writes nothing.
if (value.getMaxManagerRegion() != null) {
config.getTypeAdapter(AiCapSmartDetectPassengerFlowStaticsMaxManagerRegion.class).toXml(writer, config, value.getMaxManagerRegion(), "MaxManagerRegion");
}
// Each property element is written only when its value is set, so a record parsed with tags
// missing writes back without them.
if (value.getPassengerFlowStatisticsQuery() != null) {
writer.beginElement("PassengerFlowStatisticsQuery");
if(value.getPassengerFlowStatisticsQuery() != null){
writer.textContent(value.getPassengerFlowStatisticsQuery());
}
writer.endElement();
}
if (value.getMutuallyExclusive() != null) {
writer.beginElement("MutuallyExclusive");
if(value.getMutuallyExclusive() != null){
writer.textContent(value.getMutuallyExclusive());
}
writer.endElement();
}
if (value.getBackgroundImage() != null) {
config.getTypeAdapter(AiCapSmartDetectPassengerFlowStaticsBackgroundImage.class).toXml(writer, config, value.getBackgroundImage(), "BackgroundImage");
}
if (value.getOverlayStatics() != null) {
writer.beginElement("OverlayStatics");
if(value.getOverlayStatics() != null){
writer.textContent(value.getOverlayStatics());
}
writer.endElement();
}
if (value.getOverlayObject() != null) {
writer.beginElement("OverlayObject");
if(value.getOverlayObject() != null){
writer.textContent(value.getOverlayObject());
}
writer.endElement();
}
if (value.getSupport() != null) {
// Written as lowercase "support" to match the key the parser expects.
writer.beginElement("support");
if(value.getSupport() != null){
writer.textContent(value.getSupport());
}
writer.endElement();
}
if (value.getPassengerFlowStatisticsOverlay() != null) {
writer.beginElement("PassengerFlowStatisticsOverlay");
if(value.getPassengerFlowStatisticsOverlay() != null){
writer.textContent(value.getPassengerFlowStatisticsOverlay());
}
writer.endElement();
}
if (value.getOverlayArea() != null) {
writer.beginElement("OverlayArea");
if(value.getOverlayArea() != null){
writer.textContent(value.getOverlayArea());
}
writer.endElement();
}
// Closes the root element opened above, after all optional children.
writer.endElement();
}
}
