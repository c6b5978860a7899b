/*
 * Turns an XML resend-email-verification reply into a response object using a SAX handler.
 * parseResponse builds a namespace-aware reader, installs a fresh handler and parses the string.
 * The handler's startDocument creates the static result. It records the open element and a context
 * name so shared children such as Code, Description and Digest reach the right parent: response
 * status, alert, primary or sub error code, or value. Alerts, error details, sub error codes and
 * additional information are attached when their elements close.
 */
package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.login.response.ResendEmailVerificationResponse;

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

public class ParseResendEmailVerificationResponse {
	/**
	 * Holds the result of the last parse; startDocument replaces it, and parseResponse is
	 * synchronized so concurrent calls do not share one object.
	 */
	private static ResendEmailVerificationResponse emailVerificationResponse = null;

	/**
	 * Returns null when parsing fails anywhere.
	 */
	public static synchronized ResendEmailVerificationResponse parseResponse(String response) {
		// Cleared before parsing begins; the parsed flag below, not this field, decides what is
		// returned.
		emailVerificationResponse = null;
		boolean parsed = false;
		try {
			SAXParserFactory sax = SAXParserFactory.newInstance();
			sax.setNamespaceAware(true);
			SAXParser sxp = sax.newSAXParser();
			XMLReader xmlReader = sxp.getXMLReader();
			// Never fetch external entities referenced by the response
			xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
			// Each call uses a new handler, so no element name, context or partial object carries
			// over from an earlier parse.
			ResendEmailVerificationResponseHandler ResendEmailVerificationResponseHandler = new ResendEmailVerificationResponseHandler();
			xmlReader.setContentHandler(ResendEmailVerificationResponseHandler);

			xmlReader.parse(new InputSource(new StringReader(response)));
			// Set only after parse returns normally; any exception leaves it false and a partly
			// filled result is dropped.
			parsed = true;
		}
		catch (NullPointerException nlpe) {
			nlpe.printStackTrace();
		}
		catch (ParserConfigurationException pce) {
			pce.printStackTrace();
		}
		catch (SAXException se) {
			se.printStackTrace();
		}
		catch (IOException ioe) {
			ioe.printStackTrace();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return parsed ? emailVerificationResponse : null;
	}

	static class ResendEmailVerificationResponseHandler extends DefaultHandler {
		/**
		 * Local name of the element whose text is being read; emptied at every end tag.
		 */
		private String elementName = "";
		/**
		 * Parent that owns the next Code, Description or Digest.
		 */
		private String currentContext = "";
		/**
		 * Context restored after a nested code or AdditionalInformation closes; only ErrorDetail
		 * sets it.
		 */
		private String parentContext = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode errorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription codeValue = null;
		/**
		 * Text of the current element, replaced at each start tag.
		 */
		private StringBuilder text = null;

		private ResendEmailVerificationResponseHandler() {}

		@Override
		public void startDocument() {
			// A new result per document, so a reply with no errors still returns a non-null
			// object.
			emailVerificationResponse = new ResendEmailVerificationResponse();
		}

		@Override
		public void startElement(String nsURI, String localName, String qName, Attributes atts) {
			// Unlisted elements keep the current context, so a Code inside ResponseStatus is
			// routed by the context set here.
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")) {
				currentContext = localName;
			}
			else if (localName.equalsIgnoreCase("Alert")) {
				currentContext = localName;
				alert = new CodeDescription();
			}
			else if (localName.equalsIgnoreCase("ErrorDetail")) {
				parentContext = localName;
				errorDetail = new ErrorDetail();
				currentContext = localName;
				// Any ErrorDetail marks the result faulted with the string "true".
				emailVerificationResponse.setHasFault("true");
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentContext = localName;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentContext = localName;
				errorCode = new ErrorCode();
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				currentContext = localName;
				additionalInformation = new AdditionalInformation();
			}
			else if (localName.equalsIgnoreCase("Value")) {
				// A fresh pair per Value, so several Values under one AdditionalInformation stay
				// separate.
				codeValue = new CodeDescription();
				currentContext = localName;
			}
			// Every element becomes current and gets an empty buffer, whether or not it is
			// handled.
			elementName = localName;
			text = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// Text may arrive in several chunks; each call rewrites the target with the text
			// gathered so far, so the last chunk leaves the full value.
			text.append(ch, start, length);

			if (elementName.equalsIgnoreCase("Code")) {
				if (currentContext.equalsIgnoreCase("ResponseStatus")) {
					emailVerificationResponse.getResponse().getResponseStatus().setCode(text.toString());
				}
				else if (currentContext.equalsIgnoreCase("Alert")) {
					alert.setCode(text.toString());
				}
				else if (currentContext.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(text.toString());
				}
				else if (currentContext.equalsIgnoreCase("SubErrorCode")) {
					errorCode.setCode(text.toString());
				}
				else if (currentContext.equalsIgnoreCase("Value")) {
					codeValue.setCode(text.toString());
				}
			}
			else if (elementName.equalsIgnoreCase("Description")) {
				if (currentContext.equalsIgnoreCase("ResponseStatus")) {
					emailVerificationResponse.getResponse().getResponseStatus().setDescription(text.toString());
				}
				else if (currentContext.equalsIgnoreCase("Alert")) {
					alert.setDescription(text.toString());
				}
				else if (currentContext.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(text.toString());
				}
				else if (currentContext.equalsIgnoreCase("SubErrorCode")) {
					errorCode.setDescription(text.toString());
				}
				else if (currentContext.equalsIgnoreCase("Value")) {
					codeValue.setDescription(text.toString());
				}
			}
			else if (elementName.equalsIgnoreCase("CustomerContext")) {
				emailVerificationResponse.getResponse().getTransactionReference().setCustomerContext(text.toString());
			}
			else if (elementName.equalsIgnoreCase("TransactionIdentifier")) {
				emailVerificationResponse.getResponse().getTransactionReference().setTransactionIdentifier(text.toString());
			}
			else if (elementName.equalsIgnoreCase("Severity")) {
				errorDetail.setSeverity(text.toString());
			}
			else if (elementName.equalsIgnoreCase("Digest")) {
				if (currentContext.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(text.toString());
				}
				else if (currentContext.equalsIgnoreCase("SubErrorCode")) {
					errorCode.setDigest(text.toString());
				}
			}
		}

		@Override
		public void endElement(String nsURI, String localName, String qName) {
			// Finished objects are attached here, and contexts are restored so later siblings do
			// not land in a closed object.
			if (localName.equalsIgnoreCase("Alert")) {
				emailVerificationResponse.getResponse().getAlerts().add(alert);
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentContext = parentContext;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentContext = parentContext;
				errorDetail.getSubErrorCode().add(errorCode);
			}
			else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(codeValue);
				// Returns to AdditionalInformation because Values nest inside it.
				currentContext = "AdditionalInformation";
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				currentContext = parentContext;
			}
			else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// Each completed ErrorDetail becomes one entry in the result's error list.
				emailVerificationResponse.getError().getErrorDetails().add(errorDetail);
			}
			// Clearing the name makes whitespace between tags match nothing in characters.
			elementName = "";
		}
	}
}
