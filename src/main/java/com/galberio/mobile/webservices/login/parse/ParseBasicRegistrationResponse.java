/*
 * Turns a basic-registration XML reply into a BasicRegistrationResponse using SAX. parse() first
 * creates a fresh response and lets ParseWebServiceHeader fill in header data, then parseResponse
 * runs BasicRegistrationHandler over the same text. The handler writes login fields into the
 * static basicRegistrationResponse that both steps share. Both steps run under the class lock,
 * because parseResponse is static synchronized and parse locks the class object. The handler keeps
 * open element names on a stack, buffers text between tags, and gives the collected suggested
 * addresses to the login response when the document ends.
 */
package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.login.response.BasicRegistrationResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Stack;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

import unnamed.DisplayUtils;

/**
 * The Class ParseBasicRegistrationResponse.
 */
public class ParseBasicRegistrationResponse implements WebServiceResponseParser {

	/**
	 * Shared result object. startDocument creates one only when this is null, so a direct call to
	 * parseResponse after an earlier parse reuses the object left behind.
	 */
	private static BasicRegistrationResponse basicRegistrationResponse = null;

	/** The instance. */
	private static ParseBasicRegistrationResponse instance = null;

	/**
	 * Gets the single instance of ParseBasicRegistrationResponse.
	 * 
	 * @return single instance of ParseBasicRegistrationResponse
	 */
	public static ParseBasicRegistrationResponse getInstance() {
		// Created on the first call and reused after that; results pass through static fields, not
		// instance state.
		if (instance == null) {
			instance = new ParseBasicRegistrationResponse();
		}

		return instance;
	}

	static class BasicRegistrationHandler extends DefaultHandler {
		/**
		 * Names of the elements open right now. A name is pushed in startElement and popped last
		 * in endElement, so path checks in endElement still include the element that is closing.
		 */
		private Stack<String> elementStack;
		private CharArrayWriter textBuffer;
		private CodeDescription responseCode;
		private ArrayList<Address> suggestedAddresses;
		private Address currentAddress;

		/**
		 * instantiates a new BasicRegistrationHandler.
		 */
		private BasicRegistrationHandler() {
			super();
			// Everything stays null until startDocument, which SAX calls before any other
			// callback.
			this.elementStack = null;
			this.textBuffer = null;
			this.responseCode = null;
			this.suggestedAddresses = null;
			this.currentAddress = null;
		}

		@Override
		public void startDocument() {
			// Normally already set by parse(), which keeps the header fields that
			// ParseWebServiceHeader wrote.
			if (basicRegistrationResponse == null) {
				basicRegistrationResponse = new BasicRegistrationResponse();
			}
			elementStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
			suggestedAddresses = new ArrayList<Address>();
		}

		@Override
		public void endDocument() {
			textBuffer.close();
			basicRegistrationResponse.getLoginResponse()
					.setSuggestedAddresses(suggestedAddresses);
		}

		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) {
			elementStack.push(localName);
			// For <LoginResponse><ResponseCode><Code>, the stack holds LoginResponse,
			// ResponseCode, Code. The CodeDescription is attached at the start tag so the later
			// Code and Description end tags fill that same object.
			if (localName.equalsIgnoreCase("Code")) {
				String path = DisplayUtils.buildPath(elementStack);
				if (path.contains("/LoginResponse/ResponseCode")) {
					responseCode = new CodeDescription();
					basicRegistrationResponse.getLoginResponse()
							.setResponseCode(responseCode);
				}
			} else if (localName.equalsIgnoreCase("SuggestedAddress")) {
				// Each SuggestedAddress gets a new Address; the City, StateProvinceCode and
				// PostalCode end tags fill it.
				currentAddress = new Address();
			}
		}

		@Override
		public void characters(char ac[], int i, int j) {
			// SAX may split one text node over several calls, so the chunks collect here until the
			// end tag.
			textBuffer.write(ac, i, j);
		}

		@Override
		public void endElement(String uri, String localName, String name) {
			// Trimmed so whitespace and line breaks around the text are dropped; the reset starts
			// the next element with an empty buffer.
			String value = textBuffer.toString().trim();
			textBuffer.reset();

			if (localName.equalsIgnoreCase("Code")) {
				String path = DisplayUtils.buildPath(elementStack);
				if (path.contains("/LoginResponse/ResponseCode")) {
					responseCode.setCode(value);
				}
			} else if (localName.equalsIgnoreCase("Description")) {
				// Relies on responseCode having been created by a Code start tag earlier under the
				// same ResponseCode.
				String path = DisplayUtils.buildPath(elementStack);
				if (path.contains("/LoginResponse/ResponseCode")) {
					responseCode.setDescription(value);
				}
			} else if (localName.equalsIgnoreCase("LegalAgreementURL")) {
				basicRegistrationResponse.getLoginResponse()
						.setLegalAgreementURL(value);
			} else if (localName.equalsIgnoreCase("LoginSessionToken")) {
				basicRegistrationResponse.getLoginResponse()
						.setLoginSessionToken(value);
			} else if (localName.equalsIgnoreCase("AuthenticationToken")) {
				basicRegistrationResponse.getLoginResponse()
						.setAuthenticationToken(value);
			} else if (localName.equalsIgnoreCase("UPSUserID")) {
				basicRegistrationResponse.getLoginResponse()
						.setUpsUserID(value);
			} else if (localName.equalsIgnoreCase("City")) {
				currentAddress.setCity(value);
			} else if (localName.equalsIgnoreCase("StateProvinceCode")) {
				currentAddress.setStateProvince(value);
			} else if (localName.equalsIgnoreCase("PostalCode")) {
				currentAddress.setPostalCode(value);
			} else if (localName.equalsIgnoreCase("SuggestedAddress")) {
				// The address is added only when its element closes, after its child fields are
				// set.
				suggestedAddresses.add(currentAddress);
			} else if (localName
					.equalsIgnoreCase("EligibleForMyChoiceIndicator")) {
				// The element being present is enough to set the flag to true; its text is not
				// read.
				basicRegistrationResponse.getLoginResponse()
						.setEligibleForMyChoice(true);
			}

			elementStack.pop();
		}
	}

	/**
	 * Parses the response.
	 * 
	 * @param response
	 *            the response
	 * @return the basic registration response
	 */
	public static synchronized BasicRegistrationResponse parseResponse(String response) {
		// Stays false if any exception is thrown, and then the caller gets null instead of a
		// partly filled object.
		boolean parsed = false;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// Namespace awareness makes SAX fill in localName, which is the name every handler
			// check matches on.
			factory.setNamespaceAware(true);
			SAXParser sp = factory.newSAXParser();
			XMLReader xmlReader = sp.getXMLReader();
			xmlReader.setContentHandler(new BasicRegistrationHandler());
			xmlReader.parse(new InputSource(new StringReader(response)));
			parsed = true;
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return parsed ? basicRegistrationResponse : null;
	}

	@Override
	public WebServiceResponse parse(String response) {
		synchronized (ParseBasicRegistrationResponse.class) {
			// A new object on each call, so no data carries over from earlier calls. The header is
			// parsed into it first, and the body parse then adds to the same object.
			basicRegistrationResponse = new BasicRegistrationResponse();
			ParseWebServiceHeader.parseResponse(response,
					basicRegistrationResponse);
			return parseResponse(response);
		}
	}
}
