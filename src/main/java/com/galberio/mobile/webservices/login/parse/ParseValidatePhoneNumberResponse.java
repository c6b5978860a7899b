/*
 * Reads a validate-phone-number XML response into a ValidatePhoneNumberResponse with a
 * namespace-aware SAX parse. The handler collects text in a buffer and, at each end tag, trims it
 * and stores it in the field named by that tag. parse runs the shared header parser on the same
 * string before the body parse, and both run under the class lock that parseResponse also takes.
 */
package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.login.response.ValidatePhoneNumberResponse;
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

/**
 * Parser for a validate-phone-number response. It keeps its result in static state shared by every
 * call, so parses run one at a time under the class lock.
 */
public class ParseValidatePhoneNumberResponse implements
		WebServiceResponseParser {
	private static ValidatePhoneNumberResponse validatePhoneNumberResponse = null;
	/**
	 * getInstance creates this on its first call, and later calls return the same object.
	 */
	private static ParseValidatePhoneNumberResponse instance = null;

	public static ParseValidatePhoneNumberResponse getInstance() {
		if (instance == null) {
			instance = new ParseValidatePhoneNumberResponse();
		}
		return instance;
	}

	/**
	 * parseResponse(String): parse service response xml and to populate ValidatePhoneNumberResponse
	 * 
	 * @param inputXML
	 * @return ValidatePhoneNumberResponse
	 */
	public static synchronized ValidatePhoneNumberResponse parseResponse(String inputXML) {
		// Nulling first means a parse that throws returns null, never a result from an earlier
		// call.
		validatePhoneNumberResponse = null;
		boolean parsed = false;
		try {
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			saxParserFactory.setNamespaceAware(true);

			SAXParser parser = saxParserFactory.newSAXParser();
			XMLReader reader = parser.getXMLReader();

			// external entities are never fetched
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});

			ValidatePhoneNumberResponseHandler handler = new ValidatePhoneNumberResponseHandler();
			reader.setContentHandler(handler);

			InputSource source = new InputSource(new StringReader(inputXML));
			reader.parse(source);
			parsed = true;
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return parsed ? validatePhoneNumberResponse : null;
	}

	@Override
	public WebServiceResponse parse(String xmlString) {
		// This is the same monitor as the static synchronized parseResponse, which the thread can
		// re-enter, so the header parse and body parse run as one step.
		synchronized (ParseValidatePhoneNumberResponse.class) {
			validatePhoneNumberResponse = new ValidatePhoneNumberResponse();
			ParseWebServiceHeader.parseResponse(xmlString, validatePhoneNumberResponse);
			return parseResponse(xmlString);
		}
	}

	static class ValidatePhoneNumberResponseHandler extends DefaultHandler {
		private Stack<String> elementStack = null;
		/**
		 * Collects character data since the last end tag; endElement empties it.
		 */
		private CharArrayWriter textBuffer = null;

		private ValidatePhoneNumberResponseHandler() {}

		@Override
		public void startDocument() {
			validatePhoneNumberResponse = new ValidatePhoneNumberResponse();
			elementStack = new Stack<String>();

			textBuffer = new CharArrayWriter();
		}
		
		@Override
		public void endDocument() throws SAXException {
			textBuffer.close();

			super.endDocument();
		}

		@Override
		public void characters(char[] rawText, int start, int length) {
			textBuffer.write(rawText, start, length);
		}
		
		@Override
		public void startElement(String namespaceURI, String localName,
				String qName, Attributes atts) {
			// The local name is pushed here and popped in endElement, so the stack holds the names
			// of the open elements.
			elementStack.push(localName);
		}
		
		@Override
		public void endElement(String namespaceURI, String localName, String qName) {
			
			// Trimming drops the whitespace gathered between tags; e.g. a Country element holding
			// ' US ' with surrounding newlines yields 'US'.
			String textValue = textBuffer.toString().trim();
			textBuffer.reset();

			if (localName.equalsIgnoreCase("Country")) {
				validatePhoneNumberResponse.setCountryCode(textValue);
			} else if (localName.equalsIgnoreCase("PhoneNumber")) {
				validatePhoneNumberResponse.setPhoneNumber(textValue);
			} else if (localName.equalsIgnoreCase("PhoneNumberExt")) {
				validatePhoneNumberResponse.setPhoneNumberExt(textValue);
			} else if (localName.equalsIgnoreCase("IsValid")) {
				// An empty IsValid counts as valid and 'false' in any case as invalid; any other
				// text, such as 'true', leaves the flag unchanged.
				if (textValue.isEmpty()) {
					validatePhoneNumberResponse.setValidPhoneNumber(true);
				} else if (textValue.equalsIgnoreCase("false")) {
					validatePhoneNumberResponse.setValidPhoneNumber(false);
				}
			}
			
			elementStack.pop();
		}
	}
}
