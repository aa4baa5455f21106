/*
 * Maps an electronic-fence DetectTarget element to and from
 * AiCapSmartDetectElectronicFenceDetectTarget. The constructor registers two binders, one for
 * <car> and one for <human>. fromXml handles the element's own attributes, then dispatches each
 * child by tag name until no element or text remains. toXml writes the two flags back as child
 * elements. The config's exceptionOnUnreadXml() setting decides whether unexpected attributes,
 * tags or text throw or are skipped.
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

public class AiCapSmartDetectElectronicFenceDetectTarget$$TypeAdapter implements TypeAdapter<AiCapSmartDetectElectronicFenceDetectTarget> {
	/**
	 * Holds two entries, "car" and "human". Each binder reads only its child's attributes and
	 * text, and the main loop closes the child afterwards.
	 */
	private Map<String, ChildElementBinder<AiCapSmartDetectElectronicFenceDetectTarget>> childElementBinders;

	public AiCapSmartDetectElectronicFenceDetectTarget$$TypeAdapter() {
		this.childElementBinders = new HashMap<>();
		this.childElementBinders.put("car", new ChildElementBinder<AiCapSmartDetectElectronicFenceDetectTarget>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectElectronicFenceDetectTarget inst) throws IOException {
				while(reader.hasAttribute()) {
					String attribute = reader.nextAttributeName();
					// Any attribute on <car> other than a namespace declaration is an error in
					// strict mode and is dropped otherwise.
					if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
						throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
					}

					reader.skipAttributeValue();
				}

				// Text such as <car>true</car> is parsed by the reader into a boolean and stored.
				// A repeated <car> overwrites the earlier value.
				inst.setCar(reader.nextTextContentAsBoolean());
			}
		});
		this.childElementBinders.put("human", new ChildElementBinder<AiCapSmartDetectElectronicFenceDetectTarget>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectElectronicFenceDetectTarget inst) throws IOException {
				while(reader.hasAttribute()) {
					String attribute = reader.nextAttributeName();
					if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
						throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
					}

					reader.skipAttributeValue();
				}

				// The same handling as car, but stored in the human field.
				inst.setHuman(reader.nextTextContentAsBoolean());
			}
		});
	}

	public AiCapSmartDetectElectronicFenceDetectTarget fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
		AiCapSmartDetectElectronicFenceDetectTarget inst = new AiCapSmartDetectElectronicFenceDetectTarget();

		while(reader.hasAttribute()) {
			String attribute = reader.nextAttributeName();
			if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
				throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
			}

			reader.skipAttributeValue();
		}

		// Children may come in any order, since each one is found by name in the map rather than
		// expected at a fixed position.
		while(true) {
			if (!reader.hasElement()) {
				if (reader.hasTextContent()) {
					if (config.exceptionOnUnreadXml()) {
						throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
					}

					reader.skipTextContent();
					continue;
				}

				// Reached once the reader reports no further child and no text. The closing tag is
				// left for the caller.
				return inst;
			}

			reader.beginElement();
			String tagName = reader.nextElementName();
			ChildElementBinder<AiCapSmartDetectElectronicFenceDetectTarget> childBinder = this.childElementBinders.get(tagName);
			if (childBinder != null) {
				childBinder.fromXml(reader, config, inst);
				// Ends the child that beginElement opened above, keeping the reader in step for
				// the next sibling.
				reader.endElement();
			} else {
				if (config.exceptionOnUnreadXml()) {
					throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
				}

				// An unknown child such as <dog> is skipped along with its whole subtree when the
				// strict setting is off.
				reader.skipRemainingElement();
			}
		}
	}

	/**
	 * When no tag name is passed, the element is written as <DetectTarget>. Children always come
	 * out in the order car, then human, and a null field produces no child.
	 */
	public void toXml(XmlWriter writer, TikXmlConfig config, AiCapSmartDetectElectronicFenceDetectTarget value, String tagName) throws IOException {
		if (value != null) {
			if (tagName == null) {
				writer.beginElement("DetectTarget");
			} else {
				writer.beginElement(tagName);
			}

			if (value.getCar() != null) {
				writer.beginElement("car");
				if (value.getCar() != null) {
					writer.textContent(value.getCar());
				}

				writer.endElement();
			}

			if (value.getHuman() != null) {
				writer.beginElement("human");
				if (value.getHuman() != null) {
					writer.textContent(value.getHuman());
				}

				writer.endElement();
			}

			writer.endElement();
		}
	}
}
