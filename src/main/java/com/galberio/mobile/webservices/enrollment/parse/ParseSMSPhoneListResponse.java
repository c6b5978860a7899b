/*
 * Parses an SMS phone list service reply into a GetSMSPhoneListResponse using a SAX handler.
 * parseResponse builds a namespace-aware reader and gives it an SMSPhoneListHandler. The handler's
 * startDocument puts a new response in the static field that parseResponse later returns, so the
 * handler and parseResponse share that field, and parseResponse is static synchronized so calls
 * through it run one at a time. While parsing, startElement records the open structure in context,
 * characters writes text into the object that context and the current element name select, and
 * endElement attaches finished alerts, error details, sub error codes, phone numbers and
 * disclaimers.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetSMSPhoneListResponse;
import com.galberio.mobile.webservices.response.WebServiceResponseParser;
import com.galberio.mobile.webservices.security.UsernameToken;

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

public class ParseSMSPhoneListResponse implements WebServiceResponseParser {

	/**
	 * Cleared by parseResponse and replaced by startDocument on every parse, one parse at a time,
	 * and returned by parseResponse when parsing succeeded.
	 */
	private static GetSMSPhoneListResponse subscriptionFeeResponse = null;
	private static ParseSMSPhoneListResponse instance = null;

	/**
	 * Lazily creates the instance on the first call and returns the same one afterwards; the class
	 * has no instance fields, as all parsing goes through static members.
	 */
	public static ParseSMSPhoneListResponse getInstance() {
		if (null == instance) {
			instance = new ParseSMSPhoneListResponse();
		}
		return instance;
	}

	/**
	 * Every exception is printed and swallowed; the caller then gets null.
	 */
	public static synchronized GetSMSPhoneListResponse parseResponse(String responseString) {
		// Cleared first so that, until startDocument runs, the shared field holds nothing left
		// over from an earlier call.
		subscriptionFeeResponse = null;
		boolean parsed = false;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance(); // creating a SAX parse factory
			factory.setNamespaceAware(true);

			SAXParser parser = factory.newSAXParser(); // creating a new SAX parser
			XMLReader reader = parser.getXMLReader(); // Getting the XML reader from the parser
			try {
				// Turning off external general and parameter entities stops the reader from
				// loading content the XML refers to outside the string; a reader that lacks these
				// features still parses with its defaults.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// the parser does not support turning off external entities
			}
			reader.setContentHandler(new SMSPhoneListHandler()); // Assigning our handler to the XML reader
			InputSource is = new InputSource(new StringReader(responseString)); // Passing our input stream from service response for processing
			reader.parse(is); // Start parsing
			// Reached only when parse returns normally, so a response that was half built when an
			// exception was thrown is never handed out.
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
		return parsed ? subscriptionFeeResponse : null;
	}

	static class SMSPhoneListHandler extends DefaultHandler {

		/**
		 * Local name of the element opened last; endElement clears it, so text after a closing tag
		 * matches none of the elementName branches in characters.
		 */
		private String elementName = "";
		/**
		 * Tells which structure a Code, Description or Digest belongs to, such as Alert,
		 * PrimaryErrorCode or Value; endElement sets it back to the enclosing ErrorDetail or
		 * AdditionalInformation when a nested one closes.
		 */
		private String context = "";
		/**
		 * Keeps the ErrorDetail name as it appeared in the XML, used to restore context once a
		 * PrimaryErrorCode, SubErrorCode or AdditionalInformation ends.
		 */
		private String errorDetailName = "";

		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;

		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;

		/**
		 * Holds the text seen since the most recent start tag, including any that follows a
		 * closing tag.
		 */
		private StringBuilder text = null;

		private SMSPhoneListHandler() {
		}

		// Creates a fresh response at the start of the document.

		public void startDocument() {

			subscriptionFeeResponse = new GetSMSPhoneListResponse();

		}

		// Event to do appropriate action as per the element encountered

		public void startElement(String uri, String localName, String qName, Attributes atts) {

			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")) {

				context = localName;

			} else if (localName.equalsIgnoreCase("Alert")) {

				context = localName;

				alert = new CodeDescription();

			} else if (localName.equalsIgnoreCase("ErrorDetail")) {

				errorDetailName = localName;

				errorDetail = new ErrorDetail();

				context = localName;

				// The fault flag is set as soon as an ErrorDetail opens, before any of its
				// children are read.
				subscriptionFeeResponse.setHasFault("true");

			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {

				context = localName;

			} else if (localName.equalsIgnoreCase("SubErrorCode")) {

				context = localName;

				subErrorCode = new ErrorCode();

			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {

				context = localName;

				additionalInformation = new AdditionalInformation();

			} else if (localName.equalsIgnoreCase("Value")) {

				value = new CodeDescription();

				context = localName;

			} else if (localName.equalsIgnoreCase("Disclaimer")) {

				context = localName;
			}
			elementName = localName;

			// A fresh buffer per start tag: for <Alert><Code>A1</Code></Alert> the Code tag
			// empties it, so alert.setCode receives "A1" and nothing from before.
			text = new StringBuilder();
		}

		// Storing the data from response in appropriate values
		public void characters(char[] ch, int start, int length) {
			// SAX may split one text node across several calls; each setter below is called again
			// with the growing buffer, so the last call holds the full text. An SMSPhoneNumber or
			// a Disclaimer is added to its list whole when its closing tag arrives.
			text.append(ch, start, length);

			// The same element name lands in a different object depending on context; Code under
			// SubErrorCode goes to the ErrorCode made when SubErrorCode opened, while Code under
			// TransactionReference matches no branch and is dropped.
			if(elementName.equalsIgnoreCase("Code"))
			{
				if(context.equalsIgnoreCase("ResponseStatus")){
					subscriptionFeeResponse.getResponse().getResponseStatus().setCode(text.toString());
				}	
				else if(context.equalsIgnoreCase("Alert")){
					alert.setCode(text.toString());
				}
				else if(context.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setCode(text.toString());
				}
				else if(context.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setCode(text.toString());
				}
				else if(context.equalsIgnoreCase("Value")){
					value.setCode(text.toString());
				}
			}
			else if(elementName.equalsIgnoreCase("Description"))
			{
				if(context.equalsIgnoreCase("ResponseStatus")){
					subscriptionFeeResponse.getResponse().getResponseStatus().setDescription(text.toString());
				}	
				else if(context.equalsIgnoreCase("Alert")){
					alert.setDescription(text.toString());
				}
				else if(context.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setDescription(text.toString());
				}
				else if(context.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setDescription(text.toString());
				}
				else if(context.equalsIgnoreCase("Value")){
					value.setDescription(text.toString());
				}
			}
			else if(elementName.equalsIgnoreCase("SMSPhoneNumber"))
			{
				// collected in text and added in endElement
			}
			else if(context.equalsIgnoreCase("Disclaimer"))
			{
				// collected in text and added in endElement
			}
			else if(elementName.equalsIgnoreCase("Severity"))
			{
				// These branches assume an ErrorDetail has opened; otherwise errorDetail is null
				// and the resulting exception makes parseResponse return null.
				errorDetail.setSeverity(text.toString());
			}
			else if(elementName.equalsIgnoreCase("Digest"))
			{
				if(context.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setDigest(text.toString());
				}
				else if(context.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setDigest(text.toString());
				}
			}
			else if(elementName.equalsIgnoreCase("MinimumRetrySeconds"))
			{
				errorDetail.setMinimumRetrySeconds( text.toString());
			}
			else if(elementName.equalsIgnoreCase("LocationElementName"))
			{
				errorDetail.getLocation().setLocationElementName( text.toString());
			}
			else if(elementName.equalsIgnoreCase("XPathOfElement"))
			{
				errorDetail.getLocation().setXPathOfElement(text.toString());
			}
			else if(elementName.equalsIgnoreCase("OriginalValue"))
			{
				errorDetail.getLocation().setOriginalValue(text.toString());
			}
			else if(elementName.equalsIgnoreCase("Type"))
			{
				additionalInformation.setType(text.toString());
			}
			else if(elementName.equalsIgnoreCase("AuthenticationToken"))
			{
				// The session token goes to UsernameToken's static setter rather than into the
				// response object.
				UsernameToken.setSessionToken(text.toString());
			}
		}

		public void endElement(String uri, String localName, String qName) {

			if (localName.equalsIgnoreCase("Alert"))
			{

				// The alert built since Alert opened is added only now, after its Code and
				// Description have been set.
				subscriptionFeeResponse.getResponse().getAlerts().add(alert);

			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {

				// Back to the ErrorDetail context, so a later Code or Description is no longer
				// routed to the primary error code.
				context = errorDetailName;

			} else if (localName.equalsIgnoreCase("SubErrorCode")) {

				context = errorDetailName;

				errorDetail.getSubErrorCode().add(subErrorCode);

			} else if (localName.equalsIgnoreCase("Value")) {

				additionalInformation.getValue().add(value);

				// Closing a Value returns context to its AdditionalInformation, and closing that
				// returns it to ErrorDetail, following the nesting.
				context = "AdditionalInformation";

			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {

				errorDetail.getAdditionalInformation().add(additionalInformation);

				context = errorDetailName;

			} else if (localName.equalsIgnoreCase("ErrorDetail")) {

				subscriptionFeeResponse.getError().getErrorDetails().add(errorDetail);

			} else if (localName.equalsIgnoreCase("SMSPhoneNumber")) {

				// Only non-empty text is added, so an empty SMSPhoneNumber adds nothing, while
				// whitespace inside the element is kept because text is not trimmed.
				if (text.length() > 0) {
					subscriptionFeeResponse.getSmsPhoneList().getSMSPhoneNumber().add(text.toString());
				}

			} else if (localName.equalsIgnoreCase("Disclaimer")) {

				if (text.length() > 0) {
					subscriptionFeeResponse.getDisclaimers().add(text.toString());
				}

				context = "";

			}

			elementName = "";
		}

	}

	/**
	 * Interface entry point; it delegates to the static parseResponse, so it returns null on any
	 * parse failure.
	 */
	@Override
	public WebServiceResponse parse(String responseString) {
		return parseResponse(responseString);
	}

}
