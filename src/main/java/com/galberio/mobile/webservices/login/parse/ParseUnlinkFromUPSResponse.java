/*
 * Turns an unlink XML response into an UnlinkFromUPSResponse by running a namespace-aware SAX
 * parse with a stateful handler. The handler's startDocument creates the result object.
 * startElement records the current element and a context name and starts a fresh text buffer.
 * characters routes the buffered text to a setter chosen by element and context, and endElement
 * attaches finished alerts, error codes and details to their parents. The pair
 * currentContext/savedContext lets the shared child names Code and Description land in different
 * targets, and the authentication token is also handed to UsernameToken.
 */
package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.AdditionalInformation;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.login.response.UnlinkFromUPSResponse;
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
 * Parses an unlink response into a static UnlinkFromUPSResponse, which the handler fills in while
 * parsing. The result lives in shared static state, so parseResponse is synchronized to keep two
 * parses from overwriting each other's result.
 */
public class ParseUnlinkFromUPSResponse {
	/**
	 * The handler's startDocument sets this to a new object, and it is read back after the parse;
	 * parseResponse nulls it first so a failed parse cannot return a previous result.
	 */
	private static UnlinkFromUPSResponse unlinkResponse = null;
	
	public static synchronized UnlinkFromUPSResponse parseResponse(String xmlResponse) {
		unlinkResponse = null;
		boolean parsed = false;
		try {
			SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
			// Namespace awareness makes the parser pass a filled-in localName to startElement and
			// endElement, which every tag check in the handler compares against.
			saxParserFactory.setNamespaceAware(true);

			SAXParser parser = saxParserFactory.newSAXParser();
			XMLReader reader = parser.getXMLReader();

			// external entities are never fetched
			reader.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});

			reader.setContentHandler(new UnlinkResponseHandler());

			InputSource source = new InputSource(new StringReader(xmlResponse));
			reader.parse(source);
			parsed = true;
		} catch(NullPointerException npe) {
			npe.printStackTrace();
		}catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException exc) {
			exc.printStackTrace();
		} catch (Exception exc) {
			exc.printStackTrace();
		}

		// A parse failure only prints the stack trace. The caller then gets null.
		return parsed ? unlinkResponse : null;
	}
	
	/**
	 * Holds the parse position and the objects under construction; alert, errorDetail,
	 * subErrorCode, additionalInformation and value are created in startElement and attached to
	 * the result in endElement.
	 */
	static class UnlinkResponseHandler extends DefaultHandler {
		private String currentElement = "";
		/**
		 * Names the enclosing structure whose Code or Description is being read.
		 */
		private String currentContext = "";
		/**
		 * Holds the outer ErrorDetail or LoginResponse context so it can be restored when an inner
		 * PrimaryErrorCode, SubErrorCode, AdditionalInformation or ResponseCode closes.
		 */
		private String savedContext = "";
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		private AdditionalInformation additionalInformation = null;
		private CodeDescription value = null;
		private StringBuilder textBuffer = null;

		private UnlinkResponseHandler() {}

		@Override
		public void characters(char[] rawText, int start, int length) {
			// append the raw text to the buffer
			textBuffer.append(rawText, start, length);

			// The target is picked by context; e.g. inside ErrorDetail,
			// <PrimaryErrorCode><Code>X</Code> has context PrimaryErrorCode and sets X on the
			// primary error code.
			if (currentElement.equalsIgnoreCase("Code")) {
				if (currentContext.equalsIgnoreCase("ResponseStatus")) {
					unlinkResponse.getResponse().getResponseStatus()
							.setCode(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Alert")) {
					alert.setCode(textBuffer.toString());
				} else if (currentContext
						.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(
							textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(textBuffer.toString());
				} else if (currentContext
						.equalsIgnoreCase("Value")) {
					value.setCode(textBuffer.toString());
				} else if(currentContext.equals("ResponseCode")) {
					unlinkResponse.getLoginResponse().getResponseCode().setCode(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("Description")) {
				if (currentContext.equalsIgnoreCase("ResponseStatus")) {
					unlinkResponse.getResponse().getResponseStatus()
							.setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("Alert")) {
					alert.setDescription(textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(
							textBuffer.toString());
				} else if (currentContext.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(textBuffer.toString());
				} else if (currentContext
						.equalsIgnoreCase("Value")) {
					value.setDescription(textBuffer.toString());
				} else if(currentContext.equals("ResponseCode")) {
					unlinkResponse.getLoginResponse().getResponseCode().setDescription(textBuffer.toString());
				}
			} else if (currentElement.equalsIgnoreCase("CustomerContext")) {
				unlinkResponse.getResponse().getTransactionReference()
						.setCustomerContext(textBuffer.toString());
			} else if (currentElement
					.equalsIgnoreCase("TransactionIdentifier")) {
				unlinkResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(textBuffer.toString());

			} else if(currentElement.equalsIgnoreCase("LegalAgreementURL")) {
				unlinkResponse.getLoginResponse().setLegalAgreementURL(textBuffer.toString());

			} else if(currentElement.equalsIgnoreCase("LoginSessionToken")) {
				unlinkResponse.getLoginResponse().setLoginSessionToken(textBuffer.toString());

			} else if(currentElement.equalsIgnoreCase("AuthenticationToken")) {
				unlinkResponse.getLoginResponse().setAuthenticationToken(textBuffer.toString());
				// The token is also passed to UsernameToken.setSessionToken, outside the returned
				// response.
				UsernameToken.setSessionToken(textBuffer.toString());

			} else if(currentElement.equalsIgnoreCase("UPSUserID")) {
				unlinkResponse.getLoginResponse().setUpsUserID(textBuffer.toString());

			} else if(currentElement.equalsIgnoreCase("Severity")) {
				// errorDetail is non-null only after an ErrorDetail start tag, so Severity and the
				// location fields below must appear inside one.
				errorDetail.setSeverity(textBuffer.toString());
			} else if(currentElement.equalsIgnoreCase("Digest")) {
				if(currentContext.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(textBuffer.toString());
				} else if(currentContext.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(textBuffer.toString());
				}
			} else if(currentElement.equalsIgnoreCase("MinimumRetrySeconds")) {
				errorDetail.setMinimumRetrySeconds(textBuffer.toString());
			} else if(currentElement.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(textBuffer.toString());
			} else if(currentElement.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(textBuffer.toString());
			} else if(currentElement.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(textBuffer.toString());
			} else if(currentElement.equalsIgnoreCase("Type")) {
				additionalInformation.setType(textBuffer.toString());
			} else if(currentElement.equalsIgnoreCase("AuthenticationToken")) {
				UsernameToken.setSessionToken(textBuffer.toString());
			}
		
		}

		@Override
		public void endElement(String uri, String localName, String name) {
			// Alerts are added on close, after their Code and Description have been set.
			if (localName.equalsIgnoreCase("Alert")) {
				unlinkResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				// Returns to the ErrorDetail context saved at its start, so a following Code or
				// Description no longer targets this error code.
				currentContext = savedContext;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentContext = savedContext;
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("Value")) {
				additionalInformation.getValue().add(value);
				// Value sits inside AdditionalInformation, so the context goes back to that name
				// rather than to savedContext.
				currentContext = "AdditionalInformation";
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				errorDetail.getAdditionalInformation().add(additionalInformation);
				currentContext = savedContext;
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				unlinkResponse.getError().getErrorDetails().add(errorDetail);
			} else if(localName.equalsIgnoreCase("ResponseCode")) {
				currentContext = savedContext;
			}
			
			// Cleared so whitespace arriving after an end tag matches no branch in characters.
			currentElement = "";
		}

		@Override
		public void startElement(String uri, String localName, String name,
				Attributes attributes) {
			if (localName.equalsIgnoreCase("ResponseStatus")
					|| localName.equalsIgnoreCase("TransactionReference")) {
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				currentContext = localName;
				alert = new CodeDescription();

			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// The context is saved so nested code elements can restore it on close, and a
				// single ErrorDetail is enough to mark the response as a fault.
				savedContext = localName;
				errorDetail = new ErrorDetail();
				currentContext = localName;
				unlinkResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				currentContext = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				currentContext = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("AdditionalInformation")) {
				currentContext = localName;
				additionalInformation = new AdditionalInformation();
			} else if (localName.equalsIgnoreCase("Value")) {
				value = new CodeDescription();
				currentContext = localName;
			} else if(localName.equalsIgnoreCase("LoginResponse")) {
				savedContext = localName;
				currentContext = localName;
			} else if(localName.equalsIgnoreCase("ResponseCode")) {
				currentContext = localName;
			}
			currentElement = localName;

			// A fresh buffer per start tag keeps a previous element's text out of this one.
			textBuffer = new StringBuilder();
		}

		// this handler method is called by the SAX parser as it parses the xml
		// document.
		@Override
		public void startDocument() {
			// Creates the object every other callback writes into; until this runs the static
			// field is null.
			unlinkResponse = new UnlinkFromUPSResponse();
		}

	}

}
