/*
 * Turns an email-verification XML reply into an EmailVerificationResponse kept in a static field,
 * using SAX. The handler keeps no element stack. It tracks the current element name plus a context
 * string that names the nearest enclosing element of interest, such as ResponseStatus, Alert,
 * PrimaryErrorCode, SubErrorCode or Value. It uses the pair to send Code, Description and Digest
 * text to the right object. Nested error parts are built as separate objects and attached on their
 * end tags: Value to AdditionalInformation, SubErrorCode and AdditionalInformation to ErrorDetail,
 * ErrorDetail to the response's error list, and Alert to the alert list. parseResponse is static
 * synchronized because the handler writes to the shared static field.
 */
package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.login.response.EmailVerificationResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;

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

/**
 * The Class ParseEmailVerificationResponse.
 */
public class ParseEmailVerificationResponse implements WebServiceResponseParser {

	/**
	 * Set to null at the start of parseResponse and replaced by startDocument, so each parse
	 * begins with an empty response.
	 */
	private static EmailVerificationResponse emailVerificationResponse = null;

	/** The instance. */
	private static ParseEmailVerificationResponse instance = null;

	/**
	 * Gets the single instance of ParseEmailVerificationResponse.
	 * 
	 * @return single instance of ParseEmailVerificationResponse
	 */
	public static ParseEmailVerificationResponse getInstance() {
		if (instance == null) {
			instance = new ParseEmailVerificationResponse();
		}

		return instance;
	}

	static class EmailVerificationHandler extends DefaultHandler {
		/**
		 * Name of the element whose text is being read. It is cleared on every end tag, so
		 * whitespace between tags matches no field.
		 */
		private String currentElement;
		/**
		 * Decides which object gets Code, Description and Digest text, for example alert inside
		 * Alert or subErrorCode inside SubErrorCode.
		 */
		private String currentContext;
		/**
		 * Holds the ErrorDetail element name so that closing a nested error element can restore
		 * that context.
		 */
		private String errorElementName;
		private CodeDescription alert;
		private ErrorDetail errorDetail;
		private ErrorCode subErrorCode;
		private AdditionalInformation additionalInformation;
		private CodeDescription value;
		private StringBuilder textBuffer;

		/**
		 * Instantiates a new email verification handler.
		 */
		private EmailVerificationHandler() {
			super();
			this.currentElement = "";
			this.currentContext = "";
			this.errorElementName = "";
			this.alert = null;
			this.errorDetail = null;
			this.subErrorCode = null;
			this.additionalInformation = null;
			this.value = null;
			this.textBuffer = null;
		}

		@Override
		public void startDocument() {
			emailVerificationResponse = new EmailVerificationResponse();
		}

		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) {
			if (localName.equalsIgnoreCase("ResponseStatus")
					|| localName.equalsIgnoreCase("TransactionReference")) {
				// These two only set the context; the text inside them goes to fixed objects
				// already in the response.
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentContext = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				errorElementName = localName;
				errorDetail = new ErrorDetail();
				currentContext = localName;
				// Any ErrorDetail marks the whole response as faulted with the string "true".
				emailVerificationResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentContext = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				currentContext = localName;
				additionalInformation = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				// Each Value element gets a new CodeDescription, which is added to
				// additionalInformation when Value closes.
				value = new CodeDescription();
				currentContext = localName;
			}

			currentElement = localName;
			// A new buffer for each start tag, so an element's text never includes text from an
			// earlier sibling.
			textBuffer = new StringBuilder();
		}

		@Override
		public void characters(char ac[], int i, int j) {

			// Text may come in pieces. Each call appends the piece and writes the whole buffer so
			// far, so the last call leaves the full text. For example, "Suc" then "cess" calls
			// setCode("Suc") and then setCode("Success").
			textBuffer.append(ac, i, j);

			// Example: inside <Alert><Code>X</Code>, the context is Alert, so alert.setCode("X")
			// runs.
			if (currentElement.equalsIgnoreCase("Code")) {
				if (currentContext.equalsIgnoreCase("ResponseStatus")) {
					emailVerificationResponse.getResponse().getResponseStatus()
							.setCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Alert")) {
					alert.setCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(
							textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Value")) {
					value.setCode(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("Description")) {
				if (currentContext.equalsIgnoreCase("ResponseStatus")) {
					emailVerificationResponse.getResponse().getResponseStatus()
							.setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Alert")) {
					alert.setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(
							textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Value")) {
					value.setDescription(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("CustomerContext")) {
				// CustomerContext and TransactionIdentifier are matched by element name alone,
				// whatever the context.
				emailVerificationResponse.getResponse()
						.getTransactionReference()
						.setCustomerContext(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("TransactionIdentifier")) {
				emailVerificationResponse.getResponse()
						.getTransactionReference()
						.setTransactionIdentifier(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Severity")) {
				// Severity goes to the current errorDetail whatever the context.
				errorDetail.setSeverity(textBuffer.toString());
			} else if (currentElement.equalsIgnoreCase("Digest")) {
				// Digest is stored only when the context is PrimaryErrorCode or SubErrorCode.
				if (currentContext.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(
							textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(textBuffer.toString());
				}
			}
		}

		@Override
		public void endElement(String uri, String localName, String name) {
			// Closing a nested error element returns to its enclosing context
			if (localName.equalsIgnoreCase("Alert")) {
				// Alert is added to the response's alert list when its end tag arrives, after its
				// Code and Description are set.
				emailVerificationResponse.getResponse()
						.getAlerts()
						.add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// No separate object is created for the primary code; its fields were written
				// straight into errorDetail.getPrimaryErrorCode().
				currentContext = errorElementName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentContext = errorElementName;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(value);
				// Goes back to the enclosing AdditionalInformation so that Code and Description
				// text is not sent to the Value just added.
				currentContext = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				// Attached to the current errorDetail, which is still open because ErrorDetail
				// closes after its children.
				errorDetail.getAdditionalInformation().add(
						additionalInformation);
				currentContext = errorElementName;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				emailVerificationResponse.getError().getErrorDetails()
						.add(errorDetail);
			}
			// Text that arrives after this end tag and before the next start tag matches no
			// element, so it is ignored.
			currentElement = "";
		}
	}

	/**
	 * Parses the response.
	 * 
	 * @param response
	 *            the response
	 * @return the email verification response
	 */
	public static synchronized EmailVerificationResponse parseResponse(String response) {
		// The static field is cleared before the new parse begins; startDocument creates the new
		// response.
		emailVerificationResponse = null;
		boolean parsed = false;
		try {
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			saxParserFactory.setNamespaceAware(true);
			SAXParser saxParser = saxParserFactory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			xmlReader.setContentHandler(new EmailVerificationHandler());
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

		// Returns null if any exception was caught, even if the handler had already filled part of
		// the response.
		return parsed ? emailVerificationResponse : null;

	}

	@Override
	public WebServiceResponse parse(String response) {
		// The whole XML string goes to the static parser, which returns the filled response or
		// null.
		return parseResponse(response);
	}

}
