/*
 * Converts between a <SmartDetect> XML element and an AiCapSmartDetect object for the TikXml
 * library. Reading creates an empty object and checks its attributes. It then walks the child
 * elements and hands each known tag to a binder, which gets that child type's adapter from the
 * config and stores the result through a setter. Writing opens the element, lets each non-null
 * child's adapter write itself under a fixed tag name, then closes the element. The config's
 * exceptionOnUnreadXml flag decides whether unknown content aborts the parse or is skipped.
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
public class AiCapSmartDetect$$TypeAdapter implements TypeAdapter<AiCapSmartDetect> {
// Maps each tag name to its binder; it is filled once in the constructor and only read afterwards.
// Lookups are exact and case sensitive, so <cryDetect> would not find the CryDetect binder.
private Map<String, ChildElementBinder<AiCapSmartDetect>> childElementBinders = new HashMap<String, ChildElementBinder<AiCapSmartDetect>>();


														public  AiCapSmartDetect$$TypeAdapter() {
		// Each binder passes the whole child element, attributes and children included, to the
		// type's adapter from the config; the read loop closes the element once the binder
		// returns.
		childElementBinders.put("OffDutyDetect", new ChildElementBinder<AiCapSmartDetect>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetect aiCapSmartDetect) throws IOException {
				aiCapSmartDetect.setOffDutyDetect(config.getTypeAdapter(AiCapSmartDetectOffDutyDetect.class)
						.fromXml(reader, config));
			}
		});
		childElementBinders.put("ElectronicFence", new ChildElementBinder<AiCapSmartDetect>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetect aiCapSmartDetect) throws IOException {
				aiCapSmartDetect.setElectronicFence(config.getTypeAdapter(AiCapSmartDetectElectronicFence.class)
						.fromXml(reader, config));
			}
		});
		childElementBinders.put("ObjectTrack", new ChildElementBinder<AiCapSmartDetect>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetect aiCapSmartDetect) throws IOException {
				aiCapSmartDetect.setObjectTrack(config.getTypeAdapter(AiCapSmartDetectObjectTrack.class)
						.fromXml(reader, config));
			}
		});
		childElementBinders.put("PassengerFlowStatics", new ChildElementBinder<AiCapSmartDetect>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetect aiCapSmartDetect) throws IOException {
				aiCapSmartDetect.setPassengerFlowStatics(config.getTypeAdapter(AiCapSmartDetectPassengerFlowStatics.class)
						.fromXml(reader, config));
			}
		});
		childElementBinders.put("TraversePlane", new ChildElementBinder<AiCapSmartDetect>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetect aiCapSmartDetect) throws IOException {
				aiCapSmartDetect.setTraversePlane(config.getTypeAdapter(AiCapSmartDetectTraversePlane.class)
						.fromXml(reader, config));
			}
		});
		childElementBinders.put("CryDetect", new ChildElementBinder<AiCapSmartDetect>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetect aiCapSmartDetect) throws IOException {
				aiCapSmartDetect.setCryDetect(config.getTypeAdapter(AiCapSmartDetectCryDetect.class)
						.fromXml(reader, config));
			}
		});
}

			@Override
	public  AiCapSmartDetect fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
		// Fields stay null for any child that never appears, so a bare <SmartDetect/> yields an
		// object with all six parts null.
		AiCapSmartDetect m = new AiCapSmartDetect();
		while(reader.hasAttribute()) {
		String _attributeName = reader.nextAttributeName();
		// Namespace declarations such as xmlns:a pass even in strict mode. Any other attribute,
		// for example id="1", throws when strict and is otherwise skipped unread.
		if (config.exceptionOnUnreadXml() && !_attributeName.startsWith("xmlns")) {
			throw new IOException("Could not map the xml attribute with the name '" + _attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
		}
		reader.skipAttributeValue();
		}

// Repeats until the reader reports neither a child element nor text content next, then returns the
// filled object.
while (true) {
				if (reader.hasElement()) {
		reader.beginElement();
		String _tagName = reader.nextElementName();
		ChildElementBinder<AiCapSmartDetect> binder = childElementBinders.get(_tagName);
		if (binder != null) {
				// A repeated tag calls the same setter again, so with two <CryDetect> children the
				// later one replaces the earlier.
				binder.fromXml(reader, config, m);
				reader.endElement();
		}
// skip unmapped xml elements
else {
			// Unknown tags either abort the whole parse or are skipped along with all their nested
			// content, and reading continues with the next sibling.
			if (config.exceptionOnUnreadXml()) {
				throw new IOException("Could not map the xml element with the tag name <" + _tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
			} else {
				reader.skipRemainingElement();
			}
		}
		} else if (reader.hasTextContent()) {
		// Loose text directly inside <SmartDetect> has no field to go to, so it follows the same
		// strict-or-skip rule as unknown tags.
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

		// A null object writes nothing at all, so a parent can pass its child through without
		// checking. A null elementName falls back to SmartDetect.
		public  void toXml(XmlWriter writer, TikXmlConfig config, AiCapSmartDetect object, String elementName) throws IOException {
		if (object != null) {
		if (elementName == null) {
			writer.beginElement("SmartDetect");
		} else {
			writer.beginElement(elementName);
		}
// Children are written in this fixed order whatever order they were read in, and each null one is
// left out. Reading <CryDetect/> then <OffDutyDetect/> and writing back puts OffDutyDetect first.
if (object.getOffDutyDetect() != null) {
			config.getTypeAdapter(AiCapSmartDetectOffDutyDetect.class)
					.toXml(writer, config, object.getOffDutyDetect(), "OffDutyDetect");
		}
					if (object.getElectronicFence() != null) {
			config.getTypeAdapter(AiCapSmartDetectElectronicFence.class)
					.toXml(writer, config, object.getElectronicFence(), "ElectronicFence");
		}
					if (object.getObjectTrack() != null) {
			config.getTypeAdapter(AiCapSmartDetectObjectTrack.class)
					.toXml(writer, config, object.getObjectTrack(), "ObjectTrack");
		}
					if (object.getPassengerFlowStatics() != null) {
			config.getTypeAdapter(AiCapSmartDetectPassengerFlowStatics.class)
					.toXml(writer, config, object.getPassengerFlowStatics(), "PassengerFlowStatics");
		}
					if (object.getTraversePlane() != null) {
			config.getTypeAdapter(AiCapSmartDetectTraversePlane.class)
					.toXml(writer, config, object.getTraversePlane(), "TraversePlane");
		}
            if (object.getCryDetect() != null)
			{
				config.getTypeAdapter(AiCapSmartDetectCryDetect.class)
						.toXml(writer, config, object.getCryDetect(), "CryDetect");
			}
				writer.endElement();
		}
		}
}
