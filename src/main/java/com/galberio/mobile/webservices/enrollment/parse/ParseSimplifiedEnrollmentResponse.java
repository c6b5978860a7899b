/*
 * Parses a simplified enrollment reply into a SimplifiedEnrollmentResponse using a SAX handler.
 * parse creates a new response in the static field, passes the same string and object to
 * ParseWebServiceHeader.parseResponse, then calls parseResponse. That method's handler keeps the
 * existing object in startDocument and fills in authentication methods, delivery and suggested
 * addresses, the enrollment token, two indicators and the name. The handler keeps a stack of open
 * element names and a text buffer; endElement reads the buffered text and uses the path built from
 * the stack to decide where it goes.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.Address;
import com.galberio.mobile.webservices.common.AuthenticationMethod;
import com.galberio.mobile.webservices.common.parse.ParseWebServiceHeader;
import com.galberio.mobile.webservices.enrollment.response.SimplifiedEnrollmentResponse;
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

public class ParseSimplifiedEnrollmentResponse implements WebServiceResponseParser {

	private static SimplifiedEnrollmentResponse simplifiedEnrollmentResponse = null;
	private static ParseSimplifiedEnrollmentResponse instance = null;

	/**
	 * Lazily creates one instance on first use and returns it afterwards.
	 */
	public static ParseSimplifiedEnrollmentResponse getInstance() {
		if (null == instance) {
			instance = new ParseSimplifiedEnrollmentResponse();
		}
		return instance;
	}

	/**
	 * Exceptions are printed and swallowed; on any failure null is returned.
	 */
	public static synchronized SimplifiedEnrollmentResponse parseResponse(String responseString) {
		// The shared response is not reset here: called on its own, this method fills whatever
		// response the field already holds, and startDocument makes a new one only when the field
		// is null.
		boolean parsed = false;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance(); // creating a SAX parse factory
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser(); // creating a new SAX parser
			XMLReader reader = parser.getXMLReader(); // Getting the XML reader from the parser
			try {
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// the parser does not support turning off external entities
			}
			reader.setContentHandler(new SimplifiedEnrollmentHandler()); // Assigning our handler to the XML reader
			InputSource is = new InputSource(new StringReader(responseString)); // Passing our input stream from service response for processing
			reader.parse(is); // Start parsing
			// Set only after parse returns normally; a failed parse returns null even though the
			// field may hold a partly filled response.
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
		return parsed ? simplifiedEnrollmentResponse : null;
	}

	@Override
	public WebServiceResponse parse(String responseString) {
		// Locks the same class monitor as the static synchronized parseResponse, so creating the
		// response, reading the header and parsing the body form one unit; the nested call
		// re-enters the lock already held.
		synchronized (ParseSimplifiedEnrollmentResponse.class) {

			simplifiedEnrollmentResponse = new SimplifiedEnrollmentResponse();

			ParseWebServiceHeader.parseResponse(responseString, simplifiedEnrollmentResponse);
			return parseResponse(responseString);

		}
	}

	static class SimplifiedEnrollmentHandler extends DefaultHandler {

		/**
		 * Names of open elements, pushed in the order they open.
		 */
		private Stack<String> elementStack = null;
		/**
		 * Collects text from characters and is emptied at every end tag, so it holds all text
		 * since the previous end tag, including whitespace before a start tag; trim removes that,
		 * so "\n  Springfield " becomes "Springfield".
		 */
		private CharArrayWriter buffer = null;
		private Address deliveryAddress = null;
		private Address address = null;
		private ArrayList<AuthenticationMethod> authenticationMethods = null;
		/**
		 * Created once per document in startDocument, so every Address closed in the document
		 * joins this one list.
		 */
		private ArrayList<Address> suggestedAddresses = null;
		private AuthenticationMethod authenticationMethod = null;

		private SimplifiedEnrollmentHandler() {
		}
	
		public void startDocument() {

			if (simplifiedEnrollmentResponse == null) {
				simplifiedEnrollmentResponse = new SimplifiedEnrollmentResponse();
			}

			// Creating a stack for handling XPATH expression
			elementStack = new Stack<String>();
			buffer = new CharArrayWriter();
			suggestedAddresses = new ArrayList<Address>();
		}

		public void endDocument() {
			buffer.close();
		}

		public void startElement(String uri, String localName, String qName, Attributes attributes) {

			// Storing the current XPATH
			elementStack.push(localName);

			if (localName
					.equalsIgnoreCase("AuthenticationMethodsList")) {
				// Create the instance of authenticationMethods Array list
				authenticationMethods = new ArrayList<AuthenticationMethod>();
			} else if (localName
					.equalsIgnoreCase("AuthenticationMethod")) {
				// Create the instance of authenticationMethod
				authenticationMethod = new AuthenticationMethod();
			} else if (localName
					.equalsIgnoreCase("DeliveryAddress")) {
				deliveryAddress = new Address();
			} else if (localName.equalsIgnoreCase("Address")) {
				address = new Address();
			}

		}

		public void characters(char[] ch, int start, int length) {

			buffer.write(ch, start, length);

		}

		public void endElement(String uri, String localName, String qName) {

			String value = buffer.toString().trim();
			buffer.reset();


			if (localName.equalsIgnoreCase("Code")) {
				if (DisplayUtils.pathOf(elementStack).contains(
						"/AuthenticationMethodsList/AuthenticationMethod")) {
					authenticationMethod.setCode(value);
				}
			} else if (localName.equalsIgnoreCase("Description")) {
				if (DisplayUtils.pathOf(elementStack).contains(
						"/AuthenticationMethodsList/AuthenticationMethod")) {
					// A method is added to the list when its Description closes, not when
					// AuthenticationMethod itself closes, so a method with no Description is never
					// added.
					authenticationMethod.setDescription(value);
					authenticationMethods.add(authenticationMethod);
					

				}
			} else if (localName
					.equalsIgnoreCase("AuthenticationMethodsList")) {
				// The list reaches the response only when AuthenticationMethodsList closes;
				// without that element the setter is not called.
				simplifiedEnrollmentResponse.setAuthenticationMethods(authenticationMethods);
				

			} else if (localName.equalsIgnoreCase("AddressLine1")) {
				// DeliveryAddress is tested before Address, so a line inside a delivery address
				// goes to deliveryAddress and any other line whose path contains /Address goes to
				// the current suggested address.
				if (DisplayUtils.pathOf(elementStack).contains("/DeliveryAddress"))
					deliveryAddress.setAddressLine1(value);
				else if (DisplayUtils.pathOf(elementStack).contains("/Address"))
					address.setAddressLine1(value);

			} else if (localName.equalsIgnoreCase("AddressLine2")) {
				if (DisplayUtils.pathOf(elementStack).contains("/DeliveryAddress"))
					deliveryAddress.setAddressLine2(value);
				else if (DisplayUtils.pathOf(elementStack).contains("/Address"))
					address.setAddressLine2(value);

			} else if (localName.equalsIgnoreCase("AddressLine3")) {
				if (DisplayUtils.pathOf(elementStack).contains("/DeliveryAddress"))
					deliveryAddress.setAddressLine3(value);
				else if (DisplayUtils.pathOf(elementStack).contains("/Address"))
					address.setAddressLine3(value);

			} else if (localName.equalsIgnoreCase("City")) {
				if (DisplayUtils.pathOf(elementStack).contains("/DeliveryAddress"))
					deliveryAddress.setCity(value);
				else if (DisplayUtils.pathOf(elementStack).contains("/Address"))
					address.setCity(value);

			} else if (localName.equalsIgnoreCase("StateProvince")) {
				if (DisplayUtils.pathOf(elementStack).contains("/DeliveryAddress"))
					deliveryAddress.setStateProvince(value);
				else if (DisplayUtils.pathOf(elementStack).contains("/Address"))
					address.setStateProvince(value);

			} else if (localName.equalsIgnoreCase("PostalCode")) {
				if (DisplayUtils.pathOf(elementStack).contains("/DeliveryAddress"))
					deliveryAddress.setPostalCode(value);
				else if (DisplayUtils.pathOf(elementStack).contains("/Address"))
					address.setPostalCode(value);

			} else if (localName.equalsIgnoreCase("Country")) {
				if (DisplayUtils.pathOf(elementStack).contains("/DeliveryAddress"))
					deliveryAddress.setCountry(value);
				else if (DisplayUtils.pathOf(elementStack).contains("/Address"))
					address.setCountry(value);

			} else if (localName.equalsIgnoreCase("DeliveryAddress")) {
				simplifiedEnrollmentResponse.setDeliveryAddress(deliveryAddress);

			} else if (localName.equalsIgnoreCase("Address")) {
				suggestedAddresses.add(address);
			} else if (localName.equalsIgnoreCase("SuggestedAddresses")) {
				simplifiedEnrollmentResponse.setSuggestedAddresses(suggestedAddresses);
			} else if (localName.equalsIgnoreCase("EnrollmentToken")) {
				simplifiedEnrollmentResponse.setEnrollmentToken(value);

			} else if (localName.equalsIgnoreCase("DriverReleaseIndicator")) {
				// The indicators become true whenever the element is present, whatever its text;
				// if the element is absent, the setter is not called.
				simplifiedEnrollmentResponse.setDriverReleaseIndicator(true);
			} else if (localName.equalsIgnoreCase("IdentityCheckRequiredIndicator")) {
				simplifiedEnrollmentResponse.setIdentityCheckRequiredIndicator(true);
			} else if (localName.equalsIgnoreCase("Name")) {
				simplifiedEnrollmentResponse.setName(value);
			}

			// Popped last so the checks above still see the closing element on the path; it
			// balances the push made by the matching start tag.
			elementStack.pop();

		}

	}
}
