/*
 * Parses a SOAP response string with a namespace-aware SAX parser and fills a
 * ProfileRetrieveCreditCardInfoResponse with the response status, transaction reference, alerts
 * and error details, returned as a WebServiceResponse. The handler tracks three strings. prevNode
 * is the element just opened and tells characters which field the text belongs to. currentNode is
 * the enclosing structure, such as Alert or SubErrorCode. section is used to restore currentNode
 * after an error code ends. The handler also holds partly built alert, error detail, code,
 * additional-information and value objects, which endElement attaches to their parents. An
 * authentication token is stored through UsernameToken rather than in the response.
 */
package com.galberio.mobile.webservices.response;

import com.galberio.mobile.webservices.base.WebServiceResponse;
import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.profile.response.ProfileRetrieveCreditCardInfoResponse;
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

public class ParseWebServiceHeader {

	/**
	 * The parse result lives in a static field, so parseResponse is synchronized to keep parses
	 * running at the same time from overwriting each other's result.
	 */
	private static WebServiceResponse retrieveCCResponse = null;

	/**
	 * Every failure is only printed; the caller then gets null.
	 */
	public static synchronized WebServiceResponse parseResponse(String response) {
		// Cleared first so a result from an earlier call cannot carry into this one; startDocument
		// then creates the new response.
		retrieveCCResponse = null;
		boolean parsed = false;
		try {
			SAXParserFactory f = SAXParserFactory.newInstance();
			f.setNamespaceAware(true);
			SAXParser p = f.newSAXParser();
			XMLReader r = p.getXMLReader();
			r.setContentHandler(new ProfileRetrieveCreditCardInfoResponseHandler());
			r.parse(new InputSource(new StringReader(response)));
			// Reaching this line means the whole document parsed. The flag, not the field, decides
			// the return, because startDocument may already have created a half-filled response
			// before a failure.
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

		return parsed ? retrieveCCResponse : null;

	}

	private static class ProfileRetrieveCreditCardInfoResponseHandler extends DefaultHandler {
		/**
		 * Name of the last element opened; every endElement resets it to empty, so text between
		 * closing tags is routed to no field.
		 */
		private String prevNode = "";
		/**
		 * The structure the current text belongs to; it is not reset on every end tag but restored
		 * by endElement after error codes, values and additional information.
		 */
		private String currentNode = "";
		/**
		 * Set when an ErrorDetail starts and used to restore currentNode after PrimaryErrorCode,
		 * SubErrorCode or AdditionalInformation ends.
		 */
		private String section = "";

		// Reuseable object for storing attributes
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode code = null;
		private AdditionalInformation addlInfo = null;
		private CodeDescription value = null;

		private StringBuilder strValues = null;

		@Override
		public void characters(char[] values, int start, int length) throws SAXException {
			// SAX may split one element's text over several calls, so text is gathered here and
			// the setter runs on each call with everything gathered so far; the last call leaves
			// the full value.
			strValues.append(values, start, length);
			// Code and Description are routed by currentNode; for example, Code inside
			// ResponseStatus sets the status code, while Code inside SubErrorCode sets the current
			// ErrorCode.
			if (prevNode.equalsIgnoreCase("Code")) {
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					retrieveCCResponse.getResponse().getResponseStatus().setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setCode(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Value")) {
					value.setCode(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("Description")) {
				if (currentNode.equalsIgnoreCase("ResponseStatus")) {
					retrieveCCResponse.getResponse().getResponseStatus().setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Alert")) {
					alert.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("SubErrorCode")) {
					code.setDescription(strValues.toString());
				} else if (currentNode.equalsIgnoreCase("Value")) {
					value.setDescription(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("CustomerContext")) {
				// CustomerContext and TransactionIdentifier are matched by element name alone,
				// whatever currentNode holds.
				retrieveCCResponse.getResponse().getTransactionReference().setCustomerContext(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("TransactionIdentifier")) {
				retrieveCCResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Severity")) {
				// Severity, MinimumRetrySeconds and the location fields write to the current
				// errorDetail, which exists only after an ErrorDetail start tag.
				errorDetail.setSeverity(strValues.toString());
			} else if (prevNode.equalsIgnoreCase("Digest")) {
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
				// Type text is applied only once an AdditionalInformation object has been created.
				if (addlInfo != null) {
					addlInfo.setType(strValues.toString());
				}
			} else if (prevNode.equalsIgnoreCase("AuthenticationToken")) {
				UsernameToken.setSessionToken(strValues.toString());
			}
		}

		@Override
		public void endElement(String uri, String localName, String name) throws SAXException {
			// Check element and add to response
			if (localName.equalsIgnoreCase("Alert")) {
				// Each Alert end adds the object created at its start, so alerts keep document
				// order.
				retrieveCCResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// After an error code ends, currentNode returns to section, which holds
				// ErrorDetail once one has started.
				currentNode = section;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentNode = section;
				errorDetail.getSubErrorCode().add(code);
			} else if (localName.equalsIgnoreCase("Value")) {
				// Value sits inside AdditionalInformation, so its end returns currentNode there
				// and adds the value only if an AdditionalInformation was opened.
				if (addlInfo != null) {
					addlInfo.getValue().add(value);
				}
				currentNode = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(addlInfo);
				currentNode = section;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// The detail is attached only at its end tag, after all its children have filled
				// it.
				retrieveCCResponse.getError().getErrorDetails().add(errorDetail);
			}

			// Reset value
			prevNode = "";
		}

		@Override
		public void startDocument() throws SAXException {
			// Runs once per parse before any element, so every other callback can rely on
			// retrieveCCResponse being set.
			retrieveCCResponse = new ProfileRetrieveCreditCardInfoResponse();
		}

		@Override
		public void startElement(String uri, String localName, String name, Attributes att) throws SAXException {
			// Start a new object, assign section name
			if (localName.equalsIgnoreCase("ResponseStatus")
					|| localName.equalsIgnoreCase("TransactionReference")) {
				// These two only set currentNode; their fields live in the response created at
				// startDocument.
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentNode = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				section = localName;
				errorDetail = new ErrorDetail();
				currentNode = localName;
				// Any ErrorDetail marks the response as a fault, with the flag held as the string
				// true.
				retrieveCCResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentNode = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentNode = localName;
				code = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				currentNode = localName;
				addlInfo = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				value = new CodeDescription();
				currentNode = localName;
			}

			// Save current nodes for characters retrieval
			prevNode = localName;
			// A fresh buffer per element keeps a parent's text apart from its child's; text after
			// a child's end tag lands in the child's buffer, but prevNode is empty by then, so it
			// is ignored.
			strValues = new StringBuilder();

		}

	}
}
