package com.galberio.mobile.android.startup;

import com.galberio.mobile.android.common.VersionObject;
import com.galberio.mobile.android.common.VersionsCollection;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Reads the version data that the start-up fetches: one Version element for each app version
 * (and one named "default"), each with its Name, the Action code for that version (1 and 2 let
 * the app run), the Message to show, DisableFacebook and DaysToExpire. For example
 * {@code <Versions><Version><Name>default</Name><Action>1</Action></Version></Versions>}.
 * Missing fields stay empty, false or 0; text that is not XML gives null.
 */
public final class ParseVersionsXml {

	private ParseVersionsXml() {
	}

	public static VersionsCollection parseResponse(String xml) {
		try {
			NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))).getElementsByTagName("Version");
			VersionsCollection versions = new VersionsCollection();
			for (int i = 0; i < nodes.getLength(); i++) {
				Element entry = (Element) nodes.item(i);
				VersionObject version = new VersionObject();
				version.setName(text(entry, "Name"));
				version.setAction(text(entry, "Action"));
				version.setMessage(text(entry, "Message"));
				version.setDiableFacebookIndicator(Boolean.parseBoolean(text(entry, "DisableFacebook")));
				String days = text(entry, "DaysToExpire");
				version.setDaysToExpire(days.length() == 0 ? 0 : Integer.parseInt(days));
				versions.add(version);
			}
			return versions;
		} catch (Exception e) {
			return null;
		}
	}

	private static String text(Element entry, String name) {
		for (Node child = entry.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child.getNodeType() == Node.ELEMENT_NODE && child.getNodeName().equals(name)) {
				return child.getTextContent().trim();
			}
		}
		return "";
	}
}
