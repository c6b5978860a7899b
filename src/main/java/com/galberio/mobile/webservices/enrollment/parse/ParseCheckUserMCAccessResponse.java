package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.enrollment.response.CheckUserMCAccessResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.StringReader;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads whether a user may use the membership features: the status, alerts and faults through
 * ParseWebServiceHeader, then an AccessMyChoiceIndicator element (present means true) and the
 * Disclaimer. A document that cannot be parsed gives null.
 */
public class ParseCheckUserMCAccessResponse implements WebServiceResponseParser {

	private static ParseCheckUserMCAccessResponse instance = null;

	public static ParseCheckUserMCAccessResponse getInstance() {
		if (instance == null) {
			instance = new ParseCheckUserMCAccessResponse();
		}
		return instance;
	}

	@Override
	public WebServiceResponse parse(String xml) {
		final CheckUserMCAccessResponse response = new CheckUserMCAccessResponse();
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
					if (localName.equals("AccessMyChoiceIndicator")) {
						response.setAccessMyChoiceIndicator(true);
					}
				}

				@Override
				public void characters(char[] ch, int start, int length) {
					text.append(ch, start, length);
				}

				@Override
				public void endElement(String uri, String localName, String qName) {
					if (localName.equals("Disclaimer")) {
						response.setDisclaimer(text.toString().trim());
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
