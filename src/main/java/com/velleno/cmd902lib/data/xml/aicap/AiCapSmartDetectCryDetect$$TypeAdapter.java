/*
 * Converts between a <CryDetect> element and AiCapSmartDetectCryDetect, whose single value is a
 * boolean in a lowercase <support> child. Reading uses the same loop as the parent adapter: check
 * attributes, then dispatch each child tag through a one-entry binder table. Writing emits
 * <support> only when the value is set.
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
public class AiCapSmartDetectCryDetect$$TypeAdapter implements TypeAdapter<AiCapSmartDetectCryDetect> {
// Only the tag "support" has a binder; any other child goes through the strict-or-skip path in
// fromXml.
private Map<String, ChildElementBinder<AiCapSmartDetectCryDetect>> childElementBinders = new HashMap<String, ChildElementBinder<AiCapSmartDetectCryDetect>>();


														public  AiCapSmartDetectCryDetect$$TypeAdapter() {
		childElementBinders.put("support", new ChildElementBinder<AiCapSmartDetectCryDetect>() {
			public void fromXml(XmlReader reader, TikXmlConfig config, AiCapSmartDetectCryDetect aiCapSmartDetectCryDetect) throws IOException {
		// Attributes on <support> itself carry nothing. They are checked against the strict flag
		// and dropped before the text is read.
		while (reader.hasAttribute()) {
  		String _attributeName = reader.nextAttributeName();
		if (config.exceptionOnUnreadXml() && !_attributeName.startsWith("xmlns")) {
			throw new IOException("Unread attribute '" + _attributeName + "' at path " + reader.getPath());
		}
  		reader.skipAttributeValue();
  		}
							// Assigns the package-private field directly rather than through the
							// setter. The reader parses the text as a boolean, so
							// <support>true</support> stores Boolean.TRUE.
							aiCapSmartDetectCryDetect.support = reader.nextTextContentAsBoolean();
					}
		});
}

			@Override
	public  AiCapSmartDetectCryDetect fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
		// A <CryDetect/> with no children still returns a new object, with support left null.
		AiCapSmartDetectCryDetect m = new AiCapSmartDetectCryDetect();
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
		ChildElementBinder<AiCapSmartDetectCryDetect> binder = childElementBinders.get(_tagName);
		if (binder != null) {
				binder.fromXml(reader, config, m);
				reader.endElement();
		}
// skip unmapped xml elements
else {
			if (config.exceptionOnUnreadXml()) {
				throw new IOException("Could not map the xml element with the tag name <" + _tagName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
			} else {
				reader.skipRemainingElement();
			}
		}
		} else if (reader.hasTextContent()) {
		// Text placed directly in <CryDetect>, outside <support>, is not mapped to anything.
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

		// A null object writes nothing. Otherwise <CryDetect>, or the given name, wraps an
		// optional <support> child: support=false writes <support>false</support> inside it, and
		// support=null writes an element with no children.
		public  void toXml(XmlWriter writer, TikXmlConfig config, AiCapSmartDetectCryDetect object, String elementName) throws IOException {
		if (object != null) {
		if (elementName == null) {
			writer.beginElement("CryDetect");
		} else {
			writer.beginElement(elementName);
		}
			if (object.support != null) {
				writer.beginElement("support");
				if (object.support != null) {
					writer.textContent(object.support);
				}
				writer.endElement();
			}
				writer.endElement();
		}
		}
}
