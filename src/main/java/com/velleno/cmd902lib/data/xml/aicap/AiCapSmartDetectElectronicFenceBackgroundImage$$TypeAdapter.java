/*
 * Maps a BackgroundImage XML element to and from AiCapSmartDetectElectronicFenceBackgroundImage
 * using the TikXml reader and writer. The constructor builds a table from child tag name to a
 * binder that fills one field. fromXml first skips or rejects the element's own attributes. It
 * then walks the children, hands each known tag to its binder, and skips or rejects every other
 * tag or stray text. toXml writes the object back out and leaves out Support when it is null.
 * Unknown input throws only when config.exceptionOnUnreadXml() is true.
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

public class AiCapSmartDetectElectronicFenceBackgroundImage$$TypeAdapter implements TypeAdapter<AiCapSmartDetectElectronicFenceBackgroundImage> {
	/**
	 * Child tags are looked up by exact, case-sensitive name, so a <support> child would not match
	 * the "Support" key and would count as unknown.
	 */
	private Map<String, ChildElementBinder<AiCapSmartDetectElectronicFenceBackgroundImage>> childElementBinders;

	public AiCapSmartDetectElectronicFenceBackgroundImage$$TypeAdapter() {
		this.childElementBinders = new HashMap<>();
		this.childElementBinders.put("Support", new ChildElementBinder<AiCapSmartDetectElectronicFenceBackgroundImage>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectElectronicFenceBackgroundImage inst) throws IOException {
				while(reader.hasAttribute()) {
					String attribute = reader.nextAttributeName();
					// Names starting with "xmlns" are namespace declarations, so they are skipped
					// even in strict mode.
					if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
						throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
					}

					reader.skipAttributeValue();
				}

				// The loop above has already consumed every attribute of <Support>, so the reader
				// now takes the element's text as a boolean.
				inst.setSupport(reader.nextTextContentAsBoolean());
			}
		});
	}

	public AiCapSmartDetectElectronicFenceBackgroundImage fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
		AiCapSmartDetectElectronicFenceBackgroundImage inst = new AiCapSmartDetectElectronicFenceBackgroundImage();

		while(reader.hasAttribute()) {
			String attribute = reader.nextAttributeName();
			if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
				throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
			}

			reader.skipAttributeValue();
		}

		// The loop ends only by returning or throwing. In lenient mode, stray text between
		// children is skipped and the scan continues.
		while(true) {
			if (!reader.hasElement()) {
				if (reader.hasTextContent()) {
					if (config.exceptionOnUnreadXml()) {
						throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
					}

					reader.skipTextContent();
					continue;
				}

				// Returns without consuming this element's closing tag, which is left for the
				// caller to end.
				return inst;
			}

			reader.beginElement();
			String tagName = reader.nextElementName();
			ChildElementBinder<AiCapSmartDetectElectronicFenceBackgroundImage> childBinder = this.childElementBinders.get(tagName);
			if (childBinder != null) {
				childBinder.fromXml(reader, config, inst);
				// The binder reads only attributes and text, so the child's closing tag must be
				// consumed here before the next sibling is read.
				reader.endElement();
			} else {
				if (config.exceptionOnUnreadXml()) {
					throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
				}

				// Discards the unknown child together with everything nested inside it.
				reader.skipRemainingElement();
			}
		}
	}

	public void toXml(XmlWriter writer, TikXmlConfig config, AiCapSmartDetectElectronicFenceBackgroundImage value, String tagName) throws IOException {
		if (value != null) {
			if (tagName == null) {
				writer.beginElement("BackgroundImage");
			} else {
				writer.beginElement(tagName);
			}

			// A null Support is left out entirely rather than written as an empty element, so
			// reading the output back leaves Support null.
			if (value.getSupport() != null) {
				writer.beginElement("Support");
				if (value.getSupport() != null) {
					writer.textContent(value.getSupport());
				}

				writer.endElement();
			}

			writer.endElement();
		}
	}
}
