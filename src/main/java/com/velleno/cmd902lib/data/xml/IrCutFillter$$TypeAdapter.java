/*
 * Converts between XML and IrCutFillter objects using the TikXml reader and writer API. The
 * constructor fills a map from child tag name to a small binder that sets one property. fromXml
 * checks the element's attributes, then walks its children and hands each known child tag to its
 * binder, stopping when neither a child element nor text content remains. toXml goes the other
 * way: it opens a root tag, writes one child element for each non-null property in a fixed order,
 * and closes the root. Whether unknown attributes, tags or text throw or are skipped depends on
 * config.exceptionOnUnreadXml().
 */
package com.velleno.cmd902lib.data.xml;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * TypeAdapter for IrCutFillter. Reading and writing rely only on the model's getters and setters,
 * so a property added to the model is neither read nor written until it gets both a binder here
 * and a matching block in toXml.
 */
public class IrCutFillter$$TypeAdapter implements TypeAdapter<IrCutFillter> {

  /**
   * Maps a child element's tag name to the binder that parses it. The map is filled only in the
   * constructor and only read in fromXml. Keys are matched exactly and case-sensitively, so a tag
   * in the XML with any other spelling or letter case takes the unknown-element branch in fromXml.
   */
  private Map<String, ChildElementBinder<IrCutFillter>> childElementBinders = new HashMap();

  /**
   * Registers one binder for each of the model's 34 properties. The insertion order here has no
   * effect on reading, because lookups go through the HashMap, but toXml writes the tags in this
   * same order.
   */
  public  IrCutFillter$$TypeAdapter() {
        // Each binder runs after fromXml has called beginElement and read the tag name, and before
        // fromXml calls endElement. It first deals with the child's attributes, then consumes the
        // child's text content and passes it to one setter. String properties receive the raw
        // text, Integer properties go through nextTextContentAsInt, and WDRSwitch goes through
        // nextTextContentAsBoolean.
        childElementBinders.put("ColorWorkmode", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          // Child elements of this type carry no mapped attributes. Every attribute on them is
          // therefore either rejected or skipped, and it has to be consumed here before the reader
          // can reach the text content.
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            // Names starting with "xmlns" are always skipped, even in strict mode, so namespace
            // declarations never cause a failure. For example, with strict mode on,
            // xmlns:xsi="..." is skipped, while a plain attribute such as unit="s" throws an
            // IOException that includes the reader's current path.
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          // The text is stored unchanged, with no trimming or validation. A second ColorWorkmode
          // element in the same parent runs this binder again, so the last occurrence wins.
          instance.setColorWorkmode(reader.nextTextContent());
        }
      });
          // The time-like string properties (CustomStopTime, CustomStartTime, DayStartTime,
          // DayEndTime, VarWhiteModeStartTime and VarWhiteModeStopTime) are kept as the raw text.
          // This adapter does not parse them into time values.
          childElementBinders.put("CustomStopTime", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setCustomStopTime(reader.nextTextContent());
        }
      });
          childElementBinders.put("VariableInfraredThreshold", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          // The text is read as an int by the reader and autoboxed into the model's Integer field.
          // A property whose element never appears therefore stays null rather than becoming 0.
          instance.setVariableInfraredThreshold(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("WDRSwitch", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          // WDRSwitch is the only Boolean property. Its text is converted by the reader's boolean
          // parsing, not by this adapter.
          instance.setWDRSwitch(reader.nextTextContentAsBoolean());
        }
      });
          childElementBinders.put("VarWhiteLightOnThreshold", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setVarWhiteLightOnThreshold(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("CustomBrightness", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setCustomBrightness(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("VarWhiteWorkMode", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setVarWhiteWorkMode(reader.nextTextContent());
        }
      });
          // This key begins with a lower-case letter, like intelligentBrigthness and
          // intelligentWorkmode. IntelligentThreshold, by contrast, is upper-case, so
          // <IntelligentTime> would not match this binder.
          childElementBinders.put("intelligentTime", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setIntelligentTime(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("ColorNightThreshold", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setColorNightThreshold(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("PassivitySwitchTime", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setPassivitySwitchTime(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("VarInfraredBrightness", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setVarInfraredBrightness(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("NormalWhiteLightOnLimit", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setNormalWhiteLightOnLimit(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("VarInfraredWorkMode", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setVarInfraredWorkMode(reader.nextTextContent());
        }
      });
          childElementBinders.put("VarWhiteModeStartTime", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setVarWhiteModeStartTime(reader.nextTextContent());
        }
      });
          childElementBinders.put("VarWhiteLightOffThreshold", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setVarWhiteLightOffThreshold(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("VarWhiteModeStopTime", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setVarWhiteModeStopTime(reader.nextTextContent());
        }
      });
          childElementBinders.put("ColorLastTime", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setColorLastTime(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("VariableWhiteThreshold", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setVariableWhiteThreshold(reader.nextTextContentAsInt());
        }
      });
          // Like the other switch-time properties (InitiveSwitchTime and PassivitySwitchTime),
          // SwitchTime is read as an integer.
          childElementBinders.put("SwitchTime", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setSwitchTime(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("CustomStartTime", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setCustomStartTime(reader.nextTextContent());
        }
      });
          childElementBinders.put("WDRLevel", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setWDRLevel(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("DayStartTime", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setDayStartTime(reader.nextTextContent());
        }
      });
          childElementBinders.put("DayEndTime", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setDayEndTime(reader.nextTextContent());
        }
      });
          // Mode, IrCutReverse, ImageMode and the various work-mode and control-mode properties
          // are free text. No set of allowed values is enforced here.
          childElementBinders.put("Mode", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setMode(reader.nextTextContent());
        }
      });
          childElementBinders.put("IrCutReverse", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setIrCutReverse(reader.nextTextContent());
        }
      });
          childElementBinders.put("ImageMode", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setImageMode(reader.nextTextContent());
        }
      });
          childElementBinders.put("VarWhiteControlMode", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setVarWhiteControlMode(reader.nextTextContent());
        }
      });
          childElementBinders.put("IntelligentThreshold", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setIntelligentThreshold(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("Sensitivity", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setSensitivity(reader.nextTextContentAsInt());
        }
      });
          // The key must keep exactly this spelling, because toXml writes the same tag. Changing
          // it on only one side means written XML can no longer be read back by this adapter.
          childElementBinders.put("intelligentBrigthness", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setIntelligentBrigthness(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("NormalWhiteLightOffLimit", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setNormalWhiteLightOffLimit(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("VarWhiteBrightness", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setVarWhiteBrightness(reader.nextTextContentAsInt());
        }
      });
          childElementBinders.put("InitiveSwitchTime", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setInitiveSwitchTime(reader.nextTextContentAsInt());
        }
      });
          // This is the last registration, and its tag is also the last child written by toXml.
          childElementBinders.put("intelligentWorkmode", new ChildElementBinder<IrCutFillter>() {
        @Override
        public void fromXml(XmlReader reader, TikXmlConfig config, IrCutFillter instance) throws IOException {
          while (reader.hasAttribute()) {
            String attributeName = reader.nextAttributeName();
            if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
              throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
            }
            else {
              reader.skipAttributeValue();
            }
          }
          instance.setIntelligentWorkmode(reader.nextTextContent());
        }
      });
        }

  /**
   * Builds an IrCutFillter from the element the reader is currently positioned inside. The caller
   * is expected to have already called beginElement for it and to call endElement afterwards,
   * because this method neither opens nor closes the outer element itself.
   */
  @Override
  @SuppressWarnings("all")
  public IrCutFillter fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // Starts from an object whose fields are all null. Any property whose tag is absent from the
    // XML stays null in the returned value.
    IrCutFillter instance = new IrCutFillter();
    // The root element has no mapped attributes, so every attribute is rejected in strict mode.
    // The only exception is an attribute whose name starts with "xmlns", which is skipped whatever
    // the config says.
    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      if (config.exceptionOnUnreadXml() && !attributeName.startsWith("xmlns")) {
        throw new IOException(
            "Could not map the xml attribute with the name '"
                + attributeName
                + "' at path "
                + reader.getPath()
                +
                " to java class. Have you annotated such a field in your java class to map this"
                + " xml attribute? Otherwise you can turn this error message off with "
                + "TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }
      else {
        reader.skipAttributeValue();
      }
    }
    // TODO: Does it make sense to run this code if there is test content?
    Boolean elementClosed = false;
    // Loops over the element's body until its end is reached. Each pass consumes exactly one child
    // element or one run of text, so the loop keeps advancing. The flag is set only when the
    // reader reports neither a child element nor text content.
    while (!elementClosed) {
      if (reader.hasElement()) {
        // beginElement must come before nextElementName, and every child that is opened here is
        // closed again either by endElement or by skipRemainingElement.
        reader.beginElement();
        String elementName = reader.nextElementName();
        // Tag names are looked up exactly as written. For example, <Sensitivity> finds its binder,
        // while <sensitivity> returns null and falls through to the unknown-element handling
        // below.
        ChildElementBinder<IrCutFillter> binder = childElementBinders.get(elementName);
        if (binder != null) {
          binder.fromXml(reader, config, instance);
          // The binder leaves the reader after the child's text, so closing the child here returns
          // the reader to the level of this element's body for the next pass.
          reader.endElement();
        }
        else {
          // In strict mode, the first unmapped child tag aborts the whole parse with an
          // IOException. No partially filled instance is returned.
          if (config.exceptionOnUnreadXml()) {
            throw new IOException(
                "Could not map the xml element with the tag name <"
                    + elementName
                    + "> at path '"
                    + reader.getPath()
                    +
                    "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          }
          else {
            // In lenient mode, the unknown child and everything nested inside it are consumed and
            // ignored, and parsing continues with the next sibling.
            reader.skipRemainingElement();
          }
        }
      }
      else {
        // Text that sits directly inside this element, outside any child, has no property to go
        // into. It is rejected in strict mode and discarded otherwise.
        if (reader.hasTextContent()) {
          if (config.exceptionOnUnreadXml()) {
            throw new IOException(
                "Could not map the xml element's text content at path '"
                    + reader.getPath()
                    +
                    " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
          }
          else {
            reader.skipTextContent();
          }
        }
        else {
          // Reaching this point means the element's body is exhausted. The caller's endElement can
          // then close it.
          elementClosed = true;
        }
      }
    }

    // If a tag appears twice, its binder runs twice and the later value replaces the earlier one.
    // For example, <SwitchTime>5</SwitchTime><SwitchTime>9</SwitchTime> leaves SwitchTime at 9.
    return instance;
  }

  /**
   * Writes value as a single element whose children are its non-null properties. A property that
   * is null is omitted completely rather than written as an empty tag. That means fromXml on the
   * output leaves the same properties null, so a non-null round trip reproduces the same values.
   */
  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config, IrCutFillter value, String tagName) throws IOException {
    // A null value produces no output at all, not even an empty root tag.
    if (value != null) {
      // A caller-supplied tagName lets the same content be nested under another name. Otherwise
      // the root is written as <IrCutFillter>, which is the same name the model declares in its
      // @Xml annotation.
      if (tagName == null) {
        writer.beginElement("IrCutFillter");
      }
      else {
        writer.beginElement(tagName);
      }

      // The child order from here to the end follows the constructor's registration order.
      // Reordering these blocks changes the layout of the output but not what fromXml can read.
      if (value.getColorWorkmode() != null) {
        writer.beginElement("ColorWorkmode");
        if (value.getColorWorkmode() != null) {
           writer.textContent(value.getColorWorkmode());
        }
        writer.endElement();
      }

      if (value.getCustomStopTime() != null) {
        writer.beginElement("CustomStopTime");
        if (value.getCustomStopTime() != null) {
           writer.textContent(value.getCustomStopTime());
        }
        writer.endElement();
      }

      // Integer properties are passed to writer.textContent as their boxed value. A getter
      // returning null has already been excluded by the outer check.
      if (value.getVariableInfraredThreshold() != null) {
        writer.beginElement("VariableInfraredThreshold");
        if (value.getVariableInfraredThreshold() != null) {
           writer.textContent(value.getVariableInfraredThreshold());
        }
        writer.endElement();
      }

      // The Boolean property is written through the writer's boolean overload. Its text form is
      // decided by the XmlWriter, not by this adapter.
      if (value.getWDRSwitch() != null) {
        writer.beginElement("WDRSwitch");
        if (value.getWDRSwitch() != null) {
           writer.textContent(value.getWDRSwitch());
        }
        writer.endElement();
      }

      if (value.getVarWhiteLightOnThreshold() != null) {
        writer.beginElement("VarWhiteLightOnThreshold");
        if (value.getVarWhiteLightOnThreshold() != null) {
           writer.textContent(value.getVarWhiteLightOnThreshold());
        }
        writer.endElement();
      }

      if (value.getCustomBrightness() != null) {
        writer.beginElement("CustomBrightness");
        if (value.getCustomBrightness() != null) {
           writer.textContent(value.getCustomBrightness());
        }
        writer.endElement();
      }

      if (value.getVarWhiteWorkMode() != null) {
        writer.beginElement("VarWhiteWorkMode");
        if (value.getVarWhiteWorkMode() != null) {
           writer.textContent(value.getVarWhiteWorkMode());
        }
        writer.endElement();
      }

      // This lower-case tag name must stay identical to the key used in the constructor, or the
      // value written here is not read back.
      if (value.getIntelligentTime() != null) {
        writer.beginElement("intelligentTime");
        if (value.getIntelligentTime() != null) {
           writer.textContent(value.getIntelligentTime());
        }
        writer.endElement();
      }

      if (value.getColorNightThreshold() != null) {
        writer.beginElement("ColorNightThreshold");
        if (value.getColorNightThreshold() != null) {
           writer.textContent(value.getColorNightThreshold());
        }
        writer.endElement();
      }

      if (value.getPassivitySwitchTime() != null) {
        writer.beginElement("PassivitySwitchTime");
        if (value.getPassivitySwitchTime() != null) {
           writer.textContent(value.getPassivitySwitchTime());
        }
        writer.endElement();
      }

      if (value.getVarInfraredBrightness() != null) {
        writer.beginElement("VarInfraredBrightness");
        if (value.getVarInfraredBrightness() != null) {
           writer.textContent(value.getVarInfraredBrightness());
        }
        writer.endElement();
      }

      if (value.getNormalWhiteLightOnLimit() != null) {
        writer.beginElement("NormalWhiteLightOnLimit");
        if (value.getNormalWhiteLightOnLimit() != null) {
           writer.textContent(value.getNormalWhiteLightOnLimit());
        }
        writer.endElement();
      }

      if (value.getVarInfraredWorkMode() != null) {
        writer.beginElement("VarInfraredWorkMode");
        if (value.getVarInfraredWorkMode() != null) {
           writer.textContent(value.getVarInfraredWorkMode());
        }
        writer.endElement();
      }

      // Start and stop strings are written exactly as they are stored, so whatever format the
      // strings had when read or set is preserved.
      if (value.getVarWhiteModeStartTime() != null) {
        writer.beginElement("VarWhiteModeStartTime");
        if (value.getVarWhiteModeStartTime() != null) {
           writer.textContent(value.getVarWhiteModeStartTime());
        }
        writer.endElement();
      }

      if (value.getVarWhiteLightOffThreshold() != null) {
        writer.beginElement("VarWhiteLightOffThreshold");
        if (value.getVarWhiteLightOffThreshold() != null) {
           writer.textContent(value.getVarWhiteLightOffThreshold());
        }
        writer.endElement();
      }

      if (value.getVarWhiteModeStopTime() != null) {
        writer.beginElement("VarWhiteModeStopTime");
        if (value.getVarWhiteModeStopTime() != null) {
           writer.textContent(value.getVarWhiteModeStopTime());
        }
        writer.endElement();
      }

      if (value.getColorLastTime() != null) {
        writer.beginElement("ColorLastTime");
        if (value.getColorLastTime() != null) {
           writer.textContent(value.getColorLastTime());
        }
        writer.endElement();
      }

      if (value.getVariableWhiteThreshold() != null) {
        writer.beginElement("VariableWhiteThreshold");
        if (value.getVariableWhiteThreshold() != null) {
           writer.textContent(value.getVariableWhiteThreshold());
        }
        writer.endElement();
      }

      // Each block follows the same pattern: open the child tag, write its text, close the tag.
      // That keeps beginElement and endElement calls balanced for every property that is written.
      if (value.getSwitchTime() != null) {
        writer.beginElement("SwitchTime");
        if (value.getSwitchTime() != null) {
           writer.textContent(value.getSwitchTime());
        }
        writer.endElement();
      }

      if (value.getCustomStartTime() != null) {
        writer.beginElement("CustomStartTime");
        if (value.getCustomStartTime() != null) {
           writer.textContent(value.getCustomStartTime());
        }
        writer.endElement();
      }

      if (value.getWDRLevel() != null) {
        writer.beginElement("WDRLevel");
        if (value.getWDRLevel() != null) {
           writer.textContent(value.getWDRLevel());
        }
        writer.endElement();
      }

      if (value.getDayStartTime() != null) {
        writer.beginElement("DayStartTime");
        if (value.getDayStartTime() != null) {
           writer.textContent(value.getDayStartTime());
        }
        writer.endElement();
      }

      if (value.getDayEndTime() != null) {
        writer.beginElement("DayEndTime");
        if (value.getDayEndTime() != null) {
           writer.textContent(value.getDayEndTime());
        }
        writer.endElement();
      }

      // Mode is written with a capitalised tag that matches the constructor's "Mode" key.
      if (value.getMode() != null) {
        writer.beginElement("Mode");
        if (value.getMode() != null) {
           writer.textContent(value.getMode());
        }
        writer.endElement();
      }

      if (value.getIrCutReverse() != null) {
        writer.beginElement("IrCutReverse");
        if (value.getIrCutReverse() != null) {
           writer.textContent(value.getIrCutReverse());
        }
        writer.endElement();
      }

      if (value.getImageMode() != null) {
        writer.beginElement("ImageMode");
        if (value.getImageMode() != null) {
           writer.textContent(value.getImageMode());
        }
        writer.endElement();
      }

      if (value.getVarWhiteControlMode() != null) {
        writer.beginElement("VarWhiteControlMode");
        if (value.getVarWhiteControlMode() != null) {
           writer.textContent(value.getVarWhiteControlMode());
        }
        writer.endElement();
      }

      if (value.getIntelligentThreshold() != null) {
        writer.beginElement("IntelligentThreshold");
        if (value.getIntelligentThreshold() != null) {
           writer.textContent(value.getIntelligentThreshold());
        }
        writer.endElement();
      }

      if (value.getSensitivity() != null) {
        writer.beginElement("Sensitivity");
        if (value.getSensitivity() != null) {
           writer.textContent(value.getSensitivity());
        }
        writer.endElement();
      }

      // The misspelled tag is written exactly as it is registered, so output from this adapter
      // parses back into intelligentBrigthness.
      if (value.getIntelligentBrigthness() != null) {
        writer.beginElement("intelligentBrigthness");
        if (value.getIntelligentBrigthness() != null) {
           writer.textContent(value.getIntelligentBrigthness());
        }
        writer.endElement();
      }

      if (value.getNormalWhiteLightOffLimit() != null) {
        writer.beginElement("NormalWhiteLightOffLimit");
        if (value.getNormalWhiteLightOffLimit() != null) {
           writer.textContent(value.getNormalWhiteLightOffLimit());
        }
        writer.endElement();
      }

      if (value.getVarWhiteBrightness() != null) {
        writer.beginElement("VarWhiteBrightness");
        if (value.getVarWhiteBrightness() != null) {
           writer.textContent(value.getVarWhiteBrightness());
        }
        writer.endElement();
      }

      if (value.getInitiveSwitchTime() != null) {
        writer.beginElement("InitiveSwitchTime");
        if (value.getInitiveSwitchTime() != null) {
           writer.textContent(value.getInitiveSwitchTime());
        }
        writer.endElement();
      }

      // This is the last property block. If a new property is added, its block belongs here, next
      // to a matching binder in the constructor.
      if (value.getIntelligentWorkmode() != null) {
        writer.beginElement("intelligentWorkmode");
        if (value.getIntelligentWorkmode() != null) {
           writer.textContent(value.getIntelligentWorkmode());
        }
        writer.endElement();
      }

      // Closes the root element opened above, whether it was written as IrCutFillter or under the
      // caller's tagName.
      writer.endElement();
    }
  }
}
