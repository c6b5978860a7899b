/*
 * Turns the XML text of an address book retrieve reply into an AddressBookRetrieveResponse. The
 * entry points are the static parseResponse and the WebServiceResponseParser method parse on a
 * lazily created shared instance. Each call builds a namespace-aware SAX reader and a new
 * AddressBookRetrieveHandler, and returns that handler's response after a clean parse or null
 * after any exception. The handler tracks the last container element in context and a wider record
 * scope in errorContext. Leaf text is routed by element name plus one of these two. List entries
 * are added when their start tags open, while alerts and error parts are attached when their end
 * tags close.
 */
package com.galberio.mobile.webservices.addressbook.parse;

import com.galberio.mobile.webservices.addressbook.response.AddressBookRetrieveResponse;
import com.galberio.mobile.webservices.addressbook.type.AddressBook;
import com.galberio.mobile.webservices.addressbook.type.SimpleAddressListElement;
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
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX parse class to parse the Address Book Retrieve responses. This class contains methods to encapsulate all the data into
 * different beans.
 * 
 * 
 */
public class ParseAddressBookRetrieveResponse implements WebServiceResponseParser {

	/**
	 * Not used by the parse; each handler builds and returns its own response object.
	 */
	private static AddressBookRetrieveResponse retrieveResponse = null;
	/**
	 * Created on the first getInstance call. It holds no parse state, because parseResponse is
	 * static and builds its own handler.
	 */
	private static ParseAddressBookRetrieveResponse instance = null;

	/**
	 * Gets the singleton instance of ParseAddressBookRetrieveResponse.
	 * 
	 * @return The Singleton object of this class.
	 */
	public static ParseAddressBookRetrieveResponse getInstance() {
		if (instance == null) {
			instance = new ParseAddressBookRetrieveResponse();
		}
		return instance;
	}

	/**
	 * This method is employed to parse the response corresponding to the Address Book Retrieve request.
	 * 
	 * @param response The raw response from Address Book Retrieve request
	 * @return AddressBookRetrieveResponse An instance of {@link AddressBookRetrieveResponse} object
	 */
	public static AddressBookRetrieveResponse parseResponse(String response) {
		// Same reader setup as the delete parser: namespace awareness supplies localName, and
		// external entities are switched off where the reader allows it.
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();
			try {
				xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// the parser does not support switching off external entities
			}
			// Each call gets its own handler, so its response object is not shared with any other
			// call.
			AddressBookRetrieveHandler handler = new AddressBookRetrieveHandler();
			xmlreader.setContentHandler(handler);
			InputSource is = new InputSource(new StringReader(response));
			xmlreader.parse(is);
			// Reached only when parse returns normally; a failure partway jumps to a catch, and
			// the partly filled response is dropped.
			return handler.retrieveResponse;
		} catch (NullPointerException e) {
			// A null response string fails in the StringReader constructor. A leaf such as
			// Severity or Type outside its container reaches a null errorDetail or
			// additionalInformation. Both cases end in one of these catches.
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
		// On failure, returns null.
		return null;

	}

	/**
	 * Handler Class for parsing the Address Book retrieve XML response.
	 * 
	 * 
	 */
	static class AddressBookRetrieveHandler extends DefaultHandler {

		/**
		 * Created in startDocument and filled throughout the parse; parseResponse reads it once
		 * the parse returns.
		 */
		private AddressBookRetrieveResponse retrieveResponse = null;
		private String elementName = "";
		/**
		 * Last container element opened. It routes Code, Description, Digest, AddressID,
		 * AddressNickname, Name and ContactName.
		 */
		private String context = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		/**
		 * Wider scope than context: only ErrorDetail, Address and DetailAddressListElement set it,
		 * and nested codes leave it alone. It restores context after PrimaryErrorCode,
		 * SubErrorCode and AdditionalInformation close, and it routes the physical address, phone,
		 * fax and email fields.
		 */
		private String errorContext = "";
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;
		/**
		 * The current list entries. Each one is already in the response's list when created, so
		 * later setters fill the stored object in place.
		 */
		private SimpleAddressListElement simpleAddressListElement = null;
		private AddressBook detailAddressListElement = null;
		/**
		 * Replaced by a new buffer at every start tag, so text never carries from one element into
		 * the next; it holds the value read so far for the current element.
		 */
		private StringBuilder textBuffer = null;

		private AddressBookRetrieveHandler() {}

		@Override
		public void startDocument() {

			// Must run before any element event, because the start and text handlers write
			// straight into this object.
			retrieveResponse = new AddressBookRetrieveResponse();

		}

		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {

			if (localName.equalsIgnoreCase("ResponseStatus")) {
				context = localName;
			} else if (localName.equalsIgnoreCase("TransactionReference")) {
				context = localName;
			} else if (localName.equalsIgnoreCase("AddressBookRetrieveResponse")) {
				context = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				context = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				errorContext = localName;
				errorDetail = new ErrorDetail();
				context = localName;
				// Any ErrorDetail marks the response as a fault, whatever codes it contains.
				retrieveResponse.setHasFault("true");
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
			} else if (localName.equalsIgnoreCase("Address")) {
				errorContext = localName;
				context = localName;
			} else if (localName.equalsIgnoreCase("SimpleAddressListElement")) {
				// The entry is added when its element opens, not when it closes, so an entry with
				// no child text still appears in the list with nothing written by this handler.
				simpleAddressListElement = new SimpleAddressListElement();
				retrieveResponse.getSimpleAddressList().add(simpleAddressListElement);
				context = localName;
			} else if (localName.equalsIgnoreCase("DetailAddressListElement")) {
				// Also sets errorContext, so this detail entry's address, phone, fax and email
				// fields land on it.
				detailAddressListElement = new AddressBook();
				retrieveResponse.getDetailAddressList().getAddressBook().add(detailAddressListElement);
				errorContext = localName;
				context = localName;
			}

			elementName = localName;
			textBuffer = new StringBuilder();

		}

		/**
		 * Every call writes all the text gathered so far, so a value split into chunks ends up
		 * complete. For example, AddressID text arriving as 12 and then 34 stores 12 and then
		 * 1234.
		 */
		@Override
		public void characters(char[] ch, int start, int length) {

			textBuffer.append(ch, start, length);

			if (this.elementName.equalsIgnoreCase("Code")) {
				if (context.equalsIgnoreCase("ResponseStatus")) {
					retrieveResponse.getResponse().getResponseStatus().setCode(textBuffer.toString());
				} else if (context.equalsIgnoreCase("Alert")) {
					alert.setCode(textBuffer.toString());
				} else if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(textBuffer.toString());
				} else if (context.equalsIgnoreCase("Value")) {
					value.setCode(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("Description")) {
				if (context.equalsIgnoreCase("ResponseStatus")) {
					retrieveResponse.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				} else if (context.equalsIgnoreCase("Alert")) {
					alert.setDescription(textBuffer.toString());
				} else if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(textBuffer.toString());
				} else if (context.equalsIgnoreCase("Value")) {
					value.setDescription(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("CustomerContext")) {
				retrieveResponse.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
			} else if (this.elementName.equalsIgnoreCase("TransactionIdentifier")) {
				retrieveResponse.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			} else if (this.elementName.equalsIgnoreCase("Severity")) {
				errorDetail.setSeverity(textBuffer.toString());
			} else if (this.elementName.equalsIgnoreCase("Digest")) {
				if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			} else if (this.elementName.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(textBuffer.toString());
			} else if (this.elementName.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			} else if (this.elementName.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			} else if (this.elementName.equalsIgnoreCase("Type")) {
				additionalInformation.setType(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("AuthenticationToken")) {
				UsernameToken.setSessionToken(textBuffer.toString());
			} else if (this.elementName.equalsIgnoreCase("AddressID")) {
				// An AddressID goes to the simple entry, the detail entry or the single address,
				// depending on context. In any other context, such as Alert, it is dropped.
				if (context.equalsIgnoreCase("SimpleAddressListElement")) {
					simpleAddressListElement.setAddressId(textBuffer.toString());
				} else if (context.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.setAddressId(textBuffer.toString());
				} else if (context.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().setAddressId(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("AddressNickname")) {
				if (context.equalsIgnoreCase("SimpleAddressListElement")) {
					simpleAddressListElement.setAddressNickname(textBuffer.toString());
				} else if (context.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.setAddressNickname(textBuffer.toString());
				} else if (context.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().setAddressNickname(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("Name")) {
				if (context.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.setName(textBuffer.toString());
				} else if (context.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().setName(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("ContactName")) {
				if (context.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.setContactName(textBuffer.toString());
				} else if (context.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().setContactName(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("AddressLine1")) {
				// These fields test errorContext, which changes only when ErrorDetail, Address or
				// DetailAddressListElement opens. If an ErrorDetail has opened since the record
				// began, errorContext names it, and the value matches neither branch.
				if (errorContext.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.getPhysicalAddress().setAddressLine1(textBuffer.toString());
				} else if (errorContext.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().getPhysicalAddress().setAddressLine1(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("AddressLine2")) {
				if (errorContext.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.getPhysicalAddress().setAddressLine2(textBuffer.toString());
				} else if (errorContext.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().getPhysicalAddress().setAddressLine2(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("AddressLine3")) {
				if (errorContext.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.getPhysicalAddress().setAddressLine3(textBuffer.toString());
				} else if (errorContext.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().getPhysicalAddress().setAddressLine3(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("City")) {
				if (errorContext.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.getPhysicalAddress().setCity(textBuffer.toString());
				} else if (errorContext.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().getPhysicalAddress().setCity(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("StateProvince")) {
				if (errorContext.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.getPhysicalAddress().setStateProvince(textBuffer.toString());
				} else if (errorContext.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().getPhysicalAddress().setStateProvince(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("PostalCode")) {
				if (errorContext.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.getPhysicalAddress().setPostalCode(textBuffer.toString());
				} else if (errorContext.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().getPhysicalAddress().setPostalCode(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("Country")) {
				if (errorContext.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.getPhysicalAddress().setCountry(textBuffer.toString());
				} else if (errorContext.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().getPhysicalAddress().setCountry(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("Number")) {
				if (errorContext.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.getPhone().setNumber(textBuffer.toString());
				} else if (errorContext.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().getPhone().setNumber(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("Extension")) {
				if (errorContext.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.getPhone().setExtension(textBuffer.toString());
				} else if (errorContext.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().getPhone().setExtension(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("FaxNumber")) {
				if (errorContext.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.setFaxNumber(textBuffer.toString());
				} else if (errorContext.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().setFaxNumber(textBuffer.toString());
				}
			} else if (this.elementName.equalsIgnoreCase("EmailAddress")) {
				if (errorContext.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.setEmailAddress(textBuffer.toString());
				} else if (errorContext.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().setEmailAddress(textBuffer.toString());
				}
			} 
		}

		/**
		 * Closing tags attach finished alerts, sub codes, values, additional information and error
		 * details to their parents, and move context back to the enclosing scope.
		 */
		@Override
		public void endElement(String uri, String localName, String cName) {
			if (localName.equalsIgnoreCase("Alert")) {
				retrieveResponse.getResponse().getAlerts().add(alert);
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
				retrieveResponse.getError().getErrorDetails().add(errorDetail);
			} else if (elementName.equalsIgnoreCase("isResidential")) {
				if (errorContext.equalsIgnoreCase("DetailAddressListElement")) {
					detailAddressListElement.setIsResidential("true");
				} else if (errorContext.equalsIgnoreCase("Address")) {
					retrieveResponse.getAddress().setIsResidential("true");
				} 
			}
			// Cleared so that whitespace between tags matches no branch in characters, although it
			// is still appended to the current buffer.
			elementName = "";
		}

	}

	@Override
	public WebServiceResponse parse(String response) {
		// Adapts the static parser to the WebServiceResponseParser interface; the result comes
		// from the handler used for this call.
		return parseResponse(response);
	}

}
