/*
 * Turns an XML registration reply into a response object by driving a SAX handler over the string.
 * parseResponse builds a namespace-aware reader, installs a fresh handler and parses. The
 * handler's startDocument creates the static result, which startElement, characters and endElement
 * then fill in. The handler tracks the open element and a context name so shared child names such
 * as Code, Description and Digest go to the right parent, and it attaches alerts, error details,
 * sub error codes and additional information to the result as their elements close. An
 * AuthenticationToken in the reply is also handed to UsernameToken.setSessionToken.
 */
package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.login.response.RegisterAndLinkToUPSResponse;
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

public class ParseRegisterAndLinkToUPSResponse {
	/**
	 * Holds the result of the last parse; startDocument replaces it, and parseResponse is
	 * synchronized so concurrent calls do not share one object.
	 */
	private static RegisterAndLinkToUPSResponse registrationResponse = null;

	/**
	 * Returns null when parsing fails anywhere.
	 */
	public static synchronized RegisterAndLinkToUPSResponse parseResponse(String response) {
		// Cleared before parsing begins, so the previous call's result is no longer held once a
		// new parse starts; the parsed flag, not this field, decides what is returned.
		registrationResponse = null;
		boolean parsed = false;
		try {
			SAXParserFactory sax = SAXParserFactory.newInstance();
			sax.setNamespaceAware(true);
			SAXParser sxp = sax.newSAXParser();
			XMLReader xmlReader = sxp.getXMLReader();
			// Never fetch external entities referenced by the response
			xmlReader.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
			// A new handler per call means its element name, contexts and partial objects start
			// empty for every parse.
			RegisterAndLinkToUPSResponseHandler RegisterAndLinkToUPSResponseHandler = new RegisterAndLinkToUPSResponseHandler();
			xmlReader.setContentHandler(RegisterAndLinkToUPSResponseHandler);

			xmlReader.parse(new InputSource(new StringReader(response)));
			// Reached only when parse returns normally; any exception below leaves it false, so a
			// half-filled result is discarded.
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
		return parsed ? registrationResponse : null;
	}

	static class RegisterAndLinkToUPSResponseHandler extends DefaultHandler {
		/**
		 * Local name of the element whose text is being read; cleared at each end tag so text that
		 * follows a closing tag goes nowhere.
		 */
		private String elementName = "";
		/**
		 * Names the parent that owns the next Code, Description or Digest, for example
		 * ResponseStatus, Alert, PrimaryErrorCode, SubErrorCode, Value or ResponseCode.
		 */
		private String currentContext = "";
		/**
		 * Context to fall back to when a nested code or AdditionalInformation closes; set by
		 * ErrorDetail or LoginResponse.
		 */
		private String parentContext = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode errorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription codeValue = null;
		/**
		 * Buffer for the current element's text, replaced at every start tag.
		 */
		private StringBuilder text = null;

		private RegisterAndLinkToUPSResponseHandler() {}

		@Override
		public void startDocument() {
			// Created at the start of each document, so a reply that parses but has no ErrorDetail
			// still yields a non-null result.
			registrationResponse = new RegisterAndLinkToUPSResponse();
		}

		@Override
		public void startElement(String nsURI, String localName, String qName, Attributes atts) {
			// Elements not listed here leave the context unchanged; for ResponseStatus containing
			// Code, the Code start tag only sets elementName, and characters then writes to the
			// response status code.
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
				// Any ErrorDetail start marks the result as faulted with the string "true".
				registrationResponse.setHasFault("true");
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
				// Each Value starts a fresh code and description pair; switching context keeps its
				// Code and Description apart from other parents' fields.
				codeValue = new CodeDescription();
				currentContext = localName;
			}
			else if (localName.equalsIgnoreCase("LoginResponse")) {
				parentContext = localName;
				currentContext = localName;
			}
			else if (localName.equalsIgnoreCase("ResponseCode")) {
				currentContext = localName;
			}
			// Every element, known or not, becomes the current element and gets an empty buffer.
			elementName = localName;
			text = new StringBuilder();
		}

		@Override
		public void characters(char[] ch, int start, int length) {
			// SAX can split one element's text across several calls; because the buffer keeps
			// growing, each call rewrites the field with all text so far, so chunks "AB" then "C"
			// set "AB" and then "ABC".
			text.append(ch, start, length);

			// Code and Description are shared names, so the target is picked by the current
			// context.
			if (elementName.equalsIgnoreCase("Code")) {
				if (currentContext.equalsIgnoreCase("ResponseStatus")) {
					registrationResponse.getResponse().getResponseStatus().setCode(text.toString());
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
				else if (currentContext.equals("ResponseCode")) {
					registrationResponse.getLoginResponse().getResponseCode().setCode(text.toString());
				}
			}
			else if (elementName.equalsIgnoreCase("Description")) {
				if (currentContext.equalsIgnoreCase("ResponseStatus")) {
					registrationResponse.getResponse().getResponseStatus().setDescription(text.toString());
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
				else if (currentContext.equals("ResponseCode")) {
					registrationResponse.getLoginResponse().getResponseCode().setDescription(text.toString());
				}
			}
			else if (elementName.equalsIgnoreCase("CustomerContext")) {
				registrationResponse.getResponse().getTransactionReference().setCustomerContext(text.toString());
			}
			else if (elementName.equalsIgnoreCase("TransactionIdentifier")) {
				registrationResponse.getResponse().getTransactionReference().setTransactionIdentifier(text.toString());
			}
			else if (elementName.equalsIgnoreCase("LegalAgreementURL")) {
				registrationResponse.getLoginResponse().setLegalAgreementURL(text.toString());
			}
			else if (elementName.equalsIgnoreCase("LoginSessionToken")) {
				registrationResponse.getLoginResponse().setLoginSessionToken(text.toString());
			}
			else if (elementName.equalsIgnoreCase("AuthenticationToken")) {
				registrationResponse.getLoginResponse().setAuthenticationToken(text.toString());
				// Besides the result, the token is stored in UsernameToken, which is state outside
				// this parse.
				UsernameToken.setSessionToken(text.toString());
			}
			else if (elementName.equalsIgnoreCase("UPSUserID")) {
				registrationResponse.getLoginResponse().setUpsUserID(text.toString());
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
			else if (elementName.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(text.toString());
			}
			else if (elementName.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(text.toString());
			}
			else if (elementName.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(text.toString());
			}
			else if (elementName.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(text.toString());
			}
			else if (elementName.equalsIgnoreCase("Type")) {
				// Type goes to the AdditionalInformation opened most recently.
				additionalInformation.setType(text.toString());
			}
			else if (elementName.equalsIgnoreCase("AuthenticationToken")) {
				UsernameToken.setSessionToken(text.toString());
			}
		}

		@Override
		public void endElement(String nsURI, String localName, String qName) {
			// Finished objects are attached here, and contexts are restored so later siblings are
			// not written into a closed object.
			if (localName.equalsIgnoreCase("Alert")) {
				registrationResponse.getResponse().getAlerts().add(alert);
			}
			else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Goes back to ErrorDetail, so a Code after the primary code no longer updates it.
				currentContext = parentContext;
			}
			else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentContext = parentContext;
				errorDetail.getSubErrorCode().add(errorCode);
			}
			else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(codeValue);
				// Values sit inside AdditionalInformation, so the context returns there rather
				// than to the parent context.
				currentContext = "AdditionalInformation";
			}
			else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				currentContext = parentContext;
			}
			else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// A completed ErrorDetail is added to the result's error list; several ErrorDetail
				// elements produce several entries.
				registrationResponse.getError().getErrorDetails().add(errorDetail);
			}
			else if (localName.equalsIgnoreCase("ResponseCode")) {
				currentContext = parentContext;
			}
			// With the name cleared, whitespace between tags matches no branch in characters.
			elementName = "";
		}
	}
}
