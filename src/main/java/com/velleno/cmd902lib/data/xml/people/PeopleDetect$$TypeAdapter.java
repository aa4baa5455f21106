/*
 * Converts between PeopleDetect objects and their XML form using the TikXml reader and writer. The
 * constructor fills a map from child tag name to a binder that parses that one child into the
 * object being built. fromXml walks the children of the current element, looks each tag up in that
 * map, and lets the binder set the matching field. Trigger, Schedule and Region children are
 * parsed by the adapters the config returns for those classes. toXml writes each non-null field
 * back as a child element in a fixed order, so children may be read in any order but are always
 * written in the same one.
 */
package com.velleno.cmd902lib.data.xml.people;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;
import com.velleno.cmd902lib.data.xml.schedule.Schedule;
import com.velleno.cmd902lib.data.xml.trigger.Trigger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PeopleDetect$$TypeAdapter implements TypeAdapter<PeopleDetect> {

  /**
   * Keyed by exact, case-sensitive tag name and filled once in the constructor; this class only
   * reads it afterwards. A tag not found here falls to the unknown-element handling in fromXml.
   */
  private Map<String, ChildElementBinder<PeopleDetect>> childElementBinders = new HashMap<>();

  public  PeopleDetect$$TypeAdapter() {
    // Each scalar binder is entered with the child's start tag and name already consumed, so it
    // first deals with that child's attributes and then reads its text. With exceptionOnUnreadXml
    // off, every attribute is skipped. With it on, only names beginning with xmlns are skipped and
    // any other attribute aborts the parse. The same pattern repeats in every binder below except
    // Trigger, Schedule and Region.
    childElementBinders.put("AIH265Plus", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
          }
        }
        // The whole text of the child is converted to a Boolean. A repeated AIH265Plus element
        // simply overwrites the earlier value, so the last one wins.
        instance.setAIH265Plus(reader.nextTextContentAsBoolean());
      }
    });
    childElementBinders.put("TrackZoom", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
          }
        }
        instance.setTrackZoom(reader.nextTextContentAsBoolean());
      }
    });
    childElementBinders.put("Senstive", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
          }
        }
        // Senstive is kept as raw text with no conversion, unlike SenstiveV1, which is read as an
        // int.
        instance.setSenstive(reader.nextTextContent());
      }
    });
    childElementBinders.put("SubStreamOverlay", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
          }
        }
        instance.setSubStreamOverlay(reader.nextTextContentAsBoolean());
      }
    });
    // The reader is passed on still positioned at the Trigger element's attributes, so they are
    // left to the Trigger adapter. Its result replaces any trigger set by an earlier Trigger
    // element.
    childElementBinders.put("Trigger", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        instance.setTrigger(config.getTypeAdapter(Trigger.class).fromXml(reader, config));
      }
    });
    childElementBinders.put("AIFace", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
          }
        }
        instance.setAIFace(reader.nextTextContentAsBoolean());
      }
    });
    childElementBinders.put("IsPushPeopleImage", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
          }
        }
        instance.setIsPushPeopleImage(reader.nextTextContentAsBoolean());
      }
    });
    // Same delegation as Trigger, using the Schedule adapter from the config.
    childElementBinders.put("Schedule", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        instance.setSchedule(config.getTypeAdapter(Schedule.class).fromXml(reader, config));
      }
    });
    childElementBinders.put("SenstiveV1", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
          }
        }
        // The text is parsed as an int and boxed into the Integer field.
        instance.setSenstiveV1(reader.nextTextContentAsInt());
      }
    });
    childElementBinders.put("Enable", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
          }
        }
        instance.setEnable(reader.nextTextContentAsBoolean());
      }
    });
    childElementBinders.put("MainStreamOverlay", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
          }
        }
        instance.setMainStreamOverlay(reader.nextTextContentAsBoolean());
      }
    });
    // Unlike the other children, Region may repeat. Each occurrence is parsed by the Region
    // adapter and appended, so three Region children give a list of three in document order.
    childElementBinders.put("Region", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        // The list is created on the first Region only, so a document with no Region children
        // leaves the field null rather than empty.
        if (instance.getPeopleDetectRegionList() == null) {
          instance.setPeopleDetectRegionList(new ArrayList());
        }
        instance.getPeopleDetectRegionList().add(config.getTypeAdapter(Region.class).fromXml(reader, config));
      }
    });
    childElementBinders.put("Track", new ChildElementBinder<PeopleDetect>() {
      @Override public void fromXml(XmlReader reader, TikXmlConfig config, PeopleDetect instance)
          throws IOException {
        while (reader.hasAttribute()) {
          String attributeName = reader.nextAttributeName();
          if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
            reader.skipAttributeValue();
          } else {
            throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
          }
        }
        instance.setTrack(reader.nextTextContentAsBoolean());
      }
    });
  }

  /**
   * Builds a fresh PeopleDetect from the element whose start tag and name the caller has already
   * read. It consumes that element's attributes and content but not its end tag, which the caller
   * closes. Fields whose elements are absent stay null.
   */
  @Override
  public PeopleDetect fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    PeopleDetect instance = new PeopleDetect();

    // No attribute of the PeopleDetect element itself maps to a field. Each one is skipped, or
    // rejected in strict mode unless it is an xmlns declaration.
    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
        reader.skipAttributeValue();
      } else {
        throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath()	+
              " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }
    }

    // Repeats until neither a child element nor text remains, which is the point just before this
    // element's end tag.
    while (true) {
      if (reader.hasElement()) {
        // The order matters: the child's start tag is opened and its name read before the binder
        // runs, and endElement is called only after the binder has consumed that child's content.
        // Each binder therefore sees exactly one child, and the reader is back at sibling level
        // for the next pass.
        reader.beginElement();
        String tagName = reader.nextElementName();
        
        // A map miss means the tag has no field, and what happens next depends only on
        // exceptionOnUnreadXml.
        ChildElementBinder<PeopleDetect> binder = childElementBinders.get(tagName);
        if (binder != null) { 
          binder.fromXml(reader, config, instance);

          reader.endElement();
        } else if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() +
                                "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          // Lenient mode discards the whole unknown child, including anything nested inside it,
          // and carries on with the next sibling.
          reader.skipRemainingElement();
        }
      } else if (reader.hasTextContent()) {
        // Text placed directly inside PeopleDetect rather than in a child has no field to go to.
        // Strict mode rejects it and lenient mode drops it.
        if (config.exceptionOnUnreadXml()) {
          throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() +
                                " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        } else {
          reader.skipTextContent();
        }
      } else {
        break;
      }
    }

    return instance;
  }

  /**
   * Writes value as one element named tagName, or PeopleDetect when tagName is null, with one
   * child per non-null field. A null value writes nothing at all, not even an empty element.
   */
  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, PeopleDetect value, String tagName) throws IOException {
    if (value == null) {
      return;
    }

    if (tagName == null) {
      writer.beginElement("PeopleDetect");
    } else {
      writer.beginElement(tagName);
    }

    
    // Each Boolean, Integer or String field is written only when it is non-null, so a field that
    // was absent on reading stays absent on writing.
    if (value.getAIH265Plus() != null) {
      writer.beginElement("AIH265Plus");
      
      if (value.getAIH265Plus() != null) {
        writer.textContent(value.getAIH265Plus());
      }
      
      writer.endElement();
    }

    
    if (value.getTrackZoom() != null) {
      writer.beginElement("TrackZoom");
      
      if (value.getTrackZoom() != null) {
        writer.textContent(value.getTrackZoom());
      }
      
      writer.endElement();
    }

    
    if (value.getSenstive() != null) {
      writer.beginElement("Senstive");
      
      if (value.getSenstive() != null) {
        writer.textContent(value.getSenstive());
      }
      
      writer.endElement();
    }

    
    if (value.getSubStreamOverlay() != null) {
      writer.beginElement("SubStreamOverlay");
      
      if (value.getSubStreamOverlay() != null) {
        writer.textContent(value.getSubStreamOverlay());
      }
      
      writer.endElement();
    }

    
    // Nested objects are written by their own adapters. The tag name is passed explicitly, so the
    // nested element is named Trigger.
    if (value.getTrigger() != null) {
      config.getTypeAdapter(Trigger.class).toXml(writer, config, value.getTrigger(), "Trigger");
    }

    
    if (value.getAIFace() != null) {
      writer.beginElement("AIFace");
      
      if (value.getAIFace() != null) {
        writer.textContent(value.getAIFace());
      }
      
      writer.endElement();
    }

    
    if (value.getIsPushPeopleImage() != null) {
      writer.beginElement("IsPushPeopleImage");
      
      if (value.getIsPushPeopleImage() != null) {
        writer.textContent(value.getIsPushPeopleImage());
      }
      
      writer.endElement();
    }

    
    if (value.getSchedule() != null) {
      config.getTypeAdapter(Schedule.class).toXml(writer, config, value.getSchedule(), "Schedule");
    }

    
    if (value.getSenstiveV1() != null) {
      writer.beginElement("SenstiveV1");
      
      if (value.getSenstiveV1() != null) {
        writer.textContent(value.getSenstiveV1());
      }
      
      writer.endElement();
    }

    
    if (value.getEnable() != null) {
      writer.beginElement("Enable");
      
      if (value.getEnable() != null) {
        writer.textContent(value.getEnable());
      }
      
      writer.endElement();
    }

    
    if (value.getMainStreamOverlay() != null) {
      writer.beginElement("MainStreamOverlay");
      
      if (value.getMainStreamOverlay() != null) {
        writer.textContent(value.getMainStreamOverlay());
      }
      
      writer.endElement();
    }

    
    // Each Region is written as its own Region sibling directly inside PeopleDetect, with no
    // wrapper element, which mirrors how the reader collects them. A null list and an empty list
    // both write nothing, so an empty list that is written and then read back comes out as null.
    if (value.getPeopleDetectRegionList() != null) {
      List<Region> list = value.getPeopleDetectRegionList();
      for (int i = 0, size = list.size();i < size;i++) {
        Region item = list.get(i);
        
        config.getTypeAdapter(Region.class).toXml(writer, config, item, "Region");

      }
    }

    
    if (value.getTrack() != null) {
      writer.beginElement("Track");
      
      if (value.getTrack() != null) {
        writer.textContent(value.getTrack());
      }
      
      writer.endElement();
    }

    // Closes the element opened at the start; every child above was already closed by this point.
    writer.endElement();
  }
}
