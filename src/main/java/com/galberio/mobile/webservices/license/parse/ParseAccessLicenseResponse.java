package com.galberio.mobile.webservices.license.parse;

import com.galberio.mobile.webservices.license.response.AccessLicenseResponse;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the AccessLicenseNumber out of an access license response. A document that cannot be
 * parsed gives null.
 */
public class ParseAccessLicenseResponse {

	public static AccessLicenseResponse parseResponse(String xml) {
		final AccessLicenseResponse response = new AccessLicenseResponse();
		final StringBuilder text = new StringBuilder();
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			XMLReader reader = factory.newSAXParser().getXMLReader();
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setContentHandler(new DefaultHandler() {
				@Override
				public void startElement(String uri, String localName, String qName, Attributes attributes) {
					text.setLength(0);
				}

				@Override
				public void characters(char[] ch, int start, int length) {
					text.append(ch, start, length);
				}

				@Override
				public void endElement(String uri, String localName, String qName) {
					if (localName.equals("AccessLicenseNumber")) {
						response.setAccessLicenseNumber(text.toString().trim());
					}
				}
			});
			reader.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return response;
	}
}
