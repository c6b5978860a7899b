package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.login.response.GetSuggestedUserIDResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a GetSuggestedUserID response: the status, alerts and faults through ParseWebServiceHeader,
 * then whether the asked user ID is free (a UserIDAvailable element) and the SuggestedUserID. A
 * document that cannot be parsed gives null.
 */
public class ParseGetSuggestedUserIDResponse implements WebServiceResponseParser {

	private static ParseGetSuggestedUserIDResponse instance = null;

	public static ParseGetSuggestedUserIDResponse getInstance() {
		if (instance == null) {
			instance = new ParseGetSuggestedUserIDResponse();
		}
		return instance;
	}

	@Override
	public WebServiceResponse parse(String xml) {
		final GetSuggestedUserIDResponse response = new GetSuggestedUserIDResponse();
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
					if (localName.equals("UserIDAvailable")) {
						response.setUserIdAvailable(true);
					}
				}

				@Override
				public void characters(char[] ch, int start, int length) {
					text.append(ch, start, length);
				}

				@Override
				public void endElement(String uri, String localName, String qName) {
					if (localName.equals("SuggestedUserID")) {
						response.setSuggestedUserID(text.toString().trim());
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
