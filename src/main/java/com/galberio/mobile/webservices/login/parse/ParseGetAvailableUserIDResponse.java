package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.login.response.GetAvailableUserIDResponse;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a GetAvailableUserID response: the status, alerts and faults through ParseWebServiceHeader,
 * then the AvailableUserID. A document that cannot be parsed gives null.
 */
public class ParseGetAvailableUserIDResponse {

	public static GetAvailableUserIDResponse parseResponse(String xml) {
		final GetAvailableUserIDResponse response = new GetAvailableUserIDResponse();
		ParseWebServiceHeader.parseResponse(xml, response);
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
					if (localName.equals("AvailableUserID")) {
						response.setAvailableUserID(text.toString().trim());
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
