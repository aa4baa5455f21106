/*
 * Converts between an <ElectronicFence> element and AiCapSmartDetectElectronicFence. The
 * constructor registers six binders by tag. Four of them discard attributes and read the element's
 * text directly, as a string, two ints and a boolean. The other two hand nested elements to the
 * config's adapters for the background image and detection target types. The read loop dispatches
 * each child through that table, and toXml writes the set fields back in a fixed order, skipping
 * nulls.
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

@SuppressWarnings({"ConstantConditions", "NullableProblems"})
public class AiCapSmartDetectElectronicFence$$TypeAdapter implements TypeAdapter<AiCapSmartDetectElectronicFence> {
// Filled with six entries in the constructor. Tag lookup is exact, so the lowercase "support" must
// match the input's case.
private Map<String, ChildElementBinder<AiCapSmartDetectElectronicFence>> childElementBinders = new HashMap<String, ChildElementBinder<AiCapSmartDetectElectronicFence>>();


														public  AiCapSmartDetectElectronicFence$$TypeAdapter() {
		// MutuallyExclusive is kept as the text the reader returns, with no parsing or checking
		// here.
		childElementBinders.put("MutuallyExclusive", new ChildElementBinder<AiCapSmartDetectElectronicFence>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectElectronicFence aiCapSmartDetectElectronicFence) throws IOException {
		// Namespace declarations pass in strict mode. Other attributes on a property element throw
		// when strict and are otherwise skipped, since only the text is mapped.
		while (reader.hasAttribute()) {
  		String _attributeName = reader.nextAttributeName();
		if (config.exceptionOnUnreadXml() && !_attributeName.startsWith("xmlns")) {
			throw new IOException("Unread attribute '" + _attributeName + "' at path " + reader.getPath());
		}
  		reader.skipAttributeValue();
  		}
												aiCapSmartDetectElectronicFence.setMutuallyExclusive(reader.nextTextContent());
					}
		});
		childElementBinders.put("BackgroundImage", new ChildElementBinder<AiCapSmartDetectElectronicFence>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectElectronicFence aiCapSmartDetectElectronicFence) throws IOException {
				// BackgroundImage is a structured child, so that type's adapter from the config
				// parses its whole subtree, including its own attributes.
				aiCapSmartDetectElectronicFence.setBackgroundImage(config.getTypeAdapter(AiCapSmartDetectElectronicFenceBackgroundImage.class)
						.fromXml(reader, config));
			}
		});
		childElementBinders.put("OverlayObject", new ChildElementBinder<AiCapSmartDetectElectronicFence>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectElectronicFence aiCapSmartDetectElectronicFence) throws IOException {
		while (reader.hasAttribute()) {
  		String _attributeName = reader.nextAttributeName();
		if (config.exceptionOnUnreadXml() && !_attributeName.startsWith("xmlns")) {
			throw new IOException("Unread attribute '" + _attributeName + "' at path " + reader.getPath());
		}
  		reader.skipAttributeValue();
  		}
							// The text is read as an int and boxed into the Integer field, so
							// <OverlayObject>3</OverlayObject> stores 3. The text goes to the
							// reader's int conversion with no check here.
							aiCapSmartDetectElectronicFence.setOverlayObject(reader.nextTextContentAsInt());
					}
		});
		childElementBinders.put("DetectTarget", new ChildElementBinder<AiCapSmartDetectElectronicFence>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectElectronicFence aiCapSmartDetectElectronicFence) throws IOException {
				aiCapSmartDetectElectronicFence.setDetectTarget(config.getTypeAdapter(AiCapSmartDetectElectronicFenceDetectTarget.class)
						.fromXml(reader, config));
			}
		});
		childElementBinders.put("support", new ChildElementBinder<AiCapSmartDetectElectronicFence>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectElectronicFence aiCapSmartDetectElectronicFence) throws IOException {
		while (reader.hasAttribute()) {
  		String _attributeName = reader.nextAttributeName();
		if (config.exceptionOnUnreadXml() && !_attributeName.startsWith("xmlns")) {
			throw new IOException("Unread attribute '" + _attributeName + "' at path " + reader.getPath());
		}
  		reader.skipAttributeValue();
  		}
							// Stored through setSupport, unlike the cry-detect adapter, which
							// writes its field directly. The reader's boolean result is boxed into
							// the field.
							aiCapSmartDetectElectronicFence.setSupport(reader.nextTextContentAsBoolean());
					}
		});
		childElementBinders.put("OverlayArea", new ChildElementBinder<AiCapSmartDetectElectronicFence>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectElectronicFence aiCapSmartDetectElectronicFence) throws IOException {
		while (reader.hasAttribute()) {
  		String _attributeName = reader.nextAttributeName();
		if (config.exceptionOnUnreadXml() && !_attributeName.startsWith("xmlns")) {
			throw new IOException("Unread attribute '" + _attributeName + "' at path " + reader.getPath());
		}
  		reader.skipAttributeValue();
  		}
							// Same int handling as OverlayObject; a later duplicate <OverlayArea>
							// overwrites the earlier value.
							aiCapSmartDetectElectronicFence.setOverlayArea(reader.nextTextContentAsInt());
					}
		});
}

			@Override
	public  AiCapSmartDetectElectronicFence fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
		// All six fields start null, so any child absent from the input stays null and toXml later
		// omits it.
		AiCapSmartDetectElectronicFence m = new AiCapSmartDetectElectronicFence();
		while(reader.hasAttribute()) {
		String _attributeName = reader.nextAttributeName();
		if (config.exceptionOnUnreadXml() && !_attributeName.startsWith("xmlns")) {
			throw new IOException("Could not map the xml attribute with the name '" + _attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
		}
		reader.skipAttributeValue();
		}

while (true) {
				if (reader.hasElement()) {
		reader.beginElement();
		String _tagName = reader.nextElementName();
		ChildElementBinder<AiCapSmartDetectElectronicFence> binder = childElementBinders.get(_tagName);
		if (binder != null) {
				// None of the binders call endElement; the child is closed here once the binder
				// returns.
				binder.fromXml(reader, config, m);
				reader.endElement();
		}
// skip unmapped xml elements
else {
			if (config.exceptionOnUnreadXml()) {
				throw new IOException("Could not map the xml element with the tag name <" + _tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
			} else {
				// The whole unknown element is skipped, so parsing resumes at the next sibling and
				// the model is left unchanged.
				reader.skipRemainingElement();
			}
		}
		} else if (reader.hasTextContent()) {
		// Bare text inside <ElectronicFence> is never stored.
		if (config.exceptionOnUnreadXml()) {
			throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
		} else {
			reader.skipTextContent();
		}
		} else {
		break;
		}
		}
return m;
					}

		// A null object produces no output. A null elementName defaults to ElectronicFence, so the
		// same method serves both root and nested use.
		public  void toXml(XmlWriter writer, TikXmlConfig config, AiCapSmartDetectElectronicFence object, String elementName) throws IOException {
		if (object != null) {
		if (elementName == null) {
			writer.beginElement("ElectronicFence");
		} else {
			writer.beginElement(elementName);
		}
			// Output order is MutuallyExclusive, BackgroundImage, OverlayObject, DetectTarget,
			// support, OverlayArea, whatever the input order was, and each null field is left out
			// entirely.
			if (object.getMutuallyExclusive() != null) {
				writer.beginElement("MutuallyExclusive");
				if (object.getMutuallyExclusive() != null) {
					writer.textContent(object.getMutuallyExclusive());
				}
				writer.endElement();
			}
				if (object.getBackgroundImage() != null) {
			config.getTypeAdapter(AiCapSmartDetectElectronicFenceBackgroundImage.class)
					.toXml(writer, config, object.getBackgroundImage(), "BackgroundImage");
		}
			// The Integer is unboxed for the writer's text output; the outer null check is what
			// keeps that unboxing from failing.
			if (object.getOverlayObject() != null) {
				writer.beginElement("OverlayObject");
				if (object.getOverlayObject() != null) {
					writer.textContent(object.getOverlayObject());
				}
				writer.endElement();
			}
				if (object.getDetectTarget() != null) {
			config.getTypeAdapter(AiCapSmartDetectElectronicFenceDetectTarget.class)
					.toXml(writer, config, object.getDetectTarget(), "DetectTarget");
		}
			if (object.getSupport() != null) {
				writer.beginElement("support");
				if (object.getSupport() != null) {
					writer.textContent(object.getSupport());
				}
				writer.endElement();
			}
				if (object.getOverlayArea() != null) {
				writer.beginElement("OverlayArea");
				if (object.getOverlayArea() != null) {
					writer.textContent(object.getOverlayArea());
				}
				writer.endElement();
			}
				writer.endElement();
		}
		}
}
