/*
 * Converts a Schedule to and from XML with TikXml. The constructor fills a map from child tag name
 * to binder once. fromXml reads the element's attributes, then walks its children and lets each
 * known binder write into one shared Schedule. The TimeBlockList child is read and written by
 * whatever adapter the config holds for that class. fromXml neither opens nor closes the Schedule
 * element; toXml writes both tags itself.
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
 * TikXml type adapter for {@link Schedule}.
 */

public class Schedule$$TypeAdapter implements TypeAdapter<Schedule> {

   /**
    * Keys are exact, case-sensitive child tag names; any tag absent from the map is skipped or
    * rejected depending on exceptionOnUnreadXml.
    */
   private Map<String, ChildElementBinder<Schedule>> childElementBinders = new HashMap<String,ChildElementBinder<Schedule>>();

   public  Schedule$$TypeAdapter(){
      
      ChildElementBinder<Schedule> allDayBinder = new ChildElementBinder<Schedule>(){
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig config,   Schedule entity) throws IOException{
             // Attributes on AllDay carry no data: each is skipped, or, with exceptionOnUnreadXml
             // on, any name not starting with xmlns aborts the read.
             while (reader.hasAttribute()){
                String attributeKey = reader.nextAttributeName();
                if(config.exceptionOnUnreadXml() && !attributeKey.startsWith("xmlns")){
                throw new IOException("Unread attribute '"+attributeKey+"' at path "+reader.getPath());
                }else{
                   reader.skipAttributeValue();
                }
             }
           // The element's text is read as a boolean; a repeated AllDay element overwrites the
           // earlier value.
           entity.setAllDay(reader.nextTextContentAsBoolean());
         }

      };
      childElementBinders.put("AllDay", allDayBinder);
      
      ChildElementBinder<Schedule> timeBlockListBinder = new ChildElementBinder<Schedule>(){
         @Override
         public void fromXml(XmlReader reader, TikXmlConfig config,   Schedule entity) throws IOException{
             // Delegates to the TimeBlockList adapter from the config; the outer loop has already
             // opened this element and closes it after return.
             TypeAdapter<TimeBlockList>  typeAdapter = config.getTypeAdapter(TimeBlockList.class);
                    TimeBlockList  timeBlockList = typeAdapter.fromXml(reader, config);
           entity.setTimeBlockList(timeBlockList);
         }

      };
      childElementBinders.put("TimeBlockList", timeBlockListBinder);
    }

   @Override
   public Schedule fromXml(XmlReader reader, TikXmlConfig config) throws IOException{
      final Schedule value  = new Schedule();
      
      // Names starting with xmlns are skipped even in strict mode, so namespace declarations never
      // raise the unread-XML error.
      while (reader.hasAttribute()){
         String attributeKey = reader.nextAttributeName();
         if(config.exceptionOnUnreadXml() && !attributeKey.startsWith("xmlns")){
            throw new IOException("Could not map the xml attribute with the name '"+attributeKey+"' at path "+reader.getPath()+" to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
         }else{
           reader.skipAttributeValue();
         }
      }
      
      // Example: <Schedule><AllDay>true</AllDay><TimeBlockList/></Schedule> runs the AllDay
      // binder, then the TimeBlockList binder, then breaks when neither a child nor text remains.
      while(true){
          if (reader.hasElement()){
             reader.beginElement();
             String childName = reader.nextElementName();
             ChildElementBinder<Schedule> binder = childElementBinders.get(childName);
             if(binder != null){
                binder.fromXml(reader, config, value);
                // Binders read only content, so this loop closes the child element.
                reader.endElement();
             }else{
               if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element with the tag name <"+childName+"> at path '"+reader.getPath()+"' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
               }else{
                  reader.skipRemainingElement();
               }
             }
          }else if(reader.hasTextContent()){
            if (config.exceptionOnUnreadXml()) {
                    throw new IOException("Could not map the xml element's text content at path '"+reader.getPath()+" to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
                 }else{
                  reader.skipTextContent();
                 }
          }else{
              break;
          }
       }

      return value;
   }
   

   @Override
   public void toXml(XmlWriter xmlWriter, TikXmlConfig config,  Schedule value, String elementName) throws IOException{
        // A null Schedule produces no output, not even an empty element.
        if (value == null) {
                  return;
               }
               
      // A null name falls back to Schedule; a parent can pass another tag name to embed it under.
      if (elementName == null) {
         xmlWriter.beginElement("Schedule");
      }else{
         xmlWriter.beginElement(elementName);
      }

      // A null AllDay leaves the element out; the field starts as false, so a new Schedule writes
      // <AllDay>false</AllDay>.
      if (value.getAllDay() != null) {
          xmlWriter.beginElement("AllDay");
      
      if (value.getAllDay() != null) {
         xmlWriter.textContent( value.getAllDay());
      }
          xmlWriter.endElement();
      }
   
      if (value.getTimeBlockList() != null) {
         // Passing TimeBlockList keeps the written tag equal to the key the reader's binder map
         // expects.
         TypeAdapter<TimeBlockList>  typeAdapter = config.getTypeAdapter(TimeBlockList.class);
              typeAdapter.toXml(xmlWriter, config, value.getTimeBlockList(), "TimeBlockList");
      }
   
    
     xmlWriter.endElement();
   
   }


}
