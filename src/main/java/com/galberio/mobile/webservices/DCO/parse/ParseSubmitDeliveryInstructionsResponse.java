/*
 * Turns an XML reply string into a SubmitDeliveryInstructionsResponse by streaming it through a
 * SAX content handler. The handler creates the response when the document starts and stores it in
 * the static deliveryResponse field, which parseResponse returns once the parse finishes, so both
 * share that field and each new document replaces the earlier result. While parsing, startElement
 * records which container (status, alert, error detail, error codes, additional information,
 * value) is open, characters routes leaf text such as Code or Description into the matching
 * object, and endElement attaches finished objects to their owning lists. Any ErrorDetail marks
 * the response as a fault, and AuthenticationToken text goes to UsernameToken as the session
 * token.
 */
package com.galberio.mobile.webservices.DCO.parse;

import com.galberio.mobile.webservices.DCO.response.SubmitDeliveryInstructionsResponse;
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
 * The Class ParseSubmitDeliveryInstructionsResponse.
 */
public class ParseSubmitDeliveryInstructionsResponse implements WebServiceResponseParser {

	/** The instance. */
	private static ParseSubmitDeliveryInstructionsResponse instance = null;

	/** The dco response. */
	private static SubmitDeliveryInstructionsResponse deliveryResponse = null;

	/**
	 * Gets the intance.
	 * 
	 * @return the intance
	 */
	public static ParseSubmitDeliveryInstructionsResponse getIntance() {
		// The instance is created on the first call and reused afterwards; it holds no parsing
		// state, because the work happens in the static parseResponse.
		if (instance == null)
			instance = new ParseSubmitDeliveryInstructionsResponse();
		return instance;
	}

	/**
	 * Instantiates a new parses the submit delivery instructions response.
	 */
	private ParseSubmitDeliveryInstructionsResponse() {
		// Private, so getIntance is the way other classes obtain an instance.
		super();
	}

	/**
	 * Parses the response.
	 * 
	 * @param sXML
	 *            the s xml
	 * @return the submit delivery instructions response
	 */
	public static SubmitDeliveryInstructionsResponse parseResponse(String sXML) {
		// A fresh parser and handler are built on every call; the result is read back from the
		// static deliveryResponse that the handler's startDocument creates.
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness makes SAX report each element's local name without its prefix,
			// which is what every handler comparison uses; without it localName can arrive empty
			// and nothing would match.
			spf.setNamespaceAware(true);
			SAXParser parser = spf.newSAXParser();
			XMLReader xmlReader = parser.getXMLReader();
			InstructionsResponseHandler splitsHandler = new InstructionsResponseHandler();
			xmlReader.setContentHandler(splitsHandler);
			// External entities resolve to nothing, so the response cannot pull in outside content
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			// The parse runs to completion on this thread, so when it returns all handler
			// callbacks have finished writing deliveryResponse.
			xmlReader.parse(new InputSource(new StringReader(sXML)));
			// Reached only when parsing finished without an exception; malformed XML makes parse
			// throw and control moves to the catch blocks.
			return deliveryResponse;
		} catch (NullPointerException e) {
			// Every failure is printed and falls through to the null return, so callers must check
			// the result for null.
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
		// Null when parsing did not complete.
		return null;
	}

	/**
	 * The Class InstructionsResponseHandler.
	 */
	static class InstructionsResponseHandler extends DefaultHandler {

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
		 * Private, so handlers are created only inside this class, one per parse.
		 */
		private InstructionsResponseHandler() {
		}

		@Override
		public void startDocument() {
			// A new empty response at the start of each document keeps data from an earlier parse
			// out of this one.
			deliveryResponse = new SubmitDeliveryInstructionsResponse();
		}

		/**
		 * Records the most recent container in parentElement so later leaf text can be routed, and
		 * creates the object that container's children will fill.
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
				// errorDetailName keeps the tag's exact spelling so nested containers can restore
				// it as parentElement when they close.
				errorDetailName = localName;
				errorDetail = new ErrorDetail();
				parentElement = localName;
				// Any ErrorDetail, even an empty one, flags the response as a fault before its
				// content is read.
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
			// Every element, container or leaf, becomes currentElement, which characters uses to
			// choose the target field.
			currentElement = localName;
			// Text is buffered per element; starting a new element discards what was collected for
			// the previous one.
			text = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// SAX may deliver one element's text in several chunks, so each call appends and then
			// writes the whole buffer so far; with "12" arriving as "1" then "2", the setter
			// receives "1" and then "12", ending with the full value.
			text.append(ch, start, length);
			if (currentElement.equalsIgnoreCase("Code")) {
				// The same Code tag fills different objects depending on the open container: Code
				// inside SubErrorCode sets subErrorCode, not the primary error code; under any
				// other container it is dropped.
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
				// Digest is used only under the two error code containers and ignored elsewhere.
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
				// The token text is passed to UsernameToken's static setter whatever container
				// holds it.
				UsernameToken.setSessionToken(text.toString());
			}
		}

		/**
		 * Closing tags attach the finished object to its owner and step parentElement back one
		 * level, so text after a nested block is routed to the enclosing container.
		 */
		@Override
		public void endElement(String namespaceURI, String localName, String qName) {
			if (localName.equalsIgnoreCase("Alert"))
				deliveryResponse.getResponse().getAlerts().add(alert);
			else if (localName.equalsIgnoreCase("PrimaryErrorCode"))
				parentElement = errorDetailName;

			else if (localName.equalsIgnoreCase("SubErrorCode")) {
				// Restoring the ErrorDetail name means a Code that follows a closed SubErrorCode
				// is no longer taken as the sub error code's.
				parentElement = errorDetailName;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				// Value sits inside AdditionalInformation, so the parent returns to that literal
				// name rather than to the error detail.
				additionalInformation.getValue().add(value);
				parentElement = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				parentElement = errorDetailName;
			} else if (localName.equalsIgnoreCase("ErrorDetail"))
				deliveryResponse.getError().getErrorDetails().add(errorDetail);
			// Clearing currentElement keeps whitespace between a closing tag and the next opening
			// tag from overwriting the field just filled; the newline after a closing Code tag
			// matches nothing.
			currentElement = "";
		}
	}

	/**
	 * Lets the singleton serve the WebServiceResponseParser interface by delegating to the static
	 * method, including its null result on failure.
	 */
	@Override
	public WebServiceResponse parse(String sXML) {
		return parseResponse(sXML);
	}
}
