/*
 * Turns a change-password response string into a LoginChangePasswordResponse by running a
 * namespace-aware SAX parse whose handler fills the static result object. parseResponse clears the
 * result, builds a fresh handler and parses. The handler creates the result in startDocument.
 * startElement then picks a context, characters writes text into the target chosen by the current
 * element and that context, and endElement files finished alerts, sub-error codes and error
 * details into their lists and restores the context. The authentication token is also handed to
 * UsernameToken, so a parse changes that state as well as the returned object.
 */
package com.galberio.mobile.webservices.login.parse;

import com.galberio.mobile.webservices.common.CodeDescription;
import com.galberio.mobile.webservices.common.error.ErrorCode;
import com.galberio.mobile.webservices.common.error.ErrorDetail;
import com.galberio.mobile.webservices.login.response.LoginChangePasswordResponse;
import com.galberio.mobile.webservices.security.UsernameToken;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses a login change-password XML response into a LoginChangePasswordResponse with a SAX
 * handler. The result lives in a static field that the handler fills in, so parseResponse is
 * synchronized and parses run one at a time.
 */
public class ParseLoginChangePasswordResponse {

	/**
	 * Cleared at the start of each parse and replaced with a new object at the start of each
	 * document. It stays null until the parse reaches startDocument.
	 */
	private static LoginChangePasswordResponse loginChangePasswordResponse = null;

	/**
	 * Parses the xml response and sets the object.
	 * 
	 * @param responseData
	 * @return LoginChangePasswordResponse
	 */
	public static synchronized LoginChangePasswordResponse parseResponse(String responseData) {
		// Clearing drops the previous call's result, so the static field never carries an old
		// response into this parse.
		loginChangePasswordResponse = null;
		// Every exception is printed and swallowed. The caller then gets null, and never an
		// exception.
		boolean parsed = false;
		try {
			XMLReader xr;
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			// The handler matches on localName, which SAX parsers fill in when namespace awareness
			// is on; without it localName may be empty and no element would match.
			parserFactory.setNamespaceAware(true);
			xr = parserFactory.newSAXParser().getXMLReader();
			// Do not resolve external entities; parsing goes on if the reader does not know these features
			try {
				// With both features off, entity references are not loaded from outside resources.
				// If the reader rejects the first feature it throws before the second is tried,
				// and the catch lets the parse go on without either.
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException ignored) {
			}
			// A new handler per call means its element state (context, partial alert, error
			// detail) starts empty each time; only the result field is shared between calls.
			xr.setContentHandler(new ChangePasswordResponseHandler());

			// A null responseData makes the StringReader constructor throw NullPointerException,
			// which the catch below handles.
			xr.parse(new InputSource(new StringReader(responseData)));
			// Set only when parse returns normally. On any exception the flag stays false and null
			// is returned, even if startDocument already built a partial object.
			parsed = true;
		} catch (NullPointerException e) {
			// Besides a null input, this also catches handler steps that reach a still-null field,
			// such as a Severity element outside any ErrorDetail, where errorDetail has not been
			// created.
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
		// This is the static object that startDocument created, returned only when the parse
		// completed.
		return parsed ? loginChangePasswordResponse : null;
	}

	static class ChangePasswordResponseHandler extends DefaultHandler {

		/**
		 * currentElement is the local name whose text is being read, emptied at each end tag.
		 * context names the enclosing group that decides where Code and Description go.
		 * savedContext holds the outer group (ErrorDetail or LoginResponse) that is restored when
		 * a PrimaryErrorCode, SubErrorCode or ResponseCode closes.
		 */
		private String currentElement = "", context = "", savedContext = "";
		/**
		 * alert, errorDetail and subErrorCode are each created at their start tag, filled by
		 * characters while open, and added to their list at their end tag.
		 */
		private CodeDescription alert = null;
		private ErrorDetail errorDetail = null;
		private ErrorCode subErrorCode = null;
		/**
		 * Holds the text of the current element only; a new builder at every start tag keeps a
		 * parent's text out of a child's value.
		 */
		private StringBuilder text = null;

		// Constructor

		private ChangePasswordResponseHandler() {
		}

		@Override
		public void startDocument() {
			// Runs before any element callback, so startElement and characters can write into the
			// result without null checks.
			loginChangePasswordResponse = new LoginChangePasswordResponse();
		}

		/*
		 * startElement (non-Javadoc)
		 * 
		 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
		 * java.lang.String, java.lang.String, org.xml.sax.Attributes)
		 */
		@Override
		public void startElement(String namespaceURI, String localName, String qName, Attributes atts) {
			// Trace for ErrorDetail > PrimaryErrorCode > Code "E1": ErrorDetail sets savedContext
			// and context to ErrorDetail, PrimaryErrorCode sets context to PrimaryErrorCode, and
			// Code only changes currentElement, so characters stores E1 as the primary code.
			// Closing PrimaryErrorCode puts context back to ErrorDetail.
			if (localName.equalsIgnoreCase("ResponseStatus") || localName.equalsIgnoreCase("TransactionReference")) {
				context = localName;
			} else if (localName.equalsIgnoreCase("Alert")) {
				context = localName;
				alert = new CodeDescription();
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				savedContext = localName;
				errorDetail = new ErrorDetail();
				context = localName;
				// Any ErrorDetail element marks the response as a fault, before any of its
				// contents are read.
				loginChangePasswordResponse.setHasFault("true");
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				context = localName;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				context = localName;
				subErrorCode = new ErrorCode();
			} else if (localName.equalsIgnoreCase("LoginResponse")) {
				savedContext = localName;
				context = localName;
			} else if (localName.equalsIgnoreCase("ResponseCode")) {
				context = localName;
			}

			// Set for every element, including names not listed above, so characters can match
			// leaf names such as Code or Severity while context still names their group.
			currentElement = localName;
			text = new StringBuilder();
		}

		/*
		 * characters (non-Javadoc)
		 * 
		 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
		 */
		@Override
		public void characters(char ch[], int start, int length) {
			// SAX may deliver one element's text in several chunks, so the builder grows and each
			// matching setter is called again with the whole text so far; the last call leaves the
			// full value.
			text.append(ch, start, length);
			// Code and Description appear in several groups, so context picks the target; under
			// any other context their text is dropped.
			if (currentElement.equalsIgnoreCase("Code")) {
				if (context.equalsIgnoreCase("ResponseStatus")) {
					loginChangePasswordResponse.getResponse().getResponseStatus().setCode(text.toString());
				} else if (context.equalsIgnoreCase("Alert")) {
					alert.setCode(text.toString());
				} else if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setCode(text.toString());
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setCode(text.toString());
				} else if (context.equals("ResponseCode")) {
					loginChangePasswordResponse.getLoginResponse().getResponseCode().setCode(text.toString());
				}
			} else if (currentElement.equalsIgnoreCase("Description")) {
				if (context.equalsIgnoreCase("ResponseStatus")) {
					loginChangePasswordResponse.getResponse().getResponseStatus().setDescription(text.toString());
				} else if (context.equalsIgnoreCase("Alert")) {
					alert.setDescription(text.toString());
				} else if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDescription(text.toString());
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDescription(text.toString());
				} else if (context.equals("ResponseCode")) {
					loginChangePasswordResponse.getLoginResponse().getResponseCode().setDescription(text.toString());
				}
			} else if (currentElement.equalsIgnoreCase("CustomerContext")) {
				// Leaf names that occur in only one place are matched by name alone, whatever the
				// context.
				loginChangePasswordResponse.getResponse().getTransactionReference().setCustomerContext(text.toString());
			} else if (currentElement.equalsIgnoreCase("TransactionIdentifier")) {
				loginChangePasswordResponse.getResponse().getTransactionReference()
						.setTransactionIdentifier(text.toString());
			} else if (currentElement.equalsIgnoreCase("LegalAgreementURL")) {
				loginChangePasswordResponse.getLoginResponse().setLegalAgreementURL(text.toString());
			} else if (currentElement.equalsIgnoreCase("LoginSessionToken")) {
				loginChangePasswordResponse.getLoginResponse().setLoginSessionToken(text.toString());
			} else if (currentElement.equalsIgnoreCase("AuthenticationToken")) {
				loginChangePasswordResponse.getLoginResponse().setAuthenticationToken(text.toString());
				// The token is also copied into UsernameToken's session token, so it takes effect
				// outside the returned object as soon as its text is read.
				UsernameToken.setSessionToken(text.toString());
			} else if (currentElement.equalsIgnoreCase("Severity")) {
				errorDetail.setSeverity(text.toString());
			} else if (currentElement.equalsIgnoreCase("Digest")) {
				if (context.equalsIgnoreCase("PrimaryErrorCode")) {
					errorDetail.getPrimaryErrorCode().setDigest(text.toString());
				} else if (context.equalsIgnoreCase("SubErrorCode")) {
					subErrorCode.setDigest(text.toString());
				}
			} else if (currentElement.equalsIgnoreCase("LocationElementName")) {
				errorDetail.getLocation().setLocationElementName(text.toString());
			} else if (currentElement.equalsIgnoreCase("XPathOfElement")) {
				errorDetail.getLocation().setXPathOfElement(text.toString());
			} else if (currentElement.equalsIgnoreCase("OriginalValue")) {
				errorDetail.getLocation().setOriginalValue(text.toString());
			} else if (currentElement.equalsIgnoreCase("AuthenticationToken")) {
				UsernameToken.setSessionToken(text.toString());
			}
		}

		/*
		 * endElement (non-Javadoc)
		 * 
		 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String,
		 * java.lang.String)
		 */
		@Override
		public void endElement(String namespaceURI, String localName, String qName) {
			if (localName.equalsIgnoreCase("Alert")) {
				// The alert is attached only when it closes; its code and description were set
				// while it was open.
				loginChangePasswordResponse.getResponse().getAlerts().add(alert);
			} else if (localName.equalsIgnoreCase("PrimaryErrorCode")) {
				context = savedContext;
			} else if (localName.equalsIgnoreCase("SubErrorCode")) {
				context = savedContext;
				// The sub-error code is attached to the current errorDetail, so a SubErrorCode
				// must sit inside an ErrorDetail.
				errorDetail.getSubErrorCode().add(subErrorCode);
			} else if (localName.equalsIgnoreCase("ErrorDetail")) {
				// The detail, with its primary code, sub-codes, severity and location already
				// filled, joins the response's error list.
				loginChangePasswordResponse.getError().getErrorDetails().add(errorDetail);
			} else if (localName.equalsIgnoreCase("ResponseCode")) {
				context = savedContext;
			}
			// Clearing currentElement makes text that follows a closed child, such as whitespace
			// between siblings, match no branch in characters.
			currentElement = "";
		}
	}

}
