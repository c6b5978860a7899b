/*
 * Turns an XML reply string into an UpdateTermsOfUseResponse by streaming it through a SAX content
 * handler. The handler creates the response when the document starts and keeps it in the static
 * updateTermsOfUseResponse field, which the synchronized parseResponse returns once the parse
 * succeeds. startElement tracks which container is open, characters routes leaf text such as Code,
 * Description and Digest into the object for that container, and endElement adds the finished
 * objects to their lists. Any ErrorDetail sets the fault flag; a failed parse returns a separate
 * new response flagged as a fault, and AuthenticationToken text goes to UsernameToken as the
 * session token.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.UpdateTermsOfUseResponse;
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
 * The Class ParseUpdateTermsOfUseResponse.
 */
public class ParseUpdateTermsOfUseResponse {

	/** The dco response. */
	private static UpdateTermsOfUseResponse updateTermsOfUseResponse = null;

	/**
	 * Parses the response.
	 * 
	 * @param sXML
	 *            the s xml
	 * @return the update terms of use response
	 */
	public static synchronized UpdateTermsOfUseResponse parseResponse(String sXML) {
		// Parsing writes the shared static updateTermsOfUseResponse, so the method is synchronized
		// and concurrent calls do not overwrite each other's result.
		try {
			// A new factory, parser and handler are built on each call; only the static result
			// field outlives it.
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness makes SAX report local names without prefixes, the form every
			// handler comparison uses; without it localName may be empty.
			spf.setNamespaceAware(true);
			SAXParser parser = spf.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			// The handler keeps its result in the static updateTermsOfUseResponse rather than
			// returning it.
			TermsOfUseResponseHandler splitsHandler = new TermsOfUseResponseHandler();
			xmlReader.setContentHandler(splitsHandler);
			// External entities resolve to nothing, so the response cannot pull in outside content
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			// Parsing finishes on this thread, so every callback has run before the next line
			// reads the field.
			xmlReader.parse(new InputSource(new StringReader(sXML)));
			// Reached only when the parse completed without throwing.
			return updateTermsOfUseResponse;
		} catch (NullPointerException e) {
			// Each failure is printed and then falls through to the fault response below.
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
		// A failed parse yields a new response flagged as a fault.
		UpdateTermsOfUseResponse failedResponse = new UpdateTermsOfUseResponse();
		// The fault response is local, so updateTermsOfUseResponse keeps whatever the aborted
		// parse built; only the returned object differs.
		failedResponse.setHasFault("true");
		// Callers therefore get either the parsed response or a fault response, never null.
		return failedResponse;
	}

	/**
	 * The Class TermsOfUseResponseHandler.
	 */
	static class TermsOfUseResponseHandler extends DefaultHandler {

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
		 * Private, so handlers are made only in this class, one per parse.
		 */
		private TermsOfUseResponseHandler() {
		}

		@Override
		public void startDocument() {
			// Each document starts with an empty response, keeping results of an earlier reply out
			// of this one.
			updateTermsOfUseResponse = new UpdateTermsOfUseResponse();
		}

		/**
		 * Records the last container opened in parentElement and creates the object its child
		 * elements will fill.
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
				// errorDetailName keeps the tag as spelled so nested containers can restore it as
				// the parent on close.
				errorDetailName = localName;
				errorDetail = new ErrorDetail();
				parentElement = localName;
				// The fault flag is raised when any ErrorDetail opens, before its contents are
				// read.
				updateTermsOfUseResponse.setHasFault("true");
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
			// Every element becomes currentElement, which characters uses to choose the target
			// field.
			currentElement = localName;
			// A new buffer per element drops text collected for the previous element.
			text = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// Text may be split across calls, so the buffer is appended and written whole each
			// time; "OK" delivered as "O" then "K" sets "O" and then "OK".
			text.append(ch, start, length);
			if (currentElement.equalsIgnoreCase("Code")) {
				// Code goes to the object of the open container; under ResponseStatus it sets the
				// response status, under Value the current value, and under no listed container it
				// is dropped.
				if (parentElement.equalsIgnoreCase("ResponseStatus"))
					updateTermsOfUseResponse.getResponse().getResponseStatus().setCode(text.toString());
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
					updateTermsOfUseResponse.getResponse().getResponseStatus().setDescription(text.toString());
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
				updateTermsOfUseResponse.getResponse().getTransactionReference().setCustomerContext(text.toString());

			else if (currentElement.equalsIgnoreCase("TransactionIdentifier"))
				updateTermsOfUseResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(text.toString());

			else if (currentElement.equalsIgnoreCase("Severity"))
				errorDetail.setSeverity(text.toString());

			else if (currentElement.equalsIgnoreCase("Digest")) {
				// Digest is taken only inside the two error code containers.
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
				// AuthenticationToken text goes to UsernameToken's static setter whatever
				// container holds it.
				UsernameToken.setSessionToken(text.toString());
			}
		}

		/**
		 * Closing tags attach finished objects to their owners and move parentElement back to the
		 * enclosing container.
		 */
		@Override
		public void endElement(String namespaceURI, String localName, String qName) {
			if (localName.equalsIgnoreCase("Alert"))
				updateTermsOfUseResponse.getResponse().getAlerts().add(alert);
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
				parentElement = errorDetailName;

			else if (localName.equalsIgnoreCase("SubErrorCode")) {
				// Once a SubErrorCode closes, parent reverts to ErrorDetail so later Code or
				// Description text stops going to it.
				parentElement = errorDetailName;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				// Value sits inside AdditionalInformation, so the parent returns to that literal
				// name.
				additionalInformation.getValue().add(value);
				parentElement = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				parentElement = errorDetailName;
			} else if (localName.equalsIgnoreCase("ErrorDetail"))
				updateTermsOfUseResponse.getError().getErrorDetails().add(errorDetail);
			// Clearing currentElement means whitespace between a closing and the next opening tag
			// matches no leaf and cannot overwrite a stored value.
			currentElement = "";
		}
	}
}
