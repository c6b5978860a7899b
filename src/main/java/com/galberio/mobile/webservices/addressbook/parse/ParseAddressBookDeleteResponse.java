/*
 * Turns the XML text of an address book delete reply into an AddressBookDeleteResponse using a SAX
 * handler. parseResponse builds a namespace-aware reader, gives it a fresh
 * AddressBookDeleteHandler and returns that handler's result only when the parse ends without an
 * exception. The handler keeps a context string naming the last container element opened, so that
 * leaf elements such as Code or Description reach the right object. Finished alerts, error details
 * and address IDs are attached to the response when their elements close. An AuthenticationToken
 * value is passed to UsernameToken as the session token instead of being stored in the response.
 */
package com.galberio.mobile.webservices.addressbook.parse;

import com.galberio.mobile.webservices.addressbook.response.AddressBookDeleteResponse;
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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX parse class to parse the Address ID delete responses. This class contains methods to encapsulate all the data into
 * an instance of {@link AddressBookDeleteResponse} object.
 * 
 * 
 */
public class ParseAddressBookDeleteResponse {

	/**
	 * Not written by the parse; each handler keeps its own result, so parses running at the same
	 * time on other threads do not overwrite one another.
	 */
	private static AddressBookDeleteResponse deleteResponse = null;

	/**
	 * This method is employed to parse the response corresponding to the address Id deletion request.
	 * 
	 * @param response The raw response from Address Book delete request
	 * @return AddressBookDeleteResponse An instance of {@link AddressBookDeleteResponse} object
	 */
	public static AddressBookDeleteResponse parseResponse(String response) {
		// A new handler per call keeps each parse's state and result apart. parsed becomes true
		// only after xmlreader.parse returns normally, so a response filled partway by a failed
		// parse is never handed back.
		AddressBookDeleteHandler handler = new AddressBookDeleteHandler();
		boolean parsed = false;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// With namespace awareness on, the reader passes the element name without its prefix
			// as localName, which every comparison in the handler depends on; without it, SAX
			// readers may pass an empty localName.
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();
			try {
				// Switching off external general and parameter entities stops the reader from
				// loading outside content named in the reply; a reader that rejects these features
				// keeps its defaults and the parse goes on.
				xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// the parser does not support switching off external entities
			}
			xmlreader.setContentHandler(handler);
			// A null response makes the StringReader constructor throw NullPointerException, which
			// the first catch takes. A leaf such as Severity or Type appearing outside its
			// container reaches a null errorDetail or additionalInformation during the parse and
			// ends there too.
			InputSource is = new InputSource(new StringReader(response));
			xmlreader.parse(is);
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
		// On any failure, returns null.
		return parsed ? handler.deleteResponse : null;

	}

	/**
	 * Handler Class for parsing the XML response.
	 * 
	 * 
	 */
	static class AddressBookDeleteHandler extends DefaultHandler {

		/**
		 * Name of the element most recently started. It is cleared at every end tag, so text
		 * between elements matches no branch in characters.
		 */
		private String elementName = "";
		/**
		 * Last container element opened, such as ResponseStatus, Alert, PrimaryErrorCode,
		 * SubErrorCode or Value; it decides which object a Code, Description or Digest value goes
		 * to.
		 */
		private String context = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		/**
		 * Set to ErrorDetail when one opens; the end tags of PrimaryErrorCode, SubErrorCode and
		 * AdditionalInformation restore context to it.
		 */
		private String errorContext = "";
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;
		/**
		 * Holds the latest AddressID text until its end tag adds it to the list. It starts null
		 * and is reset to an empty string after each add, so an AddressID element with no text
		 * adds whichever of these it holds at that moment.
		 */
		private String addressId;
		private AddressBookDeleteResponse deleteResponse = null;
		/**
		 * Text of the current element. It is emptied at every start tag and grown by each
		 * characters call.
		 */
		private final StringBuilder text = new StringBuilder();

		private AddressBookDeleteHandler() {}

		@Override
		public void startDocument() {

			// A fresh response per document. The start, text and end handlers all write into it,
			// so this must run before any element event.
			deleteResponse = new AddressBookDeleteResponse();

		}

		/**
		 * Records context and creates the object that later leaf values fill; no values are
		 * written here, only from characters.
		 */
		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {

			text.setLength(0);
			if (localName.equalsIgnoreCase("ResponseStatus")) {
				context = localName;
			} else if (localName.equalsIgnoreCase("TransactionReference")) {
				context = localName;
			} else if (localName.equalsIgnoreCase("AddressBookDeleteResponse")) {
				context = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				context = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				errorContext = localName;
				errorDetail = new ErrorDetail();
				context = localName;
				// Any ErrorDetail marks the response as a fault, whatever codes it contains.
				deleteResponse.setHasFault("true");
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
			}
			elementName = localName;

		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// SAX may deliver one text node in several chunks. The chunks are collected, so each
			// call stores the whole value read so far.
			text.append(ch, start, length);
			// Example: if the text 200 arrives as 2 and then 00, the first call stores 2 and the
			// second overwrites it with 200.
			String chars = text.toString();
			if (this.elementName.equalsIgnoreCase("Code")) {
				if (context.equalsIgnoreCase("ResponseStatus")) {
					deleteResponse.getResponse().getResponseStatus().setCode(chars);
				} else if (context.equalsIgnoreCase("Alert")) {
					alert.setCode(chars);
				} else if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(chars);
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(chars);
				} else if (context.equalsIgnoreCase("Value")) {
					value.setCode(chars);
				}
			} else if (this.elementName.equalsIgnoreCase("Description")) {
				if (context.equalsIgnoreCase("ResponseStatus")) {
					deleteResponse.getResponse().getResponseStatus().setDescription(chars);
				} else if (context.equalsIgnoreCase("Alert")) {
					alert.setDescription(chars);
				} else if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(chars);
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(chars);
				} else if (context.equalsIgnoreCase("Value")) {
					value.setDescription(chars);
				}
			} else if (this.elementName.equalsIgnoreCase("CustomerContext")) {
				deleteResponse.getResponse().getTransactionReference().setCustomerContext(chars);
			} else if (this.elementName.equalsIgnoreCase("TransactionIdentifier")) {
				deleteResponse.getResponse().getTransactionReference().setTransactionIdentifier(chars);
			} else if (this.elementName.equalsIgnoreCase("Severity")) {
				errorDetail.setSeverity(chars);
			} else if (this.elementName.equalsIgnoreCase("Digest")) {
				if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(chars);
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(chars);
				}
			} else if (this.elementName.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(chars);
			} else if (this.elementName.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(chars);
			} else if (this.elementName.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(chars);
			} else if (this.elementName.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(chars);
			} else if (this.elementName.equalsIgnoreCase("Type")) {
				additionalInformation.setType(chars);
			} else if (elementName.equalsIgnoreCase("AuthenticationToken")) {
				UsernameToken.setSessionToken(chars);
			} else if (this.elementName.equalsIgnoreCase("AddressID")) {
				addressId = chars;
			}
		}

		/**
		 * Closing tags attach each finished object to its parent and move context back out one
		 * level. For example, closing Value adds it to the current AdditionalInformation and sets
		 * context to AdditionalInformation, so later text is no longer routed to that Value.
		 */
		@Override
		public void endElement(String uri, String localName, String cName) {
			if (localName.equalsIgnoreCase("Alert")) {
				deleteResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				context = errorContext;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				context = errorContext;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(value);
				context = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				context = errorContext;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				deleteResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("Response")) {
				// Closing Response moves context out of ResponseStatus or TransactionReference
				// scope and back to the outer element.
				context = "AddressBookDeleteResponse";
			} else if (localName.equalsIgnoreCase("AddressID")) {
				deleteResponse.getAddressIDs().add(addressId);
				addressId = "";
			}
			elementName = "";
		}

	}

}
