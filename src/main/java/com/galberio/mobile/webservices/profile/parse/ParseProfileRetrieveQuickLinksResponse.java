/*
 * Converts the XML text of a quick links reply into a ProfileRetrieveQuickLinksResponse held in a
 * static field, through a SAX reader and the nested QuickLinksInfoHandler. Instead of a stack, the
 * handler tracks the element opened most recently and a section name such as ResponseStatus,
 * Alert, PrimaryErrorCode, SubErrorCode, Value or QuickLink to decide where each text goes. Child
 * objects are built on their start tag and added to their parent on their end tag. The caller gets
 * the result only if the parse ends without an exception. An AuthenticationToken in the reply is
 * also passed to UsernameToken.setSessionToken.
 */
package com.galberio.mobile.webservices.profile.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveQuickLinksResponse;
import com.galberio.mobile.webservices.profile.type.QuickLink;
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
 * Parses a quick links response with SAX into a static field, so parseResponse is synchronized to
 * keep concurrent parses from overwriting each other's result.
 */
public class ParseProfileRetrieveQuickLinksResponse {
	private static ProfileRetrieveQuickLinksResponse quickLinks = null;

	/**
	 * Exceptions are printed and swallowed; null is returned.
	 */
	public static synchronized ProfileRetrieveQuickLinksResponse parseResponse(String result) {
		// Cleared so that a failure before startDocument returns null rather than an earlier
		// result.
		quickLinks = null;
		boolean parsed = false;
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			SAXParser parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();
			// External entities in the response are never resolved
			try {
				xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
			}
			QuickLinksInfoHandler codeDescriptionHandler = new QuickLinksInfoHandler();
			xmlreader.setContentHandler(codeDescriptionHandler);
			xmlreader.parse(new InputSource(new StringReader(result)));
			// Reached only when parse returns normally; any exception thrown by the handler skips
			// it, and the method returns null.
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
		return parsed ? quickLinks : null;
	}

	/**
	 * Text is written into its target from characters, on every chunk, not at the end tag.
	 */
	static class QuickLinksInfoHandler extends DefaultHandler {

		
		/**
		 * Local name of the element opened most recently; every end tag clears it, so text that
		 * follows a closed child is routed nowhere.
		 */
		private String elementName = "";
		/**
		 * Section that decides where Code, Description and Digest go; section start tags set it,
		 * and it returns to errorElement or AdditionalInformation when a nested section closes.
		 */
		private String currentElement = "";
		/**
		 * Remembers ErrorDetail so the section can return to it after a PrimaryErrorCode,
		 * SubErrorCode or AdditionalInformation ends.
		 */
		private String errorElement = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode errorCode = null;
		private AdditionalInformation additionalInfo = null;
		private CodeDescription valueDescription = null;
		private StringBuilder textBuffer = null;
		private QuickLink quickLink = null;

		private QuickLinksInfoHandler() {
		}

		@Override
		public void startDocument() {
			quickLinks = new ProfileRetrieveQuickLinksResponse();
			
		}

		@Override
		public void startElement(String uri, String localName, String qName,
				Attributes attributes) {
			
			if (localName.equalsIgnoreCase("ResponseStatus")
					|| localName.equalsIgnoreCase("TransactionReference")) {
				currentElement = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentElement = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				errorElement = localName;
				errorDetail = new ErrorDetail();
				currentElement = localName;
				// hasFault is set as soon as an ErrorDetail opens.
				quickLinks.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentElement = localName;
				
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentElement = localName;
				errorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				currentElement = localName;
				additionalInfo = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				valueDescription = new CodeDescription();
				currentElement = localName;
			} else if (localName.equalsIgnoreCase("QuickLink")) {
				quickLink = new QuickLink();
				currentElement = localName;
			}
			elementName = localName;
			// A new buffer at every start tag, so characters sees only text that comes after the
			// latest start tag.
			textBuffer = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// SAX may split one text node across calls; because the builder accumulates, each call
			// rewrites the field with all text so far, so chunks 12 then 34 set the code to 12 and
			// then 1234. Text is not trimmed.
			textBuffer.append(ch, start, length);
			if (elementName.equalsIgnoreCase("Code")) {
				if (currentElement.equalsIgnoreCase("ResponseStatus")) {
					quickLinks.getResponse().getResponseStatus().setCode(textBuffer.toString());
				} else if (currentElement.equalsIgnoreCase("Alert")) {
					alert.setCode(textBuffer.toString());
				} else if (currentElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(textBuffer.toString());
				} else if (currentElement.equalsIgnoreCase("SubErrorCode")) {
					errorCode.setCode(textBuffer.toString());
				} else if (currentElement.equalsIgnoreCase("Value")) {
					valueDescription.setCode(textBuffer.toString());
				}
				
			} else if (elementName.equalsIgnoreCase("Description")) {
				if (currentElement.equalsIgnoreCase("ResponseStatus")) {
					quickLinks.getResponse().getResponseStatus().setDescription(textBuffer.toString());
				} else if (currentElement.equalsIgnoreCase("Alert")) {
					alert.setDescription(textBuffer.toString());
				} else if (currentElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(textBuffer.toString());
				} else if (currentElement.equalsIgnoreCase("SubErrorCode")) {
					errorCode.setDescription(textBuffer.toString());
				} else if (currentElement.equalsIgnoreCase("Value")) {
					valueDescription.setDescription(textBuffer.toString());
				}
			} else if (elementName.equalsIgnoreCase("CustomerContext")) {
				quickLinks.getResponse().getTransactionReference().setCustomerContext(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("TransactionIdentifier")) {
				quickLinks.getResponse().getTransactionReference().setTransactionIdentifier(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("Severity")) {
				// Severity, MinimumRetrySeconds, the location fields and Type assume an open
				// ErrorDetail or AdditionalInformation; without one, a NullPointerException ends
				// the parse and parseResponse returns null.
				errorDetail.setSeverity(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("Digest")) {
				if (currentElement.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				} else if (currentElement.equalsIgnoreCase("SubErrorCode")) {
					errorCode.setDigest(textBuffer.toString());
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
				additionalInfo.setType(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("AuthenticationToken")) {
				// Stores the token through a static setter, which has an effect beyond the
				// returned response.
				UsernameToken.setSessionToken(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("Key")) {
				quickLink.setKey(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("LinkText")) {
				quickLink.setLinkText(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("Url")) {
				quickLink.setUrl(textBuffer.toString());
			} else if (elementName.equalsIgnoreCase("IsUpsLink")) {
				// <IsUpsLink>false</IsUpsLink> still yields true because the text is not read,
				// while an empty <IsUpsLink/> triggers no characters call and leaves the flag
				// unset.
				quickLink.setUpsLink("true");
			} 
		}

		@Override
		public void endElement(String uri, String localName, String qName) {

			// End tags attach finished children: alerts to the response, sub codes to the error
			// detail, values to additional information, additional information to the error
			// detail, and the error detail to the error list.
			if (localName.equalsIgnoreCase("Alert")) {
				quickLinks.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentElement = errorElement;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentElement = errorElement;
				errorDetail.getSubErrorCode().add(errorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				additionalInfo.getValue().add(valueDescription);
				// Returns to the enclosing section, so a following Value inside the same
				// AdditionalInformation starts cleanly.
				currentElement = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInfo);
				currentElement = errorElement;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				quickLinks.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("QuickLink")) {
				quickLinks.getQuickLinks().add(quickLink);
				// Cleared so text outside a QuickLink cannot overwrite the link just added; a
				// stray Key then raises a NullPointerException.
				quickLink = null;
				currentElement = "";
			}
			// Cleared at every end tag so that trailing text in the parent is not taken as the
			// child's value.
			elementName = "";
		}
	}
}
