/*
 * Turns an available-accessorials XML reply into an AvailableAccessorialsResponse by running a SAX
 * parse whose private handler fills the static response field, which parseResponse then returns.
 * startElement records the element just opened in prevNode. For container elements it also sets
 * the enclosing context in currentNode and creates the object being built. characters writes leaf
 * text into whichever object that pair selects, and endElement appends finished objects to their
 * parent lists and clears prevNode. Each call gets a fresh handler, so only the response field is
 * shared between calls.
 */
package com.galberio.mobile.webservices.shiputils.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.security.UsernameToken;
import com.galberio.mobile.webservices.shiputils.response.AvailableAccessorialsResponse;
import com.galberio.mobile.webservices.shiputils.type.Brilevik;
import com.galberio.mobile.webservices.shiputils.type.AvailableBrilevik;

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
 * Parses an available-accessorials reply with SAX into a response object kept in a static field,
 * so parseResponse is synchronized to keep concurrent calls from overwriting each other.
 */
public class ParseAvailableAccessorialsResponse {

	/**
	 * Cleared at the start of each parse and replaced in startDocument.
	 */
	private static AvailableAccessorialsResponse availableAccessorialsResponse = null;

	/**
	 * Every exception is caught and printed; on any failure null is returned.
	 */
	public static synchronized AvailableAccessorialsResponse parseResponse(String response) {
		availableAccessorialsResponse = null;

		SAXParserFactory f = null;
		SAXParser parser = null;
		XMLReader reader = null;
		boolean parsed = false;

		try {
			// Namespace awareness makes the parser fill localName with the unprefixed element
			// name, which every handler comparison uses; without it localName can be empty.
			f = SAXParserFactory.newInstance();
			f.setNamespaceAware(true);
			parser = f.newSAXParser();
			reader = parser.getXMLReader();
			try {
				// Turns off resolving of external general and parameter entities during this
				// parse.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// parser does not support these features; keep its defaults
			}
			reader.setContentHandler(new AvailableAccessorialsResponseHandler());
			// A null response fails inside the StringReader and lands in a catch block below, so
			// the caller gets null.
			reader.parse(new InputSource(new StringReader(response)));
			// Reached only when the parse finished without throwing.
			parsed = true;
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception err) {
			err.printStackTrace();
		}

		// An exception after startDocument leaves a partly filled response in the field; the flag
		// keeps that partial object from being returned.
		return parsed ? availableAccessorialsResponse : null;
	}

	/**
	 * Tracks position with three strings rather than a stack: prevNode is the element whose text
	 * is expected, currentNode the container that decides where a Code, Description, Digest or
	 * Type goes, and section the container that currentNode falls back to when an error code block
	 * closes.
	 */
	private static class AvailableAccessorialsResponseHandler extends DefaultHandler {

		private String prevNode = "";
		private String currentNode = "";
		private String section = "";

		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode code = null;
		private AdditionalInformation ai = null;
		private CodeDescription value = null;
		/**
		 * Recreated at each element start, so it holds only the text of the most recently opened
		 * element.
		 */
		private StringBuilder strValues = null;

		private AvailableBrilevik availableBrilevik = null;
		private Brilevik brilevik = null;

		@Override
		public void startDocument() throws SAXException {
			// A new response per document, so nothing from an earlier parse carries over.
			availableAccessorialsResponse = new AvailableAccessorialsResponse();
		}

		@Override
		public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {

			// These only set context; their Code and Description text goes straight into the
			// response's nested objects in characters.
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")) {
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentNode = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// section remembers ErrorDetail so PrimaryErrorCode and SubErrorCode can hand
				// context back to it when they close; hasFault is set as soon as the element
				// opens.
				section = localName;
				errorDetail = new ErrorDetail();
				currentNode = localName;
				availableAccessorialsResponse.setHasFault("true");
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

			} else if (localName.equalsIgnoreCase("AvailableAccessorials")) {
				
				availableBrilevik = new AvailableBrilevik();
				currentNode = localName;
				// Also becomes section, so an error code block closing after this point returns
				// currentNode to AvailableAccessorials.
				section = localName;

			} else if (localName.equalsIgnoreCase("Brilevik")) {
				
				brilevik = new Brilevik();
				currentNode = localName;
			}

			// Every element, known or not, becomes prevNode, so leaf elements such as Code or
			// ServiceName are recognised by name in characters.
			prevNode = localName;
			strValues = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) throws SAXException {
			// SAX may split one text node into several chunks; because the buffer accumulates and
			// each chunk re-runs the setter with the whole buffer, the last call leaves the full
			// value, e.g. Code text 01 split as 0 and 1 sets 0, then 01.
			strValues.append(ch, start, length);

			// Several containers share the Code element name, so currentNode picks the target;
			// under any other context the text is dropped.
			if (prevNode.equalsIgnoreCase("Code")) {
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					availableAccessorialsResponse.getResponse().getResponseStatus().setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode((strValues.toString()));
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setCode(strValues.toString());
				}else if (currentNode.equalsIgnoreCase("Value")) {
					value.setCode(strValues.toString());
				}
			}

			else if (prevNode.equalsIgnoreCase("Description")) {
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					availableAccessorialsResponse.getResponse().getResponseStatus().setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDescription(strValues.toString());
				}else if (currentNode.equalsIgnoreCase("Value")) {
					value.setDescription(strValues.toString());
				}else if (currentNode.equalsIgnoreCase("Brilevik")) {
					brilevik.setDescription(strValues.toString());
				}				
			}

			else if (prevNode.equalsIgnoreCase("CustomerContext")) {
				// These targets depend on prevNode alone, whatever currentNode is.
				availableAccessorialsResponse.getResponse().getTransactionReference().setCustomerContext(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("TransactionIdentifier")) {
				availableAccessorialsResponse.getResponse().getTransactionReference().setTransactionIdentifier(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Severity")) {
				errorDetail.setSeverity(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Digest")) {
				if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest((strValues.toString()));
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDigest(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName((strValues.toString()));
			} else if(prevNode.equalsIgnoreCase("XPathOfElement")){
				errorDetail.getLocation().setXPathOfElement(strValues.toString());
			}else if (prevNode.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Type")) {
				// Type is routed by context; with any other currentNode, such as Value, the text
				// is ignored.
				if (currentNode.equalsIgnoreCase("AdditionalInformation")) {
					ai.setType(strValues.toString());
				}else if (currentNode.equalsIgnoreCase("Brilevik")) {
					brilevik.setType(strValues.toString());
				}				
			}else if (prevNode.equalsIgnoreCase("AuthenticationToken")) {
				// The token is stored through a static UsernameToken call, outside the returned
				// response.
				UsernameToken.setSessionToken(strValues.toString());
			}else if (prevNode.equalsIgnoreCase("ServiceType")) {
				// Assumes an AvailableAccessorials element opened first; otherwise
				// availableBrilevik is null and the exception ends the parse.
				availableBrilevik.getService().setServiceType(strValues.toString());
			}else if (prevNode.equalsIgnoreCase("ServiceName")) {
				availableBrilevik.getService().setServiceName(strValues.toString());
			}
			else if (prevNode.equalsIgnoreCase("ExtendedType")) {
				// Needs an open Brilevik; before the first one, brilevik is null and the exception
				// ends the parse.
				brilevik.setExtendedType(strValues.toString());
			}
		}

		@Override
		public void endElement(String uri, String localName, String qName) throws SAXException {

			if (localName.equalsIgnoreCase("Alert")) {
				availableAccessorialsResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Hands context back to section, so later Code or Description text is not written
				// into the closed error code.
				currentNode = section;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentNode = section;
				errorDetail.getSubErrorCode().add(code);
			} else if (localName.equalsIgnoreCase("Value")) {
				ai.getValue().add(value);
				// Restores the AdditionalInformation context so a Type element after the Value
				// still reaches ai.
				currentNode = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(ai);
				currentNode = section;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				availableAccessorialsResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("Country")) {
				// A closing Country element appends the current AvailableBrilevik, independently
				// of the append when AvailableAccessorials closes below.
				availableAccessorialsResponse.getAvailableAccessorials().add(availableBrilevik);
			}else if (localName.equalsIgnoreCase("Brilevik")) {
				availableBrilevik.getAccesssorials().add(brilevik);
			}else if (localName.equalsIgnoreCase("AvailableAccessorials")) {
				availableAccessorialsResponse.getAvailableAccessorials().add(availableBrilevik);
			}
			// Clearing prevNode keeps text that follows a child's end, still inside the parent,
			// from being taken as that child's value.
			prevNode = "";

		}

	}

}
