/*
 * Parses a message-center SOAP response string into a GetMessageResponse, using a SAX parser whose
 * content handler fills one shared static result as events arrive. parseResponse sets up a
 * namespace-aware reader, attaches a new handler and starts the parse. startDocument creates the
 * result, and startElement records which block and element are open and creates the holder for
 * each repeating item. characters copies text into the field chosen by the open element and its
 * container, and endElement adds finished items to their lists. The handler reads and writes the
 * outer class's static field, so it only works inside a parse started by parseResponse.
 */
package com.galberio.mobile.webservices.messagecenter.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.messagecenter.response.GetMessageResponse;
import com.galberio.mobile.webservices.messagecenter.type.MessageDetail;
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

/**
 * The only public member is parseResponse; parse state lives in the static result and in a new
 * handler made for each call.
 */
public class ParseGetMessageResponse {

	/**
	 * Shared static result: cleared at the start of each parse and replaced in startDocument;
	 * parseResponse is synchronized so concurrent parses do not overwrite each other.
	 */
	private static GetMessageResponse getMessageResponse = null;

	/**
	 * Returns null when parsing fails. Errors are printed, never thrown.
	 */
	public static synchronized GetMessageResponse parseResponse(String response) {
		// Clears the previous call's result. An exception at any point before the parse finishes
		// leaves parsed false, so the method returns null.
		getMessageResponse = null;
		boolean parsed = false;
		try {
			SAXParserFactory myFactory = SAXParserFactory.newInstance();
			// The handler matches on localName, which a parser that is not namespace-aware may
			// leave empty; with namespaces on, prefixed tags such as soapenv:Body match by their
			// local part.
			myFactory.setNamespaceAware(true);
			SAXParser sax = myFactory.newSAXParser();
			XMLReader reader = sax.getXMLReader();

			try {
				// Turns off external general and parameter entities so the parser does not load
				// outside content referenced by the response. A parser that rejects a feature
				// throws SAXException, which is ignored so parsing still goes ahead.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// Parser does not support these features; continue with its defaults
			}

			// A new handler for each call, so its node-tracking fields start empty on every parse.
			reader.setContentHandler(new GetMessageResponseHandler());
			reader.parse(new InputSource(new StringReader(response)));
			// Reached only when parse returns normally. startDocument may already have built a
			// partial result, but that result is dropped unless this line runs.
			parsed = true;
		} catch (NullPointerException npe) {
			npe.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception err) {
			err.printStackTrace();
		}
		return parsed ? getMessageResponse : null;
	}

	/**
	 * Tracks position with three strings. section is the enclosing block (ErrorDetail or
	 * LoginResponse). currentNode is the container whose Code, Description or Digest children are
	 * being read. prevNode is the innermost element just opened.
	 */
	private static class GetMessageResponseHandler extends DefaultHandler {

		private String prevNode = "";
		private String currentNode = "";
		private String section = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode code = null;
		private AdditionalInformation ai = null;
		private CodeDescription value = null;
		/**
		 * characters may deliver one element's text in several chunks. The buffer collects them,
		 * and each chunk sets the field again with the full text so far.
		 */
		private StringBuilder strValues = null;
		private MessageDetail messageDetail = null;

		/* Called when we enter an XML document */
		@Override
		public void startDocument() throws SAXException {
			// Created here, so the result exists before the first startElement or characters call
			// writes into it.
			getMessageResponse = new GetMessageResponse();
		}

		/* Called when we enter any XML tag */
		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

			// Start Response block
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")) {
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentNode = localName;
				// Each Alert gets a fresh holder. Its Code and Description children fill it, and
				// its end tag adds it to the response's alert list.
				alert = new CodeDescription();
			} else
			// Start Error block
			if (localName.equalsIgnoreCase("ErrorDetail")) {
				// Marks the error block, so PrimaryErrorCode, SubErrorCode and
				// AdditionalInformation can set currentNode back to it when they close. Also flags
				// the response as a fault.
				section = localName;
				errorDetail = new ErrorDetail();
				currentNode = localName;
				getMessageResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentNode = localName;
				code = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				currentNode = localName;
				ai = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				value = new CodeDescription();
				currentNode = localName;
			} else
			// Start Login Response block
			if (localName.equalsIgnoreCase("LoginResponse")) {
				// Makes LoginResponse the section, so the end of ResponseCode restores it.
				section = localName;
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("ResponseCode")) {
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("MessageList")) {
				currentNode = localName;
				// One MessageDetail per MessageList element. It collects message fields until the
				// end tag appends it.
				messageDetail = new MessageDetail();
			}
			// Runs for every element, matched or not. Names that match nothing leave currentNode
			// and section alone, which is how a leaf such as Code takes on its container. The
			// buffer restarts so earlier text is not carried over.
			prevNode = localName;
			strValues = new StringBuilder();
		}

		/* Called when the parser encounters PCDATA */
		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			// Example: for <Alert><Code>X1</Code>, Alert sets currentNode to Alert and Code sets
			// prevNode to Code, so X1 goes to alert.setCode.
			strValues.append(ch, start, length);
			// Code and Description are shared child names, so currentNode picks the target. A Code
			// under an unlisted container is ignored.
			if (prevNode.equalsIgnoreCase("Code")) {
				// Start Response block
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					getMessageResponse.getResponse().getResponseStatus().setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setCode(strValues.toString());
				} else
				// Start Error block
				if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Value")) {
					value.setCode(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("Description")) {
				// Start Response block
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					getMessageResponse.getResponse().getResponseStatus().setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setDescription(strValues.toString());
				} else
				// Start Error block
				if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Value")) {
					value.setDescription(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("CustomerContext")) {
				getMessageResponse.getResponse().getTransactionReference().setCustomerContext(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("TransactionIdentifier")) {
				getMessageResponse.getResponse().getTransactionReference().setTransactionIdentifier(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Severity")) {
				errorDetail.setSeverity(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Digest")) {
				// Digest is read only under the two error-code containers.
				if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDigest(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Type")) {
				// Written to the AdditionalInformation holder most recently created.
				ai.setType(strValues.toString());
			} else
			// Start Login Response block
			if (prevNode.equalsIgnoreCase("AuthenticationToken")) {
				// The session token goes to UsernameToken's static setter, not into the parsed
				// response, so it changes state outside this result.
				UsernameToken.setSessionToken(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("MessageID")) {
				// These fields write into messageDetail, which is set only between a MessageList
				// start tag and its end tag.
				messageDetail.getMessageType().setMessageID(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("MessageCategory")) {
				messageDetail.getMessageType().setMessageCategory(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("ReceiveDate")) {
				messageDetail.setReceiveDate(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("MessageBody")) {
				messageDetail.setMessageBody(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("ExpirationDate")) {
				messageDetail.setExpirationDate(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Subject")) {
				messageDetail.setSubject(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("AbstractText")) {
				messageDetail.setAbstractText(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Uri")) {
				messageDetail.setUri(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("ViewStatus")) {
				messageDetail.setViewStatus(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Locale")) {
				messageDetail.setLocale(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("ContentType")) {
				messageDetail.setContentType(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Charset")) {
				messageDetail.setCharset(strValues.toString());
			}
		}

		/* Called when we leave any XML tag */
		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {
			// Ending Response block
			if (localName.equalsIgnoreCase("Alert")) {
				// Items join their lists only at their end tag, once all their children have been
				// read.
				getMessageResponse.getResponse().getAlerts().add(alert);
			} else
			// Ending Error block
			if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Restoring section means a later Code or Digest no longer targets the closed
				// error code.
				currentNode = section;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentNode = section;
				errorDetail.getSubErrorCode().add(code);
			} else if (localName.equalsIgnoreCase("Value")) {
				ai.getValue().add(value);
				currentNode = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(ai);
				currentNode = section;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// Each ErrorDetail block adds one entry, so several blocks give several details.
				getMessageResponse.getError().getErrorDetails().add(errorDetail);
			} else
			// Ending Login Response block
			if (localName.equalsIgnoreCase("ResponseCode")) {
				currentNode = section;
			} else if (localName.equalsIgnoreCase("MessageList")) {
				getMessageResponse.getMessageList().add(messageDetail);
				// Cleared so message fields outside a MessageList do not write into the item
				// already added.
				messageDetail = null;
			}
			// Clearing prevNode stops text after an end tag, such as whitespace before the next
			// tag, from matching the closed element and overwriting its value with the longer
			// buffer.
			prevNode = "";
		}
	}

}
