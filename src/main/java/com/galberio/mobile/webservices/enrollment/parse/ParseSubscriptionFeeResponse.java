/*
 * Turns a subscription-fee XML reply into a GetSubscriptionFeeResponse by running a
 * namespace-aware SAX parse with SubscriptionFeeHandler. The handler does not return a result: it
 * writes straight into the static subscriptionFeeResponse field, and startDocument replaces that
 * field. startElement picks the current section and creates an object for it. characters sends
 * text into that object, chosen by element name and section. endElement attaches finished objects
 * to the response and restores the section. The instance method parse only forwards to the static
 * parser.
 */
package com.galberio.mobile.webservices.enrollment.parse;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.enrollment.response.GetSubscriptionFeeResponse;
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

public class ParseSubscriptionFeeResponse implements WebServiceResponseParser {

	/**
	 * Shared by all parses and replaced in startDocument; the handler writes into it directly
	 * rather than returning a result, so parseResponse is synchronized.
	 */
	private static GetSubscriptionFeeResponse subscriptionFeeResponse = null;

	private static ParseSubscriptionFeeResponse instance = null;

	/**
	 * Creates the single instance on the first call. It holds no parse state, since parse forwards
	 * to the static parseResponse.
	 */
	public static ParseSubscriptionFeeResponse getInstance() {
		if (instance == null) {
			instance = new ParseSubscriptionFeeResponse();
		}
		return instance;
	}

	public static synchronized GetSubscriptionFeeResponse parseResponse(String xmlResponse) {
		// Reset before parsing; startDocument assigns a fresh response once the parse begins.
		subscriptionFeeResponse = null;
		boolean parsed = false;
		try {
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			saxParserFactory.setNamespaceAware(true);
			SAXParser saxParser = saxParserFactory.newSAXParser();
			XMLReader xmlReader = saxParser.getXMLReader();
			try {
				// Turns off resolving of external general and parameter entities. If the reader
				// rejects the first feature, the second is not attempted, the SAXException is
				// ignored and the parse goes on with the reader's defaults.
				xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// The parser does not support these features
			}

			// A new handler is made for each call, so its section, buffer and current objects
			// start empty for every parse.
			SubscriptionFeeHandler subscriptionFeeHandler = new SubscriptionFeeHandler();
			xmlReader.setContentHandler(subscriptionFeeHandler);

			// Runs the whole parse before returning, and the callbacks fill
			// subscriptionFeeResponse along the way. An exception thrown inside a callback ends
			// the parse here and skips setting parsed. One example is a NullPointerException from
			// Severity text arriving with no ErrorDetail started.
			xmlReader.parse(new InputSource(new StringReader(xmlResponse)));
			parsed = true;

		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception ex) {
			// Every failure is only printed, and the caller gets null.
			ex.printStackTrace();
		}
		// Returns the static field the handler filled, not a local; parseResponse is synchronized
		// so two parses cannot overwrite each other's result. It is returned only when parsing
		// completed.
		return parsed ? subscriptionFeeResponse : null;
	}

	@Override
	public WebServiceResponse parse(String xmlString) {
		return ParseSubscriptionFeeResponse.parseResponse(xmlString);
	}

	static class SubscriptionFeeHandler extends DefaultHandler {
		/**
		 * Local name of the most recently started element. Every end tag clears it, so text after
		 * a closing tag matches no field.
		 */
		private String elementName = "";
		// Enclosing element that decides where Code/Description text goes
		private String section = "";
		/**
		 * Set to ErrorDetail when that element opens. The section falls back to it when
		 * PrimaryErrorCode, SubErrorCode or AdditionalInformation closes.
		 */
		private String defaultSection = "";

		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;

		/**
		 * startElement replaces this buffer, so it only holds text received since the last start
		 * tag.
		 */
		private StringBuilder textBuffer = null;

		private SubscriptionFeeHandler() {
		}

		@Override
		public void startDocument() {
			subscriptionFeeResponse = new GetSubscriptionFeeResponse();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) {

			// Several containers have Code and Description children, and the section set here is
			// how characters tells them apart. Containers that need an object create it here,
			// before any child text arrives.
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")) {

				section = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {

				section = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {

				defaultSection = localName;

				errorDetail = new ErrorDetail();

				section = localName;

				// Marks the response as a fault as soon as an ErrorDetail starts, before its
				// contents are read.
				subscriptionFeeResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {

				section = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {

				section = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {

				section = localName;
				additionalInformation = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {

				value = new CodeDescription();
				section = localName;
			} else if (localName.equalsIgnoreCase("SubscriptionFee")) {
				section = localName;
			} else if (localName.equalsIgnoreCase("Disclaimer")) {
				section = localName;
			}

			elementName = localName;
			// Every start tag resets the buffer, container or leaf, so a leaf's text never
			// includes a sibling's or parent's text.
			textBuffer = new StringBuilder();
		}

		@Override
		public void characters(char[] charArray, int startPos, int endPos) {
			// SAX may deliver one element's text over several calls. Appending to the buffer and
			// re-setting the field with the whole buffer each time leaves the complete text after
			// the last call.
			textBuffer.append(charArray, startPos, endPos);
			if (elementName.equalsIgnoreCase("Code")) {

				// For <ErrorDetail><PrimaryErrorCode><Code>250</Code>, section is PrimaryErrorCode
				// when the text 250 arrives. The text therefore goes to the primary error code,
				// not to the response status.
				if (section.equalsIgnoreCase("ResponseStatus")) {

					subscriptionFeeResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
				} else if (section.equalsIgnoreCase("Alert")) {

					alert.setCode(textBuffer.toString());
				} else if (section.equalsIgnoreCase("PrimaryErrorCode")) {

					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				} else if (section.equalsIgnoreCase("SubErrorCode")) {

					subErrorCode.setCode(textBuffer.toString());
				} else if (section.equalsIgnoreCase("Value")) {

					value.setCode(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("Description")) {

				if (section.equalsIgnoreCase("ResponseStatus")) {

					subscriptionFeeResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				} else if (section.equalsIgnoreCase("Alert")) {

					alert.setDescription(textBuffer.toString());
				} else if (section.equalsIgnoreCase("PrimaryErrorCode")) {

					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				} else if (section.equalsIgnoreCase("SubErrorCode")) {

					subErrorCode.setDescription(textBuffer.toString());
				} else if (section.equalsIgnoreCase("Value")) {

					value.setDescription(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("Severity")) {

				// Severity, MinimumRetrySeconds and the location fields go to errorDetail without
				// a section check, so they depend on an ErrorDetail having started.
				errorDetail.setSeverity(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("Digest")) {

				if (section.equalsIgnoreCase("PrimaryErrorCode")) {

					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				} else if (section.equalsIgnoreCase("SubErrorCode")) {

					subErrorCode.setDigest(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("MinimumRetrySeconds")) {

				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("LocationElementName")) {

				errorDetail.getLocation().setLocationElementName(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("XPathOfElement")) {

				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("OriginalValue")) {

				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("Type")) {

				additionalInformation.setType(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("AuthenticationToken")) {

				// Stored through UsernameToken's static setter rather than on the returned
				// response. The call happens even if parseResponse later returns null.
				UsernameToken.setSessionToken(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("Amount")) {

				// Fee fields are taken only while section is SubscriptionFee; a same-named element
				// in another section is ignored.
				if (section.equalsIgnoreCase("SubscriptionFee")) {

					subscriptionFeeResponse.getSubscriptionFee().setAmount(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("CurrencyCode")) {

				if (section.equalsIgnoreCase("SubscriptionFee")) {

					subscriptionFeeResponse.getSubscriptionFee().setCurrencyCode(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("SubscriptionExpirationDate")) {

				if (section.equalsIgnoreCase("SubscriptionFee")) {

					subscriptionFeeResponse.getSubscriptionFee().setSubscriptionExpirationDate(textBuffer.toString());
				}
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) {

			if (localName.equalsIgnoreCase("Alert")) {
				// Alerts are added on close, after characters has filled their code and
				// description.
				subscriptionFeeResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {

				// Going back to ErrorDetail stops later Code or Description text from landing in
				// the primary error code.
				section = defaultSection;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {

				section = defaultSection;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {

				additionalInformation.getValue().add(value);
				// Returns to the enclosing AdditionalInformation section, so its next Value is
				// handled the same way.
				section = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {

				errorDetail.getAdditionalInformation().add(additionalInformation);
				section = defaultSection;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {

				subscriptionFeeResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("Disclaimer") && textBuffer.length() > 0) {

				// Added once the element closes, so text split into chunks gives one whole entry.
				subscriptionFeeResponse.getDisclaimers().add(textBuffer.toString());
			}

			elementName = "";
		}
	}
}
