package com.galberio.mobile.webservices.registration.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.registration.response.ValidatePhoneNumberResponse;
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
 * ParseValidatePhoneNumberResponse forms/parses the ValidatePhoneNumber Response
 */
public class ParseValidatePhoneNumberResponse implements WebServiceResponseParser {

	private static ValidatePhoneNumberResponse validatePhoneResponse = null;
	/**
	 * Lazily created without synchronization; two threads may each create an instance, which is
	 * harmless since it holds no state of its own.
	 */
	private static ParseValidatePhoneNumberResponse instance = null;

	public static ParseValidatePhoneNumberResponse getInstance() {
		if (instance == null) {
			instance = new ParseValidatePhoneNumberResponse();
		}
		return instance;
	}

	/**
	 * @param response
	 * @return ValidatePhoneNumberResponse
	 */
	public static synchronized ValidatePhoneNumberResponse parseResponse(String response) {
		boolean parsed = false;
		try {

			javax.xml.parsers.SAXParserFactory f = SAXParserFactory.newInstance();
			f.setNamespaceAware(true);

			SAXParser parser = f.newSAXParser();

			XMLReader reader = parser.getXMLReader();

			reader.setContentHandler(new ValidatePhoneNumberResponseHandler());

			// external entities resolve to nothing
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});

			reader.parse(new InputSource(new StringReader(response)));
			parsed = true;
		}
		catch (NullPointerException e) {
			e.printStackTrace();
		}
		catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		catch (SAXException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		catch (Exception err) {
			err.printStackTrace();
		}

		return parsed ? validatePhoneResponse : null;
	}

	/**
	 * Override method of WebServiceResponseParser; parses the header, then calls parseResponse
	 */
	@Override
	public WebServiceResponse parse(String responseXML) {
		synchronized (ParseValidatePhoneNumberResponse.class) {

			// A fresh object is made first so the header parse and the body parse fill the same
			// response; startDocument keeps it because it is no longer null.
			validatePhoneResponse = new ValidatePhoneNumberResponse();

			// The same XML string is parsed twice, once for the header and once for the body fields
			// below.
			ParseWebServiceHeader.parseResponse(responseXML, validatePhoneResponse);
			return parseResponse(responseXML);
		}
	}

	/**
	 * private inner class; used to handle response elements parsed by Parsers SAX Parser
	 */
	private static class ValidatePhoneNumberResponseHandler extends DefaultHandler {

		private Stack<String> xmlStack = null;
		private CharArrayWriter textValue = null;

		/**
		 * DefaultHandler method called when the document is first starting up
		 * instantiates the validatePhoneResponse object
		 */
		@Override
		public void startDocument() throws SAXException {

			// Calling parseResponse directly reuses the previous call's object, so its fields
			// carry over from the last parse.
			if (validatePhoneResponse == null) {
				validatePhoneResponse = new ValidatePhoneNumberResponse();
			}
			xmlStack = new Stack<String>();
			textValue = new CharArrayWriter();
		}


		/**
		 * DefaultHandler method called when the document has finished parsing
		 */
		@Override
		public void endDocument() throws SAXException {
			textValue.close();
		}


		/**
		 * DefaultHandler method called when an element is initially parsed
		 * pushes the element to the stack
		 */
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			xmlStack.push(localName);
		}


		/**
		 * DefaultHandler method called when an element is being parsed
		 * appends the characters to textValue
		 */
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			textValue.write(ch, start, length);
		}


		/**
		 * DefaultHandler method called when an element is finished being parsed
		 * determines the localName and sets the value
		 */
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException 
		{
			// The buffer collects all text since the last element end, including nested children,
			// so only leaf elements give a clean value; trimming drops surrounding whitespace.
			String value = textValue.toString().trim();
			textValue.reset();

			if(localName.equalsIgnoreCase("CountryCode")) {

				validatePhoneResponse.setCountryCode(value);
			}
			else if(localName.equalsIgnoreCase("PhoneNumber")) {

				validatePhoneResponse.setPhoneNumber(value);
			}
			else if(localName.equalsIgnoreCase("PhoneNumberExt")) {

				validatePhoneResponse.setPhoneNumberExt(value);
			}
			else if(localName.equalsIgnoreCase("IsValid")) {

				// Any value other than "false" in any case, including an empty one, counts as
				// valid.
				if(value.equalsIgnoreCase("false") ) {
					validatePhoneResponse.setIsValidPhoneNumber(false);
				}
				else {
					validatePhoneResponse.setIsValidPhoneNumber(true);
				}
			}
			// The stack is only pushed and popped; nothing reads it.
			xmlStack.pop();
		}
	}

}
