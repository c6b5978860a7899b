/*
 * Turns a GetSupportedCountryList response XML string into a GetSupportedCountryListResponse by
 * streaming it through a SAX handler. parseResponse builds a namespace-aware reader, installs
 * SupportedCountryListHandler and parses. The handler's startDocument puts a fresh result in the
 * static mnmResponse field, and its callbacks then fill that object. startElement creates the
 * object that nested text will land in, characters routes the text to a setter, and endElement
 * adds finished objects to their lists. parseResponse reads the shared field back only when the
 * parse finishes without an exception.
 */
package com.galberio.mobile.webservices.MNM.parse;

import com.galberio.mobile.webservices.MNM.response.GetSupportedCountryListResponse;
import com.galberio.mobile.webservices.MNM.type.SMSSupportedCountry;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.io.IOException;
import java.io.StringReader;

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
 * ParseGetSupportedCountryListResponse.java
 * 
 * Parses the response xml of the <b>GetSupportedCountryList</b> transaction
 * and returns the GetSupportedCountryListResponse object.
 */

public class ParseGetSupportedCountryListResponse {

	/**
	 * Replaced by startDocument on each parse and written by every handler callback, so it must be
	 * set before any element event reaches the handler.
	 */
	private static GetSupportedCountryListResponse mnmResponse;

	/**
	 * Builds a new parser per call and returns the static result that startDocument replaced. If
	 * parsing throws, the exception is printed and null is returned.
	 */
	public static synchronized GetSupportedCountryListResponse parseResponse(String responseStr) {
		// Set only after parse returns normally, so any exception below leaves it false and the
		// method returns null rather than a half-filled object.
		boolean parsed = false;
		try {

			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handler matches on localName, which SAX fills in only when namespaces are
			// processed; without this, no element would match.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();
			// External entities resolve to empty input so the response cannot pull in outside content
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			SupportedCountryListHandler handler = new SupportedCountryListHandler();
			reader.setContentHandler(handler);
			// All handler callbacks run inside this call, so when it returns mnmResponse holds the
			// finished result.
			reader.parse(new InputSource(new StringReader(responseStr)));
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

		// The result lives in a static field; parseResponse is synchronized so overlapping calls
		// do not share and overwrite one object.
		return parsed ? mnmResponse : null;

	}

	/**
	 * currentElement is the innermost open element whose text is being read. contextElement is the
	 * enclosing block that decides which object receives Code, Description and Digest text.
	 * containerElement is the outer block to go back to when an error-code child closes.
	 */
	static class SupportedCountryListHandler extends DefaultHandler {

		private String currentElement = "", contextElement = "", containerElement = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription codeValue = null;
		private StringBuilder textBuffer = null;
		private SMSSupportedCountry supportedCountry = null;

		private SupportedCountryListHandler() {
		}

		@Override
		public void characters(char[] ch, int start, int length) {

			// SAX may split one element's text over several calls, so text accumulates and each
			// call re-sets the field with the whole text so far; 'US' delivered as 'U' then 'S'
			// sets 'U' and then 'US'.
			textBuffer.append(ch, start, length);

			// Code appears under several parents, so contextElement picks the target: inside Alert
			// it goes to the alert being built, inside Value to codeValue, and in an unlisted
			// context it is dropped.
			if (currentElement.equalsIgnoreCase("Code")) {
				if (contextElement.equalsIgnoreCase("ResponseStatus"))
					mnmResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
				else if (contextElement.equalsIgnoreCase("Alert"))
					alert.setCode(textBuffer.toString());
				else if (contextElement.equalsIgnoreCase("PrimaryErrorCode"))
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				else if (contextElement.equalsIgnoreCase("SubErrorCode"))
					subErrorCode.setCode(textBuffer.toString());
				else if (contextElement.equalsIgnoreCase("Value"))
					codeValue.setCode(textBuffer.toString());
			}

			else if (currentElement.equalsIgnoreCase("Description")) {
				if (contextElement.equalsIgnoreCase("ResponseStatus"))
					mnmResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				else if (contextElement.equalsIgnoreCase("Alert"))
					alert.setDescription(textBuffer.toString());
				else if (contextElement.equalsIgnoreCase("PrimaryErrorCode"))
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				else if (contextElement.equalsIgnoreCase("SubErrorCode"))
					subErrorCode.setDescription(textBuffer.toString());
				else if (contextElement.equalsIgnoreCase("Value"))
					codeValue.setDescription(textBuffer.toString());
			}

			else if (currentElement.equalsIgnoreCase("CustomerContext"))
				mnmResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());

			else if (currentElement.equalsIgnoreCase("TransactionIdentifier"))
				mnmResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("CountryCode"))
				supportedCountry.setCountryCode(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("DefaultLocale"))
				supportedCountry.setDefaultLocale(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("CountryName"))
				supportedCountry.setCountryName(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("CountryLongCode"))
				supportedCountry.setCountryLongCode(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("CountryShortCode"))
				supportedCountry.setCountryShortCode(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("DialCode"))
				supportedCountry.setDialCode(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("OptInType"))
				supportedCountry.setOptInType(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("Severity"))
				errorDetail.setSeverity(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("Digest")) {
				if (contextElement.equalsIgnoreCase("PrimaryErrorCode"))
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				else if (contextElement.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds"))
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("LocationElementName"))
				errorDetail.getLocation().setLocationElementName(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("XPathOfElement"))
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("OriginalValue"))
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("Type"))
				additionalInformation.setType(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("AuthenticationToken"))
				UsernameToken.setSessionToken(textBuffer.toString());

		}

		@Override
		public void startDocument() {
			// SAX calls this before any element event, so callbacks that dereference mnmResponse
			// find this parse's object, not the previous result.
			mnmResponse = new GetSupportedCountryListResponse();
		}

		@Override
		public void endElement(String url, String localName, String qName) {

			// Objects join their lists only on close, after all their child text has been set.
			if (localName.equalsIgnoreCase("Alert")) {
				mnmResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Returns context to the enclosing block, so later Code, Description or Digest
				// text no longer lands on the closed error code.
				contextElement = containerElement;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				contextElement = containerElement;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(codeValue);
				// Value sits inside AdditionalInformation, so context returns to that block rather
				// than to containerElement.
				contextElement = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				contextElement = containerElement;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				mnmResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("SMSSupportedCountry")) {
				mnmResponse.getSupportedCountries().add(supportedCountry);
			}

			// Without this reset, the whitespace after </Code> would be appended to the buffer
			// still holding the code and re-set as the code plus a newline.
			currentElement = "";

		}

		@Override
		public void startElement(String url, String localName, String qName, Attributes attributes) {

			// Elements not listed here leave contextElement unchanged, so a leaf such as Code
			// takes the context of the nearest listed ancestor.
			if (localName.equalsIgnoreCase("ResponseStatus")
					|| localName.equalsIgnoreCase("TransactionReference")) {
				contextElement = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				contextElement = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// An ErrorDetail becomes the block that error-code children return to, and its
				// start alone marks the response as a fault.
				containerElement = localName;
				errorDetail = new ErrorDetail();
				contextElement = localName;
				mnmResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				contextElement = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				contextElement = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				contextElement = localName;
				additionalInformation = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				contextElement = localName;
				codeValue = new CodeDescription();
			}else if (localName.equals("SMSSupportedCountry")) {
				// Starts the object that the country fields fill, and makes it the container so
				// context is restored to it.
				contextElement = localName;
				supportedCountry = new SMSSupportedCountry();
				containerElement = localName;
			}

			currentElement = localName;
			// A fresh buffer per element keeps one element's text from carrying into the next.
			textBuffer = new StringBuilder();

		}

	}

}
