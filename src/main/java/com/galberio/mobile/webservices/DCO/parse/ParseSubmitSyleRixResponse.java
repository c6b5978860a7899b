/*
 * Turns an XML reply string into a SubmitSyleRixResponse by streaming it through a SAX content
 * handler. The handler creates the response at document start and keeps it in the static
 * deliveryResponse field, which parseResponse returns after the parse; the method is synchronized
 * because both sides share that field. startElement tracks the open container, characters routes
 * leaf text such as Code, Description or Severity into the object for that container, and
 * endElement adds finished alerts, error codes, values and error details to their lists. Any
 * ErrorDetail sets the fault flag, and a failed parse yields a fresh fault-flagged response
 * instead of null.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.SubmitSyleRixResponse;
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
 * The Class ParseSubmitSyleRixResponse.
 */
public class ParseSubmitSyleRixResponse implements WebServiceResponseParser {

	/** The instance. */
	private static ParseSubmitSyleRixResponse instance = null;

	/** The delivery response. */
	private static SubmitSyleRixResponse deliveryResponse = null;

	/**
	 * Gets the single instance of ParseSubmitSyleRixResponse.
	 * 
	 * @return single instance of ParseSubmitSyleRixResponse
	 */
	public static ParseSubmitSyleRixResponse getInstance() {
		// Created on the first call and reused afterwards; the instance carries no state, since
		// parsing is done by the static parseResponse.
		if (instance == null) {
			instance = new ParseSubmitSyleRixResponse();
		}
		// Callers use this object through WebServiceResponseParser.parse.
		return instance;
	}

	/**
	 * Parses the response.
	 * 
	 * @param sXML
	 *            the s xml
	 * @return the submit delivery alerts response
	 */
	public static synchronized SubmitSyleRixResponse parseResponse(String sXML) {
		// Parsing writes the shared static deliveryResponse, so the method is synchronized and
		// concurrent calls do not overlap.
		boolean parsed = false;
		// A new parser and handler are made per call, so only deliveryResponse is carried between
		// calls.
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// With namespace awareness on, SAX supplies local names without prefixes, which the
			// handler compares against; otherwise localName may be empty and no branch would fire.
			spf.setNamespaceAware(true);
			SAXParser parser = spf.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			// The handler writes straight into the static deliveryResponse rather than returning a
			// value.
			AlertsResponseHandler splitsHandler = new AlertsResponseHandler();
			xmlReader.setContentHandler(splitsHandler);
			// External entities resolve to nothing, so the response cannot pull in outside content
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			// The parse runs on this thread and all callbacks finish before it returns.
			xmlReader.parse(new InputSource(new StringReader(sXML)));
			// Set only after a full parse, so any exception below leaves it false and triggers the
			// fault response.
			parsed = true;
		} catch (NullPointerException e) {
			// Each failure is printed and then handled by the check on parsed rather than
			// rethrown.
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
		// A failed parse returns a fresh response marked as a fault.
		if (!parsed) {
			// Assigning the static field means the stored result after a failure is this empty
			// response, not a half-filled one from the aborted parse.
			deliveryResponse = new SubmitSyleRixResponse();
			// The fault flag is set as the string "true", the same form startElement uses for
			// ErrorDetail.
			deliveryResponse.setHasFault("true");
		}
		// The caller never gets null: it receives either the handler's completed response or the
		// fault response.
		return deliveryResponse;
	}

	/**
	 * The alert response handler.
	 */
	static class AlertsResponseHandler extends DefaultHandler {

		/** The current element. */
		private String currentElement = "";

		/** The parent element. */
		private String parentElement = "";

		/** The alert. */
		private CodeDescription alert = null;

		/** The error details. */
		private ErrorDetail errorDetail = null;

		/** The sub error code. */
		private ErrorCode subErrorCode = null;

		/** The additional information. */
		private AdditionalInformation additionalInformation = null;

		/** The value. */
		private CodeDescription value = null;

		/** The error details element name. */
		private String errorDetailName = "";

		/** The text collected for the current element. */
		private StringBuilder text = null;

		/**
		 * Private, so handlers are created only within this class, one per parse.
		 */
		private AlertsResponseHandler() {
		}

		@Override
		public void startDocument() {
			// Starting each document with a new response keeps alerts and errors from a previous
			// reply out of this one.
			deliveryResponse = new SubmitSyleRixResponse();
		}

		/**
		 * Remembers the last container opened in parentElement and creates the object its children
		 * fill, so text can later be routed by container.
		 */
		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {

			if (localName.equalsIgnoreCase("ResponseStatus")) {
				parentElement = localName;
			} else if (localName.equalsIgnoreCase("TransactionReference")) {
				parentElement = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				parentElement = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// errorDetailName stores the tag as spelled, letting nested containers restore it
				// as the parent when they close.
				errorDetailName = localName;
				errorDetail = new ErrorDetail();
				parentElement = localName;
				// The fault flag is raised as soon as an ErrorDetail opens, whether or not it
				// contains anything.
				deliveryResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				parentElement = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				parentElement = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				parentElement = localName;
				additionalInformation = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				value = new CodeDescription();
				parentElement = localName;
			}
			// Every element becomes currentElement, which is what characters matches on.
			currentElement = localName;
			// Each new element starts an empty buffer, dropping text left over from the element
			// before it.
			text = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// Text may come in several chunks, so the buffer is appended and the whole of it
			// written each time; "AB" sent as "A" then "B" calls the setter with "A" and then
			// "AB".
			text.append(ch, start, length);
			if (currentElement.equalsIgnoreCase("Code")) {
				// Code is routed by the open container: under Alert it fills the current alert,
				// under PrimaryErrorCode the error detail's primary code; under no listed
				// container it is dropped.
				if (parentElement.equalsIgnoreCase("ResponseStatus"))
					deliveryResponse.getResponse().getResponseStatus().setCode(text.toString());
				else if (parentElement.equalsIgnoreCase("Alert"))
					alert.setCode(text.toString());
				else if (parentElement.equalsIgnoreCase("PrimaryErrorCode"))
					errorDetail.getPrimaryErrorCode().setCode(text.toString());
				else if (parentElement.equalsIgnoreCase("SubErrorCode"))
					subErrorCode.setCode(text.toString());
				else if (parentElement.equalsIgnoreCase("Value"))
					value.setCode(text.toString());
			}

			else if (currentElement.equalsIgnoreCase("Description")) {
				if (parentElement.equalsIgnoreCase("ResponseStatus"))
					deliveryResponse.getResponse().getResponseStatus().setDescription(text.toString());
				else if (parentElement.equalsIgnoreCase("Alert"))
					alert.setDescription(text.toString());
				else if (parentElement.equalsIgnoreCase("PrimaryErrorCode"))
					errorDetail.getPrimaryErrorCode().setDescription(text.toString());
				else if (parentElement.equalsIgnoreCase("SubErrorCode"))
					subErrorCode.setDescription(text.toString());
				else if (parentElement.equalsIgnoreCase("Value"))
					value.setDescription(text.toString());
			}

			else if (currentElement.equalsIgnoreCase("CustomerContext"))
				deliveryResponse.getResponse().getTransactionReference().setCustomerContext(text.toString());

			else if (currentElement.equalsIgnoreCase("TransactionIdentifier"))
				deliveryResponse.getResponse().getTransactionReference().setTransactionIdentifier(text.toString());

			else if (currentElement.equalsIgnoreCase("Severity"))
				errorDetail.setSeverity(text.toString());

			else if (currentElement.equalsIgnoreCase("Digest")) {
				// Digest applies only inside PrimaryErrorCode or SubErrorCode and is ignored
				// elsewhere.
				if (parentElement.equalsIgnoreCase("PrimaryErrorCode"))
					errorDetail.getPrimaryErrorCode().setDigest(text.toString());
				else if (parentElement.equalsIgnoreCase("SubErrorCode"))
					subErrorCode.setDigest(text.toString());
			}

			else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds"))
				errorDetail.setMinimumRetrySeconds(text.toString());

			else if (currentElement.equalsIgnoreCase("LocationElementName"))
				errorDetail.getLocation().setLocationElementName(text.toString());

			else if (currentElement.equalsIgnoreCase("XPathOfElement"))
				errorDetail.getLocation().setXPathOfElement(text.toString());

			else if (currentElement.equalsIgnoreCase("OriginalValue"))
				errorDetail.getLocation().setOriginalValue(text.toString());

			else if (currentElement.equalsIgnoreCase("Type"))
				additionalInformation.setType(text.toString());

			else if (currentElement.equalsIgnoreCase("AuthenticationToken")) {
				// The token is passed to UsernameToken's static setter regardless of the enclosing
				// container.
				UsernameToken.setSessionToken(text.toString());
			}
		}

		/**
		 * Closing a container attaches its object to the owner and moves parentElement back to the
		 * enclosing container.
		 */
		@Override
		public void endElement(String namespaceURI, String localName, String qName) {
			if (localName.equalsIgnoreCase("Alert"))
				deliveryResponse.getResponse().getAlerts().add(alert);
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
				parentElement = errorDetailName;

			else if (localName.equalsIgnoreCase("SubErrorCode")) {
				// After a SubErrorCode closes, parent reverts to ErrorDetail so its Code no longer
				// receives later text.
				parentElement = errorDetailName;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				// A closing Value returns the parent to the fixed name AdditionalInformation, its
				// enclosing container.
				additionalInformation.getValue().add(value);
				parentElement = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				parentElement = errorDetailName;
			} else if (localName.equalsIgnoreCase("ErrorDetail"))
				deliveryResponse.getError().getErrorDetails().add(errorDetail);
			// Clearing currentElement stops the whitespace between tags from matching any leaf
			// name and overwriting a stored value.
			currentElement = "";
		}
	}

	/**
	 * Delegates to the static parse so the singleton can stand in as a WebServiceResponseParser;
	 * the result is never null.
	 */
	@Override
	public WebServiceResponse parse(String sXML) {
		return parseResponse(sXML);
	}
}
