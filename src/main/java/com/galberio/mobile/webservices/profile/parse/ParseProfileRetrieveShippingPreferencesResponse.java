/*
 * Turns an XML shipping-preferences reply, given as a string, into a
 * ProfileRetrieveShippingPreferencesResponse by running a namespace-aware SAX parse with the
 * nested handler. The handler writes into the outer static field: startDocument creates the
 * object, and the element callbacks fill its response status, transaction reference, alerts, error
 * details and shipping preferences. Container elements set a context name that decides where child
 * Code, Description and Digest text goes, and endElement attaches finished child objects to their
 * parents. An AuthenticationToken in the reply is also stored through UsernameToken, outside the
 * returned object.
 */
package com.galberio.mobile.webservices.profile.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveShippingPreferencesResponse;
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
 * Parses a shipping-preferences response into a response object. The result lives in a static
 * field, so parseResponse is synchronized to keep concurrent calls from sharing one instance.
 */
public class ParseProfileRetrieveShippingPreferencesResponse {
	
	/**
	 * Cleared at the start of each parse and replaced with a fresh object in startDocument. If
	 * parsing fails, parseResponse returns null.
	 */
	private static ProfileRetrieveShippingPreferencesResponse shippingPreferences = null;

	/**
	 * Every exception is printed and swallowed, so callers get null on any failure. They must
	 * check for null and the fault flag rather than expect an exception.
	 */
	public static synchronized ProfileRetrieveShippingPreferencesResponse parseResponse(String response){
		
		// Reset before parsing so that a failure before startDocument cannot leave a previous
		// call's result in the field.
		shippingPreferences = null;
		boolean parsed = false;
		try {
			SAXParserFactory saxParserFactory = null;
			SAXParser saxParser = null;
			XMLReader xmlReader;
			saxParserFactory = SAXParserFactory.newInstance();
			// Namespace awareness is needed because the handler matches on localName, which stays
			// empty when it is turned off.
			saxParserFactory.setNamespaceAware(true);
			saxParser = saxParserFactory.newSAXParser();
			xmlReader = saxParser.getXMLReader();
			// External entities are never loaded
			xmlReader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					// Any external entity reference resolves to an empty document, so the parse
					// continues with no content for it.
					return new InputSource(new StringReader(""));
				}
			});
			ShippingPreferencesHandler shippingPreferencesHandler = new ShippingPreferencesHandler();
			xmlReader.setContentHandler(shippingPreferencesHandler);
			xmlReader.parse(new InputSource(new StringReader(response)));
			// Set only after parse returns without throwing; a reply that fails part-way yields
			// null even though the field holds a partly filled object.
			parsed = true;
		}
		catch (NullPointerException nullPointerException) {
			nullPointerException.printStackTrace();
		} 
		catch (ParserConfigurationException parserConfigurationException) {
			parserConfigurationException.printStackTrace();
		} 
		catch (SAXException saxException) {
			saxException.printStackTrace();
		} 
		catch (IOException ioException) {
			ioException.printStackTrace();
		}
		catch (Exception exception) {
			exception.printStackTrace();
		}

		return parsed ? shippingPreferences : null;
	}
	
	/**
	 * Callbacks must arrive in document order: an Alert, ErrorDetail, SubErrorCode,
	 * AdditionalInformation or Value start creates the object that later child text is written
	 * into.
	 */
	static class ShippingPreferencesHandler extends DefaultHandler{

		/**
		 * currentElement is the leaf whose text is being read, contextElement is the enclosing
		 * container that owns Code, Description and Digest text, and errorElementName holds the
		 * ErrorDetail name as spelled in the reply so contexts can return to it.
		 */
		private String currentElement = "", contextElement = "", errorElementName = "";
		private CodeDescription alert = null, value = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		/**
		 * Collects the text of the current element across several characters calls, since SAX may
		 * split one text node.
		 */
		private StringBuilder textBuffer = null;
		
		private ShippingPreferencesHandler() {}
		
		@Override
		public void startDocument() {
			shippingPreferences = new ProfileRetrieveShippingPreferencesResponse();
		}
		
		@Override
		public void startElement(String uri, String localName,
				String qName, Attributes attributes) {
			
			// ResponseStatus and TransactionReference only change the context; other names not in
			// this chain leave contextElement unchanged and only become the current element.
			if(!localName.equalsIgnoreCase("ResponseStatus") &&
					!localName.equalsIgnoreCase("TransactionReference")){
				if(localName.equalsIgnoreCase("Alert")){
					contextElement = localName;
					alert = new CodeDescription();
				}
				else if(localName.equalsIgnoreCase("ErrorDetail")){
					errorElementName = localName;
					errorDetail = new ErrorDetail();
					contextElement = localName;
					// The fault flag is a string, set as soon as any ErrorDetail starts, before
					// its contents are read.
					shippingPreferences.setHasFault("true");
				}
				else if(localName.equalsIgnoreCase("PrimaryErrorCode")){
					contextElement = localName;
				}
				else if(localName.equalsIgnoreCase("SubErrorCode")){
					contextElement = localName;
					subErrorCode = new ErrorCode();
				}
				else if(localName.equalsIgnoreCase("AdditionalInformation")){
					contextElement = localName;
					additionalInformation = new AdditionalInformation();
				}
				else if (localName.equalsIgnoreCase("Value")){
					value = new CodeDescription();
					contextElement = localName;
				}
				else if (localName.equalsIgnoreCase("ShippingPreferences")){
					contextElement = localName;
				}
			}
			else{
				contextElement = localName;
			}
			
			currentElement = localName;
			// A new buffer per start tag means text never carries over from a previous element.
			textBuffer = new StringBuilder();
		}
		
		@Override
		public void characters(char[] ch, int start, int length) {
			
			// Setters below run on every chunk with the whole buffer, so a split text node is
			// written more than once and the last call leaves the full value.
			textBuffer.append(ch, start, length);
			
			// Code and Description are shared by several containers, so the context decides the
			// target; for example Code inside SubErrorCode goes to subErrorCode, not to the
			// primary error code.
			if(currentElement.equalsIgnoreCase("Code")){
				if(contextElement.equalsIgnoreCase("ResponseStatus")){
					shippingPreferences.getResponse().getResponseStatus().setCode(textBuffer.toString());
				}
				else if(contextElement.equalsIgnoreCase("Alert")){
					alert.setCode(textBuffer.toString());
				}
				else if(contextElement.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				}
				else if(contextElement.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setCode(textBuffer.toString());
				}
				else if (contextElement.equalsIgnoreCase("Value")){
					value.setCode(textBuffer.toString());
				}

			}
			else if(currentElement.equalsIgnoreCase("Description")){
				if(contextElement.equalsIgnoreCase("ResponseStatus")){
					shippingPreferences.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				}
				else if(contextElement.equalsIgnoreCase("Alert")){
					alert.setDescription(textBuffer.toString());
				}
				else if(contextElement.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				}
				else if(contextElement.equalsIgnoreCase("SubErrorCode")){
					subErrorCode.setDescription(textBuffer.toString());
				}
				else if (contextElement.equalsIgnoreCase("Value")){
					value.setDescription(textBuffer.toString());
				}
			}
			else if(currentElement.equalsIgnoreCase("CustomerContext")){
				shippingPreferences.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("TransactionIdentifier")){
				shippingPreferences.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("Severity")){
				errorDetail.setSeverity(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("Digest")){
				if(contextElement.equalsIgnoreCase("PrimaryErrorCode")){
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				}
				else if(contextElement.equalsIgnoreCase("SubErrorCode"))
					subErrorCode.setDigest(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("MinimumRetrySeconds")){
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("LocationElementName")){
				errorDetail.getLocation().setLocationElementName(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("XPathOfElement")){
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("OriginalValue")){
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("Type")){
				additionalInformation.setType(textBuffer.toString());
			}
			else if(currentElement.equalsIgnoreCase("AuthenticationToken")){
				// Stored in shared static state, not in the response object, so it persists after
				// this parse.
				UsernameToken.setSessionToken(textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("PreferredShipFromAddressID")){
				shippingPreferences.getShippingPreferences().setPreferredShipFromAddressId(textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("ShipFromCountry")){
				shippingPreferences.getShippingPreferences().setShipFromCountry(textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("DisplayPreviewShipmentPageIndicator")){
				// The flag is set to true whenever the element has any text, whatever that text
				// is; an empty element produces no characters call and leaves it unchanged.
				shippingPreferences.getShippingPreferences().setDisplayPreviewShipmentPageIndicator(true);
			}
			else if (currentElement.equalsIgnoreCase("DefaultPackageService")){
				shippingPreferences.getShippingPreferences().setDefaultPackageService(textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("ShippingHistoryRange")){
				shippingPreferences.getShippingPreferences().setShippingHistoryRange(textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("ShippingHistoryCustomizedIndicator"))
				shippingPreferences.getShippingPreferences().setShippingHistoryCustomizedIndicator(true);
			else if (currentElement.equalsIgnoreCase("ShippingHistoryHeaderEntry")) {
			  // Because entries are appended to a list, a second chunk of the same element must
			  // replace the first: if "Date" arrives as "Da" then "te", the first call adds "Da"
			  // (buffer length 2 equals length 2), the second finds length 4 greater than 2,
			  // removes "Da" and adds "Date".
			  if (textBuffer.length() > length)
			    shippingPreferences.getShippingPreferences().getShippingHistoryHeader().getShippingHistoryHeaderEntries().remove(shippingPreferences.getShippingPreferences().getShippingHistoryHeader().getShippingHistoryHeaderEntries().size() - 1);
			  shippingPreferences.getShippingPreferences().getShippingHistoryHeader().getShippingHistoryHeaderEntries().add(textBuffer.toString());
			}
			else if (currentElement.equalsIgnoreCase("ShippingHistorySortColumn"))
			  shippingPreferences.getShippingPreferences().setShippingHistorySortColumn(textBuffer.toString());
			else if (currentElement.equalsIgnoreCase("ShippingHistorySortOrder"))
			  shippingPreferences.getShippingPreferences().setShippingHistorySortOrder(textBuffer.toString());
		}
		
		@Override
		public void endElement(String uri, String localName, String qName) {
			
			if (localName.equalsIgnoreCase("Alert")){
				shippingPreferences.getResponse().getAlerts().add(alert);
			}
			else if(localName.equalsIgnoreCase("PrimaryErrorCode")){
				// Returning to the ErrorDetail context keeps a later Code or Description in the
				// same ErrorDetail from being written into the primary error code.
				contextElement = errorElementName;
			}
			else if(localName.equalsIgnoreCase("SubErrorCode")){
				contextElement = errorElementName;
				// The sub-error is attached only at its end tag, after its Code, Description and
				// Digest have been filled.
				errorDetail.getSubErrorCode().add(subErrorCode);
			}
			else if(localName.equalsIgnoreCase("Value")){
				additionalInformation.getValue().add(value);
				// Several Value elements may follow in one AdditionalInformation; each gets a new
				// object at its start tag and is added here.
				contextElement = "AdditionalInformation";
			}
			else if(localName.equalsIgnoreCase("AdditionalInformation")){
				errorDetail.getAdditionalInformation().add(additionalInformation);
				contextElement = errorElementName;
			}
			else if(localName.equalsIgnoreCase("ErrorDetail")){
				// The whole ErrorDetail is added once, after all its nested codes and additional
				// information have been attached.
				shippingPreferences.getError().getErrorDetails().add(errorDetail);
			}
			
			// Clearing the current element stops whitespace or text after a closing tag from
			// reaching a setter, because the buffer still grows but no name matches.
			currentElement = "";
		}
	}
}
