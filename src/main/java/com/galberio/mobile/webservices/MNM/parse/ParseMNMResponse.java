/*
 * Converts the response XML of MNM transactions into an MNMResponse. The conversion is reachable
 * through the static parseResponse and through parse on a shared instance, which implements
 * WebServiceResponseParser. parseResponse creates a namespace-aware SAX reader with
 * MNMResponseHandler. startDocument stores a new MNMResponse in the static mnmResponse field. The
 * handler's callbacks then fill its response status, transaction reference, alerts, SMS status and
 * error details as the document streams past. The filled object is returned only when parsing
 * completes without throwing; otherwise the result is null.
 */
package com.galberio.mobile.webservices.MNM.parse;

import com.galberio.mobile.webservices.MNM.response.MNMResponse;
import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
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
 * ParseMNMResponse.java
 * 
 * Implements WebServiceResponseParser for parsing the response xml of MNM transactions.
 * Parses the xml and returns the MNMResponse object.
 */

public class ParseMNMResponse implements WebServiceResponseParser {

	/**
	 * Shared between parseResponse and the handler callbacks; holds the result of the most recent
	 * parse that reached startDocument.
	 */
	private static MNMResponse mnmResponse;
	private static ParseMNMResponse instance;

	/**
	 * Created on the first call and returned on every later one; the instance holds no state,
	 * since parse forwards to the static parseResponse.
	 */
	public static ParseMNMResponse getInstance() {
		if (instance == null) {
			instance = new ParseMNMResponse();
		}
		return instance;
	}

	/**
	 * Same flow as the country list parser: errors are printed, and null is returned.
	 */
	public static synchronized MNMResponse parseResponse(String responseStr) {
		// Stays false if any exception escapes parsing, which makes the result null.
		boolean parsed = false;
		try {

			SAXParserFactory factory = SAXParserFactory.newInstance();
			// The handler dispatches on localName, which SAX supplies only when namespaces are
			// processed.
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
			MNMResponseHandler handler = new MNMResponseHandler();
			reader.setContentHandler(handler);
			// Handler callbacks run inside this call in document order, so mnmResponse is complete
			// once it returns.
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

		return parsed ? mnmResponse : null;

	}

	@Override
	public WebServiceResponse parse(String responseString) {

		// A failed parse yields null here as well, since the static method returns null in that
		// case.
		return parseResponse(responseString);
	}

	/**
	 * Tracks the innermost open element, the block that routes Code, Description and Digest text,
	 * and the outer ErrorDetail block to return to. SMS status fields such as PhoneNumber and
	 * TimeStamp are matched by element name alone and written straight into the response's SMS
	 * status object.
	 */
	static class MNMResponseHandler extends DefaultHandler {

		private String currentElement = "", contextElement = "", containerElement = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription codeValue = null;
		private StringBuilder textBuffer = null;

		private MNMResponseHandler() {
		}

		@Override
		public void characters(char[] ch, int start, int length) {

			// Text may arrive in several chunks, so it accumulates and each matching setter is
			// called again with everything so far; the last call leaves the full value.
			textBuffer.append(ch, start, length);

			// With contextElement "SubErrorCode", Code text goes to the sub error code under
			// construction; under "TransactionReference" it matches no branch and is ignored.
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

			else if (currentElement.equalsIgnoreCase("ResponseCode"))
				mnmResponse.getSmsStatus().setResponseCode(textBuffer.toString());

			else if (currentElement.equalsIgnoreCase("ResponseMessage"))
				mnmResponse.getSmsStatus().setResponseMessage(textBuffer.toString());

			else if (currentElement.equalsIgnoreCase("PhoneNumber"))
				mnmResponse.getSmsStatus().setPhoneNumber(textBuffer.toString());

			else if (currentElement.equalsIgnoreCase("PhoneNumberCountryCode"))
				mnmResponse.getSmsStatus().setPhoneNumberCountryCode(textBuffer.toString());

			else if (currentElement.equalsIgnoreCase("SMSStatus"))
				mnmResponse.getSmsStatus().setSMSStatus(textBuffer.toString());

			else if (currentElement.equalsIgnoreCase("TransactionTime"))
				mnmResponse.getSmsStatus().setTransactionTime(textBuffer.toString());

			else if (currentElement.equalsIgnoreCase("TimeStamp"))
				mnmResponse.getSmsStatus().setTimeStamp(textBuffer.toString());

			else if (currentElement.equalsIgnoreCase("Severity"))
				errorDetail.setSeverity(textBuffer.toString());

			else if (currentElement.equalsIgnoreCase("Digest")) {
				// Digest belongs to the primary or the current sub error code, chosen by context;
				// elsewhere it is ignored.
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
			// SAX runs this first, so every later callback writes into this parse's object.
			mnmResponse = new MNMResponse();
		}

		@Override
		public void endElement(String url, String localName, String qName) {

			// Alerts, sub error codes, values, additional information and error details are
			// appended only when they close, once their child text has been set.
			if (localName.equalsIgnoreCase("Alert")) {
				mnmResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
				contextElement = containerElement;
			else if (localName.equalsIgnoreCase("SubErrorCode")) {
				// Context falls back to ErrorDetail, so Code text that follows is no longer
				// applied to this sub error code.
				contextElement = containerElement;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(codeValue);
				// Value is nested in AdditionalInformation, so context returns there rather than
				// to the ErrorDetail container.
				contextElement = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				contextElement = containerElement;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				mnmResponse.getError().getErrorDetails().add(errorDetail);
			}

			// Whitespace between a closing tag and the next opening tag then matches no branch,
			// instead of being appended to the previous field's value.
			currentElement = "";

		}

		@Override
		public void startElement(String url, String localName, String qName, Attributes attributes) {

			// Elements not listed leave contextElement as it was, so leaf elements inherit their
			// routing from the nearest listed ancestor.
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")) {
				contextElement = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				contextElement = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				containerElement = localName;
				errorDetail = new ErrorDetail();
				contextElement = localName;
				// Any ErrorDetail element marks the response as a fault as soon as it opens.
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
			}else if (localName.equals("SmsStatus")) {
				// SmsStatus only switches the context; its children are routed by their own names.
				contextElement = localName;
			}

			currentElement = localName;
			// Each element starts with an empty buffer so text does not carry over from the
			// previous element.
			textBuffer = new StringBuilder();

		}

	}

}
