/*
 * Maps an ObjectTrack element to and from AiCapSmartDetectObjectTrack. It reads one plain-text
 * child, MutuallyExclusive, and one boolean child, support. A nested DetectTarget is handed to the
 * adapter that config returns for AiCapSmartDetectObjectTrackDetectTarget, both when reading and
 * when writing. fromXml scans children in any order until none remain. toXml writes them in a
 * fixed order and skips null fields. The exceptionOnUnreadXml() setting decides whether unexpected
 * input throws or is skipped.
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

public class AiCapSmartDetectObjectTrack$$TypeAdapter implements TypeAdapter<AiCapSmartDetectObjectTrack> {
	/**
	 * Has three entries: "MutuallyExclusive", "DetectTarget" and lowercase "support". The keys are
	 * case-sensitive, so <Support> would be treated as unknown here.
	 */
	private Map<String, ChildElementBinder<AiCapSmartDetectObjectTrack>> childElementBinders;

	public AiCapSmartDetectObjectTrack$$TypeAdapter() {
		this.childElementBinders = new HashMap<>();
		this.childElementBinders.put("MutuallyExclusive", new ChildElementBinder<AiCapSmartDetectObjectTrack>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectObjectTrack inst) throws IOException {
				while(reader.hasAttribute()) {
					String attribute = reader.nextAttributeName();
					if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
						throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
					}

					reader.skipAttributeValue();
				}

				// The text is stored as a raw String with no parsing.
				inst.setMutuallyExclusive(reader.nextTextContent());
			}
		});
		this.childElementBinders.put("DetectTarget", new ChildElementBinder<AiCapSmartDetectObjectTrack>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectObjectTrack inst) throws IOException {
				// The nested adapter reads DetectTarget's attributes and children itself and
				// returns before the closing tag. That tag is then consumed by the endElement call
				// in the main loop.
				inst.setDetectTarget((AiCapSmartDetectObjectTrackDetectTarget) config.getTypeAdapter(AiCapSmartDetectObjectTrackDetectTarget.class).fromXml(reader, config));
			}
		});
		this.childElementBinders.put("support", new ChildElementBinder<AiCapSmartDetectObjectTrack>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectObjectTrack inst) throws IOException {
				while(reader.hasAttribute()) {
					String attribute = reader.nextAttributeName();
					if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
						throw new IOException("Unread attribute '" + attribute + "' at path " + reader.getPath());
					}

					reader.skipAttributeValue();
				}

				// Only the lowercase <support> tag reaches this binder.
				inst.setSupport(reader.nextTextContentAsBoolean());
			}
		});
	}

	public AiCapSmartDetectObjectTrack fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
		AiCapSmartDetectObjectTrack inst = new AiCapSmartDetectObjectTrack();

		while(reader.hasAttribute()) {
			String attribute = reader.nextAttributeName();
			if (config.exceptionOnUnreadXml() && !attribute.startsWith("xmlns")) {
				throw new IOException("Could not map the xml attribute with the name '" + attribute + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
			}

			reader.skipAttributeValue();
		}

		// Each pass either dispatches one child element, skips stray text, or returns once nothing
		// is left.
		while(true) {
			if (!reader.hasElement()) {
				if (reader.hasTextContent()) {
					if (config.exceptionOnUnreadXml()) {
						throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
					}

					reader.skipTextContent();
					continue;
				}

				return inst;
			}

			reader.beginElement();
			String tagName = reader.nextElementName();
			ChildElementBinder<AiCapSmartDetectObjectTrack> childBinder = this.childElementBinders.get(tagName);
			if (childBinder != null) {
				childBinder.fromXml(reader, config, inst);
				// For all three binders, including the delegated DetectTarget, this closes the
				// child element that beginElement opened.
				reader.endElement();
			} else {
				if (config.exceptionOnUnreadXml()) {
					throw new IOException("Could not map the xml element with the tag name <" + tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
				}

				// Skips an unrecognised child and all of its content when strict mode is off.
				reader.skipRemainingElement();
			}
		}
	}

	/**
	 * Writes children in the order MutuallyExclusive, DetectTarget, support. Reading accepts any
	 * order, so this order does not matter for a round trip.
	 */
	public void toXml(XmlWriter writer, TikXmlConfig config, AiCapSmartDetectObjectTrack value, String tagName) throws IOException {
		if (value != null) {
			if (tagName == null) {
				writer.beginElement("ObjectTrack");
			} else {
				writer.beginElement(tagName);
			}

			if (value.getMutuallyExclusive() != null) {
				writer.beginElement("MutuallyExclusive");
				if (value.getMutuallyExclusive() != null) {
					writer.textContent(value.getMutuallyExclusive());
				}

				writer.endElement();
			}

			if (value.getDetectTarget() != null) {
				// The tag name "DetectTarget" is passed explicitly, so the nested element's name
				// does not depend on the nested adapter's default.
				config.getTypeAdapter(AiCapSmartDetectObjectTrackDetectTarget.class).toXml(writer, config, value.getDetectTarget(), "DetectTarget");
			}

			if (value.getSupport() != null) {
				writer.beginElement("support");
				if (value.getSupport() != null) {
					writer.textContent(value.getSupport());
				}

				writer.endElement();
			}

			writer.endElement();
		}
	}
}
