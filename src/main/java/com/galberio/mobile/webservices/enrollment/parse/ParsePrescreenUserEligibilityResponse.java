/*
 * Turns the XML reply of the prescreen eligibility call into a PrescreenUserEligibilityResponse
 * with a namespace-aware SAX reader. The handler keeps a stack of open element names and decides
 * where a value belongs by matching substrings of the path DisplayUtils.pathOf builds from that
 * stack. Text is gathered in a buffer and applied only in endElement, then the buffer is reset.
 * Alerts, error details, sub error codes and values are added to the model when their start tag is
 * seen and filled by reference afterwards. parseResponse returns the static model that
 * startDocument created.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.PrescreenUserEligibilityResponse;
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

/**
 * This is the class that parses all the response XML string for
 * PrescreenUserEligibility service
 *
 * @see com.galberio.mobile.webservices.enrollment.response.PrescreenUserEligibilityResponse
 * @see com.galberio.mobile.webservices.response.WebServiceResponseParser
 */
public class ParsePrescreenUserEligibilityResponse implements
WebServiceResponseParser {

	/**
	 * Model class, which is populated after parsing String
	 */
	private static PrescreenUserEligibilityResponse prescreenUserEligibilityResponse = null;
	/**
	 * Shared parser object, created on the first getInstance call and reused after that.
	 */
	private static ParsePrescreenUserEligibilityResponse instance = null;

	/**
	 * Method to return type.
	 *
	 * @return ParsePrescreenUserEligibilityResponse
	 */
	public static ParsePrescreenUserEligibilityResponse getInstance() {
		if (instance == null) {
			instance = new ParsePrescreenUserEligibilityResponse();
		}
		return instance;
	}

	/**
	 * Method which creates a SAX parser and parses the String
	 * response.
	 *
	 * @param response
	 *            the XML response
	 * @return PrescreenUserEligibilityResponse
	 */
	public static synchronized PrescreenUserEligibilityResponse parseResponse(
			String response) {
		// Synchronizing on the class keeps a second call from replacing the static model between
		// this call's parse and its return.
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);

			SAXParser parser = factory.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			// external entities are not resolved
			try {
				// Switches off fetching of external entities; a reader that rejects either feature
				// name throws SAXException, which is swallowed so parsing continues with its
				// defaults.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// the parser does not support these features
			}
			xmlReader.setContentHandler(new PrescreenEligibilityHandler());
			xmlReader.parse(new InputSource(new StringReader(response)));
			// Reached only when parsing completes; any exception falls through to the null return
			// below.
			return prescreenUserEligibilityResponse;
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

		// Any failure while parsing returns null.
		return null;
	}

	/**
	 * This is a overridden method, which will be invoked from generic call
	 * also
	 */
	@Override
	public WebServiceResponse parse(String customResponse) {
		// Delegates to the static parser so generic callers get the same result, typed as
		// WebServiceResponse.
		return parseResponse(customResponse);
	}

	/**
	 * This is a Handler class, which will be implementing the
	 * methods in SAX handler
	 *
	 */
	static class PrescreenEligibilityHandler extends DefaultHandler {
		// stack of the currently open element names
		private Stack<String> elementStack = null;
		// resettable text buffer
		private CharArrayWriter textBuffer = null;

		/**
		 * to Create a Alert item
		 */
		private CodeDescription alert = null;
		/**
		 * to Create a errorDetail item
		 */
		private ErrorDetail errorDetail = null;
		/**
		 * to Create a additionalInformation item
		 */
		private AdditionalInformation additionalInformation = null;
		/**
		 * to Create a value item
		 */
		private CodeDescription value = null;

		/**
		 * Private, so only the enclosing parser creates handlers; the stack and buffer are set up
		 * in startDocument.
		 */
		private PrescreenEligibilityHandler() {

		}

		/**
		 * This will get invoked while starting to parse XML
		 * document
		 */
		public void startDocument() {
			// Each parse gets a new model, stack and buffer, so nothing from an earlier document
			// is carried over.
			prescreenUserEligibilityResponse = new PrescreenUserEligibilityResponse();

			// initialize objects
			elementStack = new Stack<String>();
			textBuffer = new CharArrayWriter();
		}

		public void endDocument() throws SAXException {

			// free resources
			textBuffer.close();
			super.endDocument();
		}

		public void characters(char[] ch, int start, int length) {
			// Text is only buffered here; several calls for one text node simply append, and the
			// result is read in endElement.
			textBuffer.write(ch, start, length);
		}

		/**
		 * This method will be called when start of the element
		 * is encountered
		 */
		public void startElement(String uri, String localName, String gname,
				Attributes atts) {

			// The name is pushed first so the stack matches the open elements; objects created
			// below go into the model at once and are filled by later endElement calls through
			// these fields or the last list entry.
			elementStack.push(localName);
			if (localName.equals("Alert")) {
				alert = new CodeDescription();
				prescreenUserEligibilityResponse.getResponse().getAlerts().add(
						alert);
			} else if (localName.equals("Fault")) {
				prescreenUserEligibilityResponse.setHasFault("true");
			} else if (localName.equals("ErrorDetail")) {
				errorDetail = new ErrorDetail();
				prescreenUserEligibilityResponse.getError().getErrorDetails()
						.add(errorDetail);
			} else if (localName.equals("SubErrorCode")) {
				// A SubErrorCode outside any ErrorDetail adds nothing, so there is no entry for
				// its text to fill.
				if (errorDetail != null) {
					errorDetail.getSubErrorCode().add(new ErrorCode());
				}
			} else if (localName.equals("AdditionalInformation")) {
				// AdditionalInformation and Value get objects only in a fault response with an
				// open error detail; otherwise nothing is created for them.
				if (prescreenUserEligibilityResponse.isFaultResponse()) {
					if (errorDetail != null) {
						additionalInformation = new AdditionalInformation();
						errorDetail.getAdditionalInformation().add(
								additionalInformation);
					}
				}
			} else if (localName.equals("Value")) {
				if (prescreenUserEligibilityResponse.isFaultResponse()) {
					if (errorDetail != null) {
						if (additionalInformation != null) {
							value = new CodeDescription();
							additionalInformation.getValue().add(value);
						}
					}
				}
			}

		}

		/**
		 * This method will be called when End of element is
		 * encountered.
		 */
		public void endElement(String uri, String localName, String qName) {
			// The buffer holds all text since the previous end tag, which can include whitespace
			// after a parent's start tag; trimming removes it. Example: a newline and spaces
			// followed by X, read at the Code end tag, becomes X, and the reset gives the next
			// element an empty buffer.
			String content = textBuffer.toString().trim();
			// Resetting the buffer to avoid cached data
			textBuffer.reset();

			if (localName.equals("Severity")) {
				if (prescreenUserEligibilityResponse.isFaultResponse()) {
					errorDetail.setSeverity(content);
				}
			} else if (localName.equals("Digest")) {
				if (prescreenUserEligibilityResponse.isFaultResponse()) {
					// Digest is placed by its position: under PrimaryErrorCode it fills the
					// primary code, and under SubErrorCode it fills the sub code most recently
					// added in startElement.
					if (DisplayUtils.pathOf(elementStack).contains(
							"ErrorDetail/PrimaryErrorCode")) {
						errorDetail.getPrimaryErrorCode().setDigest(content);
					} else if (DisplayUtils.pathOf(elementStack).contains(
							"ErrorDetail/SubErrorCode")) {
						errorDetail
						.getSubErrorCode()
						.get(errorDetail.getSubErrorCode().size() - 1)
						.setDigest(content);
					}
				}
			} else if (localName.equals("MinimumRetrySeconds")) {
				// MinimumRetrySeconds and the location fields go to the current errorDetail
				// without a fault check.
				errorDetail.setMinimumRetrySeconds(content);
			} else if (localName.equals("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(content);
			} else if (localName.equals("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(content);
			} else if (localName.equals("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(content);

			} else if (localName.equals("Code")) {
				// The path still ends in Code here because the pop comes last. Codes under
				// ErrorDetail count only in fault responses; outside it, ResponseStatus and Alert
				// paths are checked. Example: a path containing ErrorDetail/SubErrorCode/Code
				// passes the SubErrorCode/Code test and sets the last sub code.
				if (DisplayUtils.pathOf(elementStack).contains("/ErrorDetail/")) {
					if (prescreenUserEligibilityResponse.isFaultResponse()) {
						if (DisplayUtils.pathOf(elementStack).contains(
								"PrimaryErrorCode/Code")) {
							errorDetail.getPrimaryErrorCode().setCode(content);
						} else if (DisplayUtils.pathOf(elementStack).contains(
								"SubErrorCode/Code")) {
							errorDetail
							.getSubErrorCode()
							.get(errorDetail.getSubErrorCode().size() - 1)
							.setCode(content);
						} else if (DisplayUtils.pathOf(elementStack).contains(
								"AdditionalInformation/Value/Code")) {
							value.setCode(content);
						}
					}
				} else if (DisplayUtils.pathOf(elementStack).contains(
						"/Response/ResponseStatus/Code")) {
					prescreenUserEligibilityResponse.getResponse()
					.getResponseStatus().setCode(content);
				} else if (DisplayUtils.pathOf(elementStack).contains(
						"/Response/Alert/Code")) {
					if (alert != null) {
						alert.setCode(content);
					}
				}
			} else if (localName.equals("Description")) {
				if (DisplayUtils.pathOf(elementStack).contains("/ErrorDetail/")) {
					if (prescreenUserEligibilityResponse.isFaultResponse()) {
						if (DisplayUtils.pathOf(elementStack).contains(
								"PrimaryErrorCode/Description")) {
							errorDetail.getPrimaryErrorCode().setDescription(
									content);
						} else if (DisplayUtils.pathOf(elementStack).contains(
								"SubErrorCode/Description")) {
							errorDetail
							.getSubErrorCode()
							.get(errorDetail.getSubErrorCode().size() - 1)
							.setDescription(content);
						} else if (DisplayUtils.pathOf(elementStack).contains(
								"AdditionalInformation/Value/Description")) {
							value.setDescription(content);
						}
					}
				} else if (DisplayUtils.pathOf(elementStack).contains(
						"/Response/ResponseStatus/Description")) {
					prescreenUserEligibilityResponse.getResponse()
					.getResponseStatus().setDescription(content);
				} else if (DisplayUtils.pathOf(elementStack)
						.contains("/Response/Alert/Description")) {
					if (alert != null) {
						alert.setDescription(content);
					}
				}
			} else if (localName.equals("CustomerContext")) {
				// Transaction reference values are taken wherever they appear.
				prescreenUserEligibilityResponse.getResponse()
				.getTransactionReference().setCustomerContext(content);
			} else if (localName.equals("TransactionIdentifier")) {
				prescreenUserEligibilityResponse.getResponse()
				.getTransactionReference().setTransactionIdentifier(
						content);
			} else if (localName.equalsIgnoreCase("Locale")) {
				// Any Locale element, whatever its text, marks the user as eligible; from here on
				// names are matched ignoring case, while those above must match exactly.
				prescreenUserEligibilityResponse
				.setIsEligibleForMyChoiceIndicator(true);
			} else if (localName.equalsIgnoreCase("EligibilityStatusCode")) {
				prescreenUserEligibilityResponse
				.setEligibilityStatusCode(content);
			} else if (localName.equalsIgnoreCase("Disclaimer")) {
				// Each Disclaimer adds one trimmed entry, empty ones included.
				prescreenUserEligibilityResponse.getDisclaimer().add(content);
			} else if (localName.equalsIgnoreCase("IdentityVerificationStatus")) {
				prescreenUserEligibilityResponse.getEnrollmentInformation()
				.setIdentityVerificationnStatus(content);
			} else if (localName.equalsIgnoreCase("BusinessName")) {
				prescreenUserEligibilityResponse.getEnrollmentInformation()
				.setBusinessName(content);
			} else if (localName.equalsIgnoreCase("AccessPointId")) {
				prescreenUserEligibilityResponse.getEnrollmentInformation()
				.setAccessPointId(content);
			} else if (localName.equalsIgnoreCase("AuthenticationMethod")) {
				prescreenUserEligibilityResponse.getEnrollmentInformation()
				.setAuthenticationMethod(content);
			}
			// Popping last keeps the closing element in the path for the checks above and leaves
			// the stack matching the open elements for the next event.
			elementStack.pop();
		}
	}
}
