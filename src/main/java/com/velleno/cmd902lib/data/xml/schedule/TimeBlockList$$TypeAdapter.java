/*
 * Converts a TimeBlockList to and from XML with TikXml, mapping the seven child tags TimeBlock_0
 * through TimeBlock_6 onto seven string properties. The constructor registers one binder per tag
 * in a shared map. fromXml skips or rejects attributes, then loops over the children and lets each
 * binder copy its text into the same TimeBlockList instance. toXml walks the getters in a fixed
 * order and writes one child per non-null value. fromXml does not open or close the TimeBlockList
 * element itself; the caller does.
 */
package com.velleno.cmd902lib.data.xml.schedule;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * TikXml type adapter for {@link TimeBlockList}.
 */

public class TimeBlockList$$TypeAdapter implements TypeAdapter<TimeBlockList> {

   /**
    * Lookup is by exact tag name, so the order of children in the input does not matter; an
    * unknown tag such as TimeBlock_7 has no entry.
    */
   private Map<String, ChildElementBinder<TimeBlockList>> childElementBinders = new HashMap<String,ChildElementBinder<TimeBlockList>>();

   public  TimeBlockList$$TypeAdapter(){
      
      ChildElementBinder<TimeBlockList> timeBlock4Binder = new ChildElementBinder<TimeBlockList>(){
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig config,   TimeBlockList entity) throws IOException{
             // Attributes on a TimeBlock child carry no data; every binder below repeats this
             // skip-or-throw loop, in which only names beginning with xmlns are tolerated under
             // exceptionOnUnreadXml.
             while (reader.hasAttribute()){
                String attributeKey = reader.nextAttributeName();
                if(config.exceptionOnUnreadXml() && !attributeKey.startsWith("xmlns")){
                throw new IOException("Unread attribute '"+attributeKey+"' at path "+reader.getPath());
                }else{
                   reader.skipAttributeValue();
                }
             }
           // The text is stored as a String without parsing; a second TimeBlock_4 in the same list
           // overwrites the first.
           entity.setTimeBlock4(reader.nextTextContent());
         }

      };
      // The order of these put calls does not matter, because HashMap lookup goes by key only.
      childElementBinders.put("TimeBlock_4", timeBlock4Binder);
      
      ChildElementBinder<TimeBlockList> timeBlock3Binder = new ChildElementBinder<TimeBlockList>(){
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig config,   TimeBlockList entity) throws IOException{
             while (reader.hasAttribute()){
                String attributeKey = reader.nextAttributeName();
                if(config.exceptionOnUnreadXml() && !attributeKey.startsWith("xmlns")){
                throw new IOException("Unread attribute '"+attributeKey+"' at path "+reader.getPath());
                }else{
                   reader.skipAttributeValue();
                }
             }
           // Tag TimeBlock_3 feeds setTimeBlock3; the digit in each key and in its setter must
           // match, or values land in the wrong field.
           entity.setTimeBlock3(reader.nextTextContent());
         }

      };
      childElementBinders.put("TimeBlock_3", timeBlock3Binder);
      
      ChildElementBinder<TimeBlockList> timeBlock6Binder = new ChildElementBinder<TimeBlockList>(){
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig config,   TimeBlockList entity) throws IOException{
             while (reader.hasAttribute()){
                String attributeKey = reader.nextAttributeName();
                if(config.exceptionOnUnreadXml() && !attributeKey.startsWith("xmlns")){
                throw new IOException("Unread attribute '"+attributeKey+"' at path "+reader.getPath());
                }else{
                   reader.skipAttributeValue();
                }
             }
           // Each binder touches exactly one field, so input without a given tag leaves that field
           // untouched.
           entity.setTimeBlock6(reader.nextTextContent());
         }

      };
      childElementBinders.put("TimeBlock_6", timeBlock6Binder);
      
      ChildElementBinder<TimeBlockList> timeBlock5Binder = new ChildElementBinder<TimeBlockList>(){
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig config,   TimeBlockList entity) throws IOException{
             while (reader.hasAttribute()){
                String attributeKey = reader.nextAttributeName();
                if(config.exceptionOnUnreadXml() && !attributeKey.startsWith("xmlns")){
                throw new IOException("Unread attribute '"+attributeKey+"' at path "+reader.getPath());
                }else{
                   reader.skipAttributeValue();
                }
             }
           // This adapter stores the text as read, with no trimming or validation.
           entity.setTimeBlock5(reader.nextTextContent());
         }

      };
      childElementBinders.put("TimeBlock_5", timeBlock5Binder);
      
      ChildElementBinder<TimeBlockList> timeBlock0Binder = new ChildElementBinder<TimeBlockList>(){
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig config,   TimeBlockList entity) throws IOException{
             while (reader.hasAttribute()){
                String attributeKey = reader.nextAttributeName();
                if(config.exceptionOnUnreadXml() && !attributeKey.startsWith("xmlns")){
                throw new IOException("Unread attribute '"+attributeKey+"' at path "+reader.getPath());
                }else{
                   reader.skipAttributeValue();
                }
             }
           entity.setTimeBlock0(reader.nextTextContent());
         }

      };
      childElementBinders.put("TimeBlock_0", timeBlock0Binder);
      
      ChildElementBinder<TimeBlockList> timeBlock2Binder = new ChildElementBinder<TimeBlockList>(){
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig config,   TimeBlockList entity) throws IOException{
             while (reader.hasAttribute()){
                String attributeKey = reader.nextAttributeName();
                if(config.exceptionOnUnreadXml() && !attributeKey.startsWith("xmlns")){
                throw new IOException("Unread attribute '"+attributeKey+"' at path "+reader.getPath());
                }else{
                   reader.skipAttributeValue();
                }
             }
           entity.setTimeBlock2(reader.nextTextContent());
         }

      };
      childElementBinders.put("TimeBlock_2", timeBlock2Binder);
      
      ChildElementBinder<TimeBlockList> timeBlock1Binder = new ChildElementBinder<TimeBlockList>(){
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig config,   TimeBlockList entity) throws IOException{
             while (reader.hasAttribute()){
                String attributeKey = reader.nextAttributeName();
                if(config.exceptionOnUnreadXml() && !attributeKey.startsWith("xmlns")){
                throw new IOException("Unread attribute '"+attributeKey+"' at path "+reader.getPath());
                }else{
                   reader.skipAttributeValue();
                }
             }
           entity.setTimeBlock1(reader.nextTextContent());
         }

      };
      childElementBinders.put("TimeBlock_1", timeBlock1Binder);
    }

   @Override
   public TimeBlockList fromXml(XmlReader reader, TikXmlConfig config) throws IOException{
      final TimeBlockList value  = new TimeBlockList();
      
      // Attributes on TimeBlockList itself map to nothing; they are skipped, or, in strict mode,
      // any name not starting with xmlns throws.
      while (reader.hasAttribute()){
         String attributeKey = reader.nextAttributeName();
         if(config.exceptionOnUnreadXml() && !attributeKey.startsWith("xmlns")){
            throw new IOException("Could not map the xml attribute with the name '"+attributeKey+"' at path "+reader.getPath()+" to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
         }else{
           reader.skipAttributeValue();
         }
      }
      
      // Example: <TimeBlockList><TimeBlock_1>x</TimeBlock_1><Foo/></TimeBlockList> sets TimeBlock1
      // to x, then skips <Foo/> whole when exceptionOnUnreadXml is off, or throws on it when on,
      // and breaks at the closing tag.
      while(true){
          if (reader.hasElement()){
             reader.beginElement();
             String childName = reader.nextElementName();
             ChildElementBinder<TimeBlockList> binder = childElementBinders.get(childName);
             if(binder != null){
                binder.fromXml(reader, config, value);
                // Binders read only the text, so the known child is closed here; the unknown-child
                // branch uses skipRemainingElement instead.
                reader.endElement();
             }else{
               if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <"+childName+"> at path '"+reader.getPath()+"' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
               }else{
                  reader.skipRemainingElement();
               }
             }
          }else if(reader.hasTextContent()){
            // Loose text directly inside TimeBlockList is an error in strict mode and is discarded
            // otherwise.
            if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '"+reader.getPath()+" to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                 }else{
                  reader.skipTextContent();
                 }
          }else{
              break;
          }
       }

      // Fields whose tags never appeared keep their default null.
      return value;
   }
   

   @Override
   public void toXml(XmlWriter xmlWriter, TikXmlConfig config,  TimeBlockList value, String elementName) throws IOException{
        // A null list writes nothing, so a Schedule without one produces no TimeBlockList element.
        if (value == null) {
                  return;
               }
               
      // Without a name the tag defaults to TimeBlockList; Schedule's adapter passes that same name
      // explicitly.
      if (elementName == null) {
         xmlWriter.beginElement("TimeBlockList");
      }else{
         xmlWriter.beginElement(elementName);
      }

      // Children are written in the order 4, 3, 6, 5, 0, 2, 1; the reader looks tags up by name,
      // so this order does not affect reading. A null field is left out entirely rather than
      // written as an empty element.
      if (value.getTimeBlock4() != null) {
          xmlWriter.beginElement("TimeBlock_4");
      
      if (value.getTimeBlock4() != null) {
         xmlWriter.textContent( value.getTimeBlock4());
      }
          xmlWriter.endElement();
      }
   
      if (value.getTimeBlock3() != null) {
          xmlWriter.beginElement("TimeBlock_3");
      
      if (value.getTimeBlock3() != null) {
         xmlWriter.textContent( value.getTimeBlock3());
      }
          xmlWriter.endElement();
      }
   
      if (value.getTimeBlock6() != null) {
          xmlWriter.beginElement("TimeBlock_6");
      
      if (value.getTimeBlock6() != null) {
         xmlWriter.textContent( value.getTimeBlock6());
      }
          xmlWriter.endElement();
      }
   
      if (value.getTimeBlock5() != null) {
          xmlWriter.beginElement("TimeBlock_5");
      
      if (value.getTimeBlock5() != null) {
         xmlWriter.textContent( value.getTimeBlock5());
      }
          xmlWriter.endElement();
      }
   
      // Example: with a null name and only TimeBlock0 = a and TimeBlock1 = b set, the output is
      // <TimeBlockList><TimeBlock_0>a</TimeBlock_0><TimeBlock_1>b</TimeBlock_1></TimeBlockList>.
      if (value.getTimeBlock0() != null) {
          xmlWriter.beginElement("TimeBlock_0");
      
      if (value.getTimeBlock0() != null) {
         xmlWriter.textContent( value.getTimeBlock0());
      }
          xmlWriter.endElement();
      }
   
      if (value.getTimeBlock2() != null) {
          xmlWriter.beginElement("TimeBlock_2");
      
      if (value.getTimeBlock2() != null) {
         xmlWriter.textContent( value.getTimeBlock2());
      }
          xmlWriter.endElement();
      }
   
      if (value.getTimeBlock1() != null) {
          xmlWriter.beginElement("TimeBlock_1");
      
      if (value.getTimeBlock1() != null) {
         xmlWriter.textContent( value.getTimeBlock1());
      }
          xmlWriter.endElement();
      }
   
    
     // Closes the list element opened above; each child was already closed inside its own block.
     xmlWriter.endElement();
   
   }


}
