/*
 * Parses a start-over service reply into a StartOverResponse using a SAX handler. parseResponse
 * clears the static field, installs a StartOverResponseHandler and returns the field only after a
 * complete parse; the handler's startDocument puts a fresh response there. Alerts, error details,
 * sub error codes, additional information and values are created and attached to the response when
 * their start tags open. endElement later fills the newest of them from trimmed text, choosing the
 * target by the path built from a stack of open element names.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.StartOverResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.io.StringReader;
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

public class ParseStartOverResponse implements WebServiceResponseParser {

	private static StartOverResponse startOverResponse = null;
	private static ParseStartOverResponse instance = null;

	public static ParseStartOverResponse getInstance() {
		if (null == instance) {
			instance = new ParseStartOverResponse();
		}
		return instance;
	}

	/**
	 * Exceptions are printed and swallowed; on any failure the caller gets null.
	 */
	public static synchronized StartOverResponse parseResponse(String responseString) {
		// Cleared so the handler's startDocument is the only source of the object returned by this
		// call.
		startOverResponse = null;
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
			reader.setContentHandler(new StartOverResponseHandler()); // Assigning our handler to the XML reader
			InputSource is = new InputSource(new StringReader(responseString)); // Passing our input stream from service response for processing
			reader.parse(is); // Start parsing
			// Set only after parse returns normally, so a failed parse yields null rather than a
			// partly filled response.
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
		return parsed ? startOverResponse : null;
	}

	@Override
	public WebServiceResponse parse(String responseString) {
		return parseResponse(responseString);
	}

	static class StartOverResponseHandler extends DefaultHandler {

		/**
		 * Open element names in the order they were opened; the closing element is popped only at
		 * the end of endElement, so path checks still include it.
		 */
		private Stack<String> elementStack = null;
		/**
		 * Holds all text since the previous end tag; endElement trims and resets it, so whitespace
		 * between tags does not reach the setters.
		 */
		private CharArrayWriter buffer = null;
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;

		private StartOverResponseHandler() {
		}

		public void startDocument() {

			startOverResponse = new StartOverResponse();

			// Creating a stack for handling XPATH expression
			elementStack = new Stack<String>();
			buffer = new CharArrayWriter();

		}

		public void endDocument() throws SAXException {

			buffer.close();

			super.endDocument();
		}

		public void characters(char[] ch, int start, int length) {
			buffer.write(ch, start, length);
		}

		public void startElement(String url, String localName, String qName, Attributes attributes) {

			// Storing the current XPATH
			elementStack.push(localName);

			// Element names here are matched case-sensitively with equals, while endElement
			// matches StartOverStatus and Disclaimer ignoring case.
			if (localName.equals("Alert")) {

				alert = new CodeDescription();

				// The alert joins the list now, before its Code and Description are read, so the
				// branches in endElement fill an object already held by the response.
				startOverResponse.getResponse().getAlerts().add(alert);

			} else if (localName.equals("Fault")) {

				startOverResponse.setHasFault("true");

			} else if (localName.equals("ErrorDetail")) {

				errorDetail = new ErrorDetail();
				startOverResponse.getError().getErrorDetails().add(errorDetail);

			} else if (localName.equals("SubErrorCode")) {

				// Each SubErrorCode appends a new ErrorCode, and its later Code, Description and
				// Digest go to the last entry; with two SubErrorCode elements the first fills
				// index 0 and the second fills index 1.
				if (errorDetail != null) {
					errorDetail.getSubErrorCode().add(new ErrorCode());
				}

			} else if (localName.equals("AdditionalInformation")) {

				// AdditionalInformation is created only when isFaultResponse is true and an
				// ErrorDetail is open; otherwise the field keeps its previous object and nothing
				// is added.
				if (startOverResponse.isFaultResponse() && errorDetail != null) {
					additionalInformation = new AdditionalInformation();
					errorDetail.getAdditionalInformation().add(additionalInformation);
				}

			} else if (localName.equals("Value")) {

				if (startOverResponse.isFaultResponse() && errorDetail != null
						&& additionalInformation != null) {
					value = new CodeDescription();
					additionalInformation.getValue().add(value);
				}
			}

		}

		public void endElement(String url, String localName, String qName) {

			// Text is read and the buffer reset before any check, so every end tag, matched or
			// not, leaves the next element starting with an empty buffer.
			String value = buffer.toString().trim();

			buffer.reset();

			if (localName.equals("Severity")) {

				if (startOverResponse.isFaultResponse()) {
					// Severity depends on isFaultResponse, while MinimumRetrySeconds and the
					// location fields below are set without that check and need an ErrorDetail to
					// have opened; otherwise the exception makes parseResponse return null.
					errorDetail.setSeverity(value);
				}

			} else if (localName.equals("Digest")) {

				if (startOverResponse.isFaultResponse()) {
					if (DisplayUtils.pathOf(elementStack).contains(
							"ErrorDetail/PrimaryErrorCode")) {
						errorDetail.getPrimaryErrorCode().setDigest(value);
					} else if (DisplayUtils.pathOf(elementStack).contains(
							"ErrorDetail/SubErrorCode")) {
						((ErrorCode) errorDetail.getSubErrorCode().get(
								errorDetail.getSubErrorCode().size() - 1)).setDigest(value);
					}
				}

			} else if (localName.equals("MinimumRetrySeconds")) {

				errorDetail.setMinimumRetrySeconds(value);

			} else if (localName.equals("LocationElementName")) {

				errorDetail.getLocation().setLocationElementName(value);

			} else if (localName.equals("XPathOfElement")) {

				errorDetail.getLocation().setXPathOfElement(value);

			} else if (localName.equals("OriginalValue")) {

				errorDetail.getLocation().setOriginalValue(value);

			} else if (localName.equals("Code")) {

				// Paths containing /ErrorDetail/ are tried first, so a Code under an error detail
				// never falls through to the ResponseStatus or Alert branches, even when the fault
				// test fails.
				if (DisplayUtils.pathOf(elementStack).contains("/ErrorDetail/")) {
					if (startOverResponse.isFaultResponse()) {
						if (DisplayUtils.pathOf(elementStack).contains(
								"PrimaryErrorCode/Code")) {
							errorDetail.getPrimaryErrorCode().setCode(value);
						} else if (DisplayUtils.pathOf(elementStack).contains(
								"SubErrorCode/Code")) {
							((ErrorCode) errorDetail.getSubErrorCode().get(
									errorDetail.getSubErrorCode().size() - 1)).setCode(value);
						} else if (DisplayUtils.pathOf(elementStack).contains(
								"AdditionalInformation/Value/Code")) {
							this.value.setCode(value);
						}
					}
				} else if (DisplayUtils.pathOf(elementStack).contains(
						"/Response/ResponseStatus/Code")) {
					startOverResponse.getResponse().getResponseStatus().setCode(value);
				} else if (DisplayUtils.pathOf(elementStack).contains(
						"/Response/Alert/Code") && (alert != null)) {
					alert.setCode(value);
				}

			} else if (localName.equals("Description")) {

				// As with Code, the AdditionalInformation Value Description branch here runs only
				// when the response is marked as a fault.
				if (DisplayUtils.pathOf(elementStack).contains("/ErrorDetail/")) {
					if (startOverResponse.isFaultResponse()) {
						if (DisplayUtils.pathOf(elementStack).contains(
								"PrimaryErrorCode/Description")) {
							errorDetail.getPrimaryErrorCode().setDescription(value);
						} else if (DisplayUtils.pathOf(elementStack).contains(
								"SubErrorCode/Description")) {
							((ErrorCode) errorDetail.getSubErrorCode().get(
									errorDetail.getSubErrorCode().size() - 1)).setDescription(value);
						} else if (DisplayUtils.pathOf(elementStack).contains(
								"AdditionalInformation/Value/Description")) {
							this.value.setDescription(value);
						}
					}
				} else if (DisplayUtils.pathOf(elementStack).contains(
						"/Response/ResponseStatus/Description")) {
					startOverResponse.getResponse().getResponseStatus().setDescription(value);
				} else if (DisplayUtils.pathOf(elementStack).contains(
						"/Response/Alert/Description") && (alert != null)) {
					alert.setDescription(value);
				}

			} else if (localName.equals("CustomerContext")) {

				startOverResponse.getResponse().getTransactionReference().setCustomerContext(value);

			} else if (localName.equals("TransactionIdentifier")) {

				startOverResponse.getResponse().getTransactionReference().setTransactionIdentifier(
						value);
			} else if (localName.equalsIgnoreCase("StartOverStatus")) {
				startOverResponse.setStartOverStatus(value);
			} else if (localName.equalsIgnoreCase("Disclaimer")) {
				// Each closing Disclaimer adds its trimmed text to the list, including an empty
				// string, in document order.
				startOverResponse.getDisclaimer().add(value);
			}

			elementStack.pop();
		}
	}
}
