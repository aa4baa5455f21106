/*
 * Maps the DetectTarget element nested in ObjectTrack to and from
 * AiCapSmartDetectObjectTrackDetectTarget. The ObjectTrack adapter calls fromXml when it meets a
 * <DetectTarget> child and calls toXml with the tag name "DetectTarget". Reading drains
 * attributes, then dispatches the <car> and <human> children through the binder map until none
 * remain. Writing emits each flag only when it is non-null.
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

public class AiCapSmartDetectObjectTrackDetectTarget$$TypeAdapter implements TypeAdapter<AiCapSmartDetectObjectTrackDetectTarget> {
	/**
	 * Keyed by "car" and "human". Any other child is either skipped or rejected, depending on
	 * config.
	 */
	private Map<String, ChildElementBinder<AiCapSmartDetectObjectTrackDetectTarget>> childElementBinders;

	public AiCapSmartDetectObjectTrackDetectTarget$$TypeAdapter() {
		this.childElementBinders = new HashMap<>();
		this.childElementBinders.put("car", new ChildElementBinder<AiCapSmartDetectObjectTrackDetectTarget>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectObjectTrackDetectTarget inst) throws IOException {
				while(reader.hasAttribute()) {
					String attribute = reader.nextAttributeName();
					if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
						throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
					}

					reader.skipAttributeValue();
				}

				// Runs once the attribute loop has consumed <car>'s attributes. The text is read
				// as a boolean, and a later duplicate <car> replaces the earlier value.
				inst.setCar(reader.nextTextContentAsBoolean());
			}
		});
		this.childElementBinders.put("human", new ChildElementBinder<AiCapSmartDetectObjectTrackDetectTarget>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectObjectTrackDetectTarget inst) throws IOException {
				while(reader.hasAttribute()) {
					String attribute = reader.nextAttributeName();
					if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
						throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
					}

					reader.skipAttributeValue();
				}

				// Mirrors the car binder but fills the human field.
				inst.setHuman(reader.nextTextContentAsBoolean());
			}
		});
	}

	public AiCapSmartDetectObjectTrackDetectTarget fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
		AiCapSmartDetectObjectTrackDetectTarget inst = new AiCapSmartDetectObjectTrackDetectTarget();

		while(reader.hasAttribute()) {
			String attribute = reader.nextAttributeName();
			if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
				throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
			}

			reader.skipAttributeValue();
		}

		while(true) {
			if (!reader.hasElement()) {
				if (reader.hasTextContent()) {
					if (config.exceptionOnUnreadXml()) {
						throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
					}

					reader.skipTextContent();
					continue;
				}

				// Returns without reading the closing </DetectTarget>. The ObjectTrack adapter
				// ends that element after this call returns.
				return inst;
			}

			reader.beginElement();
			String tagName = reader.nextElementName();
			ChildElementBinder<AiCapSmartDetectObjectTrackDetectTarget> childBinder = this.childElementBinders.get(tagName);
			if (childBinder != null) {
				childBinder.fromXml(reader, config, inst);
				// Closes the <car> or <human> element the binder just read, so the next hasElement
				// check looks at the following sibling.
				reader.endElement();
			} else {
				if (config.exceptionOnUnreadXml()) {
					throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
				}

				// Skips an unrecognised child and everything inside it.
				reader.skipRemainingElement();
			}
		}
	}

	/**
	 * Only falls back to "DetectTarget" when tagName is null. The ObjectTrack adapter always
	 * passes that name anyway.
	 */
	public void toXml(XmlWriter writer, TikXmlConfig config, AiCapSmartDetectObjectTrackDetectTarget value, String tagName) throws IOException {
		if (value != null) {
			if (tagName == null) {
				writer.beginElement("DetectTarget");
			} else {
				writer.beginElement(tagName);
			}

			// A null car flag produces no <car> element, so a round trip keeps it null instead of
			// turning it into an empty value.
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
