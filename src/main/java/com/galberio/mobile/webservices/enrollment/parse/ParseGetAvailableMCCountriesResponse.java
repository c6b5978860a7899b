/*
 * Turns a countries XML reply into a GetAvailableMCCountriesResponse held in one static field.
 * parse resets that field and lets ParseWebServiceHeader fill it. It then runs a SAX pass in which
 * CountriesHandler writes the ResponseCode, each AvailableCountry and the Disclaimer into the same
 * object. Because the handler writes the static field, both steps run under one class-wide lock,
 * and the object is returned only when the SAX pass finishes without an exception.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.enrollment.response.GetAvailableMCCountriesResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ParseGetAvailableMCCountriesResponse implements WebServiceResponseParser {

	/** The s instance. */
	private static ParseGetAvailableMCCountriesResponse s_instance = null;

	/** The get available mc countries response. */
	private static GetAvailableMCCountriesResponse getAvailableMCCountriesResponse = null;

	/**
	 * get singleton instance.
	 * 
	 * @return the instance
	 */
	public static ParseGetAvailableMCCountriesResponse getInstance() {
		// Lazy creation without a lock; the parser has no instance fields, since all parse data
		// lives in static fields.
		if (s_instance == null) {
			s_instance = new ParseGetAvailableMCCountriesResponse();
		}
		return s_instance;
	}

	/**
	 * Fills and returns the static result; any parse error is printed and null is returned.
	 */
	public static synchronized GetAvailableMCCountriesResponse parseResponse(String response) {
		boolean parsed = false;

		try {

			SAXParserFactory factory = SAXParserFactory.newInstance();

			factory.setNamespaceAware(true);

			SAXParser saxParser = factory.newSAXParser();

			XMLReader xmlReader = saxParser.getXMLReader();

			// External entities resolve to nothing so the response cannot pull in outside content.
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});

			xmlReader.setContentHandler(new CountriesHandler());

			InputSource inputSource = new InputSource(new StringReader(response));

			xmlReader.parse(inputSource);
			parsed = true;

		} catch (NullPointerException null_xcp) {
			null_xcp.printStackTrace();
		} catch (ParserConfigurationException parse_xcp) {
			parse_xcp.printStackTrace();
		} catch (SAXException sax_xcp) {
			sax_xcp.printStackTrace();
		} catch (IOException io_xcp) {
			io_xcp.printStackTrace();
		} catch (Exception xcp) {
			xcp.printStackTrace();
		}

		// A thrown exception leaves parsed false, so the caller gets null even if the handler had
		// already filled part of the static object.
		return parsed ? getAvailableMCCountriesResponse : null;

	}

	@Override
	public WebServiceResponse parse(String response) {
		// The static synchronized parseResponse locks this same Class object, so re-entering it
		// here is allowed. Holding the lock across all three steps stops another parse from
		// swapping the static object between the header and body passes.
		synchronized (ParseGetAvailableMCCountriesResponse.class) {
			getAvailableMCCountriesResponse = new GetAvailableMCCountriesResponse();
			ParseWebServiceHeader.parseResponse(response, getAvailableMCCountriesResponse);
			return ParseGetAvailableMCCountriesResponse.parseResponse(response);
		}
	}

	static class CountriesHandler extends DefaultHandler {

		private Stack<String> tagStack = null;
		private CharArrayWriter textBuffer = null;
		private String currentText = null;

		private CountriesHandler() {}

		@Override
		public void startDocument() {

			// After parse the field already holds the header-filled object, which is kept and
			// extended rather than replaced; on a direct parseResponse call, an object left by an
			// earlier parse is reused and its country list keeps growing.
			if (getAvailableMCCountriesResponse == null) {
				getAvailableMCCountriesResponse = new GetAvailableMCCountriesResponse();
			}

			tagStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
		}

		@Override
		public void endDocument() {
			textBuffer.close();
		}

		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
			tagStack.push(localName);
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			textBuffer.write(ch, start, length);
		}

		@Override
		public void endElement(String namespaceURI, String localName, String qName) {

			// Text is collected across every characters call and cleared at each end tag, so an
			// element's value is the trimmed text since the previous end tag; for example
			// <AvailableCountry> DE </AvailableCountry> adds "DE".
			String replaceString = textBuffer.toString().trim();
			textBuffer.reset();

			if (localName.equalsIgnoreCase("ResponseCode")) {
				getAvailableMCCountriesResponse.setResponseCode(replaceString);
			} else if (localName.equalsIgnoreCase("AvailableCountry")) {
				getAvailableMCCountriesResponse.getListOfAvailableCountries().add(replaceString);
			} else if (localName.equalsIgnoreCase("Disclaimer")) {
				getAvailableMCCountriesResponse.setDisclaimer(replaceString);
			}
			tagStack.pop();
		}
	}

}
