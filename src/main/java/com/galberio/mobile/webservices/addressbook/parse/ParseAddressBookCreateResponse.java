package com.galberio.mobile.webservices.addressbook.parse;

import com.galberio.mobile.webservices.addressbook.response.AddressBookCreateResponse;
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
 * This class contains the Parse Processing code for ParseAddressBookCreateResponse Responses.
 * This parse requires the use of the XMLReader class.
 **/
public class ParseAddressBookCreateResponse {

    /**
     * Shared static result, replaced at the start of each parse; parseResponse is synchronized so
     * concurrent calls do not overwrite each other's response.
     */
    private static AddressBookCreateResponse createResponse = null;

    /**
     * This method is used to parse ParseAddressBookCreateResponse Response document.
     *
     * @return ParseAddressBookCreateResponse Response Object that holds the values from the XML that was parsed
     */
    public static synchronized AddressBookCreateResponse parseResponse(String xmlStr) {
		AddressBookCreateResponse result = null;
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			// Namespace awareness is needed because the handler matches on localName; without it
			// localName can be empty.
			spf.setNamespaceAware(true);
			// refuse DOCTYPE declarations where the parser supports it
			try {
				// Not every parser knows this feature, so a failure to set it is ignored and
				// parsing goes on without it.
				spf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			} catch (Exception ignored) {
			}
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			AddressBookCreateHandler addressBookCreateHandler = new AddressBookCreateHandler();
			xr.setContentHandler(addressBookCreateHandler);
			xr.parse(new InputSource(new StringReader(xmlStr)));
			result = createResponse;
    	} catch (NullPointerException npe) {
			npe.printStackTrace();
    	} catch (ParserConfigurationException pce) {
    		pce.printStackTrace();
    	} catch (SAXException saxe) {
			saxe.printStackTrace();
    	} catch (IOException ioe) {
			ioe.printStackTrace();
    	} catch (Exception e) {
			e.printStackTrace();
		}
		
        return result;
	}

    /**
     * This class contains all of the Parse Processing methods
     */
    static class AddressBookCreateHandler extends DefaultHandler {

        private String currentElement = "";
        private final StringBuilder text = new StringBuilder();
        private String currentParent = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private String errorDetailTag = "";
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;

		private AddressBookCreateHandler() {}

        /**
 		 * This method is used to Start the Document Parsing
		 **/

        @Override
		public void startDocument () {
			// A fresh response per document, so data from a previous parse does not carry over.
			createResponse = new AddressBookCreateResponse();
		}

        /**
 		 * This method is used to Start Parsing the Element
 		 *
 		 * @param uri
 		 * @param localName
 		 * @param qName
 		 * @param attributes
 		 **/

		@Override
		public void startElement (final String uri, final String localName, final String qName, final Attributes attributes) {

			// currentParent records which container the next Code or Description text belongs to;
			// nested elements overwrite it and endElement restores it.
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference") || localName.equalsIgnoreCase("AddressBookCreateResponse")) {
				currentParent = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentParent = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				errorDetailTag = localName;
				errorDetail = new ErrorDetail();
				currentParent = localName;
	            // Seeing any ErrorDetail marks the whole response as a fault.
	            createResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentParent = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentParent = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				currentParent = localName;
				additionalInformation = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				value = new CodeDescription();
				currentParent = localName;
			}

			// Set for every element, so characters() can route text by the innermost open element.
			currentElement = localName;
			text.setLength(0);

		}

        /**
 		 * This method is used to Parse the Element and its data that exist within the &#60; and &#62; characters.
 		 *
 		 * @param ch
 		 * @param start
 		 * @param length
 		 **/

        @Override
		public void characters (final char[] ch, final int start, final int length) {

			// SAX may split one text node across several calls; the chunks are accumulated so the
			// field ends up holding the whole text.
			text.append(ch, start, length);
			String value = text.toString();
			// Code and Description are shared tag names, so the parent decides which object
			// receives them.
			if (currentElement.equalsIgnoreCase("Code")) {
				if (currentParent.equalsIgnoreCase("ResponseStatus")) {
					createResponse.getResponse().getResponseStatus().setCode(value);
				} else if (currentParent.equalsIgnoreCase("Alert")) {
					alert.setCode(value);
				} else if (currentParent.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(value);
				} else if (currentParent.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(value);
				} else if (currentParent.equalsIgnoreCase("Value")) {
					this.value.setCode(value);
				}
			} else if (currentElement.equalsIgnoreCase("Description")) {
				if (currentParent.equalsIgnoreCase("ResponseStatus")) {
					createResponse.getResponse().getResponseStatus().setDescription(value);
				} else if (currentParent.equalsIgnoreCase("Alert")) {
					alert.setDescription(value);
				} else if (currentParent.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(value);
				} else if (currentParent.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(value);
				} else if (currentParent.equalsIgnoreCase("Value")) {
					this.value.setDescription(value);
				}
			} else if (currentElement.equalsIgnoreCase("CustomerContext")) {
				createResponse.getResponse().getTransactionReference().setCustomerContext(value);
			} else if (currentElement.equalsIgnoreCase("TransactionIdentifier")) {
				createResponse.getResponse().getTransactionReference().setTransactionIdentifier(value);
			} else if (currentElement.equalsIgnoreCase("Severity")) {
				// These error fields assume an ErrorDetail was opened first; text outside one
				// would hit a null errorDetail.
				errorDetail.setSeverity(value);
			} else if (currentElement.equalsIgnoreCase("Digest")) {
				if (currentParent.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(value);
				} else if (currentParent.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(value);
				}
			} else if (currentElement.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(value);
			} else if (currentElement.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(value);
			} else if (currentElement.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(value);
			} else if (currentElement.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(value);
			} else if (currentElement.equalsIgnoreCase("Type")) {
				additionalInformation.setType(value);
			} else if (currentElement.equalsIgnoreCase("AuthenticationToken")) {
				// The token is stored through a static setter, affecting state beyond this
				// response object.
				UsernameToken.setSessionToken(value);
			}
		}

        /**
 		 * This method is used to Match the ending Element to the Parent Element if exist within the &#60; and &#62; characters.
 		 *
 		 * @param uri
 		 * @param localName
 		 * @param qName
 		 **/

		@Override
		public void endElement (final String uri, final String localName, final String qName) {
			if (localName.equalsIgnoreCase("Alert")) {
				createResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Leaving an error code returns text routing to the enclosing ErrorDetail.
				currentParent = errorDetailTag;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentParent = errorDetailTag;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				// Each Value is attached to the AdditionalInformation currently open.
				additionalInformation.getValue().add(value);
				currentParent = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				currentParent = errorDetailTag;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				createResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("Response")) {
				// After Response closes, later text is routed as top-level
				// AddressBookCreateResponse content.
				currentParent = "AddressBookCreateResponse";
			}
			// Cleared so whitespace between elements is not routed to the element that just
			// closed.
			currentElement = "";
		}
	} 
}
