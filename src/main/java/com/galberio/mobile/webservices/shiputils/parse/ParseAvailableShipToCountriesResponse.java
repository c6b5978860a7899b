/*
 * Builds an AvailableShipToCountriesResponse from an XML reply that lists destination countries,
 * using a SAX handler. parseResponse configures a namespace-aware reader and feeds it the string.
 * The nested handler writes into the class's static result field as it goes. Start tags create the
 * record being read and note the element name, text is passed to a setter chosen by that name and
 * the open record, and end tags add completed records to their lists. A result comes back only if
 * the whole document parses.
 */
package com.galberio.mobile.webservices.shiputils.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.shiputils.response.AvailableShipToCountriesResponse;
import com.galberio.mobile.webservices.shiputils.type.Country;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class ParseAvailableShipToCountriesResponse {

	/**
	 * Shared by every call, and the handler writes into it directly, so parseResponse is
	 * synchronized to keep two parses from overwriting each other's result.
	 */
	private static AvailableShipToCountriesResponse availableShipToCountriesResponse = null;

	/**
	 * Returns null if parsing fails anywhere; every exception is only printed.
	 */
	public static synchronized AvailableShipToCountriesResponse parseResponse(String response) {
		// Reset before parsing so that, on failure, the field cannot still hold the object from an
		// earlier call.
		availableShipToCountriesResponse = null;
		boolean parsed = false;
		try {
			SAXParserFactory f = SAXParserFactory.newInstance();
			// The handler compares only localName, which a parser fills reliably only in
			// namespace-aware mode; otherwise it may be empty and every branch would be skipped.
			f.setNamespaceAware(true);
			SAXParser parser = f.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			try {
				// Do not resolve external entities from the response
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
				// Parser does not support these features
			}
			reader.setContentHandler(new AvailableShipToCountriesResponseHandler());
			reader.parse(new InputSource(new StringReader(response)));
			// Reached only when parse finishes without an exception; any earlier failure leaves
			// this false and the method returns null instead of a partial object.
			parsed = true;
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception err) {
			err.printStackTrace();
		}
		return parsed ? availableShipToCountriesResponse : null;
	}

	/**
	 * Keeps its place with string fields instead of a stack of open elements. Names are compared
	 * case-insensitively by local name, so which record a Code or Description fills depends only
	 * on currentNode.
	 */
	private static class AvailableShipToCountriesResponseHandler extends DefaultHandler {

		/**
		 * Innermost element just opened; its text picks the setter. Clearing it at each end tag
		 * keeps whitespace between elements from reaching a setter.
		 */
		private String prevNode = "";
		private String currentNode = "";
		/**
		 * Holds ErrorDetail while an error block is open. Closing PrimaryErrorCode, SubErrorCode
		 * or AdditionalInformation puts it back into currentNode, so following Code or Description
		 * text stops going to the closed record.
		 */
		private String section = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode code = null;
		private AdditionalInformation ai = null;
		private CodeDescription value = null;
		/**
		 * Started fresh at every start tag and appended to on each characters call. Since SAX may
		 * deliver one text node in pieces, each piece triggers the setter with the text so far,
		 * and the final call stores the complete value.
		 */
		private StringBuilder strValues = null;
		private Country country = null;

		@Override
		public void startDocument() throws SAXException {
			// Called before the first element, so the result object exists when startElement sets
			// the fault flag or characters writes into it.
			availableShipToCountriesResponse = new AvailableShipToCountriesResponse();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
			if (localName.equalsIgnoreCase("ResponseStatus")
					|| localName.equalsIgnoreCase("TransactionReference")) {
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentNode = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				section = localName;
				errorDetail = new ErrorDetail();
				currentNode = localName;
				// One ErrorDetail is enough to flag the whole response as a fault, with the string
				// true.
				availableShipToCountriesResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentNode = localName;
				code = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				currentNode = localName;
				ai = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				value = new CodeDescription();
				currentNode = localName;
			} else if(localName.equalsIgnoreCase("Country")){
				country = new Country();
				currentNode = localName;
			}
			prevNode = localName;
			strValues = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			// Example: for Country containing CountryCode and CountryName, the Country tag makes a
			// new Country and the CountryCode tag sets prevNode. Its text fills the code, the end
			// tag clears prevNode, and the name text then fills the name.
			strValues.append(ch, start, length);
			if (prevNode.equalsIgnoreCase("Code")) {
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					availableShipToCountriesResponse.getResponse().getResponseStatus().setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Value")) {
					value.setCode(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("Description")) {
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					availableShipToCountriesResponse.getResponse().getResponseStatus().setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Value")) {
					value.setDescription(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("CustomerContext")) {
				availableShipToCountriesResponse.getResponse().getTransactionReference()
						.setCustomerContext(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("TransactionIdentifier")) {
				availableShipToCountriesResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Severity")) {
				errorDetail.setSeverity(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Digest")) {
				if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDigest(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Type")) {
				ai.setType(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("AuthenticationToken")) {
				// The session token is passed to UsernameToken's static setter instead of the
				// response, so it is the one value from this parse stored outside the returned
				// object.
				UsernameToken.setSessionToken(strValues.toString());
			} else if(prevNode.equalsIgnoreCase("CountryCode")){
				country.setCountryCode(strValues.toString());
			} else if(prevNode.equalsIgnoreCase("CountryName")){
				country.setCountryName(strValues.toString());
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			if (localName.equalsIgnoreCase("Alert")) {
				// Records are appended only at their end tags, after characters has filled them
				// while they were open.
				availableShipToCountriesResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentNode = section;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentNode = section;
				errorDetail.getSubErrorCode().add(code);
			} else if (localName.equalsIgnoreCase("Value")) {
				ai.getValue().add(value);
				// Value is nested in AdditionalInformation, so routing returns to that element
				// rather than to section.
				currentNode = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(ai);
				currentNode = section;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				availableShipToCountriesResponse.getError().getErrorDetails().add(errorDetail);
			}else if (localName.equalsIgnoreCase("Country")) {
				// Each Country element adds one entry, in the order the countries appear in the
				// reply.
				availableShipToCountriesResponse.getCountryList().add(country);
			}
			prevNode = "";
		}
	}

}
